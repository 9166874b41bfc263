package com.dranemex.module.picrepair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContextWrapper;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.UploadStatusActivity;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralSwitchBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.RepairEndpoints;
import backend.VipEndpoints;
import testsupport.ARouterReset;

/** Fresh ARouter, repair and pay servers, and a way to wait for the app's background work. */
public abstract class RepairTestBase {
    protected Application app;
    protected BackendServer server;
    private final java.util.Map<String, Integer> seen = new java.util.HashMap<>();
    private final List<ActivityController<?>> launched = new ArrayList<>();
    private Object loadedApk;
    private String packageName;

    @Before
    public void setUpRepair() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
        RepairEndpoints.resetForTest();
        for (String topic : new String[]{"repair.uploads", "repair.tasks", "vip.orders"}) {
            seen.put(topic, server.recorded(topic).size());
        }
        VipEndpoints.resetForTest();
        com.alipay.sdk.app.PayTask.setNextResultStatusForTest(null);
        ARouterReset.reset();
        ARouter.init(app);
        // the last click time is static: a click in an earlier test must not make this test's first one "fast"
        ReflectionHelpers.setStaticField(AppUtils.class, "CLEAN_DELAY_CLICK_FAST", 0L);
        // as Android does for the manifest's provider, which hands OkDownload its context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // free space for OkDownload's check (Robolectric reports none)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
    }

    /** Starts the activity (create to resume); it is destroyed after the test, so it leaves the event bus. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    @After
    public void restoreBuild() {
        for (ActivityController<?> c : launched) {
            c.pause().stop().destroy();
        }
        HomeFragmentCache.resetCache();
        if (loadedApk != null) ReflectionHelpers.setField(loadedApk, "mPackageName", packageName);
    }

    /** What the server recorded under the topic since this test began (the server lives for all tests). */
    protected java.util.List<String> recorded(String topic) {
        java.util.List<String> all = server.recorded(topic);
        return all.subList(Math.min(all.size(), seen.getOrDefault(topic, 0)), all.size());
    }

    /** Runs as another build: AppUtils reads the application id from the application's LoadedApk. */
    protected void runAs(String applicationId) {
        Object base = ((ContextWrapper) app).getBaseContext();
        loadedApk = ReflectionHelpers.getField(base, "mPackageInfo");
        packageName = ReflectionHelpers.getField(loadedApk, "mPackageName");
        ReflectionHelpers.setField(loadedApk, "mPackageName", applicationId);
    }

    /** Stores one switch as the switch service reads it (the backend's switch list). */
    protected static void storeSwitch(String code, String status, String attach) {
        GeneralSwitchBean.GeneralSwitchBeanInfo info = new GeneralSwitchBean.GeneralSwitchBeanInfo();
        info.setCode(code);
        info.setStatus(status);
        info.setAttach(attach);
        GeneralSwitchBean bean = new GeneralSwitchBean();
        bean.setData(Collections.singletonList(info));
        PrefsUtil.getInstance().putObject("key_switch_info", bean);
    }

    /** The free path: a picked photo uploaded without a task, kept as the unpaid upload. */
    protected UnPaidUploadTaskData freeUpload(String func) throws Exception {
        launch(UploadStatusActivity.class, new Intent(app, UploadStatusActivity.class)
                .putExtra("ImageItem_path", RepairUploadTest.photo(app))
                .putExtra("accelerate_repair_func_from", func));
        await(() -> PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class) != null);
        return PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
    }

    /** Forgets the activities started so far, so the next one read is the one a click starts. */
    protected void clearStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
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
