/*
 * Base for the repair tests. Before each test it snapshots how many entries the shared server
 * holds per topic, so recorded returns only what this test added. It also sets up OkDownload's
 * provider and the free space OkDownload checks. Pages started with launch are kept and taken down
 * after the test. freeUpload and clearStarted give tests the unpaid upload and a clean queue of
 * started intents.
 */
package com.dranemex.module.picrepair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.UploadStatusActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import testsupport.Wait;

/** The repair and pay servers, the activities a test starts, and the free upload. */
public abstract class RepairTestBase {
    protected Application app;
    protected BackendServer server;
    /**
     * Per topic, the number of server entries present when this test began; recorded cuts the list
     * from there.
     */
    private final java.util.Map<String, Integer> seen = new java.util.HashMap<>();
    /**
     * Controllers of the pages started by launch, in start order, so that destroyLaunched can tear
     * each one down.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUpRepair() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.get();
        // Only these three topics are snapshotted; any other topic falls back to 0 in recorded and
        // returns everything.
        for (String topic : new String[]{"repair.uploads", "repair.tasks", "vip.orders"}) {
            seen.put(topic, server.recorded(topic).size());
        }
        // as Android does for the manifest's provider, which hands OkDownload its context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // free space for OkDownload's check (Robolectric reports none)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
    }

    /** Starts the activity (create to resume); it is destroyed after the test, so it leaves the event bus. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the page is fully shown
        // when returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    @After
    public void destroyLaunched() {
        for (ActivityController<?> c : launched) {
            // Goes through pause and stop before destroy, in the order Android uses, for every
            // page started in the test.
            c.pause().stop().destroy();
        }
    }

    /** What the server recorded under the topic since this test began (the server lives for all tests). */
    protected java.util.List<String> recorded(String topic) {
        java.util.List<String> all = server.recorded(topic);
        // Math.min covers a list shorter than the snapshot, where subList would otherwise throw;
        // the result is then empty.
        return all.subList(Math.min(all.size(), seen.getOrDefault(topic, 0)), all.size());
    }

    /** The free path: a picked photo uploaded without a task, kept as the unpaid upload. */
    protected UnPaidUploadTaskData freeUpload(String func) throws Exception {
        launch(UploadStatusActivity.class, new Intent(app, UploadStatusActivity.class)
                .putExtra("ImageItem_path", RepairUploadTest.photo(app))
                .putExtra("accelerate_repair_func_from", func));
        // The prefs key is written only once the upload finishes, so polling it is how the test
        // knows the upload has ended.
        Wait.until(() -> PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class) != null);
        return PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
    }

    /** Forgets the activities started so far, so the next one read is the one a click starts. */
    protected void clearStarted() {
        // The loop body is empty on purpose: each call pops one recorded start, and the loop stops
        // at null.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }
}
