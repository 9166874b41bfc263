/*
 * A single boolean that receivers branch on. Nothing else about the sign-in travels with it.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "login_wx_ok"): the WeChat sign-in ended. */
public class WxLoginEvent {
    public boolean loginSuccess;

    public WxLoginEvent(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
