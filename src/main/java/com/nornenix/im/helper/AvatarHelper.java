/*
 * Shows the default avatar drawable at once, then loads the user's image from the configured
 * avatarUrl with the userId appended. The request runs on OkHttp's worker thread. A decoded bitmap
 * is posted back through a main-looper Handler because views may only be touched on the main
 * thread. A failure or a non-success answer leaves the placeholder in place.
 */
package com.nornenix.im.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nornenix.im.R;
import com.nornenix.im.ui.base.CoreManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the placeholder avatar, then the server's avatar of the user where it has one.
 */
public class AvatarHelper {
    private static final AvatarHelper instance = new AvatarHelper();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AvatarHelper getInstance() {
        return instance;
    }

    public void displayAvatar(String userId, ImageView imageView) {
        imageView.setImageResource(R.drawable.avatar_default);
        Request request = new Request.Builder().url(CoreManager.getInstance().getConfig().avatarUrl + userId).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // decodeStream returns null for data that isn't an image, which also leaves the
                // placeholder showing.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                if (bitmap != null) {
                    handler.post(() -> imageView.setImageBitmap(bitmap));
                }
            }
        });
    }
}
