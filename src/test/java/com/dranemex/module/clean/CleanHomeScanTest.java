/*
 * Robolectric tests of the cleaning module's home pages and scanner. Each test runs under an
 * application package set with Builds.runAs, which AppUtils reads to choose the package type.
 * setUp swaps the background pools through CleanTestSupport and tearDown restores them. Test files
 * are written into storage with CleanTestSupport.put and scanned through the home fragment's
 * presenter or a GarbageScanController, and the results are checked by size, by name and by
 * whether the files survive a clean. A shadow gives ActivityManager per-process memory info, so
 * the memory scan has entries to return.
 */
package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.clean.activity.CleanSameFinishActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.CleanGarbageBackScanUtil;
import com.dranemex.module.clean.home.presenter.NewCleanMainPresenter;

import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.dranemex.module.clean.scan.GarbageScanController;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testsupport.Builds;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeScanTest {

    @Before
    public void setUp() throws Exception {
        // The package must be set before any page is built, because AppUtils.getCurrentPackageType
        // reads it, as the first test asserts.
        Builds.runAs("com.mgmoblie.clean");
        // This is paired with restorePools in tearDown, so the swapped pools never leak into other
        // test classes.
        CleanTestSupport.ownPools();
    }

    @After
    public void tearDown() {
        CleanTestSupport.restorePools();
    }

    /** As com.mgmoblie.clean the home page shows its scan button. */
    @Test
    public void homeShowsAsCleanBuild() throws Exception {
        assertEquals(AppUtils.PACKAGE_FOR_CLEAN, AppUtils.getCurrentPackageType());
        // Storage is granted before the fragment attaches; noStoragePermissionNoScan shows that
        // without it the button scans nothing.
        CleanTestSupport.grantStorage();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertNotNull(home.getView().findViewById(R.id.scan_garbage_btn));
        assertTrue(home.getView().isShown());
    }

    /**
     * A scan over the files put into storage lists them with their sizes; cleaning deletes the
     * ticked ones and hands the cleaned size to the cleaning page.
     */
    @Test
    public void scanThenCleanAsCleanBuild() throws Exception {
        // Four files with known sizes; the zero-byte one is expected to survive the clean, while
        // the log and the xlog files are expected to be deleted.
        java.io.File log = CleanTestSupport.put("log/app.log", 4096);
        java.io.File apk = CleanTestSupport.put("Download/old.apk", 2048);
        java.io.File cache = CleanTestSupport.put("tencent/MicroMsg/xlog/today.xlog", 8192);
        java.io.File empty = CleanTestSupport.put("empty.tmp", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        // The helper runs the scan through the home page and returns its presenter, whose scanOver
        // flag confirms that the scan finished.
        NewCleanMainPresenter p = CleanTestSupport.scan(host, home);
        assertTrue(p.scanOver);
        java.util.Map<String, Long> found = new java.util.HashMap<>();
        for (OnelevelGarbageInfo i : p.garbageScanner.allGarbageList) {
            // Entries with a catalog path are keyed by that path's file name, and the others by
            // app name; the 4096-byte log is expected under the system key and the 8192-byte xlog
            // under its own category key.
            found.put(i.getGarbageCatalog() == null ? i.getAppName() : new java.io.File(i.getGarbageCatalog()).getName(), i.getTotalSize());
        }
        // Passing found.toString() as the message shows every entry found when a key or size does
        // not match.
        assertEquals(found.toString(), Long.valueOf(4096), found.get("系统"));
        assertEquals(found.toString(), Long.valueOf(8192), found.get("微信"));

        // the button now cleans: the ticked junk goes, the untouched empty file stays
        assertEquals(host.getString(R.string.clean_title), ((TextView) home.getView().findViewById(R.id.tv_main_btn_text)).getText().toString());
        // A positive last scan size is what makes the next click clean instead of scan again.
        assertTrue(CleanGarbageBackScanUtil.getInstance().getLastScanSize() > 0);
        home.getView().findViewById(R.id.scan_garbage_btn).performClick();
        // Runs the queued background tasks, so the deletion finishes before the file checks below.
        CleanTestSupport.runTasks();
        assertTrue(!log.exists() && !cache.exists());
        assertTrue(empty.exists());
        Intent cleaning = shadowOf(host).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        long cleaned = cleaning.getLongExtra("garbageSize", 0);
        // The reported size must cover at least the 4096 + 8192 = 12288 bytes of the two deleted
        // files; other ticked entries may add more.
        assertTrue(cleaned >= 4096 + 8192);

    }

    /** The scan's listener, told the scan is over, reads that scan's total and item names. */
    @Test
    public void scanOverSeesThisScansTotals() throws Exception {
        CleanTestSupport.grantStorage();
        CleanTestSupport.put("log/app.log", 4096);
        // A one-element array lets the listener lambda refer to the controller that is created in
        // the same statement.
        GarbageScanController[] c = new GarbageScanController[1];
        java.util.List<Object> seen = new java.util.ArrayList<>();
        // When the scan reports it is over, the listener records the controller's total size and
        // item names at that moment.
        c[0] = new GarbageScanController(() -> {
            seen.add(c[0].getTotalSize());
            seen.add(c[0].getItemNames());
        }, null);
        com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity.setForeground(false);  // as the home sets it for a scan
        c[0].startScan(0, System.currentTimeMillis());
        // Polls for up to 1500 ms until the listener has run at least once.
        assertTrue(Wait.until(() -> !seen.isEmpty(), 0, 1500));
        // Matching the values read after the scan shows that the listener saw the final totals,
        // not a partial count.
        assertEquals(java.util.Arrays.asList(c[0].getTotalSize(), c[0].getItemNames()), seen);
        assertTrue(c[0].getTotalSize() >= 4096);
    }

    /** The home's scan circle takes the colour it is set to: each colour its own wave. */
    @Test
    public void scanCircleTakesItsColour() {
        com.dranemex.module.clean.common.view.CleanMainScanCircleView2 circle =
                new com.dranemex.module.clean.common.view.CleanMainScanCircleView2(org.robolectric.RuntimeEnvironment.getApplication());
        android.view.View wave = circle.findViewById(R.id.iv_wave_bg);
        // Colour 1 must give the red wave drawable and colour 2 the green one; getCreatedFromResId
        // tells which resource built the background.
        circle.setColor(1);
        assertEquals(R.drawable.clean_main_page_wave_red_skin, shadowOf(wave.getBackground()).getCreatedFromResId());
        circle.setColor(2);
        assertEquals(R.drawable.clean_main_page_wave_green_skin, shadowOf(wave.getBackground()).getCreatedFromResId());
    }

    /**
     * Reads BaseFragment's private mPresenter by reflection, so the test can inspect the presenter
     * the fragment created.
     */
    private static Object getPresenter(Object fragment) throws Exception {
        java.lang.reflect.Field f = com.jess.arms.base.BaseFragment.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return f.get(fragment);
    }



    /** Without the storage permission the scan button asks for it and scans nothing. */
    @Test
    public void noStoragePermissionNoScan() throws Exception {
        // Unlike the other home tests, this one never calls grantStorage, so the permission is
        // missing.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        NewCleanMainPresenter p = (NewCleanMainPresenter) getPresenter(home);
        home.getView().findViewById(R.id.scan_garbage_btn).performClick();
        // Runs the work the click posted to the main looper before the presenter's state is
        // checked.
        ShadowLooper.idleMainLooper();
        // The presenter must be neither scanning nor holding a scanner.
        assertTrue(!p.scanning && p.garbageScanner == null);
    }

    /** The memory scan's entries name the package whose memory they list, which the memory clean's kill and ignore checks read. */
    @Test
    @org.robolectric.annotation.Config(shadows = CleanHomeScanTest.ProcessMemory.class)
    public void memoryScanNamesItsPackage() throws Exception {
        Builds.runAs("com.dorlavia.pictomato"); // the package of the process Robolectric runs
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        java.util.List<OnelevelGarbageInfo> memory = new com.dranemex.module.clean.common.utils.GarbageScanner(app).getRunningMemoryGarbage(1, true, false);
        // With the shadow below installed, the process memory lookup returns objects instead of
        // null, so the list must have entries.
        assertTrue(memory != null && !memory.isEmpty());
        for (OnelevelGarbageInfo i : memory) {
            assertEquals(app.getPackageName(), i.getPackageName());
        }
    }

    /** A process's memory as a device reports it; Robolectric's ActivityManager answers null. */
    @org.robolectric.annotation.Implements(android.app.ActivityManager.class)
    public static class ProcessMemory extends org.robolectric.shadows.ShadowActivityManager {
        @org.robolectric.annotation.Implementation
        protected android.os.Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // Returns one default MemoryInfo per pid, so the array length always matches the pids
            // passed in.
            android.os.Debug.MemoryInfo[] info = new android.os.Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                info[i] = new android.os.Debug.MemoryInfo();
            }
            return info;
        }
    }

    /** As com.mgmobile.phonemater the phone-master home page shows. */
    @Test
    public void phoneMasterHomeShows() throws Exception {
        // This overrides the package that setUp chose, so AppUtils reports the phone-master type
        // before the page is built.
        Builds.runAs("com.mgmobile.phonemater");
        assertEquals(AppUtils.PACKAGE_FOR_PHONEMASTER, AppUtils.getCurrentPackageType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentScrollView home =
                new com.dranemex.module.clean.home.ui.fragment.PhoneMasterMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(home.getView().isShown());
    }
}
