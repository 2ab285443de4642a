/*
 * Result of a bank-card payment as PasswordDialogHelper receives it: an SMS code and a key. Both
 * are set by the constructor and can be changed through the setters.
 */
package com.nornenix.im.bean.redpacket;

public class BankPaySuccess {
    private String smsCode;
    private String key;

    public BankPaySuccess(String smsCode, String key) {
        this.smsCode = smsCode;
        this.key = key;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
