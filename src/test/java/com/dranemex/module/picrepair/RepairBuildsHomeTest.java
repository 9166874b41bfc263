/*
 * Switches the running build by application id, asks HomeFragmentCache for page 0 and hosts it,
 * then checks which fragment each build gets. The repair case first records a free upload through
 * the base class so the unpaid banner has data, then captures the activity that the banner tap
 * starts.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.widget.TradeCountDownView;
import com.dranemex.module.picrepair.mvp.ui.fragment.HealthyMainFragment;
import com.dranemex.module.picrepair.mvp.ui.fragment.PicRepairFragment;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipActivity;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import testsupport.Builds;
import testsupport.Wait;

/** Page 0 of the builds whose home is here: the repair page (with the unpaid-upload banner) and the healthy page. */
@RunWith(RobolectricTestRunner.class)
public class RepairBuildsHomeTest extends RepairTestBase {

    /**
     * Order matters: runAs must come before resetCache and getFragment, or the cache can hand back
     * a page 0 built for an earlier build. The page returns right after commitNow, so its view
     * exists but its asynchronous loading may still be running.
     */
    private Fragment page0(String applicationId) {
        Builds.runAs(applicationId);
        HomeFragmentCache.resetCache();
        Fragment page = HomeFragmentCache.getFragment(0);
        FragmentActivity host = launch(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void repairBuildOpensOnTheRepairPageWithTheUnpaidUploadBannerCountingDown() throws Exception {
        // Must run before page0 so the upload already exists when the page loads its banner.
        freeUpload("from_pic_one_key_repair");
        Fragment page = page0("com.lemon.photomaster");
        assertTrue(page instanceof PicRepairFragment);
        View root = page.requireView();
        RecyclerView tiles = root.findViewById(R.id.pic_repair_main_recyclerview);
        // The wait polls until the adapter is set and holds six tiles, and the assertion after it
        // reports the actual count if the wait timed out.
        Wait.until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 6);
        assertEquals(6, tiles.getAdapter().getItemCount());
        View banner = root.findViewById(R.id.voucher_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(((TradeCountDownView) root.findViewById(R.id.trade_countdown_view)).isCountDowning());

        // Drops earlier started intents, so the next started activity read below is the one from
        // the banner tap.
        clearStarted();
        banner.performClick();
        Intent paywall = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsumableVipActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("FUNCTION_HD_HOME_UNPAID", paywall.getStringExtra("pageFunction"));
        assertEquals("hdRestoration", paywall.getStringExtra("functionName"));
    }

    @Test
    public void healthyBuildOpensOnTheHealthyPage() {
        Fragment page = page0("com.mgf.healthy");
        assertTrue(page instanceof HealthyMainFragment);
        assertNotNull(page.requireView().findViewById(R.id.healthy_main_recyclerview));
        // The private field is read by reflection, and a non-null value shows the page was given
        // its presenter while being attached.
        assertNotNull(ReflectionHelpers.getField(page, "mPresenter"));
    }
}
