/*
 * Shows short toasts from a resource id or from text, with fixed messages for network, data and
 * server errors.
 */
package com.nornenix.im.util;

import android.content.Context;
import android.widget.Toast;

import com.nornenix.im.R;

public class ToastUtil {

    public static void showToast(Context context, int resId) {
        // Toast needs a thread with a Looper, so these methods are meant to be called from the
        // main thread.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showNetError(Context context) {
        showToast(context, R.string.net_exception);
    }

    public static void showDataError(Context context) {
        showToast(context, R.string.data_exception);
    }

    public static void showRequestError(Context context) {
        showToast(context, R.string.tip_server_error);
    }
}
