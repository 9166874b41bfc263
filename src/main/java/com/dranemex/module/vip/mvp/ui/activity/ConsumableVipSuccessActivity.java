/*
 * Shows the success screen after a membership purchase and, for some HD-repair entries, creates a
 * repair task on exit. Each initData call injects the routed services, posts a success
 * RepairVipEvent, binds the close views and the button, and reads the launch extras. Both the
 * close views and the button finish the screen. When functionName is "hdRestoration" they first
 * call jumpToVipTask, which reads the saved repair type and photo URL from PrefsUtil. It hands
 * these to the repair service, whose callback leads to createUploadImageRepairTask. Event-bus
 * registration in initView is paired with unregistration in onDestroy.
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
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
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

/**
 * 会员开通成功页面
 */
@Route(path = "/vip/ConsumableVipSuccessActivity")
public class ConsumableVipSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until ARouter's inject call in initData fills it by route name.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Read only in jumpToVipTask, which checks it for null and then skips task creation silently.
     */
    @Autowired(name = "/pricepair/service/PicRepairCreateTaskService")
    PicRepairCreateTaskService picRepairService;
    private LinearLayout topCloseLayout;
    private ImageView topCloseImage;
    private Button successButton;
    private TextView successText1;
    private TextView successText2;
    private TextView successText3;

    private String vipTime = "";
    private String vipStatus = "1";
    private String vipLevel = "1";
    private String vipPeriod = "1";
    /**
     * pageFunction and pageScene pick the entries in jumpToVipTask that create a repair task, and
     * null matches none of them.
     */
    private String pageFunction = null;
    private String pageScene = null;
    private String pageStyle  = "default";

    /**
     * Only the value "hdRestoration" makes a click run jumpToVipTask before finishing.
     */
    private String functionName;

    //跳转核心任务页面
    private void jumpToVipTask() {
        timber.log.Timber.tag(Logger.zhp).d("jumpToVipTask----");

        //来自高清修复未付费入口时，用本地保存的数据创建修复任务
        if ((!TextUtils.isEmpty(pageFunction) && "FUNCTION_HD_HOME_UNPAID".equals(pageFunction))
                || (!TextUtils.isEmpty(pageScene) && "FUNCTION_HD_UNPAID".equals(pageScene))
                || (!TextUtils.isEmpty(pageScene) && "PAGE_TRIAL_RETENTION_POPUP".equals(pageScene))
        ) {
            // Reached when pageFunction is FUNCTION_HD_HOME_UNPAID, or pageScene is
            // FUNCTION_HD_UNPAID or PAGE_TRIAL_RETENTION_POPUP. For example, a null pageFunction
            // with pageScene FUNCTION_HD_UNPAID still gets here.
            String taskType = PrefsUtil.getInstance().getString("KEY_REPAIRTYPE_PICPAIR_UPLOAD_DATA");
            String taskImageUrl = PrefsUtil.getInstance().getString("KEY_PHOTOURL_PICPAIR_UPLOAD_DATA");
            timber.log.Timber.tag(Logger.zhp).d("createUploadImageRepairTask----");
            // Both saved values must be non-empty; otherwise only a log line is written, with no
            // task and no toast.
            if (!TextUtils.isEmpty(taskType) && !TextUtils.isEmpty(taskImageUrl)) {
                if (this.picRepairService != null) {
                    // The service reports its outcome through this lambda, so navigation and the
                    // event depend on that callback and not on this method.
                    this.picRepairService.createRepairTask(taskType, taskImageUrl, success -> createUploadImageRepairTask(success));
                }
            } else {
                timber.log.Timber.tag(Logger.zhp).d("任务数据不完整");
            }
        }
    }

    /**
     * Callback for task creation: true opens the enhance result page and announces the task, false
     * only shows a retry toast.
     */
    private void createUploadImageRepairTask(boolean success) {
        timber.log.Timber.tag(Logger.zhp).d("createUploadImageRepairTask------" + success);
        if (success) {
            ARouter.getInstance()
                    .build("/pricepair/PicEnhanceResultActivity")
                    .navigation(this);

            // Posted with this tag so that subscribers listening for task creation learn a task
            // now exists.
            EventBusManager.getInstance().post(new UploadTaskEvent(true), "upload_create_task_success_message");
        } else {
            ToastUtils.showLong("创建任务失败，请重试");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registered here so the Subscriber method can receive events, and unregistered in
        // onDestroy.
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_vip_for_repair_succsee_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before any use of the Autowired services, which stay null until this call.
        ARouter.getInstance().inject(this);
        // Tells every subscriber on this tag that the membership succeeded, once per initData
        // call.
        EventBusManager.getInstance().post(new RepairVipEvent(RepairVipEvent.TYPE_SUCCESS), "repair_vip_success_message");
        topCloseLayout = (LinearLayout) findViewById(R.id.easypay_vip_success_top_close_linearLayout);
        successButton = (Button) findViewById(R.id.easypay_vip_success_button);

        successText1 = (TextView) findViewById(R.id.easypay_vip_successt_x1);
        successText2 = (TextView) findViewById(R.id.easypay_vip_successt_x2);
        successText3 = (TextView) findViewById(R.id.easypay_vip_successt_x3);

        topCloseImage = (ImageView) findViewById(R.id.easypay_vip_success_top_close_imageView);
        topCloseImage.setOnClickListener(this);
        topCloseLayout.setOnClickListener(this);
        successButton.setOnClickListener(this);
        // A missing extra yields null, which fails the later equals and isEmpty checks.
        if (getIntent() != null) {
            vipTime = getIntent().getStringExtra("vipTime");
            if (!TextUtils.isEmpty(vipTime)) {
                DateUtil.geDataToYMD(vipTime);
            }
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
            functionName = getIntent().getStringExtra("functionName");
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The close image and its surrounding layout share one branch, so tapping either behaves
        // the same.
        if (i == R.id.easypay_vip_success_top_close_linearLayout
                || i == R.id.easypay_vip_success_top_close_imageView) {
            if ("hdRestoration".equals(functionName)) {
            jumpToVipTask();
            }
            finish();
        } else if (i == R.id.easypay_vip_success_button) {
            if ("hdRestoration".equals(functionName)) {
            jumpToVipTask();
            }
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        // The status bar is configured on every resume, before the superclass call.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // Only for this package type, the close icon is tinted black.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
            topCloseImage.setColorFilter(getResources().getColor(R.color.public_black));
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipEvent repairVipEvent) {
        if (repairVipEvent != null && RepairVipEvent.TYPE_SUCCESS.equals(repairVipEvent.type)) {

        }
    }
}
