/*
 * Header row for a grouped list that always returns item type 1 and collects CleanWxFourItemInfo
 * children through addSubItem. totalNum is stored on its own and is not derived from subItems.
 * Days and stringDay hold a number and a text form of the day side by side, each set separately.
 */
package com.dranemex.module.clean.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CleanWxHeadInfo implements MultiItemEntity {
    private String title;
    private int totalNum;//总数
    private boolean isChecked;//是否选中
    private int Days;
    private String stringDay;

    public String getStringDay() {
        return stringDay;
    }

    public void setStringDay(String stringDay) {
        this.stringDay = stringDay;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Returns the live list, so changes made through it affect this header directly.
     */
    public List<CleanWxFourItemInfo> getSubItems() {
        return subItems;
    }

    private List<CleanWxFourItemInfo> subItems = new ArrayList<>();

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Appends only; totalNum is left unchanged, so a caller that wants them to match must update
     * it separately.
     */
    public void addSubItem(CleanWxFourItemInfo itemInfo) {
        subItems.add(itemInfo);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
