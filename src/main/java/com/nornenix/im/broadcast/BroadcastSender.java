/*
 * Sends the message-update broadcast. Setting the package limits delivery to this app's own
 * receivers.
 */
package com.nornenix.im.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {
    public static final String ACTION_MSG_UPDATE = "com.nornenix.im.action.msg_update";

    /** Tells the chat screens that a message's state changed. */
    public static void sendMessageUpdate(Context context) {
        context.sendBroadcast(new Intent(ACTION_MSG_UPDATE).setPackage(context.getPackageName()));
    }
}
