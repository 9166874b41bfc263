/*
 * Row entity for a multi-type list. getItemType answers itemType, which is 11 unless setItemType
 * changed it. The row holds its files in fourItem, a link to its day head, and a days value.
 */
package com.dranemex.module.clean.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;

import java.util.ArrayList;
import java.util.List;

/** One row of up to four files under a day head (row type 11, or 12 for list-style rows). */
public class CleanWxFourItemInfo implements MultiItemEntity {
    /**
     * Filled by callers through getFourItem; the list itself is never replaced.
     */
    private final List<CleanWxFileItem> fourItem = new ArrayList<>();
    private CleanWxHeadInfo headInfo;
    private int itemType = 11;
    private int days;

    public List<CleanWxFileItem> getFourItem() { return fourItem; }
    public CleanWxHeadInfo getHeadInfo() { return headInfo; }
    public void setHeadInfo(CleanWxHeadInfo headInfo) { this.headInfo = headInfo; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }

    @Override
    public int getItemType() {
        return itemType;
    }
}
