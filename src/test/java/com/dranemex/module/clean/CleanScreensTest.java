/*
 * Drives the cleaner's screens after its home page under Robolectric, and opens each screen from
 * the very intent the previous screen started. Every test runs with the app's two static pools
 * replaced by CleanTestSupport.ownPools: work queued on the normal pool runs only when a test
 * calls runTasks or frames, and Choreographer frames come only as the test moves the main looper's
 * clock. Several tests share a path through openResultList. It adds files under external storage,
 * runs the home page's scan through CleanTestSupport.scan, taps the details link and opens the
 * result list, whose adapter rows the tests then read and tap through clickChild. Other tests
 * enter from the home page through openHome and follow the speed-up, dust, chart and routed-page
 * screens.
 */
package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.clean.activity.CleanSameFinishActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.activity.CleanScanResultListActivity;
import com.dranemex.module.clean.activity.ClearActivity;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.detail.garbage.view.DetailsBarChartActivity;
import com.dranemex.module.clean.dustclean.DustCleanActivity;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.dranemex.module.clean.optimize.CleanOptimizeActivity;
import com.dranemex.module.clean.optimize.CleanOptimizeResultActivity;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.garbageutil.GarbageChartUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.chad.library.adapter.base.entity.node.BaseNode;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Builds;
import testsupport.Wait;

/** The clean screens after the home page, each opened the way the code opens it. */
@RunWith(RobolectricTestRunner.class)
public class CleanScreensTest {

    /**
     * Each test starts under the same package name and with the pools swapped. A test that forgot
     * the swap would see the home page's number animation run on the app's real threads against
     * Robolectric's fake clock.
     */
    @Before
    public void setUp() throws Exception {
        Builds.runAs("com.mgmoblie.clean");
        CleanTestSupport.ownPools();
    }

    /**
     * Shuts the test's own cached scan pool and puts the app's pools back, so later test classes
     * in the same JVM find ThreadTaskUtil as it was.
     */
    @After
    public void tearDown() {
        CleanTestSupport.restorePools();
    }

    /** The cleaning animation ends in the finish page, which says how much was cleaned. */
    @Test
    public void cleaningEndsOnFinishPage() throws Exception {
        // 12288 bytes is 12 × 1024, so the finish page's text should contain "12" in whatever unit
        // it is formatted.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CleaningGarbageActivity.class)
                .putExtra("clean_comefrom", "clean_comefrom_main")
                .putExtra("clean_content", "clean_content_garbageClean")
                .putExtra("garbageSize", 12288L);
        Activity cleaning = CleanTestSupport.open(CleaningGarbageActivity.class, in);
        // frames advances the clock in 16 ms steps and runs queued tasks after each, so 4000 ms is
        // 250 steps, long enough for the cleaning animation to end and start the next page.
        CleanTestSupport.frames(4000);
        Intent next = shadowOf(cleaning).getNextStartedActivity();
        assertEquals(CleanSameFinishActivity.class.getName(), next.getComponent().getClassName());
        // The cleaning page finishes itself when it hands over, so going back does not replay the
        // animation.
        assertTrue(cleaning.isFinishing());
        // The finish page is built from the started intent, so it reads the same garbageSize extra
        // the cleaning page forwarded.
        Activity finish = CleanTestSupport.open(CleanSameFinishActivity.class, next);
        String said = ((TextView) finish.findViewById(R.id.tv_cleaned)).getText().toString();
        assertTrue(said, said.contains("12"));
    }

    /**
     * The details link of a scanned home opens the result list grouped by type; unticking a group
     * lowers the selected size; fast clean deletes what stays ticked and starts the cleaning page.
     */
    @Test
    public void resultListByTypeTickAndFastClean() throws Exception {
        // Two junk files of 4096 and 8192 bytes in different places; the scan should find both
        // under one group.
        File log = CleanTestSupport.put("log/app.log", 4096);
        File cache = CleanTestSupport.put("tencent/MicroMsg/xlog/today.xlog", 8192);
        Activity list = openResultList();
        RecyclerView rv = list.findViewById(R.id.lv_scan_result);
        // The node adapter's data is flat: each group header is followed by its entries.
        List<BaseNode> rows = ((BaseNodeAdapter) rv.getAdapter()).getData();
        List<String> types = new ArrayList<>();
        // A header is recorded by its type's enum name and an entry as app name, a slash and its
        // garbage type, so one string list can be checked for both order and content.
        for (BaseNode n : rows) types.add(n instanceof GarbageHeaderInfo ? ((GarbageHeaderInfo) n).getGarbagetype().name() : ((OnelevelGarbageInfo) n).getAppName() + "/" + ((OnelevelGarbageInfo) n).getGarbagetype());
        assertEquals(types.toString(), 3, types.size());  // one group, its entries in the order the scan's workers ended
        String remain = list.getString(R.string.clean_remain_data);
        // Only the header's place is fixed. The two entries are matched with contains because
        // their order follows whichever scan worker ended first.
        assertTrue(types.toString(), types.get(0).equals("TYPE_REMAIN_DATA") && types.contains("系统/" + remain) && types.contains("微信/" + remain));

        // untick the WeChat entry: its folder stays, the log goes
        int wx = types.indexOf("微信/" + remain);
        // Taps the entry's tick area, which drops its 8192 bytes from the selection.
        clickChild(rv, wx, R.id.rlt_checkbxoarea);
        list.findViewById(R.id.btn_fastclean).performClick();
        // Runs what the click queued on the normal pool and idles the main looper; the files are
        // only checked after this.
        CleanTestSupport.runTasks();
        assertTrue(cache.exists());
        assertTrue(!log.exists());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), next.getComponent().getClassName());
        // Only the still-ticked log's 4096 bytes are handed on; the unticked 8192-byte entry is
        // left out.
        assertEquals(4096L, next.getLongExtra("garbageSize", 0));
    }

    /**
     * An item's prompt opens its folder in the folder browser, which lists the folder's files by
     * name, sorts them by size, hides one and shares one.
     */
    @Test
    public void itemPromptOpensFolderBrowser() throws Exception {
        CleanTestSupport.put("tencent/MicroMsg/xlog/a.xlog", 8192);
        CleanTestSupport.put("tencent/MicroMsg/xlog/b.xlog", 100);
        Activity list = openResultList();
        RecyclerView rv = list.findViewById(R.id.lv_scan_result);
        List<BaseNode> rows = ((BaseNodeAdapter) rv.getAdapter()).getData();
        int wx = indexOf(rows, "TYPE_REMAIN_DATA") + 1;  // the WeChat entry under its group
        clickChild(rv, wx, R.id.rippview);  // expands it
        clickChild(rv, wx + 1, R.id.item_child);  // its folder's prompt
        // The tap on the child row shows a dialog. Robolectric keeps the latest one, and that is
        // the prompt.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_dialog_folder).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ClearActivity.class.getName(), next.getComponent().getClassName());

        ClearActivity browser = CleanTestSupport.open(ClearActivity.class, next);
        CleanTestSupport.runTasks();
        android.widget.ListView files = browser.findViewById(R.id.listview);
        // Both files of the folder are listed, and the first sort is by name, so a.xlog leads.
        assertEquals(2, files.getAdapter().getCount());
        assertEquals("a.xlog", browser.getFileList().get(0).get("title"));
        browser.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(3));  // by size
        // Sorting by size is ascending here: b.xlog (100 bytes) now comes before a.xlog (8192
        // bytes).
        assertEquals("b.xlog", browser.getFileList().get(0).get("title"));
        // After the size sort, position 1 is a.xlog. The context menu is built for that row so the
        // next menu item acts on it.
        browser.onCreateContextMenu(null, files, new android.widget.AdapterView.AdapterContextMenuInfo(files, 1, 1));
        browser.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(12));  // share a.xlog
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream's Uri must name the selected file, which proves position 1 was a.xlog.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("a.xlog"));
        browser.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(11));  // hide it
        // Hiding the row removes it from the adapter at once, leaving one of the two files.
        assertEquals(1, files.getAdapter().getCount());
    }

    /** An item's prompt cleans that folder alone: its files go, the entry leaves the list. */
    @Test
    public void itemPromptCleansItsFolder() throws Exception {
        File log = CleanTestSupport.put("log/app.log", 4096);
        File cache = CleanTestSupport.put("tencent/MicroMsg/xlog/a.xlog", 8192);
        Activity list = openResultList();
        RecyclerView rv = list.findViewById(R.id.lv_scan_result);
        List<BaseNode> rows = ((BaseNodeAdapter) rv.getAdapter()).getData();
        // Finds the last row whose app name is 微信 by scanning, rather than counting on its place
        // in the group; it stays -1 if none is found.
        int wx = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof OnelevelGarbageInfo && "微信".equals(((OnelevelGarbageInfo) rows.get(i)).getAppName())) wx = i;
        }
        clickChild(rv, wx, R.id.rippview);
        clickChild(rv, wx + 1, R.id.item_child);
        // Confirms the prompt's clean button, which cleans only this entry's folder, not the whole
        // selection.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_clean).performClick();
        CleanTestSupport.runTasks();
        // The 8192-byte folder file is gone while the log elsewhere survives.
        assertTrue(!cache.exists() && log.exists());
        // The rows list fetched before the clean is read again: no entry named 微信 may remain in
        // it.
        for (BaseNode n : rows) {
            assertTrue(!(n instanceof OnelevelGarbageInfo) || !"微信".equals(((OnelevelGarbageInfo) n).getAppName()));
        }
    }

    /**
     * Builds a bare host, runs the full home scan in it, then follows the details link. The
     * started intent must name the result list before that page is opened from it. The queued
     * tasks and about 112 ms of frames (seven 16 ms steps) then let the list bind its rows.
     */
    private Activity openResultList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        CleanTestSupport.scan(host, home);
        home.getView().findViewById(R.id.clean_garbage_detail_tv).performClick();
        Intent in = shadowOf(host).getNextStartedActivity();
        assertEquals(CleanScanResultListActivity.class.getName(), in.getComponent().getClassName());
        Activity list = CleanTestSupport.open(CleanScanResultListActivity.class, in);
        CleanTestSupport.runTasks();
        CleanTestSupport.frames(100);
        return list;
    }

    /**
     * Returns the adapter position of the first header of the given type. If none exists it throws
     * an AssertionError carrying the type name, so the test fails with a readable message.
     */
    private static int indexOf(List<BaseNode> rows, String type) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof GarbageHeaderInfo && ((GarbageHeaderInfo) rows.get(i)).getGarbagetype().name().equals(type)) return i;
        }
        throw new AssertionError(type);
    }

    /** What a tap on the row's child view does: the adapter's child-click listener with that view. */
    private static void clickChild(RecyclerView rv, int position, int id) {
        View window = rv.getRootView();  // laid out tall enough that every row is bound
        // At 8000 px tall, a RecyclerView with few rows lays out all of them, so
        // findViewHolderForAdapterPosition does not return null for a row below the fold.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 8000);
        // Taps the child view by its id, so the adapter's child-click listener gets the same view
        // a real tap would.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // 50 ms is four 16 ms frames, enough for the expand or dialog animations to start and the
        // queued tasks to run.
        CleanTestSupport.frames(50);
    }

    /** From the home's tool tile, speed-up scans the apps and its result page leads to the finish page. */
    @Test
    public void speedUpFromHomeTile() throws Exception {
        NewCleanMainFragmentScrollView home = openHome();
        // The third tool tile on the home page is the one that leads to speed-up.
        home.getView().findViewById(R.id.more_tools_clean_vertical_RelativeLayout03).performClick();
        Intent in = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CleanOptimizeActivity.class.getName(), in.getComponent().getClassName());
        Activity optimize = CleanTestSupport.open(CleanOptimizeActivity.class, in);
        // Checks the header title to prove the optimize page laid itself out from the intent it
        // was given.
        assertEquals(optimize.getString(R.string.clean_home_optimize_title_tips),
                ((TextView) optimize.findViewById(R.id.common_header_title_tv)).getText().toString());
        // the scan's end (three seconds at least) opens the result page
        Intent[] result = new Intent[1];
        assertTrue(Wait.until(() -> (result[0] = shadowOf(optimize).getNextStartedActivity()) != null, 20, 750));
        assertEquals(CleanOptimizeResultActivity.class.getName(), result[0].getComponent().getClassName());
        // The scan page finishes itself when it opens the result page.
        assertTrue(optimize.isFinishing());
        Activity done = CleanTestSupport.open(CleanOptimizeResultActivity.class, result[0]);
        // 6000 ms is 375 frames, covering the result page's animation until it starts the finish
        // page.
        CleanTestSupport.frames(6000);
        Intent finish = shadowOf(done).getNextStartedActivity();
        assertEquals(CleanSameFinishActivity.class.getName(), finish.getComponent().getClassName());
    }

    /**
     * After a memory clean without the storage permission the finish page offers the two
     * remaining tools, speed-up and dust; the dust card plays the dust clean (sound and
     * animation), which ends on the finish page again.
     */
    @Test
    public void dustCleanFromFinishPageCard() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CleanSameFinishActivity.class)
                .putExtra("clean_comefrom", "clean_comefrom_main")
                .putExtra("clean_content", "clean_content_memoryClean")
                .putExtra("garbageSize", 1L << 20);
        Activity finish = CleanTestSupport.open(CleanSameFinishActivity.class, in);
        // The dust card can sit in either of the finish page's two tool slots, so the test finds
        // which title holds the label and taps that slot.
        boolean first = "手机除尘".contentEquals(((TextView) finish.findViewById(R.id.tv_item_main_title_1)).getText());
        assertTrue(first || "手机除尘".contentEquals(((TextView) finish.findViewById(R.id.tv_item_main_title_2)).getText()));
        finish.findViewById(first ? R.id.rl_item_main_content_1 : R.id.rl_item_main_content_2).performClick();
        Intent dust = shadowOf(finish).getNextStartedActivity();
        assertEquals(DustCleanActivity.class.getName(), dust.getComponent().getClassName());
        // the placeholder sound, known to Robolectric's player by the address MediaPlayer.create gives it
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "android.resource://" + finish.getPackageName() + "/" + R.raw.clean_sound),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Built only after the media info is registered, since the page starts the sound while it
        // is set up.
        Activity dustPage = CleanTestSupport.open(DustCleanActivity.class, dust);
        // 8000 ms is 500 frames, enough for the dust sound and animation to end and start the
        // finish page.
        CleanTestSupport.frames(8000);
        Intent again = shadowOf(dustPage).getNextStartedActivity();
        assertEquals(CleanSameFinishActivity.class.getName(), again.getComponent().getClassName());
        // The repeated finish page is told the content was the dust clean, so it can offer other
        // tools.
        assertEquals("clean_content_dust", again.getStringExtra("clean_content"));
    }

    /** After a clean the home's button reads "details": it opens the junk history chart. */
    @Test
    public void detailsButtonOpensChart() throws Exception {
        NewCleanMainFragmentScrollView home = openHome();
        ((TextView) home.getView().findViewById(R.id.tv_main_btn_text)).setText(R.string.clean_mem_grabage_details);
        // With its text set to the details label, the same scan button opens the chart instead of
        // scanning.
        home.getView().findViewById(R.id.scan_garbage_btn).performClick();
        Intent in = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(DetailsBarChartActivity.class.getName(), in.getComponent().getClassName());
        CleanPrefs.getInstance().putLong(GarbageChartUtils.getPastDate(0), 3L << 20);  // today's junk in the history
        // The chart reads the history while it is created, so the value stored just above must be
        // written before the page is built.
        Activity chart = CleanTestSupport.open(DetailsBarChartActivity.class, in);
        // The bottom chart is a private field of the activity, read by reflection to inspect its
        // data.
        java.lang.reflect.Field f = DetailsBarChartActivity.class.getDeclaredField("bottomChart");
        f.setAccessible(true);
        BarData week = (BarData) ((BarChart) f.get(chart)).getData();
        List<BarEntry> bars = ((BarDataSet) week.getDataSetByIndex(0)).getValues();
        assertEquals(7, bars.size());  // one bar a day, today last
        // 3 << 20 is 3,145,728 bytes. The last of the seven bars is today's and carries it, within
        // a delta of 1 for the float.
        assertEquals(3 << 20, bars.get(6).getY(), 1);
    }

    /** The chart's marker, on a highlighted bar, shows the bar's label and value. */
    @Test
    public void chartMarkerShowsHighlightedBar() {
        com.dranemex.module.clean.detail.garbage.view.GarXYMarkerView marker = new com.dranemex.module.clean.detail.garbage.view.GarXYMarkerView(
                RuntimeEnvironment.getApplication(), new com.dranemex.module.clean.detail.garbage.view.ListAxisFormatter(null, java.util.Arrays.asList("缓存")));
        // x = 0 picks the formatter's first label, and the value 12.5 is appended after a space.
        marker.refreshContent(new BarEntry(0, 12.5f), null);
        assertEquals("缓存 12.5", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
    }

    /** The third version of the home page, found by its route, shows its scan button. */
    @Test
    public void routedCleanMainFragmentShows() throws Exception {
        // Storage is granted first, so the routed page opens with the permission already in place.
        CleanTestSupport.grantStorage();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ARouter resolves the route to a new fragment instance; the test then checks its class.
        Fragment page = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/clean/CleanMainFragmentScrollView").navigation();
        assertTrue(page instanceof com.dranemex.module.clean.home.ui.fragment.CleanMainFragmentScrollView);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // isShown is true only once the fragment's view is attached under the visible content
        // frame.
        assertTrue(page.getView().isShown());
    }

    /**
     * Grants storage before the page opens, unlike CleanTestSupport.scan, which grants it
     * afterwards so that no automatic scan runs. It then runs 50 ms (four frames) so the page can
     * finish its first layout.
     */
    private NewCleanMainFragmentScrollView openHome() throws Exception {
        CleanTestSupport.grantStorage();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        CleanTestSupport.frames(50);
        return home;
    }

    /** A row hidden in the folder browser stays hidden when the list is refreshed. */
    @Test
    public void folderBrowserKeepsHiddenRowOnRefresh() throws Exception {
        CleanTestSupport.put("tencent/MicroMsg/xlog/a.xlog", 8192);
        CleanTestSupport.put("tencent/MicroMsg/xlog/b.xlog", 100);
        Activity list = openResultList();
        RecyclerView rv = list.findViewById(R.id.lv_scan_result);
        int wx = indexOf(((BaseNodeAdapter) rv.getAdapter()).getData(), "TYPE_REMAIN_DATA") + 1;
        clickChild(rv, wx, R.id.rippview);
        clickChild(rv, wx + 1, R.id.item_child);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_folder).performClick();
        ClearActivity browser = CleanTestSupport.open(ClearActivity.class, shadowOf(list).getNextStartedActivity());
        CleanTestSupport.runTasks();
        android.widget.ListView files = browser.findViewById(R.id.listview);
        // Under the first sort, by name, position 0 is a.xlog.
        browser.onCreateContextMenu(null, files, new android.widget.AdapterView.AdapterContextMenuInfo(files, 0, 0));
        browser.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(11));  // hide a.xlog
        // Refresh lists the folder again; the next lines show that the hidden name stays filtered
        // out of the new list.
        browser.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(8));  // refresh
        CleanTestSupport.runTasks();
        // Only b.xlog is left of the folder's two files.
        assertEquals(1, browser.getFileList().size());
        assertEquals("b.xlog", browser.getFileList().get(0).get("title"));
    }

    /** Back from the result list cleans nothing, so today's cleaned total stays as it was. */
    @Test
    public void backFromResultListAddsNothingCleaned() throws Exception {
        CleanTestSupport.put("log/app.log", 4096);
        Activity list = openResultList();
        // The stored total for today is read after the scan, so only a change caused by leaving
        // the page would be seen.
        long before = CleanPrefs.getInstance().getLong("clean_today_total_clean_garbage", 0L);
        list.onBackPressed();
        assertEquals(before, CleanPrefs.getInstance().getLong("clean_today_total_clean_garbage", 0L));
    }
}
