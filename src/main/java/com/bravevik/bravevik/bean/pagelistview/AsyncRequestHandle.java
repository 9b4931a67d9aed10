package com.bravevik.bravevik.bean.pagelistview;

import com.shizhefei.mvc.RequestHandle;

/**
 * Hands an android-async-http request to the list helper, which may cancel it.
 */
public class AsyncRequestHandle implements RequestHandle {

    private final com.loopj.android.http.RequestHandle requestHandle;

    public AsyncRequestHandle(com.loopj.android.http.RequestHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    @Override
    public void cancel() {
        requestHandle.cancel(true);
    }

    @Override
    public boolean isRunning() {
        return !requestHandle.isFinished();
    }
}
