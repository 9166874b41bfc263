/*
 * Runs the horoscope screens as the constellation build against the shared BackendServer.
 * homeFragment picks page 0 of HomeFragmentCache while asBuild makes the app report that build id,
 * then adds the fragment to a plain activity that it keeps in host. openHome waits until the
 * banner holds all twelve signs. Later tests click through to the detail, pairing, recommendation,
 * settings and about screens and build each started intent with Robolectric. Where the screen
 * shows server data, the test fetches the same endpoint itself and compares the two.
 */
package com.garmedex.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;
import com.garmedex.star.app.StarAppLifecycle;
import com.garmedex.star.cache.SharedPreferencesManager;
import com.garmedex.star.mvp.ui.activity.StarAboutActivity;
import com.garmedex.star.mvp.ui.activity.StarMainActivity;
import com.garmedex.star.mvp.ui.activity.StarPairDetailActivity;
import com.garmedex.star.mvp.ui.activity.StarPermissionsSettingActivity;
import com.garmedex.star.mvp.ui.activity.StarRecommendationActivity;
import com.garmedex.star.mvp.ui.activity.StarSettingActivity;
import com.garmedex.star.mvp.ui.activity.StartDetailActivity;
import com.garmedex.star.mvp.ui.fragment.StarDetailFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhpan.bannerview.BannerViewPager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import timber.log.Timber;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Builds;
import testsupport.Wait;

/** The horoscope screens, run as the build com.dranemex.constellation against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StarScreensTest {
    /**
     * The application id that makes AppUtils pick the star home page.
     */
    private static final String CONSTELLATION = "com.dranemex.constellation";
    /**
     * Set by homeFragment; tests read the intents the home page starts from this activity's
     * shadow.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startBackend() {
        // Started once for the class so every test's requests have a server to reach.
        BackendServer.get();  // sets backend.url, where the RetrofitUrlManager stand-in sends the star requests
    }

    /**
     * The job runs as the build while the code picks the home page; then the app is the installed
     * package again, so the activities' manifest entries and theme still resolve.
     */
    private static <T> T asBuild(String applicationId, java.util.function.Supplier<T> job) {
        // runAs returns the id that was installed before, which finally restores even when the job
        // throws.
        String installed = Builds.runAs(applicationId);
        try {
            return job.get();
        } finally {
            Builds.runAs(installed);
        }
    }

    @Test
    public void homeShowsTheSignsAndThePickedSignIsStored() {
        // The (int) cast unboxes the job's result so assertEquals compares two ints.
        assertEquals(AppUtils.PACKAGE_FOR_STAR, (int) asBuild(CONSTELLATION, AppUtils::getCurrentPackageType));
        View home = openHome();
        BannerViewPager<?, ?> banner = home.findViewById(R.id.banner_view);
        // Twelve banner entries, one per sign.
        assertEquals(12, banner.getList().size());
        // no sign picked yet: the first sign
        assertEquals("白羊座", text(home, R.id.star_main_top_title));

        // Opens the sign picker as a dialog, read back through ShadowDialog.
        home.findViewById(R.id.star_main_top_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picking the star5 entry stores index 4 together with the sign's name.
        picker.findViewById(R.id.star_main_dialog_star5).performClick();
        assertEquals("狮子座", SharedPreferencesManager.getInstance().getString("star_defale_name", null));
        assertEquals(4, SharedPreferencesManager.getInstance().getInt("star_defale_name_id", -1));
        assertEquals("狮子座", text(home, R.id.star_main_top_title));
        // The banner also moves to the picked sign's index.
        assertEquals(4, banner.getCurrentItem());
    }

    /** The start command starts the backend after the Application: the star requests still go to it. */
    @Test
    public void homeReachesTheBackendStartedAfterTheApplication() {
        // clearProperty returns the old value, which finally puts back; onCreate then runs with no
        // server URL set.
        String url = System.clearProperty(BackendServer.BASE_URL_PROPERTY);
        try {
            new StarAppLifecycle().onCreate(RuntimeEnvironment.getApplication());  // as the Application runs it
        } finally {
            System.setProperty(BackendServer.BASE_URL_PROPERTY, url);
        }
        // openHome waiting out all twelve signs shows the requests still reached the server that
        // was started later.
        openHome();
    }

    /** A sign's card shows the icon the star data names (an icon not served leaves the grey error placeholder). */
    @Test
    public void signCardShowsItsIcon() {
        View home = openHome();
        // The image view on the banner's first page.
        android.widget.ImageView icon = ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0)).findViewById(R.id.star_banner_image);
        waitFor(() -> icon.getDrawable() != null);
        // A GradientDrawable here would be the error placeholder, meaning no icon was loaded.
        assertFalse(icon.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
    }

    /** The module's ConfigModule (manifest) gives its activity and fragment callbacks to the app. */
    @Test
    public void moduleLifecycleCallbacksFollowTheScreens() {
        List<String> logged = new ArrayList<>();
        // Collects every Timber message so the lifecycle callbacks' log lines can be checked.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        // Uprooted in finally so later tests do not log into this list.
        Timber.plant(tree);
        try {
            openHome();
        } finally {
            Timber.uproot(tree);
        }
        // Some activity must have logged its resume through the module's callbacks.
        assertTrue(logged.stream().anyMatch(m -> m.endsWith("Star - onActivityResumed")));
        assertTrue(logged.stream().anyMatch(m -> m.startsWith("StarMainFragment") && m.endsWith("Star - onFragmentViewCreated")));
    }

    @Test
    public void bannerOpensTheDetailTabsWithTheSignsReadings() throws Exception {
        openHome();
        BannerViewPager<?, ?> banner = host.findViewById(R.id.banner_view);
        // Jumps to zero-based item 7 without smooth scrolling; idling the looper lets the pages
        // update.
        banner.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        // The pager may hold more than one page at a time, so the page is found by its sign name
        // rather than by child index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("天蝎座".equals(text(pages.getChildAt(i), R.id.star_main_name))) pages.getChildAt(i).performClick();
        }
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StartDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("天蝎座", detail.getStringExtra("star_name"));

        StartDetailActivity activity = Robolectric.buildActivity(StartDetailActivity.class, detail).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Five tabs, the first being today's.
        assertEquals(5, tabs.getTabCount());
        assertEquals("今日", tabs.getTabAt(0).getText().toString());
        // The same endpoint is read directly so the screen can be compared with what the server
        // sends.
        JsonArray readings = backend("findFortuneInfo?name=" + URLEncoder.encode("天蝎座", "UTF-8")).getAsJsonArray("data");
        JsonObject today = readings.get(0).getAsJsonObject();
        View page = activity.getWindow().getDecorView();
        // The page fills in after its request returns, so the name is waited for before the fields
        // are compared.
        waitFor(() -> "天蝎座".equals(text(page, R.id.star_todyStar)));
        assertEquals(today.get("all").getAsString(), text(page, R.id.star_todyStarView));
        assertEquals(today.get("color").getAsString(), text(page, R.id.star_colourInfoTextview));
        assertEquals(today.get("title").getAsString(), text(page, R.id.star_todyAllTextView));
        // the next tab's page: tomorrow's reading
        View tomorrow = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StarDetailFragment).skip(1).findFirst().get().requireView();
        waitFor(() -> readings.get(1).getAsJsonObject().get("title").getAsString().equals(text(tomorrow, R.id.star_todyAllTextView)));
    }

    @Test
    public void pairingShowsTheMatchesOfTheChosenSign() throws Exception {
        View home = openHome();
        // The pairing screen gets the sign shown on the home, here the first sign since none was
        // picked.
        home.findViewById(R.id.star_main_yspd).performClick();
        Intent pairing = shadowOf(host).getNextStartedActivity();
        assertEquals("白羊座", pairing.getStringExtra("starName"));
        StarPairDetailActivity activity = Robolectric.buildActivity(StarPairDetailActivity.class, pairing).setup().get();
        View page = activity.getWindow().getDecorView();
        waitFor(() -> "白羊座".equals(text(page, R.id.star_pair_dym_st_tx)));

        page.findViewById(R.id.star_pair_edittext).performClick();
        // Picks a different sign in the pairing dialog before searching.
        ShadowDialog.getLatestDialog().findViewById(R.id.star_pair_dialog_star4).performClick();
        page.findViewById(R.id.star_pair_search).performClick();
        waitFor(() -> "巨蟹座".equals(text(page, R.id.star_pair_dym_st_tx)));
        JsonObject match = backend("findPair?name=" + URLEncoder.encode("巨蟹座", "UTF-8"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(match.get("points").getAsString(), text(page, R.id.star_pair_dym_points_tx));
        assertEquals(match.get("pairMan").getAsString(), text(page, R.id.star_pair_man_tx));
        // The heading joins the chosen sign's name with a fixed suffix.
        assertEquals("巨蟹座最匹配的星座", text(page, R.id.star_pair_xzpp));
    }

    @Test
    public void recommendationsListTheSigns() {
        View home = openHome();
        home.findViewById(R.id.star_main_xztj).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        StarRecommendationActivity activity = Robolectric.buildActivity(StarRecommendationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.star_activity_recomment_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Measured and laid out by hand at 1080 by 4000, so the list creates child views; without
        // a layout pass getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("白羊座", text(list.getChildAt(0), R.id.star_recommend_tx));
    }

    @Test
    public void settingsToggleOpenPermissionsAndPages() {
        View home = openHome();
        home.findViewById(R.id.star_main_top_setting).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        StarSettingActivity settings = Robolectric.buildActivity(StarSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.star_setting_userinfo).performClick();
        // The read default is true, so this passes only if the tap wrote false.
        assertEquals(false, SharedPreferencesManager.getInstance().getBoolean("STAR_PERSONALIZED_RECOMMENDATION", true));

        settings.findViewById(R.id.star_setting_pre).performClick();
        Intent permissions = shadowOf(settings).getNextStartedActivity();
        assertEquals(StarPermissionsSettingActivity.class.getName(), permissions.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(StarPermissionsSettingActivity.class, permissions).setup().get();
        // Robolectric grants no runtime permission unless a test does, so the camera row shows its
        // not-granted label.
        assertEquals("未开启", text(page.getWindow().getDecorView(), R.id.star_permissions_camera_tx));

        settings.findViewById(R.id.star_setting_privacy_policy).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(settings.getString(R.string.user_privacy_policy_default_url), web.getStringExtra("webView"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        Activity about = start(StarAboutActivity.class);
        // The version label is read from the about page's text view, whose value here is 1.0.0.
        assertEquals("版本名：1.0.0", text(about.getWindow().getDecorView(), R.id.star_about_version_name));
        about.findViewById(R.id.star_about_agreement).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(about.getString(R.string.app_user_agreement_url), web.getStringExtra("webView"));
    }

    @Test
    public void mainActivityRouteShowsTheHome() {
        // ARouter starts the route from the given activity; the intent is read from the
        // application's shadow.
        ARouter.getInstance().build("/star/MainActivity").navigation(start(AppCompatActivity.class));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(StarMainActivity.class, intent).setup().get();
        View home = main.getWindow().getDecorView();
        waitFor(() -> ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getList().size() == 12);
    }

    /** Network error: the home shows its error page; refresh loads the signs once the host answers. */
    @Test
    public void networkErrorShowsTheErrorPageAndRefreshLoads() {
        String backendUrl = BackendServer.get().url();
        // Nothing listens on port 1 of the loopback address, so the home's request fails at once.
        String unreachable = "http://127.0.0.1:1";  // the backend setting
        // Set before homeFragment so the home's first load goes to the unreachable address.
        System.setProperty(BackendServer.BASE_URL_PROPERTY, unreachable);
        View home;
        try {
            home = homeFragment().requireView();
            waitFor(() -> home.findViewById(R.id.connect_error_txt) != null);
        } finally {
            // Restored before the refresh so that the refresh reaches the server.
            System.setProperty(BackendServer.BASE_URL_PROPERTY, backendUrl);
        }
        // The failed load leaves the banner with no signs.
        assertEquals(0, ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getList().size());

        home.findViewById(R.id.bt_connect_error_refresh).performClick();
        waitFor(() -> ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getList().size() == 12);
    }

    /** The home page of this build (page 0), in an activity, its signs loaded. */
    private View openHome() {
        View home = homeFragment().requireView();
        // Twelve signs means the home's request was answered and the banner filled.
        waitFor(() -> ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getList().size() == 12);
        return home;
    }

    private Fragment homeFragment() {
        // The cache is cleared so getFragment(0) builds a new fragment while the build id is
        // switched.
        HomeFragmentCache.resetCache();
        // Only the page choice runs as the build; the host activity is started after the installed
        // id is back.
        Fragment fragment = asBuild(CONSTELLATION, () -> HomeFragmentCache.getFragment(0));
        host = start(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so requireView does not throw for the caller.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    private static JsonObject backend(String call) throws Exception {
        // Every call is resolved under the constellation API path of the server.
        try (InputStream in = new URL(BackendServer.get().url() + "/api/fortune-app/constellation/" + call).openStream()) {
            // Reads the whole body and parses it as a JSON object; a non-object body throws.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when no view with that id exists under root.
        return view == null ? null : view.getText().toString();
    }

    /** Waits for the backend's answer with the main looper's clock standing (the home's banner turns by itself). */
    private static void waitFor(BooleanSupplier done) {
        // 300 rounds with no clock step, so only real time passes for the replies; the assertion
        // fails if done never holds.
        assertTrue(Wait.until(done, 0, 300));
    }
}
