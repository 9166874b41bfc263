/*
 * Runs the screen that scans messaging-app storage in five categories, lets the user tick what to
 * delete, and then deletes it. Scan results live in shared ScanCategory objects held statically by
 * CleanWxScanUtil, which calls back into this activity through onProgress, onScanFinish and
 * onAllFinish. UI changes are funnelled through ActivityHandler messages (size text, cleaning
 * hand-off, app size, final state). That way background work never writes the views directly.
 * beforeInit must run before initViews, because it creates the handler and binds every view that
 * later callbacks use. refreshItemViews recomputes the selected and remaining byte totals from the
 * categories after each change in what is ticked.
 */
package com.dranemex.module.clean.wxclean;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.jess.arms.integration.AppManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.entity.JunkReportSizeInfo;
import com.dranemex.module.clean.common.utils.AnimatorUpdateAdapter;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.view.SpecialCleanItemView;
import com.dranemex.module.clean.common.view.WXBubbleView;
import com.dranemex.module.clean.common.view.WaveAnimController;
import com.dranemex.module.clean.common.view.WaveView;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.TimeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class CleanWxClearNewActivity extends BaseFragmentActivity implements View.OnClickListener, CleanWxScanUtil.ScanListener {

    /**
     * Entry-source tag read from the "clean_comefrom" extra. It picks the back-navigation
     * behaviour in handleBackPress, is forwarded to the next screens, and is the key for removing
     * the scan listener.
     */
    public String comeFrom;

    /**
     * Set once when the class loads and again in each beforeInit, so it holds the day value from
     * the most recent screen creation.
     */
    public static int todayTime = TimeUtil.getTimeByDay();

    private TextView cleanStatusText;
    private TextView bigNumText;
    private TextView mbText;
    private ImageView easyCheckBox;
    private SpecialCleanItemView garbageFileItem;
    private SpecialCleanItemView friendCacheItem;
    private SpecialCleanItemView faceCacheItem;
    private SpecialCleanItemView otherCacheItem;
    private SpecialCleanItemView tiktokCacheItem;
    /**
     * Main-looper handler created in beforeInit. Every method that posts UI messages uses it, so
     * those calls need beforeInit to have run first.
     */
    private ActivityHandler handler;
    private DialogBase scanHelper;
    private TextView easySizeText;
    private ImageView easyCacheIcon;
    private TextView btnText;
    private TextView wechatSizeText;
    private View deepCleanView;
    /**
     * Guards the one-shot header growth animation in the checkStateMsg branch, so a second check
     * message does not grow the header by another 40dp.
     */
    private boolean animationStarted;
    private SuperChargeShimmerLayout shimmerLayout;
    /**
     * Only ever cleared here, and never set to true in the shown code. While false it lets
     * checkStateMsg, initViews and onResume move on to the cleaning hand-off.
     */
    private boolean updateDialogShown;
    /**
     * True once the user has asked to stop or to clean. onScanFinish only refreshes the item rows
     * while this is set, and the fast-clean button cleans instead of stopping the scan while it is
     * true.
     */
    private boolean scanRequested;
    /**
     * Animates the "stopping" dots on the button text. It is cancelled by onScanFinish.
     */
    private CountDownTimer stopTimer;
    /**
     * Counts timer ticks. Its value modulo 3 chooses how many dots are shown.
     */
    private int tickCount;
    Button fastCleanButton;
    private ValueAnimator headerHeightAnimator;
    private ValueAnimator waveHeightAnimator;
    private ValueAnimator unusedAnimator;
    private ObjectAnimator describeMoveYAnimator;
    private ObjectAnimator describeMoveXAnimator;
    /**
     * Assigned by the ActivityHandler constructor rather than in a declaration. It lets dispatched
     * messages reach the activity only while it can still be reached.
     */
    private WeakReference<CleanWxClearNewActivity> activityRef;
    private LinearLayout describeLayout;
    private View headerContainer;
    private View topView;
    private WaveView waveView;
    private WXBubbleView bubbleView;
    private WaveAnimController waveController;
    private AnimationDrawable easyCacheAnimation;
    /**
     * Target value that the count-down animation in animateCleanCount brings remainingSize to:
     * remainingSize minus selectedSize.
     */
    private long pendingReduce;
    /**
     * Amount removed from remainingSize on each 1 ms step of the count-down animation.
     */
    private long reduceStep;
    /**
     * Message codes handled by dispatchHandlerMessage: 3 updates the headline number and unit, 4
     * hands off to the result screen, 5 shows app storage use, and 10 finishes the post-scan UI.
     */
    private final int updateSizeMsg = 3;
    private final int cleaningMsg = 4;
    private final int wechatSizeMsg = 5;
    private final int checkStateMsg = 10;
    /**
     * Sum of the ticked bytes across the five categories. refreshItemViews and the clean button
     * recompute it, and cleanJunkInBackground zeroes it.
     */
    public long selectedSize = 0;
    /**
     * Sum of the total scanned bytes across the five categories. Cleaning lowers it by
     * selectedSize and clamps it at zero.
     */
    public long remainingSize = 0;
    private long scanStartTime;
    /**
     * Set by onScanFinish. The clean button and onResume read it to tell a finished scan from one
     * still running.
     */
    boolean scanFinished = false;
    String cleanButtonLabel = "未发现";
    /**
     * Labels of the categories with a non-zero total, appended by onScanFinish and passed on as
     * "scan_garbage_item". Entries are added in the same order as scanItemSizes.
     */
    ArrayList<String> scanItemNames = new ArrayList();
    /**
     * Category totals in KiB (bytes shifted right by 10), added in the same order as
     * scanItemNames.
     */
    private final List<Long> scanItemSizes = new ArrayList();

    /**
     * Delivers messages on the main thread and forwards them only while the weak reference still
     * resolves. Messages that arrive after the activity is gone are dropped.
     */
    private class ActivityHandler extends Handler {
        /**
         * Binding to the main looper means messages sent from scan or cleaning threads are handled
         * on the UI thread.
         */
        private ActivityHandler(CleanWxClearNewActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // A cleared reference means the message is silently ignored.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().dispatchHandlerMessage(message);
            }
        }
    }

    /**
     * Returns true only for the desktop-shortcut and splash entry sources. For these it opens the
     * main pager screen with no transition animation, because no main screen sits below this one.
     * It does not finish this activity, so callers decide that. Any other comeFrom value,
     * including null, returns false.
     */
    public boolean handleBackPress() {
        if ("clean_comefrom_desk_wxclean_shortcust".equals(comeFrom)) {
            Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-goBack-1062--桌面进来的,木有主页要调到主页");
            startActivity(new Intent(CleanWxClearNewActivity.this, FragmentViewPagerMainActivity.class));
            CleanWxClearNewActivity.this.overridePendingTransition(0, 0);
            return true;
        }
        if ("clean_comefrom_splash".equals(comeFrom)) {
            Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-goBack-551--启动页进来的,木有主页要调到主页");
            startActivity(new Intent(CleanWxClearNewActivity.this, FragmentViewPagerMainActivity.class));
            CleanWxClearNewActivity.this.overridePendingTransition(0, 0);
            return true;
        } else {
            return false;
        }
    }
    /**
     * Deletes every ticked file on a worker thread, then updates the size fields and, if asked,
     * the UI. Callers that finish the screen right away pass false, so no UI work is posted to an
     * activity that is closing.
     */
    public void cleanJunkInBackground(final boolean updateUi) {
        ThreadTaskUtil.executeNormalTask("-CleanWxClearNewActivity-onekeyCleanDelete-212--", new Runnable() {
            public void run() {
                // The detail slots 1 to 5 of the report object line up, in order, with the image,
                // voice, video, sns and big-file categories. Only categories with a non-zero
                // selection are filled.
                Set<String> set = new HashSet();
                JunkReportSizeInfo junkReportSizeInfo = new JunkReportSizeInfo(2);
                if (CleanWxScanUtil.chatImageStats.getSelectedSize() > 0L) {
                    junkReportSizeInfo.getDetailInfo(1).garbageSize = CleanWxScanUtil.chatImageStats.getSelectedSize();
                    set.add("垃圾文件");
                    CleanWxScanUtil.chatImageStats.getSelectedSize();
                }
                if (CleanWxScanUtil.chatVoiceStats.getSelectedSize() > 0L) {
                    junkReportSizeInfo.getDetailInfo(2).garbageSize = CleanWxScanUtil.chatVoiceStats.getSelectedSize();
                    set.add("缓存表情");
                    CleanWxScanUtil.chatVoiceStats.getSelectedSize();
                }
                if (CleanWxScanUtil.chatVideoStats.getSelectedSize() > 0L) {
                    junkReportSizeInfo.getDetailInfo(3).garbageSize = CleanWxScanUtil.chatVideoStats.getSelectedSize();
                    set.add("其他缓存");
                    CleanWxScanUtil.chatVideoStats.getSelectedSize();
                }
                if (CleanWxScanUtil.snsCacheStats.getSelectedSize() > 0L) {
                    junkReportSizeInfo.getDetailInfo(4).garbageSize = CleanWxScanUtil.snsCacheStats.getSelectedSize();
                    set.add("朋友圈缓存");
                    CleanWxScanUtil.snsCacheStats.getSelectedSize();
                }
                if (CleanWxScanUtil.bigFileStats.getSelectedSize() > 0L) {
                    junkReportSizeInfo.getDetailInfo(5).garbageSize = CleanWxScanUtil.bigFileStats.getSelectedSize();
                    set.add("视频号缓存");
                    CleanWxScanUtil.bigFileStats.getSelectedSize();
                }
                // Files are gathered from all five categories through collectCheckedItems, so only
                // items ticked in the shared category state are deleted. Null entries are skipped.
                List<CleanWxFileItem> mWXAllFile = new ArrayList();
                WxCleanHelper deepClearHelper = new WxCleanHelper();
                mWXAllFile.addAll(deepClearHelper.collectCheckedItems(CleanWxScanUtil.chatImageStats));
                mWXAllFile.addAll(deepClearHelper.collectCheckedItems(CleanWxScanUtil.snsCacheStats));
                mWXAllFile.addAll(deepClearHelper.collectCheckedItems(CleanWxScanUtil.chatVoiceStats));
                mWXAllFile.addAll(deepClearHelper.collectCheckedItems(CleanWxScanUtil.chatVideoStats));
                mWXAllFile.addAll(deepClearHelper.collectCheckedItems(CleanWxScanUtil.bigFileStats));
                if (mWXAllFile.size() > 0) {
                    for (int i = 0; i < mWXAllFile.size(); i++) {
                        if (mWXAllFile.get(i) != null) {
                            WxCleanHelper.deleteWxFileItem(mWXAllFile.get(i), StoragePaths.notifyFlag);
                        }
                    }
                }
                mWXAllFile.clear();
                // Example: remainingSize 300 MB and selectedSize 120 MB leave 180 MB. If
                // remainingSize were 50 and selectedSize 80, the result of -30 is clamped to 0.
                CleanWxClearNewActivity.this.remainingSize -= CleanWxClearNewActivity.this.selectedSize;
                if (CleanWxClearNewActivity.this.remainingSize < 0) {
                    CleanWxClearNewActivity.this.remainingSize = 0;
                }
                CleanWxClearNewActivity.this.selectedSize = 0;
                // Records in preferences that a clean has happened.
                CleanPrefs.getInstance().setHasCleaned(true);
                // The UI reset is posted to the handler because this code runs on the worker
                // thread, and views may only be touched on the main thread.
                if (updateUi && CleanWxClearNewActivity.this.handler != null) {
                    Message message = CleanWxClearNewActivity.this.handler.obtainMessage();
                    message.what = 3;
                    message.obj = AppUtils.formetSizeThreeNumberWithUnit(CleanWxClearNewActivity.this.selectedSize);
                    CleanWxClearNewActivity.this.handler.sendMessage(message);
                    // Clears all six checkboxes, then refreshItemViews rebuilds the rows and
                    // totals from the categories that cleaning has changed.
                    CleanWxClearNewActivity.this.handler.post(new Runnable() {
                        public void run() {
                            CleanWxClearNewActivity.this.easyCheckBox.setSelected(false);
                            CleanWxClearNewActivity.this.garbageFileItem.setItemCheckSelect(false);
                            CleanWxClearNewActivity.this.friendCacheItem.setItemCheckSelect(false);
                            CleanWxClearNewActivity.this.faceCacheItem.setItemCheckSelect(false);
                            CleanWxClearNewActivity.this.otherCacheItem.setItemCheckSelect(false);
                            CleanWxClearNewActivity.this.tiktokCacheItem.setItemCheckSelect(false);
                            CleanWxClearNewActivity.this.refreshItemViews();
                        }
                    });
                }
            }
        });
    }
    /**
     * Recomputes remainingSize and selectedSize from the five categories. It then redraws the rows
     * and the clean button, but only once every category reports its scan finished. Before that,
     * only the two totals change.
     */
    public void refreshItemViews() {
        Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-showItemText-850-" + System.currentTimeMillis());
        remainingSize = CleanWxScanUtil.chatImageStats.getTotalSize() + CleanWxScanUtil.snsCacheStats.getTotalSize() + CleanWxScanUtil.chatVoiceStats.getTotalSize() + CleanWxScanUtil.chatVideoStats.getTotalSize() + CleanWxScanUtil.bigFileStats.getTotalSize();
        selectedSize = CleanWxScanUtil.chatImageStats.getSelectedSize() + CleanWxScanUtil.snsCacheStats.getSelectedSize() + CleanWxScanUtil.chatVoiceStats.getSelectedSize() + CleanWxScanUtil.chatVideoStats.getSelectedSize() + CleanWxScanUtil.bigFileStats.getSelectedSize();
        // Early exit while any category is still scanning. Because of it, each isScanFinished
        // check below is always true when reached.
        if (!(CleanWxScanUtil.chatImageStats.isScanFinished() && CleanWxScanUtil.snsCacheStats.isScanFinished() && CleanWxScanUtil.chatVoiceStats.isScanFinished() && CleanWxScanUtil.chatVideoStats.isScanFinished() && CleanWxScanUtil.bigFileStats.isScanFinished())) {
            return;
        }
        // Each row gets a highlighted icon when its category found anything and the plain icon
        // otherwise, then setupItemView sets its checkbox and size text.
        if (CleanWxScanUtil.chatImageStats.isScanFinished()) {
            if (CleanWxScanUtil.chatImageStats.getTotalSize() > 0) {
                garbageFileItem.setIconResource(R.drawable.clean_wxclean_garbage_file_yellow);
            } else {
                garbageFileItem.setIconResource(R.drawable.clean_wxclean_garbage_file);
            }
            setupItemView(garbageFileItem, CleanWxScanUtil.chatImageStats);
        }
        if (CleanWxScanUtil.chatVoiceStats.isScanFinished()) {
            if (CleanWxScanUtil.chatVoiceStats.getTotalSize() > 0) {
                faceCacheItem.setIconResource(R.drawable.clean_wxclean_face_yellow);
            } else {
                faceCacheItem.setIconResource(R.drawable.clean_wxclean_face);
            }
            setupItemView(faceCacheItem, CleanWxScanUtil.chatVoiceStats);
        }
        if (CleanWxScanUtil.snsCacheStats.isScanFinished()) {
            if (CleanWxScanUtil.snsCacheStats.getTotalSize() > 0) {
                friendCacheItem.setIconResource(R.drawable.clean_wxclean_friend_yellow);
            } else {
                friendCacheItem.setIconResource(R.drawable.clean_wxclean_friend);
            }
            setupItemView(friendCacheItem, CleanWxScanUtil.snsCacheStats);
        }
        if (CleanWxScanUtil.chatVideoStats.isScanFinished()) {
            if (CleanWxScanUtil.chatVideoStats.getTotalSize() > 0) {
                otherCacheItem.setIconResource(R.drawable.clean_wx_other_cache_red);
            } else {
                otherCacheItem.setIconResource(R.drawable.clean_wx_other_cache);
            }
            setupItemView(otherCacheItem, CleanWxScanUtil.chatVideoStats);
        }
        if (CleanWxScanUtil.bigFileStats.isScanFinished()) {
            if (CleanWxScanUtil.bigFileStats.getTotalSize() > 0) {
                tiktokCacheItem.setIconResource(R.drawable.icon_wechat_clean_tiktok_selected);
            } else {
                tiktokCacheItem.setIconResource(R.drawable.icon_wechat_clean_tiktok_normal);
            }
            setupItemView(tiktokCacheItem, CleanWxScanUtil.bigFileStats);
        }
        // Three button states: something found and something ticked (enabled, shimmering, shows
        // the ticked size); something found but nothing ticked (disabled, shows the total in
        // grey); nothing found (disabled, not-found text).
        if (remainingSize > 0) {
            easyCheckBox.setVisibility(View.VISIBLE);
            if (selectedSize > 0) {
                easySizeText.setText(AppUtils.formetSizeThreeNumber(selectedSize));
                easySizeText.setTextColor(0xFF666666);
                cleanButtonLabel = getString(R.string.onekeyclear) + " " + AppUtils.formetSizeThreeNumber(selectedSize);
                fastCleanButton.setEnabled(true);
                btnText.setTextColor(getResources().getColor(R.color.public_white));
                setShimmerRunning(true);
                btnText.setText(cleanButtonLabel);
                easyCheckBox.setSelected(true);
            } else {
                easySizeText.setText(AppUtils.formetSizeThreeNumber(remainingSize));
                easySizeText.setTextColor(0xFFCCCCCC);
                fastCleanButton.setEnabled(false);
                btnText.setTextColor(getResources().getColor(R.color.public_color_999999));
                setShimmerRunning(false);
                btnText.setText(getString(R.string.clean_music_video));
                easyCheckBox.setSelected(false);
            }
        } else {
            // The status text is set only in this empty-result branch.
            cleanStatusText.setText("可清理");
            fastCleanButton.setEnabled(false);
            btnText.setTextColor(getResources().getColor(R.color.public_color_999999));
            setShimmerRunning(false);
            btnText.setText(getString(R.string.clean_music_video));
            easyCheckBox.setSelected(false);
            easySizeText.setText(getString(R.string.clean_notfound));
            easySizeText.setTextColor(0xFFCCCCCC);
        }
        Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-showItemText-999-" + System.currentTimeMillis());
    }
    /**
     * Gives a row one of three looks. With a selection, the ticked size shows in dark text with
     * the box checked. With nothing ticked but something found, the total shows in grey with the
     * box unchecked. With nothing found, the row, its box and its size text are disabled, the box
     * is hidden, and the size reads as not found.
     */
    private void setupItemView(SpecialCleanItemView view, ScanCategory stats) {
        if (stats.getSelectedSize() > 0) {
            view.setItemCheckVisible(View.VISIBLE);
            view.setItemCheckSelect(true);
            view.setCacheSizeTextColor(0xFF666666);
            view.setCacheSizeWithMultiLine(stats.getSelectedSize());
        } else {
            view.setItemCheckSelect(false);
            view.setCacheSizeTextColor(0xFFCCCCCC);
            if (stats.getTotalSize() > 0) {
                view.setItemCheckVisible(View.VISIBLE);
                view.setCacheSizeWithMultiLine(stats.getTotalSize());
            } else {
                view.setItemCheckEnable(false);
                view.setEnabled(false);
                view.setCacheSizeEnable(false);
                view.setItemCheckVisible(View.INVISIBLE);
                view.setCacheSizeText("未发现");
            }
        }
    }

    private void releaseHelper() {
        // The helper is never assigned, so this branch is never taken.
        if (scanHelper != null) {
            throw null;
        }
    }

    /**
     * Only calls the base class. The activity itself does nothing with results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Flips a row's checkbox, copies the new state into every file of its category, redraws the
     * rows, and then posts the new selected size to the headline.
     */
    private void toggleItemCheck(SpecialCleanItemView view, ScanCategory wxStats) {
        // The view's state is flipped first, and isChecked is read back afterwards, so the
        // category always ends up matching what the box now shows.
        view.setItemCheckSelect(!view.isChecked());
        setItemsChecked(view.isChecked(), wxStats);
        refreshItemViews();
        Message message = handler.obtainMessage();
        message.what = 3;
        message.obj = AppUtils.formetSizeThreeNumberWithUnit(selectedSize);
        handler.sendMessage(message);
    }

    /**
     * Runs on the main thread for every handler message. It bails out if the activity is invalid,
     * since the message may arrive after the screen is closed.
     */
    private void dispatchHandlerMessage(Message msg) {
        if (ActivityStateUtils.isActivityInvalid(activityRef.get())) {
            return;
        }
        if (ActivityStateUtils.isActivityInvalid(activityRef.get())) {
            return;
        }
        // Codes that are not listed fall through the switch and are ignored.
        switch (msg.what) {
            // msg.obj must be a two-element String array holding the number and the unit. Any
            // other shape leaves the headline unchanged.
            case updateSizeMsg: {
                String[] sizes = (String[]) msg.obj;
                if (sizes != null && sizes.length == 2) {
                    bigNumText.setText(sizes[0]);
                    mbText.setText(sizes[1]);
                }
                break;
            }
            // Skipped unless the activity is resumed, so the hand-off is not launched from the
            // background. onResume sends the message again when conditions still hold.
            case cleaningMsg: {
                if (!isResumed) {
                    return;
                }
                updateDialogShown = false;
                EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));
                // With storage access it opens the no-garbage result screen with CLEAR_TOP,
                // finishes this screen, and closes the four related cleaning screens through
                // AppManager. Without access it instead marks the first four categories finished
                // and shows the finished state in place.
                if (PermissionChecker2.hasStoragePermission()) {
                    Intent intent = new Intent(this,CleanNoGarbageAnimActivity.class);
                    intent.putExtra("clean_comefrom", TextUtils.isEmpty(comeFrom) ? "WxClearActivity" : comeFrom);
                    intent.putExtra("clean_content", "clean_content_wxClean");
                    // CLEAR_TOP removes any activities above an existing instance of the target in
                    // the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    AppManager.getAppManager().finishActivity(WechatDeepDetailActivity.class);
                    AppManager.getAppManager().finishActivity(CleanWechatDeepActivity.class);
                    AppManager.getAppManager().finishActivity(CleanWxContentActivity.class);
                    AppManager.getAppManager().finishActivity(CleanWxEasyDetailActivity.class);
                } else {
                    // bigFileStats is not marked here, so the all-finished check in
                    // refreshItemViews passes only if that category has already finished by other
                    // means.
                    CleanWxScanUtil.chatImageStats.setScanFinished(true);
                    CleanWxScanUtil.snsCacheStats.setScanFinished(true);
                    CleanWxScanUtil.chatVoiceStats.setScanFinished(true);
                    CleanWxScanUtil.chatVideoStats.setScanFinished(true);
                    btnText.setText("完成");
                    if (easyCacheAnimation != null) {
                        easyCacheAnimation.stop();
                    }
                    easyCacheIcon.setVisibility(View.GONE);
                    refreshItemViews();
                }
                break;
            }
            // msg.obj must be a Long, as sent by queryWechatSize. A null or non-positive size
            // leaves the text unchanged.
            case wechatSizeMsg:
                if (msg.obj != null) {
                    Long size = (Long) msg.obj;
                    if (size > 0) {
                        wechatSizeText.setText("微信占用" + AppUtils.formetSizeThreeNumber(size) + "手机存储");
                    }
                    break;
                } else {
                    break;
                }
            // Final post-scan step, scheduled 100 ms after onScanFinish. It decides between the
            // empty-result hand-off and showing results, then collapses the intro area with
            // animations.
            case checkStateMsg: {
                Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-doHandlerMsg-173-" + System.currentTimeMillis());
                // With all five categories finished, an empty total schedules the hand-off 500 ms
                // later. Otherwise the spinner is stopped and hidden so the results can be seen.
                if (CleanWxScanUtil.chatImageStats.isScanFinished() && CleanWxScanUtil.snsCacheStats.isScanFinished() && CleanWxScanUtil.chatVoiceStats.isScanFinished() && CleanWxScanUtil.chatVideoStats.isScanFinished() && CleanWxScanUtil.bigFileStats.isScanFinished()) {
                    remainingSize = CleanWxScanUtil.chatImageStats.getTotalSize() + CleanWxScanUtil.snsCacheStats.getTotalSize() + CleanWxScanUtil.chatVoiceStats.getTotalSize() + CleanWxScanUtil.chatVideoStats.getTotalSize() + CleanWxScanUtil.bigFileStats.getTotalSize();
                    Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-doHandlerMsg-197--" + remainingSize + " hasDisplayUpdateDialog " + updateDialogShown);
                    if (remainingSize <= 0 && !updateDialogShown) {
                        handler.sendEmptyMessageDelayed(cleaningMsg, 500);
                    } else {
                        if (easyCacheAnimation != null) {
                            easyCacheAnimation.stop();
                        }
                        easyCacheIcon.setVisibility(View.GONE);
                        garbageFileItem.setEnabled(true);
                    }
                }
                // Posts the selected total to the headline, then redraws the rows and the button.
                onProgress();
                refreshItemViews();
                if (bubbleView != null) {
                    bubbleView.requestStop();
                }
                // The header background depends on the package type. Other types keep the
                // background from the layout.
                int type = AppUtils.getCurrentPackageType();
                if (type == AppUtils.PACKAGE_FOR_CLEAN) {
                    headerContainer.setBackgroundResource(R.drawable.bg_ffba7f_to_ff994a);
                } else if (type == AppUtils.PACKAGE_FOR_PHONEMASTER){
                    headerContainer.setBackgroundResource(R.drawable.bg_ffd8e5ff_to_00d8e5ff);
                }
                // The 300 ms delay lets the slide animations below start first. Finishing screens
                // and repeat runs are skipped, and each height grows by 40dp from its current
                // measured value.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        if (!CleanWxClearNewActivity.this.isFinishing() && !animationStarted) {
                            // Example: a 200 px top view on a 3.0 density display grows from 200
                            // to 320 px, because 40dp becomes 120 px.
                            headerHeightAnimator = ValueAnimator.ofInt(topView.getHeight(), topView.getHeight() + DisplayUtil.dip2px(CommonApplication.getAppContext(), 40));
                            headerHeightAnimator.setRepeatCount(0);
                            headerHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    int value = ((Integer) animator.getAnimatedValue()).intValue();
                                    ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                                    layoutParams.height = value;
                                    topView.setLayoutParams(layoutParams);
                                }
                            });
                            headerHeightAnimator.start();
                            waveHeightAnimator = ValueAnimator.ofInt(waveView.getHeight(), waveView.getHeight() + DisplayUtil.dip2px(CommonApplication.getAppContext(), 40));
                            waveHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    int value = ((Integer) animator.getAnimatedValue()).intValue();
                                    ViewGroup.LayoutParams layoutParams = waveView.getLayoutParams();
                                    layoutParams.height = value;
                                    waveView.setLayoutParams(layoutParams);
                                    ViewGroup.LayoutParams bubbleParams = bubbleView.getLayoutParams();
                                    bubbleParams.height = value;
                                    bubbleView.setLayoutParams(bubbleParams);
                                }
                            });
                            waveHeightAnimator.start();
                            // Set only after both animators start, so later check messages leave
                            // the header alone.
                            animationStarted = true;
                        }
                    }
                }, 300);
                // Slides the description block up by its own height over 300 ms, with
                // acceleration.
                describeMoveYAnimator = ObjectAnimator.ofPropertyValuesHolder(describeLayout, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationY", new float[]{0.0f, (float) (-describeLayout.getHeight())})});
                describeMoveYAnimator.setRepeatCount(0);
                describeMoveYAnimator.setDuration(300);
                describeMoveYAnimator.setInterpolator(new AccelerateInterpolator());
                describeMoveYAnimator.addUpdateListener(new AnimatorUpdateAdapter() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                    }
                });
                describeMoveYAnimator.start();
                // Slides the deep-clean view left by its width plus its left padding plus a
                // quarter of its right padding. Example: width 100, paddings 12 and 16 give a move
                // of -116 px.
                describeMoveXAnimator = ObjectAnimator.ofPropertyValuesHolder(deepCleanView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationX", new float[]{0.0f, (float) (-(deepCleanView.getWidth() + deepCleanView.getPaddingLeft() + (deepCleanView.getPaddingRight() / 4)))})});
                describeMoveXAnimator.setRepeatCount(0);
                describeMoveXAnimator.setDuration(300);
                describeMoveXAnimator.setInterpolator(new AccelerateInterpolator());
                describeMoveXAnimator.addUpdateListener(new AnimatorUpdateAdapter() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        Logger.exi(Logger.acan, "CleanWxClearNewActivity-onAnimationUpdate-516-", animation.getAnimatedValue());
                    }
                });
                describeMoveXAnimator.start();
                Logger.exi(Logger.ZYTAG, "CleanWxClearNewActivity-doHandlerMsg-266-" + System.currentTimeMillis());
                break;
            }
        }
    }

    /**
     * Despite its name, this sums the selected sizes of the five categories, not their totals.
     * onProgress shows the result.
     */
    private long totalScannedSize() {
        return CleanWxScanUtil.chatImageStats.getSelectedSize()
                + CleanWxScanUtil.snsCacheStats.getSelectedSize()
                + CleanWxScanUtil.chatVoiceStats.getSelectedSize()
                + CleanWxScanUtil.chatVideoStats.getSelectedSize()
                + CleanWxScanUtil.bigFileStats.getSelectedSize();
    }
    /**
     * Measures the app's cache size on the calling thread, which is a worker in initViews, and
     * posts it as a wechatSizeMsg for the main thread to show. It does nothing before the handler
     * exists.
     */
    private void queryWechatSize() {
        if (handler==null){
            return;
        }
        Long wechatSize = new GarbageScanner(CommonApplication.getAppContext()).getAppCacheSize("com.tencent.mm", -1);
        Message message = handler.obtainMessage();
        message.obj = wechatSize;
        message.what = wechatSizeMsg;
        handler.sendMessage(message);
    }

    /**
     * Counts remainingSize down to remainingSize minus selectedSize in 1 ms steps on the handler.
     * On reaching zero, it disables the clean button.
     */
    private void animateCleanCount() {
        reduceStep = 0;
        pendingReduce = 0;
        pendingReduce = remainingSize - selectedSize;
        // A shift of 20 turns bytes into MiB. Above 500 MiB the count-down uses 300 steps,
        // otherwise 150. Example: 600 MiB (629145600 bytes) gives a step of 2097152, and 100 MiB
        // (104857600 bytes) gives 699050 (integer division).
        if (selectedSize >> 20 > 500) {
            reduceStep = selectedSize / 300;
        } else {
            reduceStep = selectedSize / 150;
        }
        // The runnable keeps re-posting itself while more than one step remains. It then snaps to
        // the exact target, so the last value does not overshoot.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Each step message carries the formatted selectedSize, not remainingSize.
                if (remainingSize > pendingReduce + reduceStep) {
                    remainingSize -= reduceStep;
                    Message message = handler.obtainMessage();
                    message.what = updateSizeMsg;
                    message.obj = AppUtils.formetSizeThreeNumberWithUnit(selectedSize);
                    handler.sendMessage(message);
                    handler.postDelayed(this, 1);
                    return;
                }
                // The final value is set to the target even when the last partial step is smaller
                // than reduceStep.
                remainingSize = pendingReduce;
                Message message2 = handler.obtainMessage();
                message2.what = updateSizeMsg;
                message2.obj = AppUtils.formetSizeThreeNumberWithUnit(selectedSize);
                handler.sendMessage(message2);
                // When nothing remains, the clean button is disabled and its shimmer stops.
                if (remainingSize <= 0) {
                    remainingSize = 0;
                    cleanStatusText.setText("可清理");
                    fastCleanButton.setEnabled(false);
                    btnText.setTextColor(getResources().getColor(R.color.public_color_999999));
                    setShimmerRunning(false);
                }
            }
        }, 0);
    }

    /**
     * Unregisters from the event bus, removes this screen's scan listener by its comeFrom key, and
     * stops every animation. Both finish and onDestroy call it, so each animator is nulled after
     * it is cancelled and a second call passes over it.
     */
    private void releaseResources() {
        EventBus.getDefault().unregister(this);
        CleanWxScanUtil.getInstance().removeListener(this.comeFrom);
        // Cancelling the animators stops update callbacks from touching views after the screen is
        // torn down.
        if (headerHeightAnimator != null) {
            headerHeightAnimator.cancel();
            headerHeightAnimator = null;
        }
        if (easyCacheAnimation != null) {
            easyCacheAnimation.stop();
            easyCacheAnimation = null;
        }
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
        }
        if (waveController != null) {
            waveController.stop();
        }
        if (bubbleView != null) {
            bubbleView.requestStop();
        }
        if (waveHeightAnimator != null) {
            waveHeightAnimator.cancel();
            waveHeightAnimator = null;
        }
        if (unusedAnimator != null) {
            unusedAnimator.cancel();
            unusedAnimator = null;
        }
        if (describeMoveYAnimator != null) {
            describeMoveYAnimator.cancel();
            describeMoveYAnimator = null;
        }
        if (describeMoveXAnimator != null) {
            describeMoveXAnimator.cancel();
            describeMoveXAnimator = null;
        }
    }

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wxclear_new;
    }

    /**
     * Reads the entry source, turns the scan types on or off depending on whether the cache
     * manager reports the data available, and starts work. With storage access it starts the scan
     * or reuses results. Without it, it goes to the hand-off.
     */
    @Override
    public void initViews() {
        if (getIntent() != null) {
            comeFrom = getIntent().getStringExtra("clean_comefrom");
        }
        // If the cache manager reports the data available, every scan type is enabled. Otherwise
        // every type is disabled.
        if (CleanCacheManager.getInstance().isWechatAvailable()) {
            CleanWxScanUtil.getInstance().enableAllTypes();
        } else {
            CleanWxScanUtil.getInstance().disableAllTypes();
        }
        // Work starts from a decor-view post, so it begins after the first layout pass. The scan
        // and the size query then run on worker threads.
        if (PermissionChecker2.hasStoragePermission()) {
            // scanStartTime is recorded first, so the report task in onScanFinish can read it.
            getWindow().getDecorView().post(new Runnable() {
                public void run() {
                    ThreadTaskUtil.executeNormalTask("准备扫描微信", new Runnable() {
                        @Override
                        public void run() {
                            scanStartTime = System.currentTimeMillis();
                            // When the cache manager already holds results, the finish callbacks
                            // are called directly instead of starting a new scan. These callbacks
                            // run on this worker thread.
                            if (CleanCacheManager.getInstance().isWechatAvailable()) {
                                Logger.exi(Logger.acan, "CleanWxClearNewActivity-run-467-", "已经扫描结束，直接更新UI");
                                onScanFinish();
                                onAllFinish();
                            } else {
                                CleanWxScanUtil.getInstance().startScan(comeFrom, CleanWxClearNewActivity.this);
                            }
                        }
                    });
                    // The app size query waits 200 ms, then runs on its own worker thread.
                    ThreadTaskUtil.executeNormalTask("-CleanWxClearNewActivity-run-184--", new Runnable() {
                        public void run() {
                            SystemClock.sleep(200);
                            CleanWxClearNewActivity.this.queryWechatSize();
                        }
                    });
                }
            });
        } else {
            // Without storage access the screen skips scanning and schedules the hand-off 500 ms
            // later, unless updateDialogShown is set.
            if (updateDialogShown) {
                return;
            }
            handler.sendEmptyMessageDelayed(cleaningMsg, 500);
        }
        UMengAgent.onEvent(CommonApplication.getAppContext(), "wxclean_home_show");
    }

    @Override
    public void initParams() {
    }

    /**
     * Sets up the status bar, the handler and every view binding and listener, then starts the
     * spinner, wave and bubble animations. Anything that posts to the handler or touches these
     * views needs this method to have run first.
     */
    @Override
    public void beforeInit() {
        // The status bar colour follows the package type. Other types keep the default bar.
        int type = AppUtils.getCurrentPackageType();
        if (type == AppUtils.PACKAGE_FOR_CLEAN) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_D6F2E5).statusBarDarkFont(true, 0.2f)
                    .init();
        } else if (type == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_D8E5FF)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        // An empty entry source falls back to the class's simple name, so the listener key and
        // forwarded extras are never empty from this point.
        if (TextUtils.isEmpty(comeFrom)) {
            comeFrom = getClass().getSimpleName();
        }
        // Created before any code that posts messages. The constructor also sets activityRef.
        handler = new ActivityHandler(this);
        todayTime = TimeUtil.getTimeByDay();
        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(this);
        cleanStatusText = (TextView) findViewById(R.id.tv_clean_wx_text);
        bigNumText = (TextView) findViewById(R.id.tv_clean_wx_big_num);
        mbText = (TextView) findViewById(R.id.tv_clean_wx_mb);
        deepCleanView = findViewById(R.id.clean_wx_deep_clean);
        wechatSizeText = (TextView) findViewById(R.id.tv_wx_top_buttom_text);
        this.deepCleanView.setOnClickListener(this);
        easySizeText = (TextView) findViewById(R.id.tv_clean_wx_easy_cache_size);
        easyCacheIcon = (ImageView) findViewById(R.id.pb_clean_wx_easy_cache);
        // The spinner icon's drawable must be an AnimationDrawable, or this cast fails.
        easyCacheAnimation = (AnimationDrawable) easyCacheIcon.getDrawable();
        easyCacheAnimation.start();
        easyCheckBox = (ImageView) findViewById(R.id.cb_clean_wx_easy_cb);
        easyCheckBox.setOnClickListener(this);
        garbageFileItem = (SpecialCleanItemView) findViewById(R.id.fl_clean_wx_garbage_file);
        garbageFileItem.setItemCheckBoxClick(this);
        faceCacheItem = (SpecialCleanItemView) findViewById(R.id.fl_clean_wx_face_cache);
        faceCacheItem.setItemCheckBoxClick(this);
        friendCacheItem = (SpecialCleanItemView) findViewById(R.id.fl_clean_wx_friend_cache);
        friendCacheItem.setItemCheckBoxClick(this);
        otherCacheItem = (SpecialCleanItemView) findViewById(R.id.fl_clean_wx_other_cache);
        otherCacheItem.setItemCheckBoxClick(this);
        tiktokCacheItem = (SpecialCleanItemView) findView(R.id.fl_clean_wx_tiktok_cache);
        tiktokCacheItem.setItemCheckBoxClick(this);
        fastCleanButton = (Button) findViewById(R.id.btn_fastclean);
        shimmerLayout = (SuperChargeShimmerLayout) findViewById(R.id.shimmer_view_container);
        btnText = (TextView) findViewById(R.id.tv_btn_text);
        btnText.setText("停止扫描");
        fastCleanButton.setOnClickListener(this);
        // The warning icon shows only the first time this screen is built, because the preference
        // flag is cleared right after it is read.
        if (CleanPrefs.getInstance().getBoolean("clean_wx_deep_clean_show_yellow_waring", true)) {
            findViewById(R.id.iv_clean_wx_warning).setVisibility(View.VISIBLE);
            CleanPrefs.getInstance().putBoolean("clean_wx_deep_clean_show_yellow_waring", false);
        }
        // Registration is undone by releaseResources.
        EventBus.getDefault().register(this);
        waveView = findViewById(R.id.v_wave);
        waveView.setWaveColor(Color.parseColor("#10FFFFFF"), Color.parseColor("#10FFFFFF"));
        waveView.setBorder(0, 0);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveController = new WaveAnimController(waveView);
        waveController.start();
        bubbleView = findViewById(R.id.v_bubbleview);
        bubbleView.start();
        // Posted so the heights are read after layout. The wave and bubble views each grow by the
        // status bar height, which lets them reach under the status bar.
        getWindow().getDecorView().post(new Runnable() {
            public void run() {
                View statusBarView = findViewById(R.id.v_status_bar);
                ViewGroup.LayoutParams layoutParams = waveView.getLayoutParams();
                layoutParams.height = waveView.getHeight() + statusBarView.getHeight();
                waveView.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams2 = bubbleView.getLayoutParams();
                layoutParams2.height = bubbleView.getHeight() + statusBarView.getHeight();
                bubbleView.setLayoutParams(layoutParams2);
            }
        });
        headerContainer = findViewById(R.id.rl_header_container);
        topView = findViewById(R.id.rl_clean_wx_top);
        describeLayout = (LinearLayout) findViewById(R.id.wechat_clean_describe_layout);
    }

    /**
     * Scan progress callback. It posts the current selected total to the headline, and uses the
     * handler so it can be called from the scanning thread.
     */
    @Override
    public void onProgress() {
        // The log line below reports selectedSize shifted by 10, which is KiB.
        long totalScanned = totalScannedSize();
        Message msg = handler.obtainMessage();
        msg.what = updateSizeMsg;
        msg.obj = AppUtils.formetSizeThreeNumberWithUnit(totalScanned);
        handler.sendMessage(msg);
        Logger.exi(Logger.acan, "CleanWxClearNewActivity-changeHomeNum-1187-", this.selectedSize >> 10);
    }

    /**
     * Cancels any running scan and releases resources before the base finish. The back button, the
     * clean button and the hand-off all go through here.
     */
    @Override
    public void finish() {
        CleanWxScanUtil.getInstance().cancelScan();
        releaseResources();
        super.finish();
    }

    /**
     * Starts or stops the shimmer on the clean button to match whether it is enabled.
     */
    private void setShimmerRunning(boolean playing) {
        if (playing) {
            shimmerLayout.startShimmerAnimation();
        } else {
            shimmerLayout.stopShimmerAnimation();
        }
    }

    /**
     * Handles a tap on the clean button while the scan is still running. It starts a dot animation
     * on the button text, cancels the scan and finishes the scan flow.
     */
    private void startStopTimer() {
        scanRequested = true;
        // Integer.MAX_VALUE ms with a 200 ms tick, so the timer runs until something cancels it.
        stopTimer = new CountDownTimer(2147483647L, 200L) {
            public void onTick(long millisUntilFinished) {
                CleanWxClearNewActivity activity = CleanWxClearNewActivity.this;
                activity.tickCount = activity.tickCount + 1;
                // tickCount modulo 3 cycles the dots. Tick 1 shows two dots, tick 2 shows three,
                // and tick 3 shows one.
                int remainder = activity.tickCount % 3;
                String tickCountText;
                if (remainder == 1) {
                    tickCountText = "..";
                } else if (remainder == 2) {
                    tickCountText = "...";
                } else {
                    tickCountText = ".";
                }
                String stopTipText = getString(R.string.clean_deep_scanner_stoping_tips);
                Logger.exi(Logger.acan, "CleanDeepScanFragment-onTick-92-", tickCountText);
                btnText.setText(String.format("%s %s", stopTipText, tickCountText));
            }
            public void onFinish() {
                Logger.exi(Logger.acan, "CleanWxClearNewActivity-onFinish-163-", "计时器结束啦");
            }
        };
        // onScanFinish, called right after, cancels this timer, and it refreshes the rows because
        // scanRequested is already true.
        stopTimer.start();
        CleanWxScanUtil.getInstance().cancelScan();
        onScanFinish();
    }

    /**
     * Marks the scan finished and stores the combined total of four categories in preferences. It
     * schedules checkStateMsg 100 ms later for the final UI, then builds the report lists on a
     * worker thread.
     */
    @Override
    public void onScanFinish() {
        scanFinished = true;
        // Stops the stopping-dots timer if a stop was requested.
        if (stopTimer != null) {
            stopTimer.cancel();
        }
        if (scanRequested) {
            refreshItemViews();
        }
        // Stores the total of four categories under "clean_wx_total_size". The clean button later
        // lowers this value by the cleaned amount.
        CleanPrefs.getInstance().putLong("clean_wx_total_size", CleanWxScanUtil.chatImageStats.getTotalSize()
                + CleanWxScanUtil.snsCacheStats.getTotalSize()
                + CleanWxScanUtil.chatVoiceStats.getTotalSize()
                + CleanWxScanUtil.bigFileStats.getTotalSize());
        // The delay gives queued progress messages a chance to be handled before the final state
        // check.
        handler.sendEmptyMessageDelayed(checkStateMsg, 100);
        // Appends a label and a KiB size for each category with a non-zero total. Example: 3 MiB
        // (3145728 bytes) becomes 3072. The lists are not cleared first, so each call adds more
        // entries.
        ThreadTaskUtil.executeNormalTask("wx scan sc report", new Runnable() {
            @Override
            public void run() {
                if (CleanWxScanUtil.chatImageStats.getTotalSize() > 0) {
                    scanItemNames.add("垃圾文件");
                    CleanWxScanUtil.chatImageStats.getTotalSize();
                    scanItemSizes.add(Long.valueOf(CleanWxScanUtil.chatImageStats.getTotalSize() >> 10));
                }
                if (CleanWxScanUtil.chatVoiceStats.getTotalSize() > 0) {
                    scanItemNames.add("缓存表情");
                    CleanWxScanUtil.chatVoiceStats.getTotalSize();
                    scanItemSizes.add(Long.valueOf(CleanWxScanUtil.chatVoiceStats.getTotalSize() >> 10));
                }
                if (CleanWxScanUtil.chatVideoStats.getTotalSize() > 0) {
                    scanItemNames.add("其他缓存");
                    CleanWxScanUtil.chatVideoStats.getTotalSize();
                    scanItemSizes.add(Long.valueOf(CleanWxScanUtil.chatVideoStats.getTotalSize() >> 10));
                }
                if (CleanWxScanUtil.snsCacheStats.getTotalSize() > 0) {
                    scanItemNames.add("朋友圈缓存");
                    CleanWxScanUtil.snsCacheStats.getTotalSize();
                    scanItemSizes.add(Long.valueOf(CleanWxScanUtil.snsCacheStats.getTotalSize() >> 10));
                }
                if (CleanWxScanUtil.bigFileStats.getTotalSize() > 0) {
                    scanItemNames.add("视频号缓存");
                    CleanWxScanUtil.bigFileStats.getTotalSize();
                    scanItemSizes.add(Long.valueOf(CleanWxScanUtil.bigFileStats.getTotalSize() >> 10));
                }
                System.currentTimeMillis();
                long startTime = scanStartTime;
            }
        });
        Logger.exi(Logger.acan, "CleanWxClearNewActivity-wxEasyScanFinish-1209-", "UI视觉上扫描完成了");
    }


    /**
     * Called when the whole scan ends. It only logs.
     */
    @Override
    public void onAllFinish() {
        Logger.exi(Logger.acan, "CleanWxClearNewActivity-wxDeepScanFinish-1192-", "微信扫描完成了");
    }

    /**
     * Handles every click on the screen. A fast-click check drops repeated taps, then the view id
     * selects the action.
     */
    @Override
    public void onClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back) {
            // If handleBackPress did not handle the entry source, it opens the main pager when it
            // is not visible. It saves selectedSize under the total-size key and finishes.
            if (!handleBackPress()) {
                if (!FragmentViewPagerMainActivity.visible) {
                    Intent intent = new Intent();
                    intent.setClass(CleanWxClearNewActivity.this, FragmentViewPagerMainActivity.class);
                    startActivity(intent);
                }
                CleanPrefs.getInstance().putLong("clean_wx_total_size", selectedSize);
                finish();
            }
        } else if (id == R.id.fl_clean_wx_garbage_file) {
            ToastUtils.showShort("已智能检测，可放心清理");
        } else if (id == R.id.cb_clean_wx_easy_cb) {
            // The master checkbox copies its new state to all five categories, then redraws the
            // rows and updates the headline.
            easyCheckBox.setSelected(!easyCheckBox.isSelected());
            setItemsChecked(easyCheckBox.isSelected(), CleanWxScanUtil.chatImageStats);
            setItemsChecked(easyCheckBox.isSelected(), CleanWxScanUtil.snsCacheStats);
            setItemsChecked(easyCheckBox.isSelected(), CleanWxScanUtil.chatVoiceStats);
            setItemsChecked(easyCheckBox.isSelected(), CleanWxScanUtil.chatVideoStats);
            setItemsChecked(easyCheckBox.isSelected(), CleanWxScanUtil.bigFileStats);
            refreshItemViews();
            Message message = handler.obtainMessage();
            message.what = updateSizeMsg;
            message.obj = AppUtils.formetSizeThreeNumberWithUnit(selectedSize);
            handler.sendMessage(message);
        } else if (id == R.id.fl_clean_wx_friend_cache) {
            // Each row opens the detail screen with its own clean_action value: 2 for sns, 0 for
            // voice, 1 for video, 3 for big files.
            startActivity(new Intent(this, CleanWxEasyDetailActivity.class).putExtra("clean_action", 2));
        } else if (id == R.id.fl_clean_wx_face_cache) {
            startActivity(new Intent(this, CleanWxEasyDetailActivity.class).putExtra("clean_action", 0));
        } else if (id == R.id.fl_clean_wx_other_cache) {
            startActivity(new Intent(this, CleanWxEasyDetailActivity.class).putExtra("clean_action", 1));
        } else if (id == R.id.fl_clean_wx_tiktok_cache) {
            startActivity(new Intent(this, CleanWxEasyDetailActivity.class).putExtra("clean_action", 3));
        } else if (id == R.id.btn_fastclean) {
            EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));
            UMengAgent.onEvent(CommonApplication.getAppContext(), "wxclean_home_click_clean");
            // After the scan has finished, a tap always counts as a clean request. During the
            // scan, the first tap goes to startStopTimer.
            if (scanFinished) {
                scanRequested = true;
            }
            if (scanRequested) {
                CleanPrefs.getInstance().putLong("clean_last_send_too_much_wx_garbage", System.currentTimeMillis());
                // The selection is recomputed from the categories, not taken from the field, so it
                // matches the latest ticks.
                selectedSize = CleanWxScanUtil.chatImageStats.getSelectedSize() + CleanWxScanUtil.snsCacheStats.getSelectedSize() + CleanWxScanUtil.chatVoiceStats.getSelectedSize() + CleanWxScanUtil.chatVideoStats.getSelectedSize() + CleanWxScanUtil.bigFileStats.getSelectedSize();
                if (selectedSize > 0) {
                    // Lowers the stored total by the selections of four categories, then passes
                    // the new value to the cache manager.
                    CleanPrefs.getInstance().putLong("clean_wx_total_size", CleanPrefs.getInstance().getLong("clean_wx_total_size") - CleanWxScanUtil.chatImageStats.getSelectedSize() - CleanWxScanUtil.snsCacheStats.getSelectedSize() - CleanWxScanUtil.chatVoiceStats.getSelectedSize() - CleanWxScanUtil.bigFileStats.getSelectedSize());
                    CleanCacheManager.getInstance().setWechatSize(CleanPrefs.getInstance().getLong("clean_wx_total_size"));
                    // The total sent to the next screen adds up eight category totals from the
                    // scan utility.
                    long totalSize = CleanWxScanUtil.videoThumbStats.getTotalSize()
                            + CleanWxScanUtil.appBrandStats.getTotalSize()
                            + CleanWxScanUtil.miscStats.getTotalSize()
                            + CleanWxScanUtil.chatVoiceStats.getTotalSize()
                            + CleanWxScanUtil.videoCoverStats.getTotalSize()
                            + CleanWxScanUtil.largeVideoStats.getTotalSize()
                            + CleanWxScanUtil.videoStats.getTotalSize()
                            + CleanWxScanUtil.bigFileStats.getTotalSize();
                    String sizeTextEntity = "" + totalSize;
                    // Labels of the categories that have ticked items, sent as
                    // "clean_garbage_item".
                    ArrayList<String> scanItemNames2 = new ArrayList();
                    if (CleanWxScanUtil.chatImageStats.getSelectedSize() > 0) {
                        scanItemNames2.add("垃圾文件");
                    }
                    if (CleanWxScanUtil.chatVoiceStats.getSelectedSize() > 0) {
                        scanItemNames2.add("缓存表情");
                    }
                    if (CleanWxScanUtil.chatVideoStats.getSelectedSize() > 0) {
                        scanItemNames2.add("其他缓存");
                    }
                    if (CleanWxScanUtil.snsCacheStats.getSelectedSize() > 0) {
                        scanItemNames2.add("朋友圈缓存");
                    }
                    if (CleanWxScanUtil.bigFileStats.getSelectedSize() > 0) {
                        scanItemNames2.add("视频号缓存");
                    }
                    // With a network connection, cleaning moves to the cleaning animation screen,
                    // and the deletion runs without UI updates because this screen finishes.
                    // Without a connection, the count-down animation runs here with UI updates.
                    if (NetWorkUtils.hasNetWork()) {
                        timber.log.Timber.tag(Logger.acan).d("CleanWxClearNewActivity  onClick 进入微信垃圾动画页  : " + selectedSize);
                        Intent intent2 = new Intent(this, CleaningGarbageActivity.class);
                        intent2.putExtra("garbageSize", selectedSize);
                        if (TextUtils.isEmpty(comeFrom)) {
                            intent2.putExtra("clean_comefrom", "WxClearActivity");
                        } else {
                            intent2.putExtra("clean_comefrom", comeFrom);
                        }
                        intent2.putExtra("clean_content", "clean_content_wxClean");
                        intent2.putExtra("clean_wx_to_cleandone_data", sizeTextEntity);
                        intent2.putExtra("scan_garbage_size", totalSize);
                        intent2.putExtra("scan_garbage_item", scanItemNames);
                        intent2.putExtra("clean_garbage_item", scanItemNames2);
                        this.startActivity(intent2);
                        // The deletion worker keeps running after finish, because it does not
                        // depend on the activity staying open.
                        cleanJunkInBackground(false);
                        finish();
                    } else {
                        timber.log.Timber.tag(Logger.acan).d("CleanWxClearNewActivity  onClick 本页面清理  : " + selectedSize);
                        animateCleanCount();
                        cleanJunkInBackground(true);
                        CleanEasyReporter.getInstance().advanceHint(1);
                    }
                    // Called on both paths, so the offline count-down is started just before the
                    // screen closes.
                    finish();
                } else {
                    // Shown when the scan is done but nothing is ticked.
                    ToastUtils.showShort(getString(R.string.choose_needs_clean) + "项目");
                }
            } else {
                // The scan is still running and no clean was requested, so the tap stops the scan
                // instead.
                startStopTimer();
            }
        } else if (id == R.id.clean_wx_deep_clean) {
            startActivity(new Intent(getActivity(), CleanWechatDeepActivity.class).putExtra("key_wechat_finish_deeply", "微信放心清理右上角"));
        } else if (id == R.id.special_clean_item_cb) {
            // Row checkboxes share one id, and the tag set on each holds its row's id, which tells
            // them apart.
            int tag = ((Integer) view.getTag()).intValue();
            if (tag == R.id.fl_clean_wx_garbage_file) {
                toggleItemCheck(garbageFileItem, CleanWxScanUtil.chatImageStats);
            } else if (tag == R.id.fl_clean_wx_face_cache) {
                toggleItemCheck(faceCacheItem, CleanWxScanUtil.chatVoiceStats);
            } else if (tag == R.id.fl_clean_wx_other_cache) {
                toggleItemCheck(otherCacheItem, CleanWxScanUtil.chatVideoStats);
            } else if (tag == R.id.fl_clean_wx_friend_cache) {
                toggleItemCheck(friendCacheItem, CleanWxScanUtil.snsCacheStats);
            } else if (tag == R.id.fl_clean_wx_tiktok_cache) {
                toggleItemCheck(tiktokCacheItem, CleanWxScanUtil.bigFileStats);
            }
        }
        return;
    }

    /**
     * Copies a ticked state to every file of a category. It adjusts the category's selected size
     * and count only by the files that actually change, so repeated calls do not double-count.
     */
    public void setItemsChecked(boolean checked, ScanCategory scanCategory) {
        // The head entries are sorted first, then the list is walked in its sorted order.
        WxCleanHelper.sortHeadInfos(scanCategory);
        long sizeDelta = 0;
        int countDelta = 0;
        // The list mixes head entries, which hold groups of file rows, with plain file-row
        // entries. Only files under head entries add to the deltas.
        for (int index = 0; index < scanCategory.getItems().size(); index++) {
            // Example: files of 10, 20 and 30 KB with only 20 ticked, then checked=true, gives a
            // delta of +40 KB and +2 items. Unchecking all three then gives -60 KB and -3.
            if (scanCategory.getItems().get(index) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo cleanWxHeadInfo = (CleanWxHeadInfo) scanCategory.getItems().get(index);
                for (CleanWxFourItemInfo cleanWxFourItemInfo : cleanWxHeadInfo.getSubItems()) {
                    for (CleanWxFileItem cleanWxFileItem : cleanWxFourItemInfo.getFourItem()) {
                        // Files already in the target state add nothing, but are still set below.
                        if (cleanWxFileItem.isChecked() != checked) {
                            if (checked) {
                                countDelta++;
                                sizeDelta += cleanWxFileItem.getSize();
                            } else {
                                countDelta--;
                                sizeDelta -= cleanWxFileItem.getSize();
                            }
                        }
                        cleanWxFileItem.setChecked(checked);
                    }
                }
                cleanWxHeadInfo.setChecked(checked);
            } else {
                // Entries that are not head entries are treated as file-row groups. Their files
                // are set without changing the size or count.
                CleanWxFourItemInfo cleanWxFourItemInfo2 = (CleanWxFourItemInfo) scanCategory.getItems().get(index);
                for (CleanWxFileItem cleanWxFileItem2 : cleanWxFourItemInfo2.getFourItem()) {
                    cleanWxFileItem2.setChecked(checked);
                }
            }
        }
        // Deltas are applied to the current values, so the category's starting selection needs to
        // match the checked flags for the totals to stay right.
        scanCategory.setSelectedSize(scanCategory.getSelectedSize() + sizeDelta);
        scanCategory.setSelectedCount(scanCategory.getSelectedCount() + countDelta);
    }

    /**
     * Releases resources again in case the screen is destroyed without going through finish.
     */
    @Override
    protected void onDestroy() {
        releaseResources();
        releaseHelper();
        super.onDestroy();
    }

    /**
     * A fast repeat key press is consumed. A back press saves selectedSize under the total-size
     * key before navigation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (AppUtils.isFastClick()) {
            return true;
        }
        // When handleBackPress has handled the entry source, the event is consumed, and the screen
        // finishes only if the main pager was not visible. Otherwise the default back behaviour
        // runs, and that calls the overridden finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CleanPrefs.getInstance().putLong("clean_wx_total_size", selectedSize);
            if (handleBackPress()) {
                if (!FragmentViewPagerMainActivity.visible) {
                    Intent intent = new Intent();
                    intent.setClass(CleanWxClearNewActivity.this, FragmentViewPagerMainActivity.class);
                    CleanWxClearNewActivity.this.startActivity(intent);
                    CleanWxClearNewActivity.this.finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Posts a refresh event with the cleaning-refresh tag every time this screen loses focus.
     */
    @Override
    public void onPause() {
        com.jess.arms.integration.EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();
    }

    /**
     * On return to the screen, a finished scan that found nothing (and updateDialogShown not set)
     * sends the hand-off at once. This covers a hand-off skipped because the screen was not
     * resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("clean_comefrom_desk_wxclean_shortcust".equals(comeFrom)) {
        }
        if (scanFinished && CleanWxScanUtil.chatImageStats.isScanFinished() && CleanWxScanUtil.snsCacheStats.isScanFinished() && CleanWxScanUtil.chatVoiceStats.isScanFinished() && CleanWxScanUtil.chatVideoStats.isScanFinished() && CleanWxScanUtil.bigFileStats.isScanFinished() && remainingSize <= 0 && !updateDialogShown) {
            handler.sendEmptyMessage(cleaningMsg);
        }
    }

    /**
     * An empty Bundle is passed to the base class, so no view or fragment state is saved for
     * restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }
}
