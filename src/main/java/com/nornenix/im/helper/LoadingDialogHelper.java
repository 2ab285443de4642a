/*
 * Keeps at most one progress dialog in a static field, and showing a new one dismisses the old one
 * first. The dialog cannot be cancelled, so callers must call dismissLoading when their work ends.
 * showTip shows a separate alert with one button.
 */
package com.nornenix.im.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.nornenix.im.R;

public class LoadingDialogHelper {
    private static Dialog loading;

    public static void showLoadingDialog(Context context) {
        dismissLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setCancelable(false);
        loading = dialog;
        dialog.show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static void showTip(Context context, String tip) {
        new AlertDialog.Builder(context).setMessage(tip).setPositiveButton(R.string.sure, null).show();
    }
}
