/*
 * Serializable pairing of a style name with a selection flag; both setters return this for
 * chaining, and the name stays null until it is set.
 */
package com.cyranor.entity;

import java.io.Serializable;

/**
 * 描述： 色彩结实缓冲实体类
 */
public class StyleColorEntity  implements Serializable {

    private String name ;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public StyleColorEntity setName(String name) {
        this.name = name;
        return this;
    }

    public StyleColorEntity setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

}
