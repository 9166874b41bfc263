/*
 * A single process-wide map from key to MutableLiveData. Any key gets its channel on first use,
 * and nothing here removes it. channel is synchronized, so two threads asking for a new key at
 * once receive the same object.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** Keyed LiveData channels: a post sets the channel's value for whoever observes it. */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    private synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> data = channels.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            channels.put(key, data);
        }
        return data;
    }

    /** Sets the value from any thread (delivered on the main thread). */
    public void post(String key, Object value) {
        channel(key).postValue(value);
    }
}
