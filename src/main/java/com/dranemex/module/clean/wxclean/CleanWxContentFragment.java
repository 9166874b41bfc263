/*
 * Shows one scanned category of media files as a list grouped by day, lets the user select single
 * files, whole days or everything, and deletes or exports the selection. The ScanCategory given
 * through setCleanData holds a flat data list of day heads (CleanWxHeadInfo), each followed by its
 * rows of up to four files (CleanWxFourItemInfo), plus a hidden list of heads that the date filter
 * has taken out. The methods below change these lists and counters in place and then ask
 * FragmentHandler, with message 1, to refresh the adapter. While the scan is still running, a
 * broadcast receiver turns refresh broadcasts for this category's type into refreshes, and the
 * handler unregisters it once the category is finished. Deleting first takes the checked files out
 * of the lists and totals on the main thread, then removes them from storage on a background task
 * that reports progress through message 3. The setters must run before initViews, which reads the
 * title, the send-to-album flag and the data.
 */
package com.dranemex.module.clean.wxclean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.entity.JunkReportSizeInfo;
import com.dranemex.module.clean.common.utils.CleanDaysUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.dranemex.module.clean.common.utils.FileOpenUtil;
import com.dranemex.module.clean.common.utils.LoggerUtils;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.view.CancelProgressDialog;
import com.dranemex.module.clean.common.view.PauseOnFling;
import com.dranemex.module.clean.common.view.RankingClassifyPopup;
import com.dranemex.module.clean.common.view.TitleConfirmDialog;
import com.dranemex.module.clean.common.view.WxDeleteCheckDialog;
import com.dranemex.module.clean.common.view.WxDeleteDialog;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View.OnClickListener for the header, bottom-bar and filter controls, and as the
 * DismissCallback handed to the photo preview in openItem.
 */
public class CleanWxContentFragment extends CleanBaseFragment implements View.OnClickListener, DismissCallback {

    /**
     * Scroll listener built around Glide for this activity on the first setupAdapter call and
     * reused afterwards; it is added to the list next to the day-label scroll listener.
     */
    PauseOnFling pauseOnFlingListener;
    /** 已经加载过数据后的判断标识位 */
    private boolean dataLoaded = false;
    /** 是否已经加载过UI*/
    private boolean hasLayout;
    /** 一键清理按钮父容器 */
    private RelativeLayout bottomLayout;
    /** 一键清理 */
    private TextView bottomButtonText;
    private RecyclerView recyclerView;
    private CleanWxpicListExpandableItemAdapter adapter;
    /**
     * Blank 60dp spacer built in initViews. updateBottomButton adds it as the adapter footer when
     * the bottom clean bar appears and removes every footer when the bar hides.
     */
    private View footerView;
    private TextView titleText;
    private TextView allCheckedText;
    /**
     * 阈值，超过多少头布局时需要处理是否显示
     */
    private int headThreshold = 6;//默认headThreshold是6
    private boolean showSendToAlbum = false;
    private RelativeLayout sendToAlbumLayout;
    private ImageView selectAllCheck;
    private TextView selectConditionText;
    private ImageView selectIcon;
    private RelativeLayout headTitleLayout;
    private TextView scanText;
    private ProgressBar scanProgressBar;
    private TextView daysOutText;
    /**
     * Created in initViews on the main thread, so messages posted to it from the background delete
     * task are handled on the main thread. It holds the fragment only weakly.
     */
    private FragmentHandler handler;
    /**
     * 是否需要提示后选中文件
     */
    private boolean needsConfirm = false;
    /**
     * Rewritten on each updateDayHeader call with the layout manager's first visible position.
     * Both -1 (nothing visible) and 0 hide the floating day label.
     */
    int firstVisiblePosition;
    /**
     * Both animations are loaded on first use in updateBottomButton and kept, so each run replaces
     * the listener on the same object.
     */
    Animation hideAnimation;
    Animation showAnimation;
    private TitleConfirmDialog tipDialog;
    private WxDeleteDialog deleteDialog;
    private WxDeleteCheckDialog sendDialog;
    private SaveProgressDialog saveDialog;
    /**
     * Built anew by deleteFiles only when more than 200 files are queued; message 3 moves it
     * forward and closes it at the last file.
     */
    private CancelProgressDialog progressDialog;

    private PhotoPreviewDialog previewPopup;
    /**
     * Media word added after the count in the delete, send and save dialog texts. For example,
     * count 12, unit U and media name M give 12UM.
     */
    private String mediaName = "图片";

    /**
     * Unit shown after counts in the title and dialog hints. It is read from a string resource
     * when the fragment object is created, and setCountUnit can replace it before initViews.
     */
    private String countUnit=AppUtils.getString(R.string.ge);
    /**
     * Passed to the adapter in setupAdapter and added to the list built in reportDelete. It stays
     * empty unless setPath is called.
     */
    private String path = "";
    private String title = "";
    /**
     * Empty by default. getSource swaps in a fixed tag when it is empty, and logDeleteClick
     * reports only for two activity names.
     */
    private String sourcePage = "";
    private View emptyView;
    private static final String TAG = CleanWxContentFragment.class.getSimpleName();
    /**
     * Files that removeHeadItems has taken out of the lists on the main thread and that are
     * waiting for deleteFiles. The background task reads and clears this list while holding its
     * monitor.
     */
    private final List<CleanWxFileItem> pendingDeleteItems = new ArrayList<>();
    /**
     * Shared scan result for this page. Its data list backs the adapter, its hidden list keeps
     * heads the date filter has taken out, and the selection and delete methods keep its selected
     * and total counters in step.
     */
    private ScanCategory cleanData;

    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    RankingClassifyPopup filterPopup;
    /**
     * Filled in initViews with the same five labels as the filterLabel constants. filterList
     * switches on the chosen label, so both sets of strings must match exactly.
     */
    private final ArrayList<String> filterOptions = new ArrayList<>();
    /**
     * Label currently applied. It starts as the first option, and the popup's onSelect replaces it
     * before calling filterList.
     */
    private String selectedFilter;

    private long totalSize = 0;
    /**
     * Passed to the adapter as setVideoThumbVisible when setupAdapter builds it, so it has to be
     * set before the adapter exists.
     */
    private boolean filterEnabled;

    /**
     * Compile-time constants used as case labels in filterList. The switch only compiles while
     * they stay final and set from literals.
     */
    private final String filterLabelFirst = "全部";
    private final String filterLabelSecond = "最近7天";
    private final String filterLabelThird = "最近30天";
    private final String filterLabelFourth ="最近3个月";
    private final String filterLabelFifth="3个月以前";

    /**
     * Receives the scan-refresh broadcast while a category is still scanning. It is registered in
     * setupAdapter and unregistered by message 1 once the category is finished, or in onDestroy.
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // An intent without extras is ignored here. The broadcasts sent from dismiss carry
            // none, so they do not trigger the refresh below.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            if (wxRefreshAction.equals(intent.getAction())) {//微信扫描更新数据
                if (cleanData != null && adapter != null && handler != null) {
                    // Only broadcasts whose clean_data extra equals this category's type cause a
                    // refresh; a missing extra reads as 0.
                    if (cleanData.getType() == intent.getIntExtra("clean_data", 0)) {
                        handler.sendEmptyMessage(1);
                        // Once the scan reports finished, the select-all box and bottom bar are
                        // brought up to date here. The list refresh from message 1 runs later on
                        // the handler.
                        if (cleanData.isFinished()) {
                            updateSelectAllState();
                            updateBottomButton();
                        }
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Records that the layout has been requested, which onLazyLoad needs before it builds the
        // adapter.
        hasLayout = true;
        return R.layout.fragment_clean_wx_list_wxpic_list;
    }

    
    /**
     * Called at the end of initViews. A category that has already finished scanning is shown at
     * once; an unfinished one waits for onLazyLoad.
     */
    public void loadData() {
        if (cleanData != null) {
            if (cleanData.isFinished()) {//已经加载完成数据 ,懒加载,数据加载和显示一起
                dataLoaded = true;
                setupAdapter();
            }
            // Types 8 and 10 lower headThreshold from its default of 6 to 2. updateDayHeader then
            // shows the floating day label once the list holds more than two entries instead of
            // more than six.
            if (cleanData.getType() == 8 || cleanData.getType() == 10) {
                headThreshold = 2;
            }

        }
    }

    /**
     * Looks up and wires the views, fills the filter labels, builds the footer spacer and then
     * calls loadData. The setters have to run before this.
     */
    @Override
    public void initViews() {
        // The handler must exist before loadData, because setupAdapter and the selection methods
        // post refresh messages to it.
        handler = new FragmentHandler(this);
        if (getView() != null) {
            ImmersionBar.setStatusBarView(getActivity(), findView(R.id.v_status_bar));
        }
        final LinearLayout titleLayout = (LinearLayout) findView(R.id.ll_clean_title);
        titleText = (TextView) findView(R.id.tv_title);
        // The title text reads cleanData, so setCleanData and setTitle must come before initViews.
        // For example, title T with 12 files and unit U shows T(12U).
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(String.format("%s(%d%s)", title, cleanData.getTotalNum(),countUnit));
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        findView(R.id.back).setOnClickListener(this);
        Button fastCleanBtn = (Button) findView(R.id.btn_fastclean);
        sendToAlbumLayout = (RelativeLayout) findView(R.id.rl_send_to_album);
        headTitleLayout = (RelativeLayout) findView(R.id.head_title_rlyt);
        scanText = (TextView) findView(R.id.tv_scan_pb_text);
        scanProgressBar = (ProgressBar) findView(R.id.myProgressBar);
        allCheckedText = (TextView) findView(R.id.tv_all_checked);
        selectAllCheck = (ImageView) findView(R.id.uninstall_select_all_check);
        selectAllCheck.setOnClickListener(this);
        allCheckedText.setOnClickListener(this);
        fastCleanBtn.setOnClickListener(this);
        recyclerView = (RecyclerView) findView(R.id.rv_wx);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);

        Button sendToPhotoButton = (Button) findView(R.id.btn_send2photo);
        sendToPhotoButton.setOnClickListener(this);
        bottomButtonText = (TextView) findView(R.id.tv_btn_text);
        bottomLayout = (RelativeLayout) findView(R.id.rl_buttom_button);
        selectConditionText = (TextView) findView(R.id.select_condition_tv);
        View selectLayout = findView(R.id.rl_select);
        selectLayout.setOnClickListener(this);
        selectLayout.setEnabled(true);
        selectIcon = (ImageView) findView(R.id.select_img);
        selectIcon.setVisibility(View.VISIBLE);
        daysOutText = (TextView) findView(R.id.tv_days_out);

        // Cleared first, so a repeated initViews does not add a second set of labels.
        filterOptions.clear();
        filterOptions.add("全部");
        filterOptions.add("最近7天");
        filterOptions.add("最近30天");
        filterOptions.add("最近3个月");
        filterOptions.add("3个月以前");
        selectConditionText.setText(filterOptions.get(0));
        selectedFilter = filterOptions.get(0);
        // The send-to-album bar is made visible only here, so setShowSendToAlbum has to be called
        // before the view is built.
        if (showSendToAlbum) {
            sendToAlbumLayout.setVisibility(View.VISIBLE);
        }
        footerView = new View(getActivity());
        // The spacer height is 60dp converted through DisplayUtil.dip2px with the application
        // context.
        int height = DisplayUtil.dip2px(CommonApplication.getContext(), 60);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        footerView.setLayoutParams(layoutParams);
        loadData();
    }

    @Override
    public void onLazyLoad() {
        // Builds the adapter once. The layout must have been requested, the page marked visible
        // through setPageVisible, and no earlier load done; dataLoaded blocks a second build.
        if (hasLayout && userVisible && !dataLoaded) {
            dataLoaded = true;
            setupAdapter();
        }
    }

    /**
     * Keeps the ScanCategory object itself, so changes this fragment makes to its lists and
     * counters are seen by anything else holding the same object.
     */
    public void setCleanData(ScanCategory cleanData) {
        this.cleanData = cleanData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * 设置是否显示发送到相册
     */
    public void setShowSendToAlbum(boolean show) {
        this.showSendToAlbum = show;
    }

    /**
     * 设置是否需要弹窗确认框
     */
    public void setNeedsConfirm(boolean needs) {
        // When true, select-all and the clean button ask for confirmation first, and the flag is
        // also passed to the photo preview.
        needsConfirm = needs;
    }

    /**
     * 设置路径
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setCountUnit(String countUnit) {
        this.countUnit = countUnit;
    }

    /**
     * Callback from the photo preview. It checks every day head again against the files still on
     * storage, repairs heads that lost files, and refreshes the page.
     */
    @Override
    public void dismiss(int position) {
        // The list is walked by index because heads can be removed inside the loop. i steps back
        // after each removal so the entry that slides into that slot is still checked.
        for (int i = 0; i < cleanData.getDataList().size(); i++) {
            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                // A head counts as checked when every file still on storage is checked, and
                // missing files are left out of that test. For example, three files with one gone
                // and the other two checked leave the head checked.
                boolean allitemChecked = true;
                boolean allExist = true;
                for (int j = 0; j < head.getSubItems().size(); j++) {
                    for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                        if (!((CleanWxFileItem) head.getSubItems().get(j).getFourItem().get(k)).getFile().exists()) {
                            allExist = false;
                        } else {
                            if (!((CleanWxFileItem) head.getSubItems().get(j).getFourItem().get(k)).isChecked()) {
                                allitemChecked = false;
                            }
                        }
                    }
                }
                head.setChecked(allitemChecked);
                // Any missing file leads to a rebuild of the head's rows through
                // removeInvalidHead. A head left with no rows is then dropped from the list.
                if (!allExist) {
                    removeInvalidHead(cleanData, i);
                    if (head.getSubItems() == null || head.getSubItems().size() == 0) {
                        cleanData.getDataList().remove(i);
                        i -= 1;
                    }
                }
            }
        }
        // The refresh and state updates run only after every head has been repaired, so the
        // adapter sees one consistent list.
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
        updateEmptyState();
        updateSelectAllState();
        updateBottomButton();
        updateDayHeader();
        // This broadcast has no extras, so a receiver that returns when extras are null, such as
        // refreshReceiver, returns early on it.
        CommonApplication.getContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.wxRefreshAction));
    }

    public void setFilterEnabled(boolean enabled) {
        filterEnabled = enabled;
    }

    /**
     * Writes the inherited userVisible flag that onLazyLoad checks.
     */
    public void setPageVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Connects the list to the category. It sets the header for the scan state, registers the
     * refresh receiver, builds the adapter over the category's data list, adds click and scroll
     * listeners, and then syncs the bottom bar, progress, select-all and empty states.
     */
    private void setupAdapter() {
        // Without an activity or storage permission, nothing is built or registered.
        if (getActivity() == null) {
            return;
        }
        if (!PermissionChecker2.hasStoragePermission()) {
            return;
        }
        if (cleanData != null) {
            if (cleanData.isFinished()) {//已经加载完成数据，更新UI,显示数据
                int totalNum = cleanData.getTotalNum();
                int selectNum = cleanData.getSelectedNum();
                // Select-all starts checked only when every scanned file is already selected, for
                // example 40 of 40.
                if (totalNum == selectNum) {
                    selectAllCheck.setSelected(true);
                } else {
                    selectAllCheck.setSelected(false);
                }
                // For types 5, 6, 8, 9 and 11, any selection carried over from the scan is
                // cleared, so these pages open with nothing checked.
                if (cleanData.getType() == 5 || cleanData.getType() == 6
                        || cleanData.getType() == 8 || cleanData.getType() == 9
                        || cleanData.getType() == 11) {
                    if (cleanData.getSelectedNum() > 0) {
                        uncheckAll();
                    }
                }
                // Heads are sorted only for a finished scan, and before the adapter is created
                // over the list.
                WxCleanHelper.sortHeadInfos(cleanData);
            } else {//没扫描完成，显示进度
                // While scanning, a progress of 45 gives the text 正在扫描 45%. The head title row
                // stays hidden until updateScanProgress sees the finished state.
                scanProgressBar.setProgress(cleanData.getProgress());
                String text = "正在扫描 " + cleanData.getProgress() + "%";
                scanText.setText(text);
                headTitleLayout.setVisibility(View.GONE);
            }

        }
        Activity activity = getActivity();
        // Registered even when the scan has already finished. In that case the first message 1
        // handled afterwards unregisters it.
        activity.registerReceiver(refreshReceiver, new IntentFilter(WxNotifyRefrshReceiver.wxRefreshAction));
        // Inflated against the list's parent to get layout parameters, but not attached. The
        // adapter shows it when its data is empty.
        emptyView = (View) getActivity().getLayoutInflater().inflate(R.layout.clean_view_empty, (ViewGroup) recyclerView.getParent(), false);
        // With no category, the adapter gets a new empty list, so only the empty view can appear.
        adapter = new CleanWxpicListExpandableItemAdapter(getActivity(), cleanData != null ? cleanData.getDataList() : new ArrayList<>(), path);
        adapter.setVideoThumbVisible(filterEnabled);
        adapter.setSelectionState(cleanData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that AppUtils.isFastClick treats as too close together are dropped before
                // they reach onItemChildClick.
                if (AppUtils.isFastClick()) {
                    return;
                } else {
                    CleanWxContentFragment.this.onItemChildClick(view, position);
                }
            }
        });
        if (pauseOnFlingListener == null) {
            pauseOnFlingListener = new PauseOnFling(Glide.with(getActivity()));
        }
        recyclerView.addOnScrollListener(pauseOnFlingListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating day label follows the first visible entry on every scroll step.
                updateDayHeader();
            }
        });
        // The bottom bar is synced only for a finished scan; while scanning, it stays as laid out.
        if (cleanData != null && cleanData.isFinished()) {
            updateBottomButton();
        }
        updateScanProgress();
        updateSelectAllState();
        updateEmptyState();
    }

    /**
     * Sets the category's selected count and size to zero and clears the check on each head, on
     * each file in the head's rows, and on files in rows that stand in the list itself. A row
     * reachable both ways is simply cleared twice.
     */
    private void uncheckAll() {
        cleanData.setSelectedNum(0);
        cleanData.setSelectedSize(0L);
        for (Object data : cleanData.getDataList()) {
            if (data instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) data;
                head.setChecked(false);
                // Heads with a null sub-item list are skipped here, but rows in the list itself
                // are still cleared by the next branch.
                if (head.getSubItems() != null) {
                    for (CleanWxFourItemInfo item : head.getSubItems()) {
                        for (CleanWxFileItem child : item.getFourItem()) {
                            child.setChecked(false);
                        }
                    }
                }
            } else if (data instanceof CleanWxFourItemInfo) {
                CleanWxFourItemInfo item = ((CleanWxFourItemInfo) data);
                for (CleanWxFileItem child : item.getFourItem()) {
                    child.setChecked(false);
                }
            }
        }
    }

    /**
     * 更新扫描进度
     */
    private void updateScanProgress() {
        // A finished scan hides the progress text and bar and shows the head title row. An
        // unfinished one updates the bar and the percentage text. A null category leaves the views
        // as they are.
        if (cleanData != null) {
            if (cleanData.isFinished()) {
                scanText.setVisibility(View.GONE);
                scanProgressBar.setVisibility(View.GONE);
                headTitleLayout.setVisibility(View.VISIBLE);
            } else {
                scanProgressBar.setProgress(cleanData.getProgress());
                String text = "正在扫描 " + cleanData.getProgress() + "%";
                scanText.setText(text);
                headTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Select-all is checked only when the list has entries and every head in it is checked. Row
     * entries are skipped, since the toggle methods keep each head's flag in step with its files.
     */
    private void updateSelectAllState() {
        if (cleanData != null && cleanData.isFinished()) {
            boolean all = false;
            if (cleanData.getDataList().size() > 0) {
                selectAllCheck.setVisibility(View.VISIBLE);
                allCheckedText.setVisibility(View.VISIBLE);
                all = true;
                for (int j = 0; j < cleanData.getDataList().size(); j++) {
                    if ((cleanData.getDataList().get(j) instanceof CleanWxHeadInfo) && !((CleanWxHeadInfo) cleanData.getDataList().get(j)).isChecked()) {
                        all = false;
                        break;
                    }
                }
            } else {
                // An empty finished list hides the checkbox and its label while keeping their
                // space (INVISIBLE), and select-all stays unchecked.
                selectAllCheck.setVisibility(View.INVISIBLE);
                allCheckedText.setVisibility(View.INVISIBLE);
            }
            selectAllCheck.setSelected(all);
        }
    }

    /**
     * 更新底部显示的被勾选了大小的一键清理按钮
     */
    private void updateBottomButton() {
        // 判断当前一键清理按钮父容器是否显示
        if (cleanData != null && cleanData.getSelectedSize() > 0) {
            // The bar text comes from the clean_music_content string, filled with the selected
            // size as formatted by AppUtils.formetFileSize.
            bottomButtonText.setText(AppUtils.getString(R.string.clean_music_content, AppUtils.formetFileSize(cleanData.getSelectedSize(), false)));
            // The show animation and footer setup run only while the bar is not yet visible. Calls
            // made while it is visible only update the text.
            if (bottomLayout.getVisibility() != View.VISIBLE) {
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(CommonApplication.getContext(), R.anim.clean_bottom_btn_in);
                }
                bottomLayout.startAnimation(showAnimation);
                // The spacer is first detached from any earlier parent, because Android refuses to
                // add a view that already has one.
                ViewGroup viewGroup = (ViewGroup) footerView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(footerView);
                }
                // Scrolling is stopped before the footer is added. A failure while adding it is
                // logged, and the bar still animates in.
                recyclerView.stopScroll();
                try {
                    adapter.addFooterView(footerView);
                } catch (Exception e) {
                    Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-checkBottonState-1461- ", e);
                }
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The bar becomes VISIBLE only when the show animation ends. The nested
                        // call then finds it visible and just writes the latest size into the
                        // text.
                        bottomLayout.setVisibility(View.VISIBLE);
                        updateBottomButton();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        } else {
            // With no selection, any running bar animation is cleared first.
            bottomLayout.clearAnimation();
            // 底部控件未隐藏时播放隐藏动画
            if (bottomLayout.getVisibility() != View.GONE) {
                if (hideAnimation == null) {
                    hideAnimation = AnimationUtils.loadAnimation(CommonApplication.getContext(), R.anim.clean_bottom_btn_out);
                }
                adapter.removeAllFooterView();
                // 设置底部的隐藏动画
                bottomLayout.startAnimation(hideAnimation);
                bottomLayout.setVisibility(View.GONE);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { // 当动画开始时调用

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) { // 当动画结束时调用

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) { // 当动画重复时调用

                    }
                });
            }
        }
    }

    /**
     * Takes every checked file out of the lists, zeroes the selection counters, refreshes the page
     * and then starts the storage delete with deleteFiles. The broadcast carries this category's
     * type as clean_data so receivers can match it.
     */
    private void deleteSelected(ScanCategory cleanData) {
        for (int i = 0; i < cleanData.getDataList().size(); i++) {
            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                // hasSelect turns true when any file under the head is checked. The break leaves
                // only the inner loop, which does not change the result.
                boolean hasSelect = false;
                for (CleanWxFourItemInfo subItem : head.getSubItems()) {
                    for (CleanWxFileItem item : subItem.getFourItem()) {
                        if (item.isChecked()) {
                            hasSelect = true;
                            break;
                        }
                    }
                }
                if (hasSelect) {
                    // removeHeadItems queues the checked files in pendingDeleteItems and rebuilds
                    // the head's rows. A head left without rows is removed, and i steps back so
                    // the next entry is not skipped.
                    removeHeadItems(cleanData, i);
                    if (head.getSubItems() == null || head.getSubItems().size() == 0) {
                        cleanData.getDataList().remove(i);
                        i -= 1;
                    }
                }
            }
        }
        // The counters are zeroed after all heads are processed, when every checked file has
        // already left the lists. With nothing checked, this method only resets and refreshes.
        cleanData.setSelectedSize(0);
        cleanData.setSelectedNum(0);

        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
        updateEmptyState();
        updateBottomButton();
        // deleteFiles is started after the lists are updated, so the screen shows the removal
        // while storage deletion continues in the background.
        deleteFiles();
        updateDayHeader();
        CommonApplication.getContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.wxRefreshAction)
                .putExtra("clean_data", cleanData.getType()));

    }

    /**
     * Drops files that no longer exist from the rows of head i and removes rows left empty. It
     * then deletes the head's row entries from the data list and, if files remain, takes them out
     * of the rows in order and passes each to WxCleanHelper.insertItemByDay together with the data
     * list. The head's totalNum is set to 0 at the start.
     */
    private void removeInvalidHead(ScanCategory cleanData, int i) {
        if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
            CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
            head.setTotalNum(0);
            for (int j = 0; j < head.getSubItems().size(); j++) {
                for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                    // k and j step back after each removal so the element that shifts into the
                    // same index is still examined. For example, removing item 1 of [a, b, c]
                    // makes c the new item 1.
                    if (!((CleanWxFileItem) head.getSubItems().get(j).getFourItem().get(k)).getFile().exists()) {
                        head.getSubItems().get(j).getFourItem().remove(k);
                        k -= 1;
                    }
                }
                if (head.getSubItems().get(j).getFourItem().size() == 0) {//如果四项都为空，就直接移除
                    head.getSubItems().remove(j);
                    j -= 1;
                }
            }
            // j stays at i + 1 because each removal shifts the next entry into that slot. The loop
            // stops at the next head or at the end of the list.
            int j = i + 1;
            while (j < cleanData.getDataList().size() && !(cleanData.getDataList().get(j) instanceof CleanWxHeadInfo)) {
                cleanData.getDataList().remove(j);//先不管，把所有non-head都移除
            }
            // If no rows survive, the head keeps an empty sub-item list, and the caller removes
            // the head itself.
            if (head.getSubItems().size() == 0) {
                return;
            }
            // The remaining files are taken out of the rows front to back, which empties the
            // head's sub-item list, and they keep their earlier order for re-insertion.
            List<CleanWxFileItem> tempItems = new ArrayList<>();
            while (head.getSubItems().size() > 0) {
                while (head.getSubItems().get(0).getFourItem().size() > 0) {
                    tempItems.add(head.getSubItems().get(0).getFourItem().get(0));
                    head.getSubItems().get(0).getFourItem().remove(0);
                }
                head.getSubItems().remove(0);
            }
            //tempitems 现在就是扁平化的多余的items
            for (CleanWxFileItem file : tempItems) {
                WxCleanHelper.insertItemByDay(cleanData.getDataList(), file);
            }
            tempItems.clear();
        }
    }

    /**
     * 根据第一个可见项更新顶部的日期显示
     */
    private void updateDayHeader() {
        // findFirstVisibleItemPosition returns -1 when nothing is shown; the test below treats
        // that like the top of the list and hides the label.
        firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Short lists also hide the label. With headThreshold 6, a list of six entries never shows
        // it, while one of seven can.
        if (recyclerView == null || firstVisiblePosition < 1 || cleanData.getDataList().size() <= headThreshold) {
            daysOutText.setVisibility(View.GONE);
        } else {
            if (firstVisiblePosition < cleanData.getDataList().size()) {
                // A head gives its own day string, and a row uses its first file's day. An
                // exception in the row case leaves the earlier text, which is shown only if it is
                // not empty.
                if (cleanData.getDataList().get(firstVisiblePosition) instanceof CleanWxHeadInfo) {
                    String daysString = ((CleanWxHeadInfo) cleanData.getDataList().get(firstVisiblePosition)).getStringDay();
                    daysOutText.setText(daysString);
                    daysOutText.setVisibility(TextUtils.isEmpty(daysOutText.getText()) ? View.GONE : View.VISIBLE);
                } else if (cleanData.getDataList().get(firstVisiblePosition) instanceof CleanWxFourItemInfo) {
                    try {
                        daysOutText.setText(((CleanWxFileItem) ((CleanWxFourItemInfo) cleanData.getDataList()
                                .get(firstVisiblePosition)).getFourItem().get(0)).getStringDay());
                    } catch (Exception e) {
                    }
                    daysOutText.setVisibility(TextUtils.isEmpty(daysOutText.getText()) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void reportDelete() {
        ArrayList<String> paths = new ArrayList<>();
        List<Long> sizes = new ArrayList<>();
        paths.add(path);
        // Shifting right by 10 turns the selected byte size into kibibytes, rounded down. For
        // example, 5,243,000 bytes gives 5,120.
        sizes.add(cleanData.getSelectedSize() >> 10);
        "CleanWxDeepActivity".equals(getSource());
    }

    /**
     * Works like removeInvalidHead but removes checked files instead of missing ones. Each one is
     * subtracted from the category's total size and count, queued in pendingDeleteItems and
     * dropped from its row. The head is unchecked, its totalNum set to 0, and the remaining files
     * are re-inserted through WxCleanHelper.insertItemByDay.
     */
    private void removeHeadItems(ScanCategory cleanData, int i) {
        if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
            CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
            head.setTotalNum(0);
            head.setChecked(false);
            for (int j = 0; j < head.getSubItems().size(); j++) {
                for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                    if (head.getSubItems().get(j).getFourItem().get(k).isChecked()) {
                        // For example, 10,000 bytes over 5 files, minus a checked 2,000-byte file,
                        // leaves 8,000 bytes and 4 files.
                        cleanData.setTotalSize(cleanData.getTotalSize() - head.getSubItems().get(j)
                                .getFourItem().get(k).getSize());
                        cleanData.setTotalNum(cleanData.getTotalNum() - 1);

                        // Queued before it leaves the row, so deleteFiles still reaches the file
                        // object after it is gone from the lists.
                        pendingDeleteItems.add(head.getSubItems().get(j).getFourItem().get(k));

                        head.getSubItems().get(j).getFourItem().remove(k);
                        k -= 1;
                    }

                }
                if (head.getSubItems().get(j).getFourItem().size() == 0) {//如果四项都为空，就直接移除
                    head.getSubItems().remove(j);
                    j -= 1;
                }
            }
            // Same in-place removal as in removeInvalidHead: every row entry after the head, up to
            // the next head, leaves the list before re-insertion.
            int j = i + 1;
            while (j < cleanData.getDataList().size() && !(cleanData.getDataList().get(j) instanceof CleanWxHeadInfo)) {
                cleanData.getDataList().remove(j);//先不管，把所有non-head都移除
            }
            if (head.getSubItems().size() == 0) {
                return;
            }
            List<CleanWxFileItem> tempItems = new ArrayList<>();
            while (head.getSubItems().size() > 0) {
                while (head.getSubItems().get(0).getFourItem().size() > 0) {
                    tempItems.add(head.getSubItems().get(0).getFourItem().get(0));
                    head.getSubItems().get(0).getFourItem().remove(0);
                }
                head.getSubItems().remove(0);
            }
            //tempitems 现在就是扁平化的多余的items
            for (CleanWxFileItem file : tempItems) {
                WxCleanHelper.insertItemByDay(cleanData.getDataList(), file);
            }
            tempItems.clear();
        }

    }

    /**
     * Static, and holding the fragment only through a weak reference, so queued messages do not
     * keep the fragment alive. A message that arrives after the fragment has been collected is
     * dropped.
     */
    static class FragmentHandler extends Handler {
        WeakReference<CleanWxContentFragment> fragmentRef;

        private FragmentHandler(CleanWxContentFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().handleFragmentMessage(msg);
            }
        }
    }

    /**
     * Message codes: 1 refreshes the list and, once scanning is finished, unregisters the receiver
     * and updates the title; 2 refreshes after a selection reset; 3 moves the delete progress
     * dialog to the index in obj. Nothing runs once the fragment has no activity.
     */
    private void handleFragmentMessage(Message msg) {
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // arg1 is 0 for messages from sendEmptyMessage and 1 for the delayed retry built
                // below.
                int level = msg.arg1;
                if (recyclerView != null && adapter != null) {
                    updateScanProgress();
                    updateEmptyState();
                    recyclerView.stopScroll();
                    // If notifyDataSetChanged throws, one retry is posted 500 ms later with arg1
                    // set to 1. A retry that fails again is not posted again.
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        /**刷新失败时通过handler延迟再次刷新重试**/
                        if (handler != null && level != 1) {
                            Message remake = handler.obtainMessage();
                            remake.what = 1;
                            remake.arg1 = 1;
                            handler.sendMessageDelayed(remake, 500);
                        }
                    }
                }
                try {
                    // Once the category is finished, the receiver is unregistered here.
                    // Unregistering a receiver that is no longer registered throws
                    // IllegalArgumentException, and the empty catch absorbs it.
                    if (cleanData != null && cleanData.isFinished()) {
                        getActivity().unregisterReceiver(refreshReceiver);
                        // The title shows the current total, so it drops as files are deleted. For
                        // example, title T, 7 files and unit U give T(7U).
                        String title1 = String.format("%s(%d%s)", title, cleanData.getTotalNum(),countUnit);
                        titleText.setText(title1);
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                // Full refresh after a reset: select-all is unchecked, and the empty state, bottom
                // bar and day label are worked out again.
                if (recyclerView != null && adapter != null) {
                    recyclerView.stopScroll();
                    adapter.notifyDataSetChanged();
                }
                selectAllCheck.setSelected(false);
                updateEmptyState();
                updateBottomButton();
                updateDayHeader();
                break;
            case 3:
                // obj holds the zero-based index of the file just deleted. With 250 files queued,
                // the dialog reaches 250 and closes after index 249.
                int deleteIndex = (int) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress(deleteIndex + 1);
                    if (deleteIndex + 1 >= progressDialog.getProgressMax()) {
                        progressDialog.dismiss();
                    }
                }

                break;
            default:
                break;
        }
    }

    private void logDeleteClick() {
        Logger.exi("zhangsan", "fileDeleteClick fun = " + getSource());
        String fun = getSource();
        // A delete is reported only when getSource returns one of the two activity names tested
        // here.
        if ("CleanWxEasyActivity".equals(fun) || "CleanWxDeepActivity".equals(fun)) {
            reportDelete();
        }
    }

    /**
     * Adds up getTotalNum of the heads now in the data list, so heads taken out by the date filter
     * are not counted. An exception is logged and the sum so far is returned.
     */
    private int getTotalNum2() {
        int totalSize = 0;
        try {
            for (int i = 0; i < cleanData.getDataList().size(); i++) {
                if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                    totalSize += ((CleanWxHeadInfo) cleanData.getDataList().get(i)).getTotalNum();

                }
            }
        } catch (Exception E) {
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-checkAll-831- ", E);

        }
        return totalSize;
    }

    /**
     * Collects checked files from the visible heads in list order for the export dialog. Files
     * under heads in the hidden list are not included.
     */
    private List<CleanWxFileItem> getCheckedItems() {
        List<CleanWxFileItem> items = new ArrayList<>();
        for (int i = 0; i < cleanData.getDataList().size(); i++) {
            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                for (CleanWxFourItemInfo wxFourItemInfo : head.getSubItems()) {
                    for (CleanWxFileItem file : wxFourItemInfo.getFourItem()) {
                        if (file.isChecked()) {
                            items.add(file);
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * Sets every file under the visible heads to check and changes the category totals by the
     * difference instead of recounting. For example, with 3 of 10 files selected, checking all
     * adds 7 files and their sizes; unchecking subtracts the 3 selected ones and reaches 0.
     */
    private void checkAll(boolean check) {
        try {
            long totalSize = 0;
            int totalNum = 0;
            for (int i = 0; i < cleanData.getDataList().size(); i++) {
                if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                    for (CleanWxFourItemInfo wxFourItemInfo : head.getSubItems()) {
                        for (CleanWxFileItem file : wxFourItemInfo.getFourItem()) {
                            if (file.isChecked() != check) {
                                if (check) {
                                    totalNum++;
                                    totalSize += file.getSize();
                                } else {
                                    totalNum--;
                                    totalSize -= file.getSize();
                                }
                            }
                            file.setChecked(check);
                        }
                    }
                    head.setChecked(check);
                } else {
                    CleanWxFourItemInfo wxFourItemInfo = ((CleanWxFourItemInfo) cleanData.getDataList().get(i));
                    for (CleanWxFileItem file : wxFourItemInfo.getFourItem()) {
                        file.setChecked(check);
                    }
                }

            }
            // The differences are added to the stored selection, so the stored counters must be
            // right before this call.
            cleanData.setSelectedSize(cleanData.getSelectedSize() + totalSize);
            cleanData.setSelectedNum(cleanData.getSelectedNum() + totalNum);
            selectAllCheck.setSelected(check);
            updateBottomButton();
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast on an unexpected entry, is logged, and the
            // state stays as far as the loop got.
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-checkAll-831- ", e);
        }

    }

    /**
     * Only a finished scan changes the select-all controls and head row here. A null category
     * hides select-all and its label.
     */
    private void updateEmptyState() {
        if (getActivity() == null) {
            return;
        }
        if (cleanData != null) {
            if (cleanData.isFinished()) {
                if (cleanData.getDataList().size() > 0) {
                    allCheckedText.setVisibility(View.VISIBLE);
                    selectAllCheck.setVisibility(View.VISIBLE);
                    if (cleanData.getSelectedNum() == 0) {
                        selectAllCheck.setSelected(false);
                    }
                } else {
                    selectAllCheck.setSelected(false);
                    allCheckedText.setVisibility(View.GONE);
                    selectAllCheck.setVisibility(View.GONE);
                    // An empty list that still has heads hidden by the filter keeps the head title
                    // row visible. With nothing hidden, the row is hidden as well.
                    if (cleanData.getHiddenList().size() > 0){
                        headTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        headTitleLayout.setVisibility(View.GONE);
                        selectAllCheck.setSelected(false);
                    }
                }
            }
        } else {
            allCheckedText.setVisibility(View.GONE);
            selectAllCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Flips one file in the row at position. A subPosition past the row's size is ignored, since a
     * row can hold fewer than four files.
     */
    private void toggleItemCheck(int position, int subPosition) {
        if (cleanData.getDataList().get(position) instanceof CleanWxFourItemInfo) {
            CleanWxFourItemInfo subItem = ((CleanWxFourItemInfo) cleanData.getDataList().get(position));
            if (subPosition >= subItem.getFourItem().size()) {
                return;
            } else {
                CleanWxFileItem file = subItem.getFourItem().get(subPosition);

                // When StoragePaths.notifyFlag is set, the file's absolute path is shown in a
                // toast.
                if (StoragePaths.notifyFlag) {
                    new ToastViewUtil().makeText(CommonApplication.getContext(), file.getFile().getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
                file.setChecked(!file.isChecked());
                // The head is checked only if every file in all its rows is checked. The break
                // leaves just the inner loop, but the flag is already false by then.
                CleanWxHeadInfo head = ((CleanWxHeadInfo) subItem.getHeadInfo());
                if (head.getSubItems() != null) {
                    boolean isAllchecked = true;
                    for (int j = 0; j < head.getSubItems().size(); j++) {
                        for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                            if (!head.getSubItems().get(j).getFourItem().get(k).isChecked()) {
                                isAllchecked = false;
                                break;
                            }
                        }
                    }
                    head.setChecked(isAllchecked);
                }
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
        // Totals are recounted from scratch after each toggle, even when the entry at position was
        // not a row.
        updateSelectionTotals();
    }

    /**
     * Opens one file from a row, chosen by file type and path. Type 10 goes to
     * FileOpenUtil.openFile and type 8 shows a toast. Files that are not type 6, not .mp4, and not
     * type 4 with sight_ in the path open in the photo preview; the rest go to a video viewer.
     * Before the scan finishes, only a wait toast is shown.
     */
    private void openItem(int position, int subPosition) {
        if (cleanData != null && cleanData.isFinished()) {
            if (cleanData.getDataList().get(position) instanceof CleanWxFourItemInfo) {
                CleanWxFourItemInfo subItem = (CleanWxFourItemInfo) cleanData.getDataList().get(position);
                if (subPosition >= subItem.getFourItem().size()) return;
                CleanWxFileItem file = subItem.getFourItem().get(subPosition);
                if (file.getType() == 10) {
                    FileOpenUtil.openFile(getActivity(), file.getFile());
                } else if (file.getType() == 8) {
                    new ToastViewUtil().makeText(CommonApplication.getContext(), "微信加密限制，暂不支持播放", Toast.LENGTH_SHORT).show();
                } else if (file.getType() != 6 && !file.getFile().getAbsolutePath().endsWith(".mp4") &&
                        !(file.getType() == 4 && file.getFile().getAbsolutePath().contains("sight_"))) {
                    List<CleanWxFileItem> picList = new ArrayList<>();
                    CleanWxHeadInfo head = (CleanWxHeadInfo) subItem.getHeadInfo();

                    // The preview list holds every file of the head, not just this row.
                    int finalPosition = 0;
                    if (head.getSubItems() != null) {
                        for (int j = 0; j < head.getSubItems().size(); j++) {
                            for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                                picList.add(head.getSubItems().get(j).getFourItem().get(k));
                                if (file.getFile().equals(head.getSubItems().get(j).getFourItem().get(k).getFile())) {
                                    // The start index is j * 4 + k, so the third row's second slot
                                    // gives 9. It matches the file's place in picList when every
                                    // earlier row of the head holds four files.
                                    finalPosition = j * 4 + k;
                                }
                            }
                        }
                        if (previewPopup != null) {
                            previewPopup = null;
                        }
                        // A new preview is built for each open, with this fragment passed as its
                        // DismissCallback.
                        previewPopup = new PhotoPreviewDialog(getActivity(), this);
                        previewPopup.setNeedConfirm(needsConfirm);
                        previewPopup.showPhotos(cleanData, picList, finalPosition);
                    }

                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        // Files reached through the storage access framework have no plain file
                        // path, so their document Uri is used instead of a FileProvider Uri.
                        boolean isPathSafUri = AndroidDataUtil.isPathSAF_Uri(file.getFile().getAbsolutePath());
                        if (!isPathSafUri) {
                            uri = FileOpenUtil.getUri(getActivity(), file.getFile());
                        } else {
                            uri = file.getFile().getDocumentFile().getUri();
                        }
                        // The intent asks a video viewer to open the Uri and grants it read
                        // access. Failures, such as no activity being able to handle it, are
                        // swallowed.
                        intent.setDataAndType(uri, "video/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getActivity().startActivity(intent);
                    } catch (Exception ex) {
                    }
                }
            }
        } else {
            new ToastViewUtil().makeText(CommonApplication.getContext(), CommonApplication.getContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts every checked file under the visible heads and stores the count and size, then
     * updates the bottom bar. For example, two checked files of 1,200 and 800 bytes give 2 and
     * 2,000. Files under hidden heads are not counted.
     */
    private void updateSelectionTotals() {
        if (getActivity() == null) {
            return;
        }
        if (cleanData == null || cleanData.getDataList() == null) {
            return;
        }
        long sum_size = 0;
        int sum_num = 0;
        for (int i = 0; i < cleanData.getDataList().size(); i++) {
            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                for (int j = 0; j < head.getSubItems().size(); j++) {
                    for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                        if (head.getSubItems().get(j).getFourItem().get(k).isChecked()) {
                            sum_num++;
                            sum_size += head.getSubItems().get(j).getFourItem().get(k).getSize();
                        }
                    }
                }
            }
        }
        cleanData.setSelectedSize(sum_size);
        cleanData.setSelectedNum(sum_num);
        updateBottomButton();

    }

    /**
     * Routes a child-view tap by view id. The head checkbox toggles a whole day, the four cell
     * areas open files 0 to 3 of the row, and the four pairs of checkbox ids toggle files 0 to 3.
     * Select-all is checked again after any of them.
     */
    private void onItemChildClick(View view, int position) {
        if (getActivity() == null) {
            return;
        }
        recyclerView.stopScroll();
        if (view.getId() == R.id.cb_big_app_header_check) {//点的是head
            if (cleanData.getDataList().get(position) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(position);
                // The head is flipped first, and its new state is copied to every file under it,
                // so all of the day's files match the head afterwards.
                head.setChecked(!head.isChecked());
                if (head.getSubItems() != null) {
                    for (int j = 0; j < head.getSubItems().size(); j++) {
                        for (int k = 0; k < head.getSubItems().get(j).getFourItem().size(); k++) {
                            if (head.getSubItems().get(j).getFourItem().get(k).isChecked() != head.isChecked()) {
                                head.getSubItems().get(j).getFourItem().get(k).setChecked(head.isChecked());
                            }
                        }
                    }
                }
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                // Totals are recounted after the day changes.
                updateSelectionTotals();
            }
        } else if (view.getId() == R.id.rl_all_1) {
            openItem(position, 0);
        } else if (view.getId() == R.id.rl_all_2) {
            openItem(position, 1);
        } else if (view.getId() == R.id.rl_all_3) {
            openItem(position, 2);
        } else if (view.getId() == R.id.rl_all_4) {
            openItem(position, 3);
        } else if (view.getId() == R.id.cb_app_check_1 || view.getId() == R.id.cb_item_check_1) {
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-wxOnItemChileClick-410-- ");
            toggleItemCheck(position, 0);
        } else if (view.getId() == R.id.cb_app_check_2 || view.getId() == R.id.cb_item_check_2) {
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-wxOnItemChileClick-415-- ");
            toggleItemCheck(position, 1);
        } else if (view.getId() == R.id.cb_app_check_3 || view.getId() == R.id.cb_item_check_3) {
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-wxOnItemChileClick-420-- ");
            toggleItemCheck(position, 2);
        } else if (view.getId() == R.id.cb_app_check_4 || view.getId() == R.id.cb_item_check_4) {
            Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-wxOnItemChileClick-425-- ");
            toggleItemCheck(position, 3);
        }
        updateSelectAllState();
    }

    /**
     * Writes alpha into the activity window's attributes. The filter code passes 1.0, full
     * opacity, both when showing the popup and when it is dismissed.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private void initFilterPopup() {
        // The popup is built once, and only while the fragment is attached; later calls reuse it.
        if (filterPopup == null && isAdded()) {
            filterPopup = new RankingClassifyPopup(getActivity(), this, filterOptions, selectedFilter, selectConditionText);
            filterPopup.setListener(new RankingClassifyPopup.ClassifyListener() {
                @Override
                public void onDismiss2() {
                    // On dismiss, the arrow goes back to the down icon and the window to full
                    // opacity. Exceptions, such as reading resources from a detached fragment, are
                    // ignored.
                    try { // 弹窗消失监听
                        selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                        setWindowAlpha(getActivity(), 1.0f);
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onSelect(int position) {
                    // Choosing an option stops scrolling, records the label, applies filterList,
                    // refreshes the adapter and unchecks select-all. filterList also clears any
                    // selection, so the bottom bar hides.
                    recyclerView.stopScroll();
                    new ToastViewUtil().makeText(CommonApplication.getContext(),filterOptions.get(position), Toast.LENGTH_SHORT).show();
                    selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    selectedFilter = filterOptions.get(position);
                    selectConditionText.setText(selectedFilter);
                    filterPopup.updateSelection(selectedFilter);
                    filterList(selectedFilter);
                    adapter.notifyDataSetChanged();
                    selectAllCheck.setSelected(false);
                    updateEmptyState();
                    updateBottomButton();
                    updateDayHeader();
                }
            });
        }
    }

    /**
     * Deletes the queued files from storage on a background task. More than 200 queued files first
     * bring up a progress dialog sized to the queue that cannot be cancelled; message 3 moves it
     * forward for each file.
     */
    private void deleteFiles() {
        // For example, 201 queued files show the dialog, while 200 do not.
        if (getActivity() != null && pendingDeleteItems != null && pendingDeleteItems.size() > 200) {
            progressDialog = new CancelProgressDialog(getActivity(), null) {
            };
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.setTitleText("正在删除文件");
            progressDialog.setContentText("正在删除,请稍后");
            progressDialog.setProgressMax(pendingDeleteItems.size());
            progressDialog.hideCancelLayout();
            try {
                progressDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        ThreadTaskUtil.executeNormalTask("-CleanWxContentFragment-startDelete-769--", new Runnable() {
            @Override
            public void run() {
                long pictureDeleteTotalSize = 0;
                // The queue is read and cleared under its own lock, so a second background task
                // waits for the first before it reads the queue.
                synchronized (pendingDeleteItems) {
                    if (pendingDeleteItems != null && pendingDeleteItems.size() > 0) {
                        for (int j = 0; j < pendingDeleteItems.size(); j++) {
                            if (pendingDeleteItems.get(j) != null) {
                                pictureDeleteTotalSize += pendingDeleteItems.get(j).getSize();
                                Logger.exi(Logger.ZYTAG, "正在删除，请稍后......  " + pendingDeleteItems.get(j).getFile().getAbsolutePath());
                                WxCleanHelper.deleteWxFileItem(pendingDeleteItems.get(j), StoragePaths.notifyFlag);
                                // Each deleted file posts its index as message 3. The 2 ms sleep
                                // spaces out the updates, so 300 files add at least 600 ms.
                                Message message = handler.obtainMessage();
                                message.what = 3;
                                message.obj = j;
                                handler.sendMessage(message);
                                SystemClock.sleep(2);
                            }
                        }
                        // Once the queue is done, the category's data list is replaced with the
                        // adapter's current data.
                        cleanData.setDataList(adapter.getData());
                        pendingDeleteItems.clear();
                    }
                }

                //统计用
                JunkReportSizeInfo info = new JunkReportSizeInfo(5);
                // Types 5, 6, 8, 10, 7, 9 and 11 map, in that order, to detail slots 1 to 7, and
                // the deleted byte total is stored there. Other types leave detailInfo null and
                // record nothing.
                JunkReportSizeInfo.JunkReportDetailInfo detailInfo = null;
                switch (cleanData.getType()) {
                    case 5:
                        detailInfo = info.getDetailInfo(1);
                        break;
                    case 6:
                        detailInfo = info.getDetailInfo(2);
                        break;
                    case 8: {
                        detailInfo = info.getDetailInfo(3);
                        break;
                    }
                    case 7: {
                        detailInfo = info.getDetailInfo(5);
                        break;
                    }
                    case 10: {
                        detailInfo = info.getDetailInfo(4);
                        break;
                    }
                    case 9: {
                        detailInfo = info.getDetailInfo(6);
                        break;
                    }
                    case 11: {
                        detailInfo = info.getDetailInfo(7);
                        break;
                    }
                }
                if (detailInfo != null) {
                    detailInfo.garbageSize = pictureDeleteTotalSize;
                }

                // Only types outside 6, 7, 8, 9, 10 and 11 subtract the freed bytes from the
                // cached clean_wx_total_size. For example, 10,000,000 cached minus 3,000,000
                // deleted stores 7,000,000.
                if (cleanData.getType() != 6
                        && cleanData.getType() != 9
                        && cleanData.getType() != 11
                        && cleanData.getType() != 8
                        && cleanData.getType() != 7
                        && cleanData.getType() != 10) {//从缓存中减掉删除的大小
                    CleanPrefs.getInstance().putLong("clean_wx_total_size", CleanPrefs.getInstance().getLong("clean_wx_total_size") - pictureDeleteTotalSize);
                }
                Logger.exi(Logger.acan, "CleanWxContentFragment-run-1078-", cleanData.getTotalNum(), cleanData.getSelectedNum());
            }
        });
        // The title is updated on the main thread right after the task is queued. removeHeadItems
        // has already lowered the total, so the new count shows before deletion ends.
        titleText.setText(String.format("%s(%d%s)", title, cleanData.getTotalNum(),countUnit));
    }

    /**
     * Builds the confirmation dialog once and refreshes its message on every call with the current
     * selected count, unit and media name. Confirming logs the click, deletes the selection and
     * closes the dialog.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new WxDeleteDialog(getActivity(), new WxDeleteDialog.WxDeleteCallback() {
                @Override
                public void onSure() {
                    logDeleteClick();
                    deleteSelected(cleanData);
                    deleteDialog.dismiss();
                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.setTitleText("确认永久删除？");
            deleteDialog.setSureText(CommonApplication.getContext().getString(R.string.clean_delete));
            deleteDialog.setCanceledOnTouchOutside(true);
        }
        String hint = AppUtils.getString(R.string.you_have_choose) + cleanData.getSelectedNum() + countUnit+mediaName+"，删除后将无法在微信中查看，且无法找回";
        deleteDialog.setContentText(hint);
        try {
            // An exception from show() is printed instead of being thrown.
            deleteDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies a date label by moving day heads between the data list and the hidden list. Any
     * selection is cleared first, so no file that is off screen stays selected. Heads that fail
     * the label's test move to the hidden list and their rows leave the data list; hidden heads
     * that pass it come back.
     */
    public void filterList(String selectedFilter) {
        Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-filterList-882-- " + selectedFilter);
         if (cleanData.getSelectedSize() > 0 || cleanData.getSelectedNum() > 0) {
            //先恢复
            cleanData.setSelectedSize(0);
            cleanData.setSelectedNum(0);
            for (int i = 0; i < cleanData.getDataList().size(); i++) {
                if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                    head.setChecked(false);
                    for (int j = 0; j < head.getSubItems().size(); j++) {
                        CleanWxFourItemInfo info = head.getSubItems().get(j);
                        for (int k = 0; k < info.getFourItem().size(); k++) {
                            info.getFourItem().get(k).setChecked(false);
                        }
                    }
                }
            }
        }
        // Ages are todayTime minus a head's getDays. With todayTime 20000, a head at 19995 is 5
        // days old and stays under the 7-day label, while one at 19990 is 10 days old and is
        // hidden.
        switch (selectedFilter) {
            case filterLabelFirst:
                Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-filterList-902-- " + cleanData.getHiddenList().size());
                // The first label brings every hidden head back. Each one is inserted, followed by
                // its rows, before the first visible head with a smaller getDays, or added at the
                // end. For example, heads 105, 100 and 90 plus hidden 95 give 105, 100, 95, 90. j
                // steps back after each removal from the hidden list.
                for (int j = 0; j < cleanData.getHiddenList().size(); j++) {
                    boolean added = false;
                    CleanWxHeadInfo subHead = (CleanWxHeadInfo) cleanData.getHiddenList().get(j);
                    for (int i = 0; i < cleanData.getDataList().size(); i++) {
                        if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                            CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                            if (subHead.getDays() > head.getDays()) {
                                added = true;
                                // The head goes back in with its rows right after it.
                                cleanData.getDataList().add(i, subHead);
                                cleanData.getDataList().addAll(i + 1, subHead.getSubItems());
                                cleanData.getHiddenList().remove(j);
                                j -= 1;
                                break;
                            }
                        }
                    }
                    if (!added) {
                        cleanData.getDataList().add(subHead);
                        cleanData.getDataList().addAll(subHead.getSubItems());
                        cleanData.getHiddenList().remove(j);
                        j -= 1;
                    }
                }
                break;
            case filterLabelSecond:
                Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-filterList-920-- ");
                for (int i = 0; i < cleanData.getDataList().size(); i++) {
                    if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                        if (CleanWxClearNewActivity.todayTime - head.getDays() <= 7) {
                            //保留
                            LoggerUtils.print(TAG,CleanWxClearNewActivity.todayTime,head.getDays());
                        } else {
                            cleanData.getHiddenList().add(head);
                            // Removing the head, then its rows, and stepping i back makes the next
                            // check land on the entry that followed the removed rows.
                            cleanData.getDataList().remove(i);
                            cleanData.getDataList().removeAll(head.getSubItems());
                            i -= 1;
                        }
                    }
                }

                // The second pass brings back hidden heads that are at most 7 days old, using the
                // same ordered insertion as the first label.
                for (int j = 0; j < cleanData.getHiddenList().size(); j++) {
                    boolean added = false;
                    CleanWxHeadInfo subHead = (CleanWxHeadInfo) cleanData.getHiddenList().get(j);
                    if (CleanWxClearNewActivity.todayTime - subHead.getDays() <= 7) {
                        for (int i = 0; i < cleanData.getDataList().size(); i++) {
                            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                                if (subHead.getDays() > head.getDays()) {
                                    added = true;
                                    cleanData.getDataList().add(i, subHead);
                                    cleanData.getDataList().addAll(i + 1, subHead.getSubItems());
                                    cleanData.getHiddenList().remove(j);
                                    j -= 1;
                                    break;
                                }
                            }
                        }
                        if (!added) {
                            cleanData.getDataList().add(subHead);
                            cleanData.getDataList().addAll(subHead.getSubItems());
                            cleanData.getHiddenList().remove(j);
                            j -= 1;
                        }
                    }
                }
                break;
            case filterLabelThird:
                // Same two passes with a 30-day limit.
                for (int i = 0; i < cleanData.getDataList().size(); i++) {
                    if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                        if (CleanWxClearNewActivity.todayTime - head.getDays() <= 30) {
                            //保留
                            Logger.exi(Logger.acan, "CleanWxContentFragment-filterList-1306-", "三十天以内");
                        } else {
                            cleanData.getHiddenList().add(head);
                            cleanData.getDataList().remove(i);
                            cleanData.getDataList().removeAll(head.getSubItems());
                            i -= 1;
                        }
                    }
                }
                Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-filterList-964-- " + cleanData.getHiddenList().size());
                for (int j = 0; j < cleanData.getHiddenList().size(); j++) {
                    boolean added = false;
                    CleanWxHeadInfo subHead = (CleanWxHeadInfo) cleanData.getHiddenList().get(j);
                    if (CleanWxClearNewActivity.todayTime - subHead.getDays() <= 30) {
                        for (int i = 0; i < cleanData.getDataList().size(); i++) {
                            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                                if (subHead.getDays() > head.getDays()) {
                                    added = true;
                                    cleanData.getDataList().add(i, subHead);
                                    cleanData.getDataList().addAll(i + 1, subHead.getSubItems());
                                    cleanData.getHiddenList().remove(j);
                                    j -= 1;
                                    break;
                                }
                            }
                        }
                        if (!added) {
                            cleanData.getDataList().add(subHead);
                            cleanData.getDataList().addAll(subHead.getSubItems());
                            cleanData.getHiddenList().remove(j);
                            j -= 1;
                        }
                    }
                }
                Logger.exi(Logger.ZYTAG, "CleanWxContentFragment-filterList-987-- " + cleanData.getHiddenList().size());
                break;
            case filterLabelFourth:
                Logger.exi(Logger.ZYTAG,"CleanWxContentFragment-filterList-989-- ");
                for (int i = 0; i < cleanData.getDataList().size(); i++) {
                    if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                        // The limit here comes from CleanDaysUtil.daysSinceTwoMonthsAgo(). Heads
                        // at most that many days old stay or come back.
                        if (CleanWxClearNewActivity.todayTime - head.getDays() <= CleanDaysUtil.daysSinceTwoMonthsAgo()) {
                            //保留
                            Logger.exi(Logger.acan, "CleanWxContentFragment-filterList-1351-", "天数" + CleanDaysUtil.daysSinceTwoMonthsAgo());
                        } else {
                            cleanData.getHiddenList().add(head);
                            cleanData.getDataList().remove(i);
                            cleanData.getDataList().removeAll(head.getSubItems());
                            i -= 1;
                        }
                    }
                }
                for (int j = 0; j < cleanData.getHiddenList().size(); j++) {
                    boolean added = false;
                    CleanWxHeadInfo subHead = (CleanWxHeadInfo) cleanData.getHiddenList().get(j);
                    if (CleanWxClearNewActivity.todayTime - subHead.getDays() <= CleanDaysUtil.daysSinceTwoMonthsAgo()) {
                        for (int i = 0; i < cleanData.getDataList().size(); i++) {
                            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                                if (subHead.getDays() > head.getDays()) {
                                    added = true;
                                    cleanData.getDataList().add(i, subHead);
                                    cleanData.getDataList().addAll(i + 1, subHead.getSubItems());
                                    cleanData.getHiddenList().remove(j);
                                    j -= 1;
                                    break;
                                }
                            }
                        }
                        if (!added) {
                            cleanData.getDataList().add(subHead);
                            cleanData.getDataList().addAll(subHead.getSubItems());
                            cleanData.getHiddenList().remove(j);
                            j -= 1;
                        }
                    }

                }
                break;
            case filterLabelFifth:
                Logger.exi(Logger.ZYTAG,"CleanWxContentFragment-filterList-1024-- ");
                for (int j = 0; j < cleanData.getDataList().size(); j++) {
                    if (cleanData.getDataList().get(j) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(j);
                        // The last label turns the test around. Heads strictly older than
                        // CleanDaysUtil.daysSinceTwoMonthsAgo() stay, younger ones are hidden, and
                        // only older hidden heads come back, which is the exact complement of the
                        // previous label.
                        if (CleanWxClearNewActivity.todayTime - head.getDays() > CleanDaysUtil.daysSinceTwoMonthsAgo()) {
                            //保留
                            Logger.exi(Logger.acan, "CleanWxContentFragment-filterList-1351-", "天数" + CleanDaysUtil.daysSinceTwoMonthsAgo());
                        } else {
                            cleanData.getHiddenList().add(head);
                            cleanData.getDataList().remove(j);
                            cleanData.getDataList().removeAll(head.getSubItems());
                            j -= 1;
                        }
                    }
                }
                for (int j = 0; j < cleanData.getHiddenList().size(); j++) {
                    boolean added = false;
                    CleanWxHeadInfo subHead = (CleanWxHeadInfo) cleanData.getHiddenList().get(j);
                    if (CleanWxClearNewActivity.todayTime - subHead.getDays() > CleanDaysUtil.daysSinceTwoMonthsAgo()) {
                        for (int i = 0; i < cleanData.getDataList().size(); i++) {
                            if (cleanData.getDataList().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo head = (CleanWxHeadInfo) cleanData.getDataList().get(i);
                                if (subHead.getDays() > head.getDays()) {
                                    added = true;
                                    cleanData.getDataList().add(i, subHead);
                                    cleanData.getDataList().addAll(i + 1, subHead.getSubItems());
                                    cleanData.getHiddenList().remove(j);
                                    j -= 1;
                                    break;
                                }
                            }
                        }
                        if (!added) {
                            cleanData.getDataList().add(subHead);
                            cleanData.getDataList().addAll(subHead.getSubItems());
                            cleanData.getHiddenList().remove(j);
                            j -= 1;
                        }
                    }
                }
                break;
            // Any other string leaves the lists as they were after the selection reset.
            default:
                break;
        }
    }
    /**
     * 获取来源页面
     */
    public String getSource() {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the fixed
        // default tag.
        return TextUtils.isEmpty(sourcePage) ? "shence_default" : sourcePage;
    }

    /**
     * 显示发送到相册的确认框
     */
    private void showSendDialog() {
        // Built once. Confirming exports the files checked at that moment through showSaveDialog
        // and passes the dialog's choice as the shareable flag. The content text is refreshed with
        // the selected count on each call.
        if (sendDialog == null) {
            sendDialog = new WxDeleteCheckDialog(getActivity(), new WxDeleteCheckDialog.WxDeleteCheckCallback() {
                @Override
                public void onConfirm(boolean postToForum) {
                    showSaveDialog(getCheckedItems(), postToForum);
                }
                @Override
                public void cancel() {
                }
            });
            sendDialog.setTitleText(getString(R.string.clean_sure_to_send));
            sendDialog.setHintText(getString(R.string.clean_send_finish_clean_self) + mediaName);
            sendDialog.setSureText(CommonApplication.getContext().getString(R.string.clean_send_out));
            sendDialog.setCanceledOnTouchOutside(false);
        }
        String hint = AppUtils.getString(R.string.you_have_choose) + cleanData.getSelectedNum() + countUnit+mediaName+ AppUtils.getString(R.string.exported_pics_will_save_to_clean_master_own_album);
        sendDialog.setContentText(hint);
        try {
            sendDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示保存的进度对话框
     */
    private void showSaveDialog(List<CleanWxFileItem> items, final boolean shareable) {
        // Built once, with a title chosen by category type. On success the exported files are
        // removed from the lists and storage through deleteSelected; on failure every visible file
        // is unchecked through checkAll(false). Later calls only refresh the content text before
        // showExport.
        if (saveDialog == null) {
            saveDialog = new SaveProgressDialog(getActivity(), new SaveProgressDialog.SaveCallback() {
                @Override
                public void onFinished(boolean success) {
                    if (success) {//保存成功后删除图片
                        deleteSelected(cleanData);
                    } else {//失败后取消全部勾选
                        checkAll(false);
                    }

                }

                @Override
                public void cancel() {
                    saveDialog.dismiss();
                }
            });
            int type = cleanData.getType();
            // Types 5, 6, 9 and 11 get their own titles; any other type falls back to mediaName.
            switch (type) {
                case 5: {
                    saveDialog.setDialogTitle(getString(R.string.clean_chat_pic));
                    break;
                }
                case 6: {
                    saveDialog.setDialogTitle(getString(R.string.clean_wx_small_video));
                    break;
                }
                case 9: {
                    saveDialog.setDialogTitle(getString(R.string.clean_save_pic));
                    break;
                }
                case 11: {
                    saveDialog.setDialogTitle("拍摄及保存的视频");
                    break;
                }
                default: {
                    saveDialog.setDialogTitle(mediaName);
                    break;
                }
            }
            saveDialog.setContent(AppUtils.getString(R.string.zhegnzaidaochju)+mediaName+ AppUtils.getString(R.string.qingshaodeng));
            saveDialog.setCancelVisible(false);
            saveDialog.setCanceledOnTouchOutside(false);
        } else {
            saveDialog.setContent(AppUtils.getString(R.string.zhegnzaidaochju)+mediaName+ AppUtils.getString(R.string.qingshaodeng));
        }
        saveDialog.showExport(items, shareable);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) { // 如果当前页面不存在则直接返回
            return;
        }
        if (AppUtils.isFastClick()) { // 点击间隔过快不做处理
            return;
        }
        if (recyclerView != null) { // 取消滑动
            recyclerView.stopScroll();
        }
        if (view.getId() == R.id.back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_all_checked || view.getId() == R.id.uninstall_select_all_check) {
            // With needsConfirm set, checking all goes through a dialog whose text names the
            // current filter label and the visible file count from getTotalNum2. Unchecking skips
            // the dialog.
            if (needsConfirm && !selectAllCheck.isSelected()) {
                if (tipDialog == null) {
                    tipDialog = new TitleConfirmDialog(getActivity(), new TitleConfirmDialog.TitleConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The dialog appears only while select-all is unchecked, so toggling
                            // here on confirm always means checking all.
                            selectAllCheck.setSelected(!selectAllCheck.isSelected());
                            checkAll(selectAllCheck.isSelected());
                        }

                        @Override
                        public void cancel() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.setTitleText("温馨提示!");
                }
                String hint = "是否需要勾选" + selectConditionText.getText() + getTotalNum2() + countUnit+mediaName;
                tipDialog.setContentText(hint);
                try {
                    tipDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                selectAllCheck.setSelected(!selectAllCheck.isSelected());
                checkAll(selectAllCheck.isSelected());
            }

        } else if (view.getId() == R.id.btn_fastclean) {
            switch (cleanData.getType()) {
                case typeOne:
                    break;
                case typeTwo:
                    break;
                case typeThree:
                    break;
            }
            // Cleaning needs a finished scan. With needsConfirm the delete waits for the dialog;
            // otherwise it runs at once, and with nothing checked it only resets counters and
            // refreshes.
            if (cleanData != null && cleanData.isFinished()) {
                if (needsConfirm) {
                    showDeleteDialog();
                } else {
                    logDeleteClick();
                    deleteSelected(cleanData);
                }

            } else {
                new ToastViewUtil().makeText(CommonApplication.getContext(), CommonApplication.getContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.btn_send2photo) {
            switch (cleanData.getType()) {
                case typeOne:
                    break;
                case typeTwo:
                    break;
                case typeThree:
                    break;
            }

            if (cleanData == null || !cleanData.isFinished()) {
                new ToastViewUtil().makeText(CommonApplication.getContext(), CommonApplication.getContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
            } else {
                // Export needs at least one selected file; otherwise a toast asks for a selection.
                if (cleanData.getSelectedNum() > 0) {
                    showSendDialog();
                } else {
                    new ToastViewUtil().makeText(CommonApplication.getContext(),CommonApplication.getContext().getString(R.string.choose_needs_send_to_photo) +mediaName, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.rl_select) {
            if (cleanData != null && cleanData.isFinished()) {
                initFilterPopup();
                // A tap on the filter row toggles the popup and swaps the arrow icon. The window
                // alpha stays at 1.0 when the popup shows.
                if (!filterPopup.isShowing()) {
                    setWindowAlpha(getActivity(), 1.0f);
                    selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_up));
                    filterPopup.showAsDropDown(selectConditionText);
                } else {
                    selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    filterPopup.dismiss();
                }
            } else {
                new ToastViewUtil().makeText(CommonApplication.getContext(), CommonApplication.getContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Message 1 may already have unregistered the receiver. The exception that
            // unregisterReceiver then throws is caught and printed.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs the current visibility hint.
        Logger.exi(Logger.ZYTAG, "CleanWxContentFragment onResume " + getUserVisibleHint());

    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        // Only passes the hint on to the parent class. onLazyLoad reads userVisible, which
        // setPageVisible writes.
        super.setUserVisibleHint(userVisible);
    }
}
