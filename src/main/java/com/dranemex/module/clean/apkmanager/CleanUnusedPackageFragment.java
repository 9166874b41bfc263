/*
 * Scans for APK files on a background task and lists them grouped by type under expandable
 * headers. The user can tick files, install one by tapping it, or delete the ticked ones. Scan
 * results travel as messages to MessageHandler, whose doHandlerMsg builds headerList and the
 * adapter's flat row list together, so each header row is followed by its visible children.
 * totalSize holds the summed size of ticked files; the click handlers, the package-added receiver
 * and deleteSelected adjust it rather than recompute it, and updateClearButton shows it on the
 * clear button. initViews needs the handler, views and footer that beforeInit creates and starts
 * the scan last; onPause stores the total size found.
 */
package com.dranemex.module.clean.apkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.apkmanager.adapter.CleanUnusedPkg2Adapter;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.view.TitleConfirmDialog;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyChangeListener;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyHeadContainer;
import com.dranemex.module.clean.common.view.stickyitemdecoration.StickyItemDecoration;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.open.umeng.push.UMengAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CleanUnusedPackageFragment extends CleanBaseFragment implements View.OnClickListener, TitleConfirmDialog.TitleConfirmCallback {
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout, bottomLayout;
    private MainCommonLoadingView loadingView;
    private CleanUnusedPkg2Adapter adapter;
    private Button clearButton;
    private String comeFrom;
    /**
     * Message code for the empty state; doHandlerMsg switches on this and the other MSG_ constants
     * declared below.
     */
    private final int MSG_EMPTY = 2;
    /**
     * Created in beforeInit; the scan callback, the package receiver and deleteSelected all post
     * to it, so it must exist before initViews starts the scan.
     */
    MessageHandler msgHandler;
    /**
     * Built lazily the first time deleteSelected meets an SD card file with no stored tree URI,
     * then reused for later passes.
     */
    private TitleConfirmDialog sdcardDialog;

    /**
     * Holds only GarbageHeaderInfo objects, at most one per garbage type, because doHandlerMsg
     * creates a header only when findHeaderInfo finds none. Its order must match the order of
     * header rows in the adapter data.
     */
    private List<BaseNode> headerList = new ArrayList<>();
    /**
     * Handed to the adapter as its initial data; after that the code reads and edits rows through
     * adapter.getData(), where headers and expanded children share one flat list.
     */
    private List<BaseNode> dataList = new ArrayList<>();

    /**
     * Non-null only while registered; onDestroy clears it after unregistering.
     */
    private PackageChangeReceiver packageReceiver;
    /**
     * Summed size of the ticked children, shown on the clear button through
     * AppUtils.formetFileSize. The scan thread adds every found item, and each toggle or deletion
     * adds or subtracts one child's size.
     */
    private long totalSize;
    private TextView titleText;
    private int progressValue = 0;
    private ProgressBar progressBar;
    /**
     * Becomes true only when MSG_SCAN_DONE is handled; until then updateClearButton updates the
     * label but never enables the button.
     */
    private boolean scanFinished = false;
    private final int MSG_PROGRESS = 3;
    /**
     * MSG_ITEM_FOUND carries one OnelevelGarbageInfo in msg.obj; MSG_SCAN_DONE is posted at most
     * once, after the items.
     */
    private final int MSG_ITEM_FOUND = 10;
    private final int MSG_SCAN_DONE = 11;
    StickyHeadContainer stickyHeadContainer;
    /**
     * Recounted from zero each time onConfirm or the clear button walks the ticked children.
     */
    private int checkedCount = 0;
    /**
     * Written on the scan callback's thread once a non-empty result list has been posted.
     */
    boolean hasResults = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean_unusedpackage;
    }

    /**
     * Builds the adapter and its click handlers, attaches the footer and then starts the scan. It
     * uses recyclerView and footerView, so beforeInit must have run first.
     */
    @Override
    public void initViews() {

        // getExtras() returns null when the intent carries no extras, so both the intent and its
        // bundle are checked before reading the string.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            comeFrom = getActivity().getIntent().getExtras().getString("clean_comefrom");
        }

        adapter = new CleanUnusedPkg2Adapter(dataList);
        // Row taps: a header row toggles expansion, and a file row may launch the system installer
        // for that APK.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the flat adapter data, which holds headers and the children of
                // expanded headers, so the row can be either type.
                BaseNode multiItemEntity = (BaseNode) CleanUnusedPackageFragment.this.adapter.getData().get(position);
                if (multiItemEntity instanceof GarbageHeaderInfo) {
                    GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;

                    if (garbageHeaderInfo.isExpanded()) {
                        CleanUnusedPackageFragment.this.adapter.collapse(position, false);
                    } else {
                        CleanUnusedPackageFragment.this.adapter.expand(position, false);
                    }
                } else if (multiItemEntity instanceof OnelevelGarbageInfo) {

                    OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) multiItemEntity;
                    // The installed version code of the file's package is compared below with the
                    // version code stored for the file.
                    int localVersionCode = PackageUtils.getInstalledVersionCode(getContext(), onelevelGarbageInfo.getPackageName());
                    // Tapping a row installs it only when the package is not installed or the
                    // file's version code is newer than the installed one. The catalog and root
                    // dir are stored so the package-added broadcast can find and drop this row.
                    if (onelevelGarbageInfo.getGarbagetype() == GarbageType.TYPE_APK_UNINSTALLED || (localVersionCode < onelevelGarbageInfo.getVerionCode())) {

                        CleanUnusedPackageFragment.this.adapter.setCatalogDir(onelevelGarbageInfo.getPackageName());
                        CleanUnusedPackageFragment.this.adapter.setRootDir(onelevelGarbageInfo.getGarbageCatalog());
                        // The catalog string is used directly as a file path here, while
                        // deleteSelected also accepts document URI strings.
                        File oldPackageFile = new File(onelevelGarbageInfo.getGarbageCatalog());
                        PackageUtils.installApk(CleanUnusedPackageFragment.this.getActivity(), oldPackageFile);
                    }
                }
            }
        });

        // Taps on checkbox areas: the header area sets every child in the group to the header's
        // new state, and the child area toggles one row and recomputes its header flag.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Logger.exi(Logger.ZYTAG, "CleanUnusedPackageFragment-onItemChildClick-353-- ");
                if (view.getId() == R.id.rlt_big_header_checkbxoarea) {

                    Logger.exi(Logger.ZYTAG, "CleanUnusedPackageFragment-onItemChildClick-355-- ");
                    BaseNode multiItemEntity = (BaseNode) CleanUnusedPackageFragment.this.adapter.getData().get(position);
                    if (multiItemEntity instanceof GarbageHeaderInfo) {

                        GarbageHeaderInfo ghi = (GarbageHeaderInfo) multiItemEntity;
                        // The header's flipped flag becomes the target state that every child is
                        // set to in the loop below.
                        ghi.setAllchecked(!ghi.isAllchecked());
                        List<BaseNode> onelevels = ghi.getChildNode();
                        for (BaseNode oneItem : onelevels) {

                            // The cast assumes a header's child nodes are all OnelevelGarbageInfo,
                            // which holds for nodes added by doHandlerMsg.
                            OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneItem;
                            // Adjusts totalSize only for children whose state actually flips, so
                            // toggling a header never counts a child twice. Example: children of
                            // 10 and 20 with only the 10 checked; checking the header adds just
                            // 20.
                            if (ghi.isAllchecked() != oneleveEntiy.isAllchecked()) {
                                if (oneleveEntiy.isAllchecked()) {
                                    totalSize -= oneleveEntiy.getTotalSize();
                                } else {
                                    totalSize += oneleveEntiy.getTotalSize();
                                }
                            }

                            oneleveEntiy.setAllchecked(ghi.isAllchecked());
                        }

                        // Several rows may have changed, so the whole list is redrawn instead of a
                        // single position.
                        CleanUnusedPackageFragment.this.adapter.notifyDataSetChanged();
                        updateClearButton();
                    }
                } else if (view.getId() == R.id.rlt_big_child_checkbxoarea) {
                    Logger.exi(Logger.ZYTAG, "CleanUnusedPackageFragment-onItemChildClick-376-- ");
                    BaseNode multiItemEntity = (BaseNode) CleanUnusedPackageFragment.this.adapter.getData().get(position);
                    if (multiItemEntity instanceof OnelevelGarbageInfo) {
                        OnelevelGarbageInfo oneelevelEntity = (OnelevelGarbageInfo) multiItemEntity;
                        oneelevelEntity.setAllchecked(!oneelevelEntity.isAllchecked());
                        // totalSize tracks the byte sum of checked children; it is updated on each
                        // toggle, not recomputed.
                        if (oneelevelEntity.isAllchecked()) {
                            totalSize += oneelevelEntity.getTotalSize();
                        } else {
                            totalSize -= oneelevelEntity.getTotalSize();
                        }

                        // Starts true and stays so only if every sibling is ticked. For example,
                        // unticking one of three children leaves the header unticked.
                        boolean isAllchecked = true;
                        GarbageHeaderInfo headerInfo = findHeaderInfo(oneelevelEntity.getGarbagetype());

                        // findHeaderInfo returns null when no header matches the child's type;
                        // here the child came from the list, so its header exists.
                        List<BaseNode> children = headerInfo.getChildNode();
                        for (BaseNode entity : children) {
                            OnelevelGarbageInfo oneinfo = (OnelevelGarbageInfo) entity;
                            if (!oneinfo.isAllchecked()) {
                                isAllchecked = false;
                                break;
                            }
                        }
                        headerInfo.setAllchecked(isAllchecked);
                        CleanUnusedPackageFragment.this.adapter.notifyDataSetChanged();
                        updateClearButton();
                    }
                }
            }
        });

        // footerView comes from beforeInit; it is attached before the adapter is set on the list.
        adapter.setFooterView(footerView);
        recyclerView.setAdapter(adapter);
        // Reset before the scan starts, because the scan callback adds every found item's size to
        // it.
        totalSize = 0;

        // Started last, so the adapter and handler are in place when the first MSG_ITEM_FOUND
        // arrives.
        startScan();
    }

    /**
     * Syncs the clear button with totalSize. Every checkbox change, the package receiver and each
     * deletion call it after adjusting totalSize.
     */
    public void updateClearButton() {

        if (totalSize != 0) {
            // The button is only enabled once scanning has finished; during the scan the label
            // still updates, but a toast asks the user to wait.
            if (scanFinished) {
                clearButton.setEnabled(true);
            }

            clearButton.setTextColor(getResources().getColor(R.color.public_color_222222));
            clearButton.setText(getResources().getString(R.string.onekeyclear)
                    + AppUtils.formetFileSize(totalSize, false));
            if (!scanFinished) {
                ToastUtils.showShort(getString(R.string.scanning_please_hold_on));
                return;
            }
        } else {
            // A zero total greys out and disables the button whether or not the scan has finished.
            clearButton.setTextColor(getResources().getColor(R.color.public_color_999999));
            clearButton.setEnabled(false);
            clearButton.setText(getResources().getString(R.string.onekeyclear));
        }
    }

    /**
     * Creates the message handler first, then binds views, wires the sticky header and the footer,
     * and registers the package receiver. The fields set here are used later by initViews.
     */
    @Override
    public void beforeInit() {
        msgHandler = new MessageHandler(this);

        recyclerView = (RecyclerView) findView(R.id.el_big);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadingView = (MainCommonLoadingView) findView(R.id.clean_unused_loading_view);
        // The loading view stays until the first MSG_ITEM_FOUND or MSG_SCAN_DONE hides it.
        loadingView.showLoading();

        bottomLayout = (RelativeLayout) findView(R.id.rl_buttom_button);
        clearButton = (Button) findView(R.id.btn_fastclean);
        // Kept disabled from the start; only MSG_SCAN_DONE or updateClearButton after the scan can
        // enable it.
        clearButton.setEnabled(false);
        emptyLayout = (RelativeLayout) findView(R.id.rl_big_empty);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        RelativeLayout selectalllayout = (RelativeLayout) findView(R.id.clean_native_select_all_rlyt);
        titleText = (TextView) findView(R.id.tv_btn_text);
        clearButton.setText(getString(R.string.onekeyclear));

        selectalllayout.setOnClickListener(this);

        clearButton.setOnClickListener(this);

        stickyHeadContainer = (StickyHeadContainer) findView(R.id.shc);
        // Called when the pinned header changes; it rebinds the pinned copy's checkbox, checkbox
        // area and tap action to the header at that adapter position.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.HeaderDataCallback() {
            @Override
            public void onHeaderChanged(final int position) {
                // The sticky callback can report a position equal to the data size, which is past
                // the end of the list, so it is ignored.
                if (adapter.getData().size() == (position)) {
                    return;
                }
                BaseNode multiItemEntity = (BaseNode) adapter.getData().get(position);

                // Only header rows rebind the pinned view; for any other row the previous binding
                // stays in place.
                if (multiItemEntity instanceof GarbageHeaderInfo) {
                    final GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) multiItemEntity;
                    TextView clearName = (TextView) stickyHeadContainer.findViewById(R.id.tv_big_header_name);
                    CheckBox headerCheckBox = (CheckBox) stickyHeadContainer.findViewById(R.id.cb_big_app_header_check);
                    // The pinned checkbox mirrors the header's all-checked flag each time the
                    // pinned header changes.
                    headerCheckBox.setChecked(garbageHeaderInfo.isAllchecked());

                    // Mirrors the header checkbox handler in the adapter so the pinned header copy
                    // changes the same data and totalSize.
                    stickyHeadContainer.findViewById(R.id.rlt_big_header_checkbxoarea).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            garbageHeaderInfo.setAllchecked(!garbageHeaderInfo.isAllchecked());
                            List<BaseNode> onelevels = garbageHeaderInfo.getChildNode();
                            for (BaseNode oneItem : onelevels) {

                                OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneItem;
                                if (oneleveEntiy.isAllchecked() != garbageHeaderInfo.isAllchecked()) {
                                    if (oneleveEntiy.isAllchecked()) {
                                        totalSize -= oneleveEntiy.getTotalSize();
                                    } else {
                                        totalSize += oneleveEntiy.getTotalSize();
                                    }
                                }

                                oneleveEntiy.setAllchecked(garbageHeaderInfo.isAllchecked());
                            }

                            adapter.notifyDataSetChanged();
                            updateClearButton();
                        }
                    });

                    // Tapping the pinned header toggles expansion of the header it currently
                    // shows, using the position captured from onHeaderChanged.
                    stickyHeadContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A position of -1 means no header is bound, so the tap does nothing.
                            if (position != -1) {
                                BaseNode multiItemEntity = (BaseNode) adapter.getData().get(position);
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

        StickyItemDecoration itemDecoration = new StickyItemDecoration(stickyHeadContainer, 0);
        itemDecoration.setOnStickyChangeListener(new StickyChangeListener() {
            @Override
            public void onHide() {
                stickyHeadContainer.reset();
                stickyHeadContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScroll(int position) {
                stickyHeadContainer.scrollChild(position);
                Logger.exi("janedoe", "CleanUnusedPackageFragment---onScrollable --303-- infos.size() = ", adapter.getData().size());

                // An empty list hides the pinned header fully; otherwise it stays visible while
                // scrolling.
                if (adapter.getData().size() == 0) {

                    stickyHeadContainer.setVisibility(View.GONE);
                } else {
                    stickyHeadContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.addItemDecoration(itemDecoration);
        // The footer is created here, before initData attaches it to the adapter, and adds 60dp of
        // space so the last row is not covered by the bottom button bar.
        footerView = new View(getActivity());
        // Converts 60dp to pixels for the device's density; at a density of 3 that is about 180
        // pixels.
        int height = DisplayUtil.dip2px(getActivity(), 60);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Registered at the end of setup, so it is already listening before any install can be
        // launched from the list.
        registerPackageReceiver();
    }

    /**
     * Confirm callback of TitleConfirmDialog. It counts ticked children like the clear button
     * does, but without the early totalSize check.
     */
    @Override
    public void onConfirm() {
        // Counts checked children across all headers; with none checked the user is told to select
        // something and nothing is deleted.
        boolean isallUncheck = true;
        checkedCount = 0;

        for (BaseNode headerGarbageItem : headerList) {
            List<BaseNode> oneLevelGarbageList = ((GarbageHeaderInfo) headerGarbageItem).getChildNode();
            for (BaseNode oneleverItem : oneLevelGarbageList) {
                OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneleverItem;
                if (oneleveEntiy.isAllchecked()) {
                    isallUncheck = false;
                    checkedCount++;
                }
            }
        }

        if (isallUncheck) {
            ToastUtils.showShort(getString(R.string.plase_choose_somthing));
            return;
        }
        // Reached only with at least one ticked child.
        deleteSelected();
    }

    @Override
    public void cancel() {

    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive;
     * messages for a collected fragment are dropped.
     */
    static class MessageHandler extends Handler {
        /**
         * The only reference back to the fragment; the garbage collector may clear it once nothing
         * else holds the fragment.
         */
        WeakReference<CleanUnusedPackageFragment> activityRef;

        private MessageHandler(CleanUnusedPackageFragment activity) {
            this.activityRef = new WeakReference<CleanUnusedPackageFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().doHandlerMsg(msg);
            }
        }
    }

    /**
     * Runs on the handler's thread and is the only place scan results reach the views and the two
     * lists.
     */
    private void doHandlerMsg(Message msg) {

        // Messages can arrive after the fragment is detached; views are not touched then.
        if (!isAdded()) {

            return;
        }

        switch (msg.what) {
            case MSG_PROGRESS:
                if (progressBar != null) {
                    progressBar.setProgress(progressValue);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            // Swaps the list for the empty layout and hides the bottom bar; the pinned header is
            // hidden only when the adapter holds no rows.
            case MSG_EMPTY:
                loadingView.hide();
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                findView(R.id.rl_buttom_button).setVisibility(View.GONE);
                if (adapter.getData().size() == 0) {
                    stickyHeadContainer.setVisibility(View.GONE);
                }
                break;

            // Handles one scanned item: it finds or creates the item's header, inserts the row,
            // updates every header flag and refreshes the button label.
            case MSG_ITEM_FOUND: {
                Logger.exi("janedoe", "CleanUnusedPackageFragment---doHandlerMsg----126--   = ");

                // The first item found ends the loading state.
                loadingView.hide();
                OnelevelGarbageInfo onelevelGarbageInfo = (OnelevelGarbageInfo) msg.obj;

                GarbageHeaderInfo headerInfo = findHeaderInfo(onelevelGarbageInfo.getGarbagetype());
                if (headerInfo == null) {
                    headerInfo = new GarbageHeaderInfo();
                    headerInfo.setGarbagetype(onelevelGarbageInfo.getGarbagetype());

                    // Installed-package entries are kept first in both the adapter and headerList;
                    // other types are appended. Both lists must keep the same header order.
                    if (headerInfo.getGarbagetype() == GarbageType.TYPE_APK_INSTALLED) {
                        adapter.addData(0, (BaseNode) headerInfo);
                    } else {
                        adapter.addData(adapter.getData().size(), (BaseNode) headerInfo);
                    }
                    // Marked expanded after insertion, so the check below puts this first child
                    // into the visible rows.
                    headerInfo.setExpanded(true);
                    //添加了一个新的headerInfo

                    if (headerInfo.getGarbagetype() == GarbageType.TYPE_APK_INSTALLED) {
                        headerList.add(0, headerInfo);
                    } else {
                        headerList.add(headerList.size(), headerInfo);
                    }
                }

                // For a collapsed header no row is inserted; the child is only added to the
                // header's node list below.
                if (headerInfo.isExpanded()) {

                    if (headerInfo.getChildNode().size() > 0) {

                        // New rows go right after the header's last existing child, so children
                        // stay grouped under their header in the flat adapter list; the child node
                        // list is updated only afterwards.
                        int index = adapter.getData().indexOf(headerInfo.getChildNode().get(headerInfo.getChildNode().size() - 1));
                        // For example, a header at index 0 with children at 1 and 2 has its last
                        // child at 2, so the new row goes to index 3.
                        adapter.addData(index + 1, (BaseNode) onelevelGarbageInfo);

                    } else {
                        int index = adapter.getData().indexOf(headerInfo);

                        // A header with no children yet gets its first row right after it, such as
                        // header at index 4 and child at 5.
                        adapter.addData(index + 1, (BaseNode) onelevelGarbageInfo);
                    }
                }

                // The child is added to the header even when the header is collapsed, so a later
                // expand shows it and size and selection sums include it.
                headerInfo.getChildNode().add(onelevelGarbageInfo);

                // Recomputes every header's all-checked flag, since a new unchecked child can turn
                // a fully checked group partial.
                for (BaseNode item : headerList) {
                    GarbageHeaderInfo headInfo = (GarbageHeaderInfo) item;
                    boolean bwolevelallchecked = true;
                    List<BaseNode> onelevels = headInfo.getChildNode();
                    for (BaseNode oneItem : onelevels) {

                        if (oneItem instanceof OnelevelGarbageInfo && !((OnelevelGarbageInfo) oneItem).isAllchecked()) {
                            bwolevelallchecked = false;
                            break;
                        }
                    }

                    headInfo.setAllchecked(bwolevelallchecked);
                }

                // Rows and header flags changed in several places, so the whole list is redrawn.
                adapter.notifyDataSetChanged();

                // Only the label and colour change here; enabling the button waits for
                // MSG_SCAN_DONE.
                if (totalSize > 0) {
                    clearButton.setTextColor(getResources().getColor(R.color.public_color_222222));
                    clearButton.setText(getResources().getString(R.string.onekeyclear)
                            + AppUtils.formetFileSize(totalSize, false));
                } else {
                    clearButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                    clearButton.setText(getResources().getString(R.string.onekeyclear));
                }
            }

            break;

            // Marks the scan finished. It then shows either the empty state or, when something is
            // ticked, the enabled button and bottom bar.
            case MSG_SCAN_DONE:
                Logger.exi("janedoe", "CleanUnusedPackageFragment---doHandlerMsg----183--   = ", adapter.getData().size());

                loadingView.hide();
                // Set before any enabling, so later calls to updateClearButton may enable the
                // button.
                scanFinished = true;
                // With no rows at all, the empty state is shown through a separate MSG_EMPTY. The
                // bottom bar is shown only when something is selected.
                if (adapter.getData().size() == 0) {
                    // MSG_EMPTY is queued behind this message and swaps in the empty layout when
                    // handled.
                    msgHandler.sendEmptyMessage(MSG_EMPTY);
                    clearButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                } else if (totalSize > 0) {

                    clearButton.setEnabled(true);
                    bottomLayout.setVisibility(View.VISIBLE);
                    clearButton.setTextColor(getResources().getColor(R.color.public_color_222222));

                } else {
                    clearButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                }
                // The progress bar is hidden once scanning ends, whatever the result.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Linear search over headerList comparing types with ==; returns the first header of that
     * type, or null when none exists yet.
     */
    private GarbageHeaderInfo findHeaderInfo(GarbageType garbageType) {
        for (BaseNode item : headerList) {
            GarbageHeaderInfo headerInfo = (GarbageHeaderInfo) item;
            if (garbageType == headerInfo.getGarbagetype()) {
                return headerInfo;
            }
        }
        return null;
    }

    /**
     * 更新缓存大小 pause
     */
    private void updateCachedSize() {
        // With no headers, the stored size is reset to zero rather than left at an old value.
        if (headerList.size() <= 0) {
            // With no headers the stored value under "clean_garbage_apk_size_disk" is set to 0.
            CleanPrefs.getInstance().putLong("clean_garbage_apk_size_disk", 0L);
            return;
        }

        long total = 0;

        // Sums all children, checked or not, so the stored figure is the total size found, not the
        // selected size.
        for (BaseNode headerInfo : headerList) {
            GarbageHeaderInfo headerGarbageItem = (GarbageHeaderInfo) headerInfo;
            List<BaseNode> oneLevelGarbageList = headerGarbageItem.getChildNode();
            for (BaseNode oneleverItem : oneLevelGarbageList) {

                if (oneleverItem instanceof OnelevelGarbageInfo) {
                    OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneleverItem;
                    total += oneleveEntiy.getTotalSize();
                }
            }
        }

        // Stored under the same key as the empty case; onPause calls this each time the fragment
        // pauses.
        CleanPrefs.getInstance().putLong("clean_garbage_apk_size_disk", total);
    }

    /**
     * Inner class, so it reads and edits the fragment's adapter, headerList and totalSize
     * directly. Registered without a handler, it runs on the main thread like doHandlerMsg.
     */
    private class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The data string has the form "package:<name>"; dropping the first eight characters,
            // the length of "package:", leaves the bare package name.
            String pkgName = intent.getDataString().substring(8); //package：的长度为8
            // An added package may be the APK just installed from a tapped row; the catalog and
            // root dir saved by that tap identify it.
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

                // Reacts only when the installed package matches the one last launched from this
                // list; the matching file row is then removed, and its size is subtracted only if
                // it was checked.
                if (!ListUtil.isEmpty(adapter.getCatalogDir())
                        && pkgName.equals(adapter.getCatalogDir()) && !ListUtil.isEmpty(adapter.getRootDir())) {

                    // Stays null when no row's catalog equals the saved root dir; the header loop
                    // below then removes nothing.
                    OnelevelGarbageInfo deleteOneleverGarbageInfo = null;
                    for (BaseNode headerInfo : headerList) {
                        GarbageHeaderInfo headerGarbageItem = (GarbageHeaderInfo) headerInfo;
                        List<BaseNode> oneLevelGarbageList = headerGarbageItem.getChildNode();
                        for (BaseNode oneleverItem : oneLevelGarbageList) {

                            OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneleverItem;
                            if (oneleveEntiy.getGarbageCatalog().equals(adapter.getRootDir())) {
                                deleteOneleverGarbageInfo = oneleveEntiy;
                                break;
                            }
                        }
                    }
                    // adapter.deleteGarbageInfo drops the row from the list; totalSize changes
                    // only if that row was ticked.
                    if (deleteOneleverGarbageInfo != null) {

                        adapter.deleteGarbageInfo(deleteOneleverGarbageInfo);
                        if (deleteOneleverGarbageInfo.isAllchecked()) {
                            totalSize -= deleteOneleverGarbageInfo.getTotalSize();
                        }
                    }
                    //更新headlevel 的选择状态
                    for (int i = 0; i < headerList.size(); i++) {
                        GarbageHeaderInfo headerGarbageItem = (GarbageHeaderInfo) headerList.get(i);
                        if (headerGarbageItem.getChildNode().contains(deleteOneleverGarbageInfo)) {
                            headerGarbageItem.getChildNode().remove(deleteOneleverGarbageInfo);
                        }
                        boolean headerallCheck = false;
                        if (headerGarbageItem.getChildNode().size() == 0) {
                            headerList.remove(headerGarbageItem);
                            i--;
                            // The empty header's row is removed from the adapter data as well,
                            // keeping both lists in the same order.
                            adapter.getData().remove(headerGarbageItem);
                        } else {
                            List<BaseNode> onelevels = headerGarbageItem.getChildNode();
                            for (BaseNode oneItem : onelevels) {

                                OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneItem;
                                // headerallCheck ends true at the first unchecked child, but the
                                // header flag is then set to false regardless.
                                headerallCheck = oneleveEntiy.isAllchecked() ? false : true;
                                if (headerallCheck) {
                                    break;
                                }
                            }

                            headerGarbageItem.setAllchecked(false);
                        }

                    }
                    adapter.notifyDataSetChanged();
                    updateClearButton();
                }
                // Checked for every added package, so a list left empty after the removal shows
                // the empty state.
                if (adapter.getData().size() == 0) {

                    msgHandler.sendEmptyMessage(MSG_EMPTY);
                }

            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

                // A removed package changes no rows here; the list is only redrawn.
                if (adapter != null) {

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Creates the receiver and registers it for package add and remove broadcasts on the hosting
     * activity.
     */
    private void registerPackageReceiver() {
        packageReceiver = new PackageChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        // Registered on the activity and unregistered in onDestroy; the data scheme is required or
        // package broadcasts would not match.
        getActivity().registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * Deletes every checked child, walking headerList by index. Removing a child steps j back and
     * removing an empty header steps position back, so no entry is skipped. Rows are removed from
     * the adapter data, the header's children and totalSize together.
     */
    public void deleteSelected() {
        for (int position = 0; position < headerList.size(); position++) {
            GarbageHeaderInfo ghi = (GarbageHeaderInfo) headerList.get(position);
            List<BaseNode> onelevels = ghi.getChildNode();
            for (int j = 0; j < onelevels.size(); j++) {

                OnelevelGarbageInfo oneLev = (OnelevelGarbageInfo) onelevels.get(j);
                // Null rows and rows without a catalog string are skipped and left in place.
                if (oneLev == null || oneLev.getGarbageCatalog() == null) {
                    continue;
                }
                String garbageCatalog = oneLev.getGarbageCatalog();
                if (oneLev.isAllchecked()) {
                    PublicCompatFile del_file = null;
                    // The catalog may be a document URI string or a plain path; PublicCompatFile
                    // is built from a parsed Uri or from the path to match.
                    boolean isUriFile = AndroidDataUtil.isPathSAF_Uri(garbageCatalog);
                    if (isUriFile) {
                        del_file = new PublicCompatFile(Uri.parse(garbageCatalog));
                    } else {

                        del_file = new PublicCompatFile(garbageCatalog);
                    }
                    // Only files that still exist are handled; a missing file's row is left as it
                    // is.
                    if (del_file.exists()) {
                        //sd 卡上的谨慎处理
                        if (Build.VERSION.SDK_INT >= 21
                                && oneLev.getGarbageCatalog().contains("sdcard1")) {

                            // A stored tree URI under "clean_sd_uri" lets the file be deleted
                            // through SafFileUtils; without one, the user is asked to grant
                            // access.
                            String sd_uri = CleanPrefs.getInstance().getString("clean_sd_uri");
                            if (!TextUtils.isEmpty(sd_uri)) {

                                Uri sdcard_uri = Uri.parse(sd_uri);
                                File deleteFile = new File(oneLev.getGarbageCatalog());
                                // Deletes through the stored document tree URI and reports success
                                // as a boolean.
                                boolean delete_oneFile = SafFileUtils.deleteDocument(deleteFile, sdcard_uri, getActivity());
                                if (delete_oneFile) {

                                    //从列表中删除
                                    adapter.getData().remove(oneLev);
                                    // Only a successful SAF delete removes the row; on failure a
                                    // toast is shown and the row remains.
                                    totalSize -= oneLev.getTotalSize();
                                    ghi.getChildNode().remove(oneLev);

                                    // Steps j back after removing the child from the list being
                                    // walked. For example, with children [a, b, c], deleting a at
                                    // j = 0 sets j to -1, so the next pass reads b at index 0.
                                    j--;
                                    if (ghi.getChildNode().size() == 0) {
                                        headerList.remove(ghi);
                                        // Steps the header index back so the header that moved
                                        // into this slot is not skipped.
                                        position--;

                                        adapter.getData().remove(ghi);
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateClearButton();
                                    if (adapter.getData().size() == 0) {

                                        msgHandler.sendEmptyMessage(MSG_EMPTY);
                                    }
                                } else {

                                    new ToastViewUtil().makeText(getActivity(), getString(R.string.delete_false), 0).show();
                                }

                                // Moves to the next child whether or not the delete succeeded; the
                                // permission dialog below is shown only when no tree URI is
                                // stored.
                                continue;
                            }

                            // Built once and reused, so later passes only need to show it again.
                            if (sdcardDialog == null) {
                                //弹窗解释
                                sdcardDialog = new TitleConfirmDialog(getActivity(), new TitleConfirmDialog.TitleConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        try {
                                            // Opens the system folder picker so the user can grant
                                            // access to the SD card tree. The extra asks it to
                                            // show advanced storage, and any launch failure is
                                            // ignored.
                                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                                            startActivityForResult(intent, 1);
                                        } catch (Exception e) {
                                        }
                                        // Dismissed after the picker launch attempt, whether or
                                        // not it succeeded.
                                        sdcardDialog.dismiss();
                                    }

                                    @Override
                                    public void cancel() {

                                        new ToastViewUtil().makeText(getActivity(), getString(R.string.delete_false), 0).show();
                                    }
                                });
                                sdcardDialog.setTitleText(getString(R.string.delete_false));
                                sdcardDialog.setContentText(getString(R.string.clean_sd_delete_content));
                                sdcardDialog.setSureText(getString(R.string.goto_open));
                                sdcardDialog.setCanceledOnTouchOutside(true);
                            }

                            // Shown only when it is not already showing, so several SD card files
                            // in one pass bring up a single dialog; exceptions from show() are
                            // printed and otherwise ignored.
                            if (sdcardDialog != null && !sdcardDialog.isShowing()) {
                                try {
                                    sdcardDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            // The row is removed only if delete() succeeds; on failure a toast is
                            // shown and the row remains.
                            boolean deletesuc = del_file.delete();
                            // Logs the result of the plain delete under the "unused" tag.
                            Logger.exi("unused", "CleanUnusedPackageFragment-forceDelete sd success:" + deletesuc);
                            if (!deletesuc) {
                                new ToastViewUtil().makeText(getActivity(), getString(R.string.delete_false), 0).show();
                                continue;
                            }
                            //从列表中删除
                            adapter.getData().remove(oneLev);
                            ghi.getChildNode().remove(oneLev);
                            j--;
                            // Subtracted only after a successful delete, keeping totalSize equal
                            // to the sum of the ticked rows that remain.
                            totalSize -= oneLev.getTotalSize();
                            if (ghi.getChildNode().size() == 0) {
                                headerList.remove(ghi);
                                position--;

                                adapter.getData().remove(ghi);
                            }
                            adapter.notifyDataSetChanged();
                            updateClearButton();
                            if (adapter.getData().size() == 0) {

                                msgHandler.sendEmptyMessage(MSG_EMPTY);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles the clear button: it rejects an empty selection with a toast, otherwise deletes the
     * ticked files right away.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_fastclean) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "download_home_click_clean");
            boolean isallUncheck = true;
            checkedCount = 0;
            // A zero totalSize is taken to mean nothing is selected and returns early, before the
            // per-item check.
            if (totalSize == 0) {

                ToastUtils.showShort(getString(R.string.choose_needs_clean) + getString(R.string.big_color_text_package));
                return;
            }
            for (BaseNode headerGarbageItem : headerList) {
                List<BaseNode> oneLevelGarbageList = ((GarbageHeaderInfo) headerGarbageItem).getChildNode();
                for (BaseNode oneleverItem : oneLevelGarbageList) {
                    OnelevelGarbageInfo oneleveEntiy = (OnelevelGarbageInfo) oneleverItem;
                    if (oneleveEntiy.isAllchecked()) {
                        isallUncheck = false;
                        checkedCount++;
                    }

                }
            }

            if (isallUncheck) {
                ToastUtils.showShort(getString(R.string.plase_choose_somthing));
                return;
            }
            // Deletes at once; the confirmation dialog path through onConfirm is not used here.
            deleteSelected();

        } else if (view.getId() == R.id.clean_native_select_all_rlyt) {

        }
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy while the activity is still reachable;
        // packageReceiver is set to null so this cannot run twice.
        if (packageReceiver != null) {
            getActivity().unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
        super.onDestroy();
        // Hides the loading view after the base class teardown, if beforeInit created it.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Saves the total size found each time the fragment pauses, so the stored value follows any
     * deletions and installs made since.
     */
    @Override
    public void onPause() {
        super.onPause();

        updateCachedSize();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Assigned in beforeInit and attached as the adapter footer in initViews.
     */
    View footerView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.exi(Logger.ZYTAG, "CleanUnusedPackageFragment setUserVisibleHint " + isVisibleToUser);


    }

    /**
     * Runs GarbageScanner in a task and turns its result list into handler messages; no view is
     * touched from the scan thread.
     */
    private void startScan() {

        FragmentViewPagerMainActivity.setForeground(false);
        // The scan runs inside the Runnable passed to ThreadTaskUtil.executeScanTask; the string
        // is the name given to the task.
        ThreadTaskUtil.executeScanTask("-GarbageScanNewControler-run-197--", new Runnable() {
            @Override
            public void run() {
                GarbageScanner scanner = new GarbageScanner(CleanUnusedPackageFragment.this.getActivity());
                scanner.queryApkFiles(0, false, new GarbageScanner.ListCallback() {

                    @Override
                    public void onListReady(List<OnelevelGarbageInfo> resultList) {
                        Logger.exi(Logger.acan, "onelevelGarbageInfos resultList 111= ", resultList.size());
                        // Only the first callback is used; once hasResults is set, later lists are
                        // ignored and no second MSG_SCAN_DONE is posted. An empty first list
                        // leaves hasResults false, so a later non-empty list would still be taken.
                        if (!hasResults) {
                            if (resultList.size() > 0) {
                                hasResults = true;
                                for (OnelevelGarbageInfo item : resultList) {
                                    // totalSize is summed here on the scan thread before each item
                                    // is posted, so by the time MSG_ITEM_FOUND runs the button
                                    // label already reflects every found item; every scanned item
                                    // starts out counted as selected.
                                    totalSize += item.getTotalSize();
                                    // obtainMessage takes a message from the handler's pool and
                                    // sets the handler as its target.
                                    Message msg = msgHandler.obtainMessage();
                                    msg.obj = item;
                                    msg.what = MSG_ITEM_FOUND;
                                    msgHandler.sendMessage(msg);
                                }

                            }

                            // Guards the post in case the handler field has been cleared.
                            if (msgHandler != null) {
                                // Posted after all MSG_ITEM_FOUND messages from the same thread,
                                // so the handler sees every item before scanFinished becomes true.
                                msgHandler.sendEmptyMessage(MSG_SCAN_DONE);
                            }
                        }
                    }
                });
            }
        });
    }
}
