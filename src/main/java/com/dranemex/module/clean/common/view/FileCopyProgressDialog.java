/*
 * Copies a list of file items into a target directory on a background thread while a progress
 * dialog counts the finished items. start2 resets the run state and posts message 1, whose
 * handling calls startCopy. The worker copies each item, posts 9 with the running count after each
 * one and 3 when the loop ends, so the bar and both callbacks are updated on the handler's thread.
 * Cancelling, through the button or the back key, only sets a flag that the worker checks before
 * each item. The window stays hidden until message 44 arrives 500 ms after onCreate.
 */
package com.dranemex.module.clean.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.StorageFileUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

//文件导出执行步骤：
//1。进度条开始执行，调用拷贝的方法执行，获取拷贝完成的文件
//2.拷贝完成后把拷贝的所有文件回调给调用者
public class FileCopyProgressDialog<T extends FileCopyProgressDialog.FileItem> extends Dialog implements View.OnClickListener {
    private final ProgressBar progressBar;
    private final LinearLayout cancelLayout;
    private Context context;
    private FileCopyCallback callback;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;

    /**
     * Set to true in the constructor and in start2 and only ever lowered by copyItem, so it stays
     * true only if every attempted copy succeeded.
     */
    private boolean success; //导出是否成功
    private int totalCount = 0;
    private int doneCount = 0;
    private int batchSize = 0;

    List<T> items; //要拷贝的文件列表
    /**
     * Holds the items whose copy returned true, in list order; start2 swaps in a new list each
     * run, so the list handed to onCopied is not added to by a later run.
     */
    List<FileItem> copiedItems = new ArrayList<>(); //拷贝的文件列表
    private boolean keepOriginal;

    //可以指定外部目录或者相对data路径的目录
    private String targetDir;

    /**
     * Read by the worker thread before each item.
     */
    private boolean cancelled = false;

    public interface FileItem {
        String getFilePath();
    }

    public interface FileCopyCallback {
        void onFinish(boolean isMove);
        void onCopied(List<FileItem> items); //拷贝出来
    }

    /**
     * When this is null, startCopy starts a new Thread for each run.
     */
    private ExecutorService executor; //如果有线程池则执行

    public FileCopyProgressDialog(Context context, FileCopyCallback callback) {
        super(context, R.style.customClearDialogStyle);
        setContentView(R.layout.dialog_one_btn_pb);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        this.success = true;
        this.callback = callback;

        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_top_content);
        cancelButton = findViewById(R.id.btn_cancle);
        progressBar = findViewById(R.id.myProgressBar);
        cancelLayout = findViewById(R.id.ll_btn_cancel);

        cancelButton.setOnClickListener(this);
    }

    //拷贝只负责copy文件
    private void startCopy() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Holds the list's monitor for the whole loop, so any other code that locks the
                // same list waits until the run ends.
                synchronized (items) {
                    for (int i = 0; i < items.size(); i++) {
                        // Cancel takes effect before the next item without interrupting the
                        // current copy, and message 3 is still sent, so the callbacks get what was
                        // copied so far.
                        if (cancelled) break;
                        FileItem cleanMediaInfoList = items.get(i);
                        // Only an item whose copy succeeded is handed on as copied.
                        if (copyItem(cleanMediaInfoList, targetDir)) {
                            copiedItems.add(cleanMediaInfoList);
                        }
                        // doneCount counts attempted items, failed or not, so the bar reaches
                        // totalCount even when copies fail; for example, 5 items with 1 failure
                        // end at progress 5 with 4 copied items.
                        doneCount++;
                        handler.sendMessage(handler.obtainMessage(9, doneCount));
                    }
                    handler.sendEmptyMessage(3);
                }
            }
        };
        if (executor == null) {
            new Thread(runnable).start();
        } else {
            executor.execute(runnable);
        }

    }

    //执行拷贝文件到指定的目录
    public boolean copyItem(FileItem item, String sendpath) {
        // A null item or an empty path counts as failed but leaves success untouched.
        if (item == null || TextUtils.isEmpty(item.getFilePath())) return false;

        String path;
        // sendpath is concatenated directly, so it should start with a separator; for example,
        // '/Export' gives the external storage root plus '/Export', or the app's files directory
        // plus '/Export' when storage is not mounted.
        if (StorageFileUtils.isExternalStorageMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + sendpath;
        } else {
            path = getContext().getFilesDir().getAbsolutePath() + sendpath;
        }

        boolean b = FileUtils.copyFileToDirectory(item.getFilePath(), path, "", false);
        // Once one copy fails, success stays false for the rest of the run.
        if (success) {
            success = b;
        }
        return b;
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
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            // Only flags the worker; the dialog stays open and no callback is made here.
            cancelled = true;
        }
    }



    public void setTargetDir(String targetDir) {
        this.targetDir = targetDir;
    }


    public void start2(List<T> items, boolean keepOriginal) {
        this.doneCount = 0;
        this.success = true;
        this.copiedItems = new ArrayList<>();
        this.items = items;
        this.keepOriginal = keepOriginal;

        // With a null or empty list nothing is posted, so no copy runs and neither callback fires,
        // but the dialog is still shown.
        if (items != null && items.size() > 0) {
            this.totalCount = items.size();
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            handler.sendEmptyMessage(1);
        }
        // Any exception from show is printed and swallowed; message 1, already queued, still
        // starts the copy.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new ExportHandler((Activity) context, new ExportMessageCallback() {
        @Override
        public void handleMessage(Message msg) {
            // 1 starts the worker, 9 carries the done count in obj, 3 delivers the results and 44
            // reveals the window.
            switch (msg.what) {
                case 1://开始
                    startCopy();
                    break;
                case 3: //所有执行完成
                    if (callback != null) {
                        // onFinish gets true only when keepOriginal was requested and every
                        // attempted copy succeeded; onCopied then receives only the items that
                        // were copied.
                        callback.onFinish(keepOriginal && success);
                        callback.onCopied(copiedItems);
                    }
                    break;
                case 9: //更新进度
                    int maxNum = progressBar.getMax();
                    int progress = (int) msg.obj;
                    progressBar.setProgress(progress);
                    break;

                case 44:    //显示出对话框
                    getWindow().getDecorView().setVisibility(View.VISIBLE);
                    break;
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view starts GONE and becomes visible when message 44 is handled 500 ms later.
        getWindow().getDecorView().setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(44, 500);

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back does not close the dialog; it only requests cancellation and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelled = true;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
