/*
 * Room entity that tracks the state of each ad by adsId: sort index, expiry time, show and click
 * counts, status and type. The unique index on adsId allows at most one row per id. The class has
 * only getters and setters and validates nothing.
 */
package com.seldeno.adlibrary.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Inserting a second row with an existing adsId violates this unique index. How that is resolved
 * depends on the insert that writes the row.
 */
@Entity(indices = {@Index(value = "adsId", unique = true)})
public class AdRecord {
    private String adsId;
    private int sortIndex;
    //过期时间
    private int expireTime;
    //被展示的次数
    private int showCount;
    //点击的次数
    private int clickCount;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private int rowId;
    // 取值见 AdStatus
    private int status;
    // The class gives no meaning to this number; it only stores it.
    private int type;

    public String getAdsId() {
        return adsId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getRowId() {
        return rowId;
    }

    public int getStatus() {
        return status;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getType() {
        return type;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
