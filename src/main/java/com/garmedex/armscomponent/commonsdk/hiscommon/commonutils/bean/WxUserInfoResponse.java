package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

/** The WeChat user info of the signed-in user, as the sign-in answer gives it. */
public class WxUserInfoResponse {
    public String openid;
    public String nickname;
    public String headimgurl;
}
