/*
 * Scans the device for short video files on a background task, groups them by source into head
 * nodes in a shared static list, and drives a chain of Lottie and property animations that show
 * scanning, the found size and, after the user taps the button, deletion and a congratulation
 * screen before the host activity finishes. Work threads reach the UI only through a main-looper
 * Handler whose message codes (33 scan done, 77 progress, 66 scan start, 55 recount selection, two
 * button-toggle codes) are switched in dispatchMessage. The stage field ties the two sides
 * together: the scan result and the looping animations each check it to decide which animation
 * comes next or whether the result page opens. initView must run before initData, because
 * initData's animators use the views that initView finds.
 */
package com.dranemex.module.clean.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.entity.node.BaseNode;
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
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.CleanUiUtils;
import com.dranemex.module.clean.common.view.GradientColorTextView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The screen has two click targets with distinct jobs. The detail text and container open the
 * per-video list only after the scan is done. The button container starts cleaning. The back
 * button is wired separately in initView.
 */
public class CleanMainShortVideoNewsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = CleanMainShortVideoNewsFragment.class.getSimpleName();
    /**
     * The two button codes sit at the top of the int range so they cannot collide with the small
     * codes 33, 55, 66 and 77 that dispatchMessage also handles; the literal Integer.MAX_VALUE
     * case there is this same value.
     */
    private final int MSG_BTN_UP = Integer.MAX_VALUE;
    private final int MSG_BTN_DOWN = Integer.MAX_VALUE - 1;
    /**
     * Used both as the half-period of the button image toggle and as the pause before the activity
     * finishes after the trophy animation.
     */
    private final int DELAY_MILLIS = 200;

    /**
     * Stage values are compared by the scan result handler and by the animation listeners; -1 (the
     * initial value and the value set by cancelScanAnims) means no scanning animation is running.
     */
    private final int STAGE_START = 0;
    private final int STAGE_REPEAT = 1;
    private final int STAGE_SCAN_DONE = 2;
    private final int STAGE_CLEANING = 3;
    private final int STAGE_CLEANED = 4;
    private final int STAGE_FINISHED = 5;

    /**
     * Static, so one list is shared by every instance of this fragment and outlives each of them;
     * all structural changes here happen under synchronized(nodeList), and loadVideoList empties
     * it before each scan.
     */
    public static ArrayList<BaseNode> nodeList = new ArrayList<>();
    /**
     * Filled by deleteSelectedVideos with the entries it removes from nodeList; openResultPage and
     * finishAfterClean read it to build newline-joined path strings.
     */
    private final List<CleanShortVideoInfo> selectedVideos = new ArrayList<>();
    View rootView;
    private GradientColorTextView garbageSizeText;
    private TextView garbageUnitText;
    private TextView garbageDetailText;
    private ImageView detailArrow;
    private ViewGroup detailContainer;
    private TextView btnText;
    private LottieAnimationView partOneView;
    private LottieAnimationView partTwoView;
    private LottieAnimationView partThreeView;
    private LottieAnimationView haloView;
    private LottieAnimationView particleView;
    private AnimatorSet contentAppearSet;
    private AnimatorSet detailAppearSet;
    private AnimatorSet btnFloatSet;
    private ViewGroup btnContainer;
    private ImageView actionButton;
    private ViewGroup congratulationContainer;
    private AnimatorSet congratulationSet;
    private TextView congratulationText;
    private TextView resultMessageText;
    private ObjectAnimator congratulationFadeAnim;
    private TextView titleText;
    private ImageView backButton;
    ScrollToTopListener scrollToTopListener;
    /**
     * Assigned by the FragmentHandler constructor rather than held in the handler, so
     * handleMessage goes through this weak reference to reach the fragment.
     */
    private WeakReference<CleanMainShortVideoNewsFragment> fragmentRef;
    private FragmentHandler handler;

    private String text = "";
    /**
     * Running byte total: added to by onScanProgress during a fresh scan, or copied from
     * CleanCacheManager when a cached result is reused; it feeds the size text, the countdown in
     * startCleanAnim and the result screens.
     */
    private long totalSize;
    private int videoCount;
    private ObjectAnimator cleanStageAnim;
    private long scanStartTime;
    /**
     * Starts at -1, which is neither STAGE_START nor STAGE_REPEAT, so a scan result that arrives
     * without a scanning animation goes straight to the finish animation or result page.
     */
    private int stage = -1;
    private long selectedSize;
    private long cleanedSize;
    /**
     * Only used when non-null; every status bar change in this class is skipped otherwise.
     */
    ImmersionBar immersionBar;

    /**
     * Filled by the ARouter inject call in initData; openResultPage treats null as the ad switch
     * being off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_shortvideo_news, container, false);
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(getActivity(), rootView.findViewById(R.id.v_status_bar));
            immersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
        }
        garbageSizeText = (GradientColorTextView) rootView.findViewById(R.id.tv_short_video_garbage_size);
        garbageUnitText = (TextView) rootView.findViewById(R.id.tv_short_video_garbage_unit);
        garbageDetailText = (TextView) rootView.findViewById(R.id.tv_clean_short_video_garbage_detail);
        detailArrow = (ImageView) rootView.findViewById(R.id.iv_clean_short_video_garbage_detail_arrow);
        btnText = (TextView) rootView.findViewById(R.id.tv_clean_btn_text);
        detailContainer = (ViewGroup) rootView.findViewById(R.id.rl_garbage_detail_container);
        // The placeholder "0 B" is set first and dimmed afterwards, because setGarbageSizeText
        // restores full alpha; later real sizes therefore appear at full opacity.
        if (garbageSizeText != null && garbageUnitText != null) {
            garbageSizeText.setGradientColors(AppUtils.getColor(R.color.color_ff8614), AppUtils.getColor(R.color.color_ef5f00), false);
            setGarbageSizeText("0", "B");
            garbageSizeText.setAlpha(0.5f);
            garbageUnitText.setAlpha(0.5f);
        }
        // Registered here and unregistered in onDestroy, so the registration spans the fragment's
        // whole lifetime, not only its view's.
        EventBus.getDefault().register(this);

        partOneView = (LottieAnimationView) rootView.findViewById(R.id.lav_clean_short_video_part_1);
        partTwoView = (LottieAnimationView) rootView.findViewById(R.id.lav_clean_short_video_part_2);
        partThreeView = (LottieAnimationView) rootView.findViewById(R.id.lav_clean_short_video_part_3);
        haloView = (LottieAnimationView) rootView.findViewById(R.id.lav_clean_short_video_halo);
        particleView = (LottieAnimationView) rootView.findViewById(R.id.lav_clean_short_video_particle);
        btnContainer = (ViewGroup) rootView.findViewById(R.id.cl_clean_btn_container);
        actionButton = (ImageView) rootView.findViewById(R.id.iv_clean_short_video_btn);
        congratulationContainer = (ViewGroup) rootView.findViewById(R.id.rl_congratulation);
        congratulationText = (TextView) rootView.findViewById(R.id.tv_clean_result_congratulation);
        resultMessageText = (TextView) rootView.findViewById(R.id.tv_clean_result_message);

        // Unlike most views here, the title and back views are used without a null check, so the
        // layout must contain them.
        titleText = rootView.findViewById(R.id.tv_title);
        titleText.setTextColor(AppUtils.getColor(R.color.public_black));
        backButton = rootView.findViewById(R.id.back);
        titleText.setText(R.string.clean_short_video_title);
        backButton.setImageResource(R.drawable.cleanapp_icon_back);

        // Created before any click or scan can need it; loadVideoList recreates it if it was never
        // set.
        handler = new FragmentHandler(this);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // All three listeners route to onClick, which tells them apart by view id.
        if (garbageDetailText != null) {
            garbageDetailText.setOnClickListener(this);
        }
        if (detailContainer != null) {
            detailContainer.setOnClickListener(this);
        }
        if (btnContainer != null) {
            btnContainer.setOnClickListener(this);
        }
        return rootView;
    }



    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before openResultPage reads generalSwitchService, which can happen
        // as soon as the scan posts its result.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Animators and Lottie assets are prepared before the scan starts, because the scan's
        // first message (66) plays those views at once.
        initAnimators();
        loadVideoList();


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clean_short_video_garbage_detail || id == R.id.rl_garbage_detail_container) {
            // Opening the detail list is allowed only in STAGE_SCAN_DONE (2); during scanning,
            // cleaning or afterwards the tap is ignored.
            if(stage != 2)return;
            startActivity(new Intent(getContext(), CleanShortNewVideoActivity.class));
        } else if (id == R.id.cl_clean_btn_container) {
            // The animation starts on the main thread while deletion runs on a background task;
            // the cleaning Lottie only sends message 55 at its end, which recounts selection under
            // the nodeList lock.
            startCleanAnim();
            ThreadTaskUtil.executeNormalTask("-CleanShortVideoFragment-onClick-151--", new Runnable() {
                @Override
                public void run() {
                    // Marks the cache as cleaned so the next scanVideos call rescans instead of
                    // reusing the stale cached list.
                    CleanCacheManager.getInstance().setCleaned(true);
                    deleteSelectedVideos();
                    // Both size counters are zeroed after deleteSelectedVideos has already
                    // subtracted each deleted file from clean_video_total_size, so the stored
                    // total ends at 0.
                    CleanPrefs.getInstance().putLong("clean_short_video_most_garbage", 0);
                    CleanPrefs.getInstance().putLong("clean_video_total_size", 0);
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Posted on each pause so other screens can refresh their garbage figures when the user
        // leaves this one.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the looping Lotties and resets stage to -1, then clears every pending message and
        // Runnable so no delayed toggle or animation step touches views after they are gone.
        cancelScanAnims();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Bound to the main looper, so messages sent from the scan thread, such as 33, 66 and 77, are
     * handled on the UI thread where views may be touched.
     */
    private class FragmentHandler extends Handler {
        private FragmentHandler(CleanMainShortVideoNewsFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped when the fragment has been collected.
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().dispatchMessage(msg);
            }
        }
    }

    /**
     * Runs once the trophy animation ends; after DELAY_MILLIS (200 ms) it marks the stage finished
     * and closes the host activity.
     */
    private void finishAfterClean() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-dealCleanFinishEvent");
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-run");
                stage = STAGE_FINISHED;
                StringBuilder stringBuilder = new StringBuilder();
                synchronized (nodeList) {
                    for (int i = 0; i < selectedVideos.size(); i++) {
                        stringBuilder.append(selectedVideos.get(i).getUrl());
                        if (i != selectedVideos.size() - 1) {
                            stringBuilder.append("\n");
                        }
                    }
                }
                getActivity().finish();
            }
        }, DELAY_MILLIS);
    }

    /**
     * Chooses the next screen when nothing is left to show: the ad-enabled done screen when the
     * switch is on and a network is present, otherwise the cleaning-garbage screen; both get the
     * scanned total as garbageSize.
     */
    private void openResultPage() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-dealNoGarbageFinishLogic");
        StringBuilder sb = new StringBuilder();
        // Joins the path of each selected video with a newline between entries, none after the
        // last; an empty selection yields an empty string.
        if (selectedVideos.size() > 0) {
            for (int i = 0; i < selectedVideos.size(); i++) {
                sb.append(selectedVideos.get(i).getUrl());
                if (i != selectedVideos.size() - 1) {
                    sb.append("\n");
                }
            }
        }

        // A missing switch service counts as off, so with no injection the second branch is taken.
        boolean showAd = generalSwitchService != null && generalSwitchService.isOpen_Ad_Finish();
        if (showAd && NetWorkUtils.hasNetWork()) {
            Intent toDoneIntent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
            toDoneIntent.putExtra("clean_comefrom", "clean_comefrom_short_video");
            toDoneIntent.putExtra("clean_content", "clean_content_short_video");
            toDoneIntent.putExtra("garbageSize", totalSize);
            toDoneIntent.putExtra("clean_wx_to_cleandone_data", sb.toString());
            // CLEAR_TOP is set only on the done-screen intent, not on the cleaning-garbage intent.
            toDoneIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toDoneIntent);
        } else {
            Intent intent = new Intent(getActivity(), CleaningGarbageActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
            intent.putExtra("clean_content", "clean_content_short_video");
            intent.putExtra("garbageSize", totalSize);
            startActivity(intent);
        }
        CleanEasyReporter.getInstance().advanceHint(2);
    }

    /**
     * Runs on a background task. Under the nodeList lock it moves every checked video out of the
     * tree into selectedVideos, then, outside the lock, deletes their files and lowers the stored
     * count and size by what was removed.
     */
    private void deleteSelectedVideos() {
        synchronized (nodeList) {
            selectedVideos.clear();
            for (int i = 0; i < nodeList.size(); i++) {
                if (nodeList.get(i) instanceof CleanVideoHeadInfo) {
                    CleanVideoHeadInfo headInfo = (CleanVideoHeadInfo) nodeList.get(i);
                    Iterator<BaseNode> iterator = headInfo.getChildNode().iterator();
                    // A group that is not fully checked stays in the list. Only its checked
                    // children are removed, and each removal lowers the group's size and selected
                    // size by that child's size. Example: a group of 30 with a checked 10-byte
                    // child ends at size 20.
                    if (!headInfo.isChecked()) {//如果没有全选,检查子项是否删除
                        while (iterator.hasNext()) {
                            CleanShortVideoInfo next = (CleanShortVideoInfo) iterator.next();
                            if (next.isChecked()) {
                                selectedVideos.add(next);
                                headInfo.setSize(headInfo.getSize() - next.getSize());
                                headInfo.setSelectSize(headInfo.getSelectSize() - next.getSize());
                                iterator.remove();
                            }
                        }
                    } else {//如果全选,整个组删除
                        // A fully checked group is dropped whole; only its checked children are
                        // collected for deletion, so any unchecked child leaves the list with its
                        // group while its file stays on disk.
                        while (iterator.hasNext()) {
                            CleanShortVideoInfo next = (CleanShortVideoInfo) iterator.next();
                            if (next.isChecked()) {
                                selectedVideos.add(next);
                            }
                        }
                        // Decrementing i after remove(i) revisits the same index, which now holds
                        // the next node. Example: [A, B, C] with A removed at i=0 shifts B to
                        // index 0, i becomes -1, and the loop's i++ checks index 0 again.
                        nodeList.remove(i);
                        i--;
                    }
                } else if (nodeList.get(i) instanceof CleanShortVideoInfo && ((CleanShortVideoInfo) nodeList.get(i)).isChecked()) {
                    CleanShortVideoInfo node = (CleanShortVideoInfo) nodeList.get(i);
                    selectedVideos.add(node);
                    nodeList.remove(i);
                    i--;
                }
            }
        }

        // cleanedSize is rebuilt from zero on each call, summing the sizes of the selected
        // entries.
        cleanedSize = 0;
        if (selectedVideos.size() > 0) {
            // The stored count is lowered by the number selected in one step, while the stored
            // size is lowered per video inside the loop.
            CleanPrefs.getInstance().putInt("clean_video_total_num", CleanPrefs.getInstance().getInt("clean_video_total_num") - selectedVideos.size());
            for (int i = 0; i < selectedVideos.size(); i++) {
                // Each video has its own try, so an exception on one file does not stop the
                // others. A video whose file no longer exists is still subtracted from the stored
                // size and added to cleanedSize.
                try {
                    CleanPrefs.getInstance().putLong("clean_video_total_size",
                            CleanPrefs.getInstance().getLong("clean_video_total_size") - selectedVideos.get(i).getSize());
                    if (selectedVideos.get(i).getUrl().exists()) {
                        FileUtils.deleteFile(selectedVideos.get(i).getUrl());
                    }
                    cleanedSize += selectedVideos.get(i).getSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every message is ignored once the host activity is gone or finishing, so late scan results
     * or toggles do nothing on a closing screen.
     */
    private void dispatchMessage(Message msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (msg.what) {
            // Scan finished, from either the cached or the fresh path. With data, the size is
            // shown. If no scanning animation is running (stage not START or REPEAT), the finish
            // animation or result page starts here. Otherwise the running animation sees
            // STAGE_SCAN_DONE and hands over to startTrophyStage, whose end makes the same choice.
            case 33:
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-doHandlerMsg", "扫描完");
                CleanPrefs.getInstance().putLong("clean_short_video_most_garbage", 0);
                if (totalSize > 0) {
                    String[] formatData = AppUtils.formetSizeThreeNumberWithUnit(totalSize);
                    // The formatter is expected to return a number and a unit; any other length
                    // leaves the text unchanged.
                    if (formatData.length == 2) {
                        setGarbageSizeText(formatData[0], formatData[1]);
                    }
                    if (stage != STAGE_START && stage != STAGE_REPEAT) {
                        startScanFinishAnim();
                    }
                } else {//没有垃圾
                    if (stage != STAGE_START && stage != STAGE_REPEAT) {
                        openResultPage();
                    }
                }
                // Set after the checks above so they see the stage that was current when the
                // result arrived.
                stage = STAGE_SCAN_DONE;
                updateSelectedSize(nodeList, false);
                Logger.exi(Logger.acan,
                        "SLL-CleanShortVideoNewsFragment-doHandlerMsg-209-",
                        "扫描时间" + (System.currentTimeMillis() - scanStartTime));
                break;
            // DOWN and UP schedule each other 200 ms apart, so the button image flips every 200 ms
            // (a 400 ms cycle). This continues until startCleanAnim or onDestroyView clears the
            // handler's queue.
            case MSG_BTN_DOWN:
                if (actionButton != null && handler != null && btnText != null) {
                    actionButton.setImageResource(R.drawable.pic_short_video_btn_down);
                    // The text's layout params are reset to wrap_content on every flip, alongside
                    // the image change.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btnText.getLayoutParams();
                    mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    btnText.setLayoutParams(mlp);
                    handler.sendEmptyMessageDelayed(Integer.MAX_VALUE, DELAY_MILLIS);
                }
                break;
            case Integer.MAX_VALUE:
                if (actionButton != null && handler != null && btnText != null) {
                    actionButton.setImageResource(R.drawable.pic_short_video_btn_up);
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btnText.getLayoutParams();
                    mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    btnText.setLayoutParams(mlp);
                    handler.sendEmptyMessageDelayed(MSG_BTN_DOWN, DELAY_MILLIS);
                }
                break;
            // Live size while scanning: obj is the String[] built by onScanProgress.
            case 77:
                String[] formatData = (String[]) msg.obj;
                if (formatData.length == 2) {
                    setGarbageSizeText(formatData[0], formatData[1]);
                }
                break;
            // Sent only by a fresh scan, never by the cached path, so cached results skip the
            // scanning animation.
            case 66:
                startScanStartStage();
                break;
            case 55:
                // Locked because the deletion task may still be changing nodeList when the
                // cleaning animation ends.
                synchronized (nodeList) {
                    updateSelectedSize(nodeList, true);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Starts a scan: the shared list is emptied first, so groups from a previous scan are not
     * kept, and the work runs off the main thread.
     */
    private void loadVideoList() {
        if (handler == null) {
            handler = new FragmentHandler(this);
        }
        if (nodeList == null) {
            return;
        }
        nodeList.clear();
        scanStartTime = System.currentTimeMillis();
        ThreadTaskUtil.executeNormalTask("-CleanShortVideoFragment-getAllShortVideoList-461--", () -> scanVideos());
    }

    /**
     * The congratulation animators are built here as well, long before use, so they are ready when
     * cleaning ends.
     */
    private void initAnimators() {
        initLottieViews();
        initScanAnimators();
        startCongratulationAnim();
    }

    /**
     * Stops each Lottie only if it is playing, hides the particle effect, stops the floating
     * motion, and returns stage to -1 so later results do not follow the scanning chain.
     */
    private void cancelScanAnims() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-cancelScanningAnim");
        if (partOneView != null && partOneView.isAnimating()) {
            partOneView.cancelAnimation();
        }
        if (partTwoView != null && partTwoView.isAnimating()) {
            partTwoView.cancelAnimation();
        }
        if (partThreeView != null && partThreeView.isAnimating()) {
            partThreeView.cancelAnimation();
        }
        if (haloView != null && haloView.isAnimating()) {
            haloView.cancelAnimation();
        }
        if (particleView != null && particleView.isAnimating()) {
            particleView.cancelAnimation();
            PackageUtils.setVisible(particleView, false);
        }
        if (btnFloatSet != null && btnFloatSet.isRunning()) {
            btnFloatSet.cancel();
        }
        stage = -1;
    }


    /**
     * Builds the reveal animations. The button container is pushed 500 px down by cleanStageAnim,
     * which startCleanAnim later reruns as the trigger for the cleaning stage. contentAppearSet
     * brings the button back and fades it in over 200 ms. detailAppearSet lifts the hidden detail
     * text and arrow 100 px over 100 ms. btnFloatSet bobs the detail container.
     */
    private void initScanAnimators() {
        LinearInterpolator interpolator = new LinearInterpolator();
        PackageUtils.setVisible(btnContainer, false);
        cleanStageAnim = ObjectAnimator.ofFloat(btnContainer, "translationY", 0, 500);
        cleanStageAnim.setDuration(50);
        cleanStageAnim.setInterpolator(interpolator);
        cleanStageAnim.start();
        ObjectAnimator btnAppear1 = ObjectAnimator.ofFloat(btnContainer, "translationY", 500, 0);
        ObjectAnimator btnAppear2 = ObjectAnimator.ofFloat(btnContainer, "alpha", 0, 1);
        btnAppear1.setDuration(200);
        btnAppear2.setDuration(200);
        btnAppear1.setInterpolator(interpolator);
        btnAppear2.setInterpolator(interpolator);
        contentAppearSet = new AnimatorSet();
        contentAppearSet.playTogether(btnAppear1, btnAppear2);

        PackageUtils.setVisible(garbageDetailText, false);
        PackageUtils.setVisible(detailArrow, false);
        // Zero-duration animators place the detail text and arrow 100 px below their spot so
        // detailAppearSet can slide them up from there.
        ObjectAnimator.ofFloat(garbageDetailText, "translationY",
                new float[]{0, 100}).setDuration(0).start();
        ObjectAnimator.ofFloat(detailArrow, "translationY",
                new float[]{0, 100}).setDuration(0).start();
        ObjectAnimator garbageDetailAppear = ObjectAnimator.ofFloat(garbageDetailText, "translationY",
                new float[]{100, 0}).setDuration(100);
        ObjectAnimator detailArrowAppear = ObjectAnimator.ofFloat(detailArrow, "translationY",
                new float[]{100, 0}).setDuration(100);

        detailAppearSet = new AnimatorSet();
        detailAppearSet.playTogether(garbageDetailAppear, detailArrowAppear);
        detailAppearSet.setInterpolator(interpolator);

        // A repeat count of -1 (infinite) with REVERSE moves the container between -10 and +10 px
        // indefinitely; the set's 750 ms duration applies to this child, so each pass takes 750
        // ms.
        ObjectAnimator floatUp = ObjectAnimator.ofFloat(detailContainer, "translationY", -10, 10);
        floatUp.setRepeatCount(-1);
        floatUp.setRepeatMode(ObjectAnimator.REVERSE);
        btnFloatSet = new AnimatorSet();
        btnFloatSet.setInterpolator(interpolator);
        btnFloatSet.setDuration(750);
        btnFloatSet.playTogether(floatUp);
    }

    /**
     * Loads the scanning assets. The repeat stage, halo and particle loop forever, while the start
     * and finish parts play once. startCleanAnim later swaps the first and third views to the
     * cleaning and trophy files.
     */
    private void initLottieViews() {
        partOneView.setImageAssetsFolder("short_video/images");
        partOneView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        partOneView.setAnimation("short_video/stage_scanning_start.json");

        partTwoView.setImageAssetsFolder("short_video/images");
        partTwoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        partTwoView.setAnimation("short_video/stage_scanning_repeat.json");
        partTwoView.setRepeatMode(ObjectAnimator.RESTART);
        partTwoView.setRepeatCount(-1);

        partThreeView.setImageAssetsFolder("short_video/images");
        partThreeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        partThreeView.setAnimation("short_video/stage_scanning_finish.json");

        haloView.setImageAssetsFolder("short_video/images");
        haloView.setAnimation("short_video/halo_effect.json");
        haloView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        haloView.setRepeatCount(-1);
        haloView.setRepeatMode(ObjectAnimator.RESTART);

        particleView.setImageAssetsFolder("short_video/images");
        particleView.setAnimation("short_video/particle_effect.json");
        particleView.setScaleType(ImageView.ScaleType.FIT_START);
        particleView.setRepeatCount(-1);
        particleView.setRepeatMode(ObjectAnimator.RESTART);
    }


    /**
     * Runs on the background task. A scanned, not-yet-cleaned cache is reused without posting 66.
     * Otherwise the flags are reset, 66 starts the animation, and the loader reports each file
     * through onScanProgress. Then the groups are built and 33 reports the result.
     */
    private void scanVideos() {
        if (handler == null) {
            return;
        }
        // Skipped when the fragment is no longer attached, so no messages are sent for a detached
        // screen.
        if (!isAdded()) {
            return;
        }
        MusicLoader loader = new MusicLoader();


        if (CleanCacheManager.getInstance().isVideoScanned() && !CleanCacheManager.getInstance().isCleaned()) {
            List<CleanShortVideoInfo> data = CleanCacheManager.getInstance().getShortVideoList();
            totalSize = CleanCacheManager.getInstance().getTotalSize();
            videoCount = data.size();
            buildVideoGroups(data, nodeList);
            // No 66 is sent on this path, so stage is still -1 when 33 arrives and case 33 starts
            // the finish animation or result page itself.
            handler.sendEmptyMessage(33);
            return;
        }

        handler.sendEmptyMessage(66);
        CleanCacheManager.getInstance().setVideoScanned(false);
        CleanCacheManager.getInstance().setCleaned(false);
        loader.setScanning(true);
        loader.scanShortVideos(TAG,info -> onScanProgress(info));
        // The list is read as soon as scanShortVideos returns.
        List<CleanShortVideoInfo> videoList = loader.getVideoList();
        Message msg = Message.obtain();

        // With no list, 33 is still sent so the screen leaves the scanning state. totalSize then
        // holds whatever progress callbacks added, and the cache is marked scanned.
        if (videoList == null) {
            SafeThrowException.send("扫描出来的垃圾为空，无法展示扫描结果!");
            msg.what = 33;
            handler.sendMessage(msg);
            loader.setScanning(false);
            CleanCacheManager.getInstance().setVideoScanned(true);
            return;
        }

        videoCount = videoList.size();
        // totalSize here is the sum built up by onScanProgress during the scan.
        CleanPrefs.getInstance().putLong("clean_video_total_size", totalSize);
        CleanPrefs.getInstance().putInt("clean_video_total_num", videoCount);
        buildVideoGroups(videoList, nodeList);

        msg.what = 33;
        handler.sendMessage(msg);

        loader.setScanning(false);
        CleanCacheManager.getInstance().setVideoScanned(true);

    }

    /**
     * Called for each reported file during a fresh scan: adds its size to the running total and
     * posts the formatted total as message 77, so the view is updated on the main thread.
     */
    private void onScanProgress(CleanVideoforEvenBusInfo bean) {
        totalSize += bean.getVideoSize();
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment getAllShortVideoList  ", bean.getFilePath()
                , " size ", bean.getVideoSize());
        String[] formatData = AppUtils.formetSizeThreeNumberWithUnit(totalSize);
        Message msg = handler.obtainMessage();
        msg.what = 77;
        msg.obj = formatData;
        handler.sendMessage(msg);
    }

    /**
     * Restores full opacity on every update, undoing the 0.5 alpha of the initial placeholder.
     */
    private void setGarbageSizeText(String garbageSize, String garbageUnit) {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-setGarbageSizeAndUnitText", "garbageSize",
                garbageSize, "garbageUnit", garbageUnit);
        if (garbageSizeText == null || garbageUnitText == null) {
            return;
        }
        garbageSizeText.setAlpha(1);
        garbageUnitText.setAlpha(1);
        garbageSizeText.setText(garbageSize);
        garbageUnitText.setText(garbageUnit);
    }

    /**
     * Recomputes selectedSize as the sum of getSelectSize over group nodes that have a child list;
     * top-level video nodes are not counted. An empty list leaves it at 0 and calls
     * CleanUiUtils.showEmpty(null).
     */
    private void updateSelectedSize(List<BaseNode> childList, boolean needTriggerFinish) {
        selectedSize = 0;
        if (childList.size() == 0) {
            CleanUiUtils.showEmpty(null);
            return;
        }
        for (BaseNode parent : childList) {
            if (parent instanceof CleanVideoHeadInfo) {
                CleanVideoHeadInfo parentInfo = (CleanVideoHeadInfo) parent;
                if (parentInfo.getChildNode() != null) {
                    parentInfo.getSize();
                    selectedSize += parentInfo.getSelectSize();
                }
            }
        }
    }

    /**
     * Starts the DOWN/UP image toggle; called when the button has finished sliding in.
     */
    private void sendButtonDownMessage() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_BTN_DOWN);
        }
    }

    /**
     * Starts the cleaning sequence. The rerun cleanStageAnim hides the button and then plays the
     * cleaning Lottie. That Lottie's start launches the 3000 ms size countdown, and its end sends
     * 55 and fades in the congratulation view. That fade's end plays the trophy Lottie, whose
     * start reveals the texts after 320 ms and whose end closes the screen.
     */
    private void startCleanAnim() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-startCleanAnim");
        stage = STAGE_CLEANING;
        if (btnFloatSet != null && btnFloatSet.isRunning()) {
            btnFloatSet.cancel();
        }
        if (handler != null) {
            // Clearing the queue stops the button image toggle and drops any pending delayed
            // Runnable before cleaning begins.
            handler.removeCallbacksAndMessages(null);
        }
        ValueAnimator sizeAnim = ValueAnimator.ofFloat(totalSize, 0);
        sizeAnim.setDuration(3000);
        sizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int frameCount = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                frameCount++;
                float animValue = (float) animation.getAnimatedValue();
                // Text is refreshed on every 7th frame plus the final frame, whose value is
                // exactly 0 with the linear interpolator. At about 60 frames per second, 3000 ms
                // gives roughly 180 frames and about 25 text updates.
                if (frameCount % 7 == 0 || animValue == 0) {
                    String[] formatData = AppUtils.formetSizeThreeNumberWithUnit((long) animValue);
                    if (formatData.length != 2) {
                        return;
                    }
                    setGarbageSizeText(formatData[0], formatData[1]);
                }
            }
        });
        sizeAnim.setInterpolator(new LinearInterpolator());
        PackageUtils.setVisible(garbageDetailText, false);
        PackageUtils.setVisible(detailArrow, false);
        // When any of these is missing, the countdown and cleaning chain never start, though the
        // detail views are already hidden.
        if (cleanStageAnim == null || partOneView == null || partThreeView == null) {
            return;
        }
        // Added after the init-time run of cleanStageAnim has started, and removed in
        // onAnimationEnd, so it fires only for the rerun below and never stacks if cleaning runs
        // again.
        cleanStageAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "stage clean");
                PackageUtils.setVisible(partOneView, true);
                partOneView.playAnimation();
                cleanStageAnim.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        partOneView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationStart", "stage clean");
                sizeAnim.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "stage clean");
                if (handler != null) {
                    handler.sendEmptyMessage(55);
                }
                // Each listener in this chain removes itself once it fires, so a later play of the
                // same view does not repeat these steps.
                partOneView.removeAnimatorListener(this);
                startCongratulationFade();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        partThreeView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationStart", "stage trophy");
                if (handler == null) {
                    return;
                }
                // The 320 ms delay lets the trophy animation run before the texts slide in;
                // startCleanAnim cleared the queue earlier, so this post is not removed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (congratulationSet == null) {
                            return;
                        }
                        congratulationSet.start();
                    }
                }, 320);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "stage trophy");
                if (partThreeView != null) {
                    partThreeView.removeAnimatorListener(this);
                }
                finishAfterClean();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Assets are swapped before cleanStageAnim starts. partThreeView is stopped first in case
        // it is still playing, and switched to FIT_CENTER for the trophy.
        partOneView.clearAnimation();
        partOneView.setAnimation("short_video/stage_cleaning.json");
        partThreeView.cancelAnimation();
        partThreeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        partThreeView.setAnimation("short_video/stage_trophy.json");
        cleanStageAnim.start();
    }

    /**
     * Marks the cleaned stage, hides the cleaning animation, and fades in the congratulation
     * container, whose end listener plays the trophy.
     */
    private void startCongratulationFade() {
        stage = STAGE_CLEANED;
        PackageUtils.setVisible(partOneView, false);
        congratulationFadeAnim.start();
    }

    /**
     * Called once from initAnimators. It hides the congratulation container and fades it to 0 with
     * the default duration, then builds the fade-in and text animators that the cleaning chain
     * starts later. The listeners here flip the status bar, back icon and title colors when the
     * container appears.
     */
    private void startCongratulationAnim() {
        LinearInterpolator interpolator = new LinearInterpolator();
        PackageUtils.setVisible(congratulationContainer, false);
        ObjectAnimator.ofFloat(congratulationContainer, "alpha", 1, 0).start();
        congratulationFadeAnim = ObjectAnimator.ofFloat(congratulationContainer, "alpha", 0, 1);
        congratulationFadeAnim.setInterpolator(interpolator);
        congratulationFadeAnim.setDuration(200);
        congratulationFadeAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.exi(Logger.acan,
                        "CleanShortVideoNewsFragment-onAnimationStart", "stage trophy");
                PackageUtils.setVisible(congratulationContainer, true);
                // Switches the status bar to light icons once the congratulation container becomes
                // visible.
                if (immersionBar != null) {
                    immersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.2f).init();
                }
                if (backButton != null) {
                    backButton.setImageResource(R.drawable.cleanapp_icon_white);
                }
                if (titleText != null) {
                    titleText.setTextColor(AppUtils.getColor(R.color.common_white));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan,
                        "CleanShortVideoNewsFragment-onAnimationEnd", "stage trophy");
                if (partThreeView != null) {
                    PackageUtils.setVisible(partThreeView, true);
                    partThreeView.playAnimation();
                }
                if (congratulationFadeAnim != null) {
                    congratulationFadeAnim.removeListener(this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The two texts start at alpha 0 so congratulationSet can slide them up 100 px and fade
        // them in together over 200 ms.
        ObjectAnimator alphaOut1 = ObjectAnimator.ofFloat(congratulationText, "alpha", 1, 0);
        alphaOut1.start();
        ObjectAnimator alphaOut2 = ObjectAnimator.ofFloat(resultMessageText, "alpha", 1, 0);
        alphaOut2.start();
        ObjectAnimator appear1 = ObjectAnimator.ofFloat(congratulationText, "translationY", 100, 0);
        ObjectAnimator appear2 = ObjectAnimator.ofFloat(resultMessageText, "translationY", 100, 0);
        ObjectAnimator alphaIn1 = ObjectAnimator.ofFloat(congratulationText, "alpha", 0, 1);
        ObjectAnimator alphaIn2 = ObjectAnimator.ofFloat(resultMessageText, "alpha", 0, 1);
        congratulationSet = new AnimatorSet();
        congratulationSet.playTogether(appear1, appear2, alphaIn1,
                alphaIn2);
        congratulationSet.setDuration(200);
        congratulationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (congratulationText != null) {
                    // The texts are filled when the set starts: the size text from the scanned
                    // total (totalSize, not cleanedSize) and the count text from videoCount as
                    // found by the scan.
                    String[] formatData = AppUtils.formetSizeThreeNumberWithUnit(totalSize);
                    congratulationText.setText(AppUtils.getString(R.string.clean_such_video_garbage,
                            formatData[0] + formatData[1]));
                }
                if (resultMessageText != null) {
                    resultMessageText.setText(AppUtils.getString(R.string.could_watch_such_more_video,
                            String.valueOf(videoCount)));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (congratulationSet != null) {
                    congratulationSet.removeListener(this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Reveals the result after a scan that found data. The particle effect stops, the button
     * container slides in and fades in, the detail text and arrow rise, and when the button is in
     * place the image toggle and floating motion start.
     */
    private void startScanFinishAnim() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-startScanFinishAnim");
        if (particleView != null && particleView.isAnimating()) {
            particleView.cancelAnimation();
            PackageUtils.setVisible(particleView, false);
        }
        // Added on each call and removed in onAnimationEnd, so the set carries at most this one
        // listener after it finishes.
        contentAppearSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "btn appear");
                sendButtonDownMessage();
                if (btnFloatSet != null) {
                    btnFloatSet.start();
                }
                if (contentAppearSet != null) {
                    contentAppearSet.removeListener(this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        detailAppearSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationStart", "check detail appear");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (detailAppearSet != null) {
                    detailAppearSet.removeListener(this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        PackageUtils.setVisible(btnContainer, true);
        if (contentAppearSet != null) {
            contentAppearSet.start();
        }
        PackageUtils.setVisible(garbageDetailText, true);
        PackageUtils.setVisible(detailArrow, true);
        detailAppearSet.start();
    }

    /**
     * Plays the scan-finish animation once and then picks the next screen: the result page when
     * nothing was found, otherwise the reveal from startScanFinishAnim.
     */
    private void startTrophyStage() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-startStageScanningFinish");
        PackageUtils.setVisible(partThreeView, true);
        partThreeView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "part3");
                PackageUtils.setVisible(partThreeView, false);
                if (partThreeView != null) {
                    partThreeView.removeAnimatorListener(this);
                }
                if (totalSize == 0) {
                    openResultPage();
                } else {
                    startScanFinishAnim();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        partThreeView.playAnimation();
    }

    /**
     * Loops the middle scanning animation until the scan is done. The check runs only at each loop
     * boundary, so a finished scan waits for the current pass to complete before the trophy stage
     * begins.
     */
    private void startScanRepeatStage() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-startStageScanningRepeat");
        stage = STAGE_REPEAT;
        PackageUtils.setVisible(partTwoView, true);
        partTwoView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationRepeat", "part2", stage);
                if (stage == STAGE_SCAN_DONE) {
                    // With an infinite repeat count the animation never ends by itself, so it is
                    // cancelled here and its listener removed to stop further checks.
                    partTwoView.cancelAnimation();
                    PackageUtils.setVisible(partTwoView, false);
                    startTrophyStage();
                    if (partTwoView != null) {
                        partTwoView.removeAnimatorListener(this);
                    }
                }
            }
        });
        partTwoView.playAnimation();
    }

    /**
     * Sets STAGE_START unless the scan is already done; in that case the end listener below jumps
     * straight to the trophy stage instead of the repeat loop.
     */
    private void startScanStartStage() {
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-startStageScanningStart");
        if (stage != STAGE_SCAN_DONE) {
            stage = STAGE_START;
        }
        // Without these views nothing plays, and the screen stays on the scanning stage until the
        // scan result arrives.
        if (partOneView == null || haloView == null) {
            return;
        }
        PackageUtils.setVisible(partOneView, true);
        partOneView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.exi(Logger.acan, "CleanShortVideoNewsFragment-onAnimationEnd", "part1");
                PackageUtils.setVisible(partOneView, false);
                if (stage == STAGE_SCAN_DONE) {
                    startTrophyStage();
                } else {
                    startScanRepeatStage();
                }
                if (partOneView != null) {
                    partOneView.removeAnimatorListener(this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        partOneView.playAnimation();
        // The halo and particle loops run alongside the staged animations until cancelScanAnims or
        // startScanFinishAnim stops them.
        PackageUtils.setVisible(haloView, true);
        PackageUtils.setVisible(particleView, true);
        haloView.playAnimation();
        particleView.playAnimation();
    }

    public void setOnScrollToTopListener(ScrollToTopListener videoNewsScrollToTopListener) {
        scrollToTopListener = videoNewsScrollToTopListener;
    }

    /**
     * Groups videos by their source string into one head node per source. Every grouped video and
     * head is marked checked, sizes accumulate into the head's size and selected size, and the
     * last video's path becomes the head's image. Example: A(source X, 10), B(X, 20), C(Y, 5) give
     * head X of size 30 with two children and head Y of size 5.
     */
    private void buildVideoGroups(List<CleanShortVideoInfo> data,ArrayList<BaseNode> list) {
        HashMap<String, CleanVideoHeadInfo> reflectHashMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            final CleanShortVideoInfo shortVideoBean = data.get(i);
            // Videos for which ListUtil.isEmpty reports an empty source are left out of every
            // group but remain in the list stored in the cache below.
            if (!ListUtil.isEmpty(shortVideoBean.getFromSoure())) {
                CleanVideoHeadInfo listInfo;
                if (reflectHashMap.get(shortVideoBean.getFromSoure()) == null) {
                    listInfo = new CleanVideoHeadInfo();
                } else {
                    listInfo = reflectHashMap.get(shortVideoBean.getFromSoure());
                }
                listInfo.setChecked(true);
                shortVideoBean.setChecked(true);
                listInfo.getChildNode().add(shortVideoBean);
                listInfo.setSelectImgUrl(shortVideoBean.getUrl().getAbsolutePath());
                listInfo.setSize(listInfo.getSize() + shortVideoBean.getSize());
                listInfo.setSelectSize(listInfo.getSelectSize() + shortVideoBean.getSize());
                listInfo.setSubTitle(shortVideoBean.getFromSoure());
                // Each video keeps a link back to its group.
                shortVideoBean.setHeadInfo(listInfo);
                reflectHashMap.put(shortVideoBean.getFromSoure(), listInfo);
            }
        }
        if (reflectHashMap.size() > 0) {
            // Heads are appended in HashMap key order, so the order of groups in the list is not
            // fixed; a head already in the list is not added twice.
            for (String s : reflectHashMap.keySet()) {
                if (reflectHashMap.get(s) != null
                        && reflectHashMap.get(s).getChildNode() != null
                        && reflectHashMap.get(s).getChildNode().size() > 0
                        && !list.contains(reflectHashMap.get(s))) {
                    Logger.exi(Logger.acan, "CleanShortVideoNewsFragment buildFinalList list info "
                            + reflectHashMap.get(s).toString());
                    list.add(reflectHashMap.get(s));
                }
            }
        }
        // The full input list, ungrouped videos included, is cached so a later scanVideos call can
        // rebuild the groups without scanning again.
        CleanCacheManager.getInstance().setShortVideoList(data);
        reflectHashMap.clear();
        Logger.exi(Logger.acan, "CleanShortVideoNewsFragment buildFinalList list size " + list.size());
    }

    /**
     * Declares no methods; setOnScrollToTopListener only stores an instance of it.
     */
    public interface ScrollToTopListener {

    }
}
