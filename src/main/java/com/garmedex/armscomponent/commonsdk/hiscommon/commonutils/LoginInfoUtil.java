/*
 * Stores a login session as an access token, an open id and a user-info object under three fixed
 * keys in PrefsUtil, and reads them back. The string getters default to null when nothing is
 * stored, and clearSession writes null under all three keys.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse;

public class LoginInfoUtil {

    private static final String KEY_WX_OPEN_ID = "wx_open_id";
    private static final String KEY_WX_ACCESS_TOKEN = "wx_access_token";
    private static final String KEY_WX_USER_INFO = "wx_user_info";

    public static void saveAccessToken(String accessToken) {
        PrefsUtil.getInstance().putString(KEY_WX_ACCESS_TOKEN, accessToken);
    }

    public static void saveOpenId(String openId) {
        PrefsUtil.getInstance().putString(KEY_WX_OPEN_ID, openId);
    }

    public static String getAccessToken() {
        return PrefsUtil.getInstance().getString(KEY_WX_ACCESS_TOKEN, null);
    }

    public static String getOpenId() {
        return PrefsUtil.getInstance().getString(KEY_WX_OPEN_ID, null);
    }

    public static void saveUserInfo(WxUserInfoResponse userInfo) {
        PrefsUtil.getInstance().putObject(KEY_WX_USER_INFO, userInfo);
    }

    public static void clearSession() {
        PrefsUtil.getInstance().putString(KEY_WX_ACCESS_TOKEN, null);
        PrefsUtil.getInstance().putString(KEY_WX_OPEN_ID, null);
        PrefsUtil.getInstance().putObject(KEY_WX_USER_INFO, null);
    }

    public static WxUserInfoResponse getUserInfo() {
        // Reads back whatever saveUserInfo stored, typed as WxUserInfoResponse.
        return PrefsUtil.getInstance().getObject(KEY_WX_USER_INFO, WxUserInfoResponse.class);
    }
}
