/*
 * Shows one category of scanned files as a list grouped by date, in which the user checks files
 * and then deletes them, exports them to the system album, or narrows the list by age. All state
 * lives in the shared ScanCategory. Its flat getHeadInfos() list holds each CleanWxHeadInfo group
 * header followed by that group's CleanWxFourItemInfo rows. The adapter is built over that same
 * list, so every edit here has to be followed by a list refresh. Refreshes are FragmentHandler
 * messages handled on the main thread; clicks, the background delete task and the qqRefreshAction
 * broadcast receiver all post them, and the receiver also moves the scan progress until the scan
 * finishes. Loading happens once, after the layout has been requested, and needs setScanResult to
 * have been called first.
 */
package com.dranemex.module.clean.qqclean;

import com.dranemex.module.clean.wxclean.model.ScanCategory;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.dranemex.module.clean.common.utils.FileOpenUtil;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.view.CancelProgressDialog;
import com.dranemex.module.clean.common.view.RankingClassifyPopup;
import com.dranemex.module.clean.common.view.TitleConfirmDialog;
import com.dranemex.module.clean.common.view.WxDeleteCheckDialog;
import com.dranemex.module.clean.common.view.WxDeleteDialog;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.CleanWxpicListExpandableItemAdapter;
import com.dranemex.module.clean.wxclean.PhotoPreviewDialog;
import com.dranemex.module.clean.wxclean.SaveProgressDialog;
import com.dranemex.module.clean.wxclean.WxNotifyRefrshReceiver;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;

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
 * Acts as the click listener for the back, select-all, delete, send-to-album and filter controls,
 * and implements DismissCallback, whose dismiss(int) re-syncs check states and prunes files that
 * no longer exist on disk.
 */
public class CleanQqContentFragment extends CleanBaseFragment implements View.OnClickListener, DismissCallback {
    private RecyclerView recyclerView;
    private View footerView;
    private RelativeLayout bottomButtonLayout;
    private RelativeLayout sendToAlbumLayout;
    private TextView bottomButtonText;
    private TextView checkedCountText;
    private TextView dayHeaderText;
    private CleanWxpicListExpandableItemAdapter adapter;
    /**
     * Shared model for the whole screen. The adapter, the filter, deletion and export all read and
     * change it in place, and most handlers dereference it without a null check once loading has
     * happened.
     */
    private ScanCategory scanResult;
    /**
     * Created in initViews on the main thread, so messages sent from the background delete task
     * are handled on that thread.
     */
    private FragmentHandler handler;
    Animation bottomHideAnim;
    Animation bottomShowAnim;
    /**
     * Adapter position of the first visible entry, recomputed by updateDayHeader on every scroll
     * and after each list change.
     */
    int firstVisiblePosition;
    /**
     * When set before initViews, reveals the send-to-album layout; this class never hides that
     * layout, so a false flag leaves its layout default in place.
     */
    private boolean showSendToAlbum = false;
    /**
     * When true, checking everything and deleting each ask for confirmation first, and the flag is
     * also handed to the photo preview.
     */
    private boolean needConfirmCheck = false;
    private RelativeLayout headTitleLayout;
    /**
     * mediaLabel and countUnit are appended to toast and dialog texts, for example checked count +
     * countUnit + mediaLabel in the delete and export messages, so setters must run before those
     * dialogs are built.
     */
    private String mediaLabel = AppUtils.getString(R.string.picture);
    private String countUnit = AppUtils.getString(R.string.ge);
    /**
     * Passed unchanged to the adapter constructor in loadData, so it only takes effect when set
     * before loading.
     */
    private String adapterTag = "";
    private String extraTitle = "";
    private String title = "";
    /**
     * Files that deleteSelected has taken out of the model, waiting for the background task to
     * remove them from storage. The list is filled on the main thread, and the task empties it
     * after its loop.
     */
    private final List<CleanWxFileItem> pendingDeleteItems = new ArrayList<>();

    private PhotoPreviewDialog previewHelper;
    private TitleConfirmDialog warningDialog;
    private WxDeleteDialog deleteConfirmDialog;
    /**
     * Created by startDeleteTask only for deletions of more than 200 files; statusThree messages
     * advance it and close it at the maximum.
     */
    private CancelProgressDialog progressDialog;
    private WxDeleteCheckDialog sendOutDialog;
    private SaveProgressDialog moveDialog;

    private TextView scanStatusText;
    private ProgressBar scanProgressBar;
    private ImageView selectAllCheck;
    private TextView selectConditionText;
    private ImageView selectArrowImage;
    /**
     * Guards loading; both onFirstVisible and onLazyLoad set it before calling loadData.
     */
    private boolean dataLoaded = false;
    /**
     * Becomes true when getLayoutId is asked for the layout; onLazyLoad will not load before that.
     */
    private boolean layoutReady;
    private View emptyView;
    /**
     * List size that must be exceeded before the floating day header may appear; onFirstVisible
     * lowers it to 2 for categories 111 and 108, so three entries are then enough.
     */
    private int scrollThreshold = 6;
    RankingClassifyPopup filterPopup;
    /**
     * Label of the active filter, one of filterOptions, starting at index 0, the all-files option.
     */
    private String selectedFilter;
    /**
     * Message codes for dispatchMessage: statusOne refreshes the list and scan views, statusTwo
     * refreshes after selection was cleared, and statusThree advances the delete progress dialog.
     */
    private final int statusOne = 1;
    private final int statusTwo = 2;
    private final int statusThree = 3;
    /**
     * Filter labels in popup order. The string constants below are also the case labels in
     * applyFilter, so a label and its case must stay identical.
     */
    private final ArrayList<String> filterOptions = new ArrayList<>();
    private final String filterAll = "全部";
    private final String filterLast7Days = "最近7天";
    private final String filterLast30Days = "最近30天";
    private final String filterLast3Months = "最近3个月";
    private final String filterOverThreeMonths = "3个月以前";

    /**
     * Setting the flag here is what lets onLazyLoad proceed; a lazy-load call before the layout
     * has been requested does nothing.
     */
    @Override
    public int getLayoutId() {
        layoutReady = true;
        return R.layout.fragment_clean_wx_list_wxpic_list;
    }

    
    /**
     * Loads at once only when the scan has already finished, and otherwise leaves loading to
     * onLazyLoad. Categories 111 and 108 also get a lower scroll threshold for the day header.
     */
    public void onFirstVisible() {
        if (scanResult != null) {
            if (scanResult.isScanFinished()) {
                dataLoaded = true;
                loadData();
            }
            if (scanResult.getCategory() == 111 || scanResult.getCategory() == 108) {
                scrollThreshold = 2;
            }
        }
    }

    /**
     * Must be called before loading, because loadData and most handlers read this result without
     * checking for null.
     */
    public void setScanResult(ScanCategory scanResult) {
        this.scanResult = scanResult;
    }

    public void setShowSendToAlbum(boolean sendToAlbum) {
        showSendToAlbum = sendToAlbum;
    }

    @Override
    public void initViews() {
        handler = new FragmentHandler(this);
        if (getView() != null) {
            ImmersionBar.setStatusBarView(getActivity(), findView(R.id.v_status_bar));
        }
        LinearLayout titleLayout = (LinearLayout) findView(R.id.ll_clean_title);
        TextView titleView = (TextView) findView(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        findView(R.id.back).setOnClickListener(this);
        Button cleanButton = (Button) findView(R.id.btn_fastclean);
        sendToAlbumLayout = (RelativeLayout) findView(R.id.rl_send_to_album);
        headTitleLayout = (RelativeLayout) findView(R.id.head_title_rlyt);
        scanStatusText = (TextView) findView(R.id.tv_scan_pb_text);
        scanProgressBar = (ProgressBar) findView(R.id.myProgressBar);
        checkedCountText = (TextView) findView(R.id.tv_all_checked);
        selectAllCheck = (ImageView) findView(R.id.uninstall_select_all_check);
        selectAllCheck.setOnClickListener(this);
        checkedCountText.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findView(R.id.rv_wx);
        // Without an item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        Button sendToAlbumButton = (Button) findView(R.id.btn_send2photo);
        sendToAlbumButton.setOnClickListener(this);
        bottomButtonText = (TextView) findView(R.id.tv_btn_text);
        bottomButtonLayout = (RelativeLayout) findView(R.id.rl_buttom_button);
        selectConditionText = (TextView) findView(R.id.select_condition_tv);
        View selectLayout = findView(R.id.rl_select);
        selectLayout.setOnClickListener(this);
        selectLayout.setEnabled(true);
        selectArrowImage = (ImageView) findView(R.id.select_img);
        selectArrowImage.setVisibility(View.VISIBLE);
        dayHeaderText = (TextView) findView(R.id.tv_days_out);
        
        // 初始化筛选选项
        filterOptions.clear();
        // The list was cleared just above, so a repeated initViews still ends with exactly five
        // labels. Index 0, the all filter, becomes both the shown label and the initial selection.
        filterOptions.add(filterAll);
        filterOptions.add(filterLast7Days);
        filterOptions.add(filterLast30Days);
        filterOptions.add(filterLast3Months);
        filterOptions.add(filterOverThreeMonths);
        selectConditionText.setText(filterOptions.get(0));
        selectedFilter = filterOptions.get(0);
        
        // The layout is only ever turned on here, so a false flag keeps whatever visibility the
        // layout declares.
        if (showSendToAlbum) {
            sendToAlbumLayout.setVisibility(View.VISIBLE);
        }

        // Blank spacer that refreshBottomButton adds to the adapter while the bottom button shows
        // and removes when it hides. dip2px turns 60 dp into pixels, for example about 180 px at a
        // density of 3.0.
        footerView = new View(getActivity());
        int footerHeight = DisplayUtil.dip2px(CommonApplication.getAppContext(), 60f);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
    }

    public void setNeedConfirmCheck(boolean needConfirmCheck) {
        this.needConfirmCheck = needConfirmCheck;
    }

    public void setAdapterTag(String adapterTag) {
        this.adapterTag = adapterTag;
    }

    /**
     * Loads only once, and only when the layout has been requested and userVisible, inherited from
     * the base class, is true.
     */
    @Override
    public void onLazyLoad() {
        if (layoutReady && userVisible && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public void setMediaLabel(String mediaLabel) {
        this.mediaLabel = mediaLabel;
    }

    public void setCountUnit(String countUnit) {
        this.countUnit = countUnit;
    }

    /**
     * Re-syncs the model after files may have changed. For each group it sets the header check to
     * whether every file still on disk is checked. If any file has vanished, it prunes the group
     * and drops the header when no rows remain. It then refreshes the views and broadcasts the
     * refresh action.
     */
    @Override
    public void dismiss(int position) {
        // The index steps back after a header is removed, so the entry shifted into that slot is
        // examined next.
        for (int adapterPosition = 0; adapterPosition < scanResult.getHeadInfos().size(); adapterPosition++) {
            if (scanResult.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(adapterPosition);
                boolean headChecked = true;
                boolean allExist = true;
                for (CleanWxFourItemInfo childInfo : headInfo.getSubItems()) {
                    for (CleanWxFileItem fileItem : childInfo.getFourItem()) {
                        // Missing files do not affect headChecked. For example, a group with one
                        // checked file and one deleted elsewhere keeps its header checked and is
                        // marked for pruning.
                        if (fileItem.getFile().exists()) {
                            if (!fileItem.isChecked()) {
                                headChecked = false;
                            }
                        } else {
                            allExist = false;
                        }
                    }
                }
                headInfo.setChecked(headChecked);
                if (!allExist) {
                    // pruneMissingFiles has already taken the group's rows out of the flat list,
                    // so when no sub-items remain only the header itself is left to remove.
                    pruneMissingFiles(scanResult, adapterPosition);
                    if (headInfo.getSubItems() == null || headInfo.getSubItems().size() == 0) {
                        scanResult.getHeadInfos().remove(adapterPosition);
                        adapterPosition--;
                    }
                }
            }
        }
        if (handler != null) {
            handler.sendEmptyMessage(statusOne);
        }
        updateCheckViews();
        updateCheckAllState();
        refreshBottomButton();
        updateDayHeader();
        // This broadcast carries no clean_data extra, so this fragment's own receiver, which
        // requires extras, does not act on it.
        CommonApplication.getAppContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction));
    }

    /**
     * Ignored when detached or when AppUtils.isFastClick reports a rapid repeat. Any fling is
     * stopped before the chosen action changes the model or opens a dialog.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        if (AppUtils.isFastClick()) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        int viewId = v.getId();
        if (viewId == R.id.back) {
            getActivity().finish();
        } else if (viewId == R.id.tv_all_checked || viewId == R.id.uninstall_select_all_check) {
            // Confirmation is asked only when about to check everything; unchecking goes straight
            // through. The dialog is built once and reused, and its text is rebuilt on each show
            // from the filter label, countTotalItems, the unit and the label.
            if (needConfirmCheck && !selectAllCheck.isSelected()) {
                if (warningDialog == null) {
                    warningDialog = new TitleConfirmDialog(getActivity(), new TitleConfirmDialog.TitleConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // Same toggle as the unconfirmed path below, run only after the user
                            // confirms.
                            selectAllCheck.setSelected(!selectAllCheck.isSelected());
                            checkAllItems(selectAllCheck.isSelected());
                        }

                        @Override
                        public void cancel() {
                            warningDialog.dismiss();
                        }
                    });
                    warningDialog.setTitleText("温馨提示!");
                }
                String dialogText = "是否需要勾选" + selectConditionText.getText() + countTotalItems() + countUnit + mediaLabel;
                warningDialog.setContentText(dialogText);
                // An exception from show() is printed and the click has no other effect.
                try {
                    warningDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                selectAllCheck.setSelected(!selectAllCheck.isSelected());
                checkAllItems(selectAllCheck.isSelected());
            }
        } else if (viewId == R.id.btn_fastclean) {
            // Deleting needs a finished scan. With needConfirmCheck the WxDeleteDialog decides;
            // otherwise the checked files are removed at once.
            if (scanResult != null && scanResult.isScanFinished()) {
                if (needConfirmCheck) {
                    showDeleteConfirm();
                } else {
                    deleteSelected(scanResult);
                }
            } else {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), 0).show();
            }
        } else if (viewId == R.id.btn_send2photo) {
            if (scanResult != null && scanResult.isScanFinished()) {
                // Export requires at least one checked file; otherwise a toast asks the user to
                // choose some, naming the media label.
                if (scanResult.getCheckedCount() > 0) {
                    showSendOutDialog();
                } else {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.choose_needs_send_to_photo) + mediaLabel, 0).show();
                }
            } else {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), 0).show();
            }
        } else if (viewId == R.id.rl_select) {
            if (scanResult == null || !scanResult.isScanFinished()) {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), 0).show();
            } else {
                // showFilterPopup builds the popup only the first time. This click then toggles
                // it, swapping the arrow drawable to match, and resets the window alpha to fully
                // opaque.
                showFilterPopup();
                if (!filterPopup.isShowing()) {
                    setWindowAlpha(getActivity(), 1.0f);
                    selectArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_up));
                    filterPopup.showAsDropDown(selectConditionText);
                } else {
                    selectArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    filterPopup.dismiss();
                }
            }
        }
    }

    /**
     * The receiver may already have been unregistered by dispatchMessage, or never registered if
     * loadData returned early. unregisterReceiver throws IllegalArgumentException in those cases,
     * so the call is wrapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(wxNotifyReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.exi(Logger.ZYTAG, "CleanQqContentFragment onResume " + getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
    }

    /**
     * Holds the fragment weakly so pending messages do not keep it alive. A message that arrives
     * after the fragment has been collected is dropped; the others go to the fragment's private
     * dispatchMessage.
     */
    static class FragmentHandler extends Handler {
        WeakReference<CleanQqContentFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().dispatchMessage(msg);
            }
        }

        private FragmentHandler(CleanQqContentFragment fragment) {
            fragmentRef = new WeakReference<CleanQqContentFragment>(fragment);
        }
    }

    /**
     * Sets select-all visibility from the model once the scan has finished. It clears the
     * select-all mark when nothing is checked but never sets it, leaving that to
     * updateCheckAllState and the click paths. An empty list keeps the header layout visible only
     * while the filter has hidden some groups.
     */
    private void updateCheckViews() {
        if (getActivity() == null) {
            return;
        }
        if (scanResult != null) {
            if (scanResult.isScanFinished()) {
                if (scanResult.getHeadInfos().size() > 0) {
                    checkedCountText.setVisibility(View.VISIBLE);
                    selectAllCheck.setVisibility(View.VISIBLE);
                    if (scanResult.getCheckedCount() == 0) {
                        selectAllCheck.setSelected(false);
                    }
                } else {
                    selectAllCheck.setSelected(false);
                    checkedCountText.setVisibility(View.GONE);
                    selectAllCheck.setVisibility(View.GONE);
                    if (scanResult.getHiddenHeads().size() > 0) {
                        headTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        headTitleLayout.setVisibility(View.GONE);
                        selectAllCheck.setSelected(false);
                    }
                }
            }
        } else {
            checkedCountText.setVisibility(View.GONE);
            selectAllCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter over the model's own headInfos list and wires clicks and scrolling. It
     * needs an attached activity and storage permission. Without permission it returns before the
     * receiver is registered or the adapter is set.
     */
    private void loadData() {
        if (getActivity() == null) {
            return;
        }
        if (!PermissionChecker2.hasStoragePermission()) {
            return;
        }
        if (scanResult != null) {
            Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-loadData-299-" + "-" + scanResult.getCategory() + "  " + scanResult.isScanFinished());
            if (scanResult.isScanFinished()) {
                // Select-all starts marked only when every file is checked, for example 12 of 12.
                // Categories 106, 107, 111 and 108 then drop any earlier checks, and
                // updateCheckAllState at the end recomputes the mark after such a reset.
                selectAllCheck.setSelected(scanResult.getTotalCount() == scanResult.getCheckedCount());
                if ((scanResult.getCategory() == 106
                        || scanResult.getCategory() == 107
                        || scanResult.getCategory() == 111
                        || scanResult.getCategory() == 108)
                        && scanResult.getCheckedCount() > 0) {
                    resetCheckStates();
                }
                CleanQqScanUtil.sortByDays(scanResult);
            } else {
                // While scanning, only the progress is shown. The receiver registered next keeps
                // it moving through statusOne refreshes.
                scanProgressBar.setProgress(scanResult.getScanProgress());
                scanStatusText.setText("正在扫描 " + scanResult.getScanProgress() + "%");
                headTitleLayout.setVisibility(View.GONE);
            }
        }
        // Registered even before the scan finishes, so progress broadcasts reach this page.
        // dispatchMessage unregisters it after the first refresh that sees the scan finished.
        getActivity().registerReceiver(wxNotifyReceiver, new IntentFilter(WxNotifyRefrshReceiver.qqRefreshAction));
        // Inflated against the list's parent without being attached, so its layout params resolve
        // while the adapter owns the view.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.clean_view_empty, (ViewGroup) recyclerView.getParent(), false);
        // With no scan result the adapter gets an empty list of its own. Otherwise it shares the
        // model list, so any later change to headInfos shows after notifyDataSetChanged.
        adapter = new CleanWxpicListExpandableItemAdapter(getActivity(), scanResult == null ? new ArrayList<>() : scanResult.getHeadInfos(), adapterTag);
        adapter.setSelectionState(scanResult);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                CleanQqContentFragment.this.onItemChildClick(view, position);
            }
        });
        // Every scroll step re-evaluates the floating day header from the new first visible entry.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateDayHeader();
            }
        });
        // The bottom button reflects the checked size only after the scan; before that it keeps
        // its initial state.
        if (scanResult != null && scanResult.isScanFinished()) {
            refreshBottomButton();
        }

        updateScanProgress();
        updateCheckAllState();
        updateCheckViews();
    }

    /**
     * Clears every check flag and zeroes the checked totals. Files are unchecked both through
     * their header and directly through the rows in the flat list, so no entry keeps a stale flag.
     */
    private void resetCheckStates() {
        scanResult.setCheckedCount(0);
        scanResult.setCheckedSize(0);
        for (com.chad.library.adapter.base.entity.MultiItemEntity headInfo : scanResult.getHeadInfos()) {
            if (headInfo instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) headInfo;
                head.setChecked(false);
                if (head.getSubItems() != null) {
                    for (CleanWxFourItemInfo child : head.getSubItems()) {
                        if (ActivityStateUtils.isNotEmpty(head.getSubItems())) {
                            for (CleanWxFileItem fileItem : child.getFourItem()) {
                                fileItem.setChecked(false);
                            }
                        }
                    }
                }
            } else if (headInfo instanceof CleanWxFourItemInfo) {
                CleanWxFourItemInfo child = (CleanWxFourItemInfo) headInfo;
                if (ActivityStateUtils.isNotEmpty(child.getFourItem())) {
                    for (CleanWxFileItem fileItem : child.getFourItem()) {
                        fileItem.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread through FragmentHandler, and does nothing once the fragment is
     * detached from its activity.
     */
    private void dispatchMessage(Message msg) {
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case statusOne:
                // arg1 marks a retry. A first refresh that throws (arg1 is 0 from
                // sendEmptyMessage) is retried once 500 ms later with arg1 set to 1, and a retry
                // that fails is not rescheduled.
                int refreshFlag = msg.arg1;
                if (recyclerView != null && adapter != null) {
                    updateScanProgress();
                    updateCheckViews();
                    recyclerView.stopScroll();
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        if (handler != null && refreshFlag != 1) {
                            Message refreshMessage = handler.obtainMessage();
                            refreshMessage.what = statusOne;
                            refreshMessage.arg1 = 1;
                            handler.sendMessageDelayed(refreshMessage, 500);
                        }
                    }
                }
                // Once a finished scan has been shown, the receiver is released. The empty catch
                // absorbs the exception thrown when it is already unregistered.
                try {
                    if (scanResult != null && scanResult.isScanFinished()) {
                        getActivity().unregisterReceiver(wxNotifyReceiver);
                    }
                } catch (Exception exception) {
                }
                return;
            case statusTwo:
                // Refreshes after the selection has been dropped: the list is redrawn, select-all
                // is cleared, and the bottom button and day header follow the model.
                if (recyclerView != null && adapter != null) {
                    recyclerView.stopScroll();
                    adapter.notifyDataSetChanged();
                }
                selectAllCheck.setSelected(false);
                updateCheckViews();
                refreshBottomButton();
                updateDayHeader();
                return;
            case statusThree:
                // obj holds the zero-based index of the file just deleted, so progress + 1 is the
                // count done; with 250 files the dialog closes when index 249 arrives. A dialog
                // exists only after some deletion of more than 200 files.
                int progress = (int) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress(progress + 1);
                    if (progress + 1 >= progressDialog.getProgressMax()) {
                        progressDialog.dismiss();
                    }
                }
                return;
        }
    }

    /**
     * Hides the progress bar and shows the header layout once the scan has finished; before that
     * it writes the percentage, for example 45 gives the scanning text with 45%. A null result
     * leaves the views unchanged.
     */
    private void updateScanProgress() {
        if (scanResult != null) {
            if (scanResult.isScanFinished()) {
                scanStatusText.setVisibility(View.GONE);
                scanProgressBar.setVisibility(View.GONE);
                headTitleLayout.setVisibility(View.VISIBLE);
            } else {
                scanProgressBar.setProgress(scanResult.getScanProgress());
                scanStatusText.setText("正在扫描 " + scanResult.getScanProgress() + "%");
                headTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks select-all only when every group header in the visible list is checked; groups hidden
     * by the filter are ignored. An empty list makes the controls INVISIBLE, while
     * updateCheckViews uses GONE for the same case.
     */
    private void updateCheckAllState() {
        if (scanResult == null || !scanResult.isScanFinished()) {
            return;
        }
        if (scanResult.getHeadInfos().size() > 0) {
            selectAllCheck.setVisibility(View.VISIBLE);
            checkedCountText.setVisibility(View.VISIBLE);
            boolean allChecked = true;
            for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo
                        && !((CleanWxHeadInfo) scanResult.getHeadInfos().get(i)).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
            selectAllCheck.setSelected(allChecked);
        } else {
            selectAllCheck.setVisibility(View.INVISIBLE);
            checkedCountText.setVisibility(View.INVISIBLE);
            selectAllCheck.setSelected(false);
        }
    }

    /**
     * Shows the delete button with the formatted checked size while anything is checked, and hides
     * it otherwise. The show path starts an in-animation and makes the layout VISIBLE only when
     * the animation ends. It then calls itself once more, and that call finds the layout visible
     * and only refreshes the text.
     */
    private void refreshBottomButton() {
        if (scanResult != null && scanResult.getCheckedSize() > 0) {
            bottomButtonText.setText(AppUtils.getString(R.string.clean_music_content, AppUtils.formetFileSize(scanResult.getCheckedSize(), false)));
            if (bottomButtonLayout.getVisibility() != View.VISIBLE) {
                if (bottomShowAnim == null) {
                    bottomShowAnim = AnimationUtils.loadAnimation(CommonApplication.getAppContext(), R.anim.clean_bottom_btn_in);
                }
                bottomButtonLayout.startAnimation(bottomShowAnim);
                // A View can have only one parent, so the footer is detached from any earlier
                // parent before being added again. A failing addFooterView is logged and ignored.
                ViewGroup parent = (ViewGroup) footerView.getParent();
                if (parent != null) {
                    parent.removeView(footerView);
                }
                recyclerView.stopScroll();
                try {
                    adapter.addFooterView(footerView);
                } catch (Exception exception) {
                    Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-checkBottonState-1461- ", exception);
                }
                // The listener is set again on each show on the shared animation, replacing the
                // earlier one.
                bottomShowAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomButtonLayout.setVisibility(View.VISIBLE);
                        refreshBottomButton();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        } else {
            // On the hide path the layout becomes GONE at once while the out-animation plays, and
            // the footer spacer is removed from the adapter with it.
            bottomButtonLayout.clearAnimation();
            if (bottomButtonLayout.getVisibility() != View.GONE) {
                if (bottomHideAnim == null) {
                    bottomHideAnim = AnimationUtils.loadAnimation(CommonApplication.getAppContext(), R.anim.clean_bottom_btn_out);
                }
                adapter.removeAllFooterView();
                bottomButtonLayout.startAnimation(bottomHideAnim);
                bottomButtonLayout.setVisibility(View.GONE);
                bottomHideAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * Checks or unchecks every file and updates the checked totals by the difference instead of
     * recounting. Example: files of 10, 20 and 30 bytes with only the first checked; checking all
     * adds 2 to the count and 50 to the size. An exception is logged and leaves any changes
     * already made in place.
     */
    private void checkAllItems(boolean isChecked) {
        try {
            int changedCount = 0;
            long changedSize = 0;
            for (int adapterPosition = 0; adapterPosition < scanResult.getHeadInfos().size(); adapterPosition++) {
                if (scanResult.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(adapterPosition);
                    for (CleanWxFourItemInfo childInfo : headInfo.getSubItems()) {
                        for (CleanWxFileItem fileItem : childInfo.getFourItem()) {
                            if (fileItem.isChecked() != isChecked) {
                                if (isChecked) {
                                    changedCount++;
                                    changedSize += fileItem.getSize();
                                } else {
                                    changedCount--;
                                    changedSize -= fileItem.getSize();
                                }
                            }
                            fileItem.setChecked(isChecked);
                        }
                    }
                    headInfo.setChecked(isChecked);
                } else {
                    CleanWxFourItemInfo childInfo = (CleanWxFourItemInfo) scanResult.getHeadInfos().get(adapterPosition);
                    for (CleanWxFileItem fileItem : childInfo.getFourItem()) {
                        fileItem.setChecked(isChecked);
                    }
                }
            }
            // The deltas are added to the stored totals, so those totals must have been correct
            // before this call for the result to be correct.
            scanResult.setCheckedSize(scanResult.getCheckedSize() + changedSize);
            scanResult.setCheckedCount(scanResult.getCheckedCount() + changedCount);
            selectAllCheck.setSelected(isChecked);
            refreshBottomButton();
            if (handler != null) {
                handler.sendEmptyMessage(statusOne);
            }
        } catch (Exception exception) {
            Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-checkAll-831- ", exception);
        }
    }

    /**
     * Recomputes the checked count and size from scratch over the groups in the visible list, then
     * refreshes the bottom button. Unlike the delta update in checkAllItems, it does not depend on
     * the earlier totals.
     */
    private void recountSelected() {
        if (getActivity() == null) {
            return;
        }
        if (scanResult == null || scanResult.getHeadInfos() == null) {
            return;
        }
        int countValue = 0;
        long sizeValue = 0;
        for (int adapterPosition = 0; adapterPosition < scanResult.getHeadInfos().size(); adapterPosition++) {
            if (scanResult.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(adapterPosition);
                for (int childIndex = 0; childIndex < headInfo.getSubItems().size(); childIndex++) {
                    for (int itemIndex = 0; itemIndex < headInfo.getSubItems().get(childIndex).getFourItem().size(); itemIndex++) {
                        if (headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).isChecked()) {
                            countValue++;
                            sizeValue += headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).getSize();
                        }
                    }
                }
            }
        }
        scanResult.setCheckedSize(sizeValue);
        scanResult.setCheckedCount(countValue);
        refreshBottomButton();
    }

    /**
     * Sums each header's getTotalNum rather than counting files, and feeds the confirmation text
     * in onClick. If an exception occurs, the partial sum is returned.
     */
    private int countTotalItems() {
        int totalCount = 0;
        try {
            for (int adapterPosition = 0; adapterPosition < scanResult.getHeadInfos().size(); adapterPosition++) {
                if (scanResult.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                    totalCount += ((CleanWxHeadInfo) scanResult.getHeadInfos().get(adapterPosition)).getTotalNum();
                }
            }
        } catch (Exception exception) {
            Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-checkAll-831- ", exception);
        }
        return totalCount;
    }

    /**
     * Shows the date of the first visible entry as a floating header, taken from a header or from
     * a row's first file. It stays hidden at the top of the list (position 0, or -1 when nothing
     * is laid out) and when the list has no more than scrollThreshold entries; with the default 6,
     * a list of 6 entries never shows it.
     */
    private void updateDayHeader() {
        firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (recyclerView != null && firstVisiblePosition >= 1 && scanResult.getHeadInfos().size() > scrollThreshold) {
            // Positions beyond the model list, such as the footer spacer, leave the header as it
            // was.
            if (firstVisiblePosition < scanResult.getHeadInfos().size()) {
                if (scanResult.getHeadInfos().get(firstVisiblePosition) instanceof CleanWxHeadInfo) {
                    dayHeaderText.setText(((CleanWxHeadInfo) scanResult.getHeadInfos().get(firstVisiblePosition)).getStringDay());
                    dayHeaderText.setVisibility(TextUtils.isEmpty(dayHeaderText.getText()) ? View.GONE : View.VISIBLE);
                } else if (scanResult.getHeadInfos().get(firstVisiblePosition) instanceof CleanWxFourItemInfo) {
                    try {
                        // A row without files throws here; the catch keeps the previous text, and
                        // the visibility check below then uses that text.
                        dayHeaderText.setText(((CleanWxFourItemInfo) scanResult.getHeadInfos().get(firstVisiblePosition)).getFourItem().get(0).getStringDay());
                    } catch (Exception exception) {
                    }
                    dayHeaderText.setVisibility(TextUtils.isEmpty(dayHeaderText.getText()) ? View.GONE : View.VISIBLE);
                }
            }
        } else {
            dayHeaderText.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on the refresh action with a clean_data extra equal to this category; a missing
     * extra reads as 0. It posts a statusOne refresh and, after the scan, updates select-all and
     * the bottom button directly. A receiver registered this way runs on the main thread, so
     * touching views here is allowed.
     */
    WxNotifyRefrshReceiver wxNotifyReceiver = new WxNotifyRefrshReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null && qqRefreshAction.equals(intent.getAction())) {
                if (scanResult != null && adapter != null && handler != null && scanResult.getCategory() == intent
                        .getIntExtra("clean_data", 0)) {
                    handler.sendEmptyMessage(statusOne);
                    if (scanResult.isScanFinished()) {
                        updateCheckAllState();
                        refreshBottomButton();
                    }
                }
            }
        }
    };

    /**
     * Builds the permanent-delete dialog once; on confirm it deletes the checked files and closes.
     * The message is rebuilt on each show with the current checked count and a verb chosen by
     * category: the play verb for 107 and 111, the open string for 108, and the view verb
     * otherwise.
     */
    private void showDeleteConfirm() {
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new WxDeleteDialog(getActivity(), new WxDeleteDialog.WxDeleteCallback() {
                @Override
                public void onSure() {
                    deleteSelected(scanResult);
                    deleteConfirmDialog.dismiss();
                }

                @Override
                public void cancel() {
                    deleteConfirmDialog.dismiss();
                }
            });
            deleteConfirmDialog.setTitleText("确认永久删除？");
            deleteConfirmDialog.setSureText(CommonApplication.getAppContext().getString(R.string.clean_delete));
            deleteConfirmDialog.setCanceledOnTouchOutside(true);
        }
        String buttonText;
        if (scanResult.getCategory() == 107 || scanResult.getCategory() == 111) {
            buttonText = "播放";
        } else if (scanResult.getCategory() == 108) {
            buttonText = AppUtils.getString(R.string.clean_finish_open);
        } else {
            buttonText = "查看";
        }

        String title = AppUtils.getString(R.string.you_have_choose) + scanResult.getCheckedCount() + countUnit + mediaLabel +
                "，删除后将无法在QQ中" + buttonText + "，且无法找回";
        deleteConfirmDialog.setContentText(title);
        try {
            deleteConfirmDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks before exporting the checked files to the system album. The callback receives whether
     * the user chose to delete the originals and passes a fresh snapshot from getCheckedItems to
     * showMoveDialog. The title, hint and button texts are set once; the count text is refreshed
     * on every show.
     */
    private void showSendOutDialog() {
        if (sendOutDialog == null) {
            sendOutDialog = new WxDeleteCheckDialog(getActivity(), new WxDeleteCheckDialog.WxDeleteCheckCallback() {
                @Override
                public void onConfirm(boolean deleteOriginal) {
                    showMoveDialog(getCheckedItems(), deleteOriginal);
                }

                @Override
                public void cancel() {
                }
            });
            sendOutDialog.setTitleText(getString(R.string.clean_sure_to_send));
            sendOutDialog.setContentText(AppUtils.getString(R.string.you_have_choose)
                    + scanResult.getCheckedCount() + countUnit + mediaLabel + ",导出后将保存至系统相册");
            sendOutDialog.setHintText(getString(R.string.clean_send_finish_clean_self) + mediaLabel);
            sendOutDialog.setSureText(CommonApplication.getAppContext().getString(R.string.clean_send_out));
            sendOutDialog.setCanceledOnTouchOutside(false);
        } else {
            sendOutDialog.setContentText(AppUtils.getString(R.string.you_have_choose)
                    + scanResult.getCheckedCount() + countUnit + mediaLabel + ",导出后将保存至系统相册");
        }
        try {
            sendOutDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creates the filter popup once, and only while the fragment is added. Picking an option
     * records it, updates the label and the popup, and rearranges the model through applyFilter.
     * It then redraws the list and resets the views that depend on selection. applyFilter has left
     * no file checked, so the bottom button hides.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            if (!isAdded()) {
                return;
            }
            filterPopup = new RankingClassifyPopup(getActivity(), this, filterOptions, selectedFilter, selectConditionText);
            filterPopup.setListener(new RankingClassifyPopup.ClassifyListener() {
                @Override
                public void onDismiss2() {
                    // Restores the down arrow and full window opacity when the popup closes.
                    // Exceptions raised after the fragment has detached are swallowed.
                    try {
                        selectArrowImage.setImageDrawable(getResources()
                                .getDrawable(R.drawable.clean_wxclean_down));
                        setWindowAlpha(getActivity(), 1.0f);
                    } catch (Exception exception) {
                    }
                }

                @Override
                public void onSelect(int position) {
                    recyclerView.stopScroll();
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), filterOptions.get(position), 0).show();
                    selectArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    selectedFilter = filterOptions.get(position);
                    selectConditionText.setText(selectedFilter);
                    filterPopup.updateSelection(selectedFilter);
                    applyFilter(selectedFilter);
                    adapter.notifyDataSetChanged();
                    selectAllCheck.setSelected(false);
                    updateCheckViews();
                    refreshBottomButton();
                    updateDayHeader();
                }
            });
        }
    }

    /**
     * Moves every checked file of every group into pendingDeleteItems and drops groups left empty.
     * It then zeroes the checked totals, refreshes, and starts the background deletion. The model
     * changes before any file leaves storage, so the list updates at once. The closing broadcast
     * carries the category in clean_data, so listeners for this category refresh too.
     */
    private void deleteSelected(ScanCategory wxFile) {
        for (int adapterPosition = 0; adapterPosition < wxFile.getHeadInfos().size(); adapterPosition++) {
            if (wxFile.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) wxFile.getHeadInfos().get(adapterPosition);
                boolean hasCheckedItems = false;
                for (CleanWxFourItemInfo childInfo : headInfo.getSubItems()) {
                    for (CleanWxFileItem fileItem : childInfo.getFourItem()) {
                        if (fileItem.isChecked()) {
                            hasCheckedItems = true;
                            break;
                        }
                    }
                }
                if (hasCheckedItems) {
                    moveItemsToPending(wxFile, adapterPosition);
                    // moveItemsToPending has already removed the group's rows, so only the header
                    // is left to drop. The index steps back so the next entry is not skipped.
                    if (headInfo.getSubItems() == null || headInfo.getSubItems().size() == 0) {
                        wxFile.getHeadInfos().remove(adapterPosition);
                        adapterPosition--;
                    }
                }
            }
        }
        wxFile.setCheckedSize(0);
        wxFile.setCheckedCount(0);
        if (handler != null) {
            handler.sendEmptyMessage(statusOne);
        }
        updateCheckViews();
        refreshBottomButton();
        startDeleteTask();
        updateDayHeader();
        CommonApplication.getAppContext().sendBroadcast(new Intent().setAction(WxNotifyRefrshReceiver.qqRefreshAction).putExtra("clean_data", wxFile
                .getCategory()));
    }

    private void startDeleteTask() {
        // The progress dialog appears only for more than 200 files; for example, 201 files give a
        // maximum of 201. Smaller deletions run without a dialog.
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
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // Runs off the main thread. It deletes each pending file through
        // QqCleanDataUtil.deleteFile, posts a statusThree message per file for the progress
        // dialog, and pauses 2 ms between files, so 1,000 files take at least 2 seconds. Null
        // entries are skipped.
        ThreadTaskUtil.executeNormalTask("-CleanQqContentFragment-startDelete-769--", new Runnable() {
            @Override
            public void run() {
                long deletedSize = 0;
                if (pendingDeleteItems != null && pendingDeleteItems.size() > 0) {
                    for (int i = 0; i < pendingDeleteItems.size(); i++) {
                        if (pendingDeleteItems.get(i) == null) {
                            continue;
                        }
                        deletedSize += pendingDeleteItems.get(i).getSize();
                        Logger.exi(Logger.ZYTAG, "正在删除，请稍后......  " + pendingDeleteItems.get(i).getFile().getAbsolutePath());
                        QqCleanDataUtil.deleteFile(pendingDeleteItems.get(i), StoragePaths.notifyFlag);
                        Message msg = handler.obtainMessage();
                        msg.what = statusThree;
                        msg.obj = i;
                        handler.sendMessage(msg);
                        SystemClock.sleep(2);
                    }
                    // Emptied only after the loop, so the list stays intact while its indices are
                    // read.
                    pendingDeleteItems.clear();
                }
                // For categories other than 106, 107, 111 and 108, the freed bytes are taken off
                // the stored clean_qq_total_size; for example, 500 MB stored minus 120 MB deleted
                // leaves 380 MB.
                if (scanResult.getCategory() != 106
                        && scanResult.getCategory() != 107
                        && scanResult.getCategory() != 111
                        && scanResult.getCategory() != 108) {
                    CleanPrefs.getInstance().putLong("clean_qq_total_size", CleanPrefs.getInstance().getLong("clean_qq_total_size") - deletedSize);
                }
            }
        });
    }

    /**
     * Removes from one group every file no longer on disk and drops rows that become empty. If
     * files remain, the group's rows are rebuilt from the survivors. Example: rows [a, b, c, d]
     * and [e] with b gone leave the files a, c, d and e, which are re-inserted in that order
     * through QqCleanDataUtil.insertFileToList. The header's total is reset to 0 first.
     */
    private void pruneMissingFiles(ScanCategory wxFile, int groupIndex) {
        if (wxFile.getHeadInfos().get(groupIndex) instanceof CleanWxHeadInfo) {
            CleanWxHeadInfo headInfo = (CleanWxHeadInfo) wxFile.getHeadInfos().get(groupIndex);
            headInfo.setTotalNum(0);
            for (int childIndex = 0; childIndex < headInfo.getSubItems().size(); childIndex++) {
                for (int itemIndex = 0; itemIndex < headInfo.getSubItems().get(childIndex).getFourItem().size(); itemIndex++) {
                    if (!headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).getFile().exists()) {
                        // The index steps back after each removal so the element shifted into the
                        // slot is also checked.
                        headInfo.getSubItems().get(childIndex).getFourItem().remove(itemIndex);
                        itemIndex--;
                    }
                }
                if (headInfo.getSubItems().get(childIndex).getFourItem().size() == 0) {
                    headInfo.getSubItems().remove(childIndex);
                    childIndex--;
                }
            }
            // Drops the group's old rows from the flat list, stopping at the next header. The
            // index steps back because each removal shifts the rest left.
            for (int i = groupIndex + 1; i < wxFile.getHeadInfos().size(); i++) {
                if (wxFile.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                    break;
                }
                wxFile.getHeadInfos().remove(i);
                i--;
            }
            // A group with no files left returns here with its header still in the list; the
            // caller removes that header.
            if (headInfo.getSubItems().size() == 0) {
                return;
            }
            // 重新把剩余文件按四个一行分组
            List<CleanWxFileItem> remainingItems = new ArrayList<>();
            // Survivors are taken out of the sub-items in row order so that re-insertion starts
            // from an empty group.
            while (headInfo.getSubItems().size() > 0) {
                while (headInfo.getSubItems().get(0).getFourItem().size() > 0) {
                    remainingItems.add(headInfo.getSubItems().get(0).getFourItem().get(0));
                    headInfo.getSubItems().get(0).getFourItem().remove(0);
                }
                headInfo.getSubItems().remove(0);
            }
            for (CleanWxFileItem item : remainingItems) {
                QqCleanDataUtil.insertFileToList(wxFile.getHeadInfos(), item);
            }
            remainingItems.clear();
        }
    }

    /**
     * Same traversal as pruneMissingFiles, but it takes out checked files. Each one is subtracted
     * from the category's total size and count and appended to pendingDeleteItems before it leaves
     * its row. Example: three checked files of 2 MB each lower the total count by 3 and the total
     * size by 6 MB. The header is unchecked because none of its remaining files are checked.
     */
    private void moveItemsToPending(ScanCategory wxFile, int groupIndex) {
        if (wxFile.getHeadInfos().get(groupIndex) instanceof CleanWxHeadInfo) {
            CleanWxHeadInfo headInfo = (CleanWxHeadInfo) wxFile.getHeadInfos().get(groupIndex);
            headInfo.setTotalNum(0);
            headInfo.setChecked(false);
            for (int childIndex = 0; childIndex < headInfo.getSubItems().size(); childIndex++) {
                for (int itemIndex = 0; itemIndex < headInfo.getSubItems().get(childIndex).getFourItem().size(); itemIndex++) {
                    if (headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).isChecked()) {
                        wxFile.setTotalSize(wxFile.getTotalSize() - headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).getSize());
                        wxFile.setTotalCount(wxFile.getTotalCount() - 1);
                        pendingDeleteItems.add(headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex));
                        headInfo.getSubItems().get(childIndex).getFourItem().remove(itemIndex);
                        itemIndex--;
                    }
                }
                if (headInfo.getSubItems().get(childIndex).getFourItem().size() == 0) {
                    headInfo.getSubItems().remove(childIndex);
                    childIndex--;
                }
            }
            // Removes the group's old rows up to the next header, the same way as in
            // pruneMissingFiles.
            for (int i = groupIndex + 1; i < wxFile.getHeadInfos().size(); i++) {
                if (wxFile.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                    break;
                }
                wxFile.getHeadInfos().remove(i);
                i--;
            }
            if (headInfo.getSubItems().size() == 0) {
                return;
            }
            // Unchecked survivors are collected in row order and re-inserted one by one, which
            // rebuilds the rows of the now smaller group.
            List<CleanWxFileItem> remainingItems = new ArrayList<>();
            while (headInfo.getSubItems().size() > 0) {
                while (headInfo.getSubItems().get(0).getFourItem().size() > 0) {
                    remainingItems.add(headInfo.getSubItems().get(0).getFourItem().get(0));
                    headInfo.getSubItems().get(0).getFourItem().remove(0);
                }
                headInfo.getSubItems().remove(0);
            }
            for (CleanWxFileItem item : remainingItems) {
                QqCleanDataUtil.insertFileToList(wxFile.getHeadInfos(), item);
            }
            remainingItems.clear();
        }
    }

    /**
     * Collects the checked files of the visible groups in list order into a new list, so later
     * removals from the model do not change this snapshot.
     */
    private List<CleanWxFileItem> getCheckedItems() {
        List<CleanWxFileItem> checkedItems = new ArrayList<>();
        for (int adapterPosition = 0; adapterPosition < scanResult.getHeadInfos().size(); adapterPosition++) {
            if (scanResult.getHeadInfos().get(adapterPosition) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(adapterPosition);
                for (CleanWxFourItemInfo childInfo : headInfo.getSubItems()) {
                    for (CleanWxFileItem fileItem : childInfo.getFourItem()) {
                        if (fileItem.isChecked()) {
                            checkedItems.add(fileItem);
                        }
                    }
                }
            }
        }
        return checkedItems;
    }

    /**
     * Builds the export progress dialog once, titled by category: the picture string for 106, the
     * video string for 107, and mediaLabel otherwise. The dialog cannot be dismissed by an outside
     * touch. Each call refreshes its content and starts the export with the given files and delete
     * choice.
     */
    private void showMoveDialog(List<CleanWxFileItem> items, boolean deleteAfter) {
        if (moveDialog == null) {
            moveDialog = new SaveProgressDialog(getActivity(), new SaveProgressDialog.SaveCallback() {
                @Override
                public void onFinished(boolean deleteAfter) {
                    // After export, the items are either deleted, if the user chose to remove
                    // originals and every copy succeeded, or simply unchecked.
                    if (deleteAfter) {
                        deleteSelected(scanResult);
                    } else {
                        checkAllItems(false);
                    }
                }

                @Override
                public void cancel() {
                    moveDialog.dismiss();
                }
            });
            int category = scanResult.getCategory();
            if (category == 106) {
                moveDialog.setDialogTitle(getString(R.string.picture));
            } else if (category == 107) {
                moveDialog.setDialogTitle(getString(R.string.big_color_text_video));
            } else {
                moveDialog.setDialogTitle(mediaLabel);
            }
            String contentMessage = AppUtils.getString(R.string.zhegnzaidaochju)
                    + mediaLabel + AppUtils.getString(R.string.qingshaodeng);
            moveDialog.setContent(contentMessage);
            moveDialog.setCancelVisible(false);
            moveDialog.setCanceledOnTouchOutside(false);
        } else {
            moveDialog.setContent(AppUtils.getString(R.string.zhegnzaidaochju) + mediaLabel
                    + AppUtils.getString(R.string.qingshaodeng));
        }
        moveDialog.showExport(items, deleteAfter);
    }

    /**
     * Routes clicks inside list entries. The header checkbox toggles a whole group, the four row
     * areas open the file in slot 0 to 3, and two checkbox ids per slot toggle that file. Every
     * branch ends by recomputing select-all.
     */
    private void onItemChildClick(View view, int position) {
        if (getActivity() == null) {
            return;
        }
        recyclerView.stopScroll();
        int viewId = view.getId();
        if (viewId == R.id.cb_big_app_header_check) {
            if (scanResult.getHeadInfos().get(position) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(position);
                // The header is flipped first, then every file is made to match it. For example, a
                // group with 2 of 5 files checked becomes fully checked on one tap, and a fully
                // checked group becomes fully unchecked.
                headInfo.setChecked(!headInfo.isChecked());
                if (headInfo.getSubItems() != null) {
                    for (int childIndex = 0; childIndex < headInfo.getSubItems().size(); childIndex++) {
                        for (int itemIndex = 0; itemIndex < headInfo.getSubItems().get(childIndex).getFourItem().size(); itemIndex++) {
                            if (headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).isChecked() != headInfo.isChecked()) {
                                headInfo.getSubItems().get(childIndex).getFourItem().get(itemIndex).setChecked(headInfo.isChecked());
                            }
                        }
                    }
                }
                if (handler != null) {
                    handler.sendEmptyMessage(statusOne);
                }
                // Counts are rebuilt from scratch because the files that were changed had mixed
                // states before the tap.
                recountSelected();
            }
        } else if (viewId == R.id.rl_all_1) {
            openItem(position, 0);
        } else if (viewId == R.id.rl_all_2) {
            openItem(position, 1);
        } else if (viewId == R.id.rl_all_3) {
            openItem(position, 2);
        } else if (viewId == R.id.rl_all_4) {
            openItem(position, 3);
        } else if (viewId == R.id.cb_app_check_1 || viewId == R.id.cb_item_check_1) {
            toggleItemCheck(position, 0);
        } else if (viewId == R.id.cb_app_check_2 || viewId == R.id.cb_item_check_2) {
            toggleItemCheck(position, 1);
        } else if (viewId == R.id.cb_app_check_3 || viewId == R.id.cb_item_check_3) {
            toggleItemCheck(position, 2);
        } else if (viewId == R.id.cb_app_check_4 || viewId == R.id.cb_item_check_4) {
            toggleItemCheck(position, 3);
        }
        updateCheckAllState();
    }

    /**
     * Opens the file in one slot of a row once the scan has finished. Slots past the row's file
     * count are ignored, which covers a last row holding fewer than four files. Type 108 opens
     * through FileOpenUtil, type 111 only shows a toast, and type 107 or an .mp4 or .mp4.tmp path
     * goes to a video viewer. Anything else opens the group in PhotoPreviewDialog.
     */
    private void openItem(int position, int childIndex) {
        if (scanResult != null && scanResult.isScanFinished()) {
            if (scanResult.getHeadInfos().get(position) instanceof CleanWxFourItemInfo) {
                CleanWxFourItemInfo fourItemInfo = (CleanWxFourItemInfo) scanResult.getHeadInfos().get(position);
                if (childIndex >= fourItemInfo.getFourItem().size()) {
                    return;
                }
                CleanWxFileItem fileItem = fourItemInfo.getFourItem().get(childIndex);
                if (fileItem.getType() == 108) {
                    FileOpenUtil.openFile(getActivity(), fileItem.getFile());
                } else if (fileItem.getType() == 111) {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), "QQ加密限制，暂不支持播放", 0).show();
                } else if (fileItem.getType() == 107 || fileItem.getFile().getAbsolutePath().toLowerCase().endsWith(".mp4")
                        || fileItem.getFile().getAbsolutePath().toLowerCase().endsWith(".mp4.tmp")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Files reached through the storage access framework must be opened by
                        // their document Uri, not by a FileProvider Uri.
                        Uri videoUri = (AndroidDataUtil.isPathSAF_Uri(fileItem.getFile().getAbsolutePath()))
                                ? fileItem.getFile().getDocumentFile().getUri()
                                : FileOpenUtil.getUri(getActivity(), fileItem.getFile());
                        intent.setDataAndType(videoUri, "video/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Exceptions from starting the viewer, such as no app handling video, are
                        // swallowed.
                        getActivity().startActivity(intent);
                    } catch (Exception exception) {
                    }
                } else {
                    // Builds the preview list from every file of the group and finds the tapped
                    // one with initialIndex = childPos * 4 + itemPos. The second file of the third
                    // row gives 2 * 4 + 1 = 9, which is its place in allFiles when each earlier
                    // row holds four files.
                    List<CleanWxFileItem> allFiles = new ArrayList<>();
                    int initialIndex = 0;
                    CleanWxHeadInfo headInfo = fourItemInfo.getHeadInfo();
                    if (headInfo.getSubItems() != null) {
                        for (int childPos = 0; childPos < headInfo.getSubItems().size(); childPos++) {
                            for (int itemPos = 0; itemPos < headInfo.getSubItems().get(childPos).getFourItem().size(); itemPos++) {
                                allFiles.add(headInfo.getSubItems().get(childPos).getFourItem().get(itemPos));
                                if (fileItem.getFile().equals(headInfo.getSubItems().get(childPos).getFourItem().get(itemPos).getFile())) {
                                    initialIndex = childPos * 4 + itemPos;
                                }
                            }
                        }
                        if (previewHelper != null) {
                            previewHelper = null;
                        }
                        // A new preview is made for each open, and it receives this fragment as
                        // its second argument.
                        previewHelper = new PhotoPreviewDialog(getActivity(), this);
                        previewHelper.setNeedConfirm(needConfirmCheck);
                        previewHelper.showPhotos(scanResult, allFiles, initialIndex);
                    }
                }
            }
        } else {
            new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), 0).show();
        }
    }

    /**
     * Flips one file and sets its header to whether every file of the group is now checked; for
     * example, checking the last unchecked file of a group checks the header. When
     * StoragePaths.notifyFlag is set, the file path is also shown in a toast. Totals are recounted
     * even when the position is not a row.
     */
    private void toggleItemCheck(int position, int childIndex) {
        if (scanResult.getHeadInfos().get(position) instanceof CleanWxFourItemInfo) {
            CleanWxFourItemInfo fourItemInfo = (CleanWxFourItemInfo) scanResult.getHeadInfos().get(position);
            if (childIndex >= fourItemInfo.getFourItem().size()) {
                return;
            }
            CleanWxFileItem fileItem = fourItemInfo.getFourItem().get(childIndex);
            if (StoragePaths.notifyFlag) {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), fileItem.getFile().getAbsolutePath(), 1).show();
            }
            fileItem.setChecked(!fileItem.isChecked());
            CleanWxHeadInfo headInfo = fourItemInfo.getHeadInfo();
            if (headInfo.getSubItems() != null) {
                boolean allChecked = true;
                for (int childPos = 0; childPos < headInfo.getSubItems().size(); childPos++) {
                    for (int itemPos = 0; itemPos < headInfo.getSubItems().get(childPos).getFourItem().size(); itemPos++) {
                        if (!headInfo.getSubItems().get(childPos).getFourItem().get(itemPos).isChecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                }
                headInfo.setChecked(allChecked);
            }
            if (handler != null) {
                handler.sendEmptyMessage(statusOne);
            }
        }
        recountSelected();
    }

    /**
     * 根据时间过滤按钮位置过滤
     */
    public void applyFilter(String filterType) {
        // Rearranges the shared list in place by moving whole groups between getHeadInfos and
        // getHiddenHeads, so the hidden list is the only place where filtered-out groups remain.
        Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-882-- " + filterType);
        
        // Any selection is dropped before rearranging, so the checked totals never include files
        // that move out of view.
        if (scanResult.getCheckedSize() > 0 || scanResult.getCheckedCount() > 0) {
            scanResult.setCheckedSize(0);
            scanResult.setCheckedCount(0);
            for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                    CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                    headInfo.setChecked(false);
                    for (int j = 0; j < headInfo.getSubItems().size(); j++) {
                        CleanWxFourItemInfo childInfo = headInfo.getSubItems().get(j);
                        for (int y = 0; y < childInfo.getFourItem().size(); y++) {
                            childInfo.getFourItem().get(y).setChecked(false);
                        }
                    }
                }
            }
        }
        
        // Each case works on age = CleanQqScanUtil.scanFlag - getDays() per group. Last 7 days
        // keeps age <= 7, last 30 days keeps 7 < age <= 30, last 3 months keeps 30 < age <= 90,
        // older keeps age > 90, and all restores every hidden group. A case first hides
        // out-of-range headers with their rows, then restores hidden headers that are in range. An
        // unknown label only clears the selection.
        switch (filterType) {
            case filterAll:
                // 全部
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-902-- " + scanResult.getHiddenHeads().size());
                // Hidden headers are reinserted before the first visible header with fewer days,
                // keeping larger days first. For example, visible days 99, 90 and 70 plus a
                // restored 85 give 99, 90, 85, 70, with the rows of 85 placed right after it. A
                // header with fewer days than every visible one is appended with its rows.
                for (int k = 0; k < scanResult.getHiddenHeads().size(); k++) {
                    CleanWxHeadInfo hiddenHead = (CleanWxHeadInfo) scanResult.getHiddenHeads().get(k);
                    boolean inserted = false;
                    for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                        if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                            CleanWxHeadInfo currentHead = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                            if (hiddenHead.getDays() > currentHead.getDays()) {
                                scanResult.getHeadInfos().add(i, hiddenHead);
                                scanResult.getHeadInfos().addAll(i + 1, hiddenHead.getSubItems());
                                // The hidden index steps back after each removal so the next
                                // hidden header is not skipped.
                                scanResult.getHiddenHeads().remove(k);
                                k--;
                                inserted = true;
                                break;
                            }
                        }
                    }
                    if (!inserted) {
                        scanResult.getHeadInfos().add(hiddenHead);
                        scanResult.getHeadInfos().addAll(hiddenHead.getSubItems());
                        scanResult.getHiddenHeads().remove(k);
                        k--;
                    }
                }
                break;
            case filterLast7Days:
                // 最近7天
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-920-- ");
                for (int headIndex = 0; headIndex < scanResult.getHeadInfos().size(); headIndex++) {
                    if (scanResult.getHeadInfos().get(headIndex) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(headIndex);
                        // Example with scanFlag 100: a group with days 95 has age 5 and stays,
                        // while one with days 80 has age 20 and is hidden.
                        if (CleanQqScanUtil.scanFlag - headInfo.getDays() > 7) {
                            scanResult.getHiddenHeads().add(headInfo);
                            // The group header is moved to the hidden list and its row entries
                            // that follow it leave the list with it; the adapter is refreshed by
                            // the caller.
                            scanResult.getHeadInfos().remove(headIndex);
                            scanResult.getHeadInfos().removeAll(headInfo.getSubItems());
                            headIndex--;
                        }
                    }
                }
                for (int headIndex = 0; headIndex < scanResult.getHiddenHeads().size(); headIndex++) {
                    CleanWxHeadInfo hiddenHead = (CleanWxHeadInfo) scanResult.getHiddenHeads().get(headIndex);
                    // Restores hidden groups aged 7 or less, using the same ordered insertion as
                    // the all case.
                    if (CleanQqScanUtil.scanFlag - hiddenHead.getDays() <= 7) {
                        boolean inserted = false;
                        for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                            if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo currentHead = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                                if (hiddenHead.getDays() > currentHead.getDays()) {
                                    scanResult.getHeadInfos().add(i, hiddenHead);
                                    scanResult.getHeadInfos().addAll(i + 1, hiddenHead.getSubItems());
                                    scanResult.getHiddenHeads().remove(headIndex);
                                    headIndex--;
                                    inserted = true;
                                    break;
                                }
                            }
                        }
                        if (!inserted) {
                            scanResult.getHeadInfos().add(hiddenHead);
                            scanResult.getHeadInfos().addAll(hiddenHead.getSubItems());
                            scanResult.getHiddenHeads().remove(headIndex);
                            headIndex--;
                        }
                    }
                }
                break;
            case filterLast30Days:
                // 最近30天
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-964-- " + scanResult.getHiddenHeads().size());
                for (int headIndex = 0; headIndex < scanResult.getHeadInfos().size(); headIndex++) {
                    if (scanResult.getHeadInfos().get(headIndex) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(headIndex);
                        // At the boundaries, age 7 is hidden here but shown by the 7-day filter,
                        // and age 30 is shown here; days 70 with scanFlag 100 gives age 30 and
                        // stays.
                        if (CleanQqScanUtil.scanFlag - headInfo.getDays() <= 7 || CleanQqScanUtil.scanFlag - headInfo.getDays() > 30) {
                            scanResult.getHiddenHeads().add(headInfo);
                            scanResult.getHeadInfos().remove(headIndex);
                            scanResult.getHeadInfos().removeAll(headInfo.getSubItems());
                            headIndex--;
                        }
                    }
                }
                for (int headIndex = 0; headIndex < scanResult.getHiddenHeads().size(); headIndex++) {
                    CleanWxHeadInfo hiddenHead = (CleanWxHeadInfo) scanResult.getHiddenHeads().get(headIndex);
                    // Restores hidden groups with 7 < age <= 30 in descending day order.
                    if (CleanQqScanUtil.scanFlag - hiddenHead.getDays() > 7 && CleanQqScanUtil.scanFlag - hiddenHead.getDays() <= 30) {
                        boolean inserted = false;
                        for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                            if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo currentHead = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                                if (hiddenHead.getDays() > currentHead.getDays()) {
                                    scanResult.getHeadInfos().add(i, hiddenHead);
                                    scanResult.getHeadInfos().addAll(i + 1, hiddenHead.getSubItems());
                                    scanResult.getHiddenHeads().remove(headIndex);
                                    headIndex--;
                                    inserted = true;
                                    break;
                                }
                            }
                        }
                        if (!inserted) {
                            scanResult.getHeadInfos().add(hiddenHead);
                            scanResult.getHeadInfos().addAll(hiddenHead.getSubItems());
                            scanResult.getHiddenHeads().remove(headIndex);
                            headIndex--;
                        }
                    }
                }
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-987-- " + scanResult.getHiddenHeads().size());
                break;
            case filterLast3Months:
                // 最近3个月
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-989-- ");
                for (int headIndex = 0; headIndex < scanResult.getHeadInfos().size(); headIndex++) {
                    if (scanResult.getHeadInfos().get(headIndex) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(headIndex);
                        // Keeps 30 < age <= 90; age 30 belongs to the 30-day filter and anything
                        // above 90 to the oldest filter.
                        if (CleanQqScanUtil.scanFlag - headInfo.getDays() <= 30 || CleanQqScanUtil.scanFlag - headInfo.getDays() > 90) {
                            scanResult.getHiddenHeads().add(headInfo);
                            scanResult.getHeadInfos().remove(headIndex);
                            scanResult.getHeadInfos().removeAll(headInfo.getSubItems());
                            headIndex--;
                        }
                    }
                }
                for (int headIndex = 0; headIndex < scanResult.getHiddenHeads().size(); headIndex++) {
                    CleanWxHeadInfo hiddenHead = (CleanWxHeadInfo) scanResult.getHiddenHeads().get(headIndex);
                    // Restores hidden groups with 30 < age <= 90 in descending day order.
                    if (CleanQqScanUtil.scanFlag - hiddenHead.getDays() > 30 && CleanQqScanUtil.scanFlag - hiddenHead.getDays() <= 90) {
                        boolean inserted = false;
                        for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                            if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo currentHead = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                                if (hiddenHead.getDays() > currentHead.getDays()) {
                                    scanResult.getHeadInfos().add(i, hiddenHead);
                                    scanResult.getHeadInfos().addAll(i + 1, hiddenHead.getSubItems());
                                    scanResult.getHiddenHeads().remove(headIndex);
                                    headIndex--;
                                    inserted = true;
                                    break;
                                }
                            }
                        }
                        if (!inserted) {
                            scanResult.getHeadInfos().add(hiddenHead);
                            scanResult.getHeadInfos().addAll(hiddenHead.getSubItems());
                            scanResult.getHiddenHeads().remove(headIndex);
                            headIndex--;
                        }
                    }
                }
                break;
            case filterOverThreeMonths:
                // 3个月以前
                Logger.exi(Logger.ZYTAG, "CleanQqContentFragment-filterList-1024-- ");
                for (int headIndex = 0; headIndex < scanResult.getHeadInfos().size(); headIndex++) {
                    if (scanResult.getHeadInfos().get(headIndex) instanceof CleanWxHeadInfo) {
                        CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanResult.getHeadInfos().get(headIndex);
                        // Everything aged 90 or less is hidden, so only groups older than that
                        // remain visible.
                        if (CleanQqScanUtil.scanFlag - headInfo.getDays() <= 90) {
                            scanResult.getHiddenHeads().add(headInfo);
                            scanResult.getHeadInfos().remove(headIndex);
                            scanResult.getHeadInfos().removeAll(headInfo.getSubItems());
                            headIndex--;
                        }
                    }
                }
                for (int headIndex = 0; headIndex < scanResult.getHiddenHeads().size(); headIndex++) {
                    CleanWxHeadInfo hiddenHead = (CleanWxHeadInfo) scanResult.getHiddenHeads().get(headIndex);
                    // Restores hidden groups older than 90, keeping larger days first as in the
                    // other cases.
                    if (CleanQqScanUtil.scanFlag - hiddenHead.getDays() > 90) {
                        boolean inserted = false;
                        for (int i = 0; i < scanResult.getHeadInfos().size(); i++) {
                            if (scanResult.getHeadInfos().get(i) instanceof CleanWxHeadInfo) {
                                CleanWxHeadInfo currentHead = (CleanWxHeadInfo) scanResult.getHeadInfos().get(i);
                                if (hiddenHead.getDays() > currentHead.getDays()) {
                                    scanResult.getHeadInfos().add(i, hiddenHead);
                                    scanResult.getHeadInfos().addAll(i + 1, hiddenHead.getSubItems());
                                    scanResult.getHiddenHeads().remove(headIndex);
                                    headIndex--;
                                    inserted = true;
                                    break;
                                }
                            }
                        }
                        if (!inserted) {
                            scanResult.getHeadInfos().add(hiddenHead);
                            scanResult.getHeadInfos().addAll(hiddenHead.getSubItems());
                            scanResult.getHiddenHeads().remove(headIndex);
                            headIndex--;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes alpha into the activity window's attributes; 1.0f, the only value passed in this
     * class, makes the window fully opaque.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }
}
