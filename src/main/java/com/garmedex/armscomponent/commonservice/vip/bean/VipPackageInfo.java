package com.garmedex.armscomponent.commonservice.vip.bean;

/** The chosen VIP package: its price and how many uses it gives. */
public class VipPackageInfo {
    private String presentPrice;
    private int useNum;

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
