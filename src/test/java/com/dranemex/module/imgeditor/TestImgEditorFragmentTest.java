/*
 * Resolves the editor's test page through its ARouter route, attaches it to a bare Robolectric
 * FragmentActivity under android.R.id.content and drains the main looper before reading the page's
 * child fragment manager. The three tests check, in turn, that the picker sits in the fl_editor
 * frame, that recreating the activity leaves exactly one picker among the restored page's
 * children, and that taking a photo starts a capture intent carrying a writable content Uri.
 */
package com.dranemex.module.imgeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The editor's test page, found by its route, holds the picker in its editor frame. */
@RunWith(RobolectricTestRunner.class)
public class TestImgEditorFragmentTest {

    @Test
    public void pickerIsShownInTheEditorFrame() throws Exception {
        // navigation() returns Object, so the result is cast to Fragment before it can be
        // committed.
        Fragment page = (Fragment) ARouter.getInstance().build("/imgeditor/TestImgEditorFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow attaches the page at once, but transactions the page posts for its own
        // children may still be queued; idling the looper runs them so the lookup below can find
        // the picker.
        ShadowLooper.idleMainLooper();

        Fragment picker = page.getChildFragmentManager().findFragmentById(R.id.fl_editor);
        assertTrue(picker instanceof MultiImagePickerFragment);
        // findFragmentById alone only says the picker is registered under that container id;
        // checking the parent of its root view shows the view really was placed inside the
        // fl_editor frame.
        assertEquals(R.id.fl_editor, ((android.view.View) picker.requireView().getParent()).getId());
    }

    @Test
    public void aRecreatedPageHoldsOnePicker() throws Exception {
        Fragment page = (Fragment) ARouter.getInstance().build("/imgeditor/TestImgEditorFragment").navigation();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag is how the page is found again after recreate, because the old object reference
        // no longer points at the restored instance.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();
        ShadowLooper.idleMainLooper();

        // Recreate destroys and rebuilds the activity, and the fragment manager restores the page
        // and its children from saved state.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("page");
        int pickers = 0;
        // Counting every child, rather than looking one up by id, catches a second picker that a
        // lookup by id would hide by returning just one.
        for (Fragment child : restored.getChildFragmentManager().getFragments()) {
            if (child instanceof MultiImagePickerFragment) pickers++;
        }
        assertEquals(1, pickers);
    }

    /** Take photo hands the camera app a content Uri it may write to; a file Uri throws from Android 7 on. */
    @Test
    public void takePhotoHandsTheCameraAContentUri() throws Exception {
        Fragment page = (Fragment) ARouter.getInstance().build("/imgeditor/TestImgEditorFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        // as on a device, DCIM lies under external storage (Robolectric keeps the two apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers a fake camera activity so the capture intent has an activity to resolve to in
        // the shadow package manager.
        Shadows.shadowOf(host.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents passed to startActivity are matched only against filters that declare
        // the DEFAULT category, so the filter needs it.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(host.getPackageManager()).addIntentFilterForActivity(camera, capture);

        MultiImagePickerFragment picker = (MultiImagePickerFragment) page.getChildFragmentManager().findFragmentById(R.id.fl_editor);
        picker.takePhoto();

        // This reads the intent recorded by the host's startActivityForResult; if none was started
        // the result is null and the line throws.
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
