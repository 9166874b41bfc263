/*
 * Shows the files found for one residue scan entry as a list that the user can check, open and
 * delete. The launch methods store the scan result in a static field and start the screen for a
 * result. initViews then sorts the children, binds them to CleanResidueDetailAdapter and wires the
 * click handlers. The handlers and the clean task check and set operationBusy, so a second
 * operation is dropped while one is running. Checking rows adjusts residueInfo.checkedCount and
 * checkedSize, and outside "clean_import" also ResidueScanner.checkedSize; updateBottomBar slides
 * the clean bar in while checkedSize is above zero and out otherwise. Cleaning collects the
 * checked children, updates the totals and type counts, removes the children from the list on the
 * UI thread and deletes their files.
 */
package com.dranemex.module.clean.deep.residue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.FileOpenUtil;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 残留详情
 */

public class CleanResidueDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * view
     */
    RecyclerView recyclerView;
    /**
     * Shows how many children are in the list, through the clean_residue_detail_count format
     * string.
     */
    TextView countView;
    /**
     * Container that the shared title layout is inflated into.
     */
    private RelativeLayout titleLayout;
    /**
     * Container that the clean button layout is inflated into; it is the same view that bottomBar
     * later finds by the same id.
     */
    private RelativeLayout bottomButtonLayout;
    /**
     * Select-all row, hidden whenever the list is empty.
     */
    View checkAllItem;
    /**
     * Inflated with no parent and used only as the adapter's empty view.
     */
    MainCommonLoadingView loadingView;
    TextView titleView;

    /**
     * 底部
     */
    View bottomBar;
    /**
     * Starts the clean branch of onClick.
     */
    Button fastCleanButton;
    /**
     * Label on the clean button; it shows the checked size while anything is checked and the plain
     * one-key text otherwise.
     */
    TextView fastCleanText;
    /**
     * 全选
     */
    CheckBox checkAllBox;

    /**
     * 70dp in pixels: the translation of the bar when hidden. It is compared with getTranslationY
     * to skip a hide animation when the bar is already down.
     */
    int bottomBarHideOffset;

    /**
     * 60dp spacer added as the adapter footer after the bar slides in, so the bar does not cover
     * the last row.
     */
    View footerView;
    CleanResidueDetailAdapter adapter;
    /**
     * 扫描残留的数据
     */
    private static CleanResidueInfo residueInfo;

    /**
     * 进入residue详情
     */
    public static void startFromFragment(Fragment fragment, String stringType,String title, CleanResidueInfo residueInfo, int requestCode){
        // The scan result is handed over through a static field rather than the Intent, so
        // initView reads whatever the last caller set; starting this screen any other way leaves
        // residueInfo null and the screen closes at once.
        CleanResidueDetailActivity.residueInfo = residueInfo;
        // Static, so it holds the value from the most recent launch, whichever screen made it.
        launchSource = 0;

        Intent intent = new Intent(fragment.getActivity(), CleanResidueDetailActivity.class);
        // KEY_PARAM1 becomes fromType and KEY_PARAM3 becomes title when initViews reads the
        // Intent.
        intent.putExtra("KEY_PARAM1",stringType);
        intent.putExtra("KEY_PARAM3",title);
        // The fragment receives the result under requestCode; finishWithResult always sets code 1.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入residue详情
     */
    public static void startFromActivity(Activity activity,String stringType, String title,CleanResidueInfo residueInfo, int requestCode) {
        // Same static hand-off as startFromFragment; launchSource records 1 here and 0 there.
        CleanResidueDetailActivity.residueInfo = residueInfo;
        launchSource = 1;

        Intent intent = new Intent(activity, CleanResidueDetailActivity.class);
        intent.putExtra("KEY_PARAM1",stringType);
        intent.putExtra("KEY_PARAM3",title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both the back button and the hardware back key finish with result code 1, so the caller
     * always gets the same result no matter what was deleted.
     */
    private void finishWithResult() {
        setResult(1);
        finish();
    }

    /**
     * From KEY_PARAM1. The value "clean_import" turns off every ResidueScanner update and the
     * adapter's date flag.
     */
    String fromType;
    /**
     * From KEY_PARAM3; a null or empty value falls back to clean_remain_data.
     */
    String title;


    /**
     * 来源，0：fragment 1：activity
     */
    public static int launchSource;


    /**
     * 当前操作是否繁忙
     */
    volatile AtomicBoolean operationBusy = new AtomicBoolean();

    List<String> pendingPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_residue_detail;
    }

    @Override
    public void initViews() {
        // Because the data arrives through a static field, it can be null here; the screen
        // finishes before any view is touched.
        if (residueInfo == null) {
            finish();
            return;
        }
        // Status bar styling is applied only when immersionBar is set: a white bar with dark
        // icons.
        if (immersionBar != null) {
            immersionBar.statusBarView(R.id.v_statusbar)
                    .statusBarColor(R.color.common_white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        // Only the inner loading view of the inflated layout is kept; it has no parent until the
        // adapter takes it as its empty view.
        loadingView = (MainCommonLoadingView) LayoutInflater.from(this).inflate(R.layout.public_layout_include_common_loading,null,false).findViewById(R.id.loading_mainLoading);

        // Both extras are read before title is used below, so the fallback title can replace a
        // missing one.
        if (getIntent() != null) {
            fromType = getIntent().getStringExtra("KEY_PARAM1");
            title = getIntent().getStringExtra("KEY_PARAM3");
        }
        // Found in the activity layout, unlike the title and button views, which come from
        // inflated children.
        countView = this.findViewById(R.id.tv_num);

        titleLayout = (RelativeLayout) findView(R.id.common_title_layout);
        bottomButtonLayout = (RelativeLayout) findView(R.id.rl_buttom_button);

        // With a non-null root, inflate attaches the layout and returns the root itself, so
        // childView is bottomButtonLayout and later lookups search inside it.
        View childView = getLayoutInflater().inflate(R.layout.layout_include_btn_clean_super_charge, bottomButtonLayout);

        // Same as above: titleLayoutView is titleLayout, which now holds the inflated title views.
        View titleLayoutView = getLayoutInflater().inflate(R.layout.clean_common_rubbish_title_layout, titleLayout);

        // An empty or missing title is replaced before it is shown, so titleView always gets text.
        if(ActivityStateUtils.isEmpty(title)){
            title = AppUtils.getString(R.string.clean_remain_data);
        }
        titleView = titleLayoutView.findViewById(R.id.tv_title);
        titleView.setText(title);


        // Built once and reused; the show animator reattaches this same view each time.
        footerView = new View(this);

        // Footer height is 60dp converted with DisplayUtil.dip2px.
        int listViewFooterHeight = DisplayUtil.dip2px(this, 60);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewFooterHeight);
        footerView.setLayoutParams(layoutParams);

        // 70dp, the same distance the two animators move the bar, so a snapped hide and an
        // animated hide end at the same place.
        bottomBarHideOffset = DisplayUtil.dip2px(this, 70);

        titleLayoutView.findViewById(R.id.back).setOnClickListener(this);

        // Same id as bottomButtonLayout, so the bar that slides is the container holding the clean
        // button.
        bottomBar = findViewById(R.id.rl_buttom_button);
        checkAllBox = findViewById(R.id.cb_all);
        checkAllItem = findViewById(R.id.ll_check_all_item);
        // The button and its label come from the inflated button layout.
        fastCleanButton = childView.findViewById(R.id.btn_fastclean);
        fastCleanText = childView.findViewById(R.id.tv_btn_text);

        fastCleanButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);

        // A plain vertical list; row order is the sorted order of residueInfo.children.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sorts largest files first, ties broken by path, so equal sizes keep a stable order; a
        // pair with a null entry compares as equal.
        Collections.sort(residueInfo.children, new Comparator<CleanResidueChildInfo>() {
            @Override
            public int compare(CleanResidueChildInfo o1, CleanResidueChildInfo o2) {
                if (o1 != null && o2 != null) {
                    if (o1.fileSize > o2.fileSize) {
                        return -1;
                    }

                    if (o1.fileSize < o2.fileSize) {
                        return 1;
                    }

                    return o1.filePath.compareTo(o2.filePath);
                }

                return 0;
            }
        });
        // The date column is shown for every fromType except "clean_import", which shows the
        // source instead.
        adapter =  new CleanResidueDetailAdapter(R.layout.item_residue_detail, residueInfo.children,!"clean_import".equals(fromType));
        // The loading view appears only while the adapter has no rows.
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The background task only posts a UI refresh; the busy flag is cleared right after
        // posting, usually before the posted refresh has run.
        ThreadTaskUtil.executeNormalTask("sort",new Runnable() {
            @Override
            public void run() {
                operationBusy.set(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // An empty result hides the select-all row before the count is shown.
                        if(residueInfo.children.size() == 0){
                            checkAllItem.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // For example, 12 children put 12 into the count format string.
                        countView.setText(getString(R.string.clean_residue_detail_count, residueInfo.children.size()));
                        updateCheckAllState();
                        // Without animation the bar snaps: to 0 if something is already checked,
                        // to bottomBarHideOffset if not.
                        updateBottomBar(false);
                    }
                });
                operationBusy.set(false);
            }
        });

        // Clicks on views inside a row; only the row checkbox area does anything.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before the busy flag is even checked.
                if(AppUtils.isFastClick()){
                    return;
                }

                if(operationBusy.get()){
                    return;
                }

                operationBusy.set(true);

                // A child click on any other view only sets and clears the busy flag.
                if (view.getId() == R.id.fl_checkbox) {
                        // Toggling one row keeps checkedCount and checkedSize in step with
                        // isChecked; outside "clean_import" the scanner's static checkedSize is
                        // moved by the same amount.
                        if (residueInfo.children != null) {
                            synchronized (residueInfo.children) {
                                try {
                                    // position indexes the same sorted list the adapter shows.
                                    // Worked example: checking a 2048-byte child adds 1 to
                                    // checkedCount and 2048 to checkedSize.
                                    CleanResidueChildInfo child = residueInfo.children.get(position);
                                    child.isChecked = !child.isChecked;
                                    if (child.isChecked) {
                                        residueInfo.checkedCount++;
                                        residueInfo.checkedSize += child.fileSize;
                                        if(!"clean_import".equals(fromType)){
                                            ResidueScanner.checkedSize += child.fileSize;
                                        }
                                    } else {
                                        residueInfo.checkedCount--;
                                        residueInfo.checkedSize -= child.fileSize;
                                        if(!"clean_import".equals(fromType)){
                                            ResidueScanner.checkedSize -= child.fileSize;
                                        }
                                    }
                                    // Only the toggled row is rebound; change animations are off
                                    // so the checkbox does not flash.
                                    CleanResidueDetailActivity.this.adapter.notifyItemChanged(position);
                                    updateCheckAllState();
                                    // Animated, so the bar slides in when the first row is checked
                                    // and out when the last is unchecked.
                                    updateBottomBar(true);
                                }catch ( Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                }
                // The handler runs wholly on the UI thread, so the flag mainly stops a toggle
                // while the clean task holds it.
                operationBusy.set(false);
            }
        });


        // A tap on the row body opens that child's file instead of toggling it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(AppUtils.isFastClick()){
                    return;
                }

                if(operationBusy.get()){
                    return;
                }

                operationBusy.set(true);

                if (residueInfo.children != null) {
                    synchronized (residueInfo.children) {
                        try {
                            // A bad position or a failure to open the file is caught and logged,
                            // so the busy flag is still cleared.
                            FileOpenUtil.openFile(CleanResidueDetailActivity.this,new File(residueInfo.children.get(position).filePath));
                        }catch ( Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                // Rebinds every row after opening a file, even though no data changed.
                CleanResidueDetailActivity.this.adapter.notifyDataSetChanged();
                operationBusy.set(false);
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long clicks are registered but do nothing; false reports the event as not
                // handled.
                return false;
            }
        });

        // The select-all click area is routed to onClick, where its id picks the select-all
        // branch.
        findViewById(R.id.fl_checkbox).setOnClickListener(this);

        // This list is built and then dropped.
        ArrayList<String> list = new ArrayList<>();
        list.add(title);
    }

    /**
     * The select-all box is ticked only when every child is checked; an empty or null list hides
     * the select-all row instead.
     */
    public void updateCheckAllState() {
        // A null or empty list hides the row rather than ticking or unticking the box.
        if (residueInfo.children == null || residueInfo.children.size() <= 0) {
            checkAllItem.setVisibility(View.GONE);
        } else {
            synchronized (residueInfo.children) {
                // Stops at the first unchecked child; with 5 children where the third is
                // unchecked, the loop ends after the third.
                boolean allChecked = true;
                for (CleanResidueChildInfo child : residueInfo.children) {
                    if (!child.isChecked) {
                        allChecked = false;
                        break;
                    }
                }
                // Only the box state is set; this branch never makes a hidden row visible again.
                checkAllBox.setChecked(allChecked);
            }
        }
    }

    /**
     * Built lazily on the first updateBottomBar call; each one's start listener refers to the
     * other.
     */
    Animator hideAnimator;
    Animator showAnimator;
    /**
     * Animators are built once on first call and reused. Each one cancels the other when it
     * starts, so only one ever runs. Both move the bar 70dp, the same value as
     * bottomBarHideOffset.
     */
    public void updateBottomBar(boolean animate) {
        if (hideAnimator == null) {
            // ObjectAnimator finds setTranslationY from the property name and moves the bar from 0
            // down to 70dp.
            hideAnimator = ObjectAnimator.ofFloat(bottomBar, "TranslationY", 0, DisplayUtil.dip2px(CleanResidueDetailActivity.this, 70));
            // 300ms at constant speed; show uses the same values, so both moves take the same
            // time.
            hideAnimator.setDuration(300);
            hideAnimator.setInterpolator(new LinearInterpolator());
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                    // showAnimator is always built before either animator can start, because both
                    // are created before any start call in this method.
                    if (showAnimator.isRunning()) {
                        showAnimator.cancel();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // The spacer footer is removed only once the bar is fully hidden, so the last
                    // row is not padded by empty space.
                    adapter.removeAllFooterView();
                }

                @Override
                public void onAnimationCancel(Animator arg0) {

                }
            });
        }

        if (showAnimator == null) {
            // The reverse of the hide animator: from 70dp back up to 0.
            showAnimator = ObjectAnimator.ofFloat(bottomBar, "TranslationY", DisplayUtil.dip2px(CleanResidueDetailActivity.this, 70), 0);
            showAnimator.setDuration(300);
            showAnimator.setInterpolator(new LinearInterpolator());
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator arg0) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // The footer may still be attached from an earlier show; it is detached first
                    // because a view can have only one parent.
                    ViewGroup viewGroup = (ViewGroup) footerView.getParent();
                    if (null != viewGroup) {
                        viewGroup.removeView(footerView);
                    }

                    try {
                        // A failure to add the footer is logged; the bar stays shown either way.
                        adapter.addFooterView(footerView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                @Override
                public void onAnimationStart(Animator arg0) {
                    if (hideAnimator.isRunning()) {
                        hideAnimator.cancel();
                    }
                }
            });
        }

        // The bar's state follows only checkedSize, not checkedCount.
        if (residueInfo.checkedSize > 0) {
            // The label is clean_title followed by checkedSize as formatted by
            // AppUtils.formetSizeThreeNumber.
            fastCleanText.setText(AppUtils.getString(R.string.clean_title) + AppUtils.formetSizeThreeNumber(residueInfo.checkedSize));
            if (animate) {
                // If the bar is already in place, nothing is animated.
                if (0 == bottomBar.getTranslationY()) return;
                if (!showAnimator.isRunning()) {
                    showAnimator.start();
                }
            } else {
                // Without animation the bar snaps into place, as on first display.
                bottomBar.setTranslationY(0);
            }
        } else {
            fastCleanText.setText(getString(R.string.onekeyclear));
            if (animate) {
                // Already fully hidden, so no hide animation starts and the footer is left as it
                // is.
                if (bottomBarHideOffset == bottomBar.getTranslationY()) return;
                if (!hideAnimator.isRunning()) {
                    hideAnimator.start();
                }
            } else {
                // A snapped hide does not touch the footer; only the animators' end callbacks add
                // or remove it.
                bottomBar.setTranslationY(bottomBarHideOffset);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isFastClick()){
            return;
        }
        // One listener serves the back button, the clean button and the select-all box, told apart
        // by view id.
        int id = v.getId();
        if (id == R.id.back) {
                finishWithResult();
        } else if (id == R.id.btn_fastclean) {
                // Cleaning is refused while a toggle, select-all or another clean holds the flag.
                if(operationBusy.get()){
                    return;
                }

                operationBusy.set(true);

                ThreadTaskUtil.executeNormalTask("--rda-280--",new Runnable() {
                    @Override
                    public void run() {
                        // Final so the posted UI Runnable can read the collected children.
                        final ArrayList<CleanResidueChildInfo> removeItemList = new ArrayList<>();

                        // Runs off the UI thread: the checked totals are reset and checked
                        // children are collected; they are removed from the shared list on the
                        // UI thread.
                        if (residueInfo.children != null && residueInfo.children.size() > 0) {
                            if(!"clean_import".equals(fromType)){
                                // Outside "clean_import" the whole checked size is taken from both
                                // scanner statics.
                                ResidueScanner.totalSize -= residueInfo.checkedSize;
                                ResidueScanner.checkedSize -= residueInfo.checkedSize;
                            }

                            // Both checked totals are zeroed because every checked child is about
                            // to be removed.
                            residueInfo.checkedSize = 0;
                            residueInfo.checkedCount = 0;
                            for (int i = 0; i < residueInfo.children.size(); i++) {
                                if (residueInfo.children.get(i).isChecked) {
                                    long childFileSize = residueInfo.children.get(i).fileSize;
                                    // Worked example: with totalSize 1000 and children of 100 and
                                    // 300 checked, totalSize ends at 600.
                                    residueInfo.totalSize -= residueInfo.children.get(i).fileSize;
                                    removeItemList.add(residueInfo.children.get(i));

                                    // 按文件类型更新各类数量
                                    if(residueInfo.type == 1){
                                        // Only entries with type 1 keep per-kind counts. Results 1
                                        // to 4 lower the audio, image, video or document count,
                                        // and any other value changes nothing.
                                        int  fileType = ResidueScanner.classifyFileType(residueInfo.children.get(i).filePath);
                                        switch (fileType) {
                                            case 1:
                                                residueInfo.audioCount--;
                                                break;
                                            case 2:
                                                residueInfo.imageCount--;
                                                break;
                                            case 3:
                                                residueInfo.videoCount--;
                                                break;
                                            case 4:
                                                residueInfo.documentCount--;
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                }
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (residueInfo.children != null) {
                                    synchronized (residueInfo.children) {
                                        // The removal happens on the UI thread under the list
                                        // lock, the same lock the toggle and select-all paths
                                        // take.
                                        residueInfo.children.removeAll(removeItemList);
                                    }
                                }

                                // The UI is refreshed only if the screen is still open, but the
                                // busy flag is cleared in either case.
                                if(!isFinishing()){
                                    try {
                                        adapter.notifyDataSetChanged();
                                    }catch ( Exception e){
                                        e.printStackTrace();
                                    }
                                    updateCheckAllState();
                                    updateBottomBar(true);
                                    // The count now reflects the list after removal.
                                    countView.setText(getString(R.string.clean_residue_detail_count, residueInfo.children.size()));
                                    if (residueInfo.children.size() == 0) {
                                        checkAllItem.setVisibility(View.GONE);
                                    }
                                }

                                // Cleared here rather than in the background task, so no other
                                // operation can start until the list has been updated.
                                operationBusy.set(false);
                            }
                        });

                        // Files are deleted only after the list update has been posted, so the
                        // rows disappear before the slow disk work finishes.
                        for (CleanResidueChildInfo child : removeItemList) {
                            // Each removed child's path goes to FileUtils.deleteQuietly, one file
                            // at a time.
                            FileUtils.deleteQuietly(new File(child.filePath));
                        }
                    }
                });

        } else if (id == R.id.fl_checkbox) {
                if(operationBusy.get()){
                    return;
                }

                operationBusy.set(true);
                // The box's current state decides the direction: checked means untick everything.
                boolean isChecked = checkAllBox.isChecked();

                if (residueInfo.children != null && residueInfo.children.size() > 0) {
                    synchronized (residueInfo.children) {
                        for (CleanResidueChildInfo child : residueInfo.children) {
                            if (isChecked) {
                                // When unticking all, every child is subtracted, including ones
                                // that were already unchecked.
                                residueInfo.checkedCount--;
                                residueInfo.checkedSize -= child.fileSize;
                                // The scanner's total moves only for children that were actually
                                // checked.
                                if(child.isChecked && !"clean_import".equals(fromType)){
                                    ResidueScanner.checkedSize -= child.fileSize;
                                }
                            } else {
                                // When ticking all, only children that were unchecked are added,
                                // so none is counted twice.
                                if(!child.isChecked){
                                    residueInfo.checkedCount++;
                                    residueInfo.checkedSize += child.fileSize;
                                    if(!"clean_import".equals(fromType)){
                                        ResidueScanner.checkedSize += child.fileSize;
                                    }
                                }
                            }

                            // Every child ends with the opposite of the box's old state, whatever
                            // its own state was.
                            child.isChecked = !isChecked;
                        }
                        // One full rebind inside the lock, since every row may have changed.
                        adapter.notifyDataSetChanged();
                    }
                }
                // The box is set by hand to match the new state of the children.
                checkAllBox.setChecked(!isChecked);
                // Animated, so the bar slides in after ticking all and out after unticking all.
                updateBottomBar(true);
                operationBusy.set(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending animator callbacks from changing the adapter's footer after the
        // screen is gone.
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        if (showAnimator != null) {
            showAnimator.cancel();
        }

        // The loading view is hidden when the screen is destroyed.
        if( loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishWithResult();
            // Returning false after finishing keeps the default back handling from running as
            // well.
            return false;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
