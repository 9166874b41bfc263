/*
 * Checks that the Application Robolectric builds from the manifest has run its modules' start-up:
 * the permission library holds the same Application, the app component's image loader uses the
 * Glide strategy, and ARouter resolves a service route.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.permissionsdk.app.PermissionApplication;
import com.garmedex.armscomponent.commonsdk.glide.GlideImageLoader;
import com.jess.arms.utils.ArmsUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {
    /** The manifest's Application runs the ConfigModules' AppLifecycles and starts ARouter. */
    @Test
    public void applicationFromManifestRunsTheModules() {
        // The cast fails if the manifest names another Application class, since RuntimeEnvironment
        // returns the manifest's instance.
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CommonApplication.getAppContext());
        // permissionsdk's GlobalConfiguration lists PermissionAppLifecycle, whose onCreate hands
        // the Application over
        assertSame(app, PermissionApplication.getApplication());
        // The strategy comes from the app component, so this shows the modules' options were
        // applied when the component was built.
        assertTrue(ArmsUtils.obtainAppComponentFromContext(app).imageLoader().getLoadImgStrategy() instanceof GlideImageLoader);
        // ARouter started: a module's service is found by its route
        assertNotNull(ARouter.getInstance().build("/vip/service/VipInfoService").navigation());
    }
}
