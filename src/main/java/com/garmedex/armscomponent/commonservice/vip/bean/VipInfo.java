/*
 * Mutable description of a VIP product: code, name, description, price, a type string, and integer
 * counters for count, maxCount, free days and paid days. isTypeOne and isTypeTwo classify the
 * product by matching type exactly, and treat a null or empty type as neither.
 */
package com.garmedex.armscomponent.commonservice.vip.bean;

import android.text.TextUtils;

public class VipInfo {
    private String code;
    private String name;
    private String desc;
    /**
     * Price is kept as text; nothing here parses or formats it.
     */
    private String price;
    private String type;
    private int count;
    private int freeDays;
    private int maxCount;
    private int payDays;

    public int getPayDays() {
        return payDays;
    }

    public int getFreeDays() {
        return freeDays;
    }

    public String getPrice() {
        return price;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getCode() {
        return code;
    }

    /**
     * TextUtils.isEmpty makes null and "" return false without throwing; after that only the exact
     * string "2" matches, so " 2" or "02" also give false.
     */
    public boolean isTypeTwo() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals("2");
    }

    /**
     * Same rule as isTypeTwo, matching only the exact string "1".
     */
    public boolean isTypeOne() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals("1");
    }


    public void setPayDays(int payDays) {
        this.payDays = payDays;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
