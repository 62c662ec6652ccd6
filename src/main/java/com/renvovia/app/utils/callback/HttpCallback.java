package com.renvovia.app.utils.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of a request whose answer is parsed by Gson into T, the type argument given by the
 * subclass (e.g. {@code new HttpCallback<CodeBean>() {...}}).
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    /** code is the HTTP status of a non-2xx answer, or -1 for an I/O or parse failure. */
    public abstract void onError(int code, String msg);

    /** The type the answer body is parsed into. */
    public Type getType() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != HttpCallback.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
