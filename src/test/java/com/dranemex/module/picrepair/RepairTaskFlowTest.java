/*
 * Runs repair flows end to end against the test backend from RepairTestBase. The first test
 * uploads through UploadStatusActivity, reads the kept upload data from prefs, creates a task
 * through the ARouter provider, and then follows it through the processing list, the completed
 * list, the result screen and the gallery save. The second test creates eleven tasks, loads the
 * first page of ten, points the backend URL at a port that does not answer so the next load-more
 * fails, restores the URL, and checks that the next load-more brings in the eleventh task.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.bean.RepairTaskData;
import com.dranemex.module.picrepair.database.ImageEntry;
import com.dranemex.module.picrepair.mvvm.adapter.PicProcessDetailAdapter;
import com.dranemex.module.picrepair.mvvm.adapter.PicResultDetailAdapter;
import com.dranemex.module.picrepair.mvvm.model.PicProcessViewModel;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.PicProcessDetailFragment;
import com.dranemex.module.picrepair.mvvm.ui.PicResultDetailFragment;
import com.dranemex.module.picrepair.mvvm.ui.ShowPicResultActivity;
import com.dranemex.module.picrepair.mvvm.ui.UploadStatusActivity;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.RepairEndpoints;
import testsupport.Wait;

/** An uploaded photo becomes a task through the provider; the task list shows it, it finishes, its
 * images are downloaded, and the result shows and saves to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class RepairTaskFlowTest extends RepairTestBase {

    /**
     * Adds the fragment synchronously, then waits until its view, its albumRecyclerView and at
     * least one adapter item exist, so callers can read item 0 at once.
     */
    private RecyclerView list(FragmentActivity host, Fragment f) throws Exception {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Wait.until(() -> f.getView() != null && f.getView().findViewById(R.id.albumRecyclerView) != null
                && ((RecyclerView) f.getView().findViewById(R.id.albumRecyclerView)).getAdapter().getItemCount() > 0);
        return f.getView().findViewById(R.id.albumRecyclerView);
    }

    @Test
    public void taskIsQueuedThenFinishesDownloadsShowsAndSaves() throws Exception {
        // The upload runs asynchronously; its only outcome the test can observe is the prefs entry
        // waited on below.
        Robolectric.buildActivity(UploadStatusActivity.class, new Intent(app, UploadStatusActivity.class)
                .putExtra("ImageItem_path", RepairUploadTest.photo(app))
                .putExtra("accelerate_repair_func_from", "from_pic_old_repair")).setup();
        Wait.until(() -> PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class) != null);
        // The entry is read again after the wait because getObject yields a fresh object on each
        // call.
        UnPaidUploadTaskData kept = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);

        PicRepairCreateTaskService provider = (PicRepairCreateTaskService) ARouter.getInstance()
                .build("/pricepair/service/PicRepairCreateTaskService").navigation();
        // The AtomicReference carries the callback's Boolean across threads; it stays null until
        // the callback runs, which is what the wait checks.
        AtomicReference<Boolean> created = new AtomicReference<>();
        provider.createRepairTask(kept.getRepairType(), kept.getPhotoUrl(), created::set);
        Wait.until(() -> created.get() != null);
        assertTrue(created.get());
        // Exactly one create request is recorded by the backend, so the single task shown below is
        // the one just made.
        assertEquals(1, recorded("repair.tasks").size());

        FragmentActivity host = launch(FragmentActivity.class, null); // destroyed after the test: its list page leaves the event bus
        RecyclerView queue = list(host, PicProcessDetailFragment.newInstance(FeatureType.PROCESSING));
        RepairTaskData task = ((PicProcessDetailAdapter) queue.getAdapter()).getData().get(0);
        assertEquals("queuing", task.getTaskStatus());
        assertEquals(kept.getPhotoUrl(), task.getPhotoUrl());

        // The backend clock is pushed four minutes ahead so that the completed list built next
        // holds the task.
        RepairEndpoints.advanceClockForTest(4 * 60_000L);
        PicResultDetailFragment results = PicResultDetailFragment.newInstance(FeatureType.COMPLETED);
        RecyclerView done = list(host, results);
        ImageEntry entry = ((PicResultDetailAdapter) done.getAdapter()).getData().get(0);
        assertEquals(task.getId(), entry.getRepairTaskId());
        // The click is driven directly, and the intent it starts is recorded on the application,
        // which is why it is read from shadowOf(app).
        results.onItemClick(entry);
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPicResultActivity.class.getName(), show.getComponent().getClassName());
        File result = new File(show.getStringExtra("KEY_IMAGE_ENTRY_ENHANCED"));
        // A non-empty file at the enhanced path shows the result image was really downloaded.
        assertTrue(result.length() > 0);

        ShowPicResultActivity shown = Robolectric.buildActivity(ShowPicResultActivity.class, show).setup().get();
        // Pressing public_tootbar_right saves the result; the toast marks the end of the save,
        // after which the first MediaStore insert is checked.
        shown.findViewById(R.id.public_tootbar_right).performClick();
        Wait.until(() -> ShadowToast.shownToastCount() > 0);
        ContentValues saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(result.getName(), saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    /** A next page that fails on a network error is asked for again on the next load-more, so its task shows. */
    @Test
    public void failedNextPageLoadsOnTheNextLoadMore() throws Exception {
        UnPaidUploadTaskData kept = freeUpload("from_pic_old_repair");
        PicRepairCreateTaskService provider = (PicRepairCreateTaskService) ARouter.getInstance()
                .build("/pricepair/service/PicRepairCreateTaskService").navigation();
        for (int i = 0; i < 11; i++) {  // one more than a page of 10
            AtomicReference<Boolean> created = new AtomicReference<>();
            provider.createRepairTask(kept.getRepairType(), kept.getPhotoUrl(), created::set);
            Wait.until(() -> created.get() != null);
            assertTrue(created.get());
        }
        FragmentActivity host = launch(FragmentActivity.class, null);
        PicProcessDetailFragment f = PicProcessDetailFragment.newInstance(FeatureType.PROCESSING);
        RecyclerView queue = list(host, f);
        PicProcessDetailAdapter adapter = (PicProcessDetailAdapter) queue.getAdapter();
        assertTrue(Wait.until(() -> adapter.getItemCount() == 10));
        // ViewModelProvider scoped to the fragment returns the same instance the fragment uses, so
        // its load status follows the fragment's requests.
        PicProcessViewModel model = new ViewModelProvider(f).get(PicProcessViewModel.class);
        SmartRefreshLayout footer = f.getView().findViewById(R.id.smartRefreshLayout);

        String backendUrl = server.url();
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1");  // the host does not answer
        // The finally block restores the real URL even if the failed load times out, so the retry
        // and later tests reach the server.
        try {
            assertTrue(footer.autoLoadMore());
            assertTrue(Wait.until(() -> model.getLoadStatusLiveData().getValue() == PicProcessViewModel.LoadStatus.ERROR));
        } finally {
            System.setProperty(BackendServer.BASE_URL_PROPERTY, backendUrl);
        }
        // The assert that follows needs autoLoadMore to return true, so the footer is first
        // allowed to settle back to None after the error.
        assertTrue(Wait.until(() -> footer.getState() == RefreshState.None));
        assertTrue(footer.autoLoadMore());
        assertTrue(Wait.until(() -> adapter.getItemCount() == 11));
        // If the failed request had moved the page counter on, the retry would ask for page 3,
        // find nothing and leave the count at 10.
        assertEquals(1, adapter.getData().get(10).getId());  // the oldest task, page 2's only one
    }
}
