/*
 * Holds a total garbage size and a list of scanned item strings. The list starts empty rather than
 * null, but setScanItems replaces it with whatever list it is given.
 */
package com.dranemex.module.clean.common.entity;

import java.util.ArrayList;

public class CleanGarbageSizeInfo {

    public long getGarbageSize() {
        return garbageSize;
    }

    private long garbageSize;
    private ArrayList<String> scanItems = new ArrayList<String>();

    public ArrayList<String> getScanItems() {
        return scanItems;
    }


    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public void setScanItems(ArrayList<String> scanItems) {
        this.scanItems = scanItems;
    }

    @Override
    public String toString() {
        return "CleanGarbageSizeInfo{" +
                "garbageSize=" + garbageSize +
                ", scanItems=" + scanItems +
                '}';
    }
}
