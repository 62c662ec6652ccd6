/*
 * Sends GET, POST and PUT requests through one shared OkHttp client and delivers each outcome to
 * an HttpCallback on the main thread. get puts the map into the query string, while post, put and
 * post2 go through send, which builds a form body; both paths end in enqueue. enqueue reads the
 * body on OkHttp's worker thread and turns non-2xx statuses and I/O or parse errors into onError,
 * with the status or -1. Otherwise it parses the text according to the callback's type. post2
 * adapts an HttpCallbackT by wrapping it in an HttpCallback<String>, so the raw text reaches it
 * unparsed.
 */
package com.renvovia.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.callback.HttpCallbackT;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp requests; every callback runs on the main thread.
 */
public class OkHttpUtils implements IHttp {

    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    /**
     * Bound to the main looper: OkHttp calls back on its own worker thread, so both the success
     * and failure paths post through this handler to reach the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private OkHttpUtils() {
        // Timeouts are 15 s to connect and 20 s for each read and each write.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> void get(String url, Map<String, String> params, HttpCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot parse or for a scheme other than http or
        // https; that case reaches onError with code -1 and no request is sent.
        if (httpUrl == null) {
            failure(callback, -1, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry is appended, encoded, after any query already present in url.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    @Override
    public <T> void post(String url, Map<String, String> params, HttpCallback<T> callback) {
        send(url, "POST", params, callback);
    }

    @Override
    public <T> void put(String url, Map<String, String> params, HttpCallback<T> callback) {
        send(url, "PUT", params, callback);
    }

    @Override
    public void post2(String url, Map<String, String> params, final HttpCallbackT callback) {
        // The anonymous subclass fixes T to String, so getType yields String.class and parse hands
        // back the text without running Gson.
        send(url, "POST", params, new HttpCallback<String>() {
            @Override
            public void onSuccess(String text) {
                callback.onSuccess(text);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** Sends the map as a form body with the method. */
    private <T> void send(String url, String method, Map<String, String> params, HttpCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            failure(callback, -1, "bad url: " + url);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped.
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // A form body is built even when params is null or empty, because OkHttp's method()
        // rejects POST or PUT without a body.
        enqueue(new Request.Builder().url(httpUrl).method(method, form.build()).build(), callback);
    }

    private <T> void enqueue(Request request, final HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation arrive here; the message may be
                // null, and String.valueOf then gives "null".
                failure(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                // try-with-resources closes the body on every path, including the early returns,
                // which frees the connection.
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        // A non-2xx answer reports the body text, or the status line's message
                        // when the body is empty. For example, a 404 with an empty body gives
                        // onError(404, <reason phrase>).
                        failure(callback, response.code(), text.isEmpty() ? response.message() : text);
                        return;
                    }
                    // Parsing runs inside the try, so a Gson syntax error lands in the catch as
                    // code -1.
                    result = parse(text, callback);
                } catch (Exception e) {
                    failure(callback, -1, String.valueOf(e.getMessage()));
                    return;
                }
                // Gson yields null for empty text, so an empty 2xx answer is reported as an error
                // instead of passing null to onSuccess.
                if (result == null) {
                    failure(callback, -1, "empty answer");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String text, HttpCallback<T> callback) {
        // Identity check: only a callback whose type argument is exactly String gets the raw text.
        if (callback.getType() == String.class) {
            return (T) text;
        }
        return gson.fromJson(text, callback.getType());
    }

    private <T> void failure(final HttpCallback<T> callback, final int code, final String msg) {
        // Posted, not called directly, so onError also runs on the main thread whichever thread
        // failed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
            }
        });
    }
}
