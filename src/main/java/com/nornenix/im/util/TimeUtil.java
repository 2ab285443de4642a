/*
 * Gives the current Unix time in whole seconds, with the milliseconds truncated.
 */
package com.nornenix.im.util;

public class TimeUtil {

    /**
     * The current time in seconds.
     */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
