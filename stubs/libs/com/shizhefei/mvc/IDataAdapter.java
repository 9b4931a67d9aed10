/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * a list adapter that takes each loaded page.
 */
package com.shizhefei.mvc;

public interface IDataAdapter<D> {
    void notifyDataChanged(D data, boolean isRefresh);

    D getData();
}
