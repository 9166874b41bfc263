/*
 * Builds home page 0 through the frame's page cache for two application ids and checks which
 * fragment class each gets. In the first build, a tile opens the scan page with its scan mode and
 * page mode. In the second, the grid holds four items and the delete item opens the delete scan.
 * home selects the build and resets the cache before reading page 0, and scanPage picks the newest
 * scan-page start.
 */
package com.dranemex.module.picrestore.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter;
import com.dranemex.module.picrestore.home.picmainpage.PicMonkeyMainFragment;
import com.dranemex.module.picrestore.home.picmainpage.PicNewMainFragment;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import testsupport.Builds;
import testsupport.Wait;

/** Home page 0 of the picmonkey and picmaster builds, as the frame's page cache makes it. */
@RunWith(RobolectricTestRunner.class)
public class PicHomeBuildsTest {

    @After
    public void tearDown() {
        // Restores frame scheduling after each test, whether or not the test paused it.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Creates the host before switching builds, selects the application id, clears the cache so
     * page 0 is made fresh for that build, and commits the fragment at once.
     */
    private static Fragment home(String applicationId) throws Exception {
        // the host first: its theme is looked up under the installed package's name
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Builds.runAs(applicationId);
        HomeFragmentCache.resetCache();
        Fragment fragment = HomeFragmentCache.getFragment(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * started returns oldest first, so the last match kept is the newest scan-page start.
     */
    private static Intent scanPage(Application app) {
        Intent scan = null;
        for (Intent next : RestoreTestSupport.started(app)) {
            if (PicRestoreRefactorActivity.class.getName().equals(next.getComponent().getClassName())) scan = next;
        }
        return scan;
    }

    @Test
    public void picmonkeyHomeQqTileOpensTheQqScan() throws Exception {
        Application app = RestoreTestSupport.start(true);
        // Stores a calculator verify code, so the password tile shows its protection-on text.
        CalVerifyUtil.setVerifyCode("2580");
        Fragment fragment = home("com.dranemex.picmonkey");
        assertTrue(fragment instanceof PicMonkeyMainFragment);
        // the calculator's stored code, as the password tile reads it
        assertEquals("已开启密码保护", ((TextView) fragment.getView().findViewById(R.id.pic_new_main_rcv_content_info_tv8)).getText().toString());
        View tile = fragment.getView().findViewById(R.id.pic_new_main_bottom_relativeLayout4);
        assertEquals("QQ照片", ((TextView) tile.findViewById(R.id.pic_new_main_rcv_content_tv4)).getText().toString());
        tile.performClick();
        // Gives the click's follow-up work up to 20000 ms to settle before the started intents are
        // read.
        Wait.idle(20000);

        Intent scan = scanPage(app);
        assertNotNull("the scan page opened", scan);
        // Scan mode 3 with page mode 1 is what this tile must send; 0 would mean the extra was
        // missing.
        assertEquals(3, scan.getIntExtra("pic_scan_mode", 0));
        assertEquals(1, scan.getIntExtra("pic_restore_page_mode", 0));
    }

    @Test
    public void picmasterHomeGridDeleteOpensTheDeleteScan() throws Exception {
        Application app = RestoreTestSupport.start(true);
        // the strip above the grid loops a Lottie animation over endless items: frames on demand only
        ShadowChoreographer.setPaused(true);
        Fragment fragment = home("com.dranemex.picmaster");
        assertTrue(fragment instanceof PicNewMainFragment);
        // With frames paused, idling the main looper 50 ms lets the posted layout and binding run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The grid is found by its adapter type, not by id.
        RecyclerView grid = find((ViewGroup) fragment.getView());
        assertNotNull(grid);
        // no switches stored (change icon counts as on): safe box, delete, change icon, calculator disguise
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 1 holds the delete item; its view holder exists only after the layout that the
        // idle above allowed.
        View delete = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("彻底删除", ((TextView) delete.findViewById(R.id.pic_main_rcv_title_tv)).getText().toString());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        Intent scan = scanPage(app);
        assertNotNull("the delete scan opened", scan);
        assertEquals(1, scan.getIntExtra("pic_scan_mode", 0));
        // The delete item sends scan mode 1 and page mode 2.
        assertEquals(2, scan.getIntExtra("pic_restore_page_mode", 0));
    }

    /**
     * Depth-first search returning the first RecyclerView whose adapter is a PicMainAdapter, or
     * null if there is none.
     */
    private static RecyclerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() instanceof PicMainAdapter) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
