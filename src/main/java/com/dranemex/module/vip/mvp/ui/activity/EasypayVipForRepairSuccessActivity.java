/*
 * Shows the confirmation screen after a photo-repair membership purchase and, for some entry
 * points, turns a previously saved upload into a repair task when the user leaves. initData
 * announces the purchase on the event bus, fills in the expiry and remaining-count text from
 * intent extras, and keeps the entry-point extras. Each close view and the button run
 * jumpToVipTask and then finish the activity. The activity registers on the event bus in initView
 * and unregisters in onDestroy.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.vip.R;
import com.garmedex.armscomponent.commonsdk.core.RepairVipSuccessEvent;
import com.garmedex.armscomponent.commonsdk.core.UploadTaskEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/vip/EasypayVipForRepairSuccessActivity")
public class EasypayVipForRepairSuccessActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout closeLinearLayout;
    private Button successButton;
    private TextView bottomMsgText;
    private TextView textX1;
    private TextView textX2;
    private TextView textX3;
    private ImageView closeImageView;

    /**
     * Filled from intent extras in initData; vipTime is a date string and vipNum the remaining
     * repair count, 0 when the extra is absent.
     */
    private String vipTime = "";
    private int vipNum;
    private String vipFlag = "1";
    private String repairFlag = "1";
    private String uploadFlag =  "1";

    /**
     * Both services are looked up by these ARouter paths when initData calls inject, so they are
     * null before that call.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Autowired(name = "/pricepair/service/PicRepairCreateTaskService")
    PicRepairCreateTaskService createTaskService;

    /**
     * Entry-point markers from the intent; pageFunction and pageScene decide whether jumpToVipTask
     * creates a task.
     */
    private String pageFunction = null;
    private String pageScene = null;
    private String pageStyle = "default";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroy; the handler below listens on the
        // same bus.
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_vip_for_repair_succsee_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Posted with the tag that onVipSuccessEvent subscribes to, so every subscriber to that
        // tag learns the purchase succeeded.
        EventBusManager.getInstance().post(new RepairVipSuccessEvent(RepairVipSuccessEvent.TYPE_SUCCESS), "repair_vip_success_message");

        closeLinearLayout = findViewById(R.id.easypay_vip_success_top_close_linearLayout);
        successButton = findViewById(R.id.easypay_vip_success_button);
        bottomMsgText = findViewById(R.id.easypay_vip_success_bot_msg);
        textX1 = findViewById(R.id.easypay_vip_successt_x1);
        textX2 = findViewById(R.id.easypay_vip_successt_x2);
        textX3 = findViewById(R.id.easypay_vip_successt_x3);
        closeImageView = findViewById(R.id.easypay_vip_success_top_close_imageView);

        closeImageView.setOnClickListener(this);
        closeLinearLayout.setOnClickListener(this);
        successButton.setOnClickListener(this);

        if (getIntent() != null) {
            vipTime = getIntent().getStringExtra("vipTime");
            vipNum = getIntent().getIntExtra("vipNum", 0);
            String timeStr = "";
            // An empty vipTime leaves the date part empty rather than passing it to the formatter.
            if (!TextUtils.isEmpty(vipTime)) {
                timeStr = DateUtil.geDataToYMD(vipTime);
            }
            // The count is shown only when positive: with vipNum 3 the text ends with 3 remaining
            // repairs, with 0 only the expiry date appears.
            if (vipNum > 0) {
                bottomMsgText.setText("会员有效期至:" + timeStr + "，剩余" + vipNum + "次修复");
            } else {
                bottomMsgText.setText("会员有效期至:" + timeStr);
            }

            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close views and the button do the same thing; finish runs right after the task
        // request is started, without waiting for its result.
        if (id == R.id.easypay_vip_success_top_close_linearLayout || id == R.id.easypay_vip_success_top_close_imageView) {
            jumpToVipTask();
            finish();
        } else if (id == R.id.easypay_vip_success_button) {
            jumpToVipTask();
            finish();
        }
    }

    private void jumpToVipTask() {
        timber.log.Timber.tag(Logger.zhp).d("jumpToVipTask----");
        // Only the home-unpaid function or the unpaid and trial-retention-popup scenes lead to a
        // task; any other entry point just returns.
        if ((!TextUtils.isEmpty(pageFunction) && "FUNCTION_HD_HOME_UNPAID".equals(pageFunction)) ||
                (!TextUtils.isEmpty(pageScene) && "FUNCTION_HD_UNPAID".equals(pageScene)) ||
                (!TextUtils.isEmpty(pageScene) && "PAGE_TRIAL_RETENTION_POPUP".equals(pageScene))) {
            String type = PrefsUtil.getInstance().getString("KEY_REPAIRTYPE_PICPAIR_UPLOAD_DATA");
            String path = PrefsUtil.getInstance().getString("KEY_PHOTOURL_PICPAIR_UPLOAD_DATA");
            timber.log.Timber.tag(Logger.zhp).d("createUploadImageRepairTask----");
            // The type and photo path saved before the purchase must both be present, otherwise no
            // task is created.
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(path)) {
                timber.log.Timber.tag(Logger.zhp).d("任务数据不完整");
                return;
            }
            if (null != createTaskService) {
                // The result arrives through the callback: success opens the enhance result page
                // and posts UploadTaskEvent with the upload-success tag, failure shows a long
                // toast asking the user to retry.
                createTaskService.createRepairTask(type, path, success -> {
                    timber.log.Timber.tag(Logger.zhp).d("createUploadImageRepairTask------" + success);
                    if (success) {
                        ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity").navigation(EasypayVipForRepairSuccessActivity.this);
                        EventBusManager.getInstance().post(new UploadTaskEvent(true), "upload_create_task_success_message");
                    } else {
                        ToastUtils.showLong("创建任务失败，请重试");
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        // The status bar is styled before super.onResume; for the PACKAGE_FOR_MYMV package the
        // close icon is tinted black.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
            closeImageView.setColorFilter(getResources().getColor(R.color.public_black));
        }
    }

    /**
     * Runs on the main thread for events posted with the repair_vip_success_message tag, including
     * the one this activity posts in initData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipSuccessEvent event) {
        if (event != null) {
            if (RepairVipSuccessEvent.TYPE_SUCCESS.equals(event.type)) {
            }
        }
    }
}
