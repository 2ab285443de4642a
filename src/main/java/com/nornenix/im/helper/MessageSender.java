/*
 * Uploads a message's local file to the configured uploadUrl as a multipart form that also carries
 * the access token and user id, then reports the outcome through MessageSendCallback. The network
 * call runs on OkHttp's thread. Every outcome passes through done, which posts the callback to the
 * main looper, so callbacks may touch views. A reply counts as success only when its JSON has
 * resultCode 1 and a data.url. In that case the message is changed in place before onSuccess runs.
 */
package com.nornenix.im.helper;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornenix.im.Logger;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.ui.base.CoreManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a message's file to the app server; the returned URL becomes the message content. */
public class MessageSender {
    private static final OkHttpClient client = new OkHttpClient();

    public interface MessageSendCallback {
        void onSuccess(String packetId, ChatMessage message);

        void onFailure(String packetId, ChatMessage message);
    }

    /**
     * message.getFilePath() must not be null, because new File throws on null. callback must not
     * be null either, because done calls it unconditionally.
     */
    public static void upload(String accessToken, String userId, String toUserId, ChatMessage message, MessageSendCallback callback) {
        File file = new File(message.getFilePath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", accessToken)
                .addFormDataPart("userId", userId)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(CoreManager.getInstance().getConfig().uploadUrl).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("upload failed", e);
                done(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = null;
                // A body that isn't JSON, an empty body that parses to null, or a missing data
                // object all throw a RuntimeException here. That exception is logged and the
                // upload is treated as failed.
                try {
                    JSONObject result = JSON.parseObject(response.body().string());
                    if (result.getIntValue("resultCode") == 1) {
                        url = result.getJSONObject("data").getString("url");
                    }
                } catch (RuntimeException e) {
                    Logger.error("upload: bad answer", e);
                } finally {
                    // Closing in finally frees the connection even when parsing throws.
                    response.close();
                }
                if (url != null) {
                    message.setContent(url);
                    message.setUpload(true);
                }
                // A null url covers every failure path: a different resultCode, a missing url, or
                // a parse error.
                done(url != null);
            }

            private void done(boolean ok) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ok) {
                        callback.onSuccess(message.getPacketId(), message);
                    } else {
                        callback.onFailure(message.getPacketId(), message);
                    }
                });
            }
        });
    }
}
