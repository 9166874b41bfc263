/*
 * Shows the results of a garbage scan as a three-level expandable list of type headers, items and
 * sub-items, and lets the user check, inspect and clean entries before handing the selection to
 * the cleaning screen. The static start method stores the results and their total in static fields
 * before launching. initViews then groups them by type on a worker thread and posts a message, so
 * the adapter is filled on the main thread. Check toggles cascade from headers to items to
 * sub-items, posting each item on an EventBus tag, and updateSelectedSize recomputes the checked
 * total that drives the clean button. Single entries are removed through onCleanClick, while back
 * and the clean button rebuild the static list from the remaining headers before reporting or
 * cleaning.
 */
package com.dranemex.module.clean.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.scan.CleanListener;
import com.dranemex.module.clean.scan.GarbageScanController;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.entity.CleanGarbageSizeInfo;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.DateFormatter;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.common.view.CleanPromptDialog;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyHeadContainer;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyItemDecoration;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyChangeListener;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.home.ui.adapter.scan.CleanScanResultListAdapter;
import com.garmedex.armscomponent.commonres.widget.cornerview.CommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Besides the click listener for the clean button, it takes the onFolderClick, onCleanClick and
 * onScanOver callbacks, and registers itself as the prompt dialog's action listener.
 */
public class CleanScanResultListActivity extends BaseActivity implements View.OnClickListener, CleanListener, CleanPromptDialog.GarbageActionListener {
    private RecyclerView recyclerView;
    private CleanScanResultListAdapter adapter;
    /**
     * Rows given to the adapter. Only headers are added here; items hang under them as child
     * nodes. Copy-on-write lets the worker thread append while the main thread may be iterating.
     */
    private final List<BaseNode> itemList = new CopyOnWriteArrayList<>();
    /**
     * One header per garbage type, in order of first appearance. Headers stay here even after
     * their row leaves the adapter, so totals summed from this list include them.
     */
    private final List<GarbageHeaderInfo> headerInfoList = new CopyOnWriteArrayList<>();
    /**
     * Static so start can hand results over before the instance exists. It is cleared and refilled
     * from headerInfoList before back or cleaning, and this same list object is the one passed to
     * setAllGarbageList.
     */
    private static final List<OnelevelGarbageInfo> garbageInfoList = new CopyOnWriteArrayList<>();
    /**
     * Set by start to the scan total, then overwritten by updateSelectedSize with the checked
     * total. That checked total is what the clean button, saveCleanedSize and the garbageSize
     * extra use.
     */
    private static long garbageSize;
    private CleanPromptDialog cleanDetailDialog;
    private Button fastCleanButton;
    public GarbageScanController garbageManager;
    ActivityHandler handler;
    String extraText = "";
    /**
     * Handler message ids. MSG_SHOW_RESULT is sent once the worker has built the header groups.
     */
    private final int MSG_SHOW_RESULT = 22;
    private final int MSG_FINISH = 23;
    private StickyHeadContainer stickyHeadContainer;
    private CommonLoadingView loadingView;
    private View emptyView;
    View footerView;
    private SuperChargeShimmerLayout shimmerLayout;
    private TextView cleanTextView;
    private View bottomLayout;
    /**
     * Adapter position of the currently pinned header. It is set by onHeaderChanged and read when
     * the pinned container is tapped.
     */
    private int stickyHeaderPosition;
    /**
     * True for 400 ms after each single-entry clean. Every child click branch returns early while
     * it is set, so taps during row removal are ignored.
     */
    private boolean isHandlingData = false;

    /**
     * Delivers worker results on the main thread and holds the activity only weakly. A pending
     * message therefore does not keep a finished activity alive, and once the activity is
     * collected the message is dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<CleanScanResultListActivity> activityRef;

        private ActivityHandler(CleanScanResultListActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message message) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().handleResultMessage(message);
            }
        }
    }

    /**
     * MSG_SHOW_RESULT runs after the worker has filled both lists. It enables child long clicks,
     * stops the spinner in the empty view, gives itemList to the adapter and recomputes the
     * selected size, which was zero until now.
     */
    private void handleResultMessage(Message message) {
        switch (message.what) {
            case MSG_SHOW_RESULT:
                adapter.childLongClickEnabled = true;
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
                adapter.setList(itemList);
                adapter.notifyDataSetChanged();
                updateSelectedSize();
                break;
            case MSG_FINISH:
                finish();
                break;
        }
    }

    /**
     * Launches through static fields rather than Intent extras. The list is copied into
     * garbageInfoList and the total into garbageSize before the activity starts, so earlier
     * results are replaced.
     */
    public static void start(Context context, List<OnelevelGarbageInfo> garbageInfos, long totalSize) {
        // A repeated fast tap returns without launching a second copy.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Nothing is launched for a null or empty list or a zero total, and the static fields keep
        // whatever they held before.
        if (garbageInfos == null || garbageInfos.size() == 0 || totalSize == 0) {
            timber.log.Timber.tag(Logger.acan).d("CleanScanResultListActivity  start null  : ");
            return;
        }
        if (garbageInfoList != null) {
            garbageInfoList.clear();
            garbageInfoList.addAll(garbageInfos);
            // When StoragePaths.notifyFlag is set, every item is logged on a worker thread so the
            // caller is not held up.
            if (StoragePaths.notifyFlag) {
                ThreadTaskUtil.executeNormalTask("1111", new Runnable() {
                    @Override
                    public void run() {
                        for (OnelevelGarbageInfo onelevelGarbageInfo : garbageInfos) {
                            Logger.exi(Logger.acan, "CleanScanResultListActivity-start-479-", "onelevelGarbageInfo = ", onelevelGarbageInfo);
                        }
                    }
                });
            }
        }
        garbageSize = totalSize;
        Intent intent = new Intent(context, CleanScanResultListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_garbage_detail_list;
    }


    /**
     * Sets up the views, the pinned header and the adapter, then groups the static results on a
     * worker thread. initListeners must run before addFooterView and setEmptyView because it
     * creates the adapter. The pinned-header callbacks read adapter only later, once the list
     * scrolls.
     */
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.lv_scan_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cleanTextView = findViewById(R.id.tv_btn_text);
        cleanTextView.setText(getString(R.string.clean_btn_clean_name));
        bottomLayout = findView(R.id.rl_btn);
        fastCleanButton = (Button) findView(R.id.btn_fastclean);
        shimmerLayout = (SuperChargeShimmerLayout) findView(R.id.shimmer_view_container);
        // Stays disabled until updateSelectedSize finds a checked size above zero.
        fastCleanButton.setEnabled(false);
        fastCleanButton.setOnClickListener(this);
        handler = new ActivityHandler(this);
        // Blank footer 60 dp tall, converted to pixels for this screen's density, appended after
        // the last row.
        footerView = new View(this);
        int padding = DisplayUtil.dip2px(this, 60);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding);
        footerView.setLayoutParams(params);
        // The empty view first shows only its loading spinner, with the image and text hidden. The
        // spinner is stopped when MSG_SHOW_RESULT arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.clean_pic_restore_view_empty, null);
        loadingView = emptyView.findViewById(R.id.rlt_loading);
        loadingView.startLoading();
        TextView emptyText = emptyView.findViewById(R.id.tv_empty_text);
        emptyText.setText(R.string.clean_garbage_phone_clean3);
        ImageView imageView = emptyView.findViewById(R.id.iv_big_empty);
        imageView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        Logger.exi(Logger.acan, "CleanScanResultListActivity-initViewAndData-336-", garbageInfoList);
        stickyHeadContainer = findViewById(R.id.shc);
        // Tapping the pinned header expands or collapses the header at stickyHeaderPosition. The
        // bounds check skips -1 and positions past the adapter data.
        stickyHeadContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickyHeaderPosition != -1 && stickyHeaderPosition < adapter.getData().size()) {
                    BaseNode multiItemEntity = adapter.getData().get(stickyHeaderPosition);
                    if (multiItemEntity instanceof GarbageHeaderInfo) {
                        GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;
                        if (garbageHeaderInfo.isExpanded()) {
                            adapter.collapse(stickyHeaderPosition, false);
                        } else {
                            adapter.expand(stickyHeaderPosition, false);
                        }
                    }
                }
            }
        });
        // Called when a header becomes pinned. It copies that header's name, size and check state
        // into the pinned view and rewires the pinned view's checkbox area and row so they act on
        // that header.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.HeaderDataCallback() {
            @Override
            public void onHeaderChanged(final int position) {
                stickyHeaderPosition = position;
                // A position equal to the data size has no node, so nothing is bound.
                // stickyHeaderPosition is still updated first.
                if (adapter.getData().size() == position) {
                    return;
                }
                BaseNode multiItemEntity = adapter.getData().get(position);
                if (multiItemEntity instanceof GarbageHeaderInfo) {
                    final GarbageHeaderInfo headerInfo = (GarbageHeaderInfo) multiItemEntity;
                    ((TextView) stickyHeadContainer.findViewById(R.id.tv_header_name)).setText(headerInfo.getGarbagetype().toString());
                    ((TextView) stickyHeadContainer.findViewById(R.id.tv_trash_header_size)).setText(AppUtils.formetFileSize(headerInfo.getTotalSize(), false));
                    ((CheckBox) stickyHeadContainer.findViewById(R.id.cb_app_header_check)).setChecked(headerInfo.isAllchecked());
                    // Toggling here cascades the new state to every item and each item's sub-items
                    // and posts each item on the delete event tag. It then redraws and recomputes
                    // the selected size, matching the in-list header checkbox.
                    stickyHeadContainer.findViewById(R.id.rlt_checkbxoarea).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            headerInfo.setAllchecked(!headerInfo.isAllchecked());
                            for (BaseNode childNode : headerInfo.getChildNode()) {
                                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) childNode;
                                onelevelGarbageInfo.setAllchecked(headerInfo.isAllchecked());
                                for (BaseNode b : onelevelGarbageInfo.getSubGarbages()) {
                                    SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) b;
                                    secondlevelGarbageInfo.setChecked(headerInfo.isAllchecked());
                                }
                                EventBusManager.getInstance().post(onelevelGarbageInfo, "clean_cleanscanresultlistactivity_delete");
                            }
                            adapter.notifyDataSetChanged();
                            updateSelectedSize();
                        }
                    });
                    final ImageView imageView = (ImageView) stickyHeadContainer.findViewById(R.id.iv_wx_pic_expand);
                    // Status 0 means no pending animation, so the arrow snaps to 0 degrees when
                    // expanded and -180 when collapsed. Status 1 plays the up animator and status
                    // 2 the down animator, each first cancelling the other if it is running. The
                    // status is then reset to 0 so a later rebind does not replay the animation.
                    if (headerInfo.getAnimStatus() == 0) {
                        if (headerInfo.isExpanded()) {
                            if (imageView.getRotation() != 0) {
                                imageView.setRotation(0);
                            }
                        } else {
                            if (imageView.getRotation() != -180) {
                                imageView.setRotation(-180);
                            }
                        }
                    } else {
                        if (headerInfo.getAnimStatus() == 1) {
                            if (headerInfo.getDownAnimator() != null && headerInfo.getDownAnimator().isRunning()) {
                                headerInfo.getDownAnimator().cancel();
                            }
                            ValueAnimator valueAnimator = headerInfo.getUpAnimator();
                            // Earlier update listeners are removed before a new one is added, so
                            // the shared animator drives only the pinned arrow.
                            valueAnimator.removeAllUpdateListeners();
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();
                                    imageView.setRotation(value);
                                }
                            });

                            valueAnimator.start();
                            headerInfo.setAnimStatus(0);
                        } else if (headerInfo.getAnimStatus() == 2) {
                            if (headerInfo.getUpAnimator() != null && headerInfo.getUpAnimator().isRunning()) {
                                headerInfo.getUpAnimator().cancel();
                            }
                            ValueAnimator valueAnimator = headerInfo.getDownAnimator();
                            valueAnimator.removeAllUpdateListeners();
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();
                                    imageView.setRotation(value);
                                }
                            });
                            valueAnimator.start();
                            headerInfo.setAnimStatus(0);
                        }
                    }

                    // The row tap uses the position captured when this header was bound. Each new
                    // pinned header replaces the listener, so the tap always acts on the header
                    // now shown.
                    stickyHeadContainer.findViewById(R.id.rlt_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position != -1) {
                                BaseNode multiItemEntity = adapter.getData().get(position);
                                if (multiItemEntity instanceof GarbageHeaderInfo) {
                                    GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;
                                    if (garbageHeaderInfo.isExpanded()) {
                                        adapter.collapse(position, false);
                                    } else {
                                        adapter.expand(position, false);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        // The decoration drives the pinned container: onHide resets and hides it, and onScroll
        // moves it and shows it only while the adapter holds data.
        StickyItemDecoration decoration = new StickyItemDecoration(stickyHeadContainer, 0);
        decoration.setOnStickyChangeListener(new StickyChangeListener() {
            @Override
            public void onHide() {
                stickyHeadContainer.reset();
                stickyHeadContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScroll(int position) {
                stickyHeadContainer.scrollChild(position);
                if (adapter.getData().size() == 0) {
                    stickyHeadContainer.setVisibility(View.GONE);
                } else {
                    stickyHeadContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.addItemDecoration(decoration);
        initListeners();
        // One dialog is reused for every item and sub-item, and its actions come back through this
        // activity as the action listener.
        cleanDetailDialog = new CleanPromptDialog(this);
        cleanDetailDialog.setActionListener(this);
        adapter.addFooterView(footerView);
        adapter.setEmptyView(emptyView);

        RelativeLayout relativeLayout = (RelativeLayout) findView(R.id.rl_title);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_include_title_back_green_for_finishview, relativeLayout);
        initTitleBar(getResources().getString(R.string.header_garbage_clear_scanned), view);

        // Groups the static results by garbage type off the main thread, then posts
        // MSG_SHOW_RESULT. For example, CACHE 3 MB, AD 2 MB and CACHE 1 MB give two headers: CACHE
        // with two items totalling 4 MB, then AD with one item of 2 MB.
        ThreadTaskUtil.executeNormalTask("scan result report", new Runnable() {
            @Override
            public void run() {
                if (garbageInfoList != null) {
                    if (garbageInfoList.size() > 0) {

                        for (OnelevelGarbageInfo onelevelGarbageInfo : garbageInfoList) {
                            GarbageType headerType = onelevelGarbageInfo.getGarbagetype();
                            GarbageHeaderInfo headerInfo = findHeaderInfo(headerType);
                            // The first item of a type creates its header, expanded, and appends
                            // it to both lists. Headers therefore keep the order in which their
                            // types first appear, and each type gets at most one header.
                            if (headerInfo == null) {
                                headerInfo = new GarbageHeaderInfo();
                                headerInfo.setGarbagetype(headerType);
                                headerInfo.setExpanded(true);
                                headerInfoList.add(headerInfo);
                                itemList.add(headerInfo);
                            }
                            headerInfo.getChildNode().add(onelevelGarbageInfo);
                            headerInfo.setTotalSize(headerInfo.getTotalSize() + onelevelGarbageInfo.getTotalSize());
                        }

                        // A header starts all-checked only when every item under it is
                        // all-checked. The inner loop stops at the first unchecked item.
                        for (GarbageHeaderInfo headerInfo : headerInfoList) {
                            Logger.exi(Logger.acan, "CleanScanResultListActivity-headerInfos-336-", headerInfo);
                            boolean allChecked = true;
                            for (BaseNode b : headerInfo.getChildNode()) {
                                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) b;
                                onelevelGarbageInfo.setExpanded(false);
                                if (!onelevelGarbageInfo.isAllchecked()) {
                                    allChecked = false;
                                    break;
                                }
                            }
                            headerInfo.setAllchecked(allChecked);
                        }
                        // Sent only after both lists are complete, so the adapter is filled on the
                        // main thread with finished groups.
                        handler.sendEmptyMessage(MSG_SHOW_RESULT);

                        // Report labels are gathered on the worker after the result message is
                        // sent. They go into a set, so each type adds its label once. An APK item
                        // counts only when it has a package name, and types not listed add
                        // nothing.
                        for (int i = 0; i < garbageInfoList.size(); i++) {
                            OnelevelGarbageInfo onelevelGarbageInfo = garbageInfoList.get(i);
                            if (onelevelGarbageInfo.getGarbagetype().equals(GarbageType.TYPE_CACHE)) {
                                scanItemNames.add("缓存垃圾");
                            } else if (onelevelGarbageInfo.getGarbagetype().equals(GarbageType.TYPE_AD)) {
                                scanItemNames.add("广告垃圾");
                            } else if (onelevelGarbageInfo.getGarbagetype().equals(GarbageType.TYPE_APK)) {
                                if (!TextUtils.isEmpty(garbageInfoList.get(i).getPackageName())) {
                                    scanItemNames.add(AppUtils.getString(R.string.clean_garbage_apk));
                                }
                            } else if (garbageInfoList.get(i).getGarbagetype().equals(GarbageType.TYPE_OTHER)) {
                                scanItemNames.add("其他垃圾");
                            } else if (garbageInfoList.get(i).getGarbagetype().equals(GarbageType.TYPE_REMAIN_DATA)) {
                                scanItemNames.add(AppUtils.getString(R.string.clean_remain_data));
                            } else if (garbageInfoList.get(i).getGarbagetype().equals(GarbageType.TYPE_MEMORY)) {
                                scanItemNames.add(AppUtils.getString(R.string.clean_garbage_memory));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Linear search comparing garbage types by identity. It returns the last match, or null when
     * the type has no header. The build step creates at most one header per type.
     */
    private GarbageHeaderInfo findHeaderInfo(GarbageType headerType) {
        GarbageHeaderInfo headerInfo = null;
        for (GarbageHeaderInfo garbageHeaderInfo : headerInfoList) {
            if (garbageHeaderInfo.getGarbagetype() == headerType) {
                headerInfo = garbageHeaderInfo;
            }
        }
        return headerInfo;
    }

    /**
     * Creates the scan controller on the static list and the adapter on itemList, wires the row
     * handlers, then recomputes the size and attaches the adapter. headerInfoList is still empty
     * here, so updateSelectedSize sets garbageSize to zero and keeps the button disabled until
     * results are shown.
     */
    private void initListeners() {
        garbageManager = new GarbageScanController(this, null);
        garbageManager.setAllGarbageList(garbageInfoList);
        adapter = new CleanScanResultListAdapter(itemList);
        // Both long-press handlers only log and return false, so the press is not consumed.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter2, View view, int position) {
                BaseNode multiItemEntity = adapter.getData().get(position);
                if (multiItemEntity instanceof OnelevelGarbageInfo) {
                    OnelevelGarbageInfo garbageInfo = (OnelevelGarbageInfo) multiItemEntity;
                    Logger.exi("jdoe", "CleanScanResultListActivity---onItemLongClick----477--  garbageInfo = ", garbageInfo);
                    return false;
                }
                return false;
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter2, @NonNull View view, int position) {
                BaseNode multiItemEntity = adapter.getData().get(position);
                Logger.exi("jdoe", "CleanScanResultListActivity---onItemChildLongClick----477--  entity = ", multiItemEntity);
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter2, View view, int position) {
                // Positions index the adapter's flattened data, so a row may be a header, an item
                // or a sub-item. That is why each branch routed by view id checks the node type,
                // and each branch returns at once while isHandlingData is set.
                int i = view.getId();
                if (i == R.id.rlt_checkbxoarea) {
                    if (isHandlingData) {
                        return;
                    }
                    BaseNode multiItemEntity = CleanScanResultListActivity.this.adapter.getData().get(position);
                    // A header checkbox pushes its new state to every item and to each item's
                    // child nodes, posting every item on the delete event tag.
                    if (multiItemEntity instanceof GarbageHeaderInfo) {
                        GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;
                        garbageHeaderInfo.setAllchecked(!garbageHeaderInfo.isAllchecked());
                        for (BaseNode b : garbageHeaderInfo.getChildNode()) {
                            OnelevelGarbageInfo garbageInfo = (OnelevelGarbageInfo) b;
                            garbageInfo.setAllchecked(garbageHeaderInfo.isAllchecked());
                            for (BaseNode b2 : garbageInfo.getChildNode()) {
                                SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) b2;
                                secondlevelGarbageInfo.setChecked(garbageHeaderInfo.isAllchecked());
                            }
                            com.jess.arms.integration.EventBusManager.getInstance().post(garbageInfo, "clean_cleanscanresultlistactivity_delete");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (multiItemEntity instanceof OnelevelGarbageInfo) {
                        // An item checkbox toggles the item and all its sub-items, then rechecks
                        // its header, which becomes all-checked only if every sibling is. For
                        // example, with two items where one is already checked, checking the other
                        // makes the header checked.
                        OnelevelGarbageInfo garbageInfo = (OnelevelGarbageInfo) multiItemEntity;
                        garbageInfo.setAllchecked(!garbageInfo.isAllchecked());
                        List<BaseNode> subGarbages = garbageInfo.getSubGarbages();
                        for (BaseNode b : subGarbages) {
                            SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) b;
                            secondlevelGarbageInfo.setChecked(garbageInfo.isAllchecked());
                        }
                        com.jess.arms.integration.EventBusManager.getInstance().post(garbageInfo, "clean_cleanscanresultlistactivity_delete");
                        // findParentNode gives the adapter position of the item's header, which is
                        // then read back from the adapter data.
                        int parentPosition = adapter.findParentNode(garbageInfo);
                        BaseNode multiInfo = (BaseNode) CleanScanResultListActivity.this.adapter.getData().get(parentPosition);
                        if (multiInfo instanceof GarbageHeaderInfo) {
                            boolean allChecked = true;
                            for (BaseNode b : multiInfo.getChildNode()) {
                                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) b;
                                if (!onelevelGarbageInfo.isAllchecked()) {
                                    allChecked = false;
                                    break;
                                }
                            }
                            ((GarbageHeaderInfo) multiInfo).setAllchecked(allChecked);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Runs for both checkbox cases so the button text and state follow the new
                    // selection.
                    updateSelectedSize();
                } else if (i == R.id.rlt_item) {
                    Logger.exi("jdoe", "CleanScanResultListActivity---onItemChildClick --543-- isHandlingDatas = ", isHandlingData);
                    if (isHandlingData) {
                        return;
                    }
                    if (position != -1) {
                        BaseNode multiItemEntity = adapter.getData().get(position);
                        if (multiItemEntity instanceof GarbageHeaderInfo) {
                            GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;
                            if (garbageHeaderInfo.isExpanded()) {
                                adapter.collapse(position, false);
                            } else {
                                adapter.expand(position, false);
                            }
                        }
                    }

                } else if (i == R.id.rippview) {
                    Logger.exi("jdoe", "CleanScanResultListActivity---onItemChildClick --562-- isHandlingDatas = ", isHandlingData);
                    if (isHandlingData) {
                        return;
                    }
                    if (position != -1) {
                        BaseNode multiItemEntity = adapter.getData().get(position);
                        if (multiItemEntity instanceof OnelevelGarbageInfo) {
                            OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) multiItemEntity;
                            // An item with no sub-items opens the detail dialog; an item with
                            // sub-items expands or collapses instead.
                            if (ListUtil.isEmpty(onelevelGarbageInfo.getSubGarbages())) {
                                cleanDetailDialog.bindInfo(onelevelGarbageInfo);
                            } else {
                                if (onelevelGarbageInfo.isExpanded()) {
                                    adapter.collapse(position, false);
                                } else {
                                    adapter.expand(position, false);
                                }
                            }
                        }
                    }
                } else if (i == R.id.item_child) {
                    if (isHandlingData) {
                        return;
                    }
                    BaseNode multiItemEntity = adapter.getData().get(position);
                    // A sub-item tap opens the detail dialog for that sub-item.
                    if (multiItemEntity instanceof SecondlevelGarbageInfo) {
                        SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) multiItemEntity;
                        cleanDetailDialog.bindInfo(secondlevelGarbageInfo);
                    }
                }
            }
        });

        Logger.exi("jdoe", "CleanScanResultListActivity---initControlerData----565--  AppUtils.formetFileSize(garbageSize, false) = ",
                AppUtils.formetFileSize(garbageSize, false));
        updateSelectedSize();
        bindAdapter();
    }

    /**
     * The shimmer runs only while a non-zero size is selected, as decided by updateSelectedSize.
     */
    private void setShimmerRunning(boolean isStart) {
        if (isStart) {
            shimmerLayout.startShimmerAnimation();
        } else {
            shimmerLayout.stopShimmerAnimation();
        }
    }

    private void bindAdapter() {
        recyclerView.setAdapter(adapter);
    }


    /**
     * Labels of the scanned garbage types, filled by the worker in initViews. They are sent with
     * the back event and as the scan_garbage_item extra.
     */
    Set<String> scanItemNames = new HashSet<>();

    /**
     * Adds the currently selected size to the running total kept in CleanPrefs. For example, a
     * stored 50 MB plus 20 MB selected stores 70 MB.
     */
    private void saveCleanedSize() {
        long garbage = CleanPrefs.getInstance().getLong("clean_today_total_clean_garbage", 0L);
        garbage = garbage + garbageSize;
        CleanPrefs.getInstance().putLong("clean_today_total_clean_garbage", garbage);
    }

    /**
     * Back records no cleaned size, since nothing was cleaned here. It rebuilds the
     * shared list from what is still shown and posts the total of the remaining headers with the
     * scan names.
     */
    @Override
    public void onBackPressed() {
        garbageInfoList.clear();
        long size = 0L;
        // Each header's remaining total counts whether or not it is checked, including headers
        // whose rows were removed after single cleans.
        for (GarbageHeaderInfo headerInfo : headerInfoList) {
            size += headerInfo.getTotalSize();
            Logger.exi(Logger.acan, "CleanScanResultListActivity-onBackPressed-700-scanSize ", size);
            for (BaseNode b : headerInfo.getChildNode()) {
                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) b;
                garbageInfoList.add(onelevelGarbageInfo);
            }
        }
        garbageManager.collectionItems();
        garbageManager.getCollectedNames();
        CleanGarbageSizeInfo cleanGarbageSizeInfo = new CleanGarbageSizeInfo();
        cleanGarbageSizeInfo.setGarbageSize(size);
        ArrayList<String> scanItems = new ArrayList<>(scanItemNames);
        cleanGarbageSizeInfo.setScanItems(scanItems);
        EventBusManager.getInstance().post(cleanGarbageSizeInfo, "clean_cleanscanresultlistactivity_onback");
        super.onBackPressed();
    }

    /**
     * Cleans the selection. A zero garbageSize only shows a toast. Otherwise the static list is
     * rebuilt from the headers, the controller collects names and cleans, the selected size is
     * added to the stored total, and the cleaning screen starts before this one finishes.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_fastclean) {
            if (garbageSize == 0) {
                ToastViewUtil toastViewUtil = new ToastViewUtil();
                toastViewUtil.makeText(CleanScanResultListActivity.this, getString(R.string.clean_empty), Toast.LENGTH_SHORT).show();
            } else {
                garbageInfoList.clear();
                long freeSpace = 0L;
                // freeSpace sums every header's remaining total, while garbageSize holds only the
                // checked total. Both are passed to the next screen.
                for (GarbageHeaderInfo headerInfo : headerInfoList) {
                    freeSpace += headerInfo.getTotalSize();
                    for (BaseNode b : headerInfo.getChildNode()) {
                        OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) b;
                        garbageInfoList.add(onelevelGarbageInfo);
                    }
                }
                garbageManager.collectionItems();
                ArrayList<String> clearItemName = garbageManager.getCollectedNames();
                garbageManager.cleanAll(true);
                // Runs after cleanAll but before finish, while garbageSize still holds the checked
                // total.
                saveCleanedSize();
                Intent intent = new Intent(this, CleaningGarbageActivity.class);
                intent.putExtra("clean_content", "clean_content_garbageClean");
                intent.putExtra("clean_comefrom", "clean_comefrom_main");
                intent.putExtra("scan_garbage_size", freeSpace);
                ArrayList<String> scanItems = new ArrayList<>(scanItemNames);
                intent.putExtra("scan_garbage_item", scanItems);
                intent.putExtra("clean_garbage_item", clearItemName);
                intent.putExtra("garbageSize", garbageSize);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Detaches the controller and stops the shimmer and loading animations. loadingView is nulled,
     * so a late MSG_SHOW_RESULT skips it.
     */
    @Override
    protected void onDestroy() {
        if (garbageManager != null) {
            garbageManager.detach();
        }
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
        }
        if (loadingView != null) {
            loadingView.stopLoading();
            loadingView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFolderClick(SecondlevelGarbageInfo secondlevelGarbageInfo) {
        // Hands the sub-item's folder path and name to DateFormatter.startClearActivity to open a
        // screen for that folder.
        String path = secondlevelGarbageInfo.getFilecatalog();
        DateFormatter.startClearActivity(CleanScanResultListActivity.this, new PublicCompatFile(path), secondlevelGarbageInfo.getGarbageName());
    }

    @Override
    public void onCleanClick(Object info) {
        isHandlingData = true;
        // Row taps stay blocked for 400 ms, timed on a worker thread, while the rows are being
        // removed.
        ThreadTaskUtil.executeNormalTask("isHandlingStatusResetThread", new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(400);
                isHandlingData = false;
            }
        });
        if (info instanceof OnelevelGarbageInfo) {
            OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) info;
            //修改顶部的总的size
            GarbageHeaderInfo headerInfo = findHeaderInfo(onelevelGarbageInfo.getGarbagetype());
            // The header total drops by the item's full size before anything is deleted. For
            // example, a 10 MB header that cleans a 4 MB item shows 6 MB.
            if (headerInfo != null) {
                headerInfo.setTotalSize(headerInfo.getTotalSize() - ((OnelevelGarbageInfo) info).getTotalSize());
            }
            //清理
            if (onelevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_MEMORY) {
                // A memory item kills its process and stores the time of this memory clean in
                // CleanPrefs. An APK item deletes its path recursively, and every other type runs
                // the scanner's cleanSystemOtherGarbage.
                PackageUtils.killProcess(onelevelGarbageInfo.getPackageName(), onelevelGarbageInfo.getPid());
                CleanPrefs.getInstance().putLong("clean_memory_clean_last", System.currentTimeMillis());
            } else if (onelevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_APK) {
                Logger.exi("rroe", "清理apk的路径：", onelevelGarbageInfo.getGarbageCatalog());
                PublicCompatFile file = new PublicCompatFile(onelevelGarbageInfo.getGarbageCatalog());
                FileUtils.deleteRecursively(file);
            } else {
                GarbageScanner garbageScanner = new GarbageScanner(CleanScanResultListActivity.this);
                garbageScanner.cleanSystemOtherGarbage();
            }
            //adapter更新
            try {
                // The adapter removal is guarded because its index comes from the header's child
                // list. The child list is then changed separately, and the item is marked removed
                // before being posted on the delete tag.
                adapter.nodeRemoveData(headerInfo, headerInfo.getChildNode().indexOf(onelevelGarbageInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
            headerInfo.getChildNode().remove(onelevelGarbageInfo);
            onelevelGarbageInfo.setRemoved(true);
            timber.log.Timber.tag(Logger.acan).d("CleanScanResultListActivity  clean  详情页删除 OnelevelGarbageInfo : " + onelevelGarbageInfo.getAppName());
            EventBusManager.getInstance().post(onelevelGarbageInfo, "clean_cleanscanresultlistactivity_delete");
            // If items remain, the header's all-checked flag is recomputed from them. Otherwise
            // the empty header row leaves the adapter, though it stays in headerInfoList.
            if (headerInfo.getChildNode().size() > 0) {
                boolean allChecked = true;
                for (BaseNode b : headerInfo.getChildNode()) {
                    OnelevelGarbageInfo oneLevel = (OnelevelGarbageInfo) b;
                    if (!oneLevel.isAllchecked()) {
                        allChecked = false;
                        break;
                    }
                }
                headerInfo.setAllchecked(allChecked);
                adapter.notifyDataSetChanged();
            } else {
                try {
                    adapter.remove(headerInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) info;
            // A sub-item's folder is deleted only when StoragePaths.notifyFlag is off; its row is
            // removed either way.
            if (!StoragePaths.notifyFlag) {
                try {
                    FileUtils.deleteRecursively(secondlevelGarbageInfo.getFilecatalog());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The parent is found through the adapter, and the sub-item is removed both from the
            // adapter and from the parent's child list.
            int parentPosition = adapter.findParentNode(secondlevelGarbageInfo);
            BaseNode multiInfo = (BaseNode) adapter.getData().get(parentPosition);
            try {
                adapter.nodeRemoveData(multiInfo, multiInfo.getChildNode().indexOf(secondlevelGarbageInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
            multiInfo.getChildNode().remove(secondlevelGarbageInfo);
            if (multiInfo instanceof OnelevelGarbageInfo) {
                OnelevelGarbageInfo oneLevel = (OnelevelGarbageInfo) multiInfo;
                GarbageHeaderInfo headerInfo = findHeaderInfo(oneLevel.getGarbagetype());
                // An item left with no sub-items is removed from the adapter and its header and
                // marked removed. Otherwise its total drops by the sub-item size; for example, a 9
                // MB item losing a 2 MB sub-item shows 7 MB.
                if (oneLevel.getChildNode().size() == 0) {
                    try {
                        adapter.remove(oneLevel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    headerInfo.getChildNode().remove(oneLevel);
                    oneLevel.setRemoved(true);
                } else {
                    oneLevel.setTotalSize(oneLevel.getTotalSize() - secondlevelGarbageInfo.getGarbageSize());
                    adapter.notifyDataSetChanged();
                }
                timber.log.Timber.tag(Logger.acan).d("CleanScanResultListActivity  clean  详情页删除 else OnelevelGarbageInfo : " + oneLevel.getAppName());
                EventBusManager.getInstance().post(oneLevel, "clean_cleanscanresultlistactivity_delete");
                // The header total drops by the sub-item size in both cases. Its check flag is
                // then recomputed, or the emptied header leaves the adapter as for items.
                if (headerInfo != null) {
                    headerInfo.setTotalSize(headerInfo.getTotalSize() - secondlevelGarbageInfo.getGarbageSize());
                }
                if (headerInfo.getChildNode().size() > 0) {
                    boolean allChecked = true;
                    for (BaseNode b : headerInfo.getChildNode()) {
                        OnelevelGarbageInfo child = (OnelevelGarbageInfo) b;
                        if (!child.isAllchecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                    headerInfo.setAllchecked(allChecked);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        adapter.remove(headerInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // After either path the list is redrawn and the selected size recomputed. The bottom bar
        // is hidden once itemList is empty.
        adapter.notifyDataSetChanged();
        updateSelectedSize();
        if (itemList.size() == 0) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing on this screen, which only shows results that already exist.
     */
    @Override
    public void onScanOver() {

    }

    /**
     * Recomputes garbageSize from the check flags. An item with sub-items adds only its checked
     * sub-items, and an item without them adds its whole total when all-checked. For example,
     * sub-items of 3 MB checked and 2 MB unchecked, plus a checked 5 MB item with no sub-items,
     * give 8 MB.
     */
    public void updateSelectedSize() {
        garbageSize = 0L;
        for (GarbageHeaderInfo headerInfo : headerInfoList) {
            for (BaseNode b : headerInfo.getChildNode()) {
                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) b;
                if (onelevelGarbageInfo.getSubGarbages() != null && onelevelGarbageInfo.getSubGarbages().size() > 0) {
                    for (BaseNode b2 : onelevelGarbageInfo.getSubGarbages()) {
                        SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) b2;
                        if (secondlevelGarbageInfo.isChecked()) {
                            garbageSize += secondlevelGarbageInfo.getGarbageSize();
                        }
                    }
                } else {
                    if (onelevelGarbageInfo.isAllchecked()) {
                        garbageSize += onelevelGarbageInfo.getTotalSize();
                    }
                }
            }
        }
        // A zero total shows the plain clean label, disables the button and stops the shimmer. A
        // positive total appends the formatted size to the label, enables the button and starts
        // the shimmer.
        if (garbageSize <= 0) {
            cleanTextView.setText(getResources().getString(R.string.clean_dialog_clean));
            fastCleanButton.setEnabled(false);
            setShimmerRunning(false);
        } else {
            cleanTextView.setText(getResources().getString(R.string.clean_dialog_clean) + " " + AppUtils.formetFileSize(garbageSize, false));
            fastCleanButton.setEnabled(true);
            setShimmerRunning(true);
        }
    }

}
