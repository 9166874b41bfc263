/*
 * Static helpers that format epoch milliseconds as text with SimpleDateFormat, parse date strings
 * back into milliseconds, and measure how far a timestamp lies from System.currentTimeMillis() in
 * seconds, minutes, hours or days. Each formatter is created inside the call that uses it, and
 * calendar work uses the default time zone, except the two day-number helpers, which add a fixed
 * eight-hour shift. The only shared state is in preferences reached through PrefsUtil: a
 * day-of-year int under key + "day", an hour under the bare key, and a millisecond value under key
 * + "day_long" that both day-interval gates read and overwrite.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间的处理类
 */
public class DateUtil {

    /**
     * Divides the input by 1000 twice before splitting it into minutes and zero-padded seconds, so
     * 125,000,000 becomes 125 seconds and prints "2:05". Minutes never roll into hours, and zero
     * or negative input returns "0:00".
     */
    public static String timeParse(long im_starttime) {
        if (im_starttime <= 0) {
            return "0:00";
        }
        long parase = im_starttime / 1000;
        long secondCount = parase / 1000;
        long minuteCount = secondCount / 60;
        long second = secondCount % 60;
        return String.valueOf(minuteCount) + ":" + (second >= 10 ? String.valueOf(second) : "0" + second);
    }


    /**
     * Formats an instant with the caller's pattern; isCurrentDay uses it to get today's yyyy-MM-dd
     * text.
     */
    @SuppressLint("SimpleDateFormat")
    static String getModifyTime(long time, String pattern) {
        SimpleDateFormat myFmt = new SimpleDateFormat(pattern);
        return myFmt.format(new Date(time));
    }

    public static String getVisibleData(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        return sf.format(date);
    }

    public static String getData(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }

    public static String getDateToString(long timestamp, String format) {
        Date date = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }

    /**
     * Returns the instant 30 calendar days before now, at the current time of day, in epoch
     * milliseconds.
     */
    public static long getStatetime() throws ParseException {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cd = Calendar.getInstance();// 获取现在的日期
        cd.add(Calendar.DATE, -30);// 让日期减30天
        Date endDate = cd.getTime();
        long time = endDate.getTime();

        return time;
    }



    /**
     * On a parse failure the stack trace is printed and the Date created before the try is kept,
     * so the result is the time of the call rather than zero.
     */
    public static long getStringToDate(String string, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = format.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Rebuilds only the date part of a "yyyy-MM-dd HH:mm:ss" string without zero padding, so month
     * 3 and day 5 appear as "3" and "5". An unparsable string yields "".
     */
    public static String geDataToYMD(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            d1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar c = Calendar.getInstance();
        // If parsing fails, an empty string is returned before d1 is used.
        c.setTime(d1);
        // Calendar.MONTH counts from zero, hence the + 1.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }


    /*
     * 将时间转换为时间戳
     */
    @SuppressLint("SimpleDateFormat")
    public static long getTimestamp(String dateStr) {
        // Returns 0 instead of throwing when dateStr does not match "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long longTime = 0;
        try {
            Date date = df.parse(dateStr);
            longTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * 将当天的时间字符串（HH:mm:ss）转为时间戳
     */
    @SuppressLint("SimpleDateFormat")
    public static long dateToStamp(String s) {
        long time = 0;
        // Prefixes the time of day with today's local date, giving a full timestamp for today. A
        // null s becomes the text "null", which fails to parse and, like any exception, leaves
        // time at 0.
        String format = getDateToString(System.currentTimeMillis()) + " " + s;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!TextUtils.isEmpty(format)) {
                Date date = simpleDateFormat.parse(format);
                time = date.getTime();
            }
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * 判断两个当天时间相差是否至少两小时
     *
     * @param later   较晚的时间
     * @param earlier 较早的时间
     * @return true 相差>=2小时
     */
    public static boolean isTwoHor(String later, String earlier) {
        // The millisecond gap is divided as a long by 3,600,000, so fractions are dropped.
        // "12:00:00" minus "10:00:01" is 7,199,000 ms, which gives 1, so the result is false.
        long diff = dateToStamp(later) - dateToStamp(earlier);
        return diff > 0 && diff / (60 * 60 * 1000) >= 2;
    }

    /**
     * 判断日期（yyyy-MM-dd）是否在最近30天内且不晚于今天
     */
    public static boolean isValidDate(String str) {
        // today and earliest use the same zero-padded yyyy-MM-dd form, so comparing them as
        // strings orders them by date. The accepted range runs from 30 days ago through today,
        // both ends included.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -30);
        String earliest = format.format(calendar.getTime());
        boolean valid = false;
        try {
            // Strict parsing makes out-of-range fields such as month 13 throw, which leaves valid
            // false. Formatting the parsed date again yields the zero-padded form that the string
            // comparison needs.
            format.setLenient(false);
            String date = format.format(format.parse(str));
            if (today.compareTo(date) >= 0 && date.compareTo(earliest) >= 0) {
                valid = true;
            }
        } catch (ParseException e) {
        }
        return valid;
    }

    /**
     * 将时间戳转化为时间字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String stampToDate(long timestamp) {
        // Keeps only the minute and second of the clock time, so hours are dropped. 3,725,000 ms
        // prints "02:05" in a zone whose offset is a whole number of hours.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * 把时间戳转为时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateToString(long timestamp) {
        // Uses the exact yyyy-MM-dd form that dateToStamp prepends before parsing.
        Date date = new Date(timestamp);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /**
     * 判断当前消息是否在当前天
     *
     * @param ts
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isCurrentDay(String ts) {
        String current = getModifyTime(new Date().getTime(), "yyyy-MM-dd");
        // ts must be a date and a time separated by a space. Only the text before the first space
        // is compared with today's yyyy-MM-dd.
        if (TextUtils.isEmpty(ts) || !ts.contains(" ")) {
            return false;
        }
        String curDay = ts.split(" ")[0];
        return curDay.equals(current);
    }

    /**
     * 判断时间是否是今天
     *
     * @param time 时间
     * @return true今天   false不是
     */
    public static boolean isToday(long time) {
        int currentDay = 0;
        int currentYear = 0;
        int paramDay = 0;
        int paramYear = 0;
        Calendar calendar = Calendar.getInstance();
        // One Calendar is read for today and then moved to the given time, so both days come from
        // the default zone. The year is compared too, because the same DAY_OF_YEAR recurs each
        // year.
        currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(time));
        paramDay = calendar.get(Calendar.DAY_OF_YEAR);
        paramYear = calendar.get(Calendar.YEAR);
        Logger.d(Logger.TAG, Logger.ZYTAG, "currentYear is:" + currentYear
                + "currentDay is :" + currentDay + "paramDay is :" + paramDay + "paramYear is: " + paramYear);
        return paramYear == currentYear && paramDay == currentDay;
    }

    /**
     * 判断时间是否在本周
     *
     * @param time 时间
     * @return true是   false不是
     */
    @SuppressLint("WrongConstant")
    public static boolean isThisWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.getFirstDayOfWeek();
        // Week numbers follow the default locale's first day of the week. Matching the year keeps
        // the same week number in another year from counting.
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int currentYear = calendar.get(Calendar.YEAR);

        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int paramYear = calendar.get(Calendar.YEAR);

        return paramYear == currentYear && paramWeek == currentWeek;
    }

    /**
     * 判断时间是否是3天前
     *
     * @param time 时间
     * @return true是 >=3   false不是
     */
    public static boolean isThreeDay(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;

        // Elapsed days as a fraction; the 1.0 keeps the remainder, so 2.9 days returns false. A
        // future time gives a negative value, so the result is false.
        double result = (currentTime - Time) * 1.0 / (24 * 60 * 60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis() +
                "result...." + result);

        return result >= 3;
    }


    /**
     * 判断时间是否是7天前
     *
     * @param time 时间
     * @return true是 >=7   false不是
     */
    public static boolean isSevenDay(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;

        // Same fractional-day calculation as isThreeDay, with a threshold of 7.
        double result = (currentTime - Time) * 1.0 / (24 * 60 * 60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis() +
                "result...." + result);

        return result >= 7;
    }


    /**
     * 判断时间是否是1天前
     *
     * @param time 时间
     * @return true是  >=1  false不是
     */
    public static boolean isTodayDay(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;

        // True from a full 24 hours after time, not from the next calendar day.
        double result = (currentTime - Time) * 1.0 / (24 * 60 * 60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis() +
                "result...." + result);

        return result >= 1;
    }


    /**
     * 获取倒计时时间  剩余天数
     *
     * @param time 时间
     * @return 返回多少天
     */
    public static int getDayNum(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;

        // Days left until time. The cast truncates toward zero, so 1.9 days gives 1 and half a day
        // in the past gives 0, not -1.
        double result = (Time - currentTime) * 1.0 / (24 * 60 * 60 * 1000);

        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis() +
                "result...." + result);

        return (int) result;
    }

    /**
     * 判断时间是否是5分钟内
     *
     * @param time 时间
     * @return true是  <=5  false不是
     */
    public static boolean isFiveMin(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;

        // Elapsed minutes; a future time yields a negative value and therefore true.
        double result = (currentTime - Time) * 1.0 / (60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis());

        return result <= 5;
    }

    /**
     * 判断时间是否已过指定分钟数
     *
     * @param time 时间
     * @return true是  >=min  false不是
     */
    public static boolean moreThan(long time, int min) {

        long currentTime = System.currentTimeMillis();
        long Time = time;
        // Inclusive: exactly min elapsed minutes returns true, while moreAllThan needs strictly
        // more.
        double result = (currentTime - Time) * 1.0 / (60 * 1000);
        return result >= min;
    }

    /**
     * 判断时间是否超过指定分钟数
     *
     * @param time 时间
     * @return true是  >min  false不是
     */
    public static boolean moreAllThan(long time, int min) {

        long currentTime = System.currentTimeMillis();
        long Time = time;
        // Strict comparison; with min 0 any earlier time passes, but the current millisecond does
        // not.
        double result = (currentTime - Time) * 1.0 / (60 * 1000);
        return result > min;
    }

    /**
     * 判断时间是否超过指定小时数
     *
     * @param time 时间
     * @return true是  >hour  false不是
     */
    public static boolean moreAllThanHour(long time, int hour) {

        long currentTime = System.currentTimeMillis();
        long Time = time;
        // Fractional hours compared strictly, so 2.5 hours passes hour 2 and exactly 2 hours does
        // not.
        double result = (currentTime - Time) * 1.0 / (60 * 60 * 1000);
        return result > hour;
    }

    /**
     * 判断时间是否在过去指定天数以内
     *
     * @param time 时间
     */
    public static boolean moreDay(long time, int day) {

        Logger.exi(Logger.ljl, "DateUtil-moreDay-187-", "the last time is", time, "current time ", System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();
        long Time = time;
        double result = (currentTime - Time) * 1.0 / (24 * 60 * 60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis() +
                "result...." + result);
        // True only for a time strictly before now and at most day days back. A time equal to now
        // or later gives result <= 0, so the result is false.
        return result > 0 && result <= day;
    }

    /**
     * 判断时间大于10分钟
     *
     * @param time 时间
     * @return true是  >=10  false不是
     */
    public static boolean moreThanTenMin(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;
        // The same inclusive minute test as moreThan, with min fixed at 10.
        double result = (currentTime - Time) * 1.0 / (60 * 1000);
        Logger.d(Logger.TAG, Logger.ZYTAG, "date utils current time :" + System.currentTimeMillis());
        return result >= 10;
    }


    /**
     * 判断时间是否在10秒内
     *
     * @param time 时间
     * @return false返回 不匹配  true 匹配
     */
    public static boolean noMoreThanTan(long time) {

        long currentTime = System.currentTimeMillis();
        long Time = time;
        // Raw millisecond gap; any future time has a negative gap and passes the 10-second test.
        long cha = currentTime - Time;
        //把毫秒换算成秒
        double diver = cha * 1.0 / 1000;

        Logger.exi(Logger.ljl,"DateUtil-noMoreThanTan-87-","the cha is:"+cha+"the diver is:"+diver);

        return diver <= 10;
    }


    /**
     * 获取当前的天数（东八区）
     */
    public static int getTimeByDay() {
        // Adding 28,800,000 ms (eight hours) before dividing by a day's 86,400,000 ms makes the
        // count of days since the epoch roll over at midnight UTC+8.
        long Time = (System.currentTimeMillis() + 28800000) / 1000 / 60 / 60 / 24;

        return (int) Time;
    }

    /**
     * 把时间戳换算成天数（东八区）
     */
    public static int changeTimeToDay(long time) {
        // Same shift for a given time; a stored default of 0 maps to day 0.
        long Time = (time + 28800000) / 1000 / 60 / 60 / 24;
        return (int) Time;
    }


    /**
     * 保存天
     *
     * @param key
     */
    public static void saveTheTime(String key) {
        // Stores only the day of the year (1 to 366), not the year.
        PrefsUtil.getInstance().putInt(key, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    /**
     * 每天第一次进来
     *
     * @param key
     * @return
     */

    public static boolean isTimeToshow(String key) {
        //最后一次时间与当天比较
        return PrefsUtil.getInstance().getInt(key, 0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断是否到了按小时间隔的显示时间
     *
     * @return 是否大于特定的小时数
     */
    public static boolean getShowTimeLimitHour(String key, int limitHour) {
        //当前时间
        int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //最后一次时间
        int oldTime = PrefsUtil.getInstance().getInt(key, 0);

        //当天第一次或间隔达到指定小时数则保存并返回true
        if ((currentTime - oldTime) >= limitHour && !isTimeToshow(key + "day") || isTimeToshow(key + "day")) {
            // && binds tighter than ||, so this runs when no day has been saved or it differs from
            // today, or when the hour gap reaches limitHour. For example, stored hour 9, current
            // hour 13 and limitHour 3 give 4 and pass. Both values are then rewritten so the next
            // gap is measured from now.
            saveTheTime(key + "day");
            // HOUR_OF_DAY runs 0 to 23, so the hour gap is only measured within one day; a new day
            // is handled by the day test.
            PrefsUtil.getInstance().putInt(key, currentTime);
            return true;
        }
        return false;
    }


    /**
     * 判断是否已过零点进入新的一天
     *
     * @return 是否是上次记录之后的新一天
     */
    public static boolean getShowTimeLimitDayOverZero(String key, int limitDay) {
        // A missing entry reads as 0, which changeTimeToDay turns into day 0.
        long currentTime = System.currentTimeMillis();
        //最后一次时间
        long oldTime = PrefsUtil.getInstance().getLong(key + "day_long", 0);

        //第一次或跨天则保存并返回true
        if (TimeUtil.getTimeByDay() > DateUtil.changeTimeToDay(oldTime)) {
            // Writes the same key + "day_long" entry that getShowTimeLimitDay uses. Calling both
            // with one key makes each reset the other's reference time.
            PrefsUtil.getInstance().putLong(key + "day_long", currentTime);
            return true;
        }
        return false;
    }


    /**
     * 判断是否到了按天间隔的显示时间
     *
     * @return 是否大于特定的时间间隔
     */
    public static boolean getShowTimeLimitDay(String key, int limitDay) {
        // A missing entry reads as 0, so the first call for a key sees the whole epoch as elapsed
        // and returns true. A limitDay of 0 makes every call return true.
        long currentTime = System.currentTimeMillis();
        //最后一次时间
        long oldTime = PrefsUtil.getInstance().getLong(key + "day_long", 0);

        //第一次或间隔达到指定天数则保存并返回true
        if (currentTime - oldTime >= 24 * limitDay * 60 * 60 * 1000L) {
            // 24 * limitDay * 60 * 60 is evaluated as an int before 1000L widens it, so it stays
            // exact only for limitDay up to 24,855. For limitDay 2 the threshold is 172,800,000
            // ms.
            PrefsUtil.getInstance().putLong(key + "day_long", currentTime);
            return true;
        }
        return false;
    }


    /**
     * 返回下一天指定整点的时间戳
     *
     * @return 返回下一天指定时间的时间戳
     */
    public static long getMillisSevenPm(int hour) {
        // Adding a day to the Calendar rolls the month and year over. Hour 19 gives tomorrow at
        // 19:00:00.000 local time, and hour 10 gives 10:30.
        Calendar c = Calendar.getInstance();
        //设置分钟日期
        c.add(Calendar.DAY_OF_YEAR, 1);// 设置为下一天
        c.set(Calendar.HOUR_OF_DAY, hour);// 控制时
        c.set(Calendar.SECOND, 0);// 控制秒
        c.set(Calendar.MINUTE, hour == 10 ? 30 : 0);// 控制分钟，10点时为30分，否则为整点
        c.set(Calendar.MILLISECOND, 0);// 控制毫秒为 0

        long millis = c.getTimeInMillis();
        return millis;
    }

    /**
     * 返回两天后指定整点的时间戳
     *
     * @return 返回两天后指定时间的时间戳
     */
    public static long getMillisSevenPmSearch(int hour) {
        // Same as getMillisSevenPm, but two days ahead, with the same 10:30 case.
        Calendar c = Calendar.getInstance();
        //设置分钟日期
        c.add(Calendar.DAY_OF_YEAR, 2);// 设置为两天后
        c.set(Calendar.HOUR_OF_DAY, hour);// 控制时
        c.set(Calendar.SECOND, 0);// 控制秒
        c.set(Calendar.MINUTE, hour == 10 ? 30 : 0);// 控制分钟，10点时为30分，否则为整点
        c.set(Calendar.MILLISECOND, 0);// 控制毫秒为 0

        long millis = c.getTimeInMillis();
        return millis;
    }


    /**
     * 计算出来的时间处理成 时分秒
     * 不足1小时只显示 分:秒
     */
    public static String formatDateTime(long mss) {
        StringBuilder dateTime = new StringBuilder();
        // Days only choose the long form and are never printed, so 90,061,000 ms (one day, one
        // hour, one minute, one second) shows "01:01:01".
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        DecimalFormat df = new DecimalFormat("00");
        Log.d("Time", "--days:" + days + "--hours:" + hours + "--minutes:" + minutes + "--seconds:" + seconds);
        // Under one hour the output is mm:ss, so 65,000 ms gives "01:05"; DecimalFormat("00") pads
        // each field to two digits.
        if (days > 0 || hours > 0) {
            dateTime.append(df.format(hours));
            dateTime.append(":");
            dateTime.append(df.format(minutes));
            dateTime.append(":");
            dateTime.append(df.format(seconds));
        } else {
            dateTime.append(df.format(minutes));
            dateTime.append(":");
            dateTime.append(df.format(seconds));
        }
        return dateTime.toString();
    }


}
