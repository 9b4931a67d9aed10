/*
 * Shares one static AsyncHttpClient across the app and forwards each post to it with the caller's
 * context, URL, parameters and handler.
 */
package com.bravevik.bravevik.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * The one client that every BraveVikAPI call posts through.
 */
public class BraveVikHttpRestClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        // The response arrives later on the handler; this call returns without waiting for it.
        client.post(context, url, params, responseHandler);
    }
}
