/*
 * Supplies the shared fixture for the VIP tests: the application, the test pay server, activity
 * launching with cleanup, and reading the latest toast. The @Before method fills app and server
 * for each test. launch records every controller it builds, and the @After method tears all of
 * them down, so a test never closes its own launched pages. lastToast covers both plain toasts and
 * toasts that carry a custom view.
 */
package com.dranemex.module.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The pay server (no VIP, no test payment at a test's start), the activities a test starts, its toasts. */
public abstract class VipTestBase {
    protected Application app;
    protected BackendServer server;

    /**
     * JUnit makes a new instance for each test, so this list starts empty and holds only that
     * test's activities.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts the activity (create to resume); it is destroyed after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views exist
        // and it takes clicks before this method returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    @After
    public void destroyLaunched() {
        for (ActivityController<?> c : launched) {
            // Each activity is taken through pause and stop before destroy, so its teardown
            // callbacks run in the order the system would use.
            c.pause().stop().destroy();
        }
    }

    @Before
    public void setUpVip() {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
    }

    /** The text of the last toast shown (ToastUtils puts it in the toast's own view). */
    protected static String lastToast() {
        // Robolectric records the text only for toasts made from text. A toast with a custom view
        // returns null here and falls through to the search of its view.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view == null ? null : textIn(view);
    }

    /**
     * The view tree is searched depth-first, and the first TextView found wins. A tree with no
     * TextView gives null.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
