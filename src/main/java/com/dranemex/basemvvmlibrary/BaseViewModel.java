/*
 * Holds two single-use events that the screen's registered observers turn into startActivity and
 * finish calls, and receives the owner's lifecycle events because the screen adds it as an
 * observer, forwarding four of them to overridable hooks.
 */
package com.dranemex.basemvvmlibrary;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dranemex.basemvvmlibrary.bus.SingleLiveEvent;

/**
 * View model of a {@link BaseActivity} / {@link BaseFragment} screen: it follows the screen's
 * lifecycle (onCreate, onResume, onPause, onDestroy) and asks the screen to start an activity or
 * to finish through events the screen observes.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    /** Intents the screen starts. */
    final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
    /** The screen finishes (its activity) when this fires. */
    final SingleLiveEvent<Boolean> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // Built on the application context, which the view model can hold for longer than any one
        // screen.
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        send(startActivityEvent, intent);
    }

    public void finish() {
        // The Boolean is only a signal; BaseFragment's observer never reads its value.
        send(finishEvent, true);
    }

    /** Set on the main thread (keeps the order of the requests), posted from other threads. */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        // setValue delivers at once, while postValue keeps only the latest value until the main
        // thread runs it, so two requests posted quickly from a worker thread can collapse into
        // one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_START, ON_STOP and ON_ANY fall to default and are ignored.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
