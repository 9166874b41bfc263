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
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.VipEndpoints;
import testsupport.FastClick;
import testsupport.Wait;

/** The normal paywall, as My page opens it: packages from the pay server, the agreement, paying. */
@RunWith(RobolectricTestRunner.class)
public class NormalPaywallTest extends VipTestBase {

    private EasypayVipNormalActivity open() throws Exception {
        Intent intent = new Intent(app, EasypayVipNormalActivity.class)
                .putExtra("toType", "vip_pop_comefrome_myframe").putExtra("pageFunction", "my_page");
        EasypayVipNormalActivity page = launch(EasypayVipNormalActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.easy_vip_recyclerview);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        return page;
    }

    /** Pay asks for the agreement first; the answer (confirm or cancel) is clicked on that page. */
    private void payAndAnswer(EasypayVipNormalActivity page, int answerId) {
        FastClick.clear();   // the pay button ignores taps within 1.5 s of the last one (the previous answer)
        page.findViewById(R.id.easypay_pay_button).performClick();
        Intent pop = shadowOf(page).getNextStartedActivity();
        assertEquals(EasypayVipAgreementPopActivity.class.getName(), pop.getComponent().getClassName());
        launch(EasypayVipAgreementPopActivity.class, pop)
                .findViewById(answerId).performClick();
    }

    @Test
    public void payWithWeChatEndsUnpaid() throws Exception {
        EasypayVipNormalActivity page = open();
        int before = server.recorded("vip.orders").size();
        payAndAnswer(page, R.id.easypay_vip_tv_cancel);   // agreement not accepted: nothing ordered
        assertEquals(before, server.recorded("vip.orders").size());

        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Wait.until(() -> "支付失败".equals(lastToast()));
        assertEquals("支付失败", lastToast());
        assertEquals(before + 1, server.recorded("vip.orders").size());
        assertTrue(server.recorded("vip.orders").get(before).contains("payType=1 unpaid"));
        assertTrue(!((VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation()).isVip("normal_func"));
    }

    @Test
    public void alipayCancelShowsCancelAndPaidShowsTheSuccessPage() throws Exception {
        EasypayVipNormalActivity page = open();
        page.findViewById(R.id.easypay_zfb_pay_linearLayout).performClick();
        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Wait.until(() -> "取消支付".equals(lastToast()));
        assertEquals("取消支付", lastToast());

        // the test's own call: Alipay answers paid, the server holds the VIP
        PayTask.setNextResultStatusForTest("9000");
        VipEndpoints.setVipForTest(true);
        payAndAnswer(page, R.id.easypay_vip_tv_confirm);
        Intent[] success = new Intent[1];
        Wait.until(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(EasypayVipNormalSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        EasypayVipNormalSuccessActivity done = launch(EasypayVipNormalSuccessActivity.class, success[0]);
        String shown = ((android.widget.TextView) done.findViewById(R.id.easypay_vip_success_bot_msg)).getText().toString();
        assertTrue(shown, shown.contains("2099"));
    }
}
