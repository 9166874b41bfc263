package com.dranemex.module.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.VipEndpoints;
import testsupport.ARouterReset;

/** Fresh ARouter, the pay server with no VIP and no test payment, and a way to wait for it. */
public abstract class VipTestBase {
    protected Application app;
    protected BackendServer server;

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts the activity (create to resume); it is destroyed after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    @After
    public void destroyLaunched() {
        for (ActivityController<?> c : launched) {
            c.pause().stop().destroy();
        }
    }

    @Before
    public void setUpVip() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
        VipEndpoints.resetForTest();
        PayTask.setNextResultStatusForTest(null);
        ARouterReset.reset();
        ARouter.init(app);
    }

    /** The text of the last toast shown (ToastUtils puts it in the toast's own view). */
    protected static String lastToast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view == null ? null : textIn(view);
    }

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

    /** Runs the main looper (and its clock) until the condition holds or ten seconds pass. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
