package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's advertising id (OAID). No OAID provider is part of this build, so the id is
 * unavailable: asking for it reports an empty id to the callbacks.
 */
public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();
    private final List<AppIdsUpdater> callbacks = new ArrayList<>();
    private String oaid = "";

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public synchronized OaidHelper addCallback(AppIdsUpdater callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return this;
    }

    /** Asks for the id and reports it to every callback added so far. */
    public void getDeviceIds(Context context) {
        List<AppIdsUpdater> toCall;
        synchronized (this) {
            toCall = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (AppIdsUpdater callback : toCall) {
            callback.OnIdsAvalid(oaid);
        }
    }

    public String getOaid() {
        return oaid;
    }
}
