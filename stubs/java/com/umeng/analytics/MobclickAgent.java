/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Analytics: every call is kept in {@link #events()} (in order), nothing is sent. */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /** The recorded calls, e.g. "event:open_protocol_show", "event:x{k=v}", "pageStart:Home". */
    public static List<String> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add("event:" + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        EVENTS.add("event:" + eventId + map);
    }

    public static void onPageStart(String page) {
        EVENTS.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        EVENTS.add("pageEnd:" + page);
    }

    public static void onResume(Context context) {
        EVENTS.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("pause:" + context.getClass().getSimpleName());
    }

    public static void reportError(Context context, String error) {
        EVENTS.add("error:" + error);
    }

    public static void reportError(Context context, Throwable error) {
        EVENTS.add("error:" + error);
    }

    public static void onProfileSignIn(String id) {
        EVENTS.add("signIn:" + id);
    }

    public static void onProfileSignOff() {
        EVENTS.add("signOff");
    }

    public static void setPageCollectionMode(PageMode mode) {
        EVENTS.add("pageMode:" + mode);
    }
}
