package com.garmedex.frame.app.mvp.model.bean;

/**
 * One icon of the change-icon list: its place in the list, picture, caption, launcher alias and
 * whether it is the chosen one.
 */
public class ChangeIconBean {
    private int position;
    private int drawable;
    private String title;
    private String alias;
    private boolean selected;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
