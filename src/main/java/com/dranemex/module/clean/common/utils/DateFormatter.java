/*
 * Formats dates as text and opens ClearActivity for a file.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.Intent;

import com.dranemex.module.clean.activity.ClearActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public String formatDateTime(Date date) {
        // A new formatter on each call means instances are never shared between threads; it uses
        // the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }




    /**
     * 跳转到详情界面
     *
     * @param context
     * @param data
     * @param title
     */
    public static void startClearActivity(Context context, PublicCompatFile data , String title) {
        Intent intent = new Intent(context, ClearActivity.class);
        // ClearActivity receives the path under "filePath" and the title under "title"; a null
        // data throws here before any start.
        intent.putExtra("filePath" , data.getAbsolutePath());
        intent.putExtra("title" , title);
        context.startActivity(intent);
    }
}
