/*
 * Mutable holder for one tile. Several setter names write the same field, so callers using
 * different names all fill one description and one loading flag.
 */
package com.seldeno.adlibrary.bean;

import android.graphics.Typeface;

/**
 * One tool tile of the clean home pages: key, icon, title and a description line with its colour
 * and typeface, and whether the tile shows a loading state. The pages' several versions name the
 * description desc, subtitle or content, and the loading flag loading or showLoading.
 */
public class MainItemBean {
    private String key;
    private String title;
    /**
     * Written by both setDesc and setSubtitle, and read back only through getContent. Whichever
     * setter runs last wins.
     */
    private String desc;
    private int iconRes;
    private int textColor;
    private int descColor;
    private Typeface typeface;
    private Typeface descTypeface;
    private boolean loading;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * Returns desc, so whatever was given to setDesc or setSubtitle comes back here.
     */
    public String getContent() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /**
     * Writes the same field as setDesc. For example, setDesc("a") then setSubtitle("b") leaves
     * getContent() returning "b".
     */
    public void setSubtitle(String subtitle) { this.desc = subtitle; }
    public int getIconRes() { return iconRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    /**
     * Writes the same field as setIconRes.
     */
    public void setIcon(int iconRes) { this.iconRes = iconRes; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    /**
     * Returns descColor, the value given to setDescColor.
     */
    public int getContentColor() { return descColor; }
    public void setDescColor(int descColor) { this.descColor = descColor; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    /**
     * Returns descTypeface, the value given to setDescTypeface.
     */
    public Typeface getContentTypeface() { return descTypeface; }
    public void setDescTypeface(Typeface descTypeface) { this.descTypeface = descTypeface; }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading; }
    /**
     * Writes the same flag as setLoading, so isLoading reflects whichever of the two was called
     * last.
     */
    public void setShowLoading(boolean showLoading) { this.loading = showLoading; }
}
