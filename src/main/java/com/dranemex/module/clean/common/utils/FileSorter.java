/*
 * Sorts file-list rows for ClearActivity and shares a single file from it. Each row is a HashMap
 * holding FILE (a PublicCompatFile), title, size (a Long) and time (a Date). sortFiles applies, in
 * place, the comparator picked from the activity's current sort type. All four comparators put
 * directories before files and differ only in how two entries of the same kind are ordered.
 * shareFile builds an ACTION_SEND intent and starts it from the same activity.
 */
package com.dranemex.module.clean.common.utils;

import android.net.Uri;

import com.dranemex.module.clean.activity.ClearActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class FileSorter {
    /**
     * The activity supplies both the sort type and the context for starting the share intent, so
     * it must be non-null before getComparator or shareFile runs.
     */
    ClearActivity clearActivity= null;
    /**
     * Orders directories first, then titles ignoring case, e.g. "apple" before "Banana". Only the
     * mixed directory-and-file cases are logged through logUserOperate.
     */
    Comparator<HashMap<String, Object>> nameComparator = new Comparator<HashMap<String, Object>>() {
        public int compare(HashMap<String, Object> mapFirst, HashMap<String, Object> mapSecond) {
            // A row missing FILE, title, size or time throws when its value is cast or used, and
            // Collections.sort passes that exception on to the caller.
            PublicCompatFile fileFirst = (PublicCompatFile)mapFirst.get("FILE");
            PublicCompatFile fileSecond = (PublicCompatFile)mapSecond.get("FILE");

            if (fileFirst.isDirectory() && fileSecond.isFile()) {
                logUserOperate(fileFirst.getAbsolutePath() + " " + fileSecond.getAbsolutePath() + " " + -1);
                return -1;
            }
            if (fileSecond.isDirectory() && fileFirst.isFile()) {
                logUserOperate(fileFirst.getAbsolutePath() + " " + fileSecond.getAbsolutePath() + " " + 1);
                return 1;
            }

            String strFirst = (String)mapFirst.get("title");
            String strSecond = (String)mapSecond.get("title");
            return strFirst.compareToIgnoreCase(strSecond);
        }
    };

    Comparator<HashMap<String, Object>> sizeComparator = new Comparator<HashMap<String, Object>>() {
        public int compare(HashMap<String, Object> mapFirst, HashMap<String, Object> mapSecond) {
            PublicCompatFile fileFirst = (PublicCompatFile)mapFirst.get("FILE");
            PublicCompatFile fileSecond = (PublicCompatFile)mapSecond.get("FILE");

            if (fileFirst.isDirectory() && fileSecond.isFile()) {
                return -1;
            }
            if (fileSecond.isDirectory() && fileFirst.isFile()) {
                return 1;
            }
            // Two directories are ordered by title; two files by size, e.g. 200 and 50 bytes sort
            // as 50 then 200.
            if (fileFirst.isDirectory() && fileSecond.isDirectory()) {
                String strFirst = (String)mapFirst.get("title");
                String strSecond = (String)mapSecond.get("title");
                return strFirst.compareToIgnoreCase(strSecond);
            }
            // Sizes are stored as Long (as the list adapter reads them); ascending order.
            long sizeFirst = ((Long)mapFirst.get("size")).longValue();
            long sizeSecond = ((Long)mapSecond.get("size")).longValue();
            return Long.compare(sizeFirst, sizeSecond);
        }
    };

    Comparator<HashMap<String, Object>> timeComparator = new Comparator<HashMap<String, Object>>() {
        public int compare(HashMap<String, Object> mapFirst, HashMap<String, Object> mapSecond) {
            PublicCompatFile fileFirst = (PublicCompatFile)mapFirst.get("FILE");
            PublicCompatFile fileSecond = (PublicCompatFile)mapSecond.get("FILE");

            if (fileFirst.isDirectory() && fileSecond.isFile()) {
                return -1;
            }
            if (fileSecond.isDirectory() && fileFirst.isFile()) {
                return 1;
            }


            // Dates compare oldest first and apply to two directories as well as to two files.
            Date dateFirst = (Date)mapFirst.get("time");
            Date dateSecond = (Date)mapSecond.get("time");
            return dateFirst.compareTo(dateSecond);
        }
    };

    Comparator<HashMap<String, Object>> extensionComparator = new Comparator<HashMap<String, Object>>() {
        public int compare(HashMap<String, Object> mapFirst, HashMap<String, Object> mapSecond) {
            PublicCompatFile fileFirst = (PublicCompatFile)mapFirst.get("FILE");
            PublicCompatFile fileSecond = (PublicCompatFile)mapSecond.get("FILE");

            if (fileFirst.isDirectory() && fileSecond.isFile()) {
                return -1;
            }

            if (fileSecond.isDirectory() && fileFirst.isFile()) {
                return 1;
            }

            String strFirst = (String)mapFirst.get("title");
            String strSecond = (String)mapSecond.get("title");
            // The extension is the text after the last dot, lowercased: "Report.PDF" gives "pdf".
            // With no dot, lastIndexOf returns -1, so the whole title becomes the extension, e.g.
            // "README" gives "readme".
            String extFirst = strFirst.substring(strFirst.lastIndexOf(".") + 1).toLowerCase();
            String extSecond = strSecond.substring(strSecond.lastIndexOf(".") + 1).toLowerCase();

            // Rows with the same extension fall back to the full title, ignoring case.
            if (extFirst.equals(extSecond)) {
                return strFirst.compareToIgnoreCase(strSecond);
            }
            return extFirst.compareToIgnoreCase(extSecond);
        }
    };

    public FileSorter(ClearActivity fu) {
        clearActivity = fu;
    }

    public static void logUserOperate(Object op) {
        Logger.exi("UserOperate", String.valueOf(op));
    }

    public Comparator<HashMap<String, Object>> getComparator() {

        // 2: 名称, 3: 大小, 4: 时间, 5: 扩展名
        switch (clearActivity.getSortType()) {
            case 2:
                return nameComparator;
            case 3:
                return sizeComparator;
            case 4:
                return timeComparator;
            case 5:
                return extensionComparator;
        }
        // Any sort type outside 2 to 5 yields null.
        return null;
    }

    public void shareFile(PublicCompatFile file)
    {
        android.content.Intent intent = new android.content.Intent();
        intent.setAction(android.content.Intent.ACTION_SEND);
        intent.setType("*/*");
        Uri uri;
        String filePath = file.getAbsolutePath();
        // A path that AndroidDataUtil recognises as a SAF uri string is parsed as is; any other
        // path becomes a file-scheme Uri built from a File.
        if(AndroidDataUtil.isPathSAF_Uri(filePath))
            uri = Uri.parse(filePath);
        else
            uri = Uri.fromFile(new File(filePath));
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        clearActivity.startActivity(intent);
    }

    public void sortFiles(ArrayList<HashMap<String, Object>> mData) {
        // A null list is ignored; sorting is in place, so callers see the new order in the list
        // they passed.
        if (null != mData) {
            // Without a comparator the list keeps its current order.
            Comparator<HashMap<String, Object>> comparator = getComparator();
            if (null != comparator) {
                Collections.sort(mData, comparator);
            }
        }
    }

}
