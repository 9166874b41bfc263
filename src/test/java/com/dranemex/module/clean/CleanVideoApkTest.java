/*
 * Drives the short-video clean, deep clean and APK manager screens under Robolectric, opening each
 * page through CleanWxQqTest.start and tapping through CleanWxQqTest.click. Files are written
 * under external storage, and FakeMediaStore, registered under MediaStore's "media" authority,
 * answers the scans' queries with the paths the test listed. setUp resets state that outlives one
 * test: the short-video scanned flag, a fresh residue scanner and a fresh residue root result.
 * Deep-clean tests wait through waitForDeepScan until its three scans report done, then check
 * sizes and which files the clean buttons delete. Some steps switch the package name so
 * Robolectric reads the manifest's FileProvider paths, and then check intents handed to other apps
 * for content Uris.
 */
package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.apkmanager.CleanApkManagerActivity;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.deep.CleanDeepScanActivity;
import com.dranemex.module.clean.deep.CleanDeepScanController;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheListDetailActivity;
import com.dranemex.module.clean.deep.residue.CleanResidueAppListActivity;
import com.dranemex.module.clean.deep.residue.CleanResidueDetailActivity;
import com.dranemex.module.clean.home.presenter.NewCleanMainPresenter;
import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.dranemex.module.clean.shortvideo.CleanShortNewVideoActivity;
import com.dranemex.module.clean.shortvideo.CleanShortVideoActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import testsupport.Builds;
import testsupport.FastClick;
import testsupport.Wait;

/** Short video clean, deep clean and the APK manager, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class CleanVideoApkTest {

    /**
     * Each test starts under the same package name, with storage granted and mounted, and with
     * Choreographer frames paused.
     */
    @Before
    public void setUp() throws Exception {
        Builds.runAs("com.mgmobile.phonemater");
        CleanTestSupport.grantStorage();
        // With the state set to mounted, the scans treat external storage as present and read the
        // files the tests write there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowChoreographer.setPaused(true);
        CleanCacheManager.getInstance().setVideoScanned(false); // no short-video result of an earlier test
        CleanDeepScanController.residueEngine = new com.dranemex.module.clean.deep.residue.ResidueScanner(); // it scans once per instance
        com.dranemex.module.clean.deep.residue.ResidueScanner.rootResult = new com.dranemex.module.clean.deep.residue.CleanResidueInfo(); // its sizes outlive a scan
    }

    @After
    public void tearDown() {
        // Only the frame pause is undone here. The static scanner fields and the cache flag are
        // reset at the next setUp instead.
        ShadowChoreographer.setPaused(false);
    }

    /** The short-video page lists the video folder of WeChat channels from the asset database; cleaning deletes it. */
    @Test
    public void shortVideoScanAndClean() throws Exception {
        // 3000 bytes in the folder that the short-video scan reads for the 微信 source.
        File video = CleanTestSupport.put("tencent/MicroMsg/finder/video/v1.mp4", 3000);
        CleanShortVideoActivity page = CleanWxQqTest.start(CleanShortVideoActivity.class, null).get();
        TextView channels = page.findViewById(R.id.rl_clean_video_wxsph_size);
        // Waits until the size text is filled and no longer the not-found label; it starts empty
        // while the scan runs.
        assertTrue(Wait.until(() -> channels.getText().length() > 0 && !"未发现".contentEquals(channels.getText()), 20, 500));
        // The text is the shared formatter's output for 3000 bytes, so the test follows whatever
        // format the page uses.
        assertEquals(AppUtils.formetSizeThreeNumber(3000), channels.getText().toString());
        // The other source has no folder written, so it shows the not-found label.
        assertEquals("未发现", ((TextView) page.findViewById(R.id.rl_clean_video_dy_size)).getText().toString());

        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        assertFalse(video.exists());
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        // The cleaning page is told the 3000 bytes that were deleted.
        assertEquals(3000, cleaning.getLongExtra("garbageSize", 0));
    }

    /** A tap on a found video opens it in another app by a content Uri it may read, not by a file Uri. */
    @Test
    public void shortVideoOpensByContentUri() throws Exception {
        Builds.runAs("com.dorlavia.pictomato"); // Robolectric reads the manifest's FileProvider paths under this package only
        CleanTestSupport.put("tencent/MicroMsg/finder/video/v1.mp4", 3000);
        CleanShortVideoActivity scan = CleanWxQqTest.start(CleanShortVideoActivity.class, null).get();
        TextView channels = scan.findViewById(R.id.rl_clean_video_wxsph_size);
        // The first page's scan must finish before the list page opens, since the list page shows
        // its results.
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(3000).contentEquals(channels.getText()), 20, 500));
        CleanShortNewVideoActivity page = CleanWxQqTest.start(CleanShortNewVideoActivity.class, null).get();
        RecyclerView list = page.findViewById(R.id.video_recylcerview);
        assertTrue(Wait.until(() -> list.getAdapter() != null, 20, 500));
        // Lays out and draws the page so the RecyclerView has child views to tap.
        drawn(page);
        // Only video rows hold a checkbox, so headers are skipped; each video row found is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.cb_item_check) != null) CleanWxQqTest.click(list.getChildAt(i));
        }
        // getNextStartedActivity yields the first intent started, which is the view intent of the
        // first tapped video.
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        CleanTestSupport.assertByFileProvider(view);
    }

    /** No short video anywhere: the page goes to the "already clean" screen. */
    @Test
    public void shortVideoNothingFound() throws Exception {
        // No video file is written, so every source finds nothing.
        CleanShortVideoActivity page = CleanWxQqTest.start(CleanShortVideoActivity.class, null).get();
        // The page finishes itself once it knows there is nothing to clean.
        assertTrue(Wait.until(page::isFinishing, 20, 500));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("clean_content_short_video", next.getStringExtra("clean_content"));
    }

    /** MediaStore as the scans ask it: the rows of the files the test registered. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static and shared by every query and every test; inMediaStore clears it before refilling
         * it.
         */
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the Uri, selection and order, so every query of any scan gets one row per listed
         * path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String p : paths) {
                Object[] row = new Object[projection.length];
                // Each column gets the path except _size, which gets the file's length read at
                // query time. For the projection [_data, _size] and a 2000-byte file the row is
                // [path, 2000L]; a file deleted since then reports 0.
                for (int i = 0; i < row.length; i++) row[i] = projection[i].equals("_size") ? (Object) new File(p).length() : p;
                c.addRow(row);
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A minimal PackageInfo for the fake package manager: the package name, the version code and
     * an ApplicationInfo whose package name and name are both the package name.
     */
    private static PackageInfo apkInfo(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        return info;
    }

    /**
     * The APK manager lists the MediaStore APKs as installed, not installed and damaged with their
     * sizes; tapping the not-installed one installs it, its package-added broadcast drops the row,
     * and the clean button deletes the ticked files.
     */
    @Test
    public void apkManagerListsInstallsAndDeletes() throws Exception {
        File installed = CleanTestSupport.put("Documents/apks/installed.apk", 2000);
        File fresh = CleanTestSupport.put("Documents/apks/fresh.apk", 3000);
        File broken = CleanTestSupport.put("Documents/apks/broken.apk", 1000);
        // Three days back is 3 × 24 × 3600 × 1000 = 259,200,000 ms. That makes the files old
        // packages, which the next test's doc says start ticked.
        long old = System.currentTimeMillis() - 3L * 24 * 3600 * 1000;
        installed.setLastModified(old);
        fresh.setLastModified(old);
        broken.setLastModified(old);
        inMediaStore(installed, fresh, broken);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only com.example.installed is installed, at version 1, so its file matches an installed
        // package.
        pm.installPackage(apkInfo("com.example.installed", 1));
        pm.setPackageArchiveInfo(installed.getAbsolutePath(), apkInfo("com.example.installed", 1));
        // fresh.apk parses as an uninstalled package. broken.apk gets no archive info, so it
        // cannot be parsed and is shown as damaged.
        pm.setPackageArchiveInfo(fresh.getAbsolutePath(), apkInfo("com.example.fresh", 2));

        // opened where the cleaner's home opens it; the home gets no storage permission, so it starts no scan of its own
        Builds.runAs("com.mgmoblie.clean");
        // With the permission denied while the page opens, the home starts no scan of its own.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Granted once the home is open, so the APK manager's own scan can read the files.
        CleanTestSupport.grantStorage();
        ((NewCleanMainPresenter) org.robolectric.util.ReflectionHelpers.getField(home, "mPresenter")).openApkManager();
        // Opened from the intent the home presenter started, so the page gets whatever extras the
        // home passes.
        CleanApkManagerActivity page = CleanWxQqTest.start(CleanApkManagerActivity.class, shadowOf(host).getNextStartedActivity()).get();
        RecyclerView list = page.findViewById(R.id.el_big);
        // Polls until all three MediaStore APKs have a row; the rows helper returns an empty map
        // while the adapter is still unset.
        assertTrue(Wait.until(() -> rows(list).size() == 3, 20, 500));
        drawn(page); // as on screen: the pinned header copies the first group's header
        // The adapter's first item is the group header that the pinned header copies.
        GarbageHeaderInfo group = (GarbageHeaderInfo) ((BaseNodeAdapter) list.getAdapter()).getData().get(0);
        View pinned = page.findViewById(R.id.shc);
        assertEquals(group.isAllchecked(), ((CheckBox) pinned.findViewById(R.id.cb_big_app_header_check)).isChecked());
        Map<String, OnelevelGarbageInfo> rows = rows(list);
        // The row keeps the file's size as MediaStore reported it, 2000 bytes.
        assertEquals(2000, rows.get("installed.apk").getTotalSize());
        assertTrue(rows.get("installed.apk").isApkInstalled());
        assertFalse(rows.get("fresh.apk").isApkInstalled());
        // The damaged package is marked by its description text, not by an installed flag.
        assertEquals(page.getString(R.string.clean_apk_file_damage), rows.get("broken.apk").getDescp());

        // tapping the not-installed package hands it to the installer; once installed its row goes
        BaseNodeAdapter adapter = (BaseNodeAdapter) list.getAdapter();
        // The adapter position of fresh.apk's row, which the item-click listener needs.
        int at = adapter.getData().indexOf(rows.get("fresh.apk"));
        // runAs returns the package name in force before, which is restored right after the click.
        String build = Builds.runAs("com.dorlavia.pictomato"); // Robolectric reads the manifest's FileProvider paths under this package only
        // Calls the adapter's item-click listener directly, as a tap on that row would.
        adapter.getOnItemClickListener().onItemClick(adapter, list, at);
        Builds.runAs(build);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer must get a content Uri with a read grant, not a file Uri.
        CleanTestSupport.assertByFileProvider(install);
        // the system tells the page's receiver that the package arrived: the row and its file go
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh"));
        // Delivers the broadcast straight to every receiver registered for PACKAGE_ADDED, which
        // includes the page's own.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED)) w.broadcastReceiver.onReceive(w.context, added);
        }
        // The newly installed package's row is gone, leaving two of three, and its file is
        // deleted.
        assertEquals(2, rows(list).size());
        assertFalse(fresh.exists());

        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        assertFalse(installed.exists());
        assertFalse(broken.exists());
        // The clean deletes both ticked files and empties the list.
        assertEquals(0, rows(list).size());
    }

    /**
     * Two old packages start ticked; a row's box unticks one, so the button counts the other and
     * the clean keeps the unticked file; the group's box ticks and unticks both.
     */
    @Test
    public void apkManagerTicksOneOrAll() throws Exception {
        // Two files of 2000 and 1000 bytes in Download, made old just below.
        File a = CleanTestSupport.put("Download/a.apk", 2000);
        File b = CleanTestSupport.put("Download/b.apk", 1000);
        long old = System.currentTimeMillis() - 3L * 24 * 3600 * 1000;
        a.setLastModified(old);
        b.setLastModified(old);
        inMediaStore(a, b);
        // Opened directly with the KEY_PARAM1 extra instead of through the home page.
        CleanApkManagerActivity page = CleanWxQqTest.start(CleanApkManagerActivity.class, new Intent().putExtra("KEY_PARAM1", 1)).get();
        RecyclerView list = page.findViewById(R.id.el_big);
        assertTrue(Wait.until(() -> rows(list).size() == 2, 20, 500));
        Map<String, OnelevelGarbageInfo> rows = rows(list);
        List<?> data = ((BaseNodeAdapter) list.getAdapter()).getData();
        TextView clean = page.findViewById(R.id.btn_fastclean);

        // Unticks a.apk's row box, removing its 2000 bytes from the selection.
        tapBox(page, list, data.indexOf(rows.get("a.apk")), R.id.rlt_big_child_checkbxoarea);
        assertFalse(rows.get("a.apk").isAllchecked());
        assertTrue(rows.get("b.apk").isAllchecked());
        // The button shows its label plus the still-ticked size, here only b.apk's 1000 bytes.
        assertEquals(page.getString(R.string.onekeyclear) + AppUtils.formetFileSize(1000, false), clean.getText().toString());

        assertEquals(3, data.size()); // one group: its header, then the two packages
        // Position 0 is the header; its box ticks every entry, even the one unticked before.
        tapBox(page, list, 0, R.id.rlt_big_header_checkbxoarea);
        assertTrue(rows.get("a.apk").isAllchecked() && rows.get("b.apk").isAllchecked());
        // A second tap on the header box unticks every entry.
        tapBox(page, list, 0, R.id.rlt_big_header_checkbxoarea);
        assertFalse(rows.get("a.apk").isAllchecked() || rows.get("b.apk").isAllchecked());
        // With nothing ticked, the button shows only its label and no size.
        assertEquals(page.getString(R.string.onekeyclear), clean.getText().toString());

        // Ticks b.apk again alone, so the clean deletes b.apk and leaves a.apk.
        tapBox(page, list, data.indexOf(rows.get("b.apk")), R.id.rlt_big_child_checkbxoarea);
        CleanWxQqTest.click(clean);
        assertFalse(b.exists());
        assertTrue(a.exists());
    }

    /** Lays the page out and draws it as on a 1080 x 1920 screen. */
    private static void drawn(android.app.Activity page) {
        // Measure, layout and a draw into a 1080 × 1920 bitmap bind the rows in view and run
        // draw-time work such as the pinned header.
        View window = page.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        window.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** Taps the tick area of the row at the given place, as shown on screen. */
    private static void tapBox(android.app.Activity page, RecyclerView list, int at, int area) {
        // Drawn first so the row at that position has a view holder; otherwise
        // findViewHolderForAdapterPosition returns null.
        drawn(page);
        CleanWxQqTest.click(list.findViewHolderForAdapterPosition(at).itemView.findViewById(area));
    }

    /** MediaStore, as the scans ask it, lists these files. */
    private static void inMediaStore(File... files) {
        // Clears the shared list first so paths from an earlier test do not leak into this one's
        // queries.
        FakeMediaStore.paths.clear();
        for (File f : files) FakeMediaStore.paths.add(f.getAbsolutePath());
        // Registers the fake under the "media" authority that MediaStore Uris use, so the scans'
        // queries reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    private static Map<String, OnelevelGarbageInfo> rows(RecyclerView list) {
        Map<String, OnelevelGarbageInfo> rows = new HashMap<>();
        // An unset adapter gives an empty map, so Wait.until can poll before the page binds its
        // list.
        if (list.getAdapter() == null) return rows;
        for (Object o : ((BaseNodeAdapter) list.getAdapter()).getData()) {
            if (o instanceof OnelevelGarbageInfo) {
                OnelevelGarbageInfo i = (OnelevelGarbageInfo) o;
                // Rows are keyed by the file name of their catalog path; two rows with the same
                // name would overwrite each other.
                rows.put(new File(i.getGarbageCatalog()).getName(), i);
            }
        }
        return rows;
    }

    /**
     * Deep clean finds a picture cache, a junk file and the folder of an uninstalled app; the
     * uninstalled app's row opens its list; the clean button hands the ticked size to the cleaning
     * page and deletes them.
     */
    @Test
    public void deepCleanScanAndClean() throws Exception {
        File picCache = CleanTestSupport.put("tencent/MicroMsg/sns/p1.jpg", 4096);
        File junk = CleanTestSupport.put("logs/app.log", 1000);
        File residue = CleanTestSupport.put("MTXX/data/a.dat", 2000);
        // The photo is given only to MediaStore, as an album file that deep clean must not count
        // as cache.
        inMediaStore(CleanTestSupport.put("DCIM/Camera/photo.jpg", 100)); // an album photo: not cache
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        long found = 4096 + 1000 + 2000; // picture cache, junk file, uninstalled app's folder
        // The page shows the number and unit in two views. Joining the formatter's parts compares
        // their concatenation: 7096 bytes in whatever unit the formatter picks.
        assertEquals(String.join("", AppUtils.formetSizeThreeNumberWithUnit(found)),
                ((TextView) page.findViewById(R.id.tv_size)).getText().toString() + ((TextView) page.findViewById(R.id.tv_size_unit)).getText());
        // Of the total, the residue engine accounts for only the 2000-byte folder of the
        // uninstalled app.
        assertEquals(2000, CleanDeepScanController.residueEngine.getTotalSize());

        // Tapping the center of the uninstalled-app row opens the residue app list.
        CleanWxQqTest.click(page.findViewById(R.id.include_uninstall_garbage).findViewById(R.id.ll_center_checked));
        Intent residues = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanResidueAppListActivity.class.getName(), residues.getComponent().getClassName());
        CleanResidueAppListActivity list = CleanWxQqTest.start(CleanResidueAppListActivity.class, residues).get();

        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        // The cleaning page gets the full ticked total, 4096 + 1000 + 2000 = 7096 bytes.
        assertEquals(found, cleaning.getLongExtra("garbageSize", 0));
        // Deletion runs off the main thread, so the test polls until all three files are gone.
        assertTrue(Wait.until(() -> !junk.exists() && !residue.exists() && !picCache.exists(), 20, 500));
    }

    /** The uninstalled app's row lists the app; its page lists the app's files and deletes the ticked ones. */
    @Test
    public void deepCleanResidueLists() throws Exception {
        File residue = CleanTestSupport.put("MTXX/data/a.dat", 2000);
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        CleanWxQqTest.click(page.findViewById(R.id.include_uninstall_garbage).findViewById(R.id.ll_center_checked));
        CleanResidueAppListActivity apps = CleanWxQqTest.start(CleanResidueAppListActivity.class, shadowOf(page).getNextStartedActivity()).get();
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) apps.findViewById(R.id.recycler_view)).getAdapter();
        // One uninstalled app is found, from the single residue folder written above.
        assertEquals(1, adapter.getData().size());
        FastClick.clear();  // the row's tap comes a while after the last one
        adapter.getOnItemClickListener().onItemClick(adapter, apps.findViewById(R.id.recycler_view), 0);
        Intent detail = shadowOf(apps).getNextStartedActivity();
        assertEquals(CleanResidueDetailActivity.class.getName(), detail.getComponent().getClassName());
        CleanResidueDetailActivity files = CleanWxQqTest.start(CleanResidueDetailActivity.class, detail).get();
        // The app's page lists the single file a.dat.
        assertEquals(1, ((RecyclerView) files.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        CleanWxQqTest.click(org.robolectric.util.ReflectionHelpers.getField(files, "fastCleanButton")); // the button of the bar the page fills
        assertTrue(Wait.until(() -> !residue.exists(), 20, 500));
    }

    /** The picture-cache row of deep clean opens its list, whose clean button deletes the ticked picture. */
    @Test
    public void deepCleanPictureCacheList() throws Exception {
        // A 4096-byte picture-cache file, plus one album photo known only to MediaStore.
        File picCache = CleanTestSupport.put("tencent/MicroMsg/sns/p1.jpg", 4096);
        inMediaStore(CleanTestSupport.put("DCIM/Camera/photo.jpg", 100));
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        CleanWxQqTest.click(page.findViewById(R.id.include_garbage_pic).findViewById(R.id.ll_center_checked));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanPicCacheListDetailActivity.class.getName(), open.getComponent().getClassName());
        CleanPicCacheListDetailActivity list = CleanWxQqTest.start(CleanPicCacheListDetailActivity.class, open).get();
        // Polls until the list view exists and has an adapter, since the page fills it after
        // loading.
        assertTrue(Wait.until(() -> list.findViewById(R.id.rv_wx) != null
                && ((RecyclerView) list.findViewById(R.id.rv_wx)).getAdapter() != null, 20, 250));
        // The first tab counts one picture, the cache file; the album photo is not counted.
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_tab_1_num)).getText().toString());
        CleanWxQqTest.click(list.findViewById(R.id.btn_fastclean));
        assertTrue(Wait.until(() -> !picCache.exists(), 20, 500));
    }

    /** The picture list's export dialog hands on as copied only the pictures whose copy succeeded. */
    @Test
    public void exportDialogHandsOnOnlyCopiedFiles() throws Exception {
        File kept = CleanTestSupport.put("tencent/MicroMsg/sns/p1.jpg", 4096);
        File gone = CleanTestSupport.put("tencent/MicroMsg/sns/p2.jpg", 2048);
        gone.delete(); // listed, then removed before the export: its copy fails
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each onCopied call adds one list, so the test can check both how many calls came and
        // what each one held.
        List<List<com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileItem>> copied = new ArrayList<>();
        com.dranemex.module.clean.common.view.FileCopyProgressDialog<com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileItem> dialog =
                new com.dranemex.module.clean.common.view.FileCopyProgressDialog<>(host, new com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileCopyCallback() {
                    @Override public void onFinish(boolean isMove) { }
                    @Override public void onCopied(List<com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileItem> items) { copied.add(items); }
                });
        dialog.setTargetDir(com.dranemex.module.clean.constants.StoragePaths.albumDir);
        // FileItem is built from a path supplier; both items name their file by its absolute path.
        com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileItem first = kept::getAbsolutePath;
        com.dranemex.module.clean.common.view.FileCopyProgressDialog.FileItem second = gone::getAbsolutePath;
        dialog.start2(java.util.Arrays.asList(first, second), false);
        // Waits for exactly one onCopied call.
        assertTrue(Wait.until(() -> copied.size() == 1, 20, 500));
        // Only the file that still exists is handed on; the deleted one's copy failed and is left
        // out.
        assertEquals(java.util.Arrays.asList(first), copied.get(0));
        // The copy lands under external storage, in the album directory, under the source's file
        // name.
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), com.dranemex.module.clean.constants.StoragePaths.albumDir + "p1.jpg").exists());
    }

    /** Locked behind a reward video (the stored trigger says so), the clean button starts nothing. */
    @Test
    public void deepCleanLockedCleansNothing() throws Exception {
        File junk = CleanTestSupport.put("logs/app.log", 1000);
        com.seldeno.adlibrary.finishpage.ad.bean.StimulateVideoTriggerUtil trigger = com.seldeno.adlibrary.finishpage.ad.bean.StimulateVideoTriggerUtil.getInstance();
        // The trigger bean for deep_clean is stored, so setting it locked and saving it affects
        // every page that reads it.
        com.seldeno.adlibrary.finishpage.ad.bean.CleanVideoUnlockTriggerBean locked = trigger.getCleanVideoUnlockTriggerBean("deep_clean");
        locked.setVideoLocked(true);
        trigger.saveTriggerBean("deep_clean", locked);
        // The finally block unlocks and saves the bean again, so later tests are not left with a
        // locked deep clean.
        try {
            CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
            waitForDeepScan();
            CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
            // No activity is started, so the clean never began, and the junk file is still there.
            assertEquals(null, shadowOf(page).getNextStartedActivity());
            assertTrue(junk.exists());
        } finally {
            locked.setVideoLocked(false);
            trigger.saveTriggerBean("deep_clean", locked);
        }
    }

    /** From the residue app list that the deep-clean page started, the first app's file page. */
    private static CleanResidueDetailActivity openFirstAppsResidue(Intent toApps) {
        // Opens the residue app list from the deep-clean page's intent, clicks its first app and
        // opens that app's file page from the intent the list started.
        CleanResidueAppListActivity apps = CleanWxQqTest.start(CleanResidueAppListActivity.class, toApps).get();
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) apps.findViewById(R.id.recycler_view)).getAdapter();
        // Clears FastClick's record of the last tap so the row's click is not dropped as too
        // quick.
        FastClick.clear();
        adapter.getOnItemClickListener().onItemClick(adapter, apps.findViewById(R.id.recycler_view), 0);
        return CleanWxQqTest.start(CleanResidueDetailActivity.class, shadowOf(apps).getNextStartedActivity()).get();
    }

    private static void waitForDeepScan() throws Exception {
        // Deep clean is over only when the picture-cache engine and the residue engine both report
        // finished and the WeChat garbage scan flag is false.
        java.util.function.BooleanSupplier over = () -> com.dranemex.module.clean.deep.piccache.CleanPicCacheEngineProvider.getInstance().isFinished()
                && CleanDeepScanController.residueEngine.isFinished() && !CleanDeepScanController.isWgGarbageScanning;
        assertTrue(Wait.until(over, 20, 1000));
    }

    /** Files deleted on an app's residue page leave deep clean's ticked total: its clean button hands on only the rest. */
    @Test
    public void deepCleanTotalDropsResidueDeletedOnItsPage() throws Exception {
        // 1000 bytes of junk plus a 2000-byte residue folder: 3000 bytes found.
        CleanTestSupport.put("logs/app.log", 1000);
        File residue = CleanTestSupport.put("MTXX/data/a.dat", 2000);
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        CleanWxQqTest.click(page.findViewById(R.id.include_uninstall_garbage).findViewById(R.id.ll_center_checked));
        Intent toApps = shadowOf(page).getNextStartedActivity();
        CleanResidueDetailActivity files = openFirstAppsResidue(toApps);
        CleanWxQqTest.click(org.robolectric.util.ReflectionHelpers.getField(files, "fastCleanButton"));
        assertTrue(Wait.until(() -> !residue.exists(), 20, 500));
        shadowOf(page).receiveResult(toApps, android.app.Activity.RESULT_FIRST_USER, null);  // back from the app list
        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        // With the residue deleted on its own page, only the junk's 1000 bytes of the 3000 found
        // are handed on.
        assertEquals(1000, cleaning.getLongExtra("garbageSize", 0));
    }

    /**
     * Unticked on the deep-clean page, the uninstalled app's group and the residue-file group stay
     * out of what the clean button hands on and deletes; the app's row keeps its found size.
     */
    @Test
    public void deepCleanUntickedResidueGroupsStay() throws Exception {
        File junk = CleanTestSupport.put("logs/app.log", 1000);
        File residue = CleanTestSupport.put("MTXX/data/a.dat", 2000);
        // The 3000-byte video falls in the residue-file group, while a.dat stays under the
        // uninstalled app's group.
        File residueVideo = CleanTestSupport.put("MTXX/data/v.mp4", 3000);
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        View apps = page.findViewById(R.id.include_uninstall_garbage);
        View files = page.findViewById(R.id.include_uninstall_file);
        CleanWxQqTest.click(apps.findViewById(R.id.cb_all));   // off
        CleanWxQqTest.click(files.findViewById(R.id.cb_all));  // on
        CleanWxQqTest.click(files.findViewById(R.id.cb_all));  // off again
        // The app group's select-all box reads as not selected after its tap.
        assertFalse(apps.findViewById(R.id.cb_all).isSelected());
        // The app row still shows its found size of 2000 bytes, though it is unticked.
        assertEquals(AppUtils.formetSizeThreeNumber(2000), ((TextView) apps.findViewById(R.id.tv_checked_size)).getText().toString());
        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        // With both residue groups unticked, only the junk's 1000 bytes are handed on.
        assertEquals(1000, cleaning.getLongExtra("garbageSize", 0));
        assertTrue(Wait.until(() -> !junk.exists(), 20, 500));
        // Neither residue file was deleted.
        assertTrue(residue.exists() && residueVideo.exists());
    }

    /** A file unticked on the uninstalled app's page leaves deep clean's ticked total. */
    @Test
    public void deepCleanTotalDropsResidueUntickedOnItsPage() throws Exception {
        // Two residue files, 2000 and 1000 bytes, both under the one uninstalled app.
        CleanTestSupport.put("MTXX/data/a.dat", 2000);
        CleanTestSupport.put("MTXX/data/b.dat", 1000);
        CleanDeepScanActivity page = CleanWxQqTest.start(CleanDeepScanActivity.class, null).get();
        waitForDeepScan();
        CleanWxQqTest.click(page.findViewById(R.id.include_uninstall_garbage).findViewById(R.id.ll_center_checked));
        Intent toApps = shadowOf(page).getNextStartedActivity();
        CleanResidueDetailActivity files = openFirstAppsResidue(toApps);
        RecyclerView list = files.findViewById(R.id.recycler_view);
        // The first row's size is read from the adapter rather than assumed, since the row order
        // is not fixed by the test.
        long unticked = ((com.dranemex.module.clean.deep.residue.CleanResidueChildInfo) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(0)).fileSize;
        // Unticks the first file on the app's page.
        tapBox(files, list, 0, R.id.fl_checkbox);
        shadowOf(page).receiveResult(toApps, android.app.Activity.RESULT_FIRST_USER, null);  // back from the app list
        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        // The total drops by the unticked file: 3000 - 2000 = 1000 if a.dat was first, 3000 - 1000
        // = 2000 if b.dat was.
        assertEquals(3000 - unticked, cleaning.getLongExtra("garbageSize", 0));
    }

    /** Folders handed to deep clean's disk scan while it is paused are scanned once it resumes. */
    @Test
    public void deepScanPausedThenResumedFindsAll() throws Exception {
        // The log sits two folders below the root handed to the scan, so it is found only if the
        // scan goes deep.
        File log = CleanTestSupport.put("logs/a/b/app.log", 1000);
        // Synchronized because the listener may be called from scan threads while the test thread
        // reads the list.
        List<String> found = java.util.Collections.synchronizedList(new ArrayList<>());
        // A one-element array, so the listener can set a value the lambda polled below can read.
        boolean[] finished = {false};
        com.dranemex.module.clean.scan2.DiskScanner disk = com.dranemex.module.clean.scan2.DiskScanner.getInstance();
        disk.setListener(new com.dranemex.module.clean.scan2.ScanListener() {
            public void onScanFinished() { finished[0] = true; }
            public boolean accept(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile file) {
                if (file.isFile()) found.add(file.getAbsolutePath());
                return false;
            }
        });
        try {
            // Makes sure the scan thread pool is up before the scanner gets work.
            com.dranemex.module.clean.scan2.ScanThreadPool.ensureRunning();
            // The folder is handed over while the scanner is paused; the test checks it is scanned
            // after the resume.
            disk.pauseScan();
            disk.startScan(new File(android.os.Environment.getExternalStorageDirectory(), "logs").getAbsolutePath());
            disk.resumeScan();
            assertTrue(Wait.until(() -> finished[0], 20, 500));
            // Exactly one path is found, and exactly once: the log, with no duplicate from the
            // pause.
            assertEquals(java.util.Arrays.asList(log.getAbsolutePath()), found);
        } finally {
            // DiskScanner is a shared singleton, so it is resumed and its listener cleared even
            // when the test fails, for the next user.
            disk.resumeScan();
            disk.setListener(null);
        }
    }

    /** Left once without cleaning, the short-video page opened again and its only source unticked cleans nothing. */
    @Test
    public void shortVideoReopenedUntickedKeepsVideo() throws Exception {
        // One 3000-byte video in the 微信 source folder, the page's only source with a find.
        File video = CleanTestSupport.put("tencent/MicroMsg/finder/video/v1.mp4", 3000);
        // Kept as a controller so the first page can be taken through pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<CleanShortVideoActivity> first = CleanWxQqTest.start(CleanShortVideoActivity.class, null);
        TextView firstChannels = first.get().findViewById(R.id.rl_clean_video_wxsph_size);
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(3000).contentEquals(firstChannels.getText()), 20, 500));
        first.pause().stop().destroy(); // left without cleaning
        CleanCacheManager.getInstance().setVideoScanned(false); // as when the home scans again: the page scans anew

        CleanShortVideoActivity page = CleanWxQqTest.start(CleanShortVideoActivity.class, null).get();
        TextView channels = page.findViewById(R.id.rl_clean_video_wxsph_size);
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(3000).contentEquals(channels.getText()), 20, 500));
        // Unticks the only source, leaving nothing selected.
        CleanWxQqTest.click(page.findViewById(R.id.rl_clean_video_wxsph_cb));
        CleanWxQqTest.click(page.findViewById(R.id.btn_fastclean));
        assertTrue(video.exists());
        // Nothing was started: with nothing ticked, the clean button neither deletes nor opens the
        // cleaning page.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
