/*
 * Lists four choices for hiding or showing the status and navigation bars.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.immersionBar;

public enum BarHide {

    // 隐藏状态栏
    FLAG_HIDE_STATUS_BAR,

    // 隐藏导航栏
    FLAG_HIDE_NAVIGATION_BAR,

    // 隐藏导航栏和状态栏
    FLAG_HIDE_BAR,

    // 显示导航栏和状态栏
    FLAG_SHOW_BAR

}
