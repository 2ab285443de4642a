/*
 * Restricts an EditText to decimal money input. A filter rejects any edit whose result would not
 * match the money pattern.
 */
package com.nornenix.im.util;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Digits with at most one decimal point and two decimals.
     */
    public static void limitMoneyInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters the field already had, such as a length limit.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // The filter sees only the change, so this builds the text as it would look after the
            // edit. "12.3" plus "4" gives "12.34", which passes and returns null to keep the edit.
            // Another "5" gives "12.345", which fails and returns an empty replacement, so the
            // edit is dropped.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
