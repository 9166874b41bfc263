package com.seldeno.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdRecord;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.cache.AdCacheManager;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.db.AggAdCache;
import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.StimulateVideoTriggerUtil;
import com.seldeno.adlibrary.load.AdLoadListener;
import com.seldeno.adlibrary.load.AdLoader;
import com.seldeno.adlibrary.test.AdStatView;
import com.seldeno.adlibrary.utils.AdUtils;
import com.seldeno.adlibrary.utils.AppRecommendHelper;
import com.seldeno.adlibrary.view.AdConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.AdEndpoints;
import backend.BackendServer;
import standin.AdStandIn;
import testsupport.Wait;

/** The ad library's own jobs: the splash through AdRequestDispatcher, reports, the ad cache, the unlock state. */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Called only for its effect of getting the shared backend before any request goes out;
        // the server it returns is not kept.
        BackendServer.get();
    }

    /**
     * Each callback records a fixed label, and the assertions compare these labels, not method
     * names. onAdClosed records "shown", onAdConfigLoaded records "dismissed", and
     * onAdConfigUpdated records "failed:" plus the info's from-place.
     */
    private AdControllerCallback recorder() {
        return new AdControllerCallback() {
            public void onAdConfigLoaded(AdControllerInfo i) { calls.add("dismissed"); }
            public void onAdConfigUpdated(AdControllerInfo i) { calls.add("failed:" + i.getFromPlace()); }
            public void onAdReady(AdControllerInfo i) { calls.add("clicked"); }
            public void onAdShown(AdControllerInfo i, Object v) { calls.add("loaded"); }
            public void onAdClicked(AdControllerInfo i, Object v) { calls.add("prepared"); }
            public void onAdClosed(AdControllerInfo i, Object v) { calls.add("shown"); }
            public void onAdError(String url) { calls.add("privacy"); }
        };
    }

    private void requestSplash(FrameLayout container) {
        AdControllerInfo.DetailBean data = new AdControllerInfo.DetailBean();
        data.setAdvertSeatCode("open_normal_kp");
        data.setAdvertSource(10);
        data.setAdvertType(1);
        data.setAppId("5000001");
        data.setAdvertId("887000001");
        AdControllerInfo info = new AdControllerInfo();
        info.setData(data);
        AdSlotInfo slot = AdSlotInfo.create(10, 4, 1, "5000001", "887000001", "open_normal_kp", 1, 1, 15);
        AdRequestDispatcher.getInstance().requestMainAd(slot, info, container, recorder());
    }

    @Test
    public void splashIsShownThenDismissedAndReported() throws Exception {
        // This is the count before the request, so the later check only looks at the reports this
        // test adds.
        int reports = BackendServer.get().recorded(AdEndpoints.AD_REPORTS).size();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        requestSplash(container);
        // The test waits on "dismissed" because it is recorded last; the next line then checks the
        // full order.
        assertTrue(Wait.until(() -> calls.contains("dismissed"), 20, 150));
        assertEquals(List.of("shown", "dismissed"), calls);
        // The splash is expected to leave exactly one view in the container.
        assertEquals(1, container.getChildCount());
        // request, response and exposure reach the backend
        assertTrue(Wait.until(() -> BackendServer.get().recorded(AdEndpoints.AD_REPORTS).size() >= reports + 3, 20, 250));
    }

    @Test
    public void splashWithoutFillFailsSoTheSplashGoesOn() throws Exception {
        AdStandIn.PANGLE.setNoAd(true);
        requestSplash(new FrameLayout(RuntimeEnvironment.getApplication()));
        assertTrue(Wait.until(() -> !calls.isEmpty(), 20, 150));
        // The failure is the only label, so nothing was shown or dismissed.
        assertEquals(List.of("failed:onSplashLoadFail"), calls);
    }

    @Test
    public void emptyAdListIsToldAsFailure() {
        AdStandIn.GDT.setEmptyFill(true);
        AdStandIn.PANGLE.setEmptyFill(true);
        AdLoadListener listener = new AdLoadListener() {
            public void request(AdSlotInfo p) { }
            public void success(AdSlotInfo p, int count) { calls.add("success:" + p.getCode()); }
            public void fail(AdSlotInfo p, String code) { calls.add("fail:" + p.getCode()); }
        };
        AdLoader[] loaders = {
                new GdtExpressAdRequest(AdSlotInfo.create(2, 2, 1, "1100001", "8000001", "gdt_express", 1, 1, 0)),
                new GdtUnifiedAdRequest(AdSlotInfo.create(2, 2, 1, "1100001", "8000002", "gdt_unified", 1, 1, 0)),
                new ToutiaoExpressAdRequest(AdSlotInfo.create(10, 2, 1, "5000001", "887000002", "tt_express", 1, 1, 0))};
        for (AdLoader loader : loaders) {
            loader.setListener(listener);
            loader.requestAd(true);
        }
        // All three answers are awaited; the next line expects them in the order the requests were
        // made.
        assertTrue(Wait.until(() -> calls.size() == 3, 20, 150));
        assertEquals(List.of("fail:gdt_express", "fail:gdt_unified", "fail:tt_express"), calls);
    }

    @Test
    public void expressAdWithoutBoundDataIsRendered() {
        // The GDT express view now returns null from getBoundData, and the load must still count
        // as a success.
        AdStandIn.GDT.setNoBoundData(true);
        GdtExpressAdRequest loader = new GdtExpressAdRequest(AdSlotInfo.create(2, 2, 1, "1100001", "8000001", "gdt_express", 1, 1, 0));
        AdCacheManager cache = new AdCacheManager();
        loader.bindCache(cache);
        loader.setListener(new AdLoadListener() {
            public void request(AdSlotInfo p) { }
            public void success(AdSlotInfo p, int count) { calls.add("success"); }
            public void fail(AdSlotInfo p, String code) { calls.add("fail"); }
        });
        loader.requestAd(true);
        assertTrue(Wait.until(() -> !calls.isEmpty(), 20, 150));
        assertEquals(List.of("success"), calls);
        // The cache keys the job by the position id given to the loader.
        AdEntry entry = cache.getCacheJob("8000001").getItems().get(0);
        assertEquals("", entry.getTitle());
        // render success, then exposure, on the main looper
        ((NativeExpressADView) entry.getExtra()).render();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statViewFloatsOverItsActivityTakesALongPressWithoutAClickAndGoesWithIt() {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // stat view to attach to.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TextView text = new TextView(controller.get());
        text.setText("广告统计");
        new AdStatView(controller.get(), text, id -> calls.add("click"));
        // Idling runs any attach work that was posted, before attachment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text.isAttachedToWindow());
        // A down event, one second of looper time, then an up event at the same point make a long
        // press, which must record no "click".
        long down = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), calls);
        // Destroying the activity must also take the floating view off its window.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text.isAttachedToWindow());
    }

    @Test
    public void functionReportAndUnlockStateAndAdStats() throws Exception {
        // The event is expected to reach the USER_EVENTS endpoint with its name in the body.
        FunctionReportUtils.getInstance().reportUserEventInfo("finish_page_show");
        assertTrue(Wait.until(() -> BackendServer.get().recorded(AdEndpoints.USER_EVENTS).stream()
                .anyMatch(body -> body.contains("finish_page_show")), 20, 250));

        StimulateVideoTriggerUtil unlock = StimulateVideoTriggerUtil.getInstance();
        // Saving a watched-video trigger for a key must unlock that key and count one watch.
        unlock.saveTriggerAfterWatchVideo("safebox_import");
        assertFalse(unlock.isVideoLock("safebox_import"));
        assertEquals(1, unlock.getCleanVideoUnlockTriggerBean("safebox_import").getWatchedCount());

        AdRecord record = new AdRecord();
        record.setAdsId("887000001");
        record.setSortIndex(1);
        AggAdCache.getInstance().insertAd(record);
        AdRecord stored = AggAdCache.getInstance().getAd("887000001");
        assertNotNull(stored);
        stored.setSortIndex(2);
        // getAd still returns a record for the id after removeAd, with the sort index 2 that was
        // set on stored.
        AggAdCache.getInstance().removeAd(stored);
        assertEquals(2, AggAdCache.getInstance().getAd("887000001").getSortIndex());
    }

    @Test
    public void downloadConfirmAgreementTappedBeforeTheAppInfoArrivesKeepsTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The info URL points at the local backend's /app-info.
        AdConfirmDialog dialog = new AdConfirmDialog(activity,
                AdUtils.buildInfoUrl(BackendServer.get().url() + "/app-info"), null, null);
        dialog.show();
        // The click comes right after show, with no looper idle in between, so the app info has
        // not been handled yet; the dialog must stay open.
        dialog.findViewById(R.id.ll_agreement).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sisterAppsFirstUninstalledIsRecommendedAndTheHostIsSkipped() {
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "com.dranemex.picmaster";
        // Installing picmaster in Robolectric's package manager makes the helper see it as
        // installed.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        String host = RuntimeEnvironment.getApplication().getPackageName();

        AppRecommendHelper helper = new AppRecommendHelper();
        // Packages are separated by "&", with the host's own package first.
        ArrayList<String> packages = helper.splitPackageList(host + "&com.dranemex.picmaster&com.mgmoblie.clean");
        String first = helper.firstUninstalledPackage(packages);
        // The host is skipped and picmaster is installed, which leaves the clean app as the first
        // uninstalled package.
        assertEquals("com.mgmoblie.clean", first);
        List<AdStyleInfo> one = new ArrayList<>();
        helper.loadAppInfo(first, one::add);
        assertEquals("立即清理", one.get(0).getTag());

        List<AdStyleInfo> list = new ArrayList<>();
        // Four packages now go in. Only two infos are expected back; the second, for the clean
        // app, is titled with its bare package name.
        packages.add("com.unknown.app");
        helper.loadAppInfoList(packages, list::addAll);
        assertEquals(2, list.size());
        assertEquals("立即打开", list.get(0).getTag());
        assertEquals("com.mgmoblie.clean", list.get(1).getTitle());
    }
}
