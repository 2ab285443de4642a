/*
 * Serializable red packet: an id, an int status, greeting text and an amount as a double. Being
 * Serializable, it and OpenRedpacket can travel as an Intent extra. Any field added later must
 * also be Serializable.
 */
package com.nornenix.im.bean.redpacket;

import java.io.Serializable;

public class RedPacket implements Serializable {
    private String id;
    private int status;
    private String greetings;
    private double money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
