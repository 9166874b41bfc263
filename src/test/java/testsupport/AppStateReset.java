package testsupport;

import com.alipay.sdk.app.PayTask;
import com.garmedex.frame.app.mvp.ui.adapter.HomeFragmentCache;
import com.seldeno.adlibrary.AdManager;
import com.jess.arms.integration.EventBusManager;

import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import backend.RepairEndpoints;
import backend.VipEndpoints;
import standin.AdStandIn;

/**
 * Robolectric makes a new Application for each test but keeps the classes, so the app's statics
 * (and the stand-ins' test switches) would carry one test's state into the next. Robolectric
 * calls this before it makes each test's Application (listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin): ARouter starts
 * afresh in the Application's onCreate, no tap is "fast", the home's pages are built again, no
 * screen of an earlier test is still on the event bus, FileProvider forgets the earlier storage
 * folders, the ad manager forgets the ads it cached and showed, and the payment, ad and backend stand-ins are back to unpaid, filled and no VIP.
 */
public final class AppStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            ARouterReset.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        FastClick.clear();
        HomeFragmentCache.resetCache();
        HomeFragmentCache.setPageCount(2);
        HomeFragmentCache.setAppInstallEnabled(false);
        HomeFragmentCache.setPicRepairEnabled(false);
        EventBusManager.getInstance().clear();
        Map<?, ?> fileProviderRoots = ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache");
        synchronized (fileProviderRoots) {
            fileProviderRoots.clear();
        }
        PayTask.setNextResultStatusForTest(null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        for (AdStandIn sdk : AdStandIn.values()) {
            sdk.setNoAd(false);
            sdk.setEmptyFill(false);
            sdk.setNoBoundData(false);
        }
        VipEndpoints.resetForTest();
        RepairEndpoints.resetForTest();
    }
}
