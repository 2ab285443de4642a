/*
 * Immutable event carrying one ChatMessage, fixed at construction, for whoever receives the event.
 */
package com.nornenix.im.bean.event;

import com.nornenix.im.bean.message.ChatMessage;

public class EventTransfer {
    private final ChatMessage chatMessage;

    public EventTransfer(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
