/*
 * Starts PermissionDeniedActivity and checks its data binding in three steps. The generated
 * binding must be the screen's content root. The message must follow the view model's
 * permissionText both at first and after a set. Clicking the action must start the
 * all-files-access settings screen.
 */
package com.dranemex.basemvvmlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranemex.permissionsdk.R;
import com.dranemex.permissionsdk.databinding.PermissionActivityDeniedBindingImpl;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDeniedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen of the tree on BaseActivity: its layout goes through the app's binder mapper to the
 * tree's binding class, which shows the view model's text, follows its changes and hands the
 * action click to the view model, whose event the screen observes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedScreenBindingTest {

    @Test
    public void deniedScreenIsBoundToItsViewModel() {
        PermissionDeniedActivity activity = Robolectric.buildActivity(PermissionDeniedActivity.class).setup().get();
        assertTrue(activity.binding instanceof PermissionActivityDeniedBindingImpl);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding root must be the first child of android.R.id.content, that is, the view the
        // activity set as its content.
        assertSame(content.getChildAt(0), activity.binding.getRoot());

        TextView message = activity.findViewById(R.id.permission_denied_message);
        assertTrue(message.getText().length() > 0);
        assertEquals(activity.viewModel.permissionText.get(), message.getText().toString());
        activity.viewModel.permissionText.set("changed");
        // Binding updates are posted to the main looper, so it is idled before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", message.getText().toString());

        activity.findViewById(R.id.permission_denied_action).performClick();
        // Idling lets the click reach the view model and the screen's observer before the started
        // intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
