package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.UploadStatusActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import testsupport.Wait;

/** The free path: a picked photo is uploaded to the presigned URL without a task. */
@RunWith(RobolectricTestRunner.class)
public class RepairUploadTest extends RepairTestBase {

    /** A small picture, as the picker hands over a path. */
    static String photo(android.content.Context context) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF8A7A6A);
        File f = new File(context.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void pickedPhotoIsUploadedAndKeptAsUnpaid() throws Exception {
        Intent intent = new Intent(app, UploadStatusActivity.class)
                .putExtra("ImageItem_path", photo(app))
                .putExtra("accelerate_repair_func_from", "from_pic_one_key_repair");
        UploadStatusActivity a = Robolectric.buildActivity(UploadStatusActivity.class, intent).setup().get();
        Wait.until(() -> PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class) != null);

        UnPaidUploadTaskData kept = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
        assertNotNull(kept);
        assertEquals("from_pic_one_key_repair", kept.getRepairType());
        assertTrue(kept.getPhotoUrl().startsWith(server.url() + "/repair-files/userFile/img_"));
        assertEquals(1, recorded("repair.uploads").size());
        assertTrue(recorded("repair.tasks").isEmpty());
        assertEquals(a.getString(R.string.pic_repair_uploading_msg),
                ((TextView) a.findViewById(R.id.statusText)).getText().toString());
    }
}
