/*
 * Shows scanned short videos in a four-column grid grouped under header nodes, lets the user
 * select them, and deletes or exports the selection. Loading runs off the UI thread: it broadcasts
 * a media scan, then sends message 100 (0x64) to an ActivityHandler on the main looper, which
 * hides the loading view and builds the adapter from the static
 * CleanShortVideoNewsFragment.scannedList shared with the fragment. Each selection change recounts
 * everything through refreshSelection, which sets the footer, the select-all box and the button
 * label. A clean removes the checked nodes on the UI thread and then deletes the files on a pool
 * thread, and isDeleting blocks a second clean meanwhile.
 */
package com.dranemex.module.clean.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoHeadInfo;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.CleanUiUtils;
import com.dranemex.module.clean.common.view.GridLayoutManagerWrap;
import com.dranemex.module.clean.common.view.ShortVideoExportDialog;
import com.dranemex.module.clean.shortvideo.adapter.CleanGridViewExpandableItemAdapter;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @desc 短视频清理
 */
public class CleanShortNewVideoActivity extends BaseFragmentActivity implements View.OnClickListener, CleanGridViewExpandableItemAdapter.SelectionListener {

    private RelativeLayout allVideoBackLayout, backLayout;
    private RelativeLayout bottomButtonLayout;
    private ImageView backImageView;
    private TextView fastCleanText, videoCountText, emptyTextView, collectText;
    private Button fastCleanButton;
    private View emptyView;
    View footerView;
    private RecyclerView recyclerView;
    private CheckBox selectAllCheckBox;
    private ShortVideoExportDialog sendDialog;
    private CleanGridViewExpandableItemAdapter adapter;
    /**
     * 初始化的loading
     */
    private MainCommonLoadingView loadingView;

    /**
     * 0x65 (101) marks the refresh after a delete; 0x64 (100) is the load-complete message sent by
     * loadVideoData.
     */
    private final int refreshWhat = 0x65;

    ActivityHandler handler;

    /**
     * True when the last refreshSelection found a nonzero total checked size; the collect toggle
     * reads it.
     */
    boolean hasChecked = false;

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive;
     * messages that arrive after it is collected are dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<CleanShortNewVideoActivity> activityRef;

        private ActivityHandler(CleanShortNewVideoActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().handleUiMessage(msg);
            }
        }
    }

    /**
     * Rebuilt from scratch by each refreshSelection call, and it is the list handed to the export
     * dialog.
     */
    List<CleanShortVideoInfo> selectedVideos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_new_short_video;
    }

    @Override
    public void initData() {
        loadVideoData();
    }

    @Override
    public void initViews() {
        // loadVideoData's background task sends to this handler without a null check, so it has to
        // be created before loading starts.
        handler = new ActivityHandler(this);
        bindViews();
    }

    private void bindViews() {
        allVideoBackLayout = findViewById(R.id.rl_clean_allvideo_back);
        backLayout = findViewById(R.id.back);
        backImageView = findViewById(R.id.iv_allvideo_clear_back);
        videoCountText = findViewById(R.id.tv_allvideo_num);
        collectText = findViewById(R.id.tv_allvideo_collect);
        emptyView = LayoutInflater.from(this).inflate(R.layout.clean_view_empty, null, false);
        emptyTextView = emptyView.findViewById(R.id.tv_empty_text);
        fastCleanButton = findViewById(R.id.btn_fastclean);
        fastCleanText = findViewById(R.id.tv_btn_text);
        bottomButtonLayout = findViewById(R.id.rl_buttom_button);
        loadingView = findViewById(R.id.short_video_loading);
        selectAllCheckBox = findViewById(R.id.select_all_chekbox);
        recyclerView = findViewById(R.id.video_recylcerview);
        // A blank 60 dp spacer that updateFooter adds to or removes from the grid.
        footerView = new View(this);
        int footerHeight = DisplayUtil.dip2px(this, 60);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, footerHeight));
        collectText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        fastCleanButton.setOnClickListener(this);
        selectAllCheckBox.setOnClickListener(this);
        findViewById(R.id.clean_short_select_all_rlyt).setOnClickListener(this);
        // The loading view stays up until message 0x64 reaches handleUiMessage.
        loadingView.showLoading();
    }

    /**
     * 扫描结束了
     */
    private void onScanFinished() {

        Logger.exi(Logger.acan, "CleanShortNewVideoActivity-isScanOver-226-", "扫描结束了");

        // With results, the adapter is created and the selection, empty state and count are
        // computed from the items' current checked flags; with none, only the empty text and the
        // hidden bottom bar are set.
        if (CleanShortVideoNewsFragment.scannedList.size() > 0) {
            initAdapter();
            refreshSelection(true);
            updateEmptyState(CleanShortVideoNewsFragment.scannedList, true);
            updateVideoCount(CleanShortVideoNewsFragment.scannedList);
        } else {
            updateEmptyState(CleanShortVideoNewsFragment.scannedList, true);
        }
    }

    /**
     * Posts to the handler so the text can be set from any thread; a count of 0 shows empty text
     * rather than "0".
     */
    private void showVideoCount(final int count) {
        if (handler == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    videoCountText.setText(count + "");
                } else {
                    videoCountText.setText("");
                }
            }
        });
    }

    private void initAdapter() {
        // Created once; later calls keep the existing adapter and layout manager.
        if (adapter == null) {
            adapter = new CleanGridViewExpandableItemAdapter(this, CleanShortVideoNewsFragment.scannedList, this);

            GridLayoutManagerWrap layoutManager = new GridLayoutManagerWrap(this, 4);
            // 这里设置所有header item 和 footer 占满一行

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // 1 为 header 类型，268436275 为 footer 类型
                    return (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 268436275) ? layoutManager.getSpanCount() : 1;
                }
            });

            adapter.setEmptyView(emptyView);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadVideoData() {
        ThreadTaskUtil.executeNormalTask("-CleanShortNewVideoActivity-getVideoData-182--", new Runnable() {

            @Override
            public void run() {
                // Asks the system to rescan external storage before the list is shown; only the
                // broadcast is sent, and the scan itself is not awaited.
                refreshMediaStore(CommonApplication.getAppContext());

                Message msg = Message.obtain();
                // 100 equals 0x64, the case that handleUiMessage treats as load complete.
                msg.what = 100;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fastclean) {

            Logger.exi(Logger.acan, "CleanShortNewVideoActivity-onClick-460-" ,"快速清理被点击");

            // Set on every fast-clean tap, even while a delete is still running; the next
            // refreshSelection that finds nothing selected resets the collect toggle text and
            // clears this flag.
            collectPending = true;

            if (isDeleting) {
                ToastUtils.showShort(AppUtils.getString(R.string.is_dealing_wait));
                return;
            }
            // The button label doubles as the mode: refreshSelection sets it to the
            // move-to-collect text while the collect toggle reads cancel-collect, and in that mode
            // the tap exports instead of deleting.
            if (!ListUtil.isEmpty(fastCleanText.getText()) && fastCleanText.getText().toString().
                    contains(getResources().getString(R.string.clean_short_video_move_to_collect))) {
                // 移动到收藏
                showSendDialog(selectedVideos, true);
            } else {
                dealDeleteData();
            }

            // 上报数据点击快速清理的时间
            CleanEasyReporter.getInstance().advanceHint(2);
            CleanPrefs.getInstance().putLong("clean_last_click_clean_short_video_time", System.currentTimeMillis());
        } else if(id == R.id.clean_short_select_all_rlyt){
            // The row flips the checkbox itself and then applies the new state; in the checkbox
            // branch below, the checkbox has already flipped on its own click.
            selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
            adapter.setAllChecked(selectAllCheckBox.isChecked());
            refreshSelection(false);
            // 通知父页面进行相应的UI处理
            CleanEventBusEntity eventBusEntity = new CleanEventBusEntity("notify_video", new Intent().putExtra("action", false));
            EventBus.getDefault().post(eventBusEntity);

        } else if (id == R.id.select_all_chekbox) {
            adapter.setAllChecked(selectAllCheckBox.isChecked());

            refreshSelection(false);

            // 通知父页面进行相应的UI处理
            CleanEventBusEntity eventBusEntity = new CleanEventBusEntity("notify_video", new Intent().putExtra("action", false));
            EventBus.getDefault().post(eventBusEntity);
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_allvideo_collect) {

            // The toggle may go from collect to cancel-collect only while something is checked;
            // going back, or starting from any other text, is always allowed, and otherwise the
            // user is told to select files first.
            if (hasChecked
                    || ListUtil.isEmpty(collectText.getText())
                    || !collectText.getText().equals(getResources().getString(R.string.clean_short_video_collect))) {
                if (!ListUtil.isEmpty(collectText.getText()) && collectText.getText().equals(getResources().getString(R.string.clean_short_video_collect))) {
                    // 收藏文字UI处理
                    collectText.setText(getResources().getString(R.string.clean_short_video_cancel_collect));
                } else if (!ListUtil.isEmpty(collectText.getText()) && collectText.getText().equals(getResources().getString(R.string.clean_short_video_cancel_collect))) {
                    collectText.setText(getResources().getString(R.string.clean_short_video_collect));
                }
                refreshSelection(false);
            } else {
                ToastUtils.showShort(AppUtils.getString(R.string.please_check_need_ss_file));
            }
        }
    }

    /**
     * 更新 Footerview
     */
    private void updateFooter(long totalFileSize) {
        // With nothing selected, the footer is removed unless the bottom bar is gone; with a
        // selection, it is added only while the bar is not visible.
        if (totalFileSize == 0 && bottomButtonLayout.getVisibility() != View.GONE) {
            adapter.removeFooterView(footerView);
        } else if (totalFileSize > 0 && bottomButtonLayout.getVisibility() != View.VISIBLE) {
            ViewGroup parent = null;
            if (footerView != null)
                parent = ((ViewGroup) footerView.getParent());

            // A view can't be attached twice, so if the footer still has a parent, that parent has
            // all its children removed before the footer is added again.
            if (parent != null) {
                parent.removeAllViews();
                adapter.addFooterView(footerView);
            } else {
                adapter.addFooterView(footerView);
            }
        }
        // The adapter is notified even when neither branch ran.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the children of each header node in scannedList rather than the adapter's rows, and
     * derives the totals, the select-all state and the labels from them.
     */
    private void refreshSelection(boolean updateFooter) {
        selectedVideos.clear();

        long totalFileSize = 0;
        int size = 0;
        //1.刷新文件
        boolean selectall = true;
        for (BaseNode node : CleanShortVideoNewsFragment.scannedList) {
            if (node instanceof CleanVideoHeadInfo) {
                final CleanVideoHeadInfo groupNode = (CleanVideoHeadInfo) node;
                if (groupNode.getChildNode() != null) {
                    for (int j = 0; j < groupNode.getChildNode().size(); j++) {
                        CleanShortVideoInfo view = (CleanShortVideoInfo) groupNode.getChildNode().get(j);
                        if (view.isChecked()) { // 已被选中
                            selectedVideos.add(view);
                            size++;
                            totalFileSize += view.getSize();
                        } else {
                            // One unchecked video anywhere clears select-all; with no videos at
                            // all it stays true, but the zero-size branch then unchecks the box.
                            selectall = false;
                        }
                    }
                }
            }
        }
        //2.刷新footer
        updateFooter(totalFileSize);
        //3.刷新全选和按钮状态
        if (totalFileSize == 0) {
            hasChecked = false;
            selectAllCheckBox.setChecked(false);
            fastCleanButton.setEnabled(false);
            if (!ListUtil.isEmpty(collectText.getText()) && collectText.getText().equals(getResources().getString(R.string.clean_short_video_cancel_collect))) {
                // 取消收藏
                fastCleanText.setText(getResources().getString(R.string.clean_short_video_move_to_collect));
            } else {
                fastCleanText.setText(getResources().getString(R.string.clean_music_video));
            }

            if (collectPending) {
                collectPending = false;

                collectText.setText(getResources().getString(R.string.clean_short_video_collect));
            }

        } else {
            hasChecked = true;
            selectAllCheckBox.setChecked(selectall);
            fastCleanButton.setEnabled(true);
            if (!ListUtil.isEmpty(collectText.getText()) && collectText.getText().equals(getResources().getString(R.string.clean_short_video_cancel_collect))) {
                // In collect mode the label counts files, for example the move text followed by 3
                // and the unit string; otherwise it shows the formatted byte total.
                fastCleanText.setText(getResources().getString(R.string.clean_short_video_move_to_collect) + size + AppUtils.getString(R.string.ge));
            } else {
                fastCleanText.setText(getResources().getString(R.string.clean_music_video) + " " +
                        AppUtils.formetSizeThreeNumber(totalFileSize));
            }
        }
    }

    /**
     * isinit picks between the no-data text and the cleaned-out text; callers in this class pass
     * true.
     */
    private void updateEmptyState(List<BaseNode> data, boolean isinit) {
        if (data.size() == 0) {
            if (isinit) {
                emptyTextView.setText(getResources().getString(R.string.clean_short_video_no_data));
            } else {
                emptyTextView.setText(getResources().getString(R.string.clean_short_video_clean_empty));
            }
            // The collect toggle is hidden when the list is empty, and a non-empty list does not
            // make it visible again.
            collectText.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);

        } else {
            bottomButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectionChanged() {

        // The adapter's selection callback recomputes the totals with a footer update, then tells
        // the parent page.
        refreshSelection(true);
        // 通知父页面进行相应的UI处理
        CleanEventBusEntity eventBusEntity = new CleanEventBusEntity("notify_video", new Intent().putExtra("action", false));
        EventBus.getDefault().post(eventBusEntity);
    }

    boolean collectPending = false;

    /**
     * The dialog is created once and reused. Later calls only reset the progress text. When the
     * export callback reports success, the checked videos are deleted.
     */
    private void showSendDialog(List<CleanShortVideoInfo> selectedVideos, boolean isMoveToCollect) {

        if (sendDialog == null) {
            // The callback calls dealDeleteData only after a successful export, so a failed export
            // leaves the files and the selection in place.
            sendDialog = new ShortVideoExportDialog(this, new ShortVideoExportDialog.ShortVideoExportCallback() {
                @Override
                public void onFinish(boolean ok) {
                    //导出完成，自动清理
                    if (ok) {
                        dealDeleteData();
                    }
                }

                @Override
                public void cancel() {
                    sendDialog.dismiss();
                }
            });

            sendDialog.setTitleText(getString(R.string.clean_short_video_txt));

            // The save path is set only when the dialog is first built.
            sendDialog.setSavePath("/examplesoft/com.example.videoapp/video");

            sendDialog.setContentText(AppUtils.getString(R.string.sending_short_video_wait));
            sendDialog.setCancelVisible(false);
            sendDialog.setCanceledOnTouchOutside(false);
        } else {
            sendDialog.setContentText(AppUtils.getString(R.string.sending_short_video_wait));
        }

        // The flag is passed straight through to beginExport.
        if (isMoveToCollect) {
            sendDialog.beginExport(selectedVideos, true);
        } else {
            sendDialog.beginExport(selectedVideos, false);
        }
    }

    /**
     * Runs on the UI thread: it subtracts each checked video's size from its header's total and
     * selected sizes, removes the video from the adapter, and returns the removed videos for the
     * file-deletion step.
     */
    private List<CleanShortVideoInfo> removeCheckedVideos() {
        List<CleanShortVideoInfo> selectList = new ArrayList<>();
        int selectSize = 0;

        for (int i = 0; i < adapter.getData().size(); i++) {
            BaseNode node = adapter.getData().get(i);
            if (node instanceof CleanShortVideoInfo) {
                CleanShortVideoInfo child = (CleanShortVideoInfo) node;
                CleanVideoHeadInfo parent = child.getHeadInfo();
                if (child.isChecked()) {
                    selectList.add(child);

                    parent.setSize(parent.getSize() - child.getSize());
                    parent.setSelectSize(parent.getSelectSize() - child.getSize());

                    selectSize++;
                    try {
                        adapter.nodeRemoveData(parent, child);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (parent.getChildNode().contains(child)) {
                            parent.getChildNode().remove(child);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // The current index now holds the next node, so stepping back keeps that node
                    // from being skipped.
                    i--;// 从原来的序列中删除了一个视频
                }

                // A header is checked each time one of its children is visited; once it has no
                // children left, it is removed too and the index steps back again.
                if (parent.getChildNode().size() == 0) {
                    // 删除 parent 序列
                    try {
                        adapter.remove(parent);
                    } catch (Exception e) {
                        if (CleanShortVideoNewsFragment.scannedList.contains(parent)){
                            CleanShortVideoNewsFragment.scannedList.remove(parent);
                        }
                        adapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }

                    i--;
                }
            }
        }

        // The stored total count is lowered only if the result stays non-negative; for example,
        // with 2 stored and 3 removed, it stays at 2.
        if (CleanPrefs.getInstance().getInt("clean_video_total_num") - selectSize >= 0) {
            CleanPrefs.getInstance().putInt("clean_video_total_num", CleanPrefs.getInstance().getInt("clean_video_total_num") - selectSize);
        }

        return selectList;
    }

    boolean isDeleting = false;

    private void dealDeleteData() {

        Logger.exi(Logger.ZYTAG,"CleanShortNewVideoActivity-dealDeleteData-381-");

        // With an empty scan list the button is only disabled and nothing is deleted, which leaves
        // isDeleting false.
        if (CleanShortVideoNewsFragment.scannedList.size() == 0) {
            fastCleanButton.setEnabled(false);
            return;
        } else {
            fastCleanButton.setEnabled(true);
        }

        // Set before the list changes and cleared only at the end of deleteSelectedFiles on the
        // pool thread; onClick rejects fast-clean taps in between.
        isDeleting = true;
        final List<CleanShortVideoInfo> selected = removeCheckedVideos();

        //通知主页
        CleanEventBusEntity event = new CleanEventBusEntity("notify_video", new Intent().putExtra("action", true));
        EventBus.getDefault().post(event);

        updateVideoCount(CleanShortVideoNewsFragment.scannedList);
        // The refresh message runs after this method returns, redrawing the adapter and
        // recomputing the selection from the now shorter list.
        if (handler != null)
            handler.sendEmptyMessage(refreshWhat);

        // 快速清理，做实际的清理操作
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // File deletion runs off the UI thread, using the list already taken out of the
                // adapter.
                deleteSelectedFiles(selected);
            }
        });
    }

    private void handleUiMessage(Message msg) {
        switch (msg.what) {
            case 0x64:
                loadingView.hide();

                onScanFinished();
                break;
            case refreshWhat:
                if (isFinishing()) {
                    return;
                }

                // Notifies when the list is idle or not mid-layout, so the notify is skipped only
                // while it is scrolling and computing layout at the same time.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !recyclerView.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }

                // Passing true shows the no-data text once the last video is removed.
                updateEmptyState(adapter.getData(), true);

                refreshSelection(false);
                break;
            default:

                break;
        }
    }

    /**
     * Counts videos as all nodes minus headers; for example, a list of 7 nodes with 2 headers
     * shows 5.
     */
    private void updateVideoCount(List<BaseNode> list) {
        if (list.size() > 0) {
            int parentCount = 0;
            for (BaseNode node : list) {
                if (node instanceof CleanVideoHeadInfo) {
                    parentCount++;
                }
            }

            showVideoCount(list.size() - parentCount);
        } else {
            showVideoCount(0);
        }
    }

    private void deleteSelectedFiles(List<CleanShortVideoInfo> selectList) {

        Logger.exi(Logger.ZYTAG,"CleanShortNewVideoActivity-sureToDeleteFile-518-");

        if (selectList != null && selectList.size() > 0) {

            // The stored size total is reduced before each file is deleted, so it drops even when a
            // delete throws.

            for (int j = 0; j < selectList.size(); j++) {
                CleanShortVideoInfo child = selectList.get(j);
                if (child != null) {
                    try {
                        CleanPrefs.getInstance().putLong("clean_video_total_size", CleanPrefs.getInstance().getLong("clean_video_total_size") - child.getSize());

                        long fileSize = child.getSize();

                        // A file that is already gone is skipped, but the size and cache cleanup
                        // still run for it.
                        if (child.getUrl().exists()) {
                            FileUtils.deleteFile(child.getUrl());
                        }

                        // Every cache entry with the same file is removed, and stepping i back
                        // keeps the next entry from being skipped after remove shifts the list.
                        for (int i = 0; i < CleanCacheManager.getInstance().getShortVideoList().size(); i++) {
                            if (((CleanShortVideoInfo) CleanCacheManager.getInstance().getShortVideoList().get(i)).getUrl().equals(child.getUrl())) {
                                CleanCacheManager.getInstance().getShortVideoList().remove(i);
                                i--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Clears the list the caller passed, which here is the one returned by
            // removeCheckedVideos.
            selectList.clear();
        }
        List<String> pathes = new ArrayList<>();
        pathes.add("短视频");

        // Reset even when the list was null or empty, which ends the block on fast-clean taps.
        isDeleting = false;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releaseAnimators();
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        // Only the load-complete message is removed; a pending 0x65 refresh is not, but that case
        // returns early once the activity is finishing.
        if (handler != null) {
            handler.removeMessages(0x64);
        }
    }

    public void refreshMediaStore(Context context) {
        Intent scanIntent;
        // Below API 19 a whole-volume media-mounted broadcast is sent; from 19 on, a scan-file
        // broadcast for the external storage root is sent instead.
        if (Build.VERSION.SDK_INT < 19) {
            scanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
        } else {
            scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        }

        // Failures while building or sending the broadcast are printed and ignored, so loading
        // still goes on.
        try {
            scanIntent.setData(Uri.parse("file://" +
                    Environment.getExternalStorageDirectory().getAbsolutePath()));
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A fresh empty Bundle goes to the superclass instead of outState, so no view or fragment
        // state is saved for recreation.
        super.onSaveInstanceState(new Bundle());
    }
}
