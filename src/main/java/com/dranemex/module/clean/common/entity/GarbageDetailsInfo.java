/*
 * Wraps a list of OnelevelGarbageInfo entries that starts empty; the setter replaces the list
 * reference.
 */
package com.dranemex.module.clean.common.entity;

import java.util.ArrayList;
import java.util.List;

public class GarbageDetailsInfo {
    public List<OnelevelGarbageInfo> garbageInfo = new ArrayList<>();


    public List<OnelevelGarbageInfo> getGarbageInfo() {
        return garbageInfo;
    }

    public void setGarbageInfo(List<OnelevelGarbageInfo> garbageInfo) {
        this.garbageInfo = garbageInfo;
    }
}
