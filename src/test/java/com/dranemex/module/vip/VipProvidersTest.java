/*
 * Checks the /vip/service providers that other modules reach through ARouter, and shows that each
 * one reports what the test pay server last returned. The providers keep state that
 * PayConfigController requests fill, so every test first changes the server through VipEndpoints,
 * then makes the matching request and waits for its callback, and only then asks the provider. A
 * provider read before any request shows the empty defaults. The switch provider is the exception:
 * it reads switches from local storage.
 */
package com.dranemex.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.b.VipListCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.vip.mvp.model.service.RepairVipPackageInfoServiceImpl;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vip.service.VipInfoService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.VipEndpoints;
import testsupport.Switches;
import testsupport.Wait;

/** The /vip/service providers, as other parts reach them, fed by the pay server. */
@RunWith(RobolectricTestRunner.class)
public class VipProvidersTest extends VipTestBase {

    /**
     * ARouter navigation without a context returns the provider instance registered at the path.
     * Callers cast it to the interface they need.
     */
    private static Object service(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * The VIP provider answers from the state that this request fills in, so a test calls this
     * method again after each change it makes on the server.
     */
    private String refreshVipInfo() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        PayConfigController.getInstance().requestVipMessage(app, new PayCommentBean(), new VipInfoCallback() {
            @Override public void updateSuccess(VipInfoList list) { result.set("ok"); }
            // A failure also sets a value, so the wait ends and the caller's assertEquals fails
            // instead of waiting forever.
            @Override public void updateFail() { result.set("fail"); }
        });
        Wait.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void vipInfoServiceAnswersWhatTheServerSays() throws Exception {
        VipService vip = (VipService) service("/vip/service/VipInfoService");
        assertEquals("ok", refreshVipInfo());
        // A fresh server holds no VIP, so even after a successful refresh the check is false.
        assertFalse(vip.isVip("normal_func"));

        VipEndpoints.setVipForTest(true);
        // Changing the server alone is not enough. The provider sees the new VIP only after this
        // second refresh.
        assertEquals("ok", refreshVipInfo());
        assertTrue(vip.isVip("normal_func"));
        // The VIP record the provider keeps after the refresh carries type "1".
        assertEquals("1", vip.getVipInfo().getType());
    }

    @Test
    public void consumableServiceCountsPurchasedUses() throws Exception {
        VipPayService consumable = (VipPayService) service("/vip/service/ConsumableVipInfoService");
        assertFalse(consumable.hasPay("restore"));

        // The server's pay-per-use count for restore is set before the consume request that reads
        // it.
        VipEndpoints.setConsumeCountForTest("restore", 2, 5);
        AtomicReference<String> result = new AtomicReference<>();
        PayConfigController.getInstance().requestConsumeVip(app, "restore", new PayCommentBean(), new VipInfoCallback() {
            @Override public void updateSuccess(VipInfoList list) { result.set("ok"); }
            @Override public void updateFail() { result.set("fail"); }
        });
        Wait.until(() -> result.get() != null);
        assertTrue(consumable.hasPay("restore"));
        assertTrue(consumable.hasConsumableCount("restore"));
        // Counts are kept per function name, so buying uses for restore leaves delete unpaid.
        assertFalse(consumable.hasPay("delete"));
    }

    @Test
    public void repairServicesReadTheRepairPackagesAndMembership() throws Exception {
        RepairVipPackageInfoServiceImpl packages = (RepairVipPackageInfoServiceImpl) service("/vip/service/RepairVipPackageInfoService");
        // Before any package request, the repair package provider has no price to report.
        assertNull(packages.currentPrice());
        AtomicReference<List<VipTypeList.VipTypeListBean>> got = new AtomicReference<>();
        PayConfigController.getInstance().requestVipPackages(app, 2, null, new PayCommentBean(), new VipListCallback() {
            @Override public void updateSuccess(List<VipTypeList.VipTypeListBean> list) { got.set(list); }
            // A failure stores an empty list, so the wait ends and the size assertion fails
            // instead of hanging.
            @Override public void updateFail() { got.set(Collections.emptyList()); }
        });
        Wait.until(() -> got.get() != null);
        assertEquals(2, got.get().size());
        // After the request, the repair package provider reads its price and package count from
        // the packages it received.
        assertEquals("9.90", packages.currentPrice());
        assertEquals(3, packages.vipPkgNum());

        VipInfoService repairVip = (VipInfoService) service("/vip/service/RepairVipInfoService");
        assertFalse(repairVip.isVip());
        // Loading packages does not make the user a repair member, and the remaining count stays
        // at zero.
        assertEquals(0, repairVip.getVipResidueNum());
    }

    @Test
    public void switchServiceReadsStoredSwitches() {
        GeneralSwitchService switches = (GeneralSwitchService) service("/vip/service/GeneralSwitchService");
        assertTrue(switches.isOpenVip());   // no switch stored: open
        // Storing "0" for open-vip turns the switch off, and the provider reads the stored value
        // on the next call.
        Switches.store("open-vip", "0", null);
        assertFalse(switches.isOpenVip());
    }
}
