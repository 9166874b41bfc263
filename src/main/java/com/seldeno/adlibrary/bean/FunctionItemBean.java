/*
 * Mutable holder for one tile's text, icon and state flags, with no logic of its own.
 */
package com.seldeno.adlibrary.bean;

import android.graphics.Typeface;

/** One function tile of a home page (title, subtitle, icon, key), written from its callers. */
public class FunctionItemBean {
    /**
     * Title, subtitle and key are plain strings. Each stays null until its setter runs.
     */
    private String title;
    private String subTitle;
    private String key;
    /**
     * A resource id; 0 until it is set.
     */
    private int iconRes;
    private int textColor;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;
    private boolean loading;
    /**
     * A Typeface reference, read through getTypeface.
     */
    private Typeface typeface;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLoading() {
        return loading;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
