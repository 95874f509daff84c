/*
 * Splits a millisecond duration into days, hours, minutes and seconds held in an immutable bean,
 * and formats a date as text relative to now.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * 时间差与时间显示
 */
public class DateUtil {

    /**
     * 毫秒时间差拆成天、时、分、秒
     */
    public static TimeSubtractionBean getDatePoor(long ms) {
        // Leftover milliseconds are dropped; e.g. 90,061,500 ms gives 90,061 s, which is 1 day, 1
        // hour, 1 minute and 1 second.
        long seconds = ms / 1000;
        return new TimeSubtractionBean(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 刚刚、x分钟前、今天 HH:mm 等友好显示，date 为空时返回空串
     */
    public static String getTimeFormatText(Date date) {
        return date == null ? "" : TimeUtils.getFriendlyTimeSpanByNow(date);
    }

    public static class TimeSubtractionBean {
        private final long day;
        private final long hour;
        private final long minute;
        private final long second;

        public TimeSubtractionBean(long day, long hour, long minute, long second) {
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        public long getDay() {
            return day;
        }

        public long getHour() {
            return hour;
        }

        public long getMinute() {
            return minute;
        }

        public long getSecond() {
            return second;
        }
    }
}
