/*
 * Converts epoch milliseconds into day numbers counted in UTC+8, and counts the days from the
 * first of the month two months back up to today using the default Calendar.
 */
package com.dranemex.module.clean.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CleanDaysUtil {

    public static long hourMillis = 1000L * 60 * 60;//1个小时 millis
    public static long threeMinutesMillis = 1000L * 60 * 3;//3分钟 millis
    public static long minuteMillis = 1000L * 60;//1分钟 millis

    // 按东八区(+8小时)计算天序号
    public static int toDayIndex(long dateMills) {
        // Adds 8 hours (28800000 ms) before dividing by 86400000, so a new day starts at UTC+8
        // midnight: 0 gives 0, and 57600000 (16:00 UTC) gives 1.
        return (int) ((dateMills + 28800000L) / 1000 / 60 / 60 / 24);
    }

    public static int daysSinceTwoMonthsAgo() {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());

        final Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.setTime(new Date());
        // A lenient Calendar rolls a negative month into the prior year, so February becomes
        // December of last year.
        twoMonthsAgo.set(Calendar.MONTH, twoMonthsAgo.get(Calendar.MONTH) - 2);
        twoMonthsAgo.set(Calendar.DAY_OF_MONTH, 1);

        int yearDiff = current.get(Calendar.YEAR) - twoMonthsAgo.get(Calendar.YEAR);

        if (yearDiff > 0) {
            // Each past year counts as 365 days: on 10 January with a 1 November start (day 305),
            // this gives 365 + 10 - 305 = 70.
            return yearDiff * 365 + current.get(Calendar.DAY_OF_YEAR) - twoMonthsAgo.get(Calendar.DAY_OF_YEAR);
        } else {
            // Counts both ends: on 15 May (day 135) with a 1 March start (day 60), this gives 135
            // - 60 + 1 = 76.
            return current.get(Calendar.DAY_OF_YEAR) - twoMonthsAgo.get(Calendar.DAY_OF_YEAR) + 1;
        }
    }

    public static int todayIndex() {
        // Same arithmetic as toDayIndex, applied to the current time.
        return (int) (Long.valueOf(System.currentTimeMillis() + 28800000L) / 1000 / 60 / 60 / 24);
    }
    private static final ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();
}
