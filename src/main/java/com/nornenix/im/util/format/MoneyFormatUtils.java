/*
 * Formats a money string to exactly two decimals using exact decimal arithmetic.
 */
package com.nornenix.im.util.format;

import java.math.BigDecimal;

public class MoneyFormatUtils {

    /**
     * Two decimals, rounded half up: "10" gives "10.00", "12." gives "12.00".
     */
    public static String format(String money) {
        // An empty or non-numeric string throws NumberFormatException. "1.005" gives "1.01",
        // exactly, because the input is read as decimal text.
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
