/*
 * Callback set that mirrors host lifecycle events: resume, pause, start, stop and destroy.
 */
package com.seldeno.adlibrary.view;

public interface AdLifecycle {

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

}
