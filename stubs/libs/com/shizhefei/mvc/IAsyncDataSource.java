/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * a paged source that loads asynchronously and answers through the sender.
 */
package com.shizhefei.mvc;

public interface IAsyncDataSource<D> {
    RequestHandle refresh(ResponseSender<D> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<D> sender) throws Exception;

    boolean hasMore();
}
