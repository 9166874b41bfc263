package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

/** Request body of a redeem-code exchange: the common device fields and the code. */
public class ExchangeCodeBean extends HttpCommentBean implements Serializable {
    private String exchangeCode;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
}
