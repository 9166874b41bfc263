/*
 * Runs a deep-scan screen that shows six cleanable categories and a formatted total size.
 * initViews starts the wave and bubble animations and then startScanner. If every shared category
 * in CleanWxScanUtil already reports finished, startScanner shows the results at once; otherwise
 * it starts a scan on a ThreadPool task with this activity as listener under TAG. The scan
 * callbacks post row refreshes through runOnUiThread. Each refresh copies the category sizes into
 * fields, sums them into totalSize and shows the formatted total. Rows start unclickable and
 * become enabled only when their category has finished with a positive size; tapping a row opens
 * CleanWxContentActivity.
 */
package com.dranemex.module.clean.wxclean;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.view.SpecialCleanItemView;
import com.dranemex.module.clean.common.view.WXBubbleView;
import com.dranemex.module.clean.common.view.WaveView;
import com.dranemex.module.clean.common.view.WaveAnimController;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信深度扫描
 */

public class CleanWechatDeepActivity extends BaseFragmentActivity
        implements View.OnClickListener,  CleanWxScanUtil.ScanListener {

    /**
     * Also the listener key passed to startScan and removeListener, so registration and removal
     * always use the same value.
     */
    private static final String TAG = CleanWechatDeepActivity.class.getSimpleName();
    private ValueAnimator summaryAnimator;
    /**
     * Set in startScanner; onProgress measures elapsed milliseconds from it to decide when to
     * refresh.
     */
    private long scanStartTime;                   //开始扫描时间
    private WaveAnimController waveHelper;
    // 视图
    private RelativeLayout headerLayout;
    private WaveView waveView;
    private WXBubbleView bubbleView;
    private RelativeLayout titleBackLayout;
    private SpecialCleanItemView videoItem;
    private SpecialCleanItemView voiceItem;
    private SpecialCleanItemView emojiItem;
    private SpecialCleanItemView fileItem;
    private SpecialCleanItemView pictureItem;
    private SpecialCleanItemView captureItem;
    private TextView summaryNumber;
    private TextView summaryUnit;
    private String finishDeeplyKey;
    /**
     * The six categories onProgress walks on every callback; startScanner checks the same six to
     * decide whether a scan is needed at all.
     */
    private final ScanCategory[] scanItems = {CleanWxScanUtil.appBrandStats, CleanWxScanUtil.miscStats,
            CleanWxScanUtil.videoStats, CleanWxScanUtil.largeVideoStats, CleanWxScanUtil.videoCoverStats,
            CleanWxScanUtil.logStats};
    /**
     * Sum of the six per-row sizes, recomputed by every updateSizes call; onAllFinish logs it in
     * three-digit form.
     */
    private long totalSize;
    /**
     * Filled in onAllFinish in parallel with titleList: entry i is the size shifted right by 10,
     * for example 3145728 becomes 3072.
     */
    private final List<Long> sizeKbList = new ArrayList<>();
    /**
     * Gets a title only for categories with a positive size, so its length matches sizeKbList.
     */
    private final List<String> titleList = new ArrayList<>();


    /**
     * Row sizes read from differently named categories: video from appBrandStats, voice from
     * miscStats, emoji from videoCoverStats, file from logStats, picture from videoStats, capture
     * from largeVideoStats.
     */
    private long wechatVideoSize = 0;
    private long wechatVoiceSize = 0;
    private long wechatEmojiSize = 0;
    private long wechatFileSize = 0;
    private long wechatPictureSize = 0;
    private long wechatCaptureSize = 0;

    @Override
    public void initParams() {
        setStatusBarColor(R.color.transparent);
        setStatusBarDarkFont(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_deep_clean;
    }

    @Override
    public void initViews() {
        // immersionBar may be null, so status bar styling is skipped rather than failing.
        if (immersionBar != null) {
            immersionBar.statusBarView(R.id.v_status_bar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }

        // Each row gets this listener but stays unclickable until updateItemState finds its
        // category finished with a positive size.
        titleBackLayout.setOnClickListener(this);
        videoItem.setOnClickListener(this);
        videoItem.setClickable(false);
        voiceItem.setOnClickListener(this);
        voiceItem.setClickable(false);
        emojiItem.setOnClickListener(this);
        emojiItem.setClickable(false);
        fileItem.setOnClickListener(this);
        fileItem.setClickable(false);
        pictureItem.setOnClickListener(this);
        pictureItem.setClickable(false);
        captureItem.setOnClickListener(this);
        captureItem.setClickable(false);



        // Both wave layers use the same colour, and the border is zeroed so only the square wave
        // fill shows.
        waveView.setWaveColor(Color.parseColor("#10FFFFFF"), Color.parseColor("#10FFFFFF"));
        waveView.setBorder(0, 0);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveHelper = new WaveAnimController(waveView);
        waveHelper.start();
        bubbleView.start();
        // Scanning starts last, after the animations. When results are already finished,
        // refreshAllItems stops the bubble right away, and that stop only makes sense after
        // bubbleView.start has run.
        startScanner();

    }

    @Override
    public void beforeInit() {
        // Binds every view field used later. initViews and the refresh methods assume these are
        // set, so this must run before them.
        headerLayout = findViewById(R.id.wechat_deep_header_layout);
        waveView = findViewById(R.id.wechat_deep_wave);
        bubbleView = findViewById(R.id.wechat_deep_bubble);
        titleBackLayout = findViewById(R.id.wechat_deep_title_back);
        videoItem = findViewById(R.id.clean_wechat_deep_video);
        voiceItem = findViewById(R.id.clean_wechat_deep_voice);
        emojiItem = findViewById(R.id.clean_wechat_deep_emoji);
        fileItem = findViewById(R.id.clean_wechat_deep_file);
        pictureItem = findViewById(R.id.clean_wechat_deep_picture);
        captureItem = findViewById(R.id.clean_wechat_deep_capture);
        summaryNumber = findViewById(R.id.wechat_deep_summery_number);
        summaryUnit = findViewById(R.id.wechat_deep_summery_unit);
        // Stored from the launching Intent; null when the extra is absent.
        finishDeeplyKey = getIntent().getStringExtra("key_wechat_finish_deeply");
    }

    /**
     * Copies the six category sizes into fields and sums them. For example, 1024 + 2048 + 0 + 0 +
     * 0 + 0 gives totalSize 3072. The total is then formatted asynchronously, and showSummary
     * writes the result.
     */
    private void updateSizes() {
        wechatVideoSize = CleanWxScanUtil.appBrandStats.getSize();
        wechatVoiceSize = CleanWxScanUtil.miscStats.getSize();
        wechatEmojiSize = CleanWxScanUtil.videoCoverStats.getSize();
        wechatFileSize = CleanWxScanUtil.logStats.getSize();
        wechatPictureSize = CleanWxScanUtil.videoStats.getSize();
        wechatCaptureSize = CleanWxScanUtil.largeVideoStats.getSize();

        // 总大小
        totalSize = wechatVideoSize + wechatPictureSize + wechatCaptureSize + wechatVoiceSize + wechatFileSize + wechatEmojiSize;
        AppUtils.formatFileSizeAsync(totalSize)
                .subscribe(formatSize -> showSummary(formatSize));
    }
    /**
     * Unfinished rows are disabled and show "扫描中". Finished rows with size > 0 become enabled and
     * clickable and show the size. Finished rows with size 0 show "未发现" and keep their earlier
     * enabled and clickable state. A null row, from an unknown type, is ignored.
     */
    private void updateItemState(SpecialCleanItemView item, int itemType,
                                 long size, boolean scanFinished) {
        if (item == null) {
            return;
        }

        if (!scanFinished) {
            item.setEnabled(false);
            item.setClickable(false);
            item.setItemCheckSelect(false);
            item.setCacheSizeEnable(false);
            item.setArrowVisible(View.INVISIBLE);
            item.setCacheSizeText("扫描中");

        } else {
            if (size > 0) {
                item.setEnabled(true);
                item.setClickable(true);
                item.setArrowVisible(View.VISIBLE);
                item.setCacheSizeWithMultiLine(size);
            } else {
                item.setArrowVisible(View.INVISIBLE);
                item.setCacheSizeText("未发现");
            }
            // The icon is set only after scanning finishes, so it can reflect whether anything was
            // found.
            item.setIconResource(getItemIcon(itemType, size));
        }
    }

    private void closePage() {
        finish();
    }

    /**
     * Type codes are 6 video, 7 emoji, 8 voice, 9 picture, 10 file and 11 capture. A size above
     * zero picks the focused icon, and zero picks the normal one. Any other code returns -1.
     */
    private int getItemIcon(int itemType, long size) {
        int iconId;
        switch (itemType) {
            case 6:
                iconId = (size > 0) ? R.drawable.icon_wechat_deep_video_focused
                        : R.drawable.icon_wechat_deep_video_normal;
                break;
            case 8:
                iconId = size > 0 ? R.drawable.icon_wechat_deep_voice_focused
                        : R.drawable.icon_wechat_deep_voice_normal;
                break;
            case 7:
                iconId = size > 0 ? R.drawable.icon_wechat_deep_emoji_focused
                        : R.drawable.icon_wechat_deep_emoji_normal;
                break;
            case 10:
                iconId = size > 0 ? R.drawable.icon_wechat_deep_file_focused
                        : R.drawable.icon_wechat_deep_file_normal;
                break;
            case 9:
                iconId = size > 0 ? R.drawable.icon_wechat_deep_picture_focused
                        : R.drawable.icon_wechat_deep_picture_normal;
                break;
            case 11:
                iconId = size > 0 ? R.drawable.icon_wechat_deep_capture_focused
                        : R.drawable.icon_wechat_deep_capture_normal;
                break;
            default:
                iconId = -1;

        }
        return iconId;
    }



    /**
     * Uses the same type codes as getItemIcon. Codes outside 6 to 11 return null, and
     * updateItemState then does nothing.
     */
    private SpecialCleanItemView getItemView(int type) {
        SpecialCleanItemView targetView = null;
        switch (type) {
            case 6:
                targetView = videoItem;
                break;
            case 7:
                targetView = emojiItem;
                break;

            case 8:
                targetView = voiceItem;
                break;

            case 9:
                targetView = pictureItem;
                break;

            case 10:
                targetView = fileItem;
                break;

            case 11:
                targetView = captureItem;
                break;

            default:
                break;
        }
        return targetView;
    }
    /**
     * Updates the single row matching the category's type, then recomputes every size field and
     * the displayed total.
     */
    private void refreshItem(ScanCategory scanItem) {
        SpecialCleanItemView targetItemView = getItemView(scanItem.getType());
        this.updateItemState(targetItemView, scanItem.getType(), scanItem.getSize(), scanItem.isScanFinished());
        updateSizes();

    }
    private void onSummaryAnimationUpdate(ValueAnimator animation) {
        // ValueAnimator.ofFloat yields Float values, so the cast is valid. The value is applied in
        // dip units.
        float fontSize = (float) animation.getAnimatedValue();
        this.summaryNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }




    /**
     * Expects at least two elements: index 0 is the number text and index 1 the unit text.
     */
    private void showSummary(String[] formatSize) throws Exception {
        summaryNumber.setText(formatSize[0]);
        summaryUnit.setText(formatSize[1]);

    }

    private void startSummaryAnimation() {
        // Shrinks the total's font from 60 to 50 dip. A repeat count of 0 makes it play once.
        summaryAnimator = ValueAnimator.ofFloat(60, 50);
        summaryAnimator.setRepeatCount(0);
        summaryAnimator.addUpdateListener(animation -> onSummaryAnimationUpdate(animation));
        summaryAnimator.start();
    }

    private void startDeepScan() {
        // Runs on a ThreadPool task from startScanner; progress and completion come back through
        // this activity's ScanListener methods.
        CleanWxScanUtil.getInstance().startScan(TAG, this);
    }
    private void onScanStarted() {
        // Despite its name, this runs from onAllFinish and refreshes every row in the finished
        // state.
        this.refreshAllItems(true);
    }
    private void refreshAllItems(boolean scanFinished) {

        // Sizes are refreshed first because the updateItemState calls below read the size fields.
        // Each log prints the size shifted right by 10.
        updateSizes();
        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信 --561-wechatVideoSize- " + (wechatVideoSize >> 10));
        this.updateItemState(videoItem, 6, wechatVideoSize, scanFinished);
        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信 --561-wechatPictureSize- " + (wechatPictureSize >> 10));
        this.updateItemState(pictureItem, 9, wechatPictureSize, scanFinished);
        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信---run --561-wechatCaptureSize- " + (wechatCaptureSize >> 10));

        this.updateItemState(captureItem, 11, wechatCaptureSize, scanFinished);

        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信---run --561-wechatVoiceSize- " + (wechatVoiceSize >> 10));
        this.updateItemState(voiceItem, 8, wechatVoiceSize, scanFinished);

        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信---run --561-wechatEmojiSize- " + (wechatEmojiSize >> 10));
        this.updateItemState(emojiItem, 7, wechatEmojiSize, scanFinished);

        Logger.exi(Logger.acan, "CleanWechatDeepActivity - refreshItemStates - 扫描微信---run --561-wechatFileSize- " + (wechatFileSize >> 10));
        this.updateItemState(fileItem, 10, wechatFileSize, scanFinished);

        // Only in the finished state: stop the bubble, switch the header background and animate
        // the total. Posting to the decor view defers the animation until the queued UI work has
        // run.
        if (scanFinished) {
            if (bubbleView != null) {
                bubbleView.requestStop();
            }
            headerLayout.setBackgroundResource(R.drawable.bg_ffba7f_to_ff994a);
            getWindow().getDecorView().post(() -> startSummaryAnimation());
        }
    }



    private void startScanner() {
        Logger.exi(Logger.acan, "CleanWechatDeepActivity-startWechatDeepScanner-239-", "开始扫描");
        scanStartTime = System.currentTimeMillis();
        // All six categories must report finished. If any is still pending, the rows show "扫描中"
        // and a new scan runs.
        boolean scanFinished = CleanWxScanUtil.appBrandStats.isScanFinished() && CleanWxScanUtil.miscStats.isScanFinished()
                && CleanWxScanUtil.videoCoverStats.isScanFinished() && CleanWxScanUtil.logStats.isScanFinished()
                && CleanWxScanUtil.videoStats.isScanFinished() && CleanWxScanUtil.largeVideoStats.isScanFinished();
        refreshAllItems(scanFinished);
        if (scanFinished) {
            Logger.exi(Logger.acan, "CleanWechatDeepActivity-startWechatDeepScanner-271-", "扫描结束啦");
        } else {
            ThreadPool.executeNormalTask(() -> startDeepScan());
        }
    }


    /**
     * Throttles refreshes by elapsed time. A category refreshes only when the elapsed milliseconds
     * are an exact multiple of 50; for example, 1500 refreshes and 1501 only logs. The clock is
     * read per category, so categories can differ within one callback.
     */
    @Override
    public void onProgress() {

        for (ScanCategory item : scanItems) {
            // 按时间节流刷新界面
            if ((System.currentTimeMillis() - scanStartTime) % 50 == 0) {
                // View updates are handed to the UI thread, because this callback's own thread is
                // not assumed.
                getActivity().runOnUiThread(()->
                        refreshItem(item));
            } else {
                Logger.exi(Logger.acan, "CleanWechatDeepActivity-refreshItemNumber-441-", item.getName(), item.getSize(), "不刷新UI");
            }

        }
    }

    @Override
    public void onScanFinish() {
        // Only logs; row refreshes come from onProgress and onAllFinish.
        Logger.exi(Logger.acan, "CleanWechatDeepActivity-wxEasyScanFinish-527-", "放心清理扫描完成");

    }

    @Override
    public void onAllFinish() {
        // The full refresh is queued on the UI thread, while the list building below runs on the
        // calling thread right away.
        getActivity().runOnUiThread(()->
                onScanStarted());
        // The size checks and titles follow the same category-to-row pairing as updateSizes;
        // categories with zero size are left out of both lists.
        if (CleanWxScanUtil.appBrandStats.getSize() > 0) {
            titleList.add("聊天中的视频");
            sizeKbList.add(CleanWxScanUtil.appBrandStats.getSize() >> 10);
        }
        if (CleanWxScanUtil.miscStats.getSize() > 0) {
            titleList.add("聊天中的语音");
            sizeKbList.add(CleanWxScanUtil.miscStats.getSize() >> 10);
        }
        if (CleanWxScanUtil.videoCoverStats.getSize() > 0) {
            titleList.add("收藏的表情");
            sizeKbList.add(CleanWxScanUtil.videoCoverStats.getSize() >> 10);
        }
        if (CleanWxScanUtil.logStats.getSize() > 0) {
            titleList.add("接收的文件");
            sizeKbList.add(CleanWxScanUtil.logStats.getSize() >> 10);
        }
        if (CleanWxScanUtil.videoStats.getSize() > 0) {
            titleList.add("拍摄并保存的图片");
            sizeKbList.add(CleanWxScanUtil.videoStats.getSize() >> 10);
        }
        if (CleanWxScanUtil.largeVideoStats.getSize() > 0) {
            titleList.add("拍摄并保存的视频");
            sizeKbList.add(CleanWxScanUtil.largeVideoStats.getSize() >> 10);
        }
        long nowTime=System.currentTimeMillis();
        Logger.exi(Logger.acan, "CleanWechatDeepActivity-wxDeepScanFinish-525-", "深度清理扫描完成", AppUtils.formetSizeThreeNumber(totalSize));

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any navigation.
        if (AppUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.wechat_deep_title_back) {
            closePage();
        } else if (viewId == R.id.clean_wechat_deep_video) {
            // Every row opens the same content screen and differs only in the string resource
            // passed as "clean_content".
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content", AppUtils.getString(R.string.wechat_chitchat_video_tips)));

        } else if (viewId == R.id.clean_wechat_deep_voice) {
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content",  AppUtils.getString(R.string.wechat_chitchat_voice_tips)));

        } else if (viewId == R.id.clean_wechat_deep_emoji) {
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content", AppUtils.getString(R.string.collect_emoij)));

        } else if (viewId == R.id.clean_wechat_deep_file) {
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content",  AppUtils.getString(R.string.receive_files)));

        } else if (viewId == R.id.clean_wechat_deep_picture) {
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content", AppUtils.getString(R.string.clean_save_pic)));

        } else if (viewId == R.id.clean_wechat_deep_capture) {
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class).putExtra("clean_content", AppUtils.getString(R.string.clean_save_video)));

        }

    }
    @Override
    protected void onDestroy() {
        // Stops the wave and resets the bubble, then unregisters the scan listener added under TAG
        // in startDeepScan.
        if (waveHelper != null) {
            waveHelper.stop();
        }
        if (bubbleView != null) {
            bubbleView.reset();
        }
        CleanWxScanUtil.getInstance().removeListener(TAG);
        super.onDestroy();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The base class writes into a fresh Bundle, so outState gets nothing from it.
        super.onSaveInstanceState(new Bundle());
    }
}
