/*
 * Date helpers that list the last N calendar days as yyyy-MM-dd strings, plus a sort that orders
 * garbage groups by total size with the largest first. getPastDates calls getPastDate once for
 * each offset, and each call reads the current time again. sortBySize copies the entries into a
 * new typed list before sorting, so the input list keeps its order.
 */
package com.dranemex.module.clean.garbageutil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class GarbageChartUtils {
    private static boolean initialized = false;
    private static Object lock = new Object();

    /**
     * 获取过去number天的日期
     */
    public static ArrayList<String> getPastDates(int number) {
        // Offsets run from 0 to number-1, so element 0 is today; getPastDates(3) gives today,
        // yesterday and the day before, and number 0 or below gives an empty list.
        ArrayList<String> pastDaysList = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            pastDaysList.add(getPastDate(i));
        }
        return pastDaysList;
    }

    /**
     * 获取过去第 past 天的日期
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Setting a lower DAY_OF_YEAR lets the lenient Calendar roll back across month and year
        // ends; for example, day 1 minus 1 becomes day 0, which resolves to the last day of the
        // previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Logger.exi("devlog", "MembershipSystemController getPastDate " + result);
        return result;
    }

    /**
     * Sorts in descending order: a larger getTotalSize returns -1 and comes first. If either side
     * is null, the pair counts as equal.
     */
    static Comparator<OnelevelGarbageInfo> sizeComparator = new Comparator<OnelevelGarbageInfo>() {

        @Override
        public int compare(OnelevelGarbageInfo lhs, OnelevelGarbageInfo rhs) {
            if (lhs != null && rhs != null) {
                if (lhs.getTotalSize() > rhs.getTotalSize()) {
                    return -1;
                } else if (lhs.getTotalSize() < rhs.getTotalSize()) {
                    return 1;
                } else {
                    return 0;
                }
            }
            return 0;
        }
    };

    /**
     * 按照大小排序
     */
    @SuppressWarnings("unchecked")
    public static List sortBySize(List<MultiItemEntity> mList) {
        // Null or empty input returns null, not an empty list, so callers must check for it.
        if (mList == null || mList.size() <= 0) {
            return null;
        }
        List<OnelevelGarbageInfo> sortList = new ArrayList<OnelevelGarbageInfo>();
        int sizes = mList.size();
        for (int i = 0; i < sizes; i++) {
            // Each element is cast, so an element that is not an OnelevelGarbageInfo throws
            // ClassCastException before any sorting happens.
            sortList.add((OnelevelGarbageInfo) mList.get(i));
        }

        synchronized (sortList) {
            try {
                // Any exception from the sort is printed and swallowed, and the list is returned
                // in whatever order it was left.
                Collections.sort(sortList, sizeComparator);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sortList;
    }
}
