/*
 * Base of all OkHttpHelper callbacks. It captures the subclass's type argument once, at
 * construction, so OkHttpHelper can later parse the answer into that type with Gson.
 */
package com.mj6789.mjycg.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of an OkHttpHelper request; every method runs on the main thread. T, the type the answer is
 * parsed into, is read from the subclass's type argument.
 */
public abstract class BaseCallback<T> {
    /**
     * Read by OkHttpHelper.deliver as the target type passed to gson.fromJson.
     */
    final Type mType;

    /**
     * The type is read from the direct superclass's first type argument. For new
     * SpotsCallBack<CuiResultBean>(ctx) {}, the superclass is SpotsCallBack<CuiResultBean>, so
     * mType is CuiResultBean. A subclass that gives no type argument gets Object.class, and Gson
     * then yields generic maps and lists.
     */
    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0])
                : Object.class;
    }

    /**
     * Called synchronously by OkHttpHelper on the caller's thread, before the call is enqueued, so
     * it always runs before any other method of the callback.
     */
    public abstract void onBeforeRequest(Request request);

    /** The request did not reach the server or got no answer. */
    public abstract void onFailure(Request request, Exception e);

    /** Any answer arrived, before it is parsed. */
    public abstract void onResponse(Response response);

    /**
     * t is null when the parsed JSON element is missing or null; it is never null because the code
     * was not 200, since that case goes to onError.
     */
    public abstract void onSuccess(Response response, T t);

    /** The server refused the request (code is its code), or its answer could not be read. */
    public abstract void onError(Response response, int code, Exception e);
}
