/*
 * Carries one styled text value between callers, and each getter returns exactly what its matching
 * setter last stored.
 */
package com.seldeno.adlibrary.bean;

import android.graphics.Typeface;

/**
 * Plain mutable holder for one piece of styled text. Setters store their argument with no checks,
 * so unset fields read as null, false or 0.
 */
public class AdTextStyle {
    private String text;
    private boolean bold;
    /**
     * Typeface and fontPath are separate fields, so setting one does not load, clear or change the
     * other.
     */
    private Typeface typeface;
    private int textSize;
    private int color;
    /**
     * Title is kept apart from text, so setText leaves it untouched and each must be set on its
     * own.
     */
    private String title;
    private String fontPath;

    public String getTitle() {
        return title;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getFontPath() {
        return fontPath;
    }

    public boolean isBold() {
        return bold;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setTextSize(int i) {
        textSize = i;
    }

    public void setColor(int i) {
        color = i;
    }

    /**
     * The bold flag is only stored here and is not applied to the stored typeface.
     */
    public void setBold(boolean flag) {
        bold = flag;
    }

    public void setText(String s) {
        text = s;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setFontPath(String s) {
        fontPath = s;
    }
}
