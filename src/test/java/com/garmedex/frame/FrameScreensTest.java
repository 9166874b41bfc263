/*
 * Walks the app's screens under Robolectric: each test opens an activity or hosts a fragment,
 * clicks a view, and checks what was started, shown, stored or finished. Screens.nextStarted()
 * pops the next intent the app launched and gives null once none is left, and Screens.texts, find
 * and allTexts read or locate views by their text. Login state lives in LoginInfoUtil and switches
 * in PrefsUtil, both of which persist across calls, so tests that change them set their own
 * starting values first. Push tests feed the same JSON shape through the push click handler,
 * PushReceiveActivity and PushReceiver, and all of them end in SimpleWebActivity.
 */
package com.garmedex.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.config.AppIconSwitcher;
import com.garmedex.frame.app.mvp.ui.activity.FrameAboutActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameChangeIconActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameLoginActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameLoginDetailActivity;
import com.garmedex.frame.app.mvp.ui.activity.FramePermissionsSettingActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameSettingActivity;
import com.garmedex.frame.app.mvp.ui.fragment.SettingFragment;
import com.garmedex.frame.app.umeng.PushReceiver;
import com.garmedex.frame.app.webview.SimpleWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class FrameScreensTest {

    /**
     * Runs the activity through create, start, resume and visible, so its views can be clicked at
     * once.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void settingsOpensAbout() throws Exception {
        Activity settings = open(FrameSettingActivity.class);
        // Lets work the screen posts while starting run before the click.
        Wait.idle(100);
        settings.findViewById(R.id.frame_my_about).performClick();
        assertEquals(FrameAboutActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void myPageOpensSettings() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so MyFragment inflates its layout under
        // AppTheme.
        host.setTheme(R.style.AppTheme);
        com.garmedex.frame.app.mvp.ui.fragment.MyFragment my = new com.garmedex.frame.app.mvp.ui.fragment.MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        my.getView().findViewById(R.id.frame_my_setting).performClick();
        assertEquals(FrameSettingActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = open(FrameAboutActivity.class);
        // The version line is a fixed label joined to the version_name string resource.
        assertTrue(Screens.texts(about).contains("版本名：" + about.getString(R.string.version_name)));
    }

    @Test
    public void settingsOpensPermissionsAndPrivacy() {
        Activity settings = open(FrameSettingActivity.class);
        // Two rows in turn: permissions opens its own screen, and privacy opens the web page with
        // the default privacy URL in the "webView" extra.
        settings.findViewById(R.id.frame_setting_pre).performClick();
        assertEquals(FramePermissionsSettingActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.frame_setting_privacy).performClick();
        Intent web = Screens.nextStarted();
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(settings.getString(R.string.user_privacy_policy_default_url), web.getStringExtra("webView"));
    }

    /** Rows the code shows only under a switch or for another build start hidden; a status sits in its row. */
    @Test
    public void settingsAndPermissionsShowOnlyTheRowsOfTheBuild() {
        Activity settings = open(FrameSettingActivity.class);
        // The online-service and ad rows are hidden in this build, without any switch turned on.
        assertEquals(View.GONE, settings.findViewById(R.id.frame_my_onlineservice).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.frame_setting_ad).getVisibility());
        Activity screen = open(FramePermissionsSettingActivity.class);
        // The position rows used for other builds and for optional permission items all start as
        // GONE.
        for (int row : new int[]{R.id.frame_permissions_position, R.id.frame_otherSoftTop_permission_position,
                R.id.frame_selfStarting_permission_position, R.id.frame_battery_permission_position,
                R.id.frame_usageAccess_permission_position, R.id.frame_bckgroundPopup_permission_position}) {
            assertEquals(View.GONE, screen.findViewById(row).getVisibility());
        }
        // The storage label's parent is the storage row itself, so the status text sits inside the
        // clickable row.
        assertEquals(screen.findViewById(R.id.frame_permissions_storage), screen.findViewById(R.id.frame_permissions_storage_tx).getParent());
    }

    @Test
    public void recreatedSettingsHoldOneSettingsPage() {
        // recreate() destroys the activity and restores its saved fragments; exactly one
        // SettingFragment means a new one is not added on top of the restored one.
        FragmentActivity settings = Robolectric.buildActivity(FrameSettingActivity.class)
                .setup().recreate().get();
        assertEquals(1, settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).count());
    }

    @Test
    public void permissionRowsOpenSystemSettingsOrTheRepairGuide() {
        Activity screen = open(FramePermissionsSettingActivity.class);
        screen.findViewById(R.id.frame_permissions_camera).performClick();
        // The camera row goes to the app's system details page, checked by its action.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.nextStarted().getAction());
        screen.findViewById(R.id.frame_otherSoftTop_permission_position).performClick();
        // The overlay row starts more than one intent, so all are drained into a set: explicit
        // intents become the class name plus their "permission_repair_key" extra, and implicit
        // ones become their action.
        java.util.Set<String> started = new java.util.HashSet<>();
        for (Intent i = Screens.nextStarted(); i != null; i = Screens.nextStarted()) {
            started.add(i.getComponent() != null ? i.getComponent().getShortClassName() + " " + i.getIntExtra("permission_repair_key", 0) : i.getAction());
        }
        assertTrue(started.contains(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        // getShortClassName() gives the full name because the guide's package differs from the
        // app's, and 1007 is the repair key that guide must receive.
        assertTrue(started.toString(), started.contains("com.dranemex.permissionsdk.sdk23permission.permission.PermissionLockRepairGuideActivity 1007"));
    }

    @Test
    public void aboutLogoHeldFiveSecondsTurnsOnTheMemberFeatures() {
        Activity about = open(FrameAboutActivity.class);
        View logo = about.findViewById(R.id.frame_about_logo_img);
        try {
            // MotionEvent.obtain takes (downTime, eventTime, action, x, y, meta): the press starts
            // at 0 and is released at 3000, so a three-second hold must not set the flag.
            logo.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            Wait.idle(3000);
            logo.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 3000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            Wait.idle(3000);
            // Three more idle seconds after release still leave the flag false, so a released
            // press does not count.
            assertFalse(PrefsUtil.getInstance().getBoolean(CommonConstants.KEY_BACKDOOR_VIP, false));
            logo.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 6000, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            Wait.idle(5000);
            // A new press at 6000, held for five idle seconds with no release, sets
            // KEY_BACKDOOR_VIP to true in PrefsUtil.
            assertTrue(PrefsUtil.getInstance().getBoolean(CommonConstants.KEY_BACKDOOR_VIP, false));
        } finally {
            // BACKDOOR_LOG is static, so it is set back to false even when an assertion fails,
            // which keeps other tests in the process unaffected.
            com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger.BACKDOOR_LOG = false;
        }
    }

    @Test
    public void aboutAgreementOpensItsPageAndSupportDialsOnlyWithADialer() {
        Activity about = open(FrameAboutActivity.class);
        about.findViewById(R.id.frame_about_agreement).performClick();
        // The agreement row passes its URL string resource in the "webView" extra.
        assertEquals(about.getString(R.string.app_user_agreement_url), Screens.nextStarted().getStringExtra("webView"));
        about.findViewById(R.id.frame_about_custom).performClick();
        assertNull(Screens.nextStarted());   // no dialer installed here: the code checks and starts nothing
    }

    /**
     * Types of the BackHomeEvents received under the agreement tag while this instance is
     * registered.
     */
    private final java.util.List<Integer> agreementEvents = new java.util.ArrayList<>();

    /**
     * Called through the event bus only for events posted with this tag, and only between register
     * and unregister in the login-agreement test.
     */
    @org.simple.eventbus.Subscriber(tag = "vip_vipagreementpop_ok")
    public void onAgreementOk(com.garmedex.armscomponent.commonsdk.core.BackHomeEvent event) {
        agreementEvents.add(event.type);
    }

    @Test
    public void loginAgreementConfirmAsksWechatAndNothingSignsIn() {
        // The test instance subscribes for this test only; unregistering in finally keeps it from
        // receiving events in later tests.
        com.jess.arms.integration.EventBusManager.getInstance().register(this);
        try {
            Activity pop = open(com.garmedex.frame.app.mvp.ui.activity.FrameLoginAgreementPopActivity.class);
            pop.findViewById(R.id.easypay_vip_tv_confirm).performClick();
            // Confirm posts exactly one event with type 2 and closes the pop-up, but writes no
            // access token, so it only asks for the sign-in.
            assertEquals(java.util.Collections.singletonList(2), agreementEvents);
            assertTrue(pop.isFinishing());
            assertNull(LoginInfoUtil.getAccessToken());
        } finally {
            com.jess.arms.integration.EventBusManager.getInstance().unregister(this);
        }
    }

    @Test
    public void loginDetailShowsTheProfileAndCancellingTheAccountClearsTheSession() {
        com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse user =
                new com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse();
        user.nickname = "Ada";
        // The profile and token are saved before the screen opens, so it reads them while
        // starting; "MG-7" arrives through the "mgName" extra.
        LoginInfoUtil.saveUserInfo(user);
        LoginInfoUtil.saveAccessToken("token-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameLoginDetailActivity.class).putExtra("mgName", "MG-7");
        Activity detail = Robolectric.buildActivity(FrameLoginDetailActivity.class, intent).setup().get();
        assertTrue(Screens.texts(detail).contains("Ada"));
        assertTrue(Screens.texts(detail).contains("MG-7"));
        detail.findViewById(R.id.frame_clear_session_tv).performClick();
        // Cancelling the account asks first: the confirm button of the latest dialog, found by its
        // text, does the clearing.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertNull(LoginInfoUtil.getAccessToken());
        // Both the token and the saved profile are gone after the confirm, not only the token.
        assertNull(LoginInfoUtil.getUserInfo());
    }

    @Test
    public void testPagesShowTheirLayouts() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // TestFragment is reached by its ARouter route and Test3Fragment by its constructor; both
        // join the same container in one commitNow.
        androidx.fragment.app.Fragment test = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/frame/TestFragment").navigation();
        androidx.fragment.app.Fragment test3 = new com.garmedex.frame.app.mvp.ui.fragment.Test3Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, test).add(android.R.id.content, test3).commitNow();
        assertTrue(test.getView().findViewById(R.id.bt_zhihu) != null);
        assertTrue(test3.getView() != null);
    }

    @Test
    public void homeSecondTabShowsTheMyPage() {
        org.robolectric.android.controller.ActivityController<com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity> c = Robolectric.buildActivity(com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity.class).setup();
        Activity home = c.get();
        // Tapping the second tab moves the pager to index 1, where the cache holds MyFragment, and
        // marks the tab's label as selected.
        home.findViewById(R.id.rl_secondbtn).performClick();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.frame_home_scroll_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache.getFragment(1) instanceof com.garmedex.frame.app.mvp.ui.fragment.MyFragment);
        assertTrue(home.findViewById(R.id.tv_secondbtn).isSelected());
        c.pause().stop().destroy();   // cancels the home's timers
    }

    @Test
    public void splashGoesHomeAfterTwoSeconds() throws Exception {
        open(com.garmedex.frame.app.mvp.ui.activity.SplashActivity.class);
        Intent[] next = new Intent[1];
        // The predicate stores each popped intent in next[0], so the intent that ended the wait is
        // kept; a one-element array is used because a lambda may only capture effectively final
        // locals.
        Wait.until(() -> (next[0] = Screens.nextStarted()) != null, 20, 200);
        assertEquals(com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void mainScreenButtonsStayOffWithoutTheirServices() {
        Activity main = open(com.garmedex.frame.app.mvp.ui.activity.MainActivity.class);
        // Without their services both buttons stay disabled.
        assertFalse(main.findViewById(R.id.bt_zhihu).isEnabled());
        assertFalse(main.findViewById(R.id.bt_gold).isEnabled());
    }

    @Test
    public void welcomeGuideShowsItsPages() {
        Activity guide = open(com.garmedex.frame.app.mvp.ui.activity.WelcomeGuideActivity.class);
        com.zhpan.bannerview.BannerViewPager<?, ?> banner = guide.findViewById(R.id.banner_view);
        // The guide's banner has at least one page after setup.
        assertTrue(banner.getList().size() > 0);
    }

    @Test
    public void onlineServiceCloses() {
        Activity service = open(com.garmedex.frame.app.mvp.ui.activity.FrameOlineServiceActivity.class);
        service.findViewById(R.id.frame_online_close).performClick();
        assertTrue(service.isFinishing());
    }

    @Test
    public void webPageLoadsItsUrl() {
        // The URL travels in "webView" and the title in "title"; the shadow WebView records the
        // URL that was loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity.class)
                .putExtra("webView", "https://backend.example/agreement/privacy.html").putExtra("title", "隐私政策");
        Activity web = Robolectric.buildActivity(SimpleWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.frame_web_view);
        assertEquals("https://backend.example/agreement/privacy.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(Screens.texts(web).contains("隐私政策"));
    }

    @Test
    public void changingIconEnablesOnlyTheChosenAlias() {
        FrameChangeIconActivity screen = open(FrameChangeIconActivity.class);
        PackageManager pm = screen.getPackageManager();
        String pkg = screen.getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Before any choice the first launcher entry is the default alias.
        assertEquals(pkg + ".defaultAlias", pm.queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        // Index 1 picks the calculator alias; the choice only takes effect when the use button is
        // tapped.
        screen.selectIcon(1);
        screen.findViewById(R.id.frame_use_icon_tv).performClick();
        // the launcher shows the chosen icon alone
        java.util.List<android.content.pm.ResolveInfo> entries = pm.queryIntentActivities(launcher, 0);
        // After the switch the launcher query gives one entry, so every other alias has been
        // turned off, not just left behind the new one.
        assertEquals(1, entries.size());
        assertEquals(pkg + ".calculatorAlias", entries.get(0).activityInfo.name);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(screen, pkg + ".calculatorAlias")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(screen, pkg + ".defaultAlias")));
        // The preference stores only the alias suffix, here ".calculatorAlias", without the
        // package name.
        assertEquals(".calculatorAlias", PrefsUtil.getInstance().getString("current_alias_key"));
    }

    @Test
    public void everyIconAliasIsAComponentOfThisBuild() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Indexes 0 to 11 are the aliases; all but one are disabled, so the lookup needs
        // MATCH_DISABLED_COMPONENTS, and a name missing from the manifest throws and fails the
        // test.
        for (int i = 0; i < 12; i++) {
            assertEquals(pkg + AppIconSwitcher.getAlias(i), pm.getActivityInfo(new ComponentName(pkg, pkg + AppIconSwitcher.getAlias(i)), PackageManager.MATCH_DISABLED_COMPONENTS).name);
        }
    }

    @Test
    public void aliasPastTheListFallsBackToTheDefault() {
        // Index 12, one past the twelve listed aliases, gives ".defaultAlias" rather than an
        // error.
        assertEquals(".defaultAlias", AppIconSwitcher.getAlias(12));
    }

    @Test
    public void adSwitchIsStoredUnderTheKeyTheInitTasksRead() {
        Activity screen = open(FramePermissionsSettingActivity.class);
        View item = screen.findViewById(R.id.item_personalized_recommend);
        ((com.garmedex.armscomponent.commonres.widget.cornerview.CommonHeightItemView) item).setCheck(false);
        assertFalse(PrefsUtil.getInstance().getBoolean(CommonConstants.adRecommendKey, true));
        // The SDK state is set to 0 first, so the 1 read after run() can only come from the init
        // task reading the stored switch.
        com.qq.e.comm.managers.setting.GlobalSetting.setPersonalizedState(0);
        com.garmedex.frame.app.app.init.GdtInitTask gdt = new com.garmedex.frame.app.app.init.GdtInitTask();
        gdt.setContext(RuntimeEnvironment.getApplication());
        gdt.run();
        assertEquals(1, com.qq.e.comm.managers.setting.GlobalSetting.getPersonalizedState());
    }

    @Test
    public void logOutClearsTheSession() {
        LoginInfoUtil.saveAccessToken("token-1");
        // The token is saved before the screen opens, so there is a session to leave.
        Activity detail = open(FrameLoginDetailActivity.class);
        detail.findViewById(R.id.frame_quit_session_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logging out also asks first; after confirming, the token is gone and the screen
        // finishes.
        Screens.find(dialog.getWindow().getDecorView(), "确定").performClick();
        assertNull(LoginInfoUtil.getAccessToken());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void loginWithoutWechatSaysSo() {
        Activity login = open(FrameLoginActivity.class);
        login.findViewById(R.id.frame_login_btn).performClick();
        // There is no WeChat app in the test environment, so the tap only posts a toast, which is
        // given time to appear.
        Wait.idle(200);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertTrue(Screens.allTexts(toast.getView()).contains(login.getString(R.string.frame_login_no_wechat)));
    }

    @Test
    public void notificationTapsOpenTheAppWithoutASecondHomeOrThePushedPage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity> home = Robolectric.buildActivity(com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity.class).setup();
        // Drains the intents the home started while starting up, so only those from the push taps
        // are counted below.
        while (Screens.nextStarted() != null) { }
        com.garmedex.frame.app.umeng.UmengPushInitializer.init(app);
        // The handler exists only after the push initializer has run, which is why init comes
        // first.
        com.umeng.message.UmengNotificationClickHandler taps = com.umeng.message.PushAgent.getInstance(app).getNotificationClickHandler();
        // An "after_open" of "go_app" starts the launcher entry, here the default alias, and only
        // explicit intents are collected.
        taps.handleMessage(app, new com.umeng.message.entity.UMessage(new org.json.JSONObject("{\"body\":{\"after_open\":\"go_app\"}}")));
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i = Screens.nextStarted(); i != null; i = Screens.nextStarted()) {
            if (i.getComponent() != null) started.add(i.getComponent().getClassName());
        }
        // the launcher entry opens; a home already running is not started again
        assertEquals(java.util.Collections.singletonList(app.getPackageName() + ".defaultAlias"), started);
        // A "go_activity" message naming PushReceiveActivity, with a url in "extra", ends with the
        // web page opened on that url.
        taps.handleMessage(app, new com.umeng.message.entity.UMessage(new org.json.JSONObject("{\"body\":{\"after_open\":\"go_activity\","
                + "\"activity\":\"com.garmedex.frame.app.push.activity.PushReceiveActivity\"},\"extra\":{\"url\":\"https://backend.example/a.html\"}}")));
        assertEquals("https://backend.example/a.html", Screens.nextStarted().getStringExtra("webView"));
        home.pause().stop().destroy();
    }

    @Test
    public void vendorPushOpensItsPageThroughPushReceiveActivity() {
        // Vendor pushes arrive as a "body" extra holding the whole message as JSON, here with a
        // short activity name.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), com.garmedex.frame.app.push.activity.PushReceiveActivity.class)
                .putExtra("body", "{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"PushReceiveActivity\"},"
                        + "\"extra\":{\"url\":\"https://backend.example/b.html\"}}");
        Activity receiver = Robolectric.buildActivity(com.garmedex.frame.app.push.activity.PushReceiveActivity.class, push).setup().get();
        assertEquals("https://backend.example/b.html", Screens.nextStarted().getStringExtra("webView"));
        // The receiver opens the page and then finishes, so it leaves nothing on the back stack.
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void pushForTheWebPageOpensIt() throws Exception {
        Intent push = new Intent().putExtra("body", "{\"body\":{\"after_open\":\"go_activity\","
                + "\"activity\":\"com.garmedex.frame.app.push.activity.PushReceiveActivity\"},"
                + "\"extra\":{\"url\":\"https://backend.example/news.html\"}}");
        // PushReceiver reads the same "body" JSON as the receiver activity and starts
        // SimpleWebActivity with the url in "webView".
        new PushReceiver().onMessage(RuntimeEnvironment.getApplication(), push);
        Intent started = Screens.nextStarted();
        assertEquals(SimpleWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://backend.example/news.html", started.getStringExtra("webView"));
    }
}
