/*
 * Event payload that pairs a string key with an optional Intent. Each construction logs the key,
 * and the key "garbage_back_scan_finish" adds an extra devlog line.
 */
package com.dranemex.module.clean.common.entity;

import android.content.Intent;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class CleanEventBusEntity {
    private String key;
    private Intent intent;

    /**
     * Delegates to the two-argument constructor so the same logging runs; the intent stays null.
     */
    public CleanEventBusEntity(String key) {
        this(key, null);
    }

    public Intent getIntent() {
        return intent;
    }

    public String getKey() {
        return key;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String toString() {
        return "CleanEventBusEntity{" +
                "key='" + key + '\'' +
                ", intent=" + intent +
                '}';
    }

    public CleanEventBusEntity(String key,Intent intent) {
        this.key = key;
        this.intent = intent;
        if ("garbage_back_scan_finish".equals(key)) {
            Logger.exi("devlog", "CleanEventBusEntity---CleanEventBusEntity----20--   = ");
        }
        Logger.exi(Logger.ZYTAG, "CleanEventBusEntity-CleanEventBusEntity-12-- " + key);
    }

    /**
     * Declared void, so this is an ordinary private method, not a constructor.
     */
    private void CleanEventBusEntity(){};
}
