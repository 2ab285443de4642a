/*
 * Builds view backgrounds in code. applyStyle gives a white rounded card with an optional border
 * and a shadow, and applyButtonStyle gives a coloured, state-aware button. Both replace any
 * background the view had, and dp converts sizes using the view's own display metrics.
 */
package com.yunhu.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.im.R;

public class ViewStyleHelper {

    /**
     * A white card: corner radius, elevation and border width, all in dp.
     */
    public static void applyStyle(View view, int radius, int elevation, int stroke) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(view, radius));
        // A stroke of 0 or less draws no border. At density 2, a stroke of 1 gives a 2-pixel
        // border, and the int cast truncates fractional pixels (1.5 becomes 1).
        if (stroke > 0) {
            background.setStroke((int) dp(view, stroke), ContextCompat.getColor(view.getContext(), R.color.title_bg));
        }
        view.setBackground(background);
        // The shadow follows the background's outline, so the rounded corners shape it.
        view.setElevation(dp(view, elevation));
    }

    /**
     * The app's button: primary colour, darker while pressed, grey while disabled, white text.
     */
    public static void applyButtonStyle(View view) {
        // ColorStateList uses the first matching row, so disabled wins over pressed, and the empty
        // row is the default; the rows must stay in this order.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}};
        int[] colors = {ContextCompat.getColor(view.getContext(), R.color.button_disabled),
                ContextCompat.getColor(view.getContext(), R.color.button_pressed),
                ContextCompat.getColor(view.getContext(), R.color.colorPrimary)};
        GradientDrawable background = new GradientDrawable();
        background.setColor(new ColorStateList(states, colors));
        background.setCornerRadius(dp(view, 4));
        view.setBackground(background);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
    }

    private static float dp(View view, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
