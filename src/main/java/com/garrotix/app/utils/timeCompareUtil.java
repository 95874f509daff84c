/*
 * Parses both strings with one SimpleDateFormat and maps the sign of end.compareTo(start) to the
 * codes 1, 2 or 3.
 */
package com.garrotix.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开始与结束时间比较
 */
public class timeCompareUtil {

    /**
     * @return 0 无法比较（如未选择的提示文字），1 结束早于开始，2 相等，3 结束晚于开始
     */
    public static int timeCompare(String startTime, String endTime) {
        // The pattern depends only on startTime: up to 10 characters uses the day pattern, and
        // anything longer adds hours, minutes and seconds.
        String pattern = startTime.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            int result = end.compareTo(start);
            return result < 0 ? 1 : result == 0 ? 2 : 3;
        } catch (Exception e) {
            return 0;
        }
    }
}
