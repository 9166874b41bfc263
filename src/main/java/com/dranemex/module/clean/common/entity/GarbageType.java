/*
 * Lists the garbage categories and maps each one to three forms: a localized display name from the
 * app's string resources, a fixed constant-name string, and a numeric class id. toString needs the
 * CommonApplication context to be available, since every case reads a string resource through it.
 */
package com.dranemex.module.clean.common.entity;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.io.Serializable;

public enum GarbageType implements Serializable {
    TYPE_CACHE, //应用缓存
    TYPE_AD, //广告垃圾
    TYPE_OTHER, //其它垃圾
    TYPE_MEMORY, //手机加速
    TYPE_APK, //安装包清理
    TYPE_APK_INSTALLED, //已安装
    TYPE_APK_UNINSTALLED, //未安装
    TYPE_REMAIN_DATA, //应用残留
    TYPE_APP_CACHE_IN_SYSTEM;
    /**
     * This overrides enum toString, so string concatenation and logging, including
     * GarbageHeaderInfo.toString, show the localized label rather than the constant name. Use
     * getStringValue or name() when a stable key is needed.
     */
    public String toString() {
        switch (this) {
            case TYPE_AD:
                return CommonApplication.getContext().getString(R.string.clean_garbage_ad);
            case TYPE_APK:
                return CommonApplication.getContext().getString(R.string.clean_garbage_apk);
            case TYPE_CACHE:
                return CommonApplication.getContext().getString(R.string.clean_garbage_cache);
            case TYPE_REMAIN_DATA:
                return CommonApplication.getContext().getString(R.string.clean_remain_data);
            case TYPE_MEMORY:
                return CommonApplication.getContext().getString(R.string.clean_garbage_memory);
            case TYPE_OTHER:
                return CommonApplication.getContext().getString(R.string.clean_garbage_other);
            case TYPE_APK_INSTALLED:
                return CommonApplication.getContext().getResources().getString(R.string.clean_big_pkg_pkg_installed);
            case TYPE_APK_UNINSTALLED:
                return CommonApplication.getContext().getResources().getString(R.string.clean_big_pkg_pkg_uninstalled);
            case TYPE_APP_CACHE_IN_SYSTEM:
                return CommonApplication.getContext().getResources().getString(R.string.clean_app_cache_in_system);
        }
        // Reached only by a constant that has no case above; each of the nine current constants
        // returns earlier.
        return null;
    }

    /**
     * For each current constant this returns the same text as name(), spelled out so it stays
     * independent of the localized toString.
     */
    public String getStringValue() {
        switch (this) {
            case TYPE_AD:
                return "TYPE_AD";
            case TYPE_APK:
                return "TYPE_APK";
            case TYPE_CACHE:
                return "TYPE_CACHE";
            case TYPE_REMAIN_DATA:
                return "TYPE_REMAIN_DATA";
            case TYPE_MEMORY:
                return "TYPE_MEMORY";
            case TYPE_OTHER:
                return "TYPE_OTHER";
            case TYPE_APK_INSTALLED:
                return "TYPE_APK_INSTALLED";
            case TYPE_APK_UNINSTALLED:
                return "TYPE_APK_UNINSTALLED";
            case TYPE_APP_CACHE_IN_SYSTEM:
                return "TYPE_APP_CACHE_IN_SYSTEM";
        }
        // Reached only by a constant that has no case above.
        return "";
    }

    /**
     * Ids run from 1 to 9 with no repeats. TYPE_CACHE has no case and falls through to 1. For
     * example, TYPE_OTHER gives 3 and TYPE_APP_CACHE_IN_SYSTEM gives 9. These differ from the
     * GARBADGE_TYPE codes in GarbadgeTotalInfo, where cache is 0 and APK is 3.
     */
    public long getClassId() {
        switch (this) {
            case TYPE_AD:
                return 2;
            case TYPE_APK:
                return 4;
            case TYPE_REMAIN_DATA:
                return 8;
            case TYPE_MEMORY:
                return 5;
            case TYPE_OTHER:
                return 3;
            case TYPE_APK_INSTALLED:
                return 6;
            case TYPE_APK_UNINSTALLED:
                return 7;
            case TYPE_APP_CACHE_IN_SYSTEM:
                return 9;
        }
        // TYPE_CACHE gets 1 here, and so would any constant added without its own case.
        return 1;
    }
}
