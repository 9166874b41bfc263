/*
 * Static helpers for an app-download ad. They build the info request URL and parse its JSON reply
 * into an AppInfo, returning null instead of throwing on any bad reply.
 */
package com.seldeno.adlibrary.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The download-confirm facts of an app ad: the info URL the SDK gives, and the app facts its reply
 * holds ({"ret":0,"data":{...}}).
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** The SDK's info URL, asking for the JSON form of the reply. */
    public static String buildInfoUrl(String infoUrl) {
        // A null or empty URL is returned unchanged, with nothing appended.
        if (TextUtils.isEmpty(infoUrl)) {
            return infoUrl;
        }
        // Uses & when a query is already present: "a?x=1" becomes "a?x=1&resType=api", and "a"
        // becomes "a?resType=api".
        return infoUrl + (infoUrl.contains("?") ? "&" : "?") + "resType=api";
    }

    /** Null when the reply is empty, not JSON, or not a success. */
    public static AppInfo parseAppInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            // A missing ret reads as -1 and is rejected like any nonzero value.
            if (root.optInt("ret", -1) != 0) {
                return null;
            }
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                return null;
            }
            AppInfo info = new AppInfo();
            // Missing text fields do not fail the parse; optString supplies a default for each.
            info.iconUrl = data.optString("iconUrl");
            info.appName = data.optString("appName");
            info.version = data.optString("versionName");
            info.author = data.optString("authorName");
            info.privacyUrl = data.optString("privacyAgreement");
            // apkPublishTime comes in seconds and is stored in milliseconds: 7 becomes 7000. A
            // missing value gives 0.
            info.time = data.optLong("apkPublishTime") * 1000L;
            info.apkSize = data.optLong("fileSize");
            // With no permissions array the list stays empty, never null.
            JSONArray perms = data.optJSONArray("permissions");
            if (perms != null) {
                for (int i = 0; i < perms.length(); i++) {
                    info.permissions.add(perms.optString(i));
                }
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public static class AppInfo {
        public String iconUrl;
        public String appName;
        public String version;
        public String author;
        public String privacyUrl;
        public long time;
        public long apkSize;
        /**
         * Each AppInfo starts with its own empty list.
         */
        public List<String> permissions = new ArrayList<>();
    }
}
