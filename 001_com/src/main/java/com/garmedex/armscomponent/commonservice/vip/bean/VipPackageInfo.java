package com.garmedex.armscomponent.commonservice.vip.bean;

/**
 * The selected picture-repair package: its price and the number of uses it gives.
 */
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
