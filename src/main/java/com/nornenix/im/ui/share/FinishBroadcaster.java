/*
 * Sends a broadcast whose intent carries only the fixed finish action, reaching any receiver
 * registered for that action string.
 */
package com.nornenix.im.ui.share;

import android.content.Context;
import android.content.Intent;

public class FinishBroadcaster {

    public static final String ACTION_FINISH_ACTIVITY = "com.net.feixun.action.finish_activity";

    public static void sendFinishBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_FINISH_ACTIVITY));
    }

}
