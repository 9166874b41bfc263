/*
 * Hosts the task list for the PROCESSING feature type with no task available, then waits for the
 * root layout to swap its loading view for the empty page. The checks read the empty page by
 * position, because its message is the first child of its first child.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.mvvm.ui.PicProcessDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** With no task on the server the task list shows its empty page, not a list. */
@RunWith(RobolectricTestRunner.class)
public class RepairEmptyListTest extends RepairTestBase {

    @Test
    public void noTaskShowsTheEmptyPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PicProcessDetailFragment f = PicProcessDetailFragment.newInstance(FeatureType.PROCESSING);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ViewGroup root = f.getView().findViewById(R.id.rootLayout);
        // the loading page (a FrameLayout) gives way to the empty page (a LinearLayout)
        Wait.until(() -> root.getChildCount() == 1 && root.getChildAt(0) instanceof LinearLayout);
        // The list's recycler view must be gone from the tree, not just hidden.
        assertNull(root.findViewById(R.id.albumRecyclerView));
        // This relies on layout order: if the empty page stops having the message TextView as its
        // first child, this cast or the text check fails.
        TextView msg = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.pic_repair_empty_msg), msg.getText().toString());
    }
}
