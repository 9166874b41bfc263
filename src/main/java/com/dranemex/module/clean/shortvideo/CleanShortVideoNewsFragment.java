/*
 * Scans storage for short-video files on a worker thread, groups them into one head per source,
 * shows each source's size with a checkbox, and deletes the chosen files before opening a result
 * screen. initData starts loadShortVideoList, which clears scannedList and runs
 * getAllShortVideoList off the main thread; that method either reuses the cached list from
 * CleanCacheManager or scans with MusicLoader, whose progress callbacks add to scannedSize and
 * post message 77. buildFinalList groups the videos into heads in scannedList, and message 33,
 * handled on the main thread through FragmentHandler, shows the groups and selects all of them.
 * Checkbox clicks keep selectedSize and selectedList in step, and the clean button runs
 * deleteCheckedVideos and then goToResultPage.
 */
package com.dranemex.module.clean.shortvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoHeadInfo;
import com.dranemex.module.clean.common.entity.CleanVideoforEvenBusInfo;
import com.dranemex.module.clean.common.utils.MusicLoader;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.CleanUiUtils;
import com.dranemex.module.clean.common.view.GradientColorTextView;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;
import com.open.umeng.push.UMengAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     @desc  手机清理 短视频
 * </pre>
 */
public class CleanShortVideoNewsFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = CleanShortVideoNewsFragment.class.getSimpleName();
    /**
     * Set by the FragmentHandler constructor and read in handleMessage before each message is
     * passed to doHandlerMsg.
     */
    private WeakReference<CleanShortVideoNewsFragment> fragmentRef;
    /**
     * 文件清理图标旋转Drawable
     */
    AnimationDrawable cleanAnimDrawable;
    /**
     * Total bytes found by the scan: built up by onScanProgress on the scan thread, or taken from
     * the cache total on the cached path. goToResultPage and message 33 both branch on whether it
     * is positive.
     */
    private long scannedSize;
    /**
     * Number of videos in the list the scan returned; on a fresh scan it is also written to prefs
     * as the stored video count.
     */
    private int scannedFileCount;
    /**
     * Set when loadShortVideoList starts the worker; message 33 logs the time elapsed since then
     * in milliseconds.
     */
    private long scanStartTime;
    /**
     * Static lists outlive the fragment and are shared by every instance; loadShortVideoList
     * clears scannedList, but selectedList is only cleared from the select-all checkbox and when a
     * scan with results finishes.
     */
    public static ArrayList<BaseNode> scannedList = new ArrayList<>();
    public static ArrayList<BaseNode> selectedList = new ArrayList<>();
    /**
     * Recomputed by calcSelectedTotal as the sum of each head's select size.
     */
    private long selectedTotalSize;
    /**
     * Sum of the sizes whose deletion did not throw, reset at the start of each
     * deleteCheckedVideos run and passed to the cleaning page as its garbage size.
     */
    private long deletedSize;
    Button fastCleanButton;
    ImmersionBar immersionBar;
    View rootView;
    private TextView cleanBtnText;
    private RelativeLayout allLayout;
    private RelativeLayout wxsphLayout;
    private RelativeLayout dyLayout;
    private RelativeLayout ksLayout;
    private RelativeLayout taobaoLayout;
    private RelativeLayout otherLayout;
    private RelativeLayout allRightLayout;
    private RelativeLayout wxsphRightLayout;
    private RelativeLayout dyRightLayout;
    private RelativeLayout ksRightLayout;
    private RelativeLayout taobaoRightLayout;
    private RelativeLayout otherRightLayout;
    private ImageView allCacheImage;
    private ImageView allCheckBox;
    private TextView allSizeText;
    private ImageView wxsphCheckBox;
    private TextView wxsphSizeText;
    private ImageView dyCheckBox;
    private TextView dySizeText;
    private ImageView ksCheckBox;
    private TextView ksSizeText;
    private ImageView taobaoCheckBox;
    private TextView taobaoSizeText;
    private ImageView otherCheckBox;
    private TextView otherSizeText;

    private TextView cleanText;
    private GradientColorTextView garbageSizeText;
    private TextView garbageUnitText;
    private TextView garbageDetailText;

    private TextView congratulationText;
    private TextView resultMessageText;

    private ImageView backImage;
    private TextView titleText;

    private ImageView garbageDetailArrow;
    private RelativeLayout bottomButtonLayout;
    private ViewGroup garbageDetailContainer;
    private RelativeLayout cleaningMainLayout;
    private LottieAnimationView cleaningAnimView; // 清理动画component
    private SuperChargeShimmerLayout shimmerLayout;

    /**
     * Both tick codes sit at the top of the int range, so they cannot clash with the small codes
     * 33, 55, 66 and 77 that the scan and progress paths send.
     */
    private final int
            MSG_ANIM_TICK = Integer.MAX_VALUE,
            MSG_ANIM_TICK_ALT = Integer.MAX_VALUE - 1,
            ANIM_DELAY_MS = 200,

    SCAN_STATE_DONE = 2,
            SCAN_STATE_CLEANING = 5;
    /**
     * Moves to SCAN_STATE_DONE when message 33 is handled and to SCAN_STATE_CLEANING when the
     * clean button starts a deletion; cancelScanningAnim puts it back to -1.
     */
    private int scanState;
    private FragmentHandler handler;
    /**
     * These four heads start as new empty instances and are replaced in showShortVideoInfoData by
     * the scanned head whose subtitle matches that source; a source the scan did not find keeps
     * its empty head.
     */
    CleanVideoHeadInfo wxsphHeadInfo = new CleanVideoHeadInfo();
    CleanVideoHeadInfo dyHeadInfo = new CleanVideoHeadInfo();
    CleanVideoHeadInfo ksHeadInfo = new CleanVideoHeadInfo();
    CleanVideoHeadInfo taobaoHeadInfo = new CleanVideoHeadInfo();
    CleanVideoHeadInfo otherHeadInfo = new CleanVideoHeadInfo();
    /**
     * Heads whose subtitle matched none of the four named sources; the "other" checkbox adds or
     * removes them from selectedList as one block.
     */
    List<CleanVideoHeadInfo> otherHeadInfos = new ArrayList<>();

    /**
     * Filled by deleteCheckedVideos with the videos taken for deletion; goToResultPage joins their
     * paths into the message it passes on.
     */
    private final List<CleanShortVideoInfo> selectedVideos = new ArrayList<>();

    private String sourceName;

    /**
     * scanState -1 means neither done nor cleaning.
     */
    public CleanShortVideoNewsFragment() {
        this.sourceName = "";
        this.scanState = -1;
    }


    /**
     * The body is empty, so nothing is injected into this fragment through the app component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 初始化控件并初始化变量
     *
     * @param inflater           布局加载器
     * @param container          父容器
     * @param savedInstanceState 保存的数据
     * @return 当前fragment 布局视图
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main_shortvideo_news, container, false);

        // onResume sets the status bar up again on every resume, whether or not this block ran.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(getActivity(), rootView.findViewById(R.id.v_status_bar));
            immersionBar
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }

        garbageSizeText = rootView.findViewById(R.id.tv_short_video_garbage_size);
        garbageUnitText = rootView.findViewById(R.id.tv_short_video_garbage_unit);
        garbageDetailText = rootView.findViewById(R.id.tv_clean_short_video_garbage_detail);
        garbageDetailArrow = rootView.findViewById(R.id.iv_clean_short_video_garbage_detail_arrow);

        cleanBtnText = rootView.findViewById(R.id.tv_clean_btn_text);
        cleaningAnimView = rootView.findViewById(R.id.video_cleaning_anim);
        garbageDetailContainer = rootView.findViewById(R.id.rl_garbage_detail_container);

        cleaningMainLayout = rootView.findViewById(R.id.video_cleaning_main_id);
        fastCleanButton = rootView.findViewById(R.id.btn_fastclean);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        cleanText = rootView.findViewById(R.id.tv_btn_text);
        bottomButtonLayout = rootView.findViewById(R.id.rl_buttom_button);
        // The label starts without a size; showShortVideoInfoData and the checkbox handlers add
        // the selected size to it later.
        cleanText.setText("一键清理");
        fastCleanButton.setOnClickListener(this);


        allLayout = rootView.findViewById(R.id.rl_clean_video_all);
        allRightLayout = rootView.findViewById(R.id.rl_clean_video_all_right);
        allCacheImage = rootView.findViewById(R.id.iv_clean_video_all_cache);
        allCheckBox = rootView.findViewById(R.id.rl_clean_video_all_cb);
        allSizeText = rootView.findViewById(R.id.rl_clean_video_all_size);
        // Each source checkbox starts selected, matching message 33, which puts every scanned head
        // into selectedList.
        allCheckBox.setSelected(true);
        allCheckBox.setOnClickListener(this);
        // The layout drawable for this image must be an AnimationDrawable, or this cast throws.
        cleanAnimDrawable = (AnimationDrawable) allCacheImage.getDrawable();
        // The spinning icon runs for the whole scan; message 33 hides the image and stops the
        // drawable.
        cleanAnimDrawable.start();

        wxsphLayout = rootView.findViewById(R.id.rl_clean_video_wxsph);
        wxsphRightLayout = rootView.findViewById(R.id.rl_clean_video_wxsph_right);
        wxsphCheckBox = rootView.findViewById(R.id.rl_clean_video_wxsph_cb);
        wxsphSizeText = rootView.findViewById(R.id.rl_clean_video_wxsph_size);
        wxsphCheckBox.setSelected(true);
        wxsphCheckBox.setOnClickListener(this);


        dyLayout = rootView.findViewById(R.id.rl_clean_video_dy);
        dyRightLayout = rootView.findViewById(R.id.rl_clean_video_dy_right);
        dyCheckBox = rootView.findViewById(R.id.rl_clean_video_dy_cb);
        dySizeText = rootView.findViewById(R.id.rl_clean_video_dy_size);
        dyCheckBox.setSelected(true);
        dyCheckBox.setOnClickListener(this);

        ksLayout = rootView.findViewById(R.id.rl_clean_video_ks);
        ksRightLayout = rootView.findViewById(R.id.rl_clean_video_ks_right);
        ksCheckBox = rootView.findViewById(R.id.rl_clean_video_ks_cb);
        ksSizeText = rootView.findViewById(R.id.rl_clean_video_ks_size);
        ksCheckBox.setSelected(true);
        ksCheckBox.setOnClickListener(this);


        taobaoLayout = rootView.findViewById(R.id.rl_clean_video_taobao);
        taobaoRightLayout = rootView.findViewById(R.id.rl_clean_video_taobao_right);
        taobaoCheckBox = rootView.findViewById(R.id.rl_clean_video_taobao_cb);
        taobaoSizeText = rootView.findViewById(R.id.rl_clean_video_taobao_size);
        taobaoCheckBox.setSelected(true);
        taobaoCheckBox.setOnClickListener(this);


        otherLayout = rootView.findViewById(R.id.rl_clean_video_other);
        otherRightLayout = rootView.findViewById(R.id.rl_clean_video_other_right);
        otherCheckBox = rootView.findViewById(R.id.rl_clean_video_other_cb);
        otherSizeText = rootView.findViewById(R.id.rl_clean_video_other_size);
        otherCheckBox.setSelected(true);
        otherCheckBox.setOnClickListener(this);

        // 文件垃圾大小文字，垃圾单位文字
        if (garbageSizeText != null && garbageUnitText != null) {

            // Start and end colours are the same, so the gradient text draws as one solid colour.
            garbageSizeText.setGradientColors(
                    AppUtils.getColor(R.color.color_3578fa), AppUtils.getColor(R.color.color_3578fa), false);

            // Shows 0 B at half alpha until real data arrives; setGarbageSizeAndUnitText restores
            // full alpha.
            setGarbageSizeAndUnitText("0", "B");

            //失活状态透明效果
            garbageSizeText.setAlpha(0.5f);
            garbageUnitText.setAlpha(0.5f);
        }

        congratulationText = rootView.findViewById(R.id.tv_clean_result_congratulation);
        resultMessageText = rootView.findViewById(R.id.tv_clean_result_message);

        titleText = rootView.findViewById(R.id.tv_title);
        titleText.setTextColor(AppUtils.getColor(R.color.public_black));
        backImage = rootView.findViewById(R.id.back);
        titleText.setText(R.string.clean_short_video_title);
        backImage.setImageResource(R.drawable.cleanapp_icon_back);

        // Created here so the handler exists before initData starts the worker; loadShortVideoList
        // makes a new one only if this field is still null.
        handler = new FragmentHandler(this);

        if (backImage != null) {
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes the fragment is still attached when the back icon is tapped, since
                    // getActivity() is dereferenced directly.
                    getActivity().finish();
                }
            });
        }
        if (garbageDetailText != null) {
            garbageDetailText.setOnClickListener(this);
        }

        if (garbageDetailContainer != null) {
            garbageDetailContainer.setOnClickListener(this);
        }


        return rootView;
    }


    /**
     * Keeps selectedSize and selectedList in step for one group toggle; the label, button text and
     * button state are then refreshed from selectedSize.
     */
    public void onHeadItemChecked(boolean parent, CleanVideoHeadInfo headInfo) {
        // Example: with 30 MB selected, unchecking a 10 MB group leaves selectedSize at 20 MB and
        // removes that head from selectedList; checking it again adds both back.
        if (parent) {
            selectedSize += headInfo.getSize();
            selectedList.add(headInfo);
        } else {
            selectedSize -= headInfo.getSize();
            selectedList.remove(headInfo);
        }


        // setSelectedSizeText also marks the select-all box as selected whenever the size is
        // nonzero and clears it at zero, so the box follows whether anything is selected.
        setSelectedSizeText(allSizeText, selectedSize, "");
        cleanText.setText("一键清理" + AppUtils.formetFileSize(selectedSize, false));
        // 更新按钮状态
        updateCleanButtonState();

    }

    /**
     * The "other" checkbox covers every head that is not one of the four named sources; the passed
     * size is the sum of those heads.
     */
    public void onOtherItemChecked(boolean parent, CleanVideoHeadInfo headInfo, long size) {
        // Example: two other heads of 5 MB and 3 MB give a size of 8 MB; checking adds 8 MB and
        // both heads, and unchecking removes both and subtracts 8 MB.
        if (parent) {
            selectedSize += size;
            selectedList.addAll(otherHeadInfos);
        } else {
            selectedSize -= size;
            selectedList.removeAll(otherHeadInfos);
        }

        setSelectedSizeText(allSizeText, selectedSize, "");
        cleanText.setText("一键清理" + AppUtils.formetFileSize(selectedSize, false));
        // 更新按钮状态
        updateCleanButtonState();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView has already run, so the views and the handler exist before the worker can post
        // any message.
        loadShortVideoList();
    }

    /**
     * 设置来源名称
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // This branch does nothing for either scan state.
        if (viewId == R.id.tv_clean_short_video_garbage_detail || viewId == R.id.rl_garbage_detail_container) {
            if (scanState != SCAN_STATE_DONE) {
            }
        } else if (viewId == R.id.btn_fastclean) {
            // With nothing selected the tap only shows a toast; no deletion, prefs change or
            // navigation happens.
            if (selectedList.size() == 0) {
                ToastUtils.showLong("请选择想要清理的文件");
            } else {
                // 清理所选文件
                UMengAgent.onEvent(CommonApplication.getAppContext(), "sclean_home_click_clean");
                // Marking the cache as cleaned makes the next getAllShortVideoList rescan instead
                // of reusing the cached list, which no longer matches the disk.
                CleanCacheManager.getInstance().setCleaned(true);

                // Deletion runs right here on the main thread and finishes before the result page
                // is opened.
                deleteCheckedVideos();
                // 更新视频总大小
                CleanPrefs.getInstance().putLong("clean_video_total_size", totalCheckedSize - selectedSize);

                // Set before goToResultPage, which finishes the host activity.
                scanState = SCAN_STATE_CLEANING;
                goToResultPage();
            }
        } else if (viewId == R.id.rl_clean_video_all_cb) {
            // The box is toggled first, so the branch below acts on its new state.
            allCheckBox.setSelected(!allCheckBox.isSelected());

            if (allCheckBox.isSelected()) {
                wxsphCheckBox.setSelected(true);
                dyCheckBox.setSelected(true);
                ksCheckBox.setSelected(true);
                taobaoCheckBox.setSelected(true);
                otherCheckBox.setSelected(true);
                // Replaces the selection with the whole scanned list, so a group that was already
                // selected appears in selectedList once.
                selectedList.clear();
                selectedList.addAll(scannedList);
                // Select-all restores the full checked total found by showShortVideoInfoData.
                selectedSize = totalCheckedSize;
                setSelectedSizeText(allSizeText, selectedSize, "");
                cleanText.setText("一键清理" + AppUtils.formetFileSize(selectedSize, false));
            } else {
                wxsphCheckBox.setSelected(false);
                dyCheckBox.setSelected(false);
                ksCheckBox.setSelected(false);
                taobaoCheckBox.setSelected(false);
                otherCheckBox.setSelected(false);
                selectedSize = 0;
                selectedList.clear();
                // With a size of zero, setSelectedSizeText shows the overall checked total without
                // the selected prefix and leaves the select-all box unselected.
                setSelectedSizeText(allSizeText, selectedSize, "");
                cleanText.setText("一键清理" + AppUtils.formetFileSize(selectedSize, false));
            }

            // 更新按钮状态
            updateCleanButtonState();

        } else if (viewId == R.id.rl_clean_video_wxsph_cb) {
            // The new state is passed on, so true means the group is being added to the selection.
            wxsphCheckBox.setSelected(!wxsphCheckBox.isSelected());
            onHeadItemChecked(wxsphCheckBox.isSelected(), wxsphHeadInfo);

        } else if (viewId == R.id.rl_clean_video_dy_cb) {
            dyCheckBox.setSelected(!dyCheckBox.isSelected());
            onHeadItemChecked(dyCheckBox.isSelected(), dyHeadInfo);

        } else if (viewId == R.id.rl_clean_video_ks_cb) {
            ksCheckBox.setSelected(!ksCheckBox.isSelected());
            onHeadItemChecked(ksCheckBox.isSelected(), ksHeadInfo);

        } else if (viewId == R.id.rl_clean_video_taobao_cb) {
            taobaoCheckBox.setSelected(!taobaoCheckBox.isSelected());
            onHeadItemChecked(taobaoCheckBox.isSelected(), taobaoHeadInfo);

        } else if (viewId == R.id.rl_clean_video_other_cb) {
            otherCheckBox.setSelected(!otherCheckBox.isSelected());
            // otherTotalSize is the sum of the other heads counted in showShortVideoInfoData, and
            // it is what gets added or subtracted.
            onOtherItemChecked(otherCheckBox.isSelected(), otherHeadInfo, otherTotalSize);

        }
    }

    @Override
    public void onDestroy() {
        // Stops the shimmer effect on the clean button when the fragment is destroyed.
        super.onDestroy();
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * Resets the scan state and drops all queued messages, which also stops the tick loop, before
     * the view is torn down.
     */
    @Override
    public void onDestroyView() {
        cancelScanningAnim();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Posts a refresh event under the garbage-refresh tag each time this screen pauses,
        // including when the clean flow leaves it.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();
    }

    @Override
    public void onResume() {
        // The status bar is set up again on each resume, so it is restored after another screen
        // has changed it.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_fffbde)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    /**
     * Only logs and puts scanState back to -1; it does not stop a scan that is already running.
     */
    private void cancelScanningAnim() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-cancelScanningAnim");
        scanState = -1;
    }

    /**
     * The button and shimmer are enabled only while selectedSize is positive; at zero the label
     * drops its size suffix.
     */
    private void updateCleanButtonState() {

        // getContext() must be non-null here; every caller runs on the main thread while the
        // fragment is attached.
        if (selectedSize > 0) {
            setShimmerRunning(true);
            fastCleanButton.setEnabled(true);
            cleanText.setTextColor(getContext().getResources().getColor(R.color.public_white));
        } else {
            setShimmerRunning(false);
            fastCleanButton.setEnabled(false);
            cleanText.setTextColor(getContext().getResources().getColor(R.color.public_color_999999));
            cleanText.setText("一键清理");
        }
    }


    /**
     * 展示扫描结果
     */
    private void goToResultPage() {
        // Example of the message built below: two videos at /a.mp4 and /b.mp4 give
        // "/a.mp4\n/b.mp4", with no newline after the last path.
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-dealNoGarbageFinishLogic");
        StringBuilder message = new StringBuilder();
        Intent intent;
        if (selectedVideos.size() > 0) {
            for (int i = 0; i < selectedVideos.size(); i++) {
                message.append(selectedVideos.get(i).getUrl());
                if (i != selectedVideos.size() - 1) {
                    message.append("\n");
                }
            }
        }

        // scannedSize is the scan total, not the deleted size, so the page chosen depends on what
        // was found.
        if (scannedSize <= 0) {
            // The no-garbage page receives scannedSize as a primitive long together with the
            // joined path text.
            intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
            intent.putExtra("clean_content", "clean_content_short_video");
            intent.putExtra("garbageSize", scannedSize);
            intent.putExtra("clean_wx_to_cleandone_data", message.toString());
            // CLEAR_TOP clears the activities above an existing instance of the target in the task
            // instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {

            // Long.valueOf makes this call resolve to the Serializable overload of putExtra, while
            // the other branch stores a primitive long under the same key.
            intent = new Intent(getActivity(), CleaningGarbageActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
            intent.putExtra("clean_content", "clean_content_short_video");
            intent.putExtra("garbageSize", Long.valueOf(deletedSize));
        }
        CleanEasyReporter.getInstance().advanceHint(2);
        startActivity(intent);
        // Finishing the host activity means back from the result page does not return to this
        // screen.
        getActivity().finish();
    }


    /**
     * Refilled by showShortVideoInfoData with every checked child video of the scanned heads.
     */
    List<CleanShortVideoInfo> checkedVideos = new ArrayList<>();

    /**
     * Collects the checked videos into selectedVideos and deletes their files. A head that is
     * checked is taken whole and removed from selectedList. A head that is not checked gives up
     * only its checked children, which are removed from the head along with their sizes.
     */
    private void deleteCheckedVideos() {
        // Cleared first so only this run's picks are deleted and reported.
        selectedVideos.clear();
        Iterator<BaseNode> iterator;
        for (int i = 0; i < selectedList.size(); i++) {

            BaseNode item = selectedList.get(i);
            if (item instanceof CleanVideoHeadInfo) {

                CleanVideoHeadInfo headInfo = (CleanVideoHeadInfo) item;
                iterator = headInfo.getChildNode().iterator();
                // Example: an unchecked 50 MB head with one checked 20 MB child gives up that
                // child; the head keeps 30 MB, its select size drops by 20 MB, and the head stays
                // in selectedList.
                if (!headInfo.isChecked()) {
                    while (iterator.hasNext()) {
                        CleanShortVideoInfo next = (CleanShortVideoInfo) iterator.next();
                        if (next.isChecked()) {
                            selectedVideos.add(next);
                            headInfo.setSize(headInfo.getSize() - next.getSize());
                            headInfo.setSelectSize(headInfo.getSelectSize() - next.getSize());
                            // Removing through the iterator is what allows the child list to
                            // shrink while it is still being walked.
                            iterator.remove();
                        }
                    }
                } else {
                    while (iterator.hasNext()) {
                        CleanShortVideoInfo next = (CleanShortVideoInfo) iterator.next();
                        if (next.isChecked()) {
                            selectedVideos.add(next);
                        }
                    }

                    // Decrementing i after removal keeps the loop from skipping the element that
                    // shifts into this index.
                    selectedList.remove(i--);
                }

            } else if (item instanceof CleanShortVideoInfo) {

                // A bare video in selectedList is taken only if it is checked, and is then removed
                // from the list.
                CleanShortVideoInfo headInfo = (CleanShortVideoInfo) item;
                if (!headInfo.isChecked()) {
                    continue;
                }
                selectedVideos.add(headInfo);
                selectedList.remove(i--);
            }
        }


        // Reset before the loop so deletedSize counts only this run's files.
        deletedSize = 0;
        if (selectedVideos.size() > 0) {
            // The stored count is lowered by the number of videos picked, even when a later
            // deletion fails.
            CleanPrefs.getInstance().putInt("clean_video_total_num", CleanPrefs.getInstance().getInt("clean_video_total_num") - selectedVideos.size());
            for (int i = 0; i < selectedVideos.size(); i++) {

                try {
                    // The stored size is lowered before the delete is tried, so a file that throws
                    // is still subtracted here but is not added to deletedSize.
                    CleanPrefs.getInstance().putLong("clean_video_total_size", CleanPrefs.getInstance().getLong("clean_video_total_size") - selectedVideos.get(i).getSize());

                    // A file that no longer exists is not deleted, but its size is still added to
                    // deletedSize below.
                    if (selectedVideos.get(i).getUrl().exists()) {
                        FileUtils.deleteRecursively(selectedVideos.get(i).getUrl());
                    }

                    deletedSize += selectedVideos.get(i).getSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Message codes: 33 scan finished, 55 recount selected sizes, 77 live size progress, and the
     * two tick codes that re-post each other every ANIM_DELAY_MS. Code 66 is sent by the scan but
     * has no case here, so it is ignored.
     */
    private void doHandlerMsg(Message message) {
        // Messages that arrive after the activity is gone or finishing are dropped before any view
        // is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int what = message.what;

        switch (what) {
            case 33:

                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-doHandlerMsg", "扫描完==", scannedSize);

                // Shows the size and checkbox column of each row and hides the scanning icon,
                // since the scan has finished.
                allRightLayout.setVisibility(View.VISIBLE);
                allCacheImage.setVisibility(View.GONE);
                wxsphRightLayout.setVisibility(View.VISIBLE);
                dyRightLayout.setVisibility(View.VISIBLE);
                ksRightLayout.setVisibility(View.VISIBLE);
                taobaoRightLayout.setVisibility(View.VISIBLE);
                otherRightLayout.setVisibility(View.VISIBLE);
                if (cleanAnimDrawable != null) {
                    cleanAnimDrawable.stop();
                }

                // A zero or negative total skips the lists entirely and opens the result page at
                // once; scanState is still set to done after that call.
                if (scannedSize > 0) {

                    // The formatter is expected to return a number and a unit; any other length
                    // leaves the header text unchanged.
                    String[] fileSizeArray = AppUtils.formetSizeThreeNumberWithUnit(scannedSize);
                    if (fileSizeArray.length == 2) {
                        setGarbageSizeAndUnitText(fileSizeArray[0], fileSizeArray[1]);
                    }

                    // Must run before the selection is refilled, since it reads scannedList to set
                    // selectedSize and the labels.
                    showShortVideoInfoData();
                    // Every scanned group starts selected, matching the checkboxes that were set
                    // selected when the view was built.
                    selectedList.clear();
                    selectedList.addAll(scannedList);

                } else {
                    // goToResultPage finishes the activity, but the lines after this switch branch
                    // still run in this call.
                    goToResultPage();
                }

                scanState = SCAN_STATE_DONE;

                // Runs even when nothing was found; an empty scannedList reaches
                // CleanUiUtils.showEmpty and returns early.
                calcSelectedTotal(scannedList, false);

                Logger.exi(Logger.acan, "SLL-CleanShortVideoNewsFragment-doHandlerMsg-209-", "扫描时间" + (System.currentTimeMillis() - scanStartTime));
                break;
            case 55:
                // 重新累计所有已选文件的大小
                calcSelectedTotal(scannedList, true);
                break;
            // The two tick codes keep re-posting each other until a view or the handler is null,
            // or onDestroyView clears the queue; each pass only resets the label to wrap content.
            case MSG_ANIM_TICK:
                if (cleanText != null && handler != null && cleanBtnText != null) {
                    // The cast needs the label's parent to give it MarginLayoutParams, or it
                    // throws.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cleanBtnText.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cleanBtnText.setLayoutParams(params);
                    // Posts the other tick code after ANIM_DELAY_MS, so the two codes alternate.
                    handler.sendEmptyMessageDelayed(MSG_ANIM_TICK_ALT, ANIM_DELAY_MS);
                } else {
                    return;
                }
                break;
            case MSG_ANIM_TICK_ALT:
                if (cleanText != null && handler != null && cleanBtnText != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cleanBtnText.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cleanBtnText.setLayoutParams(params);
                    handler.sendEmptyMessageDelayed(MSG_ANIM_TICK, ANIM_DELAY_MS);
                } else {
                    return;
                }
                break;

            case 77:

                // Progress payload from onScanProgress: a formatted size, unit pair; any other
                // length is ignored.
                String[] fileSizeArray = (String[]) message.obj;
                // Only a two-element array, number and unit, updates the header.
                if (fileSizeArray.length == 2) {
                    setGarbageSizeAndUnitText(fileSizeArray[0], fileSizeArray[1]);
                }
                break;
        }
    }

    /**
     * 把扫描到的视频数据按照来源分类
     *
     * @param fileList     文件列表
     * @param allVideoList 扫描到的视频列表
     */
    private void buildFinalList(List<CleanShortVideoInfo> fileList, ArrayList<BaseNode> allVideoList) {

        // Maps each source string to its head, so videos from one source end up under one head.
        Map<String, CleanVideoHeadInfo> map = new HashMap<>();

        for (int i = 0; i < fileList.size(); i++) {
            CleanShortVideoInfo videoInfo = fileList.get(i);
            // Videos whose source ListUtil reports as empty are skipped and belong to no head.
            if (ListUtil.isEmpty(videoInfo.getFromSoure())) {
                continue;
            }
            CleanVideoHeadInfo headInfo;
            // Gets the head already made for this source, or creates one for its first video.
            if (map.get(videoInfo.getFromSoure()) == null) {
                headInfo = new CleanVideoHeadInfo();
            } else {
                headInfo = map.get(videoInfo.getFromSoure());
            }

            // Head and child both start checked, so a fresh result is fully selected.
            headInfo.setChecked(true);
            videoInfo.setChecked(true);
            headInfo.getChildNode().add(videoInfo);
            // The head keeps the path of the last child added for its source.
            headInfo.setSelectImgUrl(videoInfo.getUrl().getAbsolutePath());
            // Example: three videos from one source of 10, 20 and 5 MB give one head with size 35
            // MB, select size 35 MB and three children.
            headInfo.setSize(headInfo.getSize() + videoInfo.getSize());
            headInfo.setSelectSize(headInfo.getSelectSize() + videoInfo.getSize());
            headInfo.setSubTitle(videoInfo.getFromSoure());
            // The back-link lets a video reach its head when the list is shown.
            videoInfo.setHeadInfo(headInfo);
            map.put(videoInfo.getFromSoure(), headInfo);
        }

        if (map.size() > 0) {
            for (String key : map.keySet()) {
                if (map.get(key) != null && map.get(key).getChildNode() != null && map.get(key).getChildNode().size() > 0) {
                    // contains guards against adding a head twice when scannedList already holds
                    // it from an earlier call.
                    if (!allVideoList.contains(map.get(key))) {
                        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment buildFinalList list info " + map.get(key).toString());
                        // Heads are appended in HashMap iteration order, which follows no source
                        // order.
                        allVideoList.add(map.get(key));
                    }
                }
            }
        }

        // Hands fileList back to the cache so a later visit can take the cached path in
        // getAllShortVideoList.
        CleanCacheManager.getInstance().setShortVideoList(fileList);

        map.clear();
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment buildFinalList list size " + allVideoList.size());
    }

    private void loadShortVideoList() {
        // A detached and reattached fragment can reach here after the handler was cleared, so one
        // is created again.
        if (handler == null) {
            handler = new FragmentHandler(this);
        }
        // Clears the static list shared by all instances before the new scan fills it.
        if (scannedList == null) {
            return;
        } else {
            scannedList.clear();
        }

        // Taken just before the worker starts, so the logged scan time covers caching or scanning
        // plus grouping.
        scanStartTime = System.currentTimeMillis();
        // Runs on a background thread, and results return to the main thread only through the
        // handler.
        ThreadTaskUtil.executeNormalTask("-CleanShortVideoFragment-getAllShortVideoList-461--", this::getAllShortVideoList);
    }

    /**
     * imageView is the row's checkbox: a zero size hides it and shows the not-found text in the
     * lighter colour.
     */
    private void setGroupSizeText(TextView textView, ImageView imageView, long size) {

        if (size != 0) {
            imageView.setVisibility(View.VISIBLE);
            setSizeText(textView, size);
            textView.setTextColor(getContext().getResources().getColor(R.color.public_color_222222));

        } else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setText("未发现");
            textView.setTextColor(getContext().getResources().getColor(R.color.public_color_CCCCCC));
        }
    }

    /**
     * Same as setGroupSizeText but reads the size from a head and treats a null head like a zero
     * size.
     */
    private void setHeadInfoSizeText(TextView textView, ImageView imageView, CleanVideoHeadInfo headInfo) {

        if (headInfo != null && headInfo.getSize() != 0) {
            imageView.setVisibility(View.VISIBLE);
            setSizeText(textView, headInfo.getSize());
            textView.setTextColor(getContext().getResources().getColor(R.color.public_color_222222));

        } else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setText("未发现");
            textView.setTextColor(getContext().getResources().getColor(R.color.public_color_CCCCCC));
        }
    }

    /**
     * Sum of the sizes of the heads in otherHeadInfos, shown on the "other" row and passed to
     * onOtherItemChecked.
     */
    long otherTotalSize = 0L;

    /**
     * Runs on a worker thread. It reuses the cached scan only when one has finished and nothing
     * was cleaned since; otherwise it rescans and resets both cache flags before starting.
     */
    private void getAllShortVideoList() {

        // Without a handler no result could be posted back, so the work is skipped.
        if (handler == null) {
            return;
        }

        // Skips everything once the fragment is no longer added to its activity.
        if (isAdded()) {

            MusicLoader musicLoader = new MusicLoader();
            // Cached path: the list is regrouped without touching the disk, and no progress
            // messages are sent.
            if (CleanCacheManager.getInstance().isVideoScanned() && !CleanCacheManager.getInstance().isCleaned()) {
                List<CleanShortVideoInfo> fileList = CleanCacheManager.getInstance().getShortVideoList();
                // On the cached path scannedSize comes from the cache total, not from summing
                // fileList, and the stored prefs totals are left unchanged.
                scannedSize = CleanCacheManager.getInstance().getTotalSize();
                scannedFileCount = fileList.size();
                buildFinalList(fileList, scannedList);
                handler.sendEmptyMessage(33);

            } else {
                // Sent before the cache flags are reset; doHandlerMsg has no case for it.
                handler.sendEmptyMessage(66);

                // Both flags are reset before scanning, so a scan that does not finish is not
                // later taken as a valid cache.
                CleanCacheManager.getInstance().setVideoScanned(false);
                CleanCacheManager.getInstance().setCleaned(false);

                musicLoader.setScanning(true);
                // Progress is reported through onScanProgress, registered under this class's name.
                musicLoader.setScanListener(TAG, this::onScanProgress);

                // Blocks this worker thread until the scan returns its full list.
                List<CleanShortVideoInfo> fileList = musicLoader.scanShortVideos();
                Message message = Message.obtain();
                // A null scan still sends 33 so the UI leaves its scanning state, and marks the
                // scan finished so the cache flags stay consistent.
                if (fileList == null) {
                    // Reports the empty result through SafeThrowException.send rather than
                    // throwing, so the worker still sends 33 and returns.
                    SafeThrowException.send("扫描出来的垃圾为空，无法展示扫描结果!");
                    message.what = 33;
                    handler.sendMessage(message);
                    musicLoader.setScanning(false);
                    CleanCacheManager.getInstance().setVideoScanned(true);
                    return;
                }

                scannedFileCount = fileList.size();
                // scannedSize here is the sum built up by onScanProgress during scanShortVideos,
                // so the progress callbacks must have run before this line.
                CleanPrefs.getInstance().putLong("clean_video_total_size", scannedSize);
                CleanPrefs.getInstance().putInt("clean_video_total_num", scannedFileCount);

                // The grouped heads go into the static scannedList that message 33 reads on the
                // main thread.
                buildFinalList(fileList, scannedList);
                message.what = 33;
                handler.sendMessage(message);
                musicLoader.setScanning(false);

                CleanCacheManager.getInstance().setVideoScanned(true);
            }
        }
    }

    /**
     * Called from the scan thread; it only adds to scannedSize and posts the formatted total as
     * message 77, leaving views to the main thread.
     */
    private void onScanProgress(CleanVideoforEvenBusInfo startMessage) {
        // Example: after 5 MB has been counted, a 3 MB video brings the total to 8 MB, and the
        // formatted 8 MB is posted for the header.
        scannedSize += startMessage.getVideoSize();
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment getAllShortVideoList  ", startMessage.getFilePath(), " size ", startMessage.getVideoSize());
        String[] fileSizeArray = AppUtils.formetSizeThreeNumberWithUnit(scannedSize);
        // obtainMessage binds the message to this handler, so sendMessage delivers it on the main
        // looper.
        Message message = handler.obtainMessage();
        message.what = 77;  // 进度显示
        message.obj = fileSizeArray;
        handler.sendMessage(message);
    }


    private void setGarbageSizeAndUnitText(String garbageSize, String garbageUnit) {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-setGarbageSizeAndUnitText", "garbageSize", garbageSize, "garbageUnit", garbageUnit);
        // The two header views may be missing from the layout, and then nothing is updated.
        if (garbageSizeText == null || garbageUnitText == null) {
            return;
        }

        // Full alpha replaces the half-transparent look set in initView once real data arrives.
        garbageSizeText.setAlpha(1.0f);
        garbageUnitText.setAlpha(1.0f);

        garbageSizeText.setText(garbageSize);
        garbageUnitText.setText(garbageUnit);

    }


    /**
     * 展示文件大小
     */
    private void setSizeText(TextView sizeText, long size) {
        // The number and unit are joined with no space between them; a result of any other length
        // clears the text.
        String[] fileSizeArray = AppUtils.formetSizeThreeNumberWithUnit(size);

        sizeText.setText(fileSizeArray.length == 2 ? fileSizeArray[0] + fileSizeArray[1] : "");
    }

    /**
     * 展示所选文件大小
     */
    private void setSelectedSizeText(TextView sizeText, long size, String units) {
        // Only a nonzero size gets the selected prefix, and it also marks the select-all box as
        // selected.
        String tip = "";
        if (size != 0) {
            allCheckBox.setSelected(true);
            tip = "已选";
        } else {
            // With nothing selected, the label falls back to the total of all checked videos.
            size = totalCheckedSize;
            allCheckBox.setSelected(false);
        }
        String[] fileSizeArray = AppUtils.formetSizeThreeNumberWithUnit(size);

        sizeText.setText(tip + (fileSizeArray.length == 2 ? fileSizeArray[0] + fileSizeArray[1] : ""));
    }


    /**
     * Bytes currently selected; the checkbox handlers add and subtract from it, and
     * updateCleanButtonState enables the button only while it is positive.
     */
    long selectedSize;
    /**
     * shimmerLayout comes from the layout in initView and must exist before this is called.
     */
    private void setShimmerRunning(boolean isStart) {
        if (isStart) {
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * 计算选中条目总大小
     */
    private void calcSelectedTotal(List<BaseNode> fileList, boolean isClick) {
        // Starts from zero on each call, so the result is the sum over the list as it is now.
        selectedTotalSize = 0;
        // An empty list goes to CleanUiUtils.showEmpty and returns before anything is summed.
        if (fileList.size() == 0) {
            CleanUiUtils.showEmpty(null);
            return;
        }

        for (BaseNode item : fileList) {

            if (!(item instanceof CleanVideoHeadInfo)) {
                continue;
            }
            CleanVideoHeadInfo casInfo = (CleanVideoHeadInfo) item;
            if (casInfo.getChildNode() != null) {
                casInfo.getSize();
                // Sums each head's select size, which deleteCheckedVideos lowers as children are
                // removed.
                selectedTotalSize += casInfo.getSelectSize();
            }
        }
    }

    /**
     * Sum of the sizes of checked child videos, added up in showShortVideoInfoData and used as the
     * full-selection size.
     */
    long totalCheckedSize = 0L;

    /**
     * 展示短视频数据列表
     */
    private void showShortVideoInfoData() {
        /**
         * 微信视频号、抖音、快手、淘宝、其他
         * 总大小、已选大小
         */
        checkedVideos.clear();
        // Only heads are handled; any other node type in scannedList is skipped.
        for (BaseNode item : scannedList) {
            if (item instanceof CleanVideoHeadInfo) {

                CleanVideoHeadInfo headInfo = (CleanVideoHeadInfo) item;
                // Subtitles come from buildFinalList, which only makes heads for sources ListUtil
                // reports as non-empty.
                if (headInfo.getSubTitle().equals("淘宝")) {
                    taobaoHeadInfo = headInfo;
                    setSizeText(taobaoSizeText, headInfo.getSize());
                } else if (headInfo.getSubTitle().equals("微信视频号")) {
                    wxsphHeadInfo = headInfo;
                    setSizeText(wxsphSizeText, headInfo.getSize());
                } else if (headInfo.getSubTitle().equals("抖音")) {
                    dyHeadInfo = headInfo;
                    setSizeText(dySizeText, headInfo.getSize());
                } else if (headInfo.getSubTitle().equals("快手")) {
                    ksHeadInfo = headInfo;
                    setSizeText(ksSizeText, headInfo.getSize());
                } else {
                    // otherHeadInfos and otherTotalSize are not reset here, so each call adds to
                    // them again.
                    otherHeadInfos.add(headInfo);
                    otherTotalSize += headInfo.getSize();
                }
                // Each checked child adds its size to totalCheckedSize and is recorded in
                // checkedVideos.
                if (headInfo.getChildNode() != null) {

                    for (int j = 0; j < headInfo.getChildNode().size(); j++) {
                        CleanShortVideoInfo cvi = (CleanShortVideoInfo) headInfo.getChildNode().get(j);
                        if (cvi.isChecked()) {
                            checkedVideos.add(cvi);
                            Logger.exi(Logger.ZYTAG, "CleanShortVideoNewsFragment-showShortVideoInfoData-other getUrl= ", cvi.getUrl(), cvi.getSize());
                            totalCheckedSize += cvi.getSize();
                        }
                    }
                }

            }
        }

        // Everything checked is treated as selected, matching the selectedList refill that follows
        // in message 33.
        selectedSize = totalCheckedSize;
        setSizeText(otherSizeText, otherTotalSize);

        // Passing the total sets the selected prefix and the select-all box whenever the total is
        // nonzero.
        setSelectedSizeText(allSizeText, totalCheckedSize, "");
        cleanText.setText("一键清理" + AppUtils.formetFileSize(totalCheckedSize, false));

        // A source whose head was not replaced by a scanned head shows the not-found text, and its
        // checkbox is hidden.
        setHeadInfoSizeText(wxsphSizeText, wxsphCheckBox, wxsphHeadInfo);
        setHeadInfoSizeText(dySizeText, dyCheckBox, dyHeadInfo);
        setHeadInfoSizeText(ksSizeText, ksCheckBox, ksHeadInfo);
        setHeadInfoSizeText(taobaoSizeText, taobaoCheckBox, taobaoHeadInfo);
        setGroupSizeText(otherSizeText, otherCheckBox, otherTotalSize);


        // 更新按钮状态
        updateCleanButtonState();
    }


    /**
     * Posting through this handler is how the scan worker hands sizes and the finish signal to the
     * main thread.
     */
    private class FragmentHandler extends Handler {
        /**
         * Inner (non-static) handler bound to the main looper, so every message runs on the UI
         * thread even when sent from the scan worker; the weak reference is stored on the outer
         * fragment, not on the handler.
         */
        private FragmentHandler(CleanShortVideoNewsFragment fragment) {
            super(Looper.getMainLooper());
            CleanShortVideoNewsFragment.this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the weak reference is cleared; doHandlerMsg then also
            // drops them when the activity is gone or finishing.
            if (CleanShortVideoNewsFragment.this.fragmentRef != null && CleanShortVideoNewsFragment.this.fragmentRef.get() != null) {
                CleanShortVideoNewsFragment.this.fragmentRef.get().doHandlerMsg(msg);
            }
        }
    }
}
