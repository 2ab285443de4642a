/*
 * Holds a single app name as a mutable property, null until set.
 */
package com.nornenix.im.bean;

public class SKShareBean {
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
