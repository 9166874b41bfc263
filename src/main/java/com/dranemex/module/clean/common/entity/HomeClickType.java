/*
 * Each constant carries a fixed string, read with getValue, that is independent of the constant's
 * Java name.
 */
package com.dranemex.module.clean.common.entity;

/** Where a tap on the home page came from, passed on as a string. */
public enum HomeClickType {
    ITEM_CLICK("item_click");

    private final String value;

    HomeClickType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
