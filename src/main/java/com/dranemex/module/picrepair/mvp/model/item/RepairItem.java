/*
 * Read-only holder for one entry's icon resource id, font size, typeface, title and lookup key.
 * The class exposes only getters for these five private fields.
 */
package com.dranemex.module.picrepair.mvp.model.item;

import android.graphics.Typeface;

public class RepairItem {
    private int iconRes;
    private int fontSize;
    private Typeface typeface;
    private String title;
    private String key;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getKey() {
        return key;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
