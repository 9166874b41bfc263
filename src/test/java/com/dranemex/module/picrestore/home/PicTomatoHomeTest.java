/*
 * Checks home page 0 of a third build, made from its router path. With storage allowed, the tile
 * opens the scan page with scan mode 2. With storage refused, no scan page opens and the fragment
 * stays added. When access is granted before the access guide returns, its result opens the scan.
 * Access is set through RestoreTestSupport.start, and the guide's answer is delivered with
 * receiveResult.
 */
package com.dranemex.module.picrestore.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreTestSupport;
import com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import testsupport.Wait;

/** Home page 0 of the pictomato build: its WeChat tile opens the WeChat scan, once storage may be read. */
@RunWith(RobolectricTestRunner.class)
public class PicTomatoHomeTest {

    private static Fragment home() {
        // the route's class, as the frame's home pages get it (ARouter's own fragment branch
        // reaches for the pre-androidx support Fragment)
        Postcard postcard = ARouter.getInstance().build("/restore/PicTomatoMainFragment");
        // completion resolves the path to its destination class, which is then constructed through
        // its no-argument constructor.
        LogisticsCenter.completion(postcard);
        Fragment fragment;
        try {
            fragment = (Fragment) postcard.getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class that cannot be constructed fails the test as an assertion with the cause
            // attached.
            throw new AssertionError(e);
        }
        // The host is built after the fragment and gets it at once through commitNow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theWeChatTileOpensTheWeChatScan() throws Exception {
        Application app = RestoreTestSupport.start(true);
        Fragment fragment = home();
        View tile = fragment.getView().findViewById(R.id.pic_new_main_bottom_relativeLayout3);
        assertEquals("微信照片", ((TextView) tile.findViewById(R.id.pic_new_main_rcv_content_tv3)).getText().toString());
        // Also checks a second tile's label, confirming this page layout is the one built.
        assertEquals("隐私保险箱", ((TextView) fragment.getView().findViewById(R.id.pic_new_main_rcv_content_tv1)).getText().toString());
        tile.performClick();
        Wait.idle(20000);

        Intent scan = null;
        // Drains every start and keeps the last scan-page match.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (PicRestoreRefactorActivity.class.getName().equals(next.getComponent().getClassName())) scan = next;
        }
        assertTrue("the scan page opened", scan != null);
        assertEquals(2, scan.getIntExtra("pic_scan_mode", 0));
    }

    @Test
    public void withoutStoragePermissionNoScanOpens() throws Exception {
        Application app = RestoreTestSupport.start(false);
        Fragment fragment = home();
        fragment.getView().findViewById(R.id.pic_new_main_bottom_relativeLayout3).performClick();
        Wait.idle(20000);

        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Starts without a component, such as system actions, are compared as an empty name so
            // the check cannot throw on them.
            assertNotEquals(PicRestoreRefactorActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
        // Refusal must leave the home page in place rather than removing it.
        assertTrue(fragment.isAdded());
    }

    @Test
    public void accessAlreadyGrantedWhenTheGuideReturnsOpensTheScan() throws Exception {
        Application app = RestoreTestSupport.start(false);
        Fragment fragment = home();
        fragment.getView().findViewById(R.id.pic_new_main_bottom_relativeLayout3).performClick();
        Wait.idle(20000);
        // Robolectric's activity shadow tracks starts made for a result, including those the
        // fragment makes through its host.
        ShadowActivity host = shadowOf(fragment.requireActivity());
        ShadowActivity.IntentForResult guide = host.getNextStartedActivityForResult();
        while (guide != null && guide.requestCode == -1) guide = host.getNextStartedActivityForResult();
        assertTrue("the all-files guide opened", guide != null);

        // Access is granted before the result returns, matching a user who allowed it on the
        // guide.
        RestoreTestSupport.start(true);
        // Delivers RESULT_OK for the guide's intent, which routes the answer back to the fragment
        // that asked.
        host.receiveResult(guide.intent, Activity.RESULT_OK, new Intent());
        Wait.idle(20000);

        Intent scan = null;
        for (Intent next : RestoreTestSupport.started(app)) {
            // The null check on the component keeps system-action starts from breaking the match.
            if (next.getComponent() != null && PicRestoreRefactorActivity.class.getName().equals(next.getComponent().getClassName())) scan = next;
        }
        assertTrue("the scan page opened", scan != null);
        assertEquals(2, scan.getIntExtra("pic_scan_mode", 0));
    }
}
