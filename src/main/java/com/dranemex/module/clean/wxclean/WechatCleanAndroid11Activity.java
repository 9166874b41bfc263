/*
 * Shows the results of two WeChat scan categories, read from static stats held by CleanWxScanUtil,
 * along with a list of guide items and a finish button. initData builds the list and registers
 * with EventBus. With storage permission it then starts two background tasks: one runs or skips
 * the scan with this activity as ScanListener, and the other queries the app cache size. Listener
 * callbacks can run on a background thread, so they post codes to MessageHandler on the main
 * looper: 3 refreshes the size rows, 10 ends the scan animations once both categories finish, and
 * 4 sets the done label. The back button, the back key and the finish button each lead either to
 * CleanNoGarbageAnimActivity or to closing, depending on scan state and network.
 */
package com.dranemex.module.clean.wxclean;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Deprecated
public class WechatCleanAndroid11Activity extends BaseFragmentActivity implements View.OnClickListener, OnItemClickListener, CleanWxScanUtil.ScanListener {

    private ImageView backImage;
    private TextView titleText;
    private RecyclerView recyclerView;
    private View picturesLayout;
    private View videosLayout;

    private WechatAndroid11Adapter adapter;
    private Button fastCleanButton;
    private TextView fastCleanText;

    /**
     * Also used as the message code (case 3) that asks MessageHandler to refresh the size rows.
     */
    private final int ITEM_TYPE_PICTURE = 3;
    private final int ITEM_TYPE_VIDEO = 4;
    /**
     * Filled by reportScanResult with the label of each category found non-empty.
     */
    private final ArrayList<String> cleanItemNames = new ArrayList<>();
    private static final String logTag = WechatCleanAndroid11Activity.class.getSimpleName();
    private final int SPAN_COUNT = 5;
    private final int MAX_ITEMS = 10;
    private SuperChargeShimmerLayout shimmerLayout;
    /**
     * Set by onAllFinish; onResume checks it before re-sending the done message.
     */
    private boolean scanFinished;
    public long totalSize = 0;
    /**
     * Combined size of the two categories; a value of zero or less after a finished scan means
     * nothing was found.
     */
    public long wxCacheSize = 0;

    private ImageView savePicIcon;     // 保存图片图标
    private ImageView saveVideoIcon;
    private ImageView picArrowIcon;       // 扫描后显示的箭头
    private ImageView videoArrowIcon;
    private TextView picSizeText;      // 扫描结果大小
    private TextView videoSizeText;
    private ImageView picAnimImage;    //扫描动画
    private ImageView videoAnimImage;
    private AnimationDrawable picAnimation;
    private AnimationDrawable videoAnimation;
    private final String notFoundText = "未发现";
    /**
     * Assigned by MessageHandler's constructor, so it stays null until initData creates the
     * handler.
     */
    private WeakReference<WechatCleanAndroid11Activity> activityRef;
    public String comeFrom;
    private String cleanContent;
    private long startTime;

    public WechatCleanAndroid11Activity() {
    }

    /**
     * Bound to the main looper whatever thread posts to it, so every view update here runs on the
     * UI thread; each message is dropped once the referenced activity is gone.
     */
    private class MessageHandler extends Handler {
        public MessageHandler(WechatCleanAndroid11Activity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (ActivityStateUtils.isNull(activityRef)) {
                return;
            }

            if (ActivityStateUtils.isNull(activityRef.get())) {
                return;
            }
            switch (msg.what) {
                case 3:
                    refreshSizeViews();
                    break;
                case 4:
                    // A done message that arrives while the activity is not resumed is dropped;
                    // onResume may send it again.
                    if(!activityRef.get().isResumed)return;

                    // 没有网络时直接标记扫描完成，显示完成
                    if (PermissionChecker2.hasStoragePermission() && !NetWorkUtils.hasNetWork()) {
                        CleanWxScanUtil.videoStats.setFinished(true);
                        CleanWxScanUtil.largeVideoStats.setFinished(true);
                        fastCleanText.setText("完成");
                        refreshSizeViews();
                    } else {
                        fastCleanText.setText("完成");
                    }
                    super.handleMessage(msg);
                    break;

                case 10: // 扫描完成，显示“保存的图片”与“保存的视频”的结果
                    Logger.exi(Logger.ZYTAG,"WechatCleanAndroid11Activity-doHandlerMsg-173-" + System.currentTimeMillis());
                    // Example: videoStats finished at 0 bytes and largeVideoStats finished at 0
                    // bytes give wxCacheSize 0, so the done message is scheduled 500 ms later. If
                    // either category is unfinished, this block is skipped and only the rows
                    // refresh.
                    if (CleanWxScanUtil.videoStats.isFinished() && CleanWxScanUtil.largeVideoStats.isFinished()) {
                        wxCacheSize = CleanWxScanUtil.videoStats.getSize() + CleanWxScanUtil.largeVideoStats.getSize();
                        if (wxCacheSize <= 0) {
                            handler.sendEmptyMessageDelayed(4, 500);
                        }
                        stopAnimations();
                        picArrowIcon.setVisibility(View.VISIBLE);       // 扫描后显示的箭头
                        videoArrowIcon.setVisibility(View.VISIBLE);
                        picAnimImage.setVisibility(View.GONE);    //扫描动画
                        videoAnimImage.setVisibility(View.GONE);
                    }
                    // onProgress posts code 3, so the rows refresh once more after the direct
                    // refresh below.
                    onProgress();
                    refreshSizeViews();
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private MessageHandler handler;

    private void setShimmerRunning(boolean isRunning) {
        if (isRunning) {
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void refreshSizeViews() {
        Logger.exi("devuser","WechatCleanAndroid11Activity---showItemText----399-- CleanWxScanUtil.easyCameraSaveInfo.isFinished()  = "+CleanWxScanUtil.videoStats.isFinished());
        Logger.exi("devuser","WechatCleanAndroid11Activity---showItemText----399-- CleanWxScanUtil.easyCameraSaveMp4Info.isFinished()  = "+CleanWxScanUtil.largeVideoStats.isFinished());
        // The totals are recomputed on every call, even when the rows are left unchanged because a
        // category is still running.
        wxCacheSize = CleanWxScanUtil.videoStats.getSize() + CleanWxScanUtil.largeVideoStats.getSize();
        totalSize = CleanWxScanUtil.videoStats.getTotalSize() + CleanWxScanUtil.largeVideoStats.getTotalSize();

        // Rows change only once both categories are finished, so a partial result is never shown.
        if (!CleanWxScanUtil.videoStats.isFinished() || !CleanWxScanUtil.largeVideoStats.isFinished()) {
            return;
        }

        if (CleanWxScanUtil.videoStats.isFinished()) {
            // A positive size shows the yellow icon and the formatted size; zero shows the gray
            // icon and the not-found text in light gray.
            if (CleanWxScanUtil.videoStats.getSize() > 0) {
                savePicIcon.setImageResource(R.drawable.clean_wxclean_save_pic_yellow);
                picSizeText.setText(AppUtils.formetSizeThreeNumber(CleanWxScanUtil.videoStats.getSize()));
            } else {
                savePicIcon.setImageResource(R.drawable.clean_wxclean_save_pic_gray);
                picSizeText.setText(notFoundText);
                picSizeText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }

        if (CleanWxScanUtil.largeVideoStats.isFinished()) {
            if (CleanWxScanUtil.largeVideoStats.getSize() > 0) {
                saveVideoIcon.setImageResource(R.drawable.clean_wxclean_save_video_yellow);
                videoSizeText.setText(AppUtils.formetSizeThreeNumber(CleanWxScanUtil.largeVideoStats.getSize()));
            } else {
                saveVideoIcon.setImageResource(R.drawable.clean_wxclean_save_video_gray);
                videoSizeText.setText(notFoundText);
                videoSizeText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }

        // Once both categories are finished the button is enabled and shimmers with the finish
        // label; otherwise it stays disabled with the scanning label.
        if (isAllScanFinished()) {             // 所有扫描完毕
            fastCleanButton.setEnabled(true);
            setShimmerRunning(true);
            fastCleanText.setText(getString(R.string.clean_finish_button));
        } else {
            fastCleanButton.setEnabled(false);
            setShimmerRunning(false);
            fastCleanText.setText(getString(R.string.clean_scaning2));
        }
    }

    /**
     * The null checks let this run from onDestroy or the handler whether or not the views and
     * drawables were set up.
     */
    private void stopAnimations() {
        if (picAnimation != null) {
            picAnimation.stop();
        }
        if (videoAnimation != null) {
            videoAnimation.stop();
        }
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

    private void queryWechatCacheSize() {
        Logger.exi("devuser","WechatCleanAndroid11Activity---getWxCacheInSystem----179--   = ");
        // Returns early if initData has not yet created the handler.
        if (handler == null) {
            return;
        }
        // Queries the cache size of the package com.tencent.mm; the message's what field stays 0,
        // so MessageHandler handles it in the default branch.
        Long size = new GarbageScanner(this).getAppCacheSize("com.tencent.mm", -1);
        Message msg = handler.obtainMessage();
        msg.obj = size;
        handler.sendMessage(msg);
    }

    private boolean isAllScanFinished() {
        return CleanWxScanUtil.largeVideoStats.isFinished() && CleanWxScanUtil.videoStats.isFinished();
    }

    private void startScanTasks() {
        // Both tasks run on the ThreadTaskUtil pool, so the listener callbacks they trigger arrive
        // off the main thread.
        ThreadTaskUtil.executeNormalTask("准备扫描微信", () -> initScanData());
        ThreadTaskUtil.executeNormalTask("-WechatCleanAndroid11Activity-run-184--", () -> delayedQueryCache());
    }

    private void initScanData() {
        Logger.exi("devuser","WechatCleanAndroid11Activity---initData----161--   = ");
        startTime = System.currentTimeMillis();

        // 获取本地是否有缓存的微信清理数据
        if (CleanCacheManager.getInstance().isWechatAvailable()) {
            // With cached results the listener callbacks are called directly, so the screen
            // completes from the stats already held in CleanWxScanUtil without a new scan.
            onScanFinish();
            onAllFinish();
        } else {
            CleanWxScanUtil.getInstance().startScan(comeFrom, this);
        }
    }

    private void delayedQueryCache() {
        SystemClock.sleep(200);
        queryWechatCacheSize();
    }

    /**
     * Runs as a background task started by onAllFinish and records the label of each category
     * whose size is positive.
     */
    private void reportScanResult(){
        if (CleanWxScanUtil.videoStats.getSize() > 0) {
            cleanItemNames.add("拍摄及保存的图片");
            CleanWxScanUtil.videoStats.getSize();
        }
        if (CleanWxScanUtil.largeVideoStats.getSize() > 0) {
            cleanItemNames.add("拍摄及保存的视频");
            CleanWxScanUtil.largeVideoStats.getSize();
        }

        System.currentTimeMillis();
    }

    @Override
    public void afterInit() {
        backImage.setOnClickListener(this);
        titleText.setText("微信专清");
        picturesLayout.setOnClickListener(this);
        videosLayout.setOnClickListener(this);
        fastCleanText = findViewById(R.id.tv_btn_text);
        fastCleanText.setText("扫描中...");
        fastCleanButton.setEnabled(false);
        fastCleanButton.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initParams() {
        // comeFrom is passed to startScan and forwarded to the finish screen.
        comeFrom = getIntent().getStringExtra("clean_comefrom");
        cleanContent = getIntent().getStringExtra("clean_content");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_android11;
    }

    @Override
    public void initData() {
        CleanEasyReporter.getInstance().advanceHint(1);

        // The handler must exist before any scan task starts, because the listener callbacks post
        // to it.
        handler = new MessageHandler(this);
        List<GuideItem> infos = GuideItemLoader.getGuideItems(getActivity(), -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new WechatAndroid11Adapter(R.layout.item_wechat_deep_more_list, infos);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        EventBus.getDefault().register(this);

        if (CleanCacheManager.getInstance().isWechatAvailable()) {
            // 获取本地是否有缓存的微信清理数据: the results stay in CleanWxScanUtil's static categories
        } else {
            // Without cached data the shared stats are reset so the new scan starts from empty
            // totals.
            CleanWxScanUtil.getInstance().resetResult();
        }

        if (PermissionChecker2.hasStoragePermission()) {
            // Posting to the decor view delays the scan tasks until the window's message queue
            // reaches them, after the current setup finishes.
            getWindow().getDecorView().post(() -> startScanTasks());
        } else {
            // Without storage permission nothing is scanned, and the done message follows after
            // 500 ms.
            handler.sendEmptyMessageDelayed(4, 500);
        }
    }

    @Override
    public void initViews() {
        backImage = (ImageView) findView(R.id.header_back_image);
        titleText = (TextView) findView(R.id.tv_title);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        picturesLayout = findView(R.id.wechat_clean_pictures_layout);
        videosLayout = findView(R.id.wechat_clean_videos_layout);
        shimmerLayout = (SuperChargeShimmerLayout) findView(R.id.shimmer_view_container);
        fastCleanButton = (Button) findView(R.id.btn_fastclean);
        savePicIcon = (ImageView) findView(R.id.iv_icon_save_pic);
        saveVideoIcon = (ImageView) findView(R.id.iv_icon_save_video);
        picArrowIcon = (ImageView) findView(R.id.iv_arrow1);
        videoArrowIcon = (ImageView) findView(R.id.iv_arrow2);
        picSizeText = (TextView) findView(R.id.tv_pic_size);
        videoSizeText = (TextView) findView(R.id.tv_video_size);

        picAnimImage = findViewById(R.id.pb_clean_wx_easy_cache);
        picAnimation = (AnimationDrawable) picAnimImage.getDrawable();
        picAnimation.start();
        videoAnimImage = findViewById(R.id.pb_clean_wx_easy_cache2);
        videoAnimation = (AnimationDrawable) videoAnimImage.getDrawable();
        videoAnimation.start();
    }

    @Override
    public void onProgress() {
        // 更新统计大小
        Logger.exi("devuser","WechatCleanAndroid11Activity---changeHomeNum----338--   = ");
        // Sums the totals of both categories; case 3 rereads the stats itself rather than using
        // the formatted text in obj.
        totalSize = CleanWxScanUtil.videoStats.getTotalSize() + CleanWxScanUtil.largeVideoStats.getTotalSize();
        Message msg = handler.obtainMessage();
        msg.what = ITEM_TYPE_PICTURE;
        msg.obj = AppUtils.formetSizeThreeNumberWithUnit(totalSize);
        handler.sendMessage(msg);
    }

    @Override
    public void onScanFinish() {
        // 小扫描的内容扫描完成
        Logger.exi("devuser","WechatCleanAndroid11Activity---wxEasyScanFinish----369--   = ");
    }

    @Override
    public void onAllFinish() {
        // 深度扫描的内容扫描完成
        Logger.exi("devuser","WechatCleanAndroid11Activity---wxDeepScanFinish----378--   = ");
        // Saves the combined size under clean_wx_total_size. Code 10 then ends the scan display on
        // the main thread after 100 ms, while the report runs in the background.
        scanFinished = true;
        CleanPrefs.getInstance().putLong("clean_wx_total_size", CleanWxScanUtil.videoStats.getSize() + CleanWxScanUtil.largeVideoStats.getSize());
        handler.sendEmptyMessageDelayed(10, 100);
        ThreadTaskUtil.executeNormalTask("wx scan sc report", () -> reportScanResult());
    }

    // 点击列表各项跳转
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position selects the starting item; the full name and URL arrays are passed along with
        // HOME as the source type.
        Intent intent = new Intent(getActivity(), WechatAndroid11GuideActivity.class);
        intent.putExtra("passage", position);
        intent.putExtra("itemNames", getResources().getStringArray(R.array.wechat_android11_items));
        intent.putExtra("websites", getResources().getStringArray(R.array.item_websites));
        intent.putExtra("sourceType", WechatSourceType.HOME.name());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_image) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // goBackToClean handles the finished-and-online case itself; otherwise the home screen
            // opens if it is not visible and this activity closes.
            if (!goBackToClean()) {
                if (!FragmentViewPagerMainActivity.visible) {
                    Intent intent = new Intent();
                    intent.setClass(this, FragmentViewPagerMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        } else if (v.getId() == R.id.wechat_clean_pictures_layout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class)
                    .putExtra("clean_content", "拍摄及保存的图片"));


        } else if (v.getId() == R.id.wechat_clean_videos_layout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class)
                    .putExtra("clean_content", "拍摄及保存的视频"));

        } else if (v.getId() == R.id.btn_fastclean) {         // 点击立即清理，进入清理完成页面
            // The to_clean event is posted before either branch, so listeners receive it whether
            // or not there is a network.
            EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));

            if (NetWorkUtils.hasNetWork()) {       // 有网络时进入清理完成页面
                Intent intent = new Intent(this, CleanNoGarbageAnimActivity.class);
                // A null or empty comeFrom is replaced by WxClearActivity.
                if (TextUtils.isEmpty(comeFrom)) {
                    intent.putExtra("clean_comefrom", "WxClearActivity");
                } else {
                    intent.putExtra("clean_comefrom", comeFrom);
                }
                intent.putExtra("clean_content", "clean_content_wxFinish");
                startActivity(intent);
                finish();
            } else {                // 无网络，直接关闭
                CleanEasyReporter.getInstance().advanceHint(1);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the subscription made in initData.
        EventBus.getDefault().unregister(this);

        stopAnimations();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Within the fast-click window every key, back included, is consumed and ignored.
        if (AppUtils.isFastClick()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When goBackToClean returns false, the home screen is opened if it is not visible,
            // then this activity closes.
            if (!goBackToClean()) {
                if (!FragmentViewPagerMainActivity.visible) {
                    Intent intent = new Intent();
                    intent.setClass(this, FragmentViewPagerMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.exi("devuser","WechatCleanAndroid11Activity---onResume----311--   = ");
        "clean_comefrom_desk_wxclean_shortcust".equals(comeFrom);
        // Refreshes the rows on every resume so that results which arrived while paused are shown.
        if (PermissionChecker2.hasStoragePermission()) {
            refreshSizeViews();
            onProgress();
        }
        // If scanFinished is set, videoStats and snsCacheStats are finished and wxCacheSize is
        // zero or less, code 4 is sent at once; this covers a done message dropped while the
        // activity was not resumed.
        if (scanFinished) {
            if (CleanWxScanUtil.videoStats.isFinished() && CleanWxScanUtil.snsCacheStats.isFinished()) {
                if (wxCacheSize <= 0) {
                    handler.sendEmptyMessage(4);
                }
            }
        }

    }

    /**
     * Returns true only when both categories are finished and the network is up, after it opens
     * the finish screen, closes this activity and posts to_clean. Otherwise it does nothing and
     * returns false, leaving navigation to the caller.
     */
    public boolean goBackToClean() {
        if (isAllScanFinished()) {          // 所有扫描完毕
            if (NetWorkUtils.hasNetWork()) {  // 已连接网络
                Logger.exi(Logger.ZYTAG, "WechatCleanAndroid11Activity-goBack-1062------");
                Intent intent = new Intent(this, CleanNoGarbageAnimActivity.class);
                if (TextUtils.isEmpty(comeFrom)) {
                    intent.putExtra("clean_comefrom", "WxClearActivity");
                } else {
                    intent.putExtra("clean_comefrom", comeFrom);
                }
                intent.putExtra("clean_content", "clean_content_wxFinish");
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));

                return true;
            }
        }

        return false;
    }
}
