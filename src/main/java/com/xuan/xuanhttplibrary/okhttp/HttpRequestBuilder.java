/*
 * Builds and sends HTTP requests on one shared OkHttpClient. newBuilder or post picks the method,
 * url and params fill the builder, and execute turns them into a GET with query parameters or a
 * POST with a form body before enqueueing the call. The answer arrives on OkHttp's background
 * thread through the given Callback, and BaseCallback subclasses move it to the main thread. build
 * returns the same builder and does nothing else.
 */
package com.xuan.xuanhttplibrary.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET (newBuilder) or form POST (post) requests: url, params, build, then execute with a
 * callback from the callback package or a plain okhttp3.Callback.
 */
public class HttpRequestBuilder {
    private static final OkHttpClient client = new OkHttpClient();

    private final boolean post;
    private String url;
    /**
     * LinkedHashMap keeps insertion order, so parameters go out in the order given; a later params
     * call overwrites any key it repeats.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    private HttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public static HttpRequestBuilder newBuilder() {
        return new HttpRequestBuilder(false);
    }

    public static HttpRequestBuilder post() {
        return new HttpRequestBuilder(true);
    }

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public HttpRequestBuilder build() {
        return this;
    }

    public void execute(Callback callback) {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped in both branches: {a:"1", b:null} sends only a=1.
                if (e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
            request.url(url).post(body.build());
        } else {
            // Parameters are appended to any query already present in url, and HttpUrl encodes
            // them.
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    httpUrl.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            request.url(httpUrl.build());
        }
        // enqueue returns at once; no reference to the call is kept, so the request cannot be
        // cancelled from here.
        client.newCall(request.build()).enqueue(callback);
    }
}
