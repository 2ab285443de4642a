/*
 * Acts only after each change. It first trims the text to two decimals; that edit calls this
 * method again, and the current call returns. The nested call then parses the text, shows it with
 * the currency sign through MoneyFormatUtils and sets the button's alpha.
 */
package com.nornenix.im.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.im.util.format.MoneyFormatUtils;

/**
 * Keeps an amount field to two decimals, shows the amount in yuan and lights the button up
 * while the amount is above zero.
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;
    private final TextView amountView;
    private final Button button;

    public MoneyTextWatcher(EditText editText, TextView amountView, Button button) {
        this.editText = editText;
        this.amountView = amountView;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // For "1.234" the dot is at 1 and the length is 5. 5 - 1 = 4 is more than 3, so everything
        // from index 4 is removed, leaving "1.23".
        if (dot >= 0 && text.length() - dot > 3) {
            // The delete re-enters afterTextChanged with the shorter text, which is why this call
            // returns without updating the views.
            s.delete(dot + 3, s.length());
            return;
        }
        double money;
        try {
            money = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Empty text, a lone "." or any other text that does not parse counts as 0. The field
            // then shows 0.00 and a dimmed button.
            money = 0;
        }
        // valueOf may give exponent form, such as "1.0E7". BigDecimal still reads it, and the line
        // shows "10000000.00".
        amountView.setText("\u00A5" + MoneyFormatUtils.format(String.valueOf(money)));
        // Only the alpha changes; the button stays enabled at zero.
        button.setAlpha(money > 0 ? 1f : 0.6f);
    }
}
