package com.dranemex.module.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dranemex.module.clean.home.ui.fragment.NewCleanMainFragmentScrollView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeScanTest {

    @Before
    public void setUp() throws Exception {
        testsupport.ARouterReset.reset();
        CleanTestSupport.runAs("com.mgmoblie.clean");
    }

    /** As com.mgmoblie.clean the home page shows its scan button. */
    @Test
    public void homeShowsAsCleanBuild() throws Exception {
        assertEquals(AppUtils.PACKAGE_FOR_CLEAN, AppUtils.getCurrentPackageType());
        CleanTestSupport.grantStorage();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertNotNull(home.getView().findViewById(R.id.scan_garbage_btn));
        assertTrue(home.getView().isShown());
    }
}
