package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

/** Codes shared by screens reached through ARouter. */
public class ARouterUtil {
    /** Result code of a picture pick handed back to the caller. */
    public static final int PICK_IMG_RESULT_CODE = 1001;
}
