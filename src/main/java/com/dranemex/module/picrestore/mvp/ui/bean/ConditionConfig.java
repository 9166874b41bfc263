/*
 * Holds one int setting that starts at 1; the setter stores any value without checking it.
 */
package com.dranemex.module.picrestore.mvp.ui.bean;

/** The filters of the scan grid; hdMode 1 shows all, 2 HD only. */
public class ConditionConfig {
    private int hdMode = 1;

    public int getHdMode() {
        return hdMode;
    }

    public void setHdMode(int hdMode) {
        this.hdMode = hdMode;
    }
}
