package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.qqclean.CleanQqClearActivity;
import com.dranemex.module.clean.qqclean.CleanQqDeepActivity;
import com.dranemex.module.clean.qqclean.CleanQqEasyActivity;
import com.dranemex.module.clean.qqclean.CleanQqScanUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.CleanWechatDeepActivity;
import com.dranemex.module.clean.wxclean.CleanWxClearNewActivity;
import com.dranemex.module.clean.wxclean.CleanWxContentActivity;
import com.dranemex.module.clean.wxclean.CleanWxEasyDetailActivity;
import com.dranemex.module.clean.wxclean.CleanWxScanUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import testsupport.Builds;
import testsupport.FastClick;
import testsupport.Wait;

/** WeChat and QQ clean, each page opened the way the code opens it, over files put where the scanners look. */
@RunWith(RobolectricTestRunner.class)
public class CleanWxQqTest {
    static final String USER = "0123456789abcdef0123456789abcdef"; // WeChat's per-account folder

    @Before
    public void setUp() throws Exception {
        Builds.runAs("com.mgmoblie.clean");
        CleanTestSupport.grantStorage();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowChoreographer.setPaused(true); // the wave, bubble and shimmer animations never end
        resetSingleton(CleanWxScanUtil.class);
        resetSingleton(CleanQqScanUtil.class);
        CleanWxScanUtil.getInstance().resetResult(); // the categories are static: no results of an earlier test
    }

    @After
    public void tearDown() {
        CleanWxScanUtil.getInstance().cancelScan();
        CleanQqScanUtil.getInstance().cancelScan();
        ShadowChoreographer.setPaused(false);
    }

    static void resetSingleton(Class<?> c) throws Exception {
        Field f = c.getDeclaredField(c == CleanQqScanUtil.class ? "instance" : "sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Clicks as a user does, a while after the last click: the app ignores clicks less than 500 ms apart. */
    static void click(View v) {
        FastClick.clear();
        v.performClick();
    }

    /**
     * Starts a page of this build. As another build the app's own package has no activity entries in
     * Robolectric's package manager, so the page gets the application's theme by hand.
     */
    static <T extends android.app.Activity> ActivityController<T> start(Class<T> page, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(page) : Robolectric.buildActivity(page, intent);
        c.get().setTheme(R.style.AppTheme);
        return c.setup();
    }

    static String tileSize(android.app.Activity a, int tile) {
        return ((TextView) a.findViewById(tile).findViewById(R.id.special_clean_item_cache_size)).getText().toString();
    }

    /** The four tiles show what the scan found; fast clean hands the ticked size on and deletes those files. */
    @Test
    public void wechatScanTilesAndFastClean() throws Exception {
        File junk = CleanTestSupport.put("Tencent/MicroMsg/xlog/a.xlog", 4096);
        File sns = CleanTestSupport.put("Tencent/MicroMsg/" + USER + "/sns/snsb_1", 8192);
        File mini = CleanTestSupport.put("Tencent/MicroMsg/wxacache/pkg/b.wxapkg", 2048);
        File saved = CleanTestSupport.put("Pictures/Weixin/saved.jpg", 512);

        CleanWxClearNewActivity page = start(CleanWxClearNewActivity.class, null).get();
        assertTrue(Wait.until(() -> CleanWxScanUtil.getInstance().easyCleanDone && CleanWxScanUtil.getInstance().scanDone
                && page.remainingSize > 0, 20, 1000));
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(8192).equals(tileSize(page, R.id.fl_clean_wx_friend_cache)), 20, 250));
        assertEquals(AppUtils.formetSizeThreeNumber(4096), tileSize(page, R.id.fl_clean_wx_garbage_file));
        assertEquals(AppUtils.formetSizeThreeNumber(2048), tileSize(page, R.id.fl_clean_wx_other_cache));
        assertEquals("未发现", tileSize(page, R.id.fl_clean_wx_tiktok_cache)); // its folders are under Android/data: SAF only on this SDK
        assertEquals(512, CleanWxScanUtil.videoStats.getTotalSize()); // a deep-clean category: not ticked
        assertTrue(Wait.until(() -> CleanPrefs.getInstance().getLong("clean_wx_total_size") == 4096 + 8192, 20, 250)); // the home's WeChat total

        // a tile opens its tab of the list page
        click(page.findViewById(R.id.fl_clean_wx_friend_cache));
        CleanWxEasyDetailActivity tabs = start(CleanWxEasyDetailActivity.class, shadowOf(page).getNextStartedActivity()).get();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.packpage_vPager)).getCurrentItem());
        assertEquals("1", ((TextView) tabs.findViewById(R.id.tv_tab_3_num)).getText().toString());

        click(page.findViewById(R.id.btn_fastclean));
        assertEquals(0, CleanPrefs.getInstance().getLong("clean_wx_total_size"));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals(4096 + 8192 + 2048, cleaning.getLongExtra("garbageSize", 0));
        assertTrue(Wait.until(() -> !junk.exists() && !sns.exists() && !mini.exists(), 20, 500));
        assertTrue(saved.exists());
        assertTrue(page.isFinishing());
    }

    /** With all tiles unticked the clean button asks to choose items and deletes nothing. */
    @Test
    public void wechatNothingTickedCleansNothing() throws Exception {
        File junk = CleanTestSupport.put("Tencent/MicroMsg/xlog/a.xlog", 4096);
        CleanWxClearNewActivity page = start(CleanWxClearNewActivity.class, null).get();
        assertTrue(Wait.until(() -> CleanWxScanUtil.getInstance().easyCleanDone && page.remainingSize > 0, 20, 1000));
        click(page.findViewById(R.id.cb_clean_wx_easy_cb));
        assertEquals(0, page.selectedSize);
        click(page.findViewById(R.id.btn_fastclean));
        assertNull(shadowOf(page).getNextStartedActivity());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount()); // "choose items to clean"
        assertTrue(junk.exists());
        assertFalse(page.isFinishing());
    }

    /** No WeChat folder at all: the page goes to the "already clean" screen. */
    @Test
    public void wechatNoFolderShowsAlreadyClean() throws Exception {
        CleanWxClearNewActivity page = start(CleanWxClearNewActivity.class, null).get();
        assertTrue(Wait.until(() -> page.isFinishing(), 20, 500));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanNoGarbageAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("clean_content_wxClean", next.getStringExtra("clean_content"));
    }

    /** The QQ page lists its four easy-clean categories; fast clean hands the ticked size on and deletes them. */
    @Test
    public void qqScanTilesAndFastClean() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "Tencent/mobileqq").mkdirs(); // the QQ root the scan checks
        File junk = CleanTestSupport.put("Tencent/MobileQQ/thumb/a.dat", 4096);
        File head = CleanTestSupport.put("Tencent/MobileQQ/head/h.png", 2048);
        File space = CleanTestSupport.put("Tencent/MobileQQ/diskcache/d.bin", 1024);
        File chatPic = CleanTestSupport.put("tencent/MobileQQ/chatpic/p.jpg", 512);

        CleanQqClearActivity page = start(CleanQqClearActivity.class, null).get();
        assertTrue(Wait.until(() -> page.totalSize > 0 && CleanQqScanUtil.mainCache.isScanFinished() && CleanQqScanUtil.audioCache.isScanFinished()
                && CleanQqScanUtil.tmpCache.isScanFinished() && CleanQqScanUtil.thumbCache.isScanFinished(), 20, 1000));
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(4096).equals(tileSize(page, R.id.fl_clean_qq_garbage_file)), 20, 250));
        assertEquals(AppUtils.formetSizeThreeNumber(2048), tileSize(page, R.id.fl_clean_qq_headimages_cache));
        assertEquals(AppUtils.formetSizeThreeNumber(1024), tileSize(page, R.id.fl_clean_qq_space_cache));
        assertEquals(512, CleanQqScanUtil.thumbCache.getTotalSize()); // deep clean: not ticked
        assertTrue(Wait.until(() -> CleanPrefs.getInstance().getLong("clean_qq_total_size") == 4096 + 2048 + 1024, 20, 250)); // the home's QQ total

        click(page.findViewById(R.id.fl_clean_qq_headimages_cache));
        CleanQqEasyActivity tabs = start(CleanQqEasyActivity.class, shadowOf(page).getNextStartedActivity()).get();
        assertEquals("1", ((TextView) tabs.findViewById(R.id.tv_tab_1_num)).getText().toString());

        click(page.findViewById(R.id.btn_fastclean));
        assertEquals(0, CleanPrefs.getInstance().getLong("clean_qq_total_size"));
        Intent cleaning = shadowOf(page).getNextStartedActivity();
        assertEquals(CleaningGarbageActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals(4096 + 2048 + 1024, cleaning.getLongExtra("garbageSize", 0));
        assertTrue(Wait.until(() -> !junk.exists() && !head.exists() && !space.exists(), 20, 500));
        assertTrue(chatPic.exists());
    }

    /** QQ deep clean opens on the chat pictures: tick all, delete after the prompts. */
    @Test
    public void qqDeepListDelete() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "Tencent/mobileqq").mkdirs();
        File chatPic = CleanTestSupport.put("tencent/MobileQQ/chatpic/p.jpg", 512);
        CleanQqClearActivity page = start(CleanQqClearActivity.class, null).get();
        assertTrue(Wait.until(() -> CleanQqScanUtil.thumbCache.isScanFinished() && CleanQqScanUtil.thumbCache.getTotalSize() == 512, 20, 1000));
        click(page.findViewById(R.id.clean_qq_deep_clean));
        CleanQqDeepActivity deep = start(CleanQqDeepActivity.class, shadowOf(page).getNextStartedActivity()).get();
        assertTrue(Wait.until(() -> deep.findViewById(R.id.tv_all_checked) != null, 20, 250));
        click(deep.findViewById(R.id.tv_all_checked));
        confirmLatestDialog();
        click(deep.findViewById(R.id.btn_fastclean));
        confirmLatestDialog();
        assertTrue(Wait.until(() -> !chatPic.exists(), 20, 500));
    }

    /** A date filter on the QQ chat pictures hides a day with its pictures, and "all" brings them back under their day. */
    @Test
    public void qqDateFilterHidesDayWithItsRows() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "Tencent/mobileqq").mkdirs();
        CleanTestSupport.put("tencent/MobileQQ/chatpic/new.jpg", 512);
        File old = CleanTestSupport.put("tencent/MobileQQ/chatpic/old.jpg", 256);
        old.setLastModified(System.currentTimeMillis() - 20L * 24 * 3600 * 1000);
        CleanQqClearActivity page = start(CleanQqClearActivity.class, null).get();
        assertTrue(Wait.until(() -> CleanQqScanUtil.thumbCache.isScanFinished() && CleanQqScanUtil.thumbCache.getTotalNum() == 2, 20, 1000));
        click(page.findViewById(R.id.clean_qq_deep_clean));
        CleanQqDeepActivity deep = start(CleanQqDeepActivity.class, shadowOf(page).getNextStartedActivity()).get();
        assertTrue(Wait.until(() -> deep.findViewById(R.id.rl_select) != null, 20, 250));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) deep.findViewById(R.id.rv_wx)).getAdapter();
        assertEquals(4, list.getData().size()); // two days, a row of one picture each

        String[] picks = {"最近7天", "全部"};
        int[] shown = {2, 4};
        for (int p = 0; p < picks.length; p++) {
            click(deep.findViewById(R.id.rl_select));
            Object fragment = null;
            for (androidx.fragment.app.Fragment f : deep.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.rl_select) == deep.findViewById(R.id.rl_select)) fragment = f;
            }
            android.widget.PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(fragment, "filterPopup");
            android.widget.ListView choices = popup.getContentView().findViewById(R.id.lv_ranking_classify);
            int at = java.util.Arrays.asList("全部", "最近7天", "最近30天", "最近3个月", "3个月以前").indexOf(picks[p]);
            choices.performItemClick(null, at, at);
            assertEquals(shown[p], list.getData().size());
            com.dranemex.module.clean.common.entity.CleanWxHeadInfo day = null;
            for (Object row : list.getData()) { // each row sits under its own day
                if (row instanceof com.dranemex.module.clean.common.entity.CleanWxHeadInfo) day = (com.dranemex.module.clean.common.entity.CleanWxHeadInfo) row;
                else assertTrue(day == ((com.dranemex.module.clean.common.entity.CleanWxFourItemInfo) row).getHeadInfo());
            }
        }
    }

    static void confirmLatestDialog() throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.btn_sure));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Deep clean lists the six categories; a row opens its list, where all are ticked and deleted
     * after the two prompts; saved pictures are exported to the app's album.
     */
    @Test
    public void wechatDeepListDeleteAndExport() throws Exception {
        File voice1 = CleanTestSupport.put("Tencent/MicroMsg/" + USER + "/voice2/ab/msg1.amr", 300);
        File voice2 = CleanTestSupport.put("Tencent/MicroMsg/" + USER + "/voice2/ab/msg2.amr", 400);
        File saved = CleanTestSupport.put("Pictures/Weixin/saved.jpg", 512);

        CleanWechatDeepActivity deep = start(CleanWechatDeepActivity.class, null).get();
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(700).equals(tileSize(deep, R.id.clean_wechat_deep_voice)), 20, 1000));
        assertEquals(AppUtils.formetSizeThreeNumber(512), tileSize(deep, R.id.clean_wechat_deep_picture));
        assertEquals("未发现", tileSize(deep, R.id.clean_wechat_deep_file));

        click(deep.findViewById(R.id.clean_wechat_deep_voice));
        Intent open = shadowOf(deep).getNextStartedActivity();
        CleanWxContentActivity list = start(CleanWxContentActivity.class, open).get();
        assertEquals(deep.getString(R.string.wechat_chitchat_voice_tips) + "(2条)",
                ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        click(list.findViewById(R.id.tv_all_checked));
        confirmLatestDialog(); // "tick all 2?"
        assertEquals(700, CleanWxScanUtil.miscStats.getSelectedSize());
        click(list.findViewById(R.id.btn_fastclean));
        confirmLatestDialog(); // "delete for good?"
        assertTrue(Wait.until(() -> !voice1.exists() && !voice2.exists(), 20, 500));
        assertEquals(0, CleanWxScanUtil.miscStats.getSelectedSize());

        click(deep.findViewById(R.id.clean_wechat_deep_picture));
        CleanWxContentActivity pictures = start(CleanWxContentActivity.class, shadowOf(deep).getNextStartedActivity()).get();
        click(pictures.findViewById(R.id.tv_all_checked));
        confirmLatestDialog();
        click(pictures.findViewById(R.id.btn_send2photo));
        confirmLatestDialog(); // export, keep the originals
        File exported = new File(android.os.Environment.getExternalStorageDirectory(), StoragePaths.albumDir + "saved.jpg");
        assertTrue(Wait.until(exported::exists, 20, 500));
        assertEquals(512, exported.length());
        assertTrue(saved.exists());
    }

    /** Opens a deep-clean list of one file, taps the file and returns the intent it started. */
    static Intent openFirst(CleanWechatDeepActivity deep, int row) {
        click(deep.findViewById(row));
        CleanWxContentActivity list = start(CleanWxContentActivity.class, shadowOf(deep).getNextStartedActivity()).get();
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv_wx);
        View window = list.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i).findViewById(R.id.rl_all_1);
            if (cell != null) click(cell);
        }
        return shadowOf(list).getNextStartedActivity();
    }

    /** A chat video and a received file open in another app by a content Uri it may read, not by a file Uri. */
    @Test
    public void wechatVideoAndFileOpenByContentUri() throws Exception {
        Builds.runAs("com.dorlavia.pictomato"); // Robolectric reads the manifest's FileProvider paths under this package only
        CleanTestSupport.put("Tencent/MicroMsg/" + USER + "/video/v1.mp4", 300);
        CleanTestSupport.put("Tencent/MicroMsg/Download/a.pdf", 400);
        CleanWechatDeepActivity deep = start(CleanWechatDeepActivity.class, null).get();
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(400).equals(tileSize(deep, R.id.clean_wechat_deep_file))
                && AppUtils.formetSizeThreeNumber(300).equals(tileSize(deep, R.id.clean_wechat_deep_video)), 20, 1000));
        for (int row : new int[]{R.id.clean_wechat_deep_video, R.id.clean_wechat_deep_file}) {
            Intent view = openFirst(deep, row);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            CleanTestSupport.assertByFileProvider(view);
        }
    }

    /** The tabbed deep-clean page opens on its first page with the first name marked; each tab shows its own page and marks its name. */
    @Test
    public void wechatDeepTabsMarkTheirPage() throws Exception {
        ShadowChoreographer.setPaused(false); // the page builds its pager once its window is laid out
        com.dranemex.module.clean.wxclean.WechatDeepDetailActivity page = start(com.dranemex.module.clean.wxclean.WechatDeepDetailActivity.class, null).get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.packpage_vPager);
        int marked = page.getResources().getColor(R.color.clean_theme_color);
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
        int[] names = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4};
        for (int t : new int[]{-1, 3, 1, 2, 0}) {
            if (t >= 0) click(page.findViewById(tabs[t]));
            int shown = Math.max(t, 0);
            assertEquals(shown, pager.getCurrentItem());
            for (int n = 0; n < names.length; n++) {
                assertEquals(n == shown, ((TextView) page.findViewById(names[n])).getCurrentTextColor() == marked);
            }
        }
    }

    /** The home scan, run while a WeChat scan has started but not finished, stores WeChat's full size, not the unfinished one. */
    @Test
    public void homeScanDuringWechatScanStoresFullSize() throws Exception {
        CleanTestSupport.put("Tencent/MicroMsg/" + USER + "/sns/snsb_1", 8192);
        java.util.concurrent.ExecutorService pool = com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil.normalTask;
        java.util.concurrent.ExecutorService busy = java.util.concurrent.Executors.newCachedThreadPool(r -> new Thread(() -> {
            try {
                new java.util.concurrent.CountDownLatch(1).await(); // the scan's tasks wait until the test ends
            } catch (InterruptedException e) {
                return;
            }
            r.run();
        }));
        com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil.normalTask = busy;
        CleanWxScanUtil.getInstance().startScan("page", null); // as the deep-clean page starts it
        com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil.normalTask = pool;
        try {
            java.util.List<com.dranemex.module.clean.common.utils.HomeScanType> finished = new java.util.concurrent.CopyOnWriteArrayList<>();
            com.dranemex.module.clean.common.utils.CleanCacheManager.getInstance().startScan(new com.dranemex.module.clean.common.utils.HomeScanCallback() {
                public void onStart() { }
                public void onProgress(String message) { }
                public void onFinished(com.dranemex.module.clean.common.utils.HomeScanType type) { finished.add(type); }
            });
            assertTrue(Wait.until(() -> finished.contains(com.dranemex.module.clean.common.utils.HomeScanType.WECHAT), 20, 1000));
            assertEquals(8192, CleanPrefs.getInstance().getLong("clean_wx_total_size"));
        } finally {
            busy.shutdownNow();
        }
    }

    /** The slow bubbles show, and once asked to stop they rise away and the view goes idle with its animator cancelled. */
    @Test
    public void slowBubblesShowThenStop() throws Exception {
        com.dranemex.module.clean.common.view.WXBubbleView bubbles = new com.dranemex.module.clean.common.view.WXBubbleView(org.robolectric.RuntimeEnvironment.getApplication());
        bubbles.layout(0, 0, 600, 600);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888));
        Field list = bubbles.getClass().getDeclaredField("bubbles");
        Field state = bubbles.getClass().getDeclaredField("state");
        Field animator = bubbles.getClass().getDeclaredField("animator");
        list.setAccessible(true);
        state.setAccessible(true);
        animator.setAccessible(true);
        bubbles.startSlow();
        bubbles.draw(canvas);
        assertFalse(((java.util.List<?>) list.get(bubbles)).isEmpty());
        bubbles.requestStop();
        for (int frame = 0; frame < 1000 && !((java.util.List<?>) list.get(bubbles)).isEmpty(); frame++) {
            bubbles.draw(canvas);
        }
        bubbles.draw(canvas);
        assertEquals(0, state.getInt(bubbles)); // idle
        assertNull(animator.get(bubbles));
    }

    /** Export with "clean the originals" ticked keeps the originals when the copy into the album fails. */
    @Test
    public void wechatExportFailedKeepsOriginals() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/" + USER).mkdirs(); // the WeChat root the scan checks
        File saved = CleanTestSupport.put("Pictures/Weixin/saved.jpg", 512);
        String album = StoragePaths.albumDir.substring(0, StoragePaths.albumDir.length() - 1);
        CleanTestSupport.put(album.substring(1), 1); // a file holds the album's name: no copy can go there

        CleanWechatDeepActivity deep = start(CleanWechatDeepActivity.class, null).get();
        assertTrue(Wait.until(() -> AppUtils.formetSizeThreeNumber(512).equals(tileSize(deep, R.id.clean_wechat_deep_picture)), 20, 1000));
        click(deep.findViewById(R.id.clean_wechat_deep_picture));
        CleanWxContentActivity pictures = start(CleanWxContentActivity.class, shadowOf(deep).getNextStartedActivity()).get();
        click(pictures.findViewById(R.id.tv_all_checked));
        confirmLatestDialog();
        click(pictures.findViewById(R.id.btn_send2photo));
        android.app.Dialog send = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(send.findViewById(R.id.cb_photo_inner)); // clean the originals after export
        confirmLatestDialog();
        assertTrue(Wait.until(() -> CleanWxScanUtil.videoStats.getSelectedSize() == 0, 20, 500));
        Wait.idle(2000);
        assertTrue(saved.exists());
    }
}
