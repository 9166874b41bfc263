/*
 * Opens the introduction activity for the one-key repair source with storage and media permissions
 * granted, checks its title and body text, then taps start. With no purchase recorded, the test
 * expects the activity to finish as it hands off to the picker, and it does not check which
 * activity starts.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.dranemex.module.picrepair.mvp.ui.PicRepairIntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** The intro of a function: its texts, and Start repair takes the free path to the picker. */
@RunWith(RobolectricTestRunner.class)
public class RepairIntroTest extends RepairTestBase {

    @Test
    public void startRepairWithoutPurchaseGoesToThePicker() throws Exception {
        // Granted before launch, so the start path does not depend on answering a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(app, PicRepairIntroductionActivity.class)
                .putExtra("PICKET_INTERCEPT_FROM_FUNC", "from_pic_one_key_repair");
        PicRepairIntroductionActivity a = Robolectric.buildActivity(PicRepairIntroductionActivity.class, intent).setup().get();
        // The title is compared as a literal, while the body is compared with the string resource
        // so that it follows the resource text.
        assertEquals("高清修复图片", ((TextView) a.findViewById(R.id.pic_intro_title_tv)).getText().toString());
        assertEquals(app.getString(R.string.text_repair_blurry_photos),
                ((TextView) a.findViewById(R.id.pic_intro_content_tv)).getText().toString());

        a.findViewById(R.id.pic_repair_intro_btn).performClick();
        // Finishing can follow asynchronous work, so the test polls, and the assertion below fails
        // if the wait times out.
        Wait.until(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
