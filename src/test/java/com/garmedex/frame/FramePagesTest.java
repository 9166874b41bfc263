/*
 * Tests the home's install-promotion and photo-clearer pages, the paywall-success screen, and that
 * each build returns a fragment for every home tab. Pages are hosted in a bare AppCompatActivity
 * through host(), and clicks are followed by Screens.nextStarted() to read the intent that was
 * launched. HomeFragmentCache's enable flags and cached fragments are static, so each test sets
 * the flags it needs before asking for pages.
 */
package com.garmedex.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.PhotoClearerVipSuccessActivity;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;
import com.garmedex.frame.app.mvp.ui.fragment.AppInstallFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;
import testsupport.Builds;
import testsupport.Switches;
import testsupport.Wait;

/** The home's other pages (app install, photo clearer) and the page of each build. */
@RunWith(RobolectricTestRunner.class)
public class FramePagesTest {

    @After
    public void tearDown() {
        // The first test pauses the choreographer, which is static in Robolectric; resuming it
        // here keeps later tests from running with frames frozen.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * setup() takes the activity to resumed, the theme is set before the fragment inflates, and
     * commitNow() attaches it at once so getView() is usable on return.
     */
    private static ActivityController<AppCompatActivity> host(Fragment page) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().setTheme(R.style.AppTheme);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return c;
    }

    @Test
    public void appInstallTabPromotesTheAppNotInstalledAndOpensItsMarket() {
        // The switch lists two package names joined by "&"; the expected market link names the
        // second one, in keeping with the test's name that the promoted app is one not installed.
        Switches.store("open-tab-item-selfAd", "1", "{\"selfAdPkgName\":\"com.dorlavia.pictomato&com.mgmoblie.clean\"}");
        HomeFragmentCache.setAppInstallEnabled(true);   // as FrameHomeActivity.refreshTabs sets it
        ShadowChoreographer.setPaused(true);   // the page replays its animation and pulses its button
        // With app install enabled, index 1 holds the AppInstallFragment.
        Fragment page = HomeFragmentCache.getFragment(1);
        assertTrue(page instanceof AppInstallFragment);
        ActivityController<AppCompatActivity> c = host(page);
        Wait.idle(1000);   // the promoted app's animation loads
        TextView button = page.getView().findViewById(R.id.jump_button);
        assertEquals("立即清理", button.getText().toString());
        button.performClick();
        Intent market = Screens.nextStarted();
        // The market URI carries the promoted package name as its id parameter.
        assertEquals("market://details?id=com.mgmoblie.clean", market.getDataString());
        c.pause().stop().destroy();
    }

    @Test
    public void photoClearerSendsAUserWithoutRepairsToThePaywall() {
        Fragment page = (Fragment) ARouter.getInstance().build("/frame/PhotoClearerFragment").navigation();
        ActivityController<AppCompatActivity> c = host(page);
        // No paid repairs are stored, so tapping the old-photo row goes to the repair paywall with
        // the source tag in "toType".
        page.getView().findViewById(R.id.photo_old_repair_root).performClick();
        Intent next = Screens.nextStarted();
        assertEquals("com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairActivity", next.getComponent().getClassName());
        assertEquals("vip_pop_comefraom_hd_repair", next.getStringExtra("toType"));
        c.pause().stop().destroy();
    }

    @Test
    public void photoClearerLoadsTheSpeedRepairPackagesTheRepairPagesReadLater() {
        // The backend is obtained before the page is hosted, and the page's package request is
        // then awaited through the stored preference.
        BackendServer.get();
        ActivityController<AppCompatActivity> c = host((Fragment) ARouter.getInstance().build("/frame/PhotoClearerFragment").navigation());
        assertTrue(Wait.until(() -> PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class) != null));
        // The stored list's first entry has id "repair_speed", the value the repair pages read
        // back from the same key later.
        assertEquals("repair_speed", PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class).getData().get(0).getId());
        c.pause().stop().destroy();
    }

    @Test
    public void vipSuccessConfirmOpensCustomerService() {
        Activity done = Robolectric.buildActivity(PhotoClearerVipSuccessActivity.class).setup().get();
        done.findViewById(R.id.fram_tv_confirm).performClick();
        Intent next = Screens.nextStarted();
        assertEquals("com.dranemex.module.vip.mvp.ui.activity.EasypayWxCustomServiceActivity", next.getComponent().getClassName());
        // Confirm opens the customer-service screen with type 2 as an int extra; the close icon
        // only finishes the screen.
        assertEquals(2, next.getIntExtra("type", 0));
        done.findViewById(R.id.frame_vip_success_top_close_imageView).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void everyBuildOfThisTreeHasItsHomePages() {
        String[] builds = {"com.dorlavia.pictomato", "com.mgmoblie.clean", "com.mgmobile.phonemater",
                "com.dranemex.constellation", "com.lemon.photomaster", "com.dranemex.picmonkey",
                "com.dranemex.picmaster", "com.mgf.healthy"};
        for (String build : builds) {
            Builds.runAs(build);
            // Each build is checked twice: false gives the two base tabs, true adds the install
            // and repair tabs, so indexes 0 to 1 and then 0 to 3 must all give a fragment.
            for (boolean extraTabs : new boolean[] {false, true}) {   // the app-install and repair tabs
                HomeFragmentCache.setAppInstallEnabled(extraTabs);
                HomeFragmentCache.setPicRepairEnabled(extraTabs);
                // Clearing the cache makes getFragment build pages under the current build and
                // flags instead of returning ones cached for the previous pass.
                HomeFragmentCache.resetCache();
                for (int page = 0; page < (extraTabs ? 4 : 2); page++) {
                    assertNotNull(build + " page " + page, HomeFragmentCache.getFragment(page));
                }
            }
        }
    }
}
