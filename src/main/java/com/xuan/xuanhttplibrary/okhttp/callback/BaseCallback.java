/*
 * Turns an OkHttp response into a Result on the background thread: newResult makes the subclass's
 * result, resultCode and resultMsg are copied into it, and parse adds the data. The finished
 * result, or any failure, is posted through one main-looper handler, so onResponse(R) and onError
 * always run on the main thread.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the server's {resultCode, resultMsg, data} answer and hands it on on the main thread.
 */
public abstract class BaseCallback<R extends Result> implements Callback {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onResponse(R result);

    public abstract void onError(Call call, Exception e);

    protected abstract R parse(JSONObject json, R result);

    protected abstract R newResult();

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> onError(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Every HTTP status is parsed the same way. A body that is not a JSON object, or a
            // parse that throws, ends in onError, and a missing resultCode reads as 0.
            JSONObject json = JSON.parseObject(response.body().string());
            R result = newResult();
            result.setResultCode(json.getIntValue("resultCode"));
            result.setResultMsg(json.getString("resultMsg"));
            R parsed = parse(json, result);
            handler.post(() -> onResponse(parsed));
        } catch (Exception e) {
            handler.post(() -> onError(call, e));
        }
    }
}
