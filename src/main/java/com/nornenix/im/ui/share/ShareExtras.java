/*
 * Holds the string keys for intent extras, plus static mutable flags and a result string that
 * every class in the process shares.
 */
package com.nornenix.im.ui.share;

public class ShareExtras {

    public static final String EXTRA_SHARE_CONTENT = "extra_share_content";
    public static final String EXTRA_AUTHORIZATION_RESULT = "extra_authorization_result";

    public static boolean isForwarding;
    public static boolean isAuthorizing;
    public static boolean isSearchMode;
    public static boolean isLoading;

    public static String authorizationResult;
}
