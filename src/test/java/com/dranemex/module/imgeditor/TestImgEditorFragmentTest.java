/*
 * Resolves the editor's test page through its ARouter path, attaches it to a bare FragmentActivity
 * and inspects the page's child fragment manager for the picker. Each test builds its own host
 * activity, so the tests share nothing but the router.
 */
package com.dranemex.module.imgeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** The editor's test page, found by its route, holds the picker in its editor frame. */
@RunWith(RobolectricTestRunner.class)
public class TestImgEditorFragmentTest {

    @Test
    public void pickerIsShownInTheEditorFrame() throws Exception {
        // The cast assumes navigation() yields a Fragment for this path; any other result fails
        // here, before any assertion runs.
        Fragment page = (Fragment) ARouter.getInstance().build("/imgeditor/TestImgEditorFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the page synchronously so its view exists, and idling the main looper
        // then runs posted work such as a child transaction that adds the picker.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        Fragment picker = page.getChildFragmentManager().findFragmentById(R.id.fl_editor);
        assertTrue(picker instanceof MultiImagePickerFragment);
        // The picker's view must sit directly inside the fl_editor container, not merely be
        // registered under that id.
        assertEquals(R.id.fl_editor, ((android.view.View) picker.requireView().getParent()).getId());
    }

    @Test
    public void aRecreatedPageHoldsOnePicker() throws Exception {
        Fragment page = (Fragment) ARouter.getInstance().build("/imgeditor/TestImgEditorFragment").navigation();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag is the only handle that survives recreation, because the local page reference
        // still points at the destroyed instance.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();
        ShadowLooper.idleMainLooper();

        // Recreation restores saved child fragments, so a page that adds its picker again without
        // looking for a restored one ends with two.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("page");
        int pickers = 0;
        for (Fragment child : restored.getChildFragmentManager().getFragments()) {
            if (child instanceof MultiImagePickerFragment) pickers++;
        }
        assertEquals(1, pickers);
    }
}
