package com.renvovia.app.utils;

import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.callback.HttpCallbackT;

import java.util.Map;

public interface IHttp {

    /** GET with the map (may be null) as the query string. */
    <T> void get(String url, Map<String, String> params, HttpCallback<T> callback);

    /** POST with the map as a form body. */
    <T> void post(String url, Map<String, String> params, HttpCallback<T> callback);

    /** PUT with the map as a form body. */
    <T> void put(String url, Map<String, String> params, HttpCallback<T> callback);

    /** POST with the map as a form body; the answer is handed over as the raw string. */
    void post2(String url, Map<String, String> params, HttpCallbackT callback);
}
