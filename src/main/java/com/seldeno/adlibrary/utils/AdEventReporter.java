/*
 * Static wrappers around UMengAgent.onEvent that always use the application context, so callers
 * need no Context.
 */
package com.seldeno.adlibrary.utils;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.open.umeng.push.UMengAgent;

/**
 * Analytics events of the reward / full-screen video page, keyed by where the page was opened from.
 */
public final class AdEventReporter {
    /**
     * Event ids shared by the video page's callers. report takes any of them; reportReward always
     * uses the reward id.
     */
    public static final String EVENT_VIDEO_SHOW = "reward_video_show";
    public static final String EVENT_VIDEO_ERROR = "reward_video_error";
    public static final String EVENT_VIDEO_REWARD = "reward_video_reward";

    private AdEventReporter() {
    }

    public static void report(String event, String comeFrom) {
        // comeFrom is passed as the third argument of onEvent, unchanged.
        UMengAgent.onEvent(CommonApplication.getAppContext(), event, comeFrom);
    }

    public static void reportReward(String comeFrom, String pageFromFunc) {
        // Joins the two sources with an underscore: "home" and "clean" give "home_clean".
        UMengAgent.onEvent(CommonApplication.getAppContext(), EVENT_VIDEO_REWARD, comeFrom + "_" + pageFromFunc);
    }
}
