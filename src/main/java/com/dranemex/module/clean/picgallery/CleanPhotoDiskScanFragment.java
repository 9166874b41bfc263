/*
 * Shows one group of cached pictures from CleanPicCacheEngineProvider as a four-column grid.
 * pageType picks the group, and the user can check items, filter them by age, preview them, delete
 * them, or move them to the album directory. The inflater overload of initView binds the views and
 * filter labels, and initView() then picks the group and builds the adapter. Each selection change
 * goes to cacheManager first, then through refreshAfterChange to syncSelectAllCheck and
 * updateViewVisibility, which ends in updateBottomButton. A delete removes checked items from the
 * group, redraws, and stores engine totals in PicCachePrefs; a worker thread then drains the
 * group's removed items and deletes each file.
 */
package com.dranemex.module.clean.picgallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.common.utils.CleanDismissListener;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.view.FileCopyProgressDialog;
import com.dranemex.module.clean.common.view.PhotoPreviewDialog;
import com.dranemex.module.clean.common.view.RankingClassifyPopup;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheInfo;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheListDetailActivity;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngineProvider;
import com.dranemex.module.clean.deep.piccache.PicCacheGroup;
import com.dranemex.module.clean.deep.piccache.PicCachePrefs;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CleanPhotoDiskScanFragment extends BaseFragment implements View.OnClickListener, DismissCallback, CleanDismissListener {


    /**
     * Source of every list this fragment shows: all pics, filtered pics, checked pics and the
     * removed queue. initView() assigns it from pageType, so no other method here may run before
     * that.
     */
    PicCacheGroup cacheManager;

    /**
     * Created in the inflater overload of initView; receives message 2 from the filtering worker
     * in applyTimeFilter.
     */
    private CleanPhotoDiskScanHandler handler;

    private CleanAllDiskPhotoListAdapter adapter;

    /**
     * Blank view 60dp high, built in initView(). It is added as the adapter footer only while the
     * bottom button bar is being shown, and removed when the bar hides.
     */
    private View footerView;
    private PhotoPreviewDialog previewDialog;


    /**
     * Read from the KEY_PARAM1 argument. 1 selects the selectable group and preview dialog type 1;
     * 2 selects the non-selectable group and dialog type 2.
     */
    private int pageType;
    private FileCopyProgressDialog copyDialog;


    private ProgressDialog progressDialog;
    /**
     * Both animations are loaded once on first use and reused. Their listeners set the bar's tag
     * to "showing" or "hiding" while they run and clear it at the end; updateBottomButton reads
     * that tag.
     */
    private Animation hideAnimation;
    private Animation showAnimation;
    private TextView allCheckedText;
    private Button fastCleanButton;
    private TextView bottomButtonText;
    private RecyclerView recyclerView;
    private LinearLayout selectAllLayout;
    private CheckBox selectAllCheck;
    private TextView conditionText;
    private ImageView conditionArrow;
    private Button sendToPhotoButton;

    RankingClassifyPopup filterPopup;

    /**
     * Label currently chosen from filterOptions; starts as allLabel. onSelect maps it back to a
     * filter type by string equality.
     */
    private String selectedFilter;


    private View emptyView;

    private RelativeLayout bottomButtonLayout;

    private RelativeLayout headTitleLayout;
    private boolean initialized;

    private final int noFilterType = -1;
    /**
     * Holds the labels in the order all, week, month, over a month, so a popup position indexes
     * straight into it. The inflater overload of initView clears it before refilling, so a
     * recreated view does not duplicate entries.
     */
    private final ArrayList<String> filterOptions = new ArrayList<String>();
    private boolean unusedFlag = false;
    private final String allLabel = AppUtils.getString(R.string.____all____);
    private final String picateName = AppUtils.getString(R.string.picture);
    private final String weekLabel = AppUtils.getString(R.string.in_a_week);
    private final String monthLabel = AppUtils.getString(R.string.in_a_moth);
    private final String overMonthLabel = AppUtils.getString(R.string.out_of_a_moth);


    /**
     * Deletes on a worker thread the files queued by the group: the callback is invoked once per
     * queued item. Callers run refreshAfterClean beforehand, so the
     * list already reflects the removal. The typeNames list is filled but not passed anywhere.
     */
    private void startDelete(){

        ThreadTaskUtil.executeNormalTask("-CleanPhotoDiskScanFragment-startDelete-355--", new Runnable() {
            @Override
            public void run() {
                List<String> typeNames = new ArrayList<>();

                if (pageType == 1) {
                    typeNames.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
                } else {
                    typeNames.add("缓存图片");
                }


                // Runs on the worker thread, so the file deletions in deletePicFile happen off the
                // main thread.
                cacheManager.drainRemoved(new PicCacheGroup.PicRemovalCallback() {
                    @Override
                    public void accept(CleanPicCacheInfo item) {
                        deletePicFile(item);
                    }
                });

            }
        });

    }


    private void showSendToPhotoDialog(List<CleanPicCacheInfo> selectedItems, boolean moveMode) {

        // The dialog and its callback are built only once. Later calls just reset the content text
        // before starting again.
        if (copyDialog == null) {
            copyDialog = new FileCopyProgressDialog<>(getActivity(), new FileCopyProgressDialog.FileCopyCallback() {
                @Override
                public void onCopied(List<FileCopyProgressDialog.FileItem> copiedFiles) {

                }

                @Override
                public void onFinish(boolean success) {

                    // After a successful copy, this runs the same sequence as the clean button:
                    // drop checked items from the group, resync the header and bar, then delete
                    // the queued source files. The dialog is dismissed whether or not the copy
                    // succeeded.
                    if (success) {
                        refreshAfterClean();

                        refreshAfterChange(-1);
                        startDelete();
                    }


                    copyDialog.dismiss();
                }


            });
            copyDialog.setTitleText(picateName);
            copyDialog.setContentText(AppUtils.getString(R.string.zhegnzaidaochju) + picateName + AppUtils.getString(R.string.qingshaodeng));

            copyDialog.setCancelVisible(false);

            copyDialog.setCanceledOnTouchOutside(false);

        } else {
            copyDialog.setContentText(AppUtils.getString(R.string.zhegnzaidaochju) + picateName + AppUtils.getString(R.string.qingshaodeng));
        }


        // The target directory is set on every call, before start2 receives the checked items with
        // moveMode.
        copyDialog.setTargetDir(StoragePaths.albumDir);


        copyDialog.start2(selectedItems, moveMode);
    }



    private void updateBottomButton() {



        Logger.exi("zhaolei", "CleanPhotoDiskScanFragment---updateBottomButton --427-- ");
        // With at least one checked item, the label is filled from clean_music_content. For
        // example, 3 selected passes "3" joined to the clean_pice string as its argument.
        if (cacheManager.getSelectedCount() > 0) {




            String clean_music_content = AppUtils.getString(R.string.clean_music_content, cacheManager.getSelectedCount() + AppUtils.getString(R.string.clean_pice));
            bottomButtonText.setText(clean_music_content);
            fastCleanButton.setEnabled(true);
            if (hideAnimation != null)
                hideAnimation.reset();
            // Shows the bar when it is not visible, or when a hide is still running (tag
            // "hiding"), so an interrupted hide is reversed.
            if ((bottomButtonLayout.getVisibility() != View.VISIBLE || "hiding".equals(bottomButtonLayout.getTag()))) {
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(CommonApplication.getAppContext(), R.anim.clean_bottom_btn_in);
                    showAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            bottomButtonLayout.setTag("showing");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bottomButtonLayout.setTag(null);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                bottomButtonLayout.setVisibility(View.VISIBLE);
                bottomButtonLayout.startAnimation(showAnimation);

                // The footer is detached from any earlier parent before being re-added. Android
                // refuses to add a view that already has a parent.
                ViewGroup parent = (ViewGroup) footerView.getParent();
                if (parent != null) {
                    parent.removeView(footerView);
                }
                adapter.addFooterView(footerView);
            }
        } else {
            bottomButtonText.setText(AppUtils.getString(R.string.clean_dialog_clean));
            if (showAnimation != null)
                showAnimation.reset();
            // Hides the bar when it is not GONE, or when a show is still running. The footer goes
            // at once, but the bar becomes GONE only when hideAnimation ends.
            if (bottomButtonLayout.getVisibility() != View.GONE || "showing".equals(bottomButtonLayout.getTag())) {
                if (hideAnimation == null) {
                    hideAnimation = AnimationUtils.loadAnimation(CommonApplication.getAppContext(), R.anim.clean_bottom_btn_out);
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            bottomButtonLayout.setTag("hiding");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bottomButtonLayout.setTag(null);
                            bottomButtonLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                adapter.removeAllFooterView();
                bottomButtonLayout.startAnimation(hideAnimation);
            }
        }
    }


    /**
     * Checks or unchecks every item through the group, then updates the bottom bar and redraws the
     * whole grid.
     */
    private void applyAllChecked(boolean isChecked) {


        cacheManager.setAllChecked(isChecked);

        updateBottomButton();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }



    /**
     * Maps 0 to all, 1 to within a week, 2 to one week to a month, and 3 to older than a month.
     * Any other value leaves the group's filter as it was. It may run on the main thread or on a
     * worker, depending on applyTimeFilter.
     */
    private void applyFilter(int filterType) {

        switch (filterType) {
            case 0:
                cacheManager.showAll();
                break;
            case 1:
                cacheManager.showWithinWeek();
                break;
            case 2:
                cacheManager.showOneWeekToMonth();
                break;
            case 3:
                cacheManager.showOlderThanMonth();
                break;
        }
    }


    /**
     * Takes the checked items out of the group, then refreshes the host activity's counts, the
     * grid and any open preview. It does not touch files; startDelete deletes them later.
     */
    private void refreshAfterClean() {

        cacheManager.removeChecked();

        refreshDetailActivity();

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        if (previewDialog != null) {
            previewDialog.refreshAllItemViews();
        }

        // Stores engine-wide totals, not just this group's, under the same keys that delete and
        // dismiss also write.
        PicCachePrefs.getInstance(getContext()).putLong("clean_pic_cache_size", CleanPicCacheEngineProvider.getInstance().getTotalSize());
        PicCachePrefs.getInstance(getContext()).putInt("clean_pic_cache_count", CleanPicCacheEngineProvider.getInstance().getTotalCount());
    }



    /**
     * Runs on the main thread through the handler. The getActivity check skips messages that
     * arrive after the fragment is detached. Message 2 finishes the slow path of applyTimeFilter:
     * it dismisses the progress dialog, then unchecks select-all, resets visibility and redraws,
     * like the fast path. Message 1 does nothing.
     */
    private void handleFilterDone(Message msg) {
        if (getActivity() == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                break;

            case 2:

                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }

                this.selectAllCheck.setChecked(false);
                updateViewVisibility(false);

                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                if (this.previewDialog != null) {
                    this.previewDialog.refreshAllItemViews();
                }
                break;
        }

    }

    /**
     * The page type is stored under KEY_PARAM1, which the inflater overload of initView reads
     * back.
     */
    public static CleanPhotoDiskScanFragment newInstance(int pageType) {
        CleanPhotoDiskScanFragment fragment = new CleanPhotoDiskScanFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_PARAM1", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checked items from the group; this is the list handed to the copy dialog.
     */
    private List<CleanPicCacheInfo> getPicCacheList() {

        return cacheManager.getCheckedPics();
    }

    private void updateViewVisibility(boolean needReload) {

        if (getActivity() == null) {
            return;
        }


        // Three cases. If the group has pics, the header shows, and the select-all row and text
        // show only when the filtered list is non-empty. If the group has no pics but the filtered
        // list has some, only the header shows. If both are empty, all three are hidden.
        if (cacheManager.getPics().size() > 0) {
            allCheckedText.setVisibility(View.VISIBLE);
            if (cacheManager.getFilteredPics(false).size() > 0) {
                selectAllLayout.setVisibility(View.VISIBLE);
                allCheckedText.setVisibility(View.VISIBLE);
            } else {
                selectAllLayout.setVisibility(View.GONE);
                allCheckedText.setVisibility(View.GONE);
            }

            headTitleLayout.setVisibility(View.VISIBLE);
        } else if (cacheManager.getFilteredPics(false).size() > 0) {

            headTitleLayout.setVisibility(View.VISIBLE);
            if (allCheckedText != null) {

                allCheckedText.setVisibility(View.GONE);
            }

            selectAllLayout.setVisibility(View.GONE);
        } else {
            allCheckedText.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            headTitleLayout.setVisibility(View.GONE);
        }

        // Each visibility pass ends by resyncing the bottom bar with the selected count.
        updateBottomButton();

    }



    /**
     * Reads recyclerView and selectAllCheck, which the inflater overload sets, so that overload
     * must run first.
     */
    private void initView() {

        if (getActivity() == null) {
            return;
        }
        if (pageType == 1) {
            cacheManager = CleanPicCacheEngineProvider.getInstance().getSelectableGroup();

        } else if (pageType == 2) {
            cacheManager = CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup();

        }

        emptyView = getActivity().getLayoutInflater().inflate(R.layout.clean_view_empty, (ViewGroup) recyclerView.getParent(), false);
        this.adapter = new CleanAllDiskPhotoListAdapter(getActivity(), cacheManager.getFilteredPics(true));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);//网格布局 每行4个view
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.getItemViewType(position) == 268436821 ||
                        adapter.getItemViewType(position) == 268436275)
                        ? 4 : 1;// empty and footer views span the full row
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        this.footerView = new View(getActivity());
        // Converts 60dp to pixels for the footer height.
        int bottomTabHeight = DisplayUtil.dip2px(CommonApplication.getAppContext(), 60f);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bottomTabHeight));


        adapter.setEmptyView(emptyView);
        syncSelectAllCheck();

        // Each tap builds a new preview dialog with this fragment as both callbacks, so delete and
        // dismiss below are called from the preview. The dialog receives the filtered list and the
        // tapped position.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (previewDialog != null) {
                    previewDialog = null;
                }

                previewDialog = new PhotoPreviewDialog<>(getContext(), CleanPhotoDiskScanFragment.this, CleanPhotoDiskScanFragment.this);
                if (pageType == 1) {
                    previewDialog.setDialogType(1);
                    previewDialog.setConfirmDialogEnabled(false);
                } else {
                    previewDialog.setDialogType(2);
                    previewDialog.setConfirmDialogEnabled(false);
                }
                previewDialog.showPhotos(cacheManager.getFilteredPics(false), position);
            }
        });
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

                // Only the item's checkbox toggles the selection, by adapter position. The whole
                // grid is then redrawn, and refreshAfterChange resyncs select-all and the bottom
                // bar.
                if (view.getId() == R.id.cb_item_check) {
                    cacheManager.toggleChecked(position);
                    adapter.notifyDataSetChanged();
                    refreshAfterChange(-1);
                }

            }
        });

        updateViewVisibility(false);

    }


    /**
     * The popup is created on first use only and keeps its listener afterwards.
     */
    private void initPopupWindow() {
        if (filterPopup == null) {
            filterPopup = new RankingClassifyPopup(getActivity(), filterOptions, selectedFilter,
                    conditionText);
            filterPopup.setListener(new RankingClassifyPopup.ClassifyListener() {
                @Override
                public void onSelect(int position) {
                    conditionArrow.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    selectedFilter = filterOptions.get(position);
                    conditionText.setText(selectedFilter);
                    filterPopup.updateSelection(selectedFilter);


                    // Labels map to filter types 0 to 3 in filterOptions order. A label matching
                    // none of them applies no filter.
                    if (selectedFilter.equals(allLabel)) {
                        applyTimeFilter(0);
                    } else if (selectedFilter.equals(weekLabel)) {
                        applyTimeFilter(1);
                    } else if (selectedFilter.equals(monthLabel)) {
                        applyTimeFilter(2);
                    } else if (selectedFilter.equals(overMonthLabel)) {
                        applyTimeFilter(3);
                    }


                }

                @Override
                public void onDismiss2() {
                    // Closing the popup points the arrow down again and sets the window alpha back
                    // to 1.0.
                    conditionArrow.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                    setWindowAlpha(getActivity(), 1.0f);
                }
            });
        }
    }

    /**
     * Casts the host to CleanPicCacheListDetailActivity, so this fragment must be hosted by that
     * activity.
     */
    public void refreshDetailActivity() {

        if (getActivity() != null) {
            ((CleanPicCacheListDetailActivity) getActivity()).refreshCounts();
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view and click listener, disables the clean button until something is
        // checked, and starts the filter on allLabel.
        initialized = true;
        this.pageType = getArguments().getInt("KEY_PARAM1");


        View view = inflater.inflate(R.layout.fragment_clean_disk_photo_list, container, false);
        this.handler = new CleanPhotoDiskScanHandler(this);
        allCheckedText = view.findViewById(R.id.tv_all_checked);
        this.fastCleanButton = view.findViewById(R.id.btn_fastclean);
        headTitleLayout = view.findViewById(R.id.head_title_rlyt);
        this.fastCleanButton.setOnClickListener(this);
        this.fastCleanButton.setEnabled(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_wx);
        selectAllLayout = (LinearLayout) view.findViewById(R.id.uninstall_select_all_llyt);
        this.selectAllLayout.setOnClickListener(this);
        bottomButtonText = (TextView) view.findViewById(R.id.tv_btn_text);
        bottomButtonLayout = (RelativeLayout) view.findViewById(R.id.rl_buttom_button);
        selectAllCheck = (CheckBox) view.findViewById(R.id.uninstall_select_all_check);
        conditionText = (TextView) view.findViewById(R.id.select_condition_tv);
        sendToPhotoButton = (Button) view.findViewById(R.id.btn_send2photo);
        sendToPhotoButton.setOnClickListener(this);
        conditionArrow = (ImageView) view.findViewById(R.id.select_img);
        conditionArrow.setOnClickListener(this);
        conditionText.setOnClickListener(this);
        this.selectAllCheck.setOnClickListener(this);
        filterOptions.clear();
        filterOptions.add(allLabel);
        filterOptions.add(weekLabel);
        filterOptions.add(monthLabel);
        filterOptions.add(overMonthLabel);
        conditionText.setText(filterOptions.get(0));
        selectedFilter = filterOptions.get(0);


        return view;
    }

    /**
     * Called from the preview dialog. It works on the group's checked set: remove checked items,
     * redraw, reset visibility, store the totals, then delete each drained file on a worker.
     */
    @Override
    public void delete(int position) {


        cacheManager.removeChecked();
        refreshDetailActivity();
        recyclerView.getAdapter().notifyDataSetChanged();

        updateViewVisibility(false);

        PicCachePrefs.getInstance(getContext()).putLong("clean_pic_cache_size", CleanPicCacheEngineProvider.getInstance().getTotalSize());
        PicCachePrefs.getInstance(getContext()).putInt("clean_pic_cache_count", CleanPicCacheEngineProvider.getInstance().getTotalCount());
        ThreadTaskUtil.executeNormalTask("delete pic", new Runnable() {
            @Override
            public void run() {


                cacheManager.drainRemoved(new PicCacheGroup.PicRemovalCallback() {
                    @Override
                    public void accept(CleanPicCacheInfo item) {
                        deletePicFile(item);
                    }

                });

            }
        });


    }

    /**
     * Called when the preview closes. The group recomputes its selection, since checks may have
     * changed inside the preview; the totals are stored, select-all and the bar are resynced, and
     * the grid is redrawn.
     */
    @Override
    public void dismiss(int position) {

        cacheManager.recalculateSelection();


        PicCachePrefs.getInstance(getContext()).putLong("clean_pic_cache_size", CleanPicCacheEngineProvider.getInstance().getTotalSize());
        PicCachePrefs.getInstance(getContext()).putInt("clean_pic_cache_count", CleanPicCacheEngineProvider.getInstance().getTotalCount());


        refreshAfterChange(-1);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initView();
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        // setAttributes is needed for the changed alpha to take effect on the window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    public void refreshAfterChange(int eventValue) {

        // Select-all is resynced before updateViewVisibility, which then updates the bottom bar.
        syncSelectAllCheck();


        updateViewVisibility(true);
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.uninstall_select_all_llyt) {
            // Tapping the row clicks the checkbox. The checkbox toggles itself and comes back into
            // onClick through the branch below.
            selectAllCheck.performClick();

        } else if (id == R.id.uninstall_select_all_check) {

            // By the time this listener runs, the checkbox has already toggled, so isChecked is
            // the new state.
            applyAllChecked(selectAllCheck.isChecked());

        } else if (id == R.id.btn_fastclean) {


            // A tap that AppUtils.isFastClick() flags returns here without cleaning.
            if (AppUtils.isFastClick()) {

                return;
            }

            refreshAfterClean();

            refreshAfterChange(-1);
            startDelete();
        } else if (id == R.id.btn_send2photo) {
            // Moving needs at least one checked item. Otherwise a toast shows the
            // choose_needs_send_to_photo text followed by the picture label.
            if (cacheManager.getSelectedCount() > 0) {
                showSendToPhotoDialog(getPicCacheList(), true);
            } else {
                ToastUtils.showShort(CommonApplication.getAppContext().getResources().getString(R.string.choose_needs_send_to_photo) + picateName);
            }

        } else if (id == R.id.select_img || id == R.id.select_condition_tv) {
            initPopupWindow();
            // The same tap toggles the popup: the arrow points up while it shows, and down after
            // it is dismissed here.
            if (!filterPopup.isShowing()) {
                setWindowAlpha((Activity) getActivity(), 1f);
                //按下后箭头向上
                conditionArrow.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_up));
                filterPopup.showAsDropDown(conditionText);
            } else {
                conditionArrow.setImageDrawable(getResources().getDrawable(R.drawable.clean_wxclean_down));
                filterPopup.dismiss();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empties both the group's items and its removed queue on a worker thread after
        // super.onDestroy.
        ThreadTaskUtil.executeNormalTask("clear thread", new Runnable() {
            @Override
            public void run() {
                cacheManager.clearAll();
                cacheManager.clearRemoved();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    public void deletePicFile(CleanPicCacheInfo picInfo) {


        // Wraps the stored path in PublicCompatFile and deletes it through
        // FileUtils.deleteRecursively. Both callers run this on worker threads.
        FileUtils.deleteRecursively(new PublicCompatFile(picInfo.getFilePath()));

    }

    public void applyTimeFilter(int filterType) {


        // +0L makes the sum a long. Example: 15000 pics plus 6000 filtered gives 21000, which is
        // over 20000, so filtering runs on a worker behind a modal progress dialog and finishes in
        // handleFilterDone. 8000 plus 3000 gives 11000, so it runs inline.
        if (cacheManager.getPics().size() + 0L + cacheManager.getFilteredPics(false).size() > 20000L) {

            this.progressDialog = ProgressDialog.show(getActivity(), null, AppUtils.getString(R.string.is_dealing_wait), true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
            ThreadTaskUtil.executeNormalTask("-CleanPhotoDiskScanFragment-filterList-479--", new Runnable() {
                @Override
                public void run() {
                    applyFilter(filterType);
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            applyFilter(filterType);
            // The inline path does the same UI steps as handleFilterDone's message 2, except there
            // is no dialog to dismiss.
            this.selectAllCheck.setChecked(false);
            updateViewVisibility(false);

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }


        }

        Logger.exi(Logger.ZYTAG, "CleanPhotoDiskScanFragment-filterList-723--");

    }

    public void syncSelectAllCheck() {
        // Mirrors the group's isAllFilteredChecked into the select-all checkbox.
        selectAllCheck.setChecked(cacheManager.isAllFilteredChecked());
    }


    /**
     * Handler() binds to the Looper of the creating thread. It is created in the inflater overload
     * on the main thread, so handleMessage runs there.
     */
    static class CleanPhotoDiskScanHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().handleFilterDone(msg);
            }
        }

        private CleanPhotoDiskScanHandler(CleanPhotoDiskScanFragment activity) {
            // Holds the fragment only weakly, so a pending message does not keep it alive.
            // Messages that arrive after it is collected are dropped.
            activityRef = new WeakReference(activity);
        }

        WeakReference<CleanPhotoDiskScanFragment> activityRef;
    }


}
