package com.garmedex.armscomponent.commonsdk.xrouter.bean;

import java.io.Serializable;

/** What a screen opened for a result hands back (extra "selectInfo"): whether it succeeded. */
public class SelectInfo implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "SelectInfo{success=" + success + "}";
    }
}
