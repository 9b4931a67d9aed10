/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * what a data source hands its loaded page to.
 */
package com.shizhefei.mvc;

public interface ResponseSender<D> {
    void sendData(D data);
}
