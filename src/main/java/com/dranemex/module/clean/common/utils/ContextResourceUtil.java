package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

/**
 * @Description 获取上下文
 */
public class ContextResourceUtil {
    /**
     * All lookups go through the application context, not an activity context.
     */
    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static Context getContext() {
        return CommonApplication.getAppContext();
    }
}
