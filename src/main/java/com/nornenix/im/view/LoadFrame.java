/*
 * A dialog built from dialog_load_frame. It shows its loading text until showSuccess swaps in the
 * success text and reveals the button row. setButtons makes each button dismiss the dialog first
 * and then tell the listener which side was pressed.
 */
package com.nornenix.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornenix.im.R;

/** "Sending…" until showSuccess, which then offers the two ways on. */
public class LoadFrame extends Dialog {

    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public LoadFrame(Context context) {
        super(context);
        setContentView(R.layout.dialog_load_frame);
    }

    /**
     * Must be called after the constructor has set the content view, because the buttons are
     * looked up in it. Calling it again replaces the texts and listeners.
     */
    public void setButtons(String left, String right, OnButtonClickListener listener) {
        Button leftButton = findViewById(R.id.btn_left);
        Button rightButton = findViewById(R.id.btn_right);
        leftButton.setText(left);
        rightButton.setText(right);
        leftButton.setOnClickListener(v -> {
            // Dismissing before the callback means the listener can open another screen or dialog
            // without this one still showing.
            dismiss();
            listener.onLeftClick();
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            listener.onRightClick();
        });
    }

    public void showSuccess() {
        ((TextView) findViewById(R.id.tv_load_text)).setText(R.string.share_success);
        findViewById(R.id.ll_buttons).setVisibility(View.VISIBLE);
    }
}
