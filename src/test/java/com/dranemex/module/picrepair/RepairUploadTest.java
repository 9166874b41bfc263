/*
 * Covers the free upload path on the upload page, where the upload's reply and the upload
 * animation race each other. The first test holds the animation so the reply arrives first. It
 * checks the kept unpaid record and that Back does nothing until the animation ends and Back then
 * opens the keep-payment prompt. The second test ends the animation first and checks that the
 * uploaded state still appears once the reply comes.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvvm.ui.KeepPaymentDialogActivity;
import com.dranemex.module.picrepair.mvvm.ui.UploadStatusActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import testsupport.Wait;

/** The free path: a picked photo is uploaded to the presigned URL without a task; then the page offers to keep it by paying. */
@RunWith(RobolectricTestRunner.class)
public class RepairUploadTest extends RepairTestBase {

    /** A small picture, as the picker hands over a path. */
    static String photo(android.content.Context context) throws Exception {
        // A 40 by 30 bitmap in one colour, saved as a JPEG at quality 90. Every call writes the
        // same picked.jpg in the files directory, overwriting the one before.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF8A7A6A);
        File f = new File(context.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void pickedPhotoIsUploadedKeptAsUnpaidAndBackThenOffersTheKeepPaymentPrompt() throws Exception {
        // the page's other animations loop: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        // The finally block unpauses the frame clock even if an assertion fails.
        try {
            UploadStatusActivity a = launch(UploadStatusActivity.class, new Intent(app, UploadStatusActivity.class)
                    .putExtra("ImageItem_path", photo(app))
                    .putExtra("accelerate_repair_func_from", "from_pic_one_key_repair"));
            TextView status = a.findViewById(R.id.statusText);
            // Right after launch the status shows the uploading message, before any reply arrives.
            assertEquals(a.getString(R.string.pic_repair_uploading_msg), status.getText().toString());
            // the upload ends before the upload animation (held while the test waits for it)
            LottieAnimationView animation = a.findViewById(R.id.uploadAnimView);
            // Pausing the Lottie animation guarantees the upload's reply arrives while the
            // animation is still running.
            animation.pauseAnimation();
            Wait.until(() -> PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class) != null);
            UnPaidUploadTaskData kept = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
            assertNotNull(kept);
            assertEquals("from_pic_one_key_repair", kept.getRepairType());
            // The kept URL must sit under the server's file path with the img_ prefix, showing the
            // photo went to this server.
            assertTrue(kept.getPhotoUrl().startsWith(server.url() + "/repair-files/userFile/img_"));
            assertEquals(1, recorded("repair.uploads").size());
            // The free path uploads but creates no task.
            assertTrue(recorded("repair.tasks").isEmpty());
            // Back waits for the end of the upload animation
            clearStarted();
            // While the animation is unfinished, Back starts nothing, which the null below
            // confirms.
            a.onBackPressed();
            assertNull(shadowOf(app).getNextStartedActivity());

            animation.resumeAnimation();
            // the animation (a second) goes on and ends: the uploaded state, and Back offers the keep-payment prompt
            Wait.until(() -> a.findViewById(R.id.uploadedTipsLayout).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.uploadedTipsLayout).getVisibility());
            assertEquals(a.getString(R.string.uploaded_task_msg), status.getText().toString());
            // Once the uploaded state shows, Back starts the keep-payment prompt and passes the
            // func value through unchanged.
            a.onBackPressed();
            Intent prompt = shadowOf(app).getNextStartedActivity();
            assertEquals(KeepPaymentDialogActivity.class.getName(), prompt.getComponent().getClassName());
            assertEquals("from_pic_one_key_repair", prompt.getStringExtra("accelerate_repair_func_from"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void uploadEndingAfterTheAnimationStillShowsTheUploadedState() throws Exception {
        ShadowChoreographer.setPaused(true);
        try {
            UploadStatusActivity a = launch(UploadStatusActivity.class, new Intent(app, UploadStatusActivity.class)
                    .putExtra("ImageItem_path", photo(app))
                    .putExtra("accelerate_repair_func_from", "from_pic_one_key_repair"));
            TextView status = a.findViewById(R.id.statusText);
            assertEquals(a.getString(R.string.pic_repair_uploading_msg), status.getText().toString());
            // the upload animation ends before the upload's reply has come back
            LottieAnimationView animation = a.findViewById(R.id.uploadAnimView);
            ((LottieDrawable) animation.getDrawable()).endAnimation();
            // Becoming visible here requires the upload's reply, since the animation has already
            // ended.
            Wait.until(() -> a.findViewById(R.id.uploadedTipsLayout).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.uploadedTipsLayout).getVisibility());
            assertEquals(a.getString(R.string.uploaded_task_msg), status.getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
