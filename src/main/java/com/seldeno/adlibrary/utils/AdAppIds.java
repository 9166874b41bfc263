/*
 * Holds the ad platforms' app IDs, read from string resources when the class is first loaded, so
 * CommonApplication's context must already be set by then; AdConfigCache uses them as defaults
 * when no network-supplied ID is stored.
 */
package com.seldeno.adlibrary.utils;

import com.seldeno.adlibrary.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

public class AdAppIds {
    public static final String gdtAppId = CommonApplication.getContext().getResources().getString(R.string.GDT_SOFT_ID);
    public static final String baiduAppId = CommonApplication.getContext().getResources().getString(R.string.BaiDu_SOFT_ID);
    public static final String toutiaoAppId = CommonApplication.getContext().getResources().getString(R.string.TouTiao_SOFT_ID);
    public static final String kuaishouAppId = CommonApplication.getContext().getResources().getString(R.string.KuaiShou_SOFT_ID);
}
