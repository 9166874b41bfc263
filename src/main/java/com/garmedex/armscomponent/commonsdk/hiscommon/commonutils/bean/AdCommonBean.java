/*
 * Request payload that adds an ad slot code, a source type and a VIP flag to the device, app and
 * channel fields it inherits from HttpCommentBean.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class AdCommonBean extends HttpCommentBean implements Serializable {
    private String advertCode;
    
    private int sourceType;
    private int vipUnsign;

    /**
     * The getter and setter use the AdCode name, while the field that backs them is advertCode.
     */
    public String getAdCode() {
        return advertCode;
    }
    
    public int getSourceType() {
        return sourceType;
    }

    public int getVipUnsign() {
        return vipUnsign;
    }

    public void setAdCode(String adCode) {
        this.advertCode = adCode;
    }
    
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setVipUnsign(int vipUnsign) {
        this.vipUnsign = vipUnsign;
    }
}
