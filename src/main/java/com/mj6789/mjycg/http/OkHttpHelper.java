/*
 * Sends POST requests through one shared OkHttp client and returns every answer on the main
 * thread. Each post method builds a JSON or multipart request, adding a token header when one is
 * given, and passes it to enqueue. enqueue calls onBeforeRequest at once, reads the body on
 * OkHttp's thread, and then posts deliver to the main looper. deliver calls onResponse, then
 * exactly one of onSuccess or onError. Network and body-read failures go to onFailure instead.
 * Nothing at all runs when the context is an Activity destroyed by then.
 */
package com.mj6789.mjycg.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the shop's servers. Every answer comes in one envelope, {"code", "desc", "result"}:
 * code 200 is success, TOKEN_INVALID means the token sent was refused, any other code is an error whose
 * desc is shown. post_json and post_file parse "result" into the callback's type; post_json1 and
 * post_json2 (the member service) parse the whole envelope. An answer to a request whose context is an
 * Activity that has since been destroyed is dropped, not handed to its callback: that screen's views are gone.
 */
public class OkHttpHelper {
    /**
     * Compared with the envelope's "code" field, not with the HTTP status.
     */
    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 401;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building a client.
     */
    private static OkHttpHelper instance;

    /**
     * One client is shared by every request: 10 seconds to connect and 30 seconds to read.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    /**
     * Every callback method except onBeforeRequest is run through this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /** A JSON post with the stored token (pref "Tokenn"), if any; "result" is parsed. */
    public <T> void post_json(Context context, String url, Map<String, ?> params, BaseCallback<T> callback) {
        // The default "" makes addToken leave the header out, the same as having no stored token.
        enqueue(context, jsonRequest(url, params, SharePrefUtil.getString(context, "Tokenn", "")), callback, false);
    }

    /** A JSON post with the given token; the whole envelope is parsed. */
    public <T> void post_json1(Context context, String url, Map<String, Object> params, String token, BaseCallback<T> callback) {
        enqueue(context, jsonRequest(url, params, token), callback, true);
    }

    /** A JSON post without a token; the whole envelope is parsed. */
    public <T> void post_json2(Context context, String url, Map<String, Object> params, BaseCallback<T> callback) {
        enqueue(context, jsonRequest(url, params, null), callback, true);
    }

    /** A multipart post of files, each under its map key; "result" is parsed. */
    public <T> void post_file(Context context, String url, Map<String, List<File>> files, BaseCallback<T> callback) {
        // Each file becomes one part named by its map key and carrying its file name; a key
        // holding two files adds two parts with the same name.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File f : e.getValue()) {
                body.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, MediaType.get("application/octet-stream")));
            }
        }
        // MultipartBody.Builder.build throws when there are no parts, so an empty map gets one
        // blank "empty" field instead.
        if (files.isEmpty()) {
            body.addFormDataPart("empty", "");
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        addToken(request, SharePrefUtil.getString(context, "Tokenn", ""));
        enqueue(context, request.build(), callback, false);
    }

    private Request jsonRequest(String url, Map<String, ?> params, String token) {
        // The params map is serialized with Gson as the whole JSON body.
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(params), JSON));
        addToken(request, token);
        return request.build();
    }

    private void addToken(Request.Builder request, String token) {
        // Both a null token (post_json2) and an empty one leave the "token" header out.
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
    }

    private <T> void enqueue(Context context, Request request, BaseCallback<T> callback, boolean wholeEnvelope) {
        // Runs before enqueue so that a loading dialog is already showing when an answer can
        // arrive.
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(context, () -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // string() does I/O and closes the body, so it is read here on OkHttp's
                    // thread; a read failure is reported as onFailure, not onError.
                    body = response.body().string();
                } catch (IOException e) {
                    post(context, () -> callback.onFailure(request, e));
                    return;
                }
                post(context, () -> deliver(response, body, callback, wholeEnvelope));
            }
        });
    }

    private void post(Context context, Runnable answer) {
        handler.post(() -> {
            // Checked at delivery time on the main thread. A non-Activity context, such as the
            // application, always gets its answer; a destroyed Activity gets no callback at all,
            // not even onResponse or onFailure.
            if (!(context instanceof Activity && ((Activity) context).isDestroyed())) {
                answer.run();
            }
        });
    }

    private <T> void deliver(Response response, String body, BaseCallback<T> callback, boolean wholeEnvelope) {
        // onResponse comes first so SpotsCallBack closes its dialog before onSuccess or onError
        // runs.
        callback.onResponse(response);
        // A non-2xx HTTP status is passed as the code with a null exception, and the body is not
        // parsed.
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(), null);
            return;
        }
        T result;
        int code;
        String desc;
        try {
            // Example: {"code":200,"desc":"ok","result":{...}} parses the "result" object into
            // mType, or the whole envelope when wholeEnvelope is true. A body that is not an
            // object, or has no numeric "code", throws here and is caught below.
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            code = envelope.get("code").getAsInt();
            // A missing or JSON-null desc becomes "", so the toast below may be blank.
            desc = envelope.has("desc") && !envelope.get("desc").isJsonNull() ? envelope.get("desc").getAsString() : "";
            JsonElement data = wholeEnvelope ? envelope : envelope.get("result");
            // "result" is parsed only on code 200, so an error envelope whose result does not fit
            // mType does not throw.
            result = code == SUCCESS ? gson.fromJson(data, callback.mType) : null;
        } catch (RuntimeException e) {
            // Parse failures report the HTTP status (usually 200) together with the exception.
            callback.onError(response, response.code(), e);
            return;
        }
        if (code == SUCCESS) {
            callback.onSuccess(response, result);
            return;
        }
        // Example: {"code":401} sends EVT_TOKEN_INVALID and shows no toast, then calls
        // onError(response, 401, null); {"code":500,"desc":"x"} toasts "x" and calls onError with
        // 500. With no GlobalBeans self, a 401 is toasted like any other code.
        if (code == TOKEN_INVALID && GlobalBeans.getSelf() != null) {
            GlobalBeans.getSelf().eventCenter.sendType(EventCenter.EventType.EVT_TOKEN_INVALID);
        } else {
            ToastUtil.show(desc);
        }
        callback.onError(response, code, null);
    }
}
