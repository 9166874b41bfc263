/*
 * Holds an account's openId and account type for login reporting, with a toString for logs.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.HttpCommentBean;

import java.io.Serializable;

public class LoginInfo extends HttpCommentBean implements Serializable {
    private String openId;
    private String accountType;// 账号类型

    public String getAccountType() {
        return accountType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        return "LoginInfo{" +
                "openId='" + openId + '\'' +
                ", accountType='" + accountType + '\'' +
                '}';
    }
}
