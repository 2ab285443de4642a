/*
 * Draws the yuan resource string right after the typed text, using the field's own paint and
 * baseline. The suffix is not part of the text, so getText never includes it.
 */
package com.nornenix.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.nornenix.im.R;

/**
 * An amount field that draws 元 after the typed text.
 */
public class EditTextWithSuffix extends AppCompatEditText {
    private final String suffix;

    public EditTextWithSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
        suffix = context.getString(R.string.yuan);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(getText())) {
            // x is the left compound padding plus the text width. This places the suffix correctly
            // for one line of left-aligned text that has not scrolled.
            float x = getCompoundPaddingLeft() + getPaint().measureText(getText().toString());
            canvas.drawText(suffix, x, getBaseline(), getPaint());
        }
    }
}
