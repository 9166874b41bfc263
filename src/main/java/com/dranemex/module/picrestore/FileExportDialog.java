/*
 * Shows a progress dialog while a list of media items is copied into the camera directory on a
 * pool thread. showItems stores the list and posts message 1. The handler then starts the copy,
 * whose loop posts message 2 after each item and message 3 at the end, so all UI updates run on
 * the handler's thread. The copy and the handler share doneCount, allSucceeded and exportedItems.
 * The cancel button and the back key only raise a flag that the loop checks before each item, and
 * the final message reports whatever was processed up to then.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.ToastUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.StorageUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

public class FileExportDialog<T extends FileExportDialog.MediaItem> extends Dialog implements View.OnClickListener {

    private final ProgressBar progressBar;
    private final LinearLayout cancelLayout;
    /**
     * Set by showItems; the copy loop locks on this list while it iterates over it.
     */
    List<T> pendingItems;

    private Handler handler;
    private Context context;
    /**
     * Starts true and latches to false after the first failed file export; thumbnail saves for
     * folder items never change it.
     */
    private boolean allSucceeded;
    private ExportCallback callback;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    /**
     * Receives every processed item, whether or not its copy succeeded, and is handed to the
     * callback when the run ends.
     */
    List<MediaItem> exportedItems = new ArrayList<>();
    private boolean deleteAfterExport;

    private int totalCount = 0;
    private int doneCount = 0;
    /**
     * Mode 1 picks the restore wording for the progress text; any other value picks the export
     * wording.
     */
    private int dialogMode = 0;

    /**
     * Volatile because it is written on the UI thread and read by the copy loop on a pool thread.
     */
    private volatile boolean cancelled = false;

    public interface MediaItem {
        boolean isFolder();

        long getSize();

        long getDateModified();

        String getFilePath();

        String suffix();

        Bitmap getThumbnail();
    }

    public interface ExportCallback {
        void onFinished(List<MediaItem> exportedItems);
    }

    public FileExportDialog(Context context, ExportCallback callback) {
        super(context, R.style.restore_customClearDialogStyle);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        handler = new ExportHandler((Activity) context, new ExportMessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message codes: 1 starts copying, 2 refreshes progress, 3 ends the run, 9
                    // sets progress to the Integer in msg.obj, and 44 reveals the window hidden in
                    // onCreate.
                    case 1:
                        //拷贝文件
                        startCopying();
                        break;
                    case 2:
                        // 更新进度文字
                        progressBar.setProgress(doneCount);
                        // With totalCount 8 and doneCount 3 this shows 3 / 8, and the bar sits at
                        // 3 of a max of 8.
                        if (dialogMode == 1) {
                            contentView.setText("正在恢复第" + doneCount + " / " + totalCount + "个");
                        } else {
                            contentView.setText("正在导出第" + "(" + doneCount + " / " + totalCount + ")" + "个,请稍等...  ");
                        }
                        break;
                    //结束
                    case 3:
                        //提示
                        if (allSucceeded) {
                            ToastUtils.showShort("文件已保存至 " + PicRestoreUtils.getCameraDirPath() + " ");
                        } else {
                            ToastUtils.showShort("文件保存失败 ");
                        }
                        // The media broadcast, the callback and the executor shutdown run whether
                        // or not every export succeeded.
                        StorageUtils.sendSdcardFileBroadcast(PicRestoreUtils.getCameraDirPath());
                        if (FileExportDialog.this.callback != null) {
                            FileExportDialog.this.callback.onFinished(exportedItems);
                        }
                        ExecutorService executor = PicRestoreFileUtils.SAVE_EXECUTOR;
                        if (executor != null) {
                            executor.shutdown();
                        }
                        break;
                    case 9:
                        // 按消息中的值设置进度
                        int max = FileExportDialog.this.progressBar.getMax();
                        int nowPosition = (int) msg.obj;
                        FileExportDialog.this.progressBar.setProgress(nowPosition);
                        break;
                    case 44:
                        // 延迟显示窗口
                        getWindow().getDecorView().setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        setContentView(R.layout.restore_dialog_one_btn_pb);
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
     * Copies the stream opened from documentFileUri into the file at the given path with a
     * 4096-byte buffer. The DocumentFile is only checked for null, and any IOException yields
     * false.
     */
    private boolean copyFromUri(DocumentFile uri, String string, Uri documentFileUri) {
        if (uri != null) {
            try {
                InputStream inputStream = CommonApplication.getAppContext().getContentResolver().openInputStream(documentFileUri);
                OutputStream outputStream = new FileOutputStream(string);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                inputStream.close();
                outputStream.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs only when message 1 arrives, and showItems posts that only for a non-empty list, so an
     * empty list never reaches message 3 or the callback.
     */
    private void startCopying() {
        // The copy runs on a pool thread and reports progress through this handler.
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                File dir = new File(PicRestoreUtils.getCameraDirPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                synchronized (pendingItems) {
                    for (int i = 0; i < FileExportDialog.this.pendingItems.size(); i++) {
                        // Checked once per item, so a cancel lets the current item finish and then
                        // falls through to message 3.
                        if (cancelled) {
                            break;
                        }
                        T t = pendingItems.get(i);
                        // Folder items are saved from their thumbnail bitmap instead of through a
                        // file copy.
                        if (t.isFolder()) {
                            Bitmap thumbnail = t.getThumbnail();
                            PicRestoreFileUtils.saveBitmapToGallery(thumbnail, PicRestoreUtils.getCameraDirPath());
                        } else {
                            exportItem(t);
                        }
                        exportedItems.add(t);
                        // doneCount is raised before message 2 is posted so the handler reads the
                        // new count.
                        ++doneCount;
                        FileExportDialog.this.handler.sendEmptyMessage(2);
                    }
                    FileExportDialog.this.handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Copies in 1024-byte chunks. Any exception, including one from a null source, returns false,
     * and both streams are closed in finally either way.
     */
    public boolean copyFile(File sourceFile, File targetFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(sourceFile);
            os = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            return true;
        } catch (Exception e) {

        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public boolean exportFile(Context context, String source, String destination, String fileExtension) {
        boolean res = false;
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(destination)) {
            DocumentFile documentFile = null;
            File file = null;
            Uri uri = null;
            // The source path decides between Storage Access Framework access through a tree Uri
            // and plain File access.
            boolean isUseSAF = AndroidDataUtil.isUseSAF_ByFile(source);
            if (isUseSAF) {
                uri = AndroidDataUtil.pathToUri(source);
                documentFile = DocumentFile.fromTreeUri(CommonApplication.getAppContext(), AndroidDataUtil.pathToUri(source));
                // If fromTreeUri returns null, documentFile stays null and the copy below falls to
                // copyFile with a null File, which returns false.
                if (documentFile != null) {
                    if (!documentFile.exists()) {
                        return false;
                    }
                }
            } else {
                file = new File(source);
                if (!file.exists()) {
                    return false;
                }
            }
            String timestamp = "" + System.currentTimeMillis();
            File destDir = new File(destination);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File targetFile;
            // A name is a random number in 0..9998, an underscore, the current millis and the
            // extension. A suffix of ".png" is used as is, while "jpg" gets a dot, giving for
            // example 42_<millis>.jpg. An empty suffix leaves a trailing dot.
            if (!TextUtils.isEmpty(fileExtension) && fileExtension.contains(".")) {
                targetFile = new File(destDir + "/" + new Random().nextInt(9999) + "_" + timestamp + fileExtension);
            } else {
                targetFile = new File(destDir + "/" + new Random().nextInt(9999) + "_" + timestamp + "." + fileExtension);
            }
            if (documentFile != null) {
                res = copyFromUri(documentFile, targetFile.getAbsolutePath(), uri);
            } else {
                res = copyFile(file, targetFile);
            }
            //扫描
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
        }
        // Returns false for an empty source or destination, a missing source, or a failed copy;
        // the media scan is requested even after a failed copy.
        return res;
    }


    /**
     * Skips null items and empty paths without touching allSucceeded. Otherwise it exports into
     * the camera directory with the item's suffix.
     */
    public void exportItem(MediaItem mediaItem) {
        if (mediaItem == null) {
            return;
        }
        if (TextUtils.isEmpty(mediaItem.getFilePath())) {
            return;
        }
        String cameraPath = PicRestoreUtils.getCameraDirPath();
        boolean exported = exportFile(this.getContext(), mediaItem.getFilePath(), cameraPath, mediaItem.suffix());
        LogUtils.d("logMaster", "Pic2PhotoDialog;sendFile b:" + exported);
        // Only a true value is overwritten, so one failure keeps the whole run marked as failed.
        if (this.allSucceeded) {
            this.allSucceeded = exported;
        }
        return;
    }

    @Override
    public void onClick(View view) {
        // Only sets the flag. The dialog stays open and the loop stops before its next item.
        if (view.getId() == R.id.btn_cancle) {
            this.cancelled = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window starts hidden, and message 44, posted 500 ms later, makes it visible.
        this.getWindow().getDecorView().setVisibility(View.GONE);
        this.handler.sendEmptyMessageDelayed(44, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is consumed: it requests cancellation instead of closing the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.cancelled = true;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setCancelVisible(boolean cancelVisible) {
        if (cancelVisible) {
            this.cancelLayout.setVisibility(View.VISIBLE);
        } else {
            this.cancelLayout.setVisibility(View.GONE);
        }
    }

    public void setContentText(String contentText) {
        if (!TextUtils.isEmpty(contentText)) {
            this.contentView.setText(contentText);
        }
    }

    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            this.titleView.setText(titleText);
        }
    }

    /**
     * Read by message 2 each time it redraws the progress text, so a change takes effect during a
     * run.
     */
    public void setDialogMode(int mode) {
        this.dialogMode = mode;
    }

    /**
     * Resets doneCount but not exportedItems or allSucceeded, so a reused dialog carries the
     * previous run's values. The dialog is shown even for a null or empty list.
     */
    public void showItems(List<T> images, boolean willDelete) {
        doneCount = 0;
        this.pendingItems = images;
        this.deleteAfterExport = willDelete;
        if (this.pendingItems != null && this.pendingItems.size() > 0) {
            this.totalCount = this.pendingItems.size();
            this.progressBar.setMax(totalCount);
            this.progressBar.setProgress(0);
            this.handler.sendEmptyMessage(1);
        }
        try {
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
