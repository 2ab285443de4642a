/*
 * Formats a millisecond time with a given pattern in the default locale, and formats money with
 * two decimals.
 */
package com.nornenix.im.ui.mucfile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatMoney(double money) {
        // Locale.US keeps the dot as the decimal mark: 3.456 gives "3.46" and 5 gives "5.00".
        return String.format(Locale.US, "%.2f", money);
    }
}
