/*
 * Drives the photo-restore scan page end to end under Robolectric. Each test seeds JPEG files
 * under one account's image2 folder through RestoreTestSupport, opens PicRestoreRefactorActivity
 * with a scan mode and page mode in the intent, and waits on mPicScanEngine until the scan has
 * ended. Photos are then ticked through the grid's own item views, and the restore or delete
 * button is clicked. Results are checked on disk, in the engine's list, and in the intents that
 * lead on to the animation and result pages. Switch values are stored through Switches before the
 * page opens, so the page reads them on start. One test checks PicRestoreManager's ticked count
 * directly, with no activity.
 */
package com.dranemex.module.picrestore.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.module.picrestore.PicRestoreManager;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForAnimationActivity;
import com.seldeno.adlibrary.finishpage.ui.FinishPageForPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import testsupport.Switches;
import testsupport.Wait;
import standin.AdStandIn;

import backend.AdEndpoints;
import backend.BackendServer;

/** The scan page over WeChat's folders: found photos listed, one restored to DCIM/Camera, two to the result page. */
@RunWith(RobolectricTestRunner.class)
public class PicRestoreScanTest {
    /**
     * Account folder name placed between the MicroMsg folder and image2 in every seeded path, so
     * all seeded photos sit in one account's image folders.
     */
    private static final String ACCOUNT = "0123456789abcdef0123456789abcdef";

    /**
     * Both extras the activity reads go in the intent. The class name pins the component to the
     * app's package. setup() takes the activity through create, start and resume and makes it
     * visible before it is returned.
     */
    private PicRestoreRefactorActivity open(int scanMode, int pageMode) {
        Intent intent = new Intent().putExtra("pic_scan_mode", scanMode).putExtra("pic_restore_page_mode", pageMode);
        intent.setClassName("com.dorlavia.pictomato", PicRestoreRefactorActivity.class.getName());
        ActivityController<PicRestoreRefactorActivity> controller =
                Robolectric.buildActivity(PicRestoreRefactorActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Copies the file paths from the engine's current list on every call, so a Wait.until on it
     * sees later changes.
     */
    private static List<String> listed(PicRestoreRefactorActivity activity) {
        List<String> paths = new ArrayList<>();
        for (PicRestoreItem item : activity.mPicScanEngine.getPicList()) paths.add(item.getFilePath());
        return paths;
    }

    /** Ticks the photo at the position as a tap on its box does, and waits until the page counts it. */
    private static void tick(PicRestoreRefactorActivity activity, int position) throws Exception {
        // The count before the click is the baseline, and the wait below expects exactly one more.
        // Calling tick on a position whose click does not add a selection leaves that wait unmet.
        int before = activity.mPicScanEngine.getItemCount();
        RecyclerView grid = activity.findViewById(R.id.list_view);
        // The grid has no size until it is measured and laid out. Only then does it bind view
        // holders, and without them findViewHolderForAdapterPosition can return null. A fixed
        // exact 1080×1920 spec gives it room to lay out the positions the tests use.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Clicking the item's box view goes through the same listener a tap on it would, rather
        // than calling the engine directly.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item_box).performClick();
        Wait.until(() -> activity.mPicScanEngine.getItemCount() == before + 1);
    }

    /**
     * Finds the restored copy by byte length, since the name the restore gives it is not known
     * here. Returns null while the camera folder is absent (listFiles gives null) or holds no file
     * of that size. If two files share the length, the first one listed is returned.
     */
    private static File restoredOfSize(long size) {
        File[] files = RestoreTestSupport.cameraDir().listFiles();
        if (files == null) return null;
        for (File f : files) if (f.length() == size) return f;
        return null;
    }

    @Test
    public void wechatPhotosAreFoundAndTheFirstIsRestoredFree() throws Exception {
        RestoreTestSupport.start(true);
        // the backend's switch for the first-photo free trial is on
        Switches.store("open-picrestore-free-firstone", "1", null);
        // Two photos in different subfolders under image2, so the scan must cover more than one
        // subfolder to list both.
        File photo = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ab/chat1.jpg");
        RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/cd/chat2.jpg");

        PicRestoreRefactorActivity activity = open(2, 1);
        // isNotFinished() turning false marks the end of the scan; the list is only read after
        // that.
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());

        assertEquals(2, listed(activity).size());
        assertTrue(listed(activity).contains(photo.getPath()));

        tick(activity, 0);
        // The path is read from the engine's first entry rather than taken from the seeded files,
        // as the test does not fix which of the two photos comes first.
        String chosen = activity.mPicScanEngine.getPicList().get(0).getFilePath();

        activity.findViewById(R.id.btn_fastclean_recover_pic).performClick();
        // The source photo's length is what identifies its copy in the camera folder; see
        // restoredOfSize.
        long size = new File(chosen).length();
        Wait.until(() -> restoredOfSize(size) != null);
        File restored = restoredOfSize(size);
        assertTrue("restored copy in DCIM/Camera", restored != null && restored.getName().endsWith(".jpg"));
        // Restoring copies: the source file in the account folder is still present afterwards.
        assertTrue(new File(chosen).exists());
    }

    @Test
    public void aDeletedPhotoIsGoneFromDiskAndList() throws Exception {
        RestoreTestSupport.start(true);
        Switches.store("open-picrestore-free-firstone", "1", null);
        File photo = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ef/chat4.jpg");

        PicRestoreRefactorActivity activity = open(2, 2);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());
        assertEquals(1, listed(activity).size());

        tick(activity, 0);

        // Delete asks for confirmation first. The dialog is found as the latest one ShadowDialog
        // recorded and confirmed through its tv_confirm view.
        activity.findViewById(R.id.rl_delete).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The file's removal is polled rather than assumed right after the click, and only then is
        // the engine's list checked.
        Wait.until(() -> !photo.exists());

        assertFalse(photo.exists());
        Wait.until(() -> listed(activity).isEmpty());
        assertTrue(listed(activity).isEmpty());
    }

    @Test
    public void twoDeletedPhotosAreCountedOnTheFinishPage() throws Exception {
        android.app.Application app = RestoreTestSupport.start(true);
        // the backend's switch turns the VIP module off: several photos may be deleted at once
        Switches.store("open-vip", "0", null);
        File one = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ef/chat5.jpg");
        File two = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ef/chat6.jpg");

        PicRestoreRefactorActivity activity = open(2, 2);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());
        assertEquals(2, listed(activity).size());
        tick(activity, 0);
        tick(activity, 1);

        RestoreTestSupport.started(app); // the intents started so far are not the delete's
        activity.findViewById(R.id.rl_delete).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // One-element array so the lambda can store the match. Each pass scans every intent
        // returned and keeps the last one aimed at FinishPageForAnimationActivity.
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            for (Intent i : RestoreTestSupport.started(app)) {
                if (FinishPageForAnimationActivity.class.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertFalse(one.exists() || two.exists());
        // The deleted count reaches the animation page as a long extra. A missing extra would read
        // as the default 0, so two ticked and deleted photos must give exactly 2.
        assertEquals(2, found[0].getLongExtra("finishpage_deal_data_num", 0));

        // the animation page hands the count on to the result page, which says it; the result
        // page's buttons pulse for ever: frames only as the clock moves
        ShadowChoreographer.setPaused(true);
        try {
            // Built from the exact intent the delete started, so the animation page gets the count
            // extra. Once it is finishing, its next started intent is the one for the result page.
            FinishPageForAnimationActivity animation = Robolectric.buildActivity(FinishPageForAnimationActivity.class, found[0]).setup().get();
            Wait.until(animation::isFinishing);
            Intent result = org.robolectric.Shadows.shadowOf(animation).getNextStartedActivity();
            FinishPageForPicActivity page = Robolectric.buildActivity(FinishPageForPicActivity.class, result).setup().get();
            // The whole title is compared, count included, which shows the count survived both
            // hand-offs.
            assertEquals("2张照片已彻底删除", ((TextView) page.findViewById(R.id.tv_finish_page_title)).getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void deleteWithNothingSelectedDeletesNothing() throws Exception {
        RestoreTestSupport.start(true);
        Switches.store("open-picrestore-free-firstone", "1", null);
        File photo = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ab/chat3.jpg");

        PicRestoreRefactorActivity activity = open(2, 2);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());
        assertEquals(1, listed(activity).size());

        // Nothing is ticked, so this click must not lead to any deletion, finish or page start.
        activity.findViewById(R.id.rl_delete).performClick();
        // There is no event to wait for here, so the test idles for a set time to let any delayed
        // reaction happen before checking that nothing changed.
        Wait.idle(20000);
        assertTrue(photo.exists());
        assertEquals(1, listed(activity).size());
        assertFalse(activity.isFinishing());
        // getNextStartedActivity gives null when the activity started nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** A photo restored from its detail view without being ticked leaves the ticked count as it was. */
    @Test
    public void removingAnUntickedPhotoKeepsTheTickedCount() {
        // The manager is used on its own. Items are added to a scanned list and then moved to the
        // display list, where toggleChecked works by display position.
        PicRestoreManager store = new PicRestoreManager();
        PicRestoreItem other = new PicRestoreItem("/sdcard/b.jpg");
        store.addScanned(new PicRestoreItem("/sdcard/a.jpg"));
        store.addScanned(other);
        store.moveScannedToDisplay();
        // Ticks position 0 (a.jpg) and leaves other unticked: two displayed, one ticked.
        store.toggleChecked(0);

        // After removing the unticked item, one item should remain displayed and still one ticked,
        // not zero.
        store.removeDeleted(Collections.singletonList(other));
        assertEquals(1, store.getSelectedCount());
        assertEquals(1, store.getDisplayList().size());
    }

    @Test
    public void twoRestoredPhotosEndOnTheResultPageWithItsImageAd() throws Exception {
        RestoreTestSupport.start(true);
        BackendServer server = BackendServer.get();
        // the backend's open-vip switch at 0: no paywall before restoring
        Switches.store("open-vip", "0", null);
        RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ab/chat5.jpg");
        RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/cd/chat6.jpg");
        PicRestoreRefactorActivity activity = open(2, 1);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());
        // Select-all ticks every listed photo at once. The wait below needs both the count of 2
        // and the engine no longer scanning before restore is pressed.
        activity.findViewById(R.id.uninstall_select_all_llyt).performClick();
        Wait.until(() -> activity.mPicScanEngine.getItemCount() == 2 && !activity.mPicScanEngine.isScanning());
        activity.findViewById(R.id.btn_fastclean_recover_pic).performClick();

        // the animation page fetches the result page's ad (the GDT stand-in fills it), then hands on
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent animation = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishPageForAnimationActivity.class.getName(), animation.getComponent().getClassName());
        FinishPageForAnimationActivity next = Robolectric.buildActivity(FinishPageForAnimationActivity.class, animation).setup().get();
        // The report is matched as a raw JSON fragment. Field order and spacing in the recorded
        // body must match it exactly.
        Wait.until(() -> server.recorded(AdEndpoints.AD_REPORTS).stream()
                .anyMatch(r -> r.contains("\"reportType\":2,\"seatExpCode\":\"pic_finish_for_restore\"")));
        // The result page's intent is read only after the animation page is finishing.
        Wait.until(next::isFinishing);
        // the result page's buttons pulse for ever: frames on demand only
        ShadowChoreographer.setPaused(true);
        try {
            FinishPageForPicActivity result = Robolectric.buildActivity(FinishPageForPicActivity.class,
                    shadowOf(next).getNextStartedActivity()).setup().get();
            // The title and ad-title views are looked up through the ad library's R, since they
            // belong to its layout.
            assertEquals("2张照片已成功恢复", ((TextView) result.findViewById(com.seldeno.adlibrary.R.id.tv_finish_page_title)).getText().toString());
            // The ad title must equal the title the filled ad carried, showing the fetched ad
            // reached the result page.
            assertEquals(AdStandIn.GDT.title, ((TextView) result.findViewById(com.seldeno.adlibrary.R.id.tv_ad_title)).getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
