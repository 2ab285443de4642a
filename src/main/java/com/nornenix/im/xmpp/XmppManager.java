package com.nornenix.im.xmpp;

import com.nornenix.im.bean.message.ChatMessage;

// TEMPORARY placeholder by the lead so the build compiles; helper-3 replaces this file.
public class XmppManager {
    private static final XmppManager instance = new XmppManager();

    public static XmppManager getInstance() {
        return instance;
    }

    public void sendChatMessage(String toUserId, ChatMessage chatMessage) {
        throw new UnsupportedOperationException();
    }
}
