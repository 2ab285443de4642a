/*
 * Callback contract for XmppManager; both methods are called on the main thread, with listeners in
 * registration order.
 */
package com.nornenix.im.xmpp.listener;

import com.nornenix.im.bean.message.ChatMessage;

public interface XmppMessageListener {
    /** status 1: the server has acknowledged the message with that packet id. */
    void onMessageSendStateChange(int status, String packetId);

    /** Returns true when the message is consumed and no further listener should see it. */
    boolean onNewMessage(String from, ChatMessage message, boolean isOffline);
}
