/*
 * Opens EasypayVipNormalActivity with the extras My page passes, using launch, app, server and
 * lastToast from VipTestBase, and waits for the three packages the pay server lists. payAndAnswer
 * presses pay, which must start EasypayVipAgreementPopActivity, and answers it there; the tests
 * then read the server's order log, the last toast and the success page. The last test runs the
 * close path under the build set by Builds.runAs. There, repeated closes offer the discount dialog
 * and then free use through RewardOrFullVideoAdActivity, whose result is fed back with
 * receiveResult.
 */
package com.dranemex.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipAgreementPopActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipNormalSuccessActivity;
import com.dranemex.module.vip.view.DiscountDialog;
import com.garmedex.frame.app.ad.reward.RewardOrFullVideoAdActivity;
import com.umeng.analytics.MobclickAgent;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import backend.VipEndpoints;
import testsupport.Builds;
import testsupport.FastClick;
import testsupport.Switches;
import testsupport.Wait;

/** The normal paywall, as My page opens it: packages from the pay server, the agreement, paying;
 * closed in the doc-manager build, its discount and free-use offers. */
@RunWith(RobolectricTestRunner.class)
public class NormalPaywallTest extends VipTestBase {

    private EasypayVipNormalActivity open() throws Exception {
        // toType and pageFunction are the extras the tests vary; this pair is the My page entry.
        Intent intent = new Intent(app, EasypayVipNormalActivity.class)
                .putExtra("toType", "vip_pop_comefrome_myframe").putExtra("pageFunction", "my_page");
        EasypayVipNormalActivity page = launch(EasypayVipNormalActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.easy_vip_recyclerview);
        // The package list comes from the pay server, so the test waits for all three before any
        // tap.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        return page;
    }

    /** Pay asks for the agreement first; the answer (confirm or cancel) is clicked on that page. */
    private void payAndAnswer(EasypayVipNormalActivity page, int answerId) {
        FastClick.clear();   // the pay button ignores taps within 1.5 s of the last one (the previous answer)
        page.findViewById(R.id.easypay_pay_button).performClick();
        // The agreement page is started rather than shown in place, so it is taken from the
        // started intents and launched by hand.
        Intent pop = shadowOf(page).getNextStartedActivity();
        assertEquals(EasypayVipAgreementPopActivity.class.getName(), pop.getComponent().getClassName());
        launch(EasypayVipAgreementPopActivity.class, pop)
                .findViewById(answerId).performClick();
    }

    @Test
    public void payWithWeChatEndsUnpaid() throws Exception {
        EasypayVipNormalActivity page = open();
        // Orders are counted first, so each answer can be judged by how many orders it added.
        int before = server.recorded("vip.orders").size();
        payAndAnswer(page, R.id.easypay_vip_tv_cancel);   // agreement not accepted: nothing ordered
        assertEquals(before, server.recorded("vip.orders").size());

        // Confirming places exactly one order, recorded at index before with pay type 1 and left
        // unpaid.
        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Wait.until(() -> "支付失败".equals(lastToast()));
        assertEquals("支付失败", lastToast());
        assertEquals(before + 1, server.recorded("vip.orders").size());
        assertTrue(server.recorded("vip.orders").get(before).contains("payType=1 unpaid"));
        // VipInfoService is looked up through ARouter to check that normal_func is still not a VIP
        // right.
        assertTrue(!((VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation()).isVip("normal_func"));
    }

    @Test
    public void alipayCancelShowsCancelAndPaidShowsTheSuccessPage() throws Exception {
        EasypayVipNormalActivity page = open();
        // The Alipay row is tapped before paying; with no result set, the pay ends in the cancel
        // toast.
        page.findViewById(R.id.easypay_zfb_pay_linearLayout).performClick();
        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Wait.until(() -> "取消支付".equals(lastToast()));
        assertEquals("取消支付", lastToast());

        // the test's own call: Alipay answers paid, the server holds the VIP
        PayTask.setNextResultStatusForTest("9000");
        VipEndpoints.setVipForTest(true);
        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Intent[] success = new Intent[1];
        // Polled until the success page's intent is started, since the pay completes
        // asynchronously.
        Wait.until(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(EasypayVipNormalSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        EasypayVipNormalSuccessActivity done = launch(EasypayVipNormalSuccessActivity.class, success[0]);
        String shown = ((android.widget.TextView) done.findViewById(R.id.easypay_vip_success_bot_msg)).getText().toString();
        assertTrue(shown, shown.contains("2099"));
    }

    @Test
    public void docManagerFreeUseOfferOpensTheRewardPageAndGoesOnWhenItCloses() throws Exception {
        // served switches: the offer's video on (it follows the home insert ad switch, on by default)
        Switches.store("vip_pop_ad_free_func", "1", null);
        Intent intent = new Intent(app, EasypayVipNormalActivity.class)
                .putExtra("toType", "vip_pop_comefrome_pic").putExtra("pageFunction", "my_page")
                .putExtra("showVideoAds", false);   // no video button: closing offers one
        EasypayVipNormalActivity page = launch(EasypayVipNormalActivity.class, intent);
        // the build is read when the page is closed
        Builds.runAs("com.mgmobile.docmanager");
        // the first close offers the discount package the pay server listed, the next one free use
        Wait.until(() -> !((List<?>) ReflectionHelpers.getField(page, "discountTypeList")).isEmpty());
        page.findViewById(R.id.vip_backView).performClick();
        // First close: the discount dialog, dismissed by its own close icon.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_discount_close_iv).performClick();
        page.findViewById(R.id.vip_backView).performClick();
        // The second close offers free use; confirming it starts the reward page for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_free_use_comfirm_tv).performClick();
        Wait.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null);

        // The reward intent carries the ad code and the page it comes from as extras.
        Intent reward = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(RewardOrFullVideoAdActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("vip_pop_ad_use_free_func_code", reward.getStringExtra("key_for_full_code"));
        assertEquals("vip_pop_comefrom_pagefunc_free_usefunc", reward.getStringExtra("pageFromFunc"));
        String clicked = "event:video_opportunity_popup_3_click_video";
        // Counts the click event before the result arrives, so the wait below can look for exactly
        // one more.
        int clicks = Collections.frequency(MobclickAgent.events(), clicked);
        assertEquals(clicks, Collections.frequency(MobclickAgent.events(), clicked));

        // the reward page closes as it does (result 37 with its SelectInfo): the offer goes on
        shadowOf(page).receiveResult(reward, 37, new Intent().putExtra("selectInfo", new SelectInfo()));
        // Handling the result logs the click event again, which raises the count by one.
        Wait.until(() -> Collections.frequency(MobclickAgent.events(), clicked) > clicks);
        assertEquals(clicks + 1, Collections.frequency(MobclickAgent.events(), clicked));
    }
}
