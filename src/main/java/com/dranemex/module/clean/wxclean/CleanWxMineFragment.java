/*
 * Shows picture and video thumbnails from two ScanCategory objects supplied by the host, plus item
 * counts for received files and collected emoji, and lets the user check items, then delete them
 * or export them. The setters should run before initViews so the counts can be filled there. Later
 * refreshes go through MineHandler: MSG_UPDATE_VIEW rewrites the counts and the bottom bar, and
 * MSG_LOAD_DATA rebuilds the thumbnail slots through refreshLists. Deleting moves checked files
 * from each category into pendingDelete, regroups what remains by day, and hands the queue to a
 * background task that reports progress back through MSG_PROGRESS. A broadcast can flag a
 * category, and onResume then re-sorts that category so checked items come first and refreshes.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.entity.JunkReportSizeInfo;
import com.dranemex.module.clean.common.utils.FileOpenUtil;
import com.dranemex.module.clean.common.utils.TextViewStyleUtil;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.view.CancelProgressDialog;
import com.dranemex.module.clean.common.view.WxDeleteCheckDialog;
import com.dranemex.module.clean.common.view.WxDeleteDialog;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的 页面
 */
@Deprecated
public class CleanWxMineFragment extends CleanBaseFragment implements View.OnClickListener, com.dranemex.module.clean.common.utils.DismissCallback {
    private LinearLayout picLayout;
    private LinearLayout videoLayoutTop;
    private LinearLayout videoLayoutBottom;
    private TextView bottomBtnText;
    private RelativeLayout bottomButtonLayout;
    /**
     * Loaded on the first show or hide of the bottom bar and reused after that; updateBottomBar
     * replaces the listener each time it starts one.
     */
    Animation bottomInAnim;
    Animation bottomOutAnim;
    /**
     * Same object the host passed to setPicData, not a copy, so selection and total changes made
     * here are visible to the host. Most click paths dereference it without a null check, so it
     * must be set before the page is used.
     */
    ScanCategory picData;
    ScanCategory videoData;
    private TextView picNumText;
    private TextView videoNumText;
    private TextView receiveCountText;
    private TextView emojiCountText;
    /**
     * Built once in showCleaningDialog and reused, with only its content text refreshed on later
     * exports.
     */
    private SaveProgressDialog cleaningDialog;
    private WxDeleteCheckDialog sendDialog;
    private WxDeleteDialog deleteConfirmDialog;
    /**
     * Created only in startDelete when more than 200 files are queued; MSG_PROGRESS advances it
     * and dismisses it at the end.
     */
    private CancelProgressDialog progressDialog;
    /**
     * A new dialog is built on each picture tap, with this fragment as its DismissCallback, so
     * dismiss(int) runs when the preview closes.
     */
    private PhotoPreviewDialog picPreviewPopup;

    ScanCategory receiveData;
    ScanCategory emojiData;

    /**
     * Message codes sent to MineHandler and dispatched in handleUiMessage.
     */
    private final int MSG_UPDATE_VIEW = 1;
    private final int MSG_LOAD_DATA = 2;
    private final int MSG_PROGRESS = 3;
    /**
     * Four fixed picture slots in layout order. bindPicItem indexes them by position, and slot 3
     * is the one that can turn into the "+N" overflow tile.
     */
    private final List<FrameLayout> picFrames = new ArrayList<>();   // 图片的 FrameLayout
    /**
     * Eight fixed video slots in layout order; slot 7 can become the "+N" overflow tile.
     */
    private final List<FrameLayout> videoFrames = new ArrayList<>();
    /**
     * Queue shared between threads: moveCheckedToPending fills it on the UI thread, and the task
     * in startDelete reads it and clears it when done.
     */
    private final List<CleanWxFileItem> pendingDelete = new ArrayList<>();

    /**
     * Despite the name, holds the first distinct files of picData's file list, at most four,
     * padded with empty items to exactly four. Each index is bound to the picFrames slot with the
     * same index.
     */
    List<CleanWxFileItem> selectedPics = new ArrayList<>();
    /**
     * Same as selectedPics but for videos, padded to eight entries that match videoFrames.
     */
    List<CleanWxFileItem> selectedVideos = new ArrayList<>();

    /**
     * Set by the broadcast receiver and cleared by onResume, which re-sorts the matching category
     * and refreshes the page.
     */
    boolean picCleanPending = false;
    boolean videoCleanPending = false;
    /**
     * Created in initViews; postRefresh returns early while it is still null.
     */
    private MineHandler handler;

    /**
     * Becomes true when the base class asks for the layout id; onVisible waits for it before it
     * queues the first refresh.
     */
    private boolean viewCreated;

    /**
     * 广播监听
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {
        // Runs when the refresh broadcast arrives. It only records which category changed, and
        // onResume does the re-sort and refresh later.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered with a filter for this action; the check also drops a
            // null intent.
            if (intent == null || !wxRefreshAction.equals(intent.getAction())) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            if (intent.getExtras() != null) {
                // 9 marks the picture category and 11 the video category, the same codes dismiss
                // uses. Any other value is ignored, including the default 0 returned when the
                // extra is absent.
                int type = intent.getIntExtra("clean_data", 0);
                switch (type) {
                    case 9:
                        picCleanPending = true;
                        break;

                    case 11:
                        videoCleanPending = true;
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 获取自身的弱引用,防止内存泄漏
     */
    static class MineHandler extends Handler {
        WeakReference<CleanWxMineFragment> fragmentRef;
        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().handleUiMessage(msg);
            }
        }

        private MineHandler(CleanWxMineFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * Stores the reference only. Nothing is redrawn until the next MSG_UPDATE_VIEW or
     * MSG_LOAD_DATA.
     */
    public void setPicData(ScanCategory data) {
        this.picData = data;
    }

    public void setEmojiData(ScanCategory data) {
        this.emojiData = data;
    }

    public void setReceiveData(ScanCategory data) {
        this.receiveData = data;
    }

    @Override
    public int getLayoutId() {
        viewCreated = true;
        return R.layout.fragment_wx_mine_page;
    }

    @Override
    public void onLazyLoad() {
        postRefresh(true);
    }

    @Override
    public void initViews() {
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(WxNotifyRefrshReceiver.wxRefreshAction));
        handler = new MineHandler(this);
        // 收到的文件
        RelativeLayout receiveLayout = findView(R.id.rl_receive_file);
        // 收藏的表情
        RelativeLayout emojiLayout = findView(R.id.rl_collect_emoji);
        picNumText = findView(R.id.tv_wx_camera_save_pic_num);
        videoNumText = findView(R.id.tv_wx_camera_save_video_num);
        picLayout = findView(R.id.ll_pic_layout);
        videoLayoutTop = findView(R.id.ll_video_layout_top);
        videoLayoutBottom = findView(R.id.ll_video_layout_bottom);
        FrameLayout fl_pic_1 = findView(R.id.fl_pic_1);
        FrameLayout fl_pic_2 = findView(R.id.fl_pic_2);
        FrameLayout fl_pic_3 = findView(R.id.fl_pic_3);
        FrameLayout fl_pic_4 = findView(R.id.fl_pic_4);
        picFrames.add(fl_pic_1);
        picFrames.add(fl_pic_2);
        picFrames.add(fl_pic_3);
        picFrames.add(fl_pic_4);

        FrameLayout fl_video_1 = findView(R.id.fl_video_1);
        FrameLayout fl_video_2 = findView(R.id.fl_video_2);
        FrameLayout fl_video_3 = findView(R.id.fl_video_3);
        FrameLayout fl_video_4 = findView(R.id.fl_video_4);
        FrameLayout fl_video_5 = findView(R.id.fl_video_5);
        FrameLayout fl_video_6= findView(R.id.fl_video_6);
        FrameLayout fl_video_7 = findView(R.id.fl_video_7);
        FrameLayout fl_video_8 = findView(R.id.fl_video_8);
        videoFrames.add(fl_video_1);
        videoFrames.add(fl_video_2);
        videoFrames.add(fl_video_3);
        videoFrames.add(fl_video_4);
        videoFrames.add(fl_video_5);
        videoFrames.add(fl_video_6);
        videoFrames.add(fl_video_7);
        videoFrames.add(fl_video_8);

        receiveLayout.setOnClickListener(this);
        emojiLayout.setOnClickListener(this);
        Button fastCleanBtn = findView(R.id.btn_fastclean);
        findView(R.id.rl_send_to_album).setVisibility(View.VISIBLE);
        fastCleanBtn.setOnClickListener(this);
        bottomBtnText = findView(R.id.tv_btn_text);
        bottomButtonLayout = findView(R.id.rl_buttom_button);
        Button sendBtn = findView(R.id.btn_send2photo);
        sendBtn.setOnClickListener(this);
        // The picture and video counts are written only when both categories are present;
        // otherwise they wait for MSG_UPDATE_VIEW.
        if (picNumText != null && videoNumText != null) {
            if (picData != null && videoData != null) {
                picNumText.setText(AppUtils.getString(R.string.such_item, String.valueOf(picData.getTotalNum())));
                videoNumText.setText(AppUtils.getString(R.string.such_item, String.valueOf(videoData.getTotalNum())));
            }
        }
        // Base thumbnail size in pixels; images are decoded at a third of it. For example, on a
        // screen where 80dp is 240px, each thumbnail is requested at 80×80 px.
        thumbSize = DisplayUtil.dip2px(CommonApplication.getAppContext(), 80.0F);

        receiveCountText = findView(R.id.tv_receive_count);
        emojiCountText = findView(R.id.tv_emoji_count);
        if (receiveData != null) {
            receiveCountText.setText(AppUtils.getString(R.string.such_item, String.valueOf(receiveData.getTotalNum())));
        }
        if (emojiData != null) {
            emojiCountText.setText(AppUtils.getString(R.string.such_item, String.valueOf(emojiData.getTotalNum())));
        }
    }

    private boolean dataRequested = false;
    private int thumbSize = 0;
    
    /**
     * Queues the first count update and thumbnail load only once. dataRequested stays true
     * afterwards, so later visibility changes do not reload through this path.
     */
    protected void onVisible() {
        if (viewCreated && userVisible && !dataRequested) {
            dataRequested = true;
            handler.sendEmptyMessage(MSG_UPDATE_VIEW);
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    @Override
    public void dismiss(int type) {
        if (type == 11) {
            clearHeadGroups(videoData);
        } else if (type == 9) {
            clearHeadGroups(picData);
        }
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_send2photo) {
            if (picData.isScanFinished() && videoData.isScanFinished()) {
                if (picData.getSelectNum() + videoData.getSelectNum() > 0) {
                    showSendDialog();
                } else {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.choose_needs_send_to_photo) + getString(R.string.video_or_pic), Toast.LENGTH_SHORT).show();
                }
            } else {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_fastclean) {
            // The scan checks come first, so the "please wait" toast covers both an unfinished
            // scan and an empty selection.
            if (picData.isScanFinished() && videoData.isScanFinished() && (picData.getSelectNum() > 0 || videoData.getSelectNum() > 0)) {
                showDeleteConfirm();
            } else {
                new ToastViewUtil().makeText(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.clean_getting_data_please_wait), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.rl_receive_file) {
            // 收到的文件
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class)
                    .putExtra("clean_content", AppUtils.getString(R.string.receive_files)));
        } else if (id == R.id.rl_collect_emoji) {
            // 收藏的表情
            startActivity(new Intent(getActivity(), CleanWxContentActivity.class)
                    .putExtra("clean_content", AppUtils.getString(R.string.collect_emoij)));
        }
    }

    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.exi(Logger.ZYTAG, "CleanWxMineFragment onResume ", getUserVisibleHint());
        if (picCleanPending) {
            picCleanPending = false;
            sortCheckedFirst(picData);
            handler.sendEmptyMessage(MSG_UPDATE_VIEW);
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        }
        if (videoCleanPending) {
            videoCleanPending = false;
            sortCheckedFirst(videoData);
            handler.sendEmptyMessage(MSG_UPDATE_VIEW);
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
    }

    /**
     * Posts to the decor view so the messages are sent only after work already queued on the main
     * thread. Returns silently when the fragment is detached or initViews has not yet created the
     * handler. With needLoad false, only counts and the bottom bar are refreshed and the
     * thumbnails are kept.
     */
    public void postRefresh(final boolean needLoad) {
        if (getActivity() == null) {
            return;
        }
        if (handler == null) {
            return;
        }
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_VIEW);
                if (needLoad) {
                    handler.sendEmptyMessage(MSG_LOAD_DATA);
                }
            }
        });
    }

    public void setVideoData(ScanCategory data) {
        this.videoData = data;
    }

    /**
     * Rebuilds both slot lists from the categories' file lists. It keeps file order, skips any
     * entry whose file equals one already taken, and stops adding at the slot count. For example,
     * pictures [a, a, b, c, d, e] give [a, b, c, d]. A single picture [a] gives [a, empty, empty,
     * empty], and the bind methods hide the empty slots because they have no file.
     */
    public void refreshLists() {
        if (picData != null && picData.getDataList() != null) {
            // 添加图片
            selectedPics.clear();
            for (int i = 0; i < picData.getFileList().size(); i++) {
                if (selectedPics.size() < 4) {
                    boolean r = false;
                    for (int j = 0; j < selectedPics.size(); j++) {
                        if (selectedPics.get(j).getFile().equals(picData.getFileList().get(i).getFile())) {
                            r = true;
                            break;
                        }
                    }
                    if (!r) {
                        selectedPics.add(picData.getFileList().get(i));
                    }
                }
            }

            // An empty category hides the whole picture row. Otherwise the padding ensures each of
            // the four slots is bound, so slots left from a longer earlier list are hidden instead
            // of showing old images.
            if (selectedPics.size() > 0) {
                while (selectedPics.size() < 4) {
                    selectedPics.add(new CleanWxFileItem());
                }
                picLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < selectedPics.size(); i++) {
                    bindPicItem(i);
                }
            } else {
                picLayout.setVisibility(View.GONE);
            }
        }

        if (videoData != null && videoData.getFileList() != null) {
            // 添加视频
            selectedVideos.clear();
            for (int i = 0; i < videoData.getFileList().size(); i++) {
                if (selectedVideos.size() < 8) {
                    boolean r = false;
                    for (int j = 0; j < selectedVideos.size(); j++) {
                        if (selectedVideos.get(j).getFile().equals(videoData.getFileList().get(i).getFile())) {
                            r = true;
                            break;
                        }
                    }
                    if (!r) {
                        selectedVideos.add(videoData.getFileList().get(i));
                    }
                }
            }

            // Up to four distinct videos use only the top row; five or more also show the bottom
            // row. For example, six videos show both rows, with slots 6 and 7 bound to padding and
            // hidden.
            if (selectedVideos.size() > 0) {
                if (selectedVideos.size() <= 4) {
                    videoLayoutTop.setVisibility(View.VISIBLE);
                    videoLayoutBottom.setVisibility(View.GONE);
                } else {
                    videoLayoutTop.setVisibility(View.VISIBLE);
                    videoLayoutBottom.setVisibility(View.VISIBLE);
                }
                // Pads to eight so every video slot is rebound on each refresh.
                while (selectedVideos.size() < 8) {
                    selectedVideos.add(new CleanWxFileItem());
                }
                for (int i = 0; i < selectedVideos.size(); i++) {
                    bindVideoItem(i);
                }
            } else {
                videoLayoutTop.setVisibility(View.GONE);
                videoLayoutBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理主页面刷新数据
     *
     * @param msg message
     */
    private void handleUiMessage(Message msg) {
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case MSG_LOAD_DATA:
                // 添加的内容
                refreshLists();
                break;
            case MSG_UPDATE_VIEW:
                // Only picData is null-checked here, so videoData, receiveData and emojiData must
                // also be set by the time this message runs.
                if (picNumText != null && videoNumText != null && picData != null) {
                    picNumText.setText(AppUtils.getString(R.string.such_item, String.valueOf(picData.getTotalNum())));
                    videoNumText.setText(AppUtils.getString(R.string.such_item, String.valueOf(videoData.getTotalNum())));
                    receiveCountText.setText(AppUtils.getString(R.string.such_item, String.valueOf(receiveData.getTotalNum())));
                    emojiCountText.setText(AppUtils.getString(R.string.such_item, String.valueOf(emojiData.getTotalNum())));
                    // With no pictures, the large hint is replaced by the small one.
                    if (picData.getTotalNum() > 0) {
                        findView(R.id.v_camera_and_save_big_hint).setVisibility(View.VISIBLE);
                        findView(R.id.v_camera_save_pic_small_hint).setVisibility(View.GONE);
                    } else {
                        findView(R.id.v_camera_and_save_big_hint).setVisibility(View.GONE);
                        findView(R.id.v_camera_save_pic_small_hint).setVisibility(View.VISIBLE);
                    }
                    if (videoData.getTotalNum() > 0) {
                        findView(R.id.v_camera_save_video_small_hint).setVisibility(View.GONE);
                    } else {
                        findView(R.id.v_camera_save_video_small_hint).setVisibility(View.VISIBLE);
                    }
                    // The overflow tile on slot 3 counts the pictures beyond the three shown, so
                    // 10 pictures give "+7". Before bindPicItem has inflated the slot,
                    // findViewById returns null and the catch absorbs the exception.
                    try {
                        TextView numTV = picFrames.get(3).findViewById(R.id.tv_wx_mine_num);
                        numTV.setText("+" + (picData.getTotalNum() - 3));
                    } catch (Exception e) {
                    }

                    // Same for slot 7 of the video grid: 20 videos give "+13".
                    try {
                        TextView numTV = videoFrames.get(7).findViewById(R.id.tv_wx_mine_num);
                        numTV.setText("+" + (videoData.getTotalNum() - 7));
                    } catch (Exception e) {
                    }
                }
                // Runs even when the guard above fails; updateBottomBar checks for missing data
                // itself.
                updateBottomBar();
                break;
            case MSG_PROGRESS:
                // msg.obj is the zero-based index posted by the delete loop, so the dialog shows
                // the number of files handled. With 250 queued files, index 249 sets the progress
                // to 250, reaches the maximum and closes the dialog.
                int position = (int) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress(position + 1);
                    if (position+1 >= progressDialog.getProgressMax()) {
                        progressDialog.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a phrase such as "2 pictures and 3 videos" from the localized strings, adding the
     * joining string only when both parts are present. It returns an empty string when nothing is
     * selected.
     */
    private String buildSelectedSummary() {
        String countText = "";
        if (picData.getSelectNum() > 0) {
            countText = getString(R.string.such_pictures, String.valueOf(picData.getSelectNum()));
        }
        if (videoData.getSelectNum() > 0) {
            if (!TextUtils.isEmpty(countText)) {
                countText += getString(R.string.and);
            }
            countText += getString(R.string.such_videos, String.valueOf(videoData.getSelectNum()));
        }
        return countText;
    }

    /**
     * 删除确认弹窗
     */
    private void showDeleteConfirm() {
        // The dialog and its callback are built once, and the content text is rebuilt from the
        // current selection on every show. Exceptions from show() are logged rather than thrown.
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new WxDeleteDialog(getActivity(), new WxDeleteDialog.WxDeleteCallback() {
                 //      删除
                @Override
                public void onSure() {
                    // isDeleting is true only while these two calls run, so freedCount and
                    // freedSize grow on this path and not when deletion follows an export. The
                    // checked files are queued and removed from the categories before postRefresh
                    // and startDelete, so the thumbnails are rebuilt without them while the
                    // background deletion runs.
                    isDeleting = true;
                    // 删除
                    moveCheckedToPending(picData);
                    moveCheckedToPending(videoData);
                    isDeleting = false;
                    postRefresh(true);
                    updateBottomBar();
                    startDelete();
                    deleteConfirmDialog.dismiss();
                }

                @Override
                public void cancel() {
                    deleteConfirmDialog.dismiss();
                }
            });
            deleteConfirmDialog.setTitleText(getString(R.string.clean_sure_delete));
            deleteConfirmDialog.setSureText(CommonApplication.getAppContext().getString(R.string.clean_delete));
            deleteConfirmDialog.setCanceledOnTouchOutside(true);
        }
        deleteConfirmDialog.setContentText(AppUtils.getString(R.string.you_have_choose) + buildSelectedSummary() + AppUtils.getString(R.string.cannot_recover_after_delete));
        try {
            deleteConfirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * freedSize and freedCount are never reset here, so they accumulate over every delete made
     * through the confirm dialog.
     */
    private Boolean isDeleting = false;
    private long freedSize = 0;
    private int freedCount = 0;
    /**
     * Shows a non-cancelable progress dialog only when more than 200 files are queued; smaller
     * batches run without visible progress. The background task deletes each queued file, posts
     * MSG_PROGRESS with its index, sleeps 2 ms between files, and clears the queue at the end.
     * With 1,000 files, the sleeps alone add about 2 seconds.
     */
    private void startDelete() {
        if (getActivity() != null && pendingDelete != null && pendingDelete.size() > 200) {
            progressDialog = new CancelProgressDialog(getActivity(), null) {
            };
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.setTitleText(AppUtils.getString(R.string.clean_search_deleting));
            progressDialog.setContentText(AppUtils.getString(R.string.clean_search_deleting_content));
            progressDialog.setProgressMax((int) pendingDelete.size());
            progressDialog.hideCancelLayout();
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ThreadTaskUtil.executeNormalTask("-CleanWxMineFragment-startDelete-745--", new Runnable() {
            @Override
            public void run() {
                JunkReportSizeInfo info = new JunkReportSizeInfo(5);
                if (pendingDelete != null && pendingDelete.size() > 0) {
                    for (int i = 0; i < pendingDelete.size(); i++) {
                        CleanWxFileItem tmp = pendingDelete.get(i);
                        // Null entries are skipped and do not produce a progress message.
                        if (tmp != null) {
                            Logger.exi(Logger.ZYTAG, "正在删除......  ", tmp.getFile().getAbsolutePath());
                            WxCleanHelper.deleteWxFileItem(tmp, StoragePaths.notifyFlag);
                            Message msg = handler.obtainMessage();
                            msg.what = MSG_PROGRESS;
                            msg.obj = i;
                            handler.sendMessage(msg);
                            SystemClock.sleep(2);
                            // Files of type 9 add their size to detail entry 6 of the report, and
                            // type 11 to entry 7. Other types are deleted but not counted.
                            if (tmp.getType() == 9) {
                                info.getDetailInfo(6).garbageSize += tmp.getSize();
                            } else if (tmp.getType() == 11) {
                                info.getDetailInfo(7).garbageSize += tmp.getSize();
                            }
                        }
                    }
                    pendingDelete.clear();
                }
            }
        });
    }

    /**
     * 一键导出——发送到照片弹窗
     */
    private void showSendDialog() {
        // Built once. The hint and content texts are refreshed from the current selection each
        // time the dialog opens.
        if (sendDialog == null) {
            sendDialog = new WxDeleteCheckDialog(getActivity(), new WxDeleteCheckDialog.WxDeleteCheckCallback() {

                private List<CleanWxFileItem> collectItems(ScanCategory category) {
                    List<CleanWxFileItem> result = new ArrayList<>();
                    for (int i = 0; i < category.getGroupList().size(); i++) {
                        if (category.getGroupList().get(i) instanceof CleanWxHeadInfo) {
                            CleanWxHeadInfo head = (CleanWxHeadInfo) category.getGroupList().get(i);
                        }
                    }
                    return result;
                }

                @Override
                public void onConfirm(boolean checkBoxIsChecked) {
                    List<CleanWxFileItem> exportItems = collectItems(videoData);
                    exportItems.addAll(collectItems(picData));
                    showCleaningDialog(exportItems, checkBoxIsChecked);
                }

                @Override
                public void cancel() {

                }
            });
            sendDialog.setTitleText(getString(R.string.clean_sure_to_send));
            sendDialog.setHintText(getString(R.string.clean_send_finish_clean_self) + buildSelectedSummary());
            sendDialog.setSureText(CommonApplication.getAppContext().getString(R.string.clean_send_out));
            sendDialog.setCanceledOnTouchOutside(false);
        } else {
            sendDialog.setHintText(getString(R.string.clean_send_finish_clean_self) + buildSelectedSummary());
        }
        sendDialog.setContentText(AppUtils.getString(R.string.you_have_choose) + buildSelectedSummary() + getString(R.string.exported_pics_will_save_to_clean_master_own_album));
        try {
            sendDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCleaningDialog(final List<CleanWxFileItem> exportItems, boolean deleteAfterExport) {
        // Built once with a callback that reads the fragment's fields rather than this call's
        // arguments. The title keeps the summary from the first export, while the content text is
        // refreshed on each call.
        if (cleaningDialog == null) {
            cleaningDialog = new SaveProgressDialog(getActivity(), new SaveProgressDialog.SaveCallback() {

                // With isDelete false, resets the selection counts to zero; with true, sets them
                // to the category totals.
                private void applyStats(boolean isDelete, ScanCategory category) {
                    if (isDelete) {
                        category.setSelectSize(category.getTotalSize());
                        category.setSelectNum(category.getTotalNum());
                    } else {
                        category.setSelectSize(0);
                        category.setSelectNum(0);
                    }
                    for (int i = 0; i < category.getGroupList().size(); i++) {
                        if (category.getGroupList().get(i) instanceof CleanWxHeadInfo) {
                            CleanWxHeadInfo info = (CleanWxHeadInfo) category.getGroupList().get(i);
                        }
                    }
                }

                @Override
                public void onFinished(boolean deleteAfterExport) {
                    // Export with delete goes through the same queue-and-delete path as the delete
                    // dialog once every copy succeeded. Otherwise only the selection counts are
                    // cleared and the thumbnails reloaded.
                    if (deleteAfterExport) {
                        moveCheckedToPending(picData);
                        moveCheckedToPending(videoData);
                        postRefresh(true);
                        updateBottomBar();
                        startDelete();
                    } else {
                        applyStats(false, picData);
                        applyStats(false, videoData);
                        handler.sendEmptyMessage(MSG_LOAD_DATA);
                        updateBottomBar();
                    }
                }

                @Override
                public void cancel() {

                    // The export dialog is created with its cancel control hidden, so this path
                    // runs only if the dialog itself calls it.
                    cleaningDialog.dismiss();
                }
            });
            cleaningDialog.setDialogTitle(buildSelectedSummary());
            cleaningDialog.setContent(AppUtils.getString(R.string.zhegnzaidaochju) + buildSelectedSummary() + AppUtils.getString(R.string.qingshaodeng));
            cleaningDialog.setCancelVisible(false);
            cleaningDialog.setCanceledOnTouchOutside(false);
        } else {
            cleaningDialog.setContent(AppUtils.getString(R.string.zhegnzaidaochju) + buildSelectedSummary() + AppUtils.getString(R.string.qingshaodeng));
        }
        // Hands the list and the delete flag to the dialog, which reports back through onFinished.
        cleaningDialog.showExport(exportItems, deleteAfterExport);
    }

    /**
     * 绑定图片项数据
     *
     * @param position 位置
     */
    private void bindPicItem(final int position) {
        if (position > picFrames.size() - 1) {
            return;
        }
        FrameLayout rootView = picFrames.get(position);
        final int visibleCount = picData.getTotalNum() <= 4 ? 5 : 3;
        if (rootView.getChildCount() == 0) {
            rootView.addView(View.inflate(getActivity(), R.layout.item_clean_wx_mine_pic, null));
        }
        // Padding items have no file, so their slot is hidden.
        if (selectedPics.get(position) != null && selectedPics.get(position).getFile() != null) {
            rootView.setVisibility(View.VISIBLE);
            ImageView img = rootView.findViewById(R.id.iv_photo_mouth);
            CheckBox checkBox = rootView.findViewById(R.id.cb_item_check);
            checkBox.setChecked(selectedPics.get(position).isChecked());
            TextView countText = rootView.findViewById(R.id.tv_wx_mine_num);
           final  TextView numText = rootView.findViewById(R.id.tv_wx_video_text);
            rootView.findViewById(R.id.v_photo_checked).setVisibility(
                    selectedPics.get(position).isChecked() ? View.VISIBLE : View.GONE);
            numText.setText(AppUtils.formetFileSize(selectedPics.get(position).getSize(), false));
            final String textNum = AppUtils.formetFileSize(selectedPics.get(position).getSize(), false);

           // Runs once after the next layout: the listener removes itself, then shrinks the size
           // text to 14 if the formatted size is at least as wide as the text area inside its
           // padding. Each rebind adds a fresh listener.
           numText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Paint paint = numText.getPaint();
                    numText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = numText.getWidth() - numText.getPaddingLeft() - numText.getPaddingRight();
                    if (paint.measureText(textNum) >= width) {
                        TextViewStyleUtil.setTextSizeAndBold(numText, 14, false);
                    }
                }
            });
            try {
                ImageLoaderUtils.displayOverrideWH(getActivity(), "file://" + selectedPics.get(position).getFile().getAbsolutePath(),
                img, thumbSize / 3, thumbSize / 3, R.drawable.clean_wxclean_default, R.drawable.clean_wxclean_default);
                img.setVisibility(View.VISIBLE);
            }catch (Exception e) {
                img.setVisibility(View.GONE);
            }
            if (position < visibleCount) {
                numText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                // Toggling adds or subtracts one item and the file's length from picData's
                // selection totals and shows or hides the checked overlay. The same change is then
                // copied into the matching entry of the group list, and the bottom bar is updated.
                // The position check ignores taps on a slot whose list has since become shorter.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position >= selectedPics.size()) {
                            return;
                        }
                        CleanWxFileItem item = selectedPics.get(position);
                        item.setChecked(((CheckBox) v).isChecked());
                        if (((CheckBox) v).isChecked()) {
                            picData.setSelectNum(picData.getSelectNum() + 1);
                            picData.setSelectSize(picData.getSelectSize() + selectedPics.get(position).getFile().length());
                            picFrames.get(position).findViewById(R.id.v_photo_checked).setVisibility(View.VISIBLE);
                        } else {
                            picData.setSelectNum(picData.getSelectNum() - 1);
                            picData.setSelectSize(picData.getSelectSize() - selectedPics.get(position).getFile().length());
                            picFrames.get(position).findViewById(R.id.v_photo_checked).setVisibility(View.GONE);
                        }
                        syncItemChecked(picData, selectedPics.get(position));
                        updateBottomBar();
                    }
                });
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The preview opens only after the scan finishes, with the full file list
                        // and this slot's index as the start position.
                        if (picData.isScanFinished()) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            picPreviewPopup =
                                    new PhotoPreviewDialog(getActivity(), CleanWxMineFragment.this);
                            picPreviewPopup.setNeedConfirm(true);
                            picPreviewPopup.showPhotos(picData, picData.getFileList(),
                                    position);
                        } else {
                            new ToastViewUtil().makeText(
                                    getActivity(),
                                    CommonApplication.getAppContext().getString(
                                            R.string.clean_getting_data_please_wait),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                numText.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                // The overflow tile counts pictures beyond the three shown, and tapping it opens
                // the full list screen instead of a preview.
                countText.setText("+" + (picData.getTotalNum() - 3));
                countText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        // 保存的图片
                        startActivity(new Intent(getActivity(),
                                CleanWxContentActivity.class).putExtra(
                                "clean_content", AppUtils.getString(R.string.clean_save_pic)));
                    }
                });
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Same slot logic as bindPicItem with eight slots: visibleCount is 9 when there are eight or
     * fewer videos, so every slot is an item, and 7 otherwise, so slot 7 becomes "+N". Unlike
     * pictures, the size text is taken from the file's length, and toggling also shows or hides
     * that text.
     */
    private void bindVideoItem(final int position) {
        if (position > videoFrames.size() - 1) {
            return;
        }
        FrameLayout rootView = videoFrames.get(position);
        final int visibleCount = videoData.getTotalNum() <= 8 ? 9 : 7;
        if (rootView.getChildCount() == 0) {
            rootView.addView(View.inflate(getActivity(), R.layout.item_clean_wx_mine_pic, null));
        }
        if (selectedVideos.get(position) != null && selectedVideos.get(position).getFile() != null) {
            rootView.setVisibility(View.VISIBLE);
            ImageView img = rootView.findViewById(R.id.iv_photo_mouth);
            CheckBox checkBox = rootView.findViewById(R.id.cb_item_check);
            checkBox.setChecked(selectedVideos.get(position).isChecked());
            TextView countText = rootView.findViewById(R.id.tv_wx_mine_num);
            final TextView numText = rootView.findViewById(R.id.tv_wx_video_text);
            RelativeLayout numLayout = rootView.findViewById(R.id.rl_wx_video_text);
            View cover = rootView.findViewById(R.id.v_item_video_bg);
            ImageView player = rootView.findViewById(R.id.iv_wx_video_player);
            numText.setText(AppUtils.formetFileSize(selectedVideos.get(position).getFile().length(), false));
            final String textNum = AppUtils.formetFileSize(selectedVideos.get(position).getFile().length(), false);

            // One-shot width check, as for pictures: the size text drops to 14 when it does not
            // fit inside its padding.
            numText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Paint paint = numText.getPaint();
                    numText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = numText.getWidth() - numText.getPaddingLeft() - numText.getPaddingRight();
                    if (paint.measureText(textNum) >= width) {

                        TextViewStyleUtil.setTextSizeAndBold(numText, 14, false);
                    }
                }
            });


            rootView.findViewById(R.id.v_photo_checked).setVisibility(
                    selectedVideos.get(position).isChecked() ? View.VISIBLE : View.GONE);

            try {
                ImageLoaderUtils.displayOverrideWH(getActivity(), "file://" + selectedVideos.get(position).getFile().getAbsolutePath(),
                        img, thumbSize / 3, thumbSize / 3, R.drawable.clean_wxclean_default, R.drawable.clean_wxclean_default);
                img.setVisibility(View.VISIBLE);
            }catch (Exception e) {
                img.setVisibility(View.GONE);
            }
            if (position < visibleCount) {
                player.setVisibility(View.VISIBLE);
                numLayout.setVisibility(View.VISIBLE);
                cover.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                // Adjusts videoData's selection totals by the file's length, mirrors the check
                // into the group list and refreshes the bottom bar; out-of-range positions are
                // ignored.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position >= selectedVideos.size()) {
                            return;
                        }
                        CleanWxFileItem item = selectedVideos.get(position);
                        item.setChecked(((CheckBox) v).isChecked());

                        if (((CheckBox) v).isChecked()) {
                            videoData.setSelectNum(videoData.getSelectNum() + 1);
                            videoData.setSelectSize(videoData.getSelectSize() + selectedVideos.get(position).getFile().length());
                            videoFrames.get(position).findViewById(R.id.v_photo_checked)
                                    .setVisibility(View.VISIBLE);
                            videoFrames.get(position).findViewById(R.id.tv_wx_video_text).setVisibility(View.VISIBLE);
                        } else {
                            videoData.setSelectNum(videoData.getSelectNum() - 1);
                            videoData.setSelectSize(videoData.getSelectSize() - selectedVideos.get(position).getFile().length());
                            videoFrames.get(position).findViewById(R.id.v_photo_checked).setVisibility(View.GONE);
                            videoFrames.get(position).findViewById(R.id.tv_wx_video_text).setVisibility(View.GONE);
                        }
                        syncItemChecked(videoData, selectedVideos.get(position));
                        updateBottomBar();
                    }
                });
                // Opens the video in an external player with ACTION_VIEW and a read grant. Any
                // exception is swallowed, including ActivityNotFoundException when no app can play
                // it.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            PublicCompatFile file = selectedVideos.get(position).getFile();
                            // Paths backed by the Storage Access Framework are opened through
                            // their document URI; any other path uses the FileProvider's URI.
                            if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
                                Uri uri = file.getDocumentFile().getUri();
                                intent.setDataAndType(uri, "video/*");
                            } else {
                                intent.setDataAndType(FileOpenUtil.getUri(getActivity(), file), "video/*");
                            }
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                player.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                // Overflow count for videos, so 12 videos give "+5".
                countText.setText("+" + (videoData.getTotalNum() - 7));
                countText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        // 保存的图片
                        startActivity(new Intent(getActivity(),
                                CleanWxContentActivity.class).putExtra(
                                "clean_content", AppUtils.getString(R.string.clean_save_pic)));
                    }
                });
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * 清理掉日期组后回到第一次打开状态
     */
    private void clearHeadGroups(ScanCategory category) {
        for (int position = 0; position < category.getGroupList().size(); position++) {
            if (category.getGroupList().get(position) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) category.getGroupList().get(position);
                head.setTotalNum(0);
                head.setChecked(true);
                int i = position + 1;
                while (i < category.getGroupList().size()) {
                    if (category.getGroupList().get(i) instanceof CleanWxHeadInfo) {
                        break;
                    }
                    category.getGroupList().remove(i);
                    i--;
                    i++;
                }
            }
        }
    }

    /**
     * 恢复后将已勾选的排在最前
     */
    private void sortCheckedFirst(ScanCategory category) {
        // Does nothing until the scan has finished.
        if (category == null || !category.isScanFinished()) {
            return;
        }
        WxCleanHelper.sortHeadInfos(category);
        List<CleanWxFileItem> insertList = new ArrayList<>();
        // Moves checked files to the front while keeping their relative order, and the unchecked
        // ones keep theirs. The decrement revisits the index that the removal shifted. For
        // example, [a, B, c, D] with B and D checked becomes [B, D, a, c].
        for (int i = 0; i < category.getFileList().size(); i++) {
            if (category.getFileList().get(i).isChecked()) {
                insertList.add(category.getFileList().get(i));
                category.getFileList().remove(i);
                i--;
            }
        }
        category.getFileList().addAll(0, insertList);
        insertList.clear();
    }

    /**
     * 将底部item同步勾选
     *
     * @param ItemInfo iteminfo
     */
    private void syncItemChecked(ScanCategory tmpData, CleanWxFileItem ItemInfo) {
        // Sorts the heads, marks every head checked, and copies the item's checked flag onto every
        // four-item child whose file equals the item's file, so a file appearing twice is updated
        // in both places.
        WxCleanHelper.sortHeadInfos(tmpData);
        for (com.chad.library.adapter.base.entity.MultiItemEntity item : tmpData.getGroupList()) {
            if (item instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo head = (CleanWxHeadInfo) item;
                head.setChecked(true);
            } else if (item instanceof CleanWxFourItemInfo) {
                CleanWxFourItemInfo four = (CleanWxFourItemInfo) item;
                for (CleanWxFileItem child : four.getFourItem()) {
                    if (child.getFile().equals(ItemInfo.getFile())) {
                        child.setChecked(ItemInfo.isChecked());
                    }
                }
            }
        }
    }

    /**
     * 将已勾选的添加倒待删除清单
     */
    private void moveCheckedToPending(ScanCategory category) {
        // Moves every checked file from the file list into pendingDelete, rebuilds the day groups
        // from the remaining files, lowers the totals by the moved count and length, and clears
        // the selection. For example, 10 files totalling 5 MB with two 1 MB files checked leave 8
        // files and 3 MB, with a selection of zero.
        long totalLen = 0;
        int deletedNum = 0;
        for (int i = 0; i < category.getFileList().size(); i++) {
            if (category.getFileList().get(i).isChecked()) {
                pendingDelete.add(category.getFileList().get(i));
                totalLen += category.getFileList().get(i).getFile().length();
                deletedNum += 1;
                // freedCount and freedSize grow only while isDeleting is true, which the delete
                // dialog sets around this call.
                if (isDeleting) {
                    freedSize += totalLen;
                    freedCount += 1;
                }
                category.getFileList().remove(i);
                // Compensates for the removal so the element that shifted into index i is also
                // checked.
                i--;
            }
        }
        // The group list is rebuilt from scratch so it no longer refers to the moved files.
        category.getGroupList().clear();
        for (CleanWxFileItem iteminfo : category.getFileList()) {
            WxCleanHelper.insertItemByDay(category.getGroupList(), iteminfo);
        }
        category.setTotalSize(category.getTotalSize() - totalLen);
        category.setTotalNum(category.getTotalNum() - deletedNum);
        category.setSelectSize(0);
        category.setSelectNum(0);
    }

    /**
     * 更新底部数据
     */
    private void updateBottomBar() {
        // The show or hide decision uses the summed selected size, not the count. For example, 1.5
        // MB of pictures and 0.5 MB of videos show one label formatted from 2 MB.
        if (picData == null || videoData == null) {
            return;
        }
        if (picData.getSelectSize() + videoData.getSelectSize() > 0) {
            bottomBtnText.setText(String.format(
                    CommonApplication.getAppContext().getString(R.string.clean_music_content),
                    AppUtils.formetFileSize(picData.getSelectSize() + videoData.getSelectSize(),
                            false)));
            // The bar is made visible only when the slide-in ends, and that listener calls
            // updateBottomBar again. Because the bar is then visible, the second call only
            // refreshes the text and starts no new animation.
            if (bottomButtonLayout.getVisibility() != View.VISIBLE) {
                if (bottomInAnim == null) {
                    bottomInAnim = AnimationUtils.loadAnimation(
                            getActivity(), R.anim.clean_bottom_btn_in);
                }
                bottomButtonLayout.startAnimation(bottomInAnim);
                bottomInAnim
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                bottomButtonLayout
                                        .setVisibility(RelativeLayout.VISIBLE);

                                updateBottomBar();
                            }
                        });
            }
        } else {
            if (bottomButtonLayout.getVisibility() != View.GONE) {
                if (bottomOutAnim == null) {
                    bottomOutAnim = AnimationUtils.loadAnimation(
                            getActivity(), R.anim.clean_bottom_btn_out);
                }
                // On hide, the visibility changes at once while the slide-out animation plays, so
                // a bar with an empty selection stops being VISIBLE immediately.
                bottomButtonLayout.startAnimation(bottomOutAnim);
                bottomButtonLayout.setVisibility(View.GONE);
                bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
            }
        }
    }
}
