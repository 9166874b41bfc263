/*
 * Exercises the safe box's picture grid and the device picker that feeds it, starting from the
 * safe box pages and following each page's started intents with the started helper. Encrypted
 * pictures are written straight into the CryptoConfig.IMAGE_PATH folder and counted on disk with
 * safeBoxFiles. Buttons are found by their shown text through withText, and grid cells are clicked
 * through clickCell after a short main-looper idle. The picker reads photos from MediaStoreRows,
 * registered under the media authority, so its list is exactly the files the test adds.
 */
package com.dranemex.module.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.module.imgeditor.CropImagViewActivity;
import com.dranemex.module.imgeditor.EditorImgViewActivity;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.safebox.mvp.ui.activity.ImportDialogActivity;
import com.dranemex.module.safebox.mvp.ui.activity.SafeBoxActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import testsupport.FastClick;
import testsupport.Switches;
import testsupport.Wait;

/** The safe box grid (delete, move out) and the device picker that feeds it. */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxGridTest {

    /**
     * listFiles gives null when the folder doesn't exist; that becomes an empty array, so a box
     * with no folder counts 0.
     */
    private static File[] safeBoxFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), CryptoConfig.IMAGE_PATH).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Depth-first search, children in order, for the first shown TextView with exactly this text;
     * isShown skips hidden views with the same label. Returns null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickCell(RecyclerView grid, int position) {
        // a frame: the grid lays out what the last change notified
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // Fails with a NullPointerException when the position has no holder, so each test first
        // waits for the adapter to reach its expected count.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theGridDeletesOnePictureAndMovesTheOtherOutToTheCamera() throws Exception {
        Application app = RestoreTestSupport.start(true);
        File dir = new File(Environment.getExternalStorageDirectory(), CryptoConfig.IMAGE_PATH);
        // The folder may not exist yet, and it must exist before anything is encrypted into it.
        dir.mkdirs();
        for (String name : new String[]{"a", "b"}) {
            File plain = RestoreTestSupport.photo("tmp/" + name + ".jpg");
            // Each plain photo is encrypted with CryptoConfig.AES_KEY into a file named a or b in
            // the safe box folder, giving the grid two pictures.
            FileEncryptionUtil.aesEncrypt(plain.getPath(), new File(dir, name).getPath(), CryptoConfig.AES_KEY);
        }

        // the safe box's picture tile opens the safe box grid
        SafeBoxActivity safeBox = Robolectric.buildActivity(SafeBoxActivity.class).setup().get();
        safeBox.findViewById(R.id.safebox_pic_relativeLayout).performClick();
        Intent[] open = new Intent[1];
        // The assignment inside the condition keeps the intent found on the polling pass that
        // succeeds.
        Wait.until(() -> (open[0] = started(app, EditorImgViewActivity.class)) != null);
        // The grid is opened with 2 in PICKET_INTERCEPT_PRIVACY_MODE, the same value
        // SafeBoxImportTest hands to this page.
        assertEquals(2, open[0].getIntExtra("PICKET_INTERCEPT_PRIVACY_MODE", 0));
        EditorImgViewActivity page = Robolectric.buildActivity(EditorImgViewActivity.class, open[0]).setup().get();
        RecyclerView grid = page.findViewById(com.dranemex.imagepicker.R.id.mRecyclerView);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("the import cell and the two pictures", 3, grid.getAdapter().getItemCount());
        View root = page.getWindow().getDecorView();

        withText(root, "选择图片").performClick();
        // nothing checked: delete asks nothing
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        withText(root, "删除").performClick();
        assertTrue(before == ShadowDialog.getLatestDialog());

        // Position 0 is the import cell, so position 1 is the first picture.
        clickCell(grid, 1);
        withText(root, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garmedex.armscomponent.commonresource.R.id.common_dialog_confirm).performClick();
        Wait.idle(20000);
        // One encrypted file is left, and the grid drops to the import cell plus one picture.
        assertEquals(1, safeBoxFiles().length);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Position 1 is now the remaining picture.
        clickCell(grid, 1);
        withText(root, "移出").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garmedex.armscomponent.commonresource.R.id.common_dialog_confirm).performClick();
        // Checked with no wait right after the confirm: the move out has already taken the file
        // from the safe box by the time the click returns.
        assertEquals(0, safeBoxFiles().length);
        // The moved picture lands in DCIM/Camera in plain form, since BitmapFactory decodes it to
        // a 160-pixel width.
        File[] camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertEquals(1, camera.length);
        assertEquals(160, BitmapFactory.decodeFile(camera[0].getPath()).getWidth());
    }

    /** With the free-first switch on, a non-member's first import opens the picker, the next one the VIP page. */
    @Test
    public void theFirstImportIsFreeThenTheVipPage() throws Exception {
        Application app = RestoreTestSupport.start(true);
        Switches.store("open-picrestore-free-firstone", "1", null);
        SafeBoxActivity safeBox = Robolectric.buildActivity(SafeBoxActivity.class).setup().get();
        safeBox.findViewById(R.id.safebox_pic_relativeLayout).performClick();
        Intent[] open = new Intent[1];
        Wait.until(() -> (open[0] = started(app, EditorImgViewActivity.class)) != null);
        EditorImgViewActivity page = Robolectric.buildActivity(EditorImgViewActivity.class, open[0]).setup().get();
        RecyclerView grid = page.findViewById(com.dranemex.imagepicker.R.id.mRecyclerView);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);

        // The empty grid holds only the import cell, at position 0.
        clickCell(grid, 0);
        assertNotNull(started(app, CropImagViewActivity.class));
        // Cleared so the second click is not dropped as a repeat of the first.
        FastClick.clear();
        clickCell(grid, 0);
        // The started call above already took the earlier intents, so index 0 is the first page
        // the second click opened.
        Intent next = RestoreTestSupport.started(app).get(0);
        assertEquals(com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The latest started intent for the page, the others dropped. */
    private static Intent started(Application app, Class<?> page) {
        // Each match overwrites the last, so the latest one wins; intents without a component are
        // skipped rather than dereferenced.
        Intent found = null;
        for (Intent next : RestoreTestSupport.started(app)) {
            if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) found = next;
        }
        return found;
    }

    /** The media store as the picker reads it: the photos put into DCIM. */
    private static final class MediaStoreRows extends ContentProvider {
        final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor takes the caller's projection, and addRow throws when a row's length
            // differs from it, so the picker must ask for exactly these eight columns in this
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                // The id comes from the File's hashCode, the date is lastModified divided by 1000
                // to give seconds, and every row reports 160 by 160.
                cursor.addRow(new Object[]{(long) f.hashCode(), f.getPath(), "image/jpeg", f.lastModified() / 1000, f.length(), 160, 160, f.getName()});
            }
            return cursor;
        }

        /**
         * The rest return empty answers: no type, no insert, nothing deleted or updated.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void thePickerHandsTheCheckedPhotoToTheSafeBoxImport() throws Exception {
        Application app = RestoreTestSupport.start(true);
        MediaStoreRows media = new MediaStoreRows();
        media.files.add(RestoreTestSupport.photo("DCIM/Camera/one.jpg"));
        media.files.add(RestoreTestSupport.photo("DCIM/Camera/two.jpg"));
        // Registered under the media authority so the picker's queries reach these rows.
        ShadowContentResolver.registerProviderInternal("media", media);

        // the safe box's add chooser: pictures
        ImportDialogActivity chooser = Robolectric.buildActivity(ImportDialogActivity.class).setup().get();
        chooser.findViewById(R.id.safebox_import_pic_image).performClick();
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = started(app, CropImagViewActivity.class)) != null);
        CropImagViewActivity picker = Robolectric.buildActivity(CropImagViewActivity.class, intent[0]).setup().get();
        RecyclerView grid = picker.findViewById(com.dranemex.imagepicker.R.id.mRecyclerView);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        View root = picker.getWindow().getDecorView();

        // nothing checked: complete does nothing
        RestoreTestSupport.started(app);
        withText(root, "完成").performClick();
        assertNull(started(app, EditorImgViewActivity.class));

        clickCell(grid, 0);
        // The label carries the count of checked photos, which is 1 after one click.
        withText(root, "完成(1)").performClick();
        Intent next = started(app, EditorImgViewActivity.class);
        assertNotNull(next);
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) next.getSerializableExtra("pickerResult");
        assertEquals(1, picked.size());
        // The handed-on item is the first row's file, in the order the files were added.
        assertEquals(media.files.get(0).getPath(), picked.get(0).getPath());
    }
}
