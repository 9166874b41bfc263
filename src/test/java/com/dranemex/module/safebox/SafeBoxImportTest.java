/*
 * Hands the safe box import page a picked photo the way the picker does, answers its dialog, then
 * checks the CryptoConfig.IMAGE_PATH folder on disk and the count SafeBoxActivity shows. The
 * stored file is compared byte for byte with the original and decrypted back with
 * CryptoConfig.AES_KEY; an empty box must show no count starting with 1.
 */
package com.dranemex.module.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.module.imgeditor.EditorImgViewActivity;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.safebox.mvp.ui.activity.SafeBoxActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import testsupport.Wait;

/** A photo handed to the safe box is stored encrypted in its folder, and the safe box counts it. */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxImportTest {

    /**
     * listFiles returns null for a missing folder; the empty array makes that count as 0.
     */
    private static File[] safeBoxFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), CryptoConfig.IMAGE_PATH).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void anImportedPhotoIsEncryptedIntoTheSafeBoxAndCounted() throws Exception {
        RestoreTestSupport.start(true);
        File photo = RestoreTestSupport.photo("DCIM/Camera/private.jpg");
        // Read before the import so the stored file can be shown to differ from the plain bytes.
        byte[] plain = Files.readAllBytes(photo.toPath());
        ImageItem item = new ImageItem();
        item.setPath(photo.getPath());
        ArrayList<ImageItem> picked = new ArrayList<>(Arrays.asList(item));

        // The same extras that CropImagViewActivity's completion passes on in SafeBoxGridTest:
        // mode 2 and the pickerResult list.
        Intent intent = new Intent().putExtra("PICKET_INTERCEPT_PRIVACY_MODE", 2).putExtra("pickerResult", picked);
        Robolectric.buildActivity(EditorImgViewActivity.class, intent).setup();
        // The import shows its dialog during setup, so it is already the latest one; the cancel
        // button keeps the original photo.
        ShadowDialog.getLatestDialog().findViewById(com.garmedex.armscomponent.commonresource.R.id.common_dialog_cancel).performClick();
        Wait.until(() -> safeBoxFiles().length == 1);

        File[] stored = safeBoxFiles();
        assertEquals(1, stored.length);
        // Different bytes mean the photo was not stored as it was.
        assertFalse(Arrays.equals(plain, Files.readAllBytes(stored[0].toPath())));
        Bitmap back = FileEncryptionUtil.aesDecryptBitmap(stored[0].getPath(), CryptoConfig.AES_KEY);
        assertNotNull(back);
        assertEquals(160, back.getWidth());
        assertTrue("kept in the gallery: the import dialog was answered 'keep'", photo.exists());

        SafeBoxActivity safeBox = Robolectric.buildActivity(SafeBoxActivity.class).setup().get();
        TextView count = safeBox.findViewById(R.id.safebox_pic_right_text);
        // The count loads after setup, so the wait checks only the leading digit before the full
        // text is asserted.
        Wait.until(() -> count.getText().toString().startsWith("1"));
        assertEquals("1张", count.getText().toString());
    }

    @Test
    public void anEmptySafeBoxCountsNothing() throws Exception {
        RestoreTestSupport.start(true);
        SafeBoxActivity safeBox = Robolectric.buildActivity(SafeBoxActivity.class).setup().get();
        // There is no text change to await, so idling lets the count finish loading before it is
        // read.
        Wait.idle(20000);
        TextView count = safeBox.findViewById(R.id.safebox_pic_right_text);
        assertFalse(count.getText().toString().startsWith("1"));
        assertEquals(0, safeBoxFiles().length);
    }
}
