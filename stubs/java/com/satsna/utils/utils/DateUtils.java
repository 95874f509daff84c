// Stand-in for the private com.satsna.utils library's DateUtils, written from the app's calls:
// SimpleDateFormat with the caller's pattern.
package com.satsna.utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /** "" for a null date (callers pass the null left by a failed stringToDate). */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    public static Date stringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }

    /** null when the text is missing or not a date in that pattern. */
    public static Date parseDate(String text, String pattern) {
        try {
            return stringToDate(text, pattern);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
