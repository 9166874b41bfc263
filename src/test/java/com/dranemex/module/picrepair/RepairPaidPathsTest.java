/*
 * Drives the paid repair flows. The intro or the keep-payment prompt starts ConsumableVipActivity,
 * the test launches that captured intent itself, pays or does not, and checks what the backend
 * recorded under keys such as "vip.orders" and "repair.tasks". Server state is set through the
 * VipEndpoints and PayTask test hooks before a tap, and use counts are read back through the
 * VipPayService found by its route. Robolectric only records started intents, so each next screen
 * is launched by hand, and clearStarted comes before each tap so the captured intent belongs to
 * that tap.
 */
package com.dranemex.module.picrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.cyranor.widget.TradeCountDownView;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.imgeditor.CropImagViewActivity;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.mvp.ui.PicRepairIntroductionActivity;
import com.dranemex.module.picrepair.mvvm.ui.KeepPaymentDialogActivity;
import com.dranemex.module.picrepair.mvvm.ui.PicEnhanceResultActivity;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipActivity;
import com.dranemex.module.vip.mvp.ui.activity.ConsumableVipSuccessActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.VipEndpoints;
import testsupport.FastClick;
import testsupport.Wait;

/** The paid side of repair: the paywall (pay stand-in unpaid unless the test pays), a use count
 * the server holds, and the keep-payment prompt whose paid use creates the task through the provider. */
@RunWith(RobolectricTestRunner.class)
public class RepairPaidPathsTest extends RepairTestBase {

    /**
     * Launches the intro through the base class helper with the one-key repair source, so its
     * start button follows that function's free or paid path.
     */
    private PicRepairIntroductionActivity intro() {
        return launch(PicRepairIntroductionActivity.class, new Intent(app, PicRepairIntroductionActivity.class)
                .putExtra("PICKET_INTERCEPT_FROM_FUNC", "from_pic_one_key_repair"));
    }

    /**
     * Looks the service up by route on every call; the cast fails if the route resolves to some
     * other type.
     */
    private static VipPayService consumable() {
        return (VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
    }

    /** Taps pay on the paywall once its packages have arrived, a while after the test's last tap (it ignores taps within 1.5 s of one). */
    private static void pay(ConsumableVipActivity page) {
        TextView firstPackage = page.findViewById(com.dranemex.module.vip.R.id.easypay_vip_tc_info_1);
        // Non-empty text on the first package shows the package list has loaded, and wrapping the
        // wait in assertTrue fails here instead of tapping pay on an empty page.
        assertTrue(Wait.until(() -> firstPackage.getText().length() > 0));
        // Resetting the fast-click record lets this tap through even right after another, such as
        // the Alipay option tap in the keep-payment test.
        FastClick.clear();
        page.findViewById(com.dranemex.module.vip.R.id.easypay_pay_button).performClick();
    }

    @Test
    public void afterTheFreeUploadStartRepairOpensThePaywallWhosePaymentIsRefused() throws Exception {
        // Recording the free upload first makes the start button lead to the paywall instead of
        // the picker.
        freeUpload("from_pic_one_key_repair");
        PicRepairIntroductionActivity intro = intro();
        TextView start = intro.findViewById(R.id.pic_repair_intro_btn);
        assertEquals("立即修复", start.getText().toString());
        clearStarted();
        start.performClick();
        Intent paywall = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsumableVipActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("hdRestoration", paywall.getStringExtra("functionName"));

        ConsumableVipActivity page = launch(ConsumableVipActivity.class, paywall);
        pay(page);
        // An order is appended when the pay request reaches the backend, so the last entry is the
        // one from this tap.
        Wait.until(() -> !recorded("vip.orders").isEmpty());
        List<String> orders = recorded("vip.orders");
        // The order string doubles as the failure message, so a failing run shows what was
        // recorded.
        assertTrue(orders.get(orders.size() - 1), orders.get(orders.size() - 1).endsWith("unpaid"));
        // A refused payment leaves the paywall open with no next screen started and no use count
        // added on the client.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        assertFalse(consumable().hasConsumableCount("hdRestoration"));
    }

    @Test
    public void aUseCountOnTheServerSkipsThePaywallToThePicker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // The count is set on the server first, and the client sees it only after
        // requestConsumeVip refreshes.
        VipEndpoints.setConsumeCountForTest("hdRestoration", 1, 1);
        AtomicReference<String> refreshed = new AtomicReference<>();
        PayConfigController.getInstance().requestConsumeVip(app, "hdRestoration", new PayCommentBean(), new VipInfoCallback() {
            @Override public void updateSuccess(VipInfoList list) { refreshed.set("ok"); }
            @Override public void updateFail() { refreshed.set("fail"); }
        });
        // The callback sets either outcome, so a failed refresh ends the wait and then shows up as
        // a false hasConsumableCount rather than a hang.
        Wait.until(() -> refreshed.get() != null);
        assertTrue(consumable().hasConsumableCount("hdRestoration"));

        // The intro opens only after the count is known, so its start button finds a use and skips
        // the paywall.
        PicRepairIntroductionActivity intro = intro();
        clearStarted();
        intro.findViewById(R.id.pic_repair_intro_btn).performClick();
        Wait.until(intro::isFinishing);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(CropImagViewActivity.class.getName(), picker.getComponent().getClassName());
        // The extra defaults to false here, so the intent must carry the repair flag explicitly
        // set to true.
        assertTrue(picker.getBooleanExtra("PICKET_INTERCEPT_IS_REPAIR", false));
    }

    @Test
    public void keepPaymentPromptLeadsToAPaidUseThatCreatesTheTask() throws Exception {
        // The returned upload is kept so its photo URL can be matched against the created task
        // below.
        UnPaidUploadTaskData kept = freeUpload("from_pic_old_repair");
        KeepPaymentDialogActivity prompt = launch(KeepPaymentDialogActivity.class,
                new Intent(app, KeepPaymentDialogActivity.class).putExtra("accelerate_repair_func_from", "from_pic_old_repair"));
        assertTrue(((TradeCountDownView) prompt.findViewById(R.id.payTimeCountDown)).isCountDowning());
        clearStarted();
        prompt.findViewById(R.id.actionButton).performClick();
        Intent paywall = shadowOf(app).getNextStartedActivity();
        // The pageScene extra marks that this paywall came from the retention prompt.
        assertEquals("PAGE_TRIAL_RETENTION_POPUP", paywall.getStringExtra("pageScene"));

        // the test's own call: Alipay answers paid, the server holds one bought use
        ConsumableVipActivity page = launch(ConsumableVipActivity.class, paywall);
        // Both hooks are set before the taps that use them.
        PayTask.setNextResultStatusForTest("9000");
        VipEndpoints.setConsumeCountForTest("hdRestoration", 1, 1);
        // Selecting the Alipay option before paying makes the PayTask result set above the one
        // that decides the payment.
        page.findViewById(com.dranemex.module.vip.R.id.easypay_zfb_pay_linearLayout).performClick();
        pay(page);
        Intent[] success = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, and the wait stops at the
        // first started activity, which must be the success page.
        Wait.until(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ConsumableVipSuccessActivity.class.getName(), success[0].getComponent().getClassName());

        // the success page creates the task from the kept upload through /pricepair/service/PicRepairCreateTaskService
        ConsumableVipSuccessActivity done = launch(ConsumableVipSuccessActivity.class, success[0]);
        clearStarted();
        done.findViewById(com.dranemex.module.vip.R.id.easypay_vip_success_button).performClick();
        // The success button must finish the prompt that was opened earlier, not just the success
        // page.
        Wait.until(prompt::isFinishing);
        assertEquals(1, recorded("repair.tasks").size());
        // Entries are space-separated: the first field is "1", the second is the source and the
        // third is a suffix of the kept photo URL. For example, "1 from_pic_old_repair x.jpg"
        // passes when getPhotoUrl() ends with "x.jpg".
        assertTrue(recorded("repair.tasks").get(0).startsWith("1 from_pic_old_repair "));
        assertTrue(kept.getPhotoUrl().endsWith(recorded("repair.tasks").get(0).split(" ")[2]));
        assertTrue(prompt.isFinishing());
        // Once the task is created, the next started screen is the enhance result.
        assertEquals(PicEnhanceResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keepPaymentPromptOpenedWithoutItsSourceStillLeadsToThePaywall() {
        // opened by its route with no "accelerate_repair_func_from"
        KeepPaymentDialogActivity prompt = launch(KeepPaymentDialogActivity.class,
                new Intent(app, KeepPaymentDialogActivity.class));
        // Without the source extra the prompt still starts its payment countdown.
        assertTrue(((TradeCountDownView) prompt.findViewById(R.id.payTimeCountDown)).isCountDowning());
        clearStarted();
        prompt.findViewById(R.id.actionButton).performClick();
        Intent paywall = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsumableVipActivity.class.getName(), paywall.getComponent().getClassName());
        // The banner path in RepairBuildsHomeTest sends FUNCTION_HD_HOME_UNPAID, but a prompt with
        // no source sends the repair function tag instead.
        assertEquals("FUNCTION_HD_REPAIR", paywall.getStringExtra("pageFunction"));
    }
}
