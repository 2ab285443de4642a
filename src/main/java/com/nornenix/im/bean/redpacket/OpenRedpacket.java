/*
 * Serializable wrapper around one RedPacket. RedPacket is Serializable too, so the two serialize
 * together.
 */
package com.nornenix.im.bean.redpacket;

import java.io.Serializable;

public class OpenRedpacket implements Serializable {
    private RedPacket packet;

    public RedPacket getPacket() {
        return packet;
    }

    public void setPacket(RedPacket packet) {
        this.packet = packet;
    }
}
