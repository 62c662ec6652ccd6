/*
 * Hands out the single shared OkHttpUtils instance as the app's IHttp implementation.
 */
package com.renvovia.app.utils;

public class HttpFactroy {

    public static IHttp create() {
        return OkHttpUtils.getInstance();
    }
}
