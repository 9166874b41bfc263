/*
 * Screen shown while a submitted image waits in the repair queue. Setup submits the image through
 * the view model, which posts the task list; the first task either sends the user to the result
 * screen once its status is "processing" or has its remaining wait time shown. Two ways to speed
 * things up are offered: a rewarded video, whose success event uses one stored reward count and
 * requests acceleration, and a paid skip-queue flow, whose success event also opens the result
 * screen. The activity registers on the event bus in initData and unregisters in onDestroy, and
 * the view model's current task is shared by both acceleration paths.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.RepairTaskData;
import com.dranemex.module.picrepair.databinding.SubmitStatusActivityBinding;
import com.dranemex.module.picrepair.mvvm.model.PicEnhanceViewModel;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/pricepair/SubmitStatusActivity")
public class SubmitStatusActivity extends BaseActivity<SubmitStatusActivityBinding, PicEnhanceViewModel> {
    // 模块间接口服务
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    // 加速修复功能来源
    private String repairFuncFrom = "";
    /**
     * Fallback minutes, used until the switch service supplies a value.
     */
    private int accelerateMinutes = 5;
    /**
     * Cached VIP packages read from preferences; may be null, in which case the skip-queue button
     * keeps its layout label.
     */
    private VipTypeList vipTypeList;
    /**
     * First task from the latest list the view model posted; null when the list was empty.
     */
    private RepairTaskData repairTask;
    @Autowired(name = "ImageItem_path")
    String imagePath;

    /**
     * Decides between two outcomes for the view model's current task: a "processing" task means
     * the repair has moved on, so the result screen opens and this one closes; any other status
     * shows the reviewing message and requests acceleration by the current minute count. Nothing
     * happens when there is no current task.
     */
    private void checkRepairTaskStatus() {
        RepairTaskData repairTaskData = viewModel.getCurrentTask();
        if (repairTaskData != null) {
            LogUtils.i("accelerateTime--getTaskStatus---" + repairTaskData.getTaskStatus());
            if ("processing".equals(repairTaskData.getTaskStatus())) {
                ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity").navigation(this);
                finish();
            } else {
                long repairTaskId = repairTaskData.getId();
                LogUtils.i("accelerateTime--repairTaskId---" + repairTaskId);
                // 更新加速建议时间
                binding.queueStatusText.setText(R.string.show_speed_reviewing_msg);
                // 请求加速接口
                viewModel.accelerateRepair(getAccelerateMinutes(), repairTaskId);
            }
        }
    }

    /**
     * Runs after a rewarded video succeeds: a stored count of 2 becomes 1 and acceleration is
     * requested, while a count of 0 or less leaves preferences unchanged and requests nothing.
     */
    private void consumeRewardTime() {
        int video_ad_num = PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, 0);
        if (video_ad_num > 0) {
            // 减少调用次数
            Timber.tag(Logger.acan).d("SubmitStatusActivity  decrementRewardTimePref 加速成功   : ");
            PrefsUtil.getInstance().putInt(CommonConstants.REWARD_ACCELERATE_COUNT, video_ad_num - 1);

            checkRepairTaskStatus();
        }

    }

    /**
     * Fills the common request fields into a PayCommentBean and asks the pay controller for the
     * VIP packages of type id 3.
     */
    private void fetchPayComment() {
        int defaultRepairTypeId = 3;
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        PayConfigController.getInstance().requestVipPackages(this, defaultRepairTypeId, null, payCommentBean, null);
    }

    /**
     * The value is read from the switch service on every call and stored in the field; without the
     * service, the last stored value (initially 5) is returned.
     */
    private int getAccelerateMinutes() {
        if (generalSwitchService != null) {
            accelerateMinutes = generalSwitchService.getAccelerate_Xmin();
        }
        return accelerateMinutes;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The status bar is configured here, before the layout id is returned to the base class.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.pic_submit_status_blue)
                .statusBarDarkFont(false, 0.2f)
                .init();
        return R.layout.submit_status_activity; //设置 activity 视图
    }


    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public int initVariableId() {
        return BR.picEnhanceViewModel;
    }

    @Override
    public void initData() {
        // Registration happens before anything that could trigger the video or VIP success events,
        // and onDestroy balances it.
        EventBusManager.getInstance().register(this);
        ARouter.getInstance().inject(this);
        // The cached package list must be loaded before setupViews, because the skip-queue label
        // is built from it.
        vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
        loadRepairFuncFrom();
        setupViews();
        // Observers are attached after setupViews has already submitted the image; LiveData still
        // delivers the latest value when observation starts.
        observeViewModel();

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadRepairFuncFrom() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            repairFuncFrom = getIntent().getExtras().getString("accelerate_repair_func_from");
        }
    }

    private void setupViews() {
        View img_back = findViewById(R.id.public_toolbar_img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The ad button shows only when the switch service exists and reports the feature open.
        binding.accelerateAdButton.setVisibility(isAdAccelerateAvailable() ? View.VISIBLE : View.GONE);
        // The label carries the minute count, e.g. a service value of 10 gives "看广告加速10分钟".
        binding.accelerateAdButton.setText("看广告加速" + getAccelerateMinutes() + "分钟");

        bindAccelerateButton();
        bindSkipQueueButton();
        // The image is submitted before the package request is made.
        submitImage();
        fetchPayComment();
    }

    private boolean isAdAccelerateAvailable() {
        return generalSwitchService != null && generalSwitchService.isOpen_Accelerate_Xmin();
    }

    private void bindAccelerateButton() {
        binding.accelerateAdButton.setOnClickListener(this::onAccelerateClick);
    }

    private void onAccelerateClick(View view) {
        // Rapid repeated taps are ignored, so a double tap opens one ad screen.
        if (AppUtils.isFastClick()) return;
        Timber.tag(Logger.acan).d("SubmitStatusActivity  setupAccelerateButton accelerateMinNum  : " + accelerateMinutes);
        openRewardAd();
    }

    private void openRewardAd() {
        // The ad screen reports completion back through the "safebox_video_success_message" event
        // handled in onVideoSuccessEvent.
        ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                .withString("key_for_full_code", "hd_repair_accelerate_min_unlock_video_ad")
                .withString(CommonConstants.KEY_AD_SOURCE, "accelerate_hd_repair_min")
                .withString("pageFromFunc", "accelerate_hd_repair_min")
                .navigation(this);
    }

    private void bindSkipQueueButton() {
        // Only the first package's present price is used, e.g. "9.9" gives "9.9元加速-跳过排队"; the
        // click listener is set even when no packages are cached.
        if (vipTypeList != null && vipTypeList.getData() != null && vipTypeList.getData().size() > 0) {
            String price = vipTypeList.getData().get(0).getPresentPrice();
            binding.skipQueueButton.setText(price + "元加速-跳过排队");
        }
        binding.skipQueueButton.setOnClickListener(this::onSkipQueueClick);
    }

    private void onSkipQueueClick(View view) {
        // Without a current task the click does nothing; otherwise the task id goes to the payment
        // screen.
        RepairTaskData repairTaskData = viewModel.getCurrentTask();
        if (repairTaskData != null) {
            int repairTaskId = repairTaskData.getId();
            LogUtils.i("repairTaskId-------" + repairTaskId);
            //跳转至支付界面
            ARouter.getInstance().build("/vip/EasypayVipForRepairSpeedActivity").withInt("get_repairTaskId", repairTaskId).navigation(this);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_video_success_message")
    public void onVideoSuccessEvent(BackHomeEvent backHomeEvent) {
        // Only events of type 12 on this tag spend a reward count.
        if (backHomeEvent != null && backHomeEvent.type == 12) {
            consumeRewardTime();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipEvent repairVipEvent) {
        // A successful repair VIP purchase skips the queue view and opens the result screen
        // directly.
        if (repairVipEvent != null && RepairVipEvent.TYPE_REPAIR_VIP.equals(repairVipEvent.type)) {
            ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity").navigation(this);
            finish();
        }
    }

    private void submitImage() {
        // Null or empty paths are not submitted, so no task list arrives and the screen stays on
        // its initial text.
        if (imagePath != null && !imagePath.isEmpty()) {
            viewModel.processImage(imagePath, repairFuncFrom);
        }
    }

    private void observeViewModel() {
        viewModel.getRepairTasksLiveData().observe(this, this::handleRepairTaskList);
        viewModel.getAccelerateResult().observe(this, this::showAccelerateResult);
        viewModel.getErrorLiveData().observe(this, this::showErrorMessage);
    }

    private void showAccelerateResult(Boolean success) {
        if (success) {
            ToastUtils.showShort("加速成功");
        } else {
            ToastUtils.showShort("加速失败");
        }
    }

    private void showErrorMessage(Exception exception) {
        LogUtils.i("An error occurred: " + exception.getMessage());
    }

    /**
     * Only the first task in the list is considered; an empty list clears repairTask and changes
     * nothing else.
     */
    private void handleRepairTaskList(List<RepairTaskData> dataList) {
        Timber.tag(Logger.acan).d("SubmitStatusActivity  handleRepairTaskDataList dataList  : " + dataList);
        if (dataList != null) {
            LogUtils.i("handleRepairTaskDataList--" + dataList.size());
            repairTask = dataList.isEmpty() ? null : dataList.get(0);
            if (repairTask != null) {
                LogUtils.i("handleRepairTaskDataList--getTaskStatus" + repairTask.getTaskStatus());

                // Same rule as checkRepairTaskStatus: "processing" moves on to the result screen,
                // while any other status shows the estimated wait.
                if ("processing".equals(repairTask.getTaskStatus())) {
                    ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity").navigation(this);
                    finish();
                } else {
                    showEstimatedTime(repairTask);
                }

                // 存储有修复数据啦
                PrefsUtil.getInstance().putBoolean("KEY_HAS_PICPAIR_RESULT_DATA", true);
            }
        }
    }

    /**
     * Computes the wait as the estimated result time minus the server's "now" time, both parsed as
     * "yyyy-MM-dd HH:mm:ss", and writes it into the queue text with the time part highlighted.
     * Missing strings, a negative difference or a parse error leave the previous text in place.
     */
    private void showEstimatedTime(RepairTaskData repairTask) {
        try {

            String nowTimeStr = repairTask.getNowTime();
            String estimateResultTimeStr = repairTask.getEstimateResultTime();
            LogUtils.i("nowTimeStr--" + nowTimeStr + "----estimateResultTimeStr--" + estimateResultTimeStr);

            // 检查字符串是否为空
            if (nowTimeStr == null || estimateResultTimeStr == null) {
                LogUtils.i("One of the date strings is null.");
                return;
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date nowTime = formatter.parse(nowTimeStr);
            Date estimateResultTime = formatter.parse(estimateResultTimeStr);

            // 计算时间差
            long diffInMillis = estimateResultTime.getTime() - nowTime.getTime();
            if (diffInMillis < 0) {
                LogUtils.i("The estimated result time is in the past.");
                return;
            }

            // For example, a difference of 5,400,000 ms gives 1 hour and 90 − 60 = 30 minutes,
            // which is shown as "1时30分"; leftover seconds are dropped.
            long diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis);
            long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) - TimeUnit.HOURS.toMinutes(diffInHours);

            String timeLeft = String.format(Locale.getDefault(), "%d时%d分", diffInHours, diffInMinutes);
            String fullString = String.format(getResources().getString(R.string.tv_queue_reviewing_msg), timeLeft);
            SpannableString spannableString = new SpannableString(fullString);

            // 计算时间文本的位置
            int startIndex = fullString.indexOf(timeLeft);
            int endIndex = startIndex + timeLeft.length();

            // 设置文本的样式
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_color_386AF6)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size is in density-independent pixels because the second argument is true.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.queueStatusText.setText(spannableString);
        } catch (ParseException e) {
            e.printStackTrace();  // 异常处理
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in initData, so no events are delivered to
        // this activity after it is destroyed.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

}
