/*
 * Starts the app the way a user would: it writes the sign-in for user 10001, starts AppServer, and
 * builds the screen named by the screen property with extras taken from the extras JSON. It then
 * lets background answers arrive and prints every visible text. The test fails only when the
 * screen shows no text at all, and the finally block always stops the server.
 */
package com.nornenix.im;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornenix.im.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import appserver.AppServer;

/**
 * The app's start in its host, Robolectric: signs in user 10001, runs the app server stand-in,
 * opens MainActivity (or the screen named by -Dscreen, with the string extras of -Dextras as
 * JSON) and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.signIn("10001", "张三");
        AppServer server = TestSupport.startServer();
        try {
            // Defaults to MainActivity; the package is always com.nornenix.im.
            Intent intent = new Intent().setClassName("com.nornenix.im", System.getProperty("screen", MainActivity.class.getName()));
            JSONObject extras = JSON.parseObject(System.getProperty("extras", "{}"));
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                // Every value becomes a string: {"id":5} gives the extra "id" = "5", so a screen
                // that reads an int extra gets its default instead.
                intent.putExtra(e.getKey(), String.valueOf(e.getValue()));
            }
            // setup drives the activity through create, start, resume and visible before its views
            // are read.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            TestSupport.settle();
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(texts);
            assertTrue(texts.length() > 0);
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden or gone subtrees are skipped entirely, so none of their descendants' text is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
