/*
 * A message dialog with one confirm button. The listener is optional; with a null listener the
 * button only closes the dialog.
 */
package com.nornenix.im.view;

import android.app.AlertDialog;
import android.content.Context;

import com.nornenix.im.R;

public class TipDialog extends AlertDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setTip(String tip, ConfirmOnClickListener listener) {
        setMessage(tip);
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.sure), (dialog, which) -> {
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    public interface ConfirmOnClickListener {
        void confirm();
    }
}
