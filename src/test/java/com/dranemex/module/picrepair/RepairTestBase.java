package com.dranemex.module.picrepair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.RepairEndpoints;
import testsupport.ARouterReset;

/** Fresh ARouter and repair server, and a way to wait for the app's background work. */
public abstract class RepairTestBase {
    protected Application app;
    protected BackendServer server;

    @Before
    public void setUpRepair() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
        RepairEndpoints.resetForTest();
        ARouterReset.reset();
        ARouter.init(app);
        // as Android does for the manifest's provider, which hands OkDownload its context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // free space for OkDownload's check (Robolectric reports none)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
