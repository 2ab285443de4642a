/*
 * An AlertDialog whose setData fills in the title, the message and both buttons. The buttons call
 * the listener's cancelClick or confirmClick, and the platform dismisses the dialog after either
 * one.
 */
package com.nornenix.im.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with a cancel and a confirm button.
 */
public class SelectionFrame extends AlertDialog {

    public SelectionFrame(Context context) {
        super(context);
    }

    /**
     * listener must not be null, because both lambdas call it directly.
     */
    public void setData(String title, String text, String cancel, String ok, OnSelectionFrameClickListener listener) {
        setTitle(title);
        setMessage(text);
        setButton(BUTTON_NEGATIVE, cancel, (dialog, which) -> listener.cancelClick());
        setButton(BUTTON_POSITIVE, ok, (dialog, which) -> listener.confirmClick());
    }

    public interface OnSelectionFrameClickListener {
        void confirmClick();

        void cancelClick();
    }
}
