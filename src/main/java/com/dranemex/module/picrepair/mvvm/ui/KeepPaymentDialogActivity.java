/*
 * Shows a full-screen retention popup for an unpaid photo repair. On setup it injects the task
 * service through ARouter, registers with the event bus, and reads the source repair feature from
 * the intent. It then reports a show event, starts the action-button animation and starts a
 * 20-minute countdown. The close button returns RESULT_OK and finishes. The action button reports
 * a click event and opens the consumable VIP page, using the pageFunction that the show call
 * chose. A successful upload-task event closes the popup.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.databinding.DialogKeepPaymentPackBinding;
import com.dranemex.module.picrepair.mvvm.model.PicEnhanceViewModel;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.UploadTaskEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.open.umeng.push.UMengAgent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/pricepair/KeepPaymentDialogActivity")
public class KeepPaymentDialogActivity extends BaseActivity<DialogKeepPaymentPackBinding, PicEnhanceViewModel> {

    /**
     * Default passed to the VIP page; only the show branch of reportRetentionEvent replaces it.
     */
    private String pageFunction = "FUNCTION_HD_REPAIR";
    @Autowired(name = "/pricepair/service/PicRepairCreateTaskService")
    PicRepairCreateTaskService createTaskService;

    /**
     * Source feature key from the intent, kept so that the VIP click can report the matching click
     * event; it stays null when the extra is absent.
     */
    String repairFromFunc;

    /**
     * Created in initUploadTask; onPause checks it for null before stopping the animation.
     */
    private AnimController uploadTaskHelper;

    /**
     * Swallows the back key without calling super, so the popup closes only through the close
     * button or a successful upload event.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.pic_upload_status_black)
                .statusBarDarkFont(false, 0.2f)
                .init();
        return R.layout.dialog_keep_payment_pack;
    }

    @Override
    public int initVariableId() {
        return BR.picEnhanceViewModel;
    }

    @Override
    public void initViewObservable() {
        timber.log.Timber.tag(Logger.zhp).d( "initViewObservable-------");
        // Fills createTaskService through this class's ISyringe before anything can use it.
        ARouter.getInstance().inject(this);
        // Needed for onCreateUploadedTaskSuccessEvent to receive events; it is paired with
        // unregister in onDestroy.
        EventBusManager.getInstance().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            repairFromFunc = intent.getStringExtra("accelerate_repair_func_from");
            // A missing "accelerate_repair_func_from" is treated like an unknown value: it falls
            // through and sends an empty event name.
            reportRetentionEvent(repairFromFunc, true);
        }
        // Runs even when the intent is null, so the animation and timer always start.
        initUploadTask();
    }

    private void initUploadTask() {
        timber.log.Timber.tag(Logger.zhp).d( "UnPaidUploadTaskData--init-");
        uploadTaskHelper = new AnimController();

        uploadTaskHelper.startAnim(binding.actionButton);

        // 20 * 60 * 1000 = 1,200,000 ms, a 20-minute countdown.
        binding.payTimeCountDown.startTimer(20 * 60 * 1000);

        // 监听点击事件
        initClickListeners();
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClicked(View v) {
        // Hands RESULT_OK with an empty intent to a caller that started this activity for a
        // result, then closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * VIP按钮点击
     */
    private void onVipButtonClicked(View v) {
        // Reports the click variant for the same source key; pageFunction keeps the value the
        // earlier show call set.
        reportRetentionEvent(repairFromFunc, false);
        // 跳转到消耗类VIP页面，页面路径：/vip/ConsumableVipActivity
        ARouter.getInstance()
                .build("/vip/ConsumableVipActivity")
                .withString("uMengStr", 	"uploadStatusActivity")
                .withString("pageFunction", 		pageFunction)
                .withString("toType", 		"vip_pop_comefraom_hd_repair")
                .withBoolean("showVideoAds", 		false)
                .withString("pageScene", 			"PAGE_TRIAL_RETENTION_POPUP")
                .withString("pageStyle", 			"default")
                .withString("functionName", 		"hdRestoration")
                .navigation(KeepPaymentDialogActivity.this);
        // The timer stops after navigation is requested, but this activity stays open underneath.
        binding.payTimeCountDown.stopTimer();
    }


    /**
     * Maps the source key to a UMeng event name, a _show name when isShow is true and a _click
     * name otherwise. Example: from_pic_old_repair with isShow true sets FUNCTION_HD_OLDPHOTO and
     * sends OldPhoto_unpaid_retention_show.
     */
    private void reportRetentionEvent(String repairFromFunc, boolean isShow) {
        // A switch on a null String throws NullPointerException, so null is turned into empty,
        // which matches no case.
        if (repairFromFunc == null) {
            repairFromFunc = "";
        }
        String powerClickFuncName = "";
        if (isShow) {
            switch (repairFromFunc) {
                case "from_pic_one_key_repair":
                    pageFunction = "FUNCTION_HD_REPAIR";
                    powerClickFuncName = "HDRepair_unpaid_retention_show";
                    break;
                case "from_pic_miss_repair":
                    pageFunction = "FUNCTION_HD_DAMAGEDPHOTOS";
                    powerClickFuncName = "DamagedPhotos_unpaid_retention_show";
                    break;
                case "from_pic_old_repair":
                    pageFunction = "FUNCTION_HD_OLDPHOTO";
                    powerClickFuncName = "OldPhoto_unpaid_retention_show";
                    break;
                case "from_pic_blur_repair":
                    pageFunction = "FUNCTION_HD_BLURRYIMAGE";
                    powerClickFuncName = "blurryimage_unpaid_retention_show";
                    break;
                case "from_pic_small_repair":
                    pageFunction = "FUNCTION_HD_THUMBNAIL";
                    powerClickFuncName = "thumbnail_unpaid_retention_show";
                    break;
                case "from_pic_face_repair":
                    pageFunction = "FUNCTION_HD_FACE";
                    powerClickFuncName = "face_unpaid_retention_show";
                    break;
            }
        } else {
            switch (repairFromFunc) {
                case "from_pic_one_key_repair":
                    powerClickFuncName = "HDRepair_unpaid_retention_click";
                    break;
                case "from_pic_miss_repair":
                    powerClickFuncName = "DamagedPhotos_unpaid_retention_click";
                    break;
                case "from_pic_old_repair":
                    powerClickFuncName = "OldPhoto_unpaid_retention_click";
                    break;
                case "from_pic_blur_repair":
                    powerClickFuncName = "blurryimage_unpaid_retention_click";
                    break;
                case "from_pic_small_repair":
                    powerClickFuncName = "thumbnail_unpaid_retention_click";
                    break;
                case "from_pic_face_repair":
                    powerClickFuncName = "face_unpaid_retention_click";
                    break;
            }
        }
        // Sent with the application context rather than this activity.
        UMengAgent.onEvent(CommonApplication.getContext(), powerClickFuncName);

    }


    private void initClickListeners() {
        binding.closeButton.setOnClickListener(v -> onCloseClicked(v));
        // The listener body is empty, so the countdown reaching zero changes nothing here.
        binding.payTimeCountDown.setOnOverTimerListener(() -> {
        });
        // VIP按钮点击
        binding.actionButton.setOnClickListener(v -> onVipButtonClicked(v));

    }

    /**
     * Runs on the main thread for events posted with this tag; a failed task leaves the popup
     * open.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "upload_create_task_success_message")
    public void onCreateUploadedTaskSuccessEvent(UploadTaskEvent eventObj) {
        timber.log.Timber.tag(Logger.zhp).d("onCreateUploadedTaskSuccessEvent--KeepPaymentDialogActivity-" + eventObj);
        if (eventObj.success) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both timer and animation stop while paused, but onResume restarts only the timer.
        binding.payTimeCountDown.stopTimer();
        if (uploadTaskHelper != null) {
            uploadTaskHelper.stopAnim();
        }
    }

    @Override
    protected void onResume() {
        // Passes the full 20-minute length again on every resume, before super.onResume.
        binding.payTimeCountDown.startTimer(20 * 60 * 1000);
        super.onResume();
    }
}
