package com.renvovia.app.utils.callback;

/**
 * Callback of a request whose answer body is handed over as the raw string.
 */
public abstract class HttpCallbackT {

    public abstract void onSuccess(String s);

    /** code is the HTTP status of a non-2xx answer, or -1 for an I/O failure. */
    public abstract void onError(int code, String msg);
}
