/*
 * Plain holder for a receipt entry: a user's id and name, an amount kept as a String, and a
 * description. Every field is null until a setter runs, and nothing here parses or checks the
 * amount.
 */
package com.nornenix.im.bean;

public class Receipt {
    private String userId;
    private String userName;
    private String money;
    private String description;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
