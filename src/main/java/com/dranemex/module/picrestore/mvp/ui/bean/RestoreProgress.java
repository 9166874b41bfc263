/*
 * Holds the current restore stage, which starts at 1 until setStage replaces it.
 */
package com.dranemex.module.picrestore.mvp.ui.bean;

public class RestoreProgress {
    private int minStage = 0;
    private int maxStage = 0;
    private int stage = 1;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
