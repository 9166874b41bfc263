/*
 * Progress dialog that copies a list of photo files into the album folder on a worker thread and
 * reports when it is done. showExport resets the state and posts message 1; the handler then
 * starts the worker, which copies files one by one, posting message 2 after each to move the bar
 * and message 3 at the end. Message 3 shows a saved or failed toast, tells the listener whether to
 * delete the originals, waits half a second and closes. The cancel button sets a flag that both
 * the worker and the finish message check.
 */
package com.dranemex.module.clean.wxclean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.util.List;

public class SaveProgressDialog extends Dialog implements View.OnClickListener {

    private SaveCallback listener;
    private Context context;
    private TextView titleText;
    private TextView contentText;
    private final ProgressBar progressBar;
    private final LinearLayout cancelLayout;
    private Button cancelButton;
    /**
     * Set true when an export starts and can only turn false. One failed copy marks the whole
     * export as failed.
     */
    private boolean success;
    /**
     * Item count for the current export and the number handled so far; the worker increments done
     * and the handler reads it for the progress text.
     */
    private int total = 0;
    private int done = 0;
    List<CleanWxFileItem> photos;
    ExportHandler handler;
    /**
     * Deletion request from showExport; it reaches onFinished as true only when every copy also
     * succeeded.
     */
    private boolean deleteAfter;
    /**
     * Volatile so the worker thread sees a cancel made on the UI thread.
     */
    private volatile boolean cancelled;

    public SaveProgressDialog(Context context, SaveCallback cb) {
        super(context, R.style.customClearDialogStyle);
        // the context field is still unset at this point
        handler = new ExportHandler((Activity) this.context, new ExportMessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        startExport();
                        break;
                    case 2:
                        progressBar.setProgress(done);
                        contentText.setText("正在导出第(" + done + " / " + total + ")个,请稍等...  ");
                        break;
                    // Sets the bar directly to the integer carried in the message object.
                    case 9:
                        progressBar.getMax();
                        int current = (int) msg.obj;
                        progressBar.setProgress(current);
                        break;
                    case 3:
                        // A cancelled export shows no toast and skips onFinished, since the cancel
                        // button already told the listener and closed the dialog.
                        if (cancelled) {
                            break;
                        }
                        if (success) {
                            ToastViewUtil toastViewUtil =  new ToastViewUtil();
                            toastViewUtil.create(CommonApplication.getInstance(), "文件已保存至 " + StoragePaths.albumDir + " ", Toast.LENGTH_LONG).show();
                        } else {
                            new ToastViewUtil().create(CommonApplication.getInstance(), "文件已保存失败 ", Toast.LENGTH_SHORT).show();
                        }
                        if (listener != null){
                            listener.onFinished(deleteAfter && success);
                        }
                        SystemClock.sleep(500);
                        dismiss();
                        break;
                }
            }
        });
        setContentView(R.layout.dialog_one_btn_pb);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        success = true;
        listener = cb;
        titleText = (TextView) findViewById(R.id.tv_dialog_title);
        contentText = (TextView) findViewById(R.id.tv_dialog_top_content);
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * The loop checks the cancel flag before each file, so a copy already in progress still
     * finishes; after a cancel the finish message is never sent.
     */
    private void startExport() {
        ThreadTaskUtil.executeNormalTask("-CleanWxSend2PhotoDialogNew-startSend-140--", new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < photos.size(); i++) {
                    if (cancelled) {
                        return;
                    }
                    exportFile(photos.get(i));

                    // Counts every item handled, including ones skipped for a missing file; with 4
                    // items the text runs from (1 / 4) to (4 / 4).
                    done += 1;
                    handler.sendEmptyMessage(2);
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * A file that no longer exists is skipped without marking the export failed. The target is the
     * album folder under external storage when an SD card is reported, otherwise under the app's
     * own files folder.
     */
    public void exportFile(CleanWxFileItem item){
        if (item.getFile().exists()) {
            String directory;
            if (AppUtils.haveSDCard()) {
                directory = Environment.getExternalStorageDirectory().getAbsolutePath() + StoragePaths.albumDir;
            } else {
                directory = CommonApplication.getInstance().getFilesDir().getAbsolutePath() + StoragePaths.albumDir;
            }

            boolean ok = FileUtils.copyFileToDirectory(item.getFile().getAbsolutePath(), directory, "", false);
            if (success) success = ok;
        }
    }

    public void setCancelVisible(boolean visible) {
        if (visible) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    public void setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * Resets counters and flags before each run. With a null or empty list no message is posted,
     * so the dialog shows but no copy starts and it never closes on its own.
     */
    public void showExport(List<CleanWxFileItem> photos, boolean delete){
        done = 0;
        success = true;
        cancelled = false;
        this.photos = photos;
        this.deleteAfter = delete;
        if (photos != null && photos.size()>0){
            total = photos.size();
            progressBar.setMax(total);
            progressBar.setProgress(0);
            handler.sendEmptyMessage(1);
        }
        try {
            show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            // The flag is set before dismiss so the worker stops at its next item.
            cancelled = true;
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        }
    }

    /**
     * onFinished receives true only when the caller asked for deletion and every copy succeeded;
     * cancel is called when the user stops the export.
     */
    public interface SaveCallback {
        void onFinished(boolean deleteAfter);

        void cancel();
    }
}
