/*
 * Account record whose id, nick name and password are fixed at construction. Only balance can
 * change later, and it is write-only here because it has no getter.
 */
package com.nornenix.im.bean;

public class User {
    private String userId;
    private String nickName;
    private String password;
    private double balance;

    public User(String userId, String nickName, String password) {
        this.userId = userId;
        this.nickName = nickName;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
