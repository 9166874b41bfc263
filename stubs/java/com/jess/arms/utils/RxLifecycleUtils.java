/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.utils;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.jess.arms.mvp.IView;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream when the view (an activity or fragment) is destroyed. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        // A view that is not a LifecycleOwner gets its stream back unbound here, where MVPArms
        // throws IllegalArgumentException for a view that isn't Lifecycleable.
        if (!(view instanceof LifecycleOwner)) return upstream -> upstream;
        PublishSubject<Object> destroyed = PublishSubject.create();
        // a lifecycle takes observers on the main thread only
        Runnable observe = () -> ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(event);
        });
        if (Looper.myLooper() == Looper.getMainLooper()) observe.run();
        else new Handler(Looper.getMainLooper()).post(observe);
        return upstream -> upstream.takeUntil(destroyed);
    }
}
