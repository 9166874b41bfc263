package com.dranemex.module.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.VipEndpoints;
import testsupport.ARouterReset;

/** Fresh ARouter, the pay server with no VIP and no test payment, and a way to wait for it. */
public abstract class VipTestBase {
    protected Application app;
    protected BackendServer server;

    @Before
    public void setUpVip() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
        VipEndpoints.resetForTest();
        PayTask.setNextResultStatusForTest(null);
        ARouterReset.reset();
        ARouter.init(app);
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
