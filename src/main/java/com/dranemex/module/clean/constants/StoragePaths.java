/*
 * Path constants built from the app-name string resource, which read the application context when
 * the class loads, plus one shared mutable flag.
 */
package com.dranemex.module.clean.constants;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

public class StoragePaths {
    /**
     * The path is relative, with leading and trailing slashes, such as "/DCIM/" followed by the
     * app name and a fixed suffix.
     */
    public static final String albumDir = "/DCIM/" + CommonApplication.getContext().getResources().getString(R.string.public_app_name)+"相册/";
    public static final String restoredPhotosDir = "/DCIM/" + CommonApplication.getContext().getResources().getString(R.string.public_app_name)+"恢复的照片/";
    /**
     * A static field that is not final, so every reader shares one value for the whole process.
     */
    public static boolean notifyFlag = false;
    public static String notifyTimeKey = "notify_garb_time";
}
