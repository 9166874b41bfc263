/*
 * Exports short video files to a save path on a background task, updating a progress bar and a
 * count line after each file. beginExport resets the state and posts message 1, and its handling
 * starts runExport with the current savePath. The task calls copyFile for each item, posts 2 after
 * each one and 3 at the end. Message 3 shows a success or failure toast, reports to the callback,
 * blocks for 500 ms and dismisses. Cancelling sets a volatile flag that is checked before each
 * file, notifies the callback and dismisses at once.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.util.List;

//短视频文件拷贝的进度对话框
public class ShortVideoExportDialog extends Dialog implements View.OnClickListener {
    private  final TextView titleView;
    private  final TextView contentView;
    private  final Button cancelButton;
    private  final ProgressBar progressBar;
    private  final ShortVideoExportCallback callback;
    private  final LinearLayout cancelLayout;
    private  final Context context;

    private boolean allSucceeded;

    private int totalCount = 0;
    private int exportedCount = 0;
    private String savePath = null;
    List<CleanShortVideoInfo> shortVideos;
    private boolean exportAsCopy;
    /**
     * Volatile because the click handler writes it on the UI thread while the export task reads
     * it.
     */
    private volatile boolean cancelled;

    public ShortVideoExportDialog(Context context, ShortVideoExportCallback callback) {
        super(context, R.style.customClearDialogStyle);
        setContentView(R.layout.dialog_one_btn_pb);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);

        this.context = context;
        this.allSucceeded = true;
        this.callback = callback;
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_top_content);
        cancelButton = findViewById(R.id.btn_cancle);
        progressBar = findViewById(R.id.myProgressBar);
        cancelLayout = findViewById(R.id.ll_btn_cancel);

        cancelButton.setOnClickListener(this);

    }

    /**
     * The source is the absolute path of the item's url file; a null item returns without touching
     * allSucceeded.
     */
    public void copyFile(CleanShortVideoInfo deleteList, String sendpath) {

        Logger.exi("kiwi", "DialogShortVideoSend2Collection sendFile path " + sendpath);
        if (deleteList == null)
            return;
        if (TextUtils.isEmpty(deleteList.getUrl().getAbsolutePath())) {
            return;
        }
        Logger.exi("kiwi", "DialogShortVideoSend2Collection sendFile deleteList.getUrl() " + deleteList.getUrl());
        String path;
        // The target is the external storage root plus sendpath when AppUtils.haveSDCard is true,
        // otherwise the app's files directory plus sendpath; for example, '/Videos' becomes the
        // root followed by '/Videos'.
        if (AppUtils.haveSDCard()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + sendpath;
        } else {
            path = context.getFilesDir().getAbsolutePath() + sendpath;
        }
        Logger.exi("kiwi", "DialogShortVideoSend2Collection sendFile sendpath " + path);

        boolean b = FileUtils.copyFileToDirectory(deleteList.getUrl().getAbsolutePath(), path, "", true);
        Logger.exi("kiwi", "DialogShortVideoSend2Collection sendFile b " + b);
        // Once one copy fails, allSucceeded stays false for the rest of the run; beginExport resets
        // it to true.
        if (allSucceeded) {
            allSucceeded = b;
        }
    }

    public void setCancelVisible(boolean show) {
        if (show) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    public void setContentText(String content) {
        if (TextUtils.isEmpty(content)) return;
        contentView.setText(content);
    }

    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) return;
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            cancelled = true;
            if (callback != null) callback.cancel();
            dismiss();
        }
    }

    public void setSavePath(String path) {
        // ListUtil.isEmpty is applied to the string; a value it rejects leaves the previous
        // savePath, which is null until one is set.
        if (!ListUtil.isEmpty(path)) {
            this.savePath = path;
        }
    }

    public interface ShortVideoExportCallback {
        void onFinish(boolean needDeleteFiles);
        void cancel();
    }

    public void beginExport(List<CleanShortVideoInfo> shortVideos, boolean needDelete) {
        this.exportedCount = 0;
        this.allSucceeded = true;
        this.cancelled = false;
        this.shortVideos = shortVideos;
        // This flag is passed to onFinish as needDeleteFiles when every copy succeeded.
        this.exportAsCopy = needDelete;

        // With a null or empty list nothing is posted, so the dialog shows with no export, no
        // toast and no onFinish.
        if (shortVideos != null && shortVideos.size() > 0) {
            this.totalCount = shortVideos.size();
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            // The export starts only when this message is handled, so savePath is read then, and a
            // setSavePath call made on the same thread right after beginExport still applies.
            handler.sendEmptyMessage(1);
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runExport(String path) {
        ThreadTaskUtil.executeNormalTask("-DialogShortVideoSend2Collection-startSend-150--", new Runnable() {
            @Override
            public void run() {
                // The list is read from the field on each pass, not from a copy taken at the
                // start.
                for (int i = 0; i < shortVideos.size(); i++) {
                    // Returns without sending 3, so a cancelled run never shows a toast or calls
                    // onFinish.
                    if (cancelled) return;
                    copyFile(shortVideos.get(i), path);
                    // The count is raised on the task thread and read when message 2 is handled,
                    // so each update shows whatever count is current at that moment.
                    exportedCount++;
                    handler.sendEmptyMessage(2);
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1://开始
                    runExport(savePath);
                    break;
                case 2: //每个文件执行之后

                    progressBar.setProgress(exportedCount);
                    // For example, the third of five files shows (3 / 5).
                    contentView.setText("正在导出第(" + exportedCount + " / " + totalCount + ")个,请稍等...  ");
                    break;

                case 3: //完成
                    // A cancel that lands between the last copy and this message still suppresses
                    // the result.
                    if (cancelled) break;
                    if (allSucceeded) { // 文件已保存至...
                        new ToastViewUtil().makeText(context, "文件已保存至" + savePath, 1).show();
                    } else {
                        new ToastViewUtil().makeText(context, "文件已保存失败 ", 0).show();
                    }
                    if (callback != null) {
                        // For example, needDelete true with one failed copy reports false.
                        callback.onFinish(exportAsCopy && allSucceeded);
                    }
                    // Blocks the handler's thread for 500 ms, then dismisses.
                    SystemClock.sleep(500);
                    dismiss();
                    break;
                // Sets the progress from an Integer in obj; runExport itself posts only 2 and 3.
                case 9: //更新进度条
                    int maxNum = progressBar.getMax();
                    int progress = (int) msg.obj;
                    progressBar.setProgress(progress);
                    break;
            }
        }
    };



}
