/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone;
 * the pattern "HH" gives "14" for a time at 14:05 local.
 */
package com.example.tomasyb.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getDateLongToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
