package com.dranemex.module.picrestore.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import testsupport.Switches;
import testsupport.Wait;

/** The scan page over WeChat's folders: found photos listed, one restored to DCIM/Camera. */
@RunWith(RobolectricTestRunner.class)
public class PicRestoreScanTest {
    private static final String ACCOUNT = "0123456789abcdef0123456789abcdef";

    private PicRestoreRefactorActivity open(int scanMode, int pageMode) {
        Intent intent = new Intent().putExtra("pic_scan_mode", scanMode).putExtra("pic_restore_page_mode", pageMode);
        intent.setClassName("com.dorlavia.pictomato", PicRestoreRefactorActivity.class.getName());
        ActivityController<PicRestoreRefactorActivity> controller =
                Robolectric.buildActivity(PicRestoreRefactorActivity.class, intent).setup();
        return controller.get();
    }

    private static List<String> listed(PicRestoreRefactorActivity activity) {
        List<String> paths = new ArrayList<>();
        for (PicRestoreItem item : activity.mPicScanEngine.getPicList()) paths.add(item.getFilePath());
        return paths;
    }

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
        File photo = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ab/chat1.jpg");
        RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/cd/chat2.jpg");

        PicRestoreRefactorActivity activity = open(2, 1);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());

        assertEquals(2, listed(activity).size());
        assertTrue(listed(activity).contains(photo.getPath()));

        RecyclerView grid = activity.findViewById(R.id.list_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_box).performClick();
        Wait.until(() -> activity.mPicScanEngine.getItemCount() == 1);
        String chosen = activity.mPicScanEngine.getPicList().get(0).getFilePath();

        activity.findViewById(R.id.btn_fastclean_recover_pic).performClick();
        long size = new File(chosen).length();
        Wait.until(() -> restoredOfSize(size) != null);
        File restored = restoredOfSize(size);
        assertTrue("restored copy in DCIM/Camera", restored != null && restored.getName().endsWith(".jpg"));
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

        RecyclerView grid = activity.findViewById(R.id.list_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_box).performClick();
        Wait.until(() -> activity.mPicScanEngine.getItemCount() == 1);

        activity.findViewById(R.id.rl_delete).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> !photo.exists());

        assertFalse(photo.exists());
        Wait.until(() -> listed(activity).isEmpty());
        assertTrue(listed(activity).isEmpty());
    }

    @Test
    public void deleteWithNothingSelectedDeletesNothing() throws Exception {
        RestoreTestSupport.start(true);
        Switches.store("open-picrestore-free-firstone", "1", null);
        File photo = RestoreTestSupport.photo("Tencent/MicroMsg/" + ACCOUNT + "/image2/ab/chat3.jpg");

        PicRestoreRefactorActivity activity = open(2, 2);
        Wait.until(() -> !activity.mPicScanEngine.isNotFinished());
        assertEquals(1, listed(activity).size());

        activity.findViewById(R.id.rl_delete).performClick();
        Wait.idle(20000);
        assertTrue(photo.exists());
        assertEquals(1, listed(activity).size());
        assertFalse(activity.isFinishing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
