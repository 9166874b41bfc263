/*
 * Wraps a remote "ViewCompat" delegate so callers can get fresh view ids, and adds a static check
 * for whether a view is attached. The constructor registers the generateViewId name with addEvent,
 * and generateId later dispatches under that same name. When the dispatch yields no Integer, the
 * platform's View.generateViewId supplies the id. isViewAttached does not use the delegate.
 */
package com.component.graphics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.baidu.mobads.container.util.DeviceUtils;
import com.component.interfaces.RemoteDelegator;

/**
 * delegates ViewCompat calls to the remote implementation.
 */
public class AdConfig extends RemoteDelegator<Object> {
    private static final String VIEW_COMPAT_NAME = "ViewCompat";
    private static final String GENERATE_VIEW_ID_METHOD = "generateViewId";

    public AdConfig(@NonNull AdRequestContext remoteApk) {
        super(VIEW_COMPAT_NAME, remoteApk);
        super.addEvent(GENERATE_VIEW_ID_METHOD);
    }

    @Nullable
    @Override
    protected Object transformInstance(Object instance) {
        // The remote instance is handed back unchanged.
        return instance;
    }

    /**
     * like View.generateViewId(), falls back to a local generator when the remote call gives no id.
     */
    public int generateId() {
        Object ret = dispatch(GENERATE_VIEW_ID_METHOD);
        // A null result, or a non-Integer value such as a Long, falls through to the local
        // generator.
        if (ret != null && ret instanceof Integer) {
            return (int) ret;
        }
        return View.generateViewId();
    }

    /**
     * checks the view is attached
     *
     * @see android.view.View#isAttachedToWindow()
     */
    @SuppressLint("NewApi")
    public static boolean isViewAttached(View view) {
        boolean ret = false;
        // A null view reports false.
        if (view != null) {
            Context ctx = view.getContext();
            int sdk = DeviceUtils.getInstance(ctx).getSdkInt();
            // On API 19 and above the platform attachment flag is used. Older versions count any
            // non-null window token as attached.
            if (sdk >= Build.VERSION_CODES.KITKAT) {
                ret = view.isAttachedToWindow();
            } else if (view.getWindowToken() != null) {
                ret = true;
            }
        }
        return ret;
    }

}
