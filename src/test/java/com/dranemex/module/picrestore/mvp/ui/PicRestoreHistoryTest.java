/*
 * Checks under Robolectric that the restore history screen lists the photos placed under
 * DCIM/Camera, shows its empty view when there are none, and that the viewer opened from a list
 * row shows its saved guide after a save and hides it again. Each test calls
 * RestoreTestSupport.start and places its photos before it builds and sets up the activity, then
 * waits for the list before asserting.
 */
package com.dranemex.module.picrestore.mvp.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** The restore history lists what is in DCIM/Camera. */
@RunWith(RobolectricTestRunner.class)
public class PicRestoreHistoryTest {

    @Test
    public void listsTheRestoredPhotos() throws Exception {
        RestoreTestSupport.start(true);
        RestoreTestSupport.photo("DCIM/Camera/restored1.jpg");
        RestoreTestSupport.photo("DCIM/Camera/restored2.jpg");
        PicRestoreHistoryActivity activity = Robolectric.buildActivity(PicRestoreHistoryActivity.class).setup().get();
        // The adapter may fill after setup returns, so the test waits for both rows before
        // asserting.
        Wait.until(() -> activity.adapter.getData().size() == 2);
        // Repeats the wait's condition so that the test fails here if the wait ran out with
        // another count.
        assertEquals(2, activity.adapter.getData().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void theFirstSaveFromTheViewerShowsTheSavedGuide() throws Exception {
        RestoreTestSupport.start(true);
        RestoreTestSupport.photo("DCIM/Camera/restored1.jpg");
        PicRestoreHistoryActivity activity = Robolectric.buildActivity(PicRestoreHistoryActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_list);
        // Clicking needs a laid-out row view, so the test waits until the RecyclerView holds one
        // child, not just until the adapter has data.
        Wait.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The row click opens the viewer as a dialog; getLatestDialog gives the newest dialog
        // shown.
        android.app.Dialog viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        viewer.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.rl_root).getVisibility());
        // Touching cl_confirm_save_success is what closes the guide, so rl_root goes from VISIBLE
        // to GONE.
        viewer.findViewById(R.id.cl_confirm_save_success).performClick();
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_root).getVisibility());
    }

    @Test
    public void nothingRestoredYetShowsTheEmptyState() throws Exception {
        RestoreTestSupport.start(true);
        PicRestoreHistoryActivity activity = Robolectric.buildActivity(PicRestoreHistoryActivity.class).setup().get();
        // With no photos there is no count to wait for, so the test lets the app run idle for the
        // given time and then checks that the list stayed empty.
        Wait.idle(20000);
        assertEquals(0, activity.adapter.getData().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty_detial).getVisibility());
    }
}
