/*
 * Holds one EditText as its view. The constructor wires the cancel button and a default OK button,
 * and setVerifyClickListener later fills in the title, hint, length limit, starting text and
 * listener. Both buttons read the listener field when clicked, so the listener can be set after
 * construction. With no listener set, the buttons only close the dialog.
 */
package com.nornenix.im.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.nornenix.im.R;

/**
 * Asks for one line of text, such as a note.
 */
public class VerifyDialog extends AlertDialog {
    private final EditText editText;
    private VerifyClickListener listener;

    public VerifyDialog(Context context) {
        super(context);
        editText = new EditText(context);
        setView(editText);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        setOkButton(R.string.sure);
    }

    public void setVerifyClickListener(String title, String hint, String text, int maxLength, VerifyClickListener listener) {
        this.listener = listener;
        setTitle(title);
        editText.setHint(hint);
        // The filter is set before setText, so the starting text is cut to maxLength as well: 20
        // characters with a maximum of 10 keep the first 10.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText(text);
    }

    /**
     * Can be called later to relabel the OK button; it replaces both the label and the click
     * handler.
     */
    public void setOkButton(int textId) {
        setButton(BUTTON_POSITIVE, getContext().getString(textId), (dialog, which) -> {
            if (listener != null) {
                // The text is trimmed, so input made only of spaces reaches the listener as an
                // empty string.
                listener.onVerifyClick(editText.getText().toString().trim());
            }
        });
    }

    public interface VerifyClickListener {
        void onVerifyClick(String text);

        void cancel();
    }
}
