package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

/** Day numbers (days since 1970 in UTC+8, as DateUtil.changeTimeToDay counts them). */
public class TimeUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long OFFSET = 28800000L;

    /** Today's day number. */
    public static int getTimeByDay() {
        return DateUtil.changeTimeToDay(System.currentTimeMillis());
    }

    /** Whether the time falls on today. */
    public static boolean isJudgetoDayLong(long time) {
        return DateUtil.changeTimeToDay(time) == getTimeByDay();
    }

    /** Whole days between two times (first minus second), by day number. */
    public static long getOffectDay(long time1, long time2) {
        return (time1 + OFFSET) / DAY - (time2 + OFFSET) / DAY;
    }
}
