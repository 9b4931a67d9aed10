/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * a request that a data source has started.
 */
package com.shizhefei.mvc;

public interface RequestHandle {
    void cancel();

    boolean isRunning();
}
