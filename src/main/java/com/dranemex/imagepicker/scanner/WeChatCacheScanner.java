package com.dranemex.imagepicker.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import timber.log.Timber;

import java.io.File;

/**
 * Walks a DocumentFile tree to reach the sns folder and reports files of at least 10240 bytes
 * straight to the listener on the scanning thread.
 */
public class WeChatCacheScanner {

    private boolean stopped;
    private DocumentScanListener listener;
    private Context context;


    public interface DocumentScanListener {
        void onItemFound(DocumentFile file, boolean isImageFile);

    }

    public WeChatCacheScanner(Context context) {
        this.context=context;
    }

    /**
     * Descends com.tencent.mm, then cache, then the first child whose name is 32 characters long,
     * then sns. The first match at each level wins.
     */
    private void findSnsDirectory(DocumentFile documentFile) {
        if (documentFile.isDirectory()) {
            DocumentFile[] files = documentFile.listFiles();
            DocumentFile comtencentmmDir = null;
            for (DocumentFile file : files) {
                if (file.getName().equals("com.tencent.mm")) {
                    comtencentmmDir = file; // 记录找到的文件引用
                    break; // 找到后跳出循环
                }
            }

            // If a level has no match, the walk stops there.
            if (comtencentmmDir == null) return;
            DocumentFile[] comtencentmm = comtencentmmDir.listFiles();
            DocumentFile cacheDir = null;
            for (DocumentFile file : comtencentmm) {
                if (file.getName().equals("cache")) {
                    cacheDir = file; // 记录找到的文件引用
                    break; // 找到后跳出循环
                }
            }

            if (cacheDir == null) return;
            DocumentFile[] cacheDirs = cacheDir.listFiles();

            DocumentFile md5Dir = null;
            for (DocumentFile file : cacheDirs) {
                if (file.getName().length() == 32) {
                    md5Dir = file; // 记录找到的文件引用
                    break; // 找到后跳出循环
                }
            }

            if (md5Dir == null) return;
            DocumentFile[] md5Dirs = md5Dir.listFiles();

            DocumentFile snsFile = null;
            for (DocumentFile file : md5Dirs) {
                if (file.getName().equals("sns")) {
                    snsFile = file; // 记录找到的文件引用
                    break; // 找到后跳出循环
                }
            }


            if (snsFile != null) scanDirectory(snsFile);

        }
    }



    // 根据文件路径获取目录并查找 sns 目录
    private void scanFromPath(File path) {
        // DocumentFile.fromTreeUri only gives a listable tree when the app holds access to that
        // tree Uri.
        Uri uri = AndroidDataUtil.pathToUri(path.getAbsolutePath());
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);

        Timber.tag("devuser").d(" presetScanFile 获取名称 ： " + documentFile.getName());

        findSnsDirectory(documentFile);
    }

    @SuppressLint("SuspiciousIndentation")
    void scanDirectory(DocumentFile documentFile) {

        if (documentFile.isDirectory()) {

                for (DocumentFile file : documentFile.listFiles()) {

                    if (stopped) return ;

                        if (file.isDirectory()) {
                            // Recursion has no depth limit. The stopped flag is checked before
                            // each entry.
                            scanDirectory(file);
                        } else if (file.length() >= 10240) {

                            if (file.getName() != null) {

                                // Files whose names contain snstblur_src or sight_ are skipped.
                                if (file.getName().contains("snstblur_src") || file.getName().contains("sight_")) {
                                    continue;
                                }

                                if (listener != null) {
                                    listener.onItemFound(file,false);
                                }
                            }
                        }
                }
        }
    }

    public void startScan(String path) {
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // The stopped flag is checked once before starting, then again for each entry
                // during the walk.
                if (stopped) return;
                    scanFromPath(new File(Environment.getExternalStorageDirectory() + path));
            }
        });
    }


    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setListener(DocumentScanListener listener) {
        this.listener = listener;
    }

}
