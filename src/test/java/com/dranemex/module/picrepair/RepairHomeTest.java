/*
 * Launches PicRepairActivity and checks its home tile list: six tiles, the first tile's title
 * text, and that tapping that tile starts the introduction activity with the old-photo source key.
 * The second test recreates the activity and counts PicRepairFragment instances to catch a
 * duplicated page after restore.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.module.picrepair.mvp.ui.PicRepairActivity;
import com.dranemex.module.picrepair.mvp.ui.PicRepairIntroductionActivity;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import testsupport.Wait;

/** The repair home page: its six function tiles; a repair tile opens the intro of its function. */
@RunWith(RobolectricTestRunner.class)
public class RepairHomeTest extends RepairTestBase {

    @Test
    public void homeShowsSixTilesAndOldPhotoOpensItsIntro() throws Exception {
        ActivityController<PicRepairActivity> c = Robolectric.buildActivity(PicRepairActivity.class).setup();
        RecyclerView tiles = c.get().findViewById(R.id.pic_repair_main_recyclerview);
        Wait.until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 6);
        assertEquals(6, tiles.getAdapter().getItemCount());
        // Measuring and laying out by hand gives the list a size of 1080 by 2000, so it attaches
        // rows and getChildAt(0) returns a real tile.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 2000);
        TextView first = tiles.getChildAt(0).findViewById(R.id.clean_main_rcv_title_tv);
        assertEquals("老照片修复", first.getText().toString());

        tiles.getChildAt(0).performClick();
        // The intro is identified by the class name of the captured intent's component, and its
        // extra carries the tile's source key.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PicRepairIntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_pic_old_repair", next.getStringExtra("PICKET_INTERCEPT_FROM_FUNC"));
    }

    @Test
    public void recreatedHomeKeepsASingleRepairPage() {
        ActivityController<PicRepairActivity> c = Robolectric.buildActivity(PicRepairActivity.class).setup();
        // rotation: the page is restored from saved state
        c.recreate();
        // Counting by type catches the case where the activity adds its page again on top of the
        // one restored from saved state, which would give two.
        int pages = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PicRepairFragment) {
                pages++;
            }
        }
        assertEquals(1, pages);
        // Drives the recreated activity through teardown so it does not stay alive after the test.
        c.pause().stop().destroy();
    }
}
