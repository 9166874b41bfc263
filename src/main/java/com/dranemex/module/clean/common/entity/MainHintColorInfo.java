/*
 * Pairs an item id with a used flag, which starts false; toString prints both fields.
 */
package com.dranemex.module.clean.common.entity;

public class MainHintColorInfo {
    public int itemId;
    public boolean isUsed;

    public MainHintColorInfo(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "MainHintColorInfo{" +
                "itemId=" + itemId +
                ", isUsed=" + isUsed +
                '}';
    }
}
