/*
 * Plain holder of three strings (id, bank name and card number) with getters and setters. Because
 * it is Serializable, it can travel as an Intent extra.
 */
package com.yunhu.model;

import java.io.Serializable;

public class BankModel implements Serializable {
    private String id;
    private String bankName;
    private String cardNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
