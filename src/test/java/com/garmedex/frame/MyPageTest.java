/*
 * Drives the My page inside a bare AppCompatActivity, taps its rows and checks the activity intent
 * each tap asks for, which it reads through Screens.nextStarted. Every test first makes sure the
 * shared BackendServer exists, then builds a fresh page with openMyPage, and tearDown always
 * closes that host. Switches stored before openMyPage decide which rows and lists the page builds.
 * Checks that depend on the backend's VIP reply poll with Wait instead of asserting at once.
 */
package com.garmedex.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.FrameAboutActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameLoginActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameLoginDetailActivity;
import com.garmedex.frame.app.mvp.ui.fragment.MyFragment;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.jess.arms.integration.EventBusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.FastClick;
import testsupport.Switches;
import testsupport.Wait;

/** The My page (/frame/MyFragment, the home's last tab) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Kept in a field so tearDown can pause, stop and destroy it; it stays null when a test fails
     * before openMyPage.
     */
    private ActivityController<AppCompatActivity> host;
    private MyFragment my;

    @Before
    public void setUp() throws Exception {
        // Makes sure the shared server exists before the page sends its first request.
        BackendServer.get();
    }

    @After
    public void tearDown() {
        // The null check covers tests that never reached openMyPage.
        if (host != null) host.pause().stop().destroy();
    }

    private void openMyPage() {
        // setup() takes the host through create, start and resume before the fragment is added, so
        // commitNow attaches it to a live activity.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The page's layout is then inflated under the app's theme rather than the activity's
        // default one.
        host.get().setTheme(R.style.AppTheme);
        // ARouter resolves the path to a new fragment; the cast throws ClassCastException if the
        // route gives anything but MyFragment.
        my = (MyFragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
        // commitNow adds the fragment synchronously, so my.getView() is already non-null for the
        // taps that follow.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
    }

    /** Taps a row, a while after the last tap (the page drops taps closer than 500 ms to it). */
    private Intent tap(int id) {
        // Forgetting the previous tap lets two taps in one test both count, as in the pay and
        // online-service test.
        FastClick.clear();
        my.getView().findViewById(id).performClick();
        // Null when the tap started nothing, and callers then fail with a NullPointerException on
        // getComponent.
        return Screens.nextStarted();
    }

    @Test
    public void vipAgreementOpensItsWebPage() throws Exception {
        openMyPage();
        Intent web = tap(R.id.frame_my_vip);
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page gets its URL in the "webView" extra.
        assertEquals(my.getString(R.string.mobile_vip_agreement_url), web.getStringExtra("webView"));
    }

    @Test
    public void aboutOpensTheAboutScreen() throws Exception {
        openMyPage();
        assertEquals(FrameAboutActivity.class.getName(), tap(R.id.frame_my_about).getComponent().getClassName());
    }

    @Test
    public void payAndOnlineServiceSendANonMemberToTheVipPage() throws Exception {
        openMyPage();
        Intent pay = tap(R.id.frame_pay_button);
        assertEquals("com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity", pay.getComponent().getClassName());
        // The extra tells the VIP page which scene sent the user there.
        assertEquals("FUNCTIONINFOTYPE_GRZX_LJKT", pay.getStringExtra("pageScene"));
        Intent service = tap(R.id.frame_my_onlineservice);
        assertEquals("com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity", service.getComponent().getClassName());
    }

    @Test
    public void refreshAsksForTheVipInfo() throws Exception {
        openMyPage();
        tap(R.id.frame_my_loin_right_button);
        // Gives the looper 200 ms of clock so the toast that the tap posts is shown.
        Wait.idle(200);
        // allTexts is needed because a toast's view is never attached, so the isShown check in
        // Screens.texts would skip every text in it.
        assertTrue(Screens.allTexts(ShadowToast.getLatestToast().getView()).contains("正在获取会员信息"));
    }

    @Test
    public void avatarOpensLoginThenTheLoginDetail() throws Exception {
        // The switch is stored before the page is built so the page reads it; a user without a
        // token is then sent to the login screen.
        Switches.store("pay-login-page", "1", null);
        openMyPage();
        assertEquals(FrameLoginActivity.class.getName(), tap(R.id.frame_my_user_image).getComponent().getClassName());
        // With a token saved, the same row opens the login detail screen.
        LoginInfoUtil.saveAccessToken("token-1");
        assertEquals(FrameLoginDetailActivity.class.getName(), tap(R.id.frame_my_user_image).getComponent().getClassName());
    }

    @Test
    public void selfPromotionListOpensTheMarketOfTheApp() throws Exception {
        // The switch's JSON names the package that the single promotion row advertises.
        Switches.store("open-func-item-selfAd", "1", "{\"selfAdPkgName\":\"com.mgmoblie.clean\"}");
        openMyPage();
        RecyclerView list = my.getView().findViewById(R.id.frame_setting_a_recyclerview);
        Wait.until(() -> list.getAdapter() != null);   // the list is filled when the backend's VIP reply arrives
        assertEquals(View.VISIBLE, list.getVisibility());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // The market link is built from the selfAdPkgName in the switch.
        assertEquals("market://details?id=com.mgmoblie.clean", Screens.nextStarted().getDataString());
    }

    @Test
    public void refreshedSelfPromotionListKeepsOneDivider() throws Exception {
        Switches.store("open-func-item-selfAd", "1", "{\"selfAdPkgName\":\"com.mgmoblie.clean\"}");
        openMyPage();
        RecyclerView list = my.getView().findViewById(R.id.frame_setting_a_recyclerview);
        Wait.until(() -> list.getAdapter() != null);
        // The first adapter is kept so the wait below can tell that the list was filled a second
        // time.
        RecyclerView.Adapter<?> first = list.getAdapter();
        tap(R.id.frame_my_loin_right_button);
        // Wait.until returns false if no new adapter arrives in time, and the assertion then
        // fails.
        assertTrue(Wait.until(() -> list.getAdapter() != first));   // the refresh's VIP reply fills the list again
        // A refill that added its divider again without removing the old one would give two
        // decorations.
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void couponBannerShowsOnTheFreeVipMessageAndOpensTheCoupon() throws Exception {
        openMyPage();
        // The event tagged "free_vip_message" is what makes the page show the coupon banner.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "free_vip_message");
        Wait.idle(100);
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.myframe_new_main_top_free_linearLayout).getVisibility());
        Intent coupon = tap(R.id.public_freepopup_main_linearLayout);
        assertEquals("com.dranemex.module.vip.mvp.ui.activity.EasypayPreferentialActivity", coupon.getComponent().getClassName());
        // Ten seconds of looper clock pass, after which the banner must no longer be visible.
        Wait.idle(10000);
        assertTrue(my.getView().findViewById(R.id.myframe_new_main_top_free_linearLayout).getVisibility() != View.VISIBLE);
    }
}
