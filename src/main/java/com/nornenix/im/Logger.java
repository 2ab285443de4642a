/*
 * Sends error messages with stack traces to the Android log under one shared tag.
 */
package com.nornenix.im;

import android.util.Log;

public class Logger {
    private static final String TAG = "ImApp";

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void unreachable() {
        // The new exception's stack trace shows where unreachable was called from.
        Log.e(TAG, "unreachable", new IllegalStateException());
    }
}
