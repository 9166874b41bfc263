/*
 * Headless fragment that relays its lifecycle to one AdLifecycle listener. Each relayed callback
 * (start, resume, pause, stop, destroy) runs super first, then forwards only if a listener is set.
 * onCreate is not forwarded.
 */
package com.seldeno.adlibrary.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seldeno.adlibrary.view.AdLifecycle;

/**
 * fragment的生命周期监听器，将自身的生命周期转发给设置的监听者
 */
public class LifeListenerFragment extends Fragment {

    /**
     * Only one listener is held; setting another replaces the first.
     */
    private AdLifecycle lifecycleListener;

    public LifeListenerFragment() {

    }

    /**
     * May be called at any time; callbacks that fire while this is null are simply dropped.
     */
    public void setLifecycleListener(AdLifecycle lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }


    /**
     * Only calls through to super; the listener is not told about creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super.onDestroy, so the listener sees destruction once the fragment's
        // own teardown has run.
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }
}
