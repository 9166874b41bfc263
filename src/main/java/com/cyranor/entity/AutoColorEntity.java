/*
 * Serializable holder pairing a color resource id with a selection flag; both setters return this,
 * so calls can be chained.
 */
package com.cyranor.entity;

import java.io.Serializable;

public class AutoColorEntity  implements Serializable {

    private  boolean isSelected ;
    private int colorRes;

    public int getColorRes() {
        return colorRes;
    }

    public AutoColorEntity setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public AutoColorEntity setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
