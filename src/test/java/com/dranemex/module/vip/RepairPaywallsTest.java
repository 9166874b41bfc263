/*
 * Checks three paywall screens against the test pay server: the repair paywall, the speed-up
 * paywall and the second message paywall. `routed` opens a screen through its router path and
 * captures the intent that the router starts, and `launch` from the base class then drives that
 * intent to a resumed activity. The paid test sets the Alipay result and the server's VIP state
 * before it taps pay. It then follows the success intent that the paywall starts. The unpaid test
 * counts recorded orders before the tap so that it reads only the order made by that tap.
 */
package com.dranemex.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairSpeedActivity;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipForRepairSuccessActivity;
import com.alipay.sdk.app.PayTask;
import backend.VipEndpoints;
import com.dranemex.module.vip.mvp.ui.activity.EasypayVipSecondMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import testsupport.FastClick;
import testsupport.Wait;

/** The paywalls of the other version: repair packages, the speed-up, the second message page. */
@RunWith(RobolectricTestRunner.class)
public class RepairPaywallsTest extends VipTestBase {

    /** Opens the page by its route, as the calling screens do. */
    private Intent routed(String path) throws Exception {
        // Navigating with the application context only records the started intent on the shadow
        // application, so the screen is not created here. The caller must launch it from the
        // returned intent. The toType extra goes on every routed screen.
        ARouter.getInstance().build(path).withString("toType", "vip_pop_comefraom_hd_repair").navigation(app);
        Intent[] next = new Intent[1];
        // A one-slot array holds the intent because the lambda can't assign a local variable. The
        // assignment inside the condition keeps the first non-null intent, and Wait.until polls
        // until one appears.
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void repairPaywallListsTheRepairPackagesAndAPaidOneShowsTheSuccessPage() throws Exception {
        Intent intent = routed("/vip/EasypayVipForRepairActivity");
        assertEquals(EasypayVipForRepairActivity.class.getName(), intent.getComponent().getClassName());
        EasypayVipForRepairActivity page = launch(EasypayVipForRepairActivity.class, intent);
        TextView second = page.findViewById(R.id.easypay_vip_tc_info_2);
        // The package texts fill in only after the server's package list arrives. Waiting on the
        // second slot means both slots have been set before the assertions run.
        Wait.until(() -> "高清修复10次".contentEquals(second.getText()));
        assertEquals("高清修复3次", ((TextView) page.findViewById(R.id.easypay_vip_tc_info_1)).getText().toString());
        assertEquals("高清修复10次", second.getText().toString());

        // the test's own call: Alipay answers paid, the server holds the VIP
        PayTask.setNextResultStatusForTest("9000");
        // Setting VIP on the server lets the status check that follows payment find a member, and
        // that check leads to the success page.
        VipEndpoints.setVipForTest(true);
        // Tapping the Alipay row selects the pay method, and the pay button then uses it.
        page.findViewById(R.id.easypay_zfb_pay_linearLayout).performClick();
        FastClick.clear();   // the pay button ignores taps within 1.5 s of the last one (the Alipay choice)
        page.findViewById(R.id.easypay_pay_button).performClick();
        Intent[] success = new Intent[1];
        // The success page is started from the paywall activity, so it is read from the page's
        // shadow, not from the application's.
        Wait.until(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(EasypayVipForRepairSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        EasypayVipForRepairSuccessActivity done = launch(EasypayVipForRepairSuccessActivity.class, success[0]);
        String shown = ((TextView) done.findViewById(R.id.easypay_vip_success_bot_msg)).getText().toString();
        // The shown text is passed as the assertion message, so a failure prints what the page
        // displayed.
        assertTrue(shown, shown.contains("2099"));
    }

    @Test
    public void speedUpPaymentEndsUnpaidAndThePageStays() throws Exception {
        // The repair task id rides on the routed intent as an extra, next to the toType added by
        // routed.
        Intent intent = routed("/vip/EasypayVipForRepairSpeedActivity").putExtra("get_repairTaskId", 42);
        EasypayVipForRepairSpeedActivity page = launch(EasypayVipForRepairSpeedActivity.class, intent);
        // Orders already recorded are counted first, so the assertions below look only at the
        // entry this tap adds, at index before.
        int before = server.recorded("vip.orders").size();
        page.findViewById(R.id.easypay_pay_button).performClick();
        // The order record and the failure toast arrive separately, and the wait needs both before
        // it checks either.
        Wait.until(() -> server.recorded("vip.orders").size() > before && "支付失败".equals(lastToast()));
        List<String> orders = server.recorded("vip.orders");
        assertEquals(before + 1, orders.size());
        assertEquals(true, orders.get(before).contains("repair_speed payType=1 unpaid"));
        assertEquals("支付失败", lastToast());
        // An unpaid result leaves the paywall open, so the user can try again.
        assertFalse(page.isFinishing());
    }

    @Test
    public void secondMessagePaywallListsTheVipPackages() throws Exception {
        // This page is built from an explicit intent, not a route, and its toType names the home
        // entry point.
        Intent intent = new Intent(app, EasypayVipSecondMessageActivity.class).putExtra("toType", "vip_pop_comefrome_home");
        EasypayVipSecondMessageActivity page = launch(EasypayVipSecondMessageActivity.class, intent);
        TextView third = page.findViewById(R.id.easypay_vip_tc_info_3);
        Wait.until(() -> "永久会员".contentEquals(third.getText()));
        assertEquals("月度会员", ((TextView) page.findViewById(R.id.easypay_vip_tc_info_1)).getText().toString());
        assertEquals("永久会员", third.getText().toString());
    }
}
