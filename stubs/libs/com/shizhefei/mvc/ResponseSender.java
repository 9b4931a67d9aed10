/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * what a data source hands its loaded page, or the failure that ended its request, to.
 */
package com.shizhefei.mvc;

public interface ResponseSender<D> {
    void sendData(D data);

    void sendError(Exception exception);
}
