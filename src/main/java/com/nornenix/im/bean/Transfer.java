/*
 * Mutable holder for a transfer: its id, the amount as a String, and a remark. Fields are null
 * until set, and nothing here validates the amount.
 */
package com.nornenix.im.bean;

public class Transfer {
    private String id;
    private String money;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
