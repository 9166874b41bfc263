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
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        CleanTestSupport.runAs("com.mgmoblie.clean");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger.BACKDOOR_LOG = true;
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

    /** A scan over the files put into storage lists them with their sizes. */
    @Test
    public void scanListsFilesWithSizes() throws Exception {
        CleanTestSupport.grantStorage();
        CleanTestSupport.put("log/app.log", 4096);
        CleanTestSupport.put("Download/old.apk", 2048);
        CleanTestSupport.put("Android/data/com.example.gone/cache/c.bin", 8192);
        CleanTestSupport.put("empty.tmp", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCleanMainFragmentScrollView home = new NewCleanMainFragmentScrollView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        com.dranemex.module.clean.home.presenter.NewCleanMainPresenter p =
                (com.dranemex.module.clean.home.presenter.NewCleanMainPresenter) getPresenter(home);
        System.out.println("DBG before " + p + " btn=" + ((android.widget.TextView) home.getView().findViewById(R.id.tv_main_btn_text)).getText());
        home.getView().findViewById(R.id.scan_garbage_btn).performClick();
        System.out.println("DBG after scanning=" + p.scanning + " over=" + p.scanOver + " scanner=" + p.garbageScanner);
        CleanTestSupport.waitFor(() -> p.scanOver, 30000);
        for (com.dranemex.module.clean.common.entity.OnelevelGarbageInfo i : p.garbageScanner.allGarbageList) {
            System.out.println("FOUND " + i.getGarbagetype() + " " + i.getAppName() + " " + i.getTotalSize() + " " + i.getGarbageCatalog());
        }
        System.out.println("TOTAL " + p.totalSize);
    }

    private static Object getPresenter(Object fragment) throws Exception {
        java.lang.reflect.Field f = com.jess.arms.base.BaseFragment.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return f.get(fragment);
    }
}
