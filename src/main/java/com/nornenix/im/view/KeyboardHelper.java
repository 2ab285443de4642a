/*
 * Builds a 4-by-3 grid of buttons from KEYS and adds it, hidden, to the bottom of the activity's
 * content frame. Key presses type into the given EditText. show, dismiss and refresh only change
 * the grid's visibility; the system keyboard is not touched here. The grid is built once per
 * instance, so two helpers on one screen add two keypads.
 */
package com.nornenix.im.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The app's own money keypad, laid over the bottom of the screen; it types into one field.
 */
public class KeyboardHelper {
    /**
     * Keys are read row by row: row 2, column 1 is KEYS[2 * 3 + 1] = "8". The key at index 11 is
     * the delete key, recognised by its text.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "\u232B"};

    private final EditText editText;
    private final LinearLayout keypad;

    public KeyboardHelper(Activity activity, View decorView, EditText editText) {
        this.editText = editText;
        keypad = new LinearLayout(activity);
        keypad.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(activity);
            for (int col = 0; col < 3; col++) {
                Button key = new Button(activity);
                key.setText(KEYS[row * 3 + col]);
                key.setOnClickListener(this::onKey);
                line.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keypad.addView(line);
        }
        keypad.setVisibility(View.GONE);
        // The content frame is a FrameLayout, so Gravity.BOTTOM in these params pins the keypad to
        // the bottom, on top of the other content.
        ViewGroup content = decorView.findViewById(android.R.id.content);
        content.addView(keypad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void onKey(View key) {
        String text = ((Button) key).getText().toString();
        // A field with no cursor reports -1. Clamping to 0 makes keys insert at the start instead
        // of throwing.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (text.equals(KEYS[11])) {
            if (start != end) {
                // A selection is removed in either direction; start is past end when the selection
                // was made backwards.
                editText.getText().delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With a plain cursor, the character before it is removed; at position 0 nothing
                // happens.
                editText.getText().delete(start - 1, start);
            }
        } else {
            // Replaces a selection or inserts at the cursor. This edit still passes through the
            // field's input filters, so they decide whether a second dot stays.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
        }
    }

    public void show() {
        keypad.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        keypad.setVisibility(View.GONE);
    }

    /**
     * Hides the keypad when hide is true, shows it otherwise.
     */
    public void refresh(boolean hide) {
        if (hide) {
            dismiss();
        } else {
            show();
        }
    }
}
