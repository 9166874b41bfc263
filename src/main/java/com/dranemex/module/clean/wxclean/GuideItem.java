/*
 * Plain mutable holder for one guide entry: an icon resource id, a title and a description, filled
 * through setters and read back through getters with no checks or defaults.
 */
package com.dranemex.module.clean.wxclean;

public class GuideItem {
    private int iconResId;
    private CharSequence title;
    private CharSequence describe;

    public CharSequence getDescribe() {
        return describe;
    }

    public int getIconResId() {
        return iconResId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setDescribe(CharSequence describe) {
        this.describe = describe;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
