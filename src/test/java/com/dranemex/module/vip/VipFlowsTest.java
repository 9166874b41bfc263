/*
 * Exercises the VIP module's paid flows under Robolectric. The app, server, launch() and
 * lastToast() used throughout come from VipTestBase. Each test enters a flow through its public
 * entry: VipPayHelper, PayConfigController, a service looked up through ARouter, or a page's own
 * views. It then follows started intents with getNextStartedActivity and checks the server's
 * recorded requests, the last toast, page text or the services' answers. Some tests set the pay
 * result and the backend's consume count before clicking. One registers an EventBus subscriber to
 * count the free-VIP reminder. The two offer dialogs are checked for the answer each hands to its
 * callback.
 */
package com.dranemex.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.controller.VipPayHelper;
import com.dranemex.module.vip.di.component.service.VipFreeService;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipActivity;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipSuccessActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayPreferentialActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypaySigningActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayWxCustomServiceActivity;
import com.dranemex.module.vip.mvp.ui.activity.VipFreePopupActivity;
import com.dranemex.module.vip.view.DiscountDialog;
import com.dranemex.module.vip.view.FreeUseDialog;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.ExchangeCodeBean;
import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.alipay.sdk.app.PayTask;
import backend.VipEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import testsupport.FastClick;
import testsupport.Wait;

/** The coupon flow, the exchange code, the pay-per-use paywall and WeChat customer service. */
@RunWith(RobolectricTestRunner.class)
public class VipFlowsTest extends VipTestBase {

    @Test
    public void couponFlowOpensThePreferentialPage() throws Exception {
        VipPayHelper.getInstance().startCouponFlow(false, "restore", "home", "vip_pop_comefrome_home", "close_code");
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        // getNextStartedActivity removes it from the queue, so a second call would give the next
        // one or null.
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(EasypayPreferentialActivity.class.getName(), next[0].getComponent().getClassName());
        EasypayPreferentialActivity page = launch(EasypayPreferentialActivity.class, next[0]);
        assertFalse(page.isFinishing());

        // paying for the coupon offer ends unpaid (no WeChat here)
        int before = server.recorded("vip.orders").size();
        page.findViewById(R.id.easypay_preferential_pay_button).performClick();
        // Waits on both the new order and the failure toast, as either may arrive first.
        Wait.until(() -> server.recorded("vip.orders").size() > before && "支付失败".equals(lastToast()));
        // The order must have been placed with pay type 1 and left unpaid.
        assertTrue(server.recorded("vip.orders").get(before).endsWith("payType=1 unpaid"));
        assertEquals("支付失败", lastToast());
    }

    /** Listens for the coupon reminder the free-VIP service posts. */
    public static class ReminderListener {
        /**
         * volatile so the count onReminder writes is seen by the reads in the wait condition.
         */
        volatile int heard;

        /**
         * The tag and thread mode must match what the service posts with, or the event does not
         * reach this method.
         */
        @Subscriber(tag = "free_vip_message", mode = ThreadMode.MAIN)
        public void onReminder(BackHomeEvent event) {
            heard++;
        }
    }

    @Test
    public void couponReminderComesOnceAfterTheCouponPageCloses() throws Exception {
        VipPayHelper.getInstance().startCouponFlow(false, "restore", "home", "vip_pop_comefrome_home", "close_code");
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        ActivityController<EasypayPreferentialActivity> coupon = Robolectric.buildActivity(EasypayPreferentialActivity.class, next[0]).setup();
        coupon.pause().stop().destroy();   // closing the coupon page records the time

        ReminderListener listener = new ReminderListener();
        // Registered before the service starts, so its reminder cannot be posted before anyone
        // listens.
        EventBusManager.getInstance().register(listener);
        ((VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation()).startFreeService();
        // Robolectric records the service start instead of running it, so the test builds and
        // drives VipFreeService itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VipFreeService.class.getName(), started.getComponent().getClassName());
        ServiceController<VipFreeService> service = Robolectric.buildService(VipFreeService.class, started).create();
        // Delivers the intent with no flags and start id 1.
        service.startCommand(0, 1);
        Wait.until(() -> listener.heard > 0);
        // Unregistered before destroy; the count is checked after both, so any second reminder
        // during the run would show as 2.
        EventBusManager.getInstance().unregister(listener);
        service.destroy();
        assertEquals(1, listener.heard);

        // the reminder pop-up leads back to the coupon page
        VipFreePopupActivity popup = launch(VipFreePopupActivity.class, new Intent(app, VipFreePopupActivity.class));
        // Clicking the pop-up's main layout should start the coupon page again, read from the
        // app-level started queue.
        popup.findViewById(R.id.vip_freepopup_main_linearLayout).performClick();
        Intent[] again = new Intent[1];
        Wait.until(() -> (again[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(EasypayPreferentialActivity.class.getName(), again[0].getComponent().getClassName());
    }

    @Test
    public void exchangeCodeIsRefused() throws Exception {
        ExchangeCodeBean bean = new ExchangeCodeBean();
        bean.setExchangeCode("FREE-VIP-2026");
        AtomicReference<String> result = new AtomicReference<>();
        // The callback only records which branch ran, so the wait ends on either answer.
        PayConfigController.getInstance().requestExchangeCode(app, bean, new VipInfoCallback() {
            @Override public void updateSuccess(VipInfoList list) { result.set("granted"); }
            @Override public void updateFail() { result.set("refused"); }
        });
        Wait.until(() -> result.get() != null);
        assertEquals("refused", result.get());
        java.util.List<String> exchanges = server.recorded("vip.exchange");
        // The last recorded exchange is this request, matched with its code and outcome.
        assertEquals("FREE-VIP-2026 refused", exchanges.get(exchanges.size() - 1));
        // A refused code must leave normal_func without VIP.
        assertFalse(((VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation()).isVip("normal_func"));
    }

    @Test
    public void payPerUsePageListsItsPackagesAndAPaidUseCounts() throws Exception {
        // functionName picks the function the packages are for; hasPay and hasConsumableCount
        // below use the same key.
        Intent intent = new Intent(app, ConsumableVipActivity.class).putExtra("functionName", "restore");
        ConsumableVipActivity page = launch(ConsumableVipActivity.class, intent);
        TextView first = page.findViewById(R.id.easypay_vip_tc_info_1);
        TextView second = page.findViewById(R.id.easypay_vip_tc_info_2);
        // The second package's text appearing shows the package list has loaded, so the first is
        // checked without waiting.
        Wait.until(() -> "5次恢复".contentEquals(second.getText()));
        assertEquals("单次恢复", first.getText().toString());
        VipPayService consumable = (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
        assertFalse(consumable.hasPay("restore"));

        // the test's own call: Alipay answers paid, the server holds one bought use
        PayTask.setNextResultStatusForTest("9000");
        VipEndpoints.setConsumeCountForTest("restore", 1, 1);
        page.findViewById(R.id.easypay_zfb_pay_linearLayout).performClick();
        FastClick.clear();   // the pay button ignores taps within 1.5 s of the last one (the Alipay choice)
        page.findViewById(R.id.easypay_pay_button).performClick();
        Intent[] success = new Intent[1];
        // Read from the page's own started queue, since the page itself starts the success screen.
        Wait.until(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ConsumableVipSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        // After a paid result, the consumable service reports both a purchase and a use count for
        // restore.
        assertTrue(consumable.hasPay("restore"));
        assertTrue(consumable.hasConsumableCount("restore"));
    }

    @Test
    public void payPerUsePageShowsARenewalPackagesRenewalTextBesideItsCopywriting() throws Exception {
        ConsumableVipActivity page = launch(ConsumableVipActivity.class, new Intent(app, ConsumableVipActivity.class).putExtra("functionName", "restore"));
        Wait.until(() -> "5次恢复".contentEquals(((TextView) page.findViewById(R.id.easypay_vip_tc_info_2)).getText()));
        // A package built by hand and passed straight to showVipTypes, so only its fields decide
        // what the page shows.
        VipTypeList.VipTypeListBean renewal = new VipTypeList.VipTypeListBean();
        renewal.setProductName("连续包月");
        renewal.setAutomaticFee("1");
        renewal.setRenewTxt("到期自动续费，可随时取消");
        renewal.setCopyWriting("限时特惠");
        renewal.setIsSelect("1");
        page.showVipTypes(Collections.singletonList(renewal));
        TextView renewText = page.findViewById(R.id.easypay_zdxf_textView);
        assertEquals("到期自动续费，可随时取消", renewText.getText().toString());
        assertEquals("限时特惠", ((TextView) page.findViewById(R.id.easypay_tip_textView)).getText().toString());

        // The same package shown again without copywriting: the renewal text stays visible while
        // the tip line is hidden, so the two lines are set apart.
        renewal.setCopyWriting(null);
        page.showVipTypes(Collections.singletonList(renewal));
        assertEquals(View.VISIBLE, renewText.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.easypay_tip_textView).getVisibility());
    }

    @Test
    public void signingPageKeepsConfirmingWhileTheServerHasNoVip() throws Exception {
        EasypaySigningActivity page = launch(EasypaySigningActivity.class, new Intent(app, EasypaySigningActivity.class));
        page.findViewById(R.id.easypay_tv_confirm).performClick();
        // With no VIP on the server, confirming leads to this toast; the wait ends on it.
        Wait.until(() -> "订单可能存在延迟，将在后台持续确认".equals(lastToast()));
        assertEquals("订单可能存在延迟，将在后台持续确认", lastToast());
    }

    @Test
    public void closeOffersAnswerTheUsersChoice() {
        EasypaySigningActivity host = launch(EasypaySigningActivity.class, new Intent(app, EasypaySigningActivity.class));
        // Index 0 holds the discount dialog's answer and index 1 the free-use dialog's; null means
        // no answer yet.
        Boolean[] answer = new Boolean[2];
        DiscountDialog discount = new DiscountDialog(host, "18.00", "30");
        discount.setCallback(accepted -> answer[0] = accepted);
        discount.show();
        // The price argument 18.00 is shown as ¥18.00元.
        assertEquals("¥18.00元", ((TextView) discount.findViewById(R.id.easy_discount_price)).getText().toString());
        discount.findViewById(R.id.easy_discount_comfirm_tv).performClick();
        assertEquals(Boolean.TRUE, answer[0]);
        // Confirming answers true and also dismisses the dialog.
        assertFalse(discount.isShowing());

        FreeUseDialog freeUse = new FreeUseDialog(host);
        freeUse.setCallback(accepted -> answer[1] = accepted);
        freeUse.show();
        // The close icon answers false through the callback, rather than only closing.
        freeUse.findViewById(R.id.easy_free_use_close_iv).performClick();
        assertEquals(Boolean.FALSE, answer[1]);
    }

    @Test
    public void weChatCustomServiceWithoutWeChat() throws Exception {
        // Built with no intent. The page is already finishing once setup returns, and the toast
        // may come after.
        ActivityController<EasypayWxCustomServiceActivity> c = Robolectric.buildActivity(EasypayWxCustomServiceActivity.class).setup();
        assertTrue(c.get().isFinishing());
        Wait.until(() -> lastToast() != null);
        assertEquals("微信版本过低,不支持客服功能,请更新微信版本", lastToast());
    }

    @Test
    public void acceptedDiscountIsNotAnsweredAgainWhenItsMinuteRunsOut() {
        EasypaySigningActivity host = launch(EasypaySigningActivity.class, new Intent(app, EasypaySigningActivity.class));
        // A list rather than a single slot, so a second callback shows as an extra entry.
        List<Boolean> answers = new ArrayList<>();
        DiscountDialog discount = new DiscountDialog(host, "18.00", "30");
        discount.setCallback(answers::add);
        discount.show();
        discount.findViewById(R.id.easy_discount_comfirm_tv).performClick();
        // the offer's 60-second countdown would have ended by now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Only the true from the click is expected; an answer when the countdown ends would add a
        // second entry.
        assertEquals(Collections.singletonList(Boolean.TRUE), answers);
    }
}
