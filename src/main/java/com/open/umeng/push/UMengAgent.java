/*
 * Thin static wrapper over MobclickAgent for analytics. Events, page start and end, resume and
 * pause, error reports, and profile sign-in and sign-out are passed straight through, some with a
 * log line first.
 */
package com.open.umeng.push;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 *app数据统计封装类。
 **/
public class UMengAgent{
    private static String TAG = "umeng";

    /**
     * A null id sends nothing; otherwise the id is trimmed, so " share " is counted as "share".
     */
    public static void onEvent(Context context, String eventId, String eventValue){
        if(eventId != null){
            MobclickAgent.onEvent(context, eventId.trim());
        }
    }

    public static void onEvent(Context context, String eventId){
        if(eventId != null){
            MobclickAgent.onEvent(context, eventId.trim());
        }
    }

    public static void onPageStart( String pageName){
        Log.i(TAG, "UMengAgent onPageStart ");
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd( String pageName){
        Log.i(TAG, "UMengAgent onPageEnd ");
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Unlike onEvent, this does not null-check or trim the id before sending it with the given
     * attributes.
     */
    public static void onEventCount(Context context, String eventId, Map<String,String> hashMap){
        MobclickAgent.onEvent(context,eventId,hashMap);
    }

    /**
     * Wraps one key and value in a new map, so a single attribute can be sent without building a
     * map at the call site.
     */
    public static void onEventOneKeyCount(Context context, String countEventId,String countKey, String countValue){
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(countKey, countValue);
        MobclickAgent.onEvent(context, countEventId, hashMap);
    }

    public static void onResume(Context context){
        Log.i(TAG, "UMengAgent onResume ");
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context){
        Log.i(TAG, "UMengAgent onPause ");
        MobclickAgent.onPause(context);
    }

    public static void reportError(Context context, String errorLog){
        MobclickAgent.reportError(context, errorLog);
    }
    public static void reportError(Context context, Throwable tr){
        MobclickAgent.reportError(context, tr);
    }
    public static void reportSignIn(String id){
        MobclickAgent.onProfileSignIn(id);
    }
    public static void reportSignOut(){
        MobclickAgent.onProfileSignOff();
    }
}
