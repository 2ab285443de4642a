/*
 * Reads and writes single values in the private "preferences" file, which is separate from the
 * "login" file that CoreManager uses.
 */
package com.nornenix.im.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static final String NAME = "preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply saves in the background: the value can be read back at once but may not be on disk
        // yet.
        prefs(context).edit().putString(key, value).apply();
    }
}
