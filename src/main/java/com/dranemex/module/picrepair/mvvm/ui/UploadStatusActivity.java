/*
 * Shows a waiting screen while a picture is submitted for unpaid repair, then switches to an
 * uploaded state with a countdown, a blurred preview and upgrade prompts. Setup runs from
 * initViewObservable: extras are injected, the show event is tracked, the task is submitted
 * through PicEnhanceViewModel, and listeners are attached. The uploaded state needs two signals,
 * the end of the upload animation and task data from the view model's LiveData, and whichever
 * comes last triggers it. Back is blocked until the animation ends and then routes through a
 * confirmation activity; the page finishes on that activity's result or on a successful
 * upload-task event.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.databinding.DialogAiUploadPhotoTipsBinding;
import com.dranemex.module.picrepair.image.ImageLoader;
import com.dranemex.module.picrepair.mvvm.model.PicEnhanceViewModel;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.UploadTaskEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/pricepair/UploadStatusActivity")
public class UploadStatusActivity extends BaseActivity<DialogAiUploadPhotoTipsBinding, PicEnhanceViewModel> {
    /**
     * Source key from the intent; it selects the analytics event names and pageFunction, and is
     * forwarded to the view model and to the back-press dialog.
     */
    @Autowired(name = "accelerate_repair_func_from")
    String accelerateRepairFunc = "";
    private AnimController tipsAnimator;
    private boolean animationFinished = false;
    /**
     * Latest task from the view model, kept so the animation-end listener can show it when the
     * data arrived first.
     */
    private UnPaidUploadTaskData pendingTask = null;
    /**
     * Set false in initPage and true again when the upload animation ends; onBackPressed ignores
     * presses while it is false.
     */
    private boolean canGoBack = true;
    /**
     * Sent to the VIP page; the show path of trackUnpaidEvent replaces this default for each known
     * source.
     */
    private String pageFunction = "FUNCTION_HD_REPAIR";
    @Autowired(name = "ImageItem_path")
    String imagePath;

    @Override
    public int initContentView(Bundle bundle) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.pic_upload_status_black)
                .statusBarDarkFont(false, 0.2f)
                .init();
        return R.layout.dialog_ai_upload_photo_tips;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        Timber.tag(Logger.zhp).d("initViewObservable-------");
        // Injection must come before trackUnpaidEvent and initPage, which read
        // accelerateRepairFunc and imagePath.
        ARouter.getInstance().inject(this);
        // Lets onCreateUploadedTaskSuccessEvent receive the success event; onDestroy unregisters.
        EventBusManager.getInstance().register(this);
        trackUnpaidEvent(accelerateRepairFunc, true);
        initPage();
    }

    private void initPage() {
        Timber.tag(Logger.zhp).d("UnPaidUploadTaskData--init-");
        tipsAnimator = new AnimController();
        tipsAnimator.startAnim(binding.tipsLayout);
        binding.uploadAnimView.playAnimation();
        canGoBack = false;
        // The observer is attached afterwards in setupListeners; LiveData delivers its latest
        // value once an observer becomes active, so a result set before observe is still received.
        submitImageProcess();
        setupListeners();
    }

    private void loadBlurBackground(Bitmap bitmap) {
        // A null bitmap falls back to the bundled blur_image_bg drawable.
        if (bitmap != null) {
            ImageLoader.Companion.showRoundedBitmap(
                    this,
                    bitmap,
                    binding.blurBackgroundImage,
                    10
            );
        } else {
            ImageLoader.Companion.showResourceImage(
                    this,
                    R.drawable.blur_image_bg,
                    binding.blurBackgroundImage
            );
        }
    }

    private void setupListeners() {
        binding.uploadAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The uploaded state is shown only once both the animation has ended and task data
                // has arrived; if the data comes later, setPendingTask shows it on arrival.
                animationFinished = true;
                // 设置页面可以返回
                canGoBack = true;
                // 动画结束后，如果已经有任务数据，直接显示已上传状态
                if (pendingTask != null) {
                    showUploadedState(pendingTask);
                }
            }
        });

        ((PicEnhanceViewModel) viewModel).getUnPaidUploadLiveData().observe(this, this::setPendingTask);

        binding.countdownView.setOnOverTimerListener(() -> {
            // 计时结束时不做处理
        });

        binding.upgradeButton.setOnClickListener(this::onUpgradeClick);
        binding.tipsLayout.setOnClickListener(this::onTipsClick);
    }

    /**
     * Records the task; if the animation has already ended, the uploaded state is shown here
     * directly.
     */
    private void setPendingTask(UnPaidUploadTaskData data) {
        pendingTask = data;
        // Null data is only recorded; the animation-end listener also checks for null before
        // showing anything.
        if (animationFinished && data != null) {
            showUploadedState(data);
        }
    }

    private void showUploadedState(UnPaidUploadTaskData task) {
        binding.uploadingLayout.setVisibility(View.GONE);
        binding.tipsLayout.setVisibility(View.VISIBLE);

        // 任务显示已上传
        binding.statusText.setText(R.string.uploaded_task_msg);

        binding.countdownView.setVisibility(View.VISIBLE);
        // 20 * 60 * 1000 = 1,200,000, which is twenty minutes when counted in milliseconds.
        binding.countdownView.startTimer(20 * 60 * 1000);

        binding.maskView.setVisibility(View.VISIBLE);
        binding.uploadedTipsLayout.setVisibility(View.VISIBLE);
        binding.upgradeButton.setVisibility(View.VISIBLE);

        // The blurred image arrives through onBlurredBitmapReady rather than as a return value.
        ImageLoader.Companion.blurImageFromPath(this, imagePath, 25f, this::onBlurredBitmapReady);
    }

    private void onUpgradeClick(View v) {
        openVipPage();
    }

    private void onTipsClick(View view) {
        openVipPage();
    }

    private void onBlurredBitmapReady(Bitmap bitmap) {
        // Moves to the main thread so the view is updated there, whatever thread delivers the
        // bitmap.
        runOnUiThread(() -> loadBlurBackground(bitmap));
    }

    private void openVipPage() {
        // Logs the click variant of the event for the same source before leaving the page.
        trackUnpaidEvent(accelerateRepairFunc, false);
        // pageFunction carries the value chosen on the show path, e.g. FUNCTION_HD_FACE for
        // from_pic_face_repair.
        ARouter.getInstance().build("/vip/ConsumableVipActivity")
                .withString("uMengStr", "uploadStatusActivity")
                .withString("pageFunction", pageFunction)
                .withString("toType", "vip_pop_comefraom_hd_repair")
                .withBoolean("showVideoAds", false)
                .withString("pageScene", "FUNCTION_HD_UNPAID")
                .withString("pageStyle", "default")
                .withString("functionName", "hdRestoration")
                .navigation(UploadStatusActivity.this);
        // Stops the countdown as the VIP page opens; onResume starts it again on return.
        binding.countdownView.stopTimer();
    }

    /**
     * Sends an analytics event for showing (show = true) or clicking (show = false) the unpaid
     * page. Only the show branch updates pageFunction. An unknown source, or a missing one (the
     * field's empty default), sends an empty event name.
     */
    private void trackUnpaidEvent(String from, boolean show) {
        String eventName = "";
        if (show) {
            // A String switch compares with equals, so the source must match a case exactly,
            // letter case included.
            switch (from) {
                case "from_pic_face_repair":
                    pageFunction = "FUNCTION_HD_FACE";
                    eventName = "face_unpaid_show";
                    break;
                case "from_pic_small_repair":
                    pageFunction = "FUNCTION_HD_THUMBNAIL";
                    eventName = "thumbnail_unpaid_show";
                    break;
                case "from_pic_blur_repair":
                    pageFunction = "FUNCTION_HD_BLURRYIMAGE";
                    eventName = "blurryimage_unpaid_show";
                    break;
                case "from_pic_miss_repair":
                    pageFunction = "FUNCTION_HD_DAMAGEDPHOTOS";
                    eventName = "DamagedPhotos_unpaid_show";
                    break;
                case "from_pic_old_repair":
                    pageFunction = "FUNCTION_HD_OLDPHOTO";
                    eventName = "OldPhoto_unpaid_show";
                    break;
                case "from_pic_one_key_repair":
                    pageFunction = "FUNCTION_HD_REPAIR";
                    eventName = "HDRepair_unpaid_show";
                    break;
            }
        } else {
            switch (from) {
                case "from_pic_old_repair":
                    eventName = "OldPhoto_unpaid_click";
                    break;
                case "from_pic_one_key_repair":
                    eventName = "HDRepair_unpaid_click";
                    break;
                case "from_pic_miss_repair":
                    eventName = "DamagedPhotos_unpaid_click";
                    break;
                case "from_pic_face_repair":
                    eventName = "face_unpaid_click";
                    break;
                case "from_pic_small_repair":
                    eventName = "thumbnail_unpaid_click";
                    break;
                case "from_pic_blur_repair":
                    eventName = "blurryimage_unpaid_click";
                    break;
            }
        }
        UMengAgent.onEvent(CommonApplication.getAppContext(), eventName);
    }

    @Override
    protected void onResume() {
        // Starts the countdown on every resume with the full duration, even before the uploaded
        // state makes the view visible; onPause stops it.
        binding.countdownView.startTimer(20 * 60 * 1000);
        super.onResume();
    }

    private void submitImageProcess() {
        Timber.tag(Logger.zhp).d("submitImageProcess---" + imagePath);
        // With no path no task is requested here, yet back is still re-enabled when the animation
        // ends.
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }
        ((PicEnhanceViewModel) viewModel).unPaidUploadTask(imagePath, accelerateRepairFunc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag(Logger.zhp).d("onActivityResult------" + requestCode);
        // 1 is the request code used in onBackPressed; any result code from that dialog closes
        // this page.
        if (requestCode == 1) {
            Timber.tag(Logger.zhp).d("onActivityResult----resultCode--" + resultCode);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 如果动画没有结束，禁止返回
        if (!canGoBack) {
            return;
        }
        // super.onBackPressed is never called, so back does not close the page directly; the
        // dialog's result does, through onActivityResult.
        Intent intent = new Intent(this, KeepPaymentDialogActivity.class);
        intent.putExtra("accelerate_repair_func_from", accelerateRepairFunc);
        startActivityForResult(intent, 1);
    }

    /**
     * The tag must match the one the poster uses; MAIN mode delivers on the main thread, where
     * finish is called.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "upload_create_task_success_message")
    public void onCreateUploadedTaskSuccessEvent(UploadTaskEvent uploadTask) {
        Timber.tag(Logger.zhp).d("onCreateUploadedTaskSuccessEvent--UploadStatusActivity-" + uploadTask);
        // A failed event leaves the page open.
        if (uploadTask.success) {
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
        binding.countdownView.stopTimer();
        // tipsAnimator stays null until initPage runs.
        if (tipsAnimator != null) {
            tipsAnimator.stopAnim();
        }
    }
}
