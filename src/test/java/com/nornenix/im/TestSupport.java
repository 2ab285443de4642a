/*
 * Helpers shared by the Robolectric tests. signIn writes the preferences the app reads for its
 * signed-in user, and startServer runs AppServer on the port of the app_server_url string.
 * waitFor, settle and click move the main looper forward so results posted from background threads
 * get delivered. balance and get query the running server directly over HTTP, outside the app.
 */
package com.nornenix.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornenix.im.ui.base.CoreManager;

import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs a user in as the app's login would, starts the app server stand-in on the address the
 * app's setting names, and waits for background work while running the main looper.
 */
public class TestSupport {

    public static void signIn(String userId, String nickName) {
        Context context = RuntimeEnvironment.getApplication();
        // Password and token are derived from the id: 10001 gives pw10001 and token10001. balance
        // relies on that token pattern, and commit writes synchronously so the app sees the values
        // when it starts.
        context.getSharedPreferences(CoreManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString("user_id", userId)
                .putString("nick_name", nickName)
                .putString("password", "pw" + userId)
                .putString("access_token", "token" + userId)
                .commit();
    }

    public static AppServer startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // app_server_url must name its port explicitly, because URL.getPort returns -1 otherwise.
        return AppServer.start(new URL(context.getString(R.string.app_server_url)).getPort());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition, then idles the main looper for 20 ms and sleeps 20 ms, repeating
        // for up to 15 s before throwing AssertionError.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Lets answers that are already on their way arrive.
     */
    public static void settle() throws InterruptedException {
        // Runs a fixed 25 rounds, about half a second. It waits for nothing in particular, so
        // slower answers are not covered.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the callbacks the click posted before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user's balance on the server.
     */
    public static double balance(String userId) throws Exception {
        // Appends the token that signIn's pattern gives the user and reads "balance" from the
        // answer's data, for example 487.5.
        return get(CoreManager.getInstance().getConfig().balanceUrl + "?access_token=token" + userId).getDoubleValue("balance");
    }

    /**
     * The data of the server's answer to a GET.
     */
    public static JSONObject get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Returns only the data object and ignores resultCode; try-with-resources closes the
            // response.
            return JSON.parseObject(response.body().string()).getJSONObject("data");
        }
    }
}
