/*
 * Scan quota holder with an original total and a per-day increment as ints, plus free time and
 * title text; unset ints read 0.
 */
package com.garmedex.armscomponent.commonservice.quota.bean;

public class ScanQuota {

    /**
     * Plain stored value; nothing in this class adds the daily amount to the total.
     */
    private int totalCount; // 原始总额度
    private int dailyCount; // 每日增加额度
    private String freeTime;
    private String freeTitle;

    public int getDailyCount() {
        return dailyCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setFreeTitle(String freeTitle) {
        this.freeTitle = freeTitle;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }



}
