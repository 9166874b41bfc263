/*
 * Formats times for display; every call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.dranemex.imagepicker.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates and durations as the picker shows them. */
public class TimeFormatUtil {

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** This week: the weekday; this year: month and day; else year and month. */
    public static String formatTime(Context context, long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // The year is compared first, so anything from another year shows yyyy/MM; only within the
        // same year does the week matter, giving the fixed text 本周 for the current week and MM月dd日
        // otherwise.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(time, "yyyy/MM");
        }
        if (now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR)) {
            return "本周";
        }
        return format(time, "MM月dd日");
    }

    /** Milliseconds as m:ss (h:mm:ss from one hour). */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // For 3725000 ms: 3725 s gives h=1, m=2, s=5, printed as 1:02:05; 65000 ms gives 1:05.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
