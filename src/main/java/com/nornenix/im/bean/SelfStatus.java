/*
 * Holds the access token that securePay sends as the access_token parameter.
 */
package com.nornenix.im.bean;

public class SelfStatus {
    public String accessToken;
}
