/*
 * Mutable holder for one refactor entry: source image path, result path, type and title, each with
 * a getter and setter.
 */
package com.dranemex.module.picrestore.mvp.model.bean;

public class PicRestoreRefactorItem {
    /**
     * Paths and title start as null until set.
     */
    private String imagePath;
    private String resultPath;
    /**
     * An int with no constants defined here; it defaults to 0.
     */
    private int    type;
    private String title;

    public String getImagePath() {
        return imagePath;
    }

    public String getResultPath() {
        return resultPath;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
