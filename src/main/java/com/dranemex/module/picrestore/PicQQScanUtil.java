/*
 * Walks QQ-related folders on external storage and reports files that pass a per-type filter to a
 * ScanCallback. startScan turns the configured path list into per-type groups in pathsByType, sets
 * pendingTypes to the group count and hands each group to scanAllOfType, which runs it as a
 * ThreadTaskUtil task. Each task recurses through scanDirectory into scanFile, which applies its
 * type's filter and calls onFileFound. Workers count down through countDownPendingTypes, and the
 * one that reaches zero calls notifyOneTypeFinished; cancelScan sets a flag the loops check
 * between entries.
 */
package com.dranemex.module.picrestore;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxAndQqScanPathInfo;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class PicQQScanUtil {

    /**
     * Created lazily by getInstance, so every caller shares one cancel flag, one set of timing
     * fields and one pathsByType.
     */
    private static PicQQScanUtil instance;

    private PicQQScanUtil() {
    }

    public static PicQQScanUtil getInstance() {
        if (instance == null) {
            instance = new PicQQScanUtil();
        }
        return instance;
    }

    /**
     * Set by cancelScan and cleared by startScan; worker tasks read it between entries.
     */
    private boolean cancelled = false;
    private long scanStartTime;
    private long cancelTime = 0;
    private long elapsedTime;

    /**
     * Maps each type code to its resolved path entries; startScan fills it, and each scanAllOfType
     * task removes entries from its own list as it scans them.
     */
    HashMap<Integer, List<WxAndQqScanPathInfo>> pathsByType = new HashMap();

    /**
     * onFileFound may run on several worker threads at once, one per type group; onScanFinished
     * may come from a worker or directly from startScan when there is nothing to scan.
     */
    public interface ScanCallback {
        void onFileFound(PublicCompatFile file);

        void onScanFinished();
    }

    /**
     * Number of type groups that have not yet counted down; it is set from pathsByType.size()
     * before any task is started.
     */
    private int pendingTypes = 0;

    /**
     * Returns true whenever the counter ends at or below zero: with 3 groups the calls return
     * false, false, then true.
     */
    private synchronized boolean countDownPendingTypes() {
        pendingTypes--;
        if (pendingTypes <= 0) {
            pendingTypes = 0;
            return true;
        }
        return false;
    }

    /**
     * Besides the callback, broadcasts wx_refresh_action with the finished type under clean_data,
     * so listeners outside the callback learn which type ended.
     */
    private void notifyOneTypeFinished(ScanCallback callback, int type) {
        Logger.exi(Logger.ZYTAG, "PicQQScanUtil-dealOnOneTypeScanFinish-440-", type);
        if (callback != null) {
            Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  1111 : " + type);
            callback.onScanFinished();
        }
        CommonApplication.getAppContext().sendBroadcast(new Intent().setAction("wx_refresh_action").putExtra("clean_data", type));
    }

    private void scanFile(ScanCallback callback, PublicCompatFile listFile, int type) {


        Timber.tag("vincent3").d("PicQQScanUtil  dealWxFile  file : " + listFile.getPath());
        Timber.tag("vincent3").d("PicQQScanUtil  dealWxFile  scanType : " + type);

        // Skips .nomedia markers and files under 10240 bytes (10 * 1024), then lower-cases the
        // path so the substring and suffix tests ignore case.
        if (!".nomedia".equals(listFile.getName())) {
            if (listFile.length() >= 10 * 1024) {

                if (!listFile.exists()) {
                    return;
                }
                String lowerPath = listFile.getAbsolutePath().toLowerCase();

                // A type with no case here, such as 101, reports no files.
                switch (type) {
                    case 104:
                        // Inside the tencent_sdk_download cache, a file is kept only if it ends in
                        // thm, or ends in .tmp but not .mp4.tmp: a.tmp is reported, v.mp4.tmp and
                        // x.jpg are dropped, and files outside that folder are all reported.
                        if ((lowerPath.contains("cache/tencent_sdk_download") || lowerPath.contains("cache%2tencent_sdk_download"))) {
                            if (!lowerPath.endsWith("thm") && (!lowerPath.endsWith(".tmp") || lowerPath.endsWith(".mp4.tmp"))) {
                                return;
                            }
                        }
                        if (callback != null)
                            callback.onFileFound(listFile);

                        break;
                    case 106:
                        // Under thumbs or qqfile_recv folders only jpg, png and tmp endings pass,
                        // so doc.pdf in qqfile_recv is dropped while pic.jpg is reported.
                        if ((lowerPath.contains("shortvideo/thumbs") || lowerPath.contains("shortvideo%2thumbs") || lowerPath.contains("qqfile_recv")) && ((!lowerPath.endsWith("jpg") && !lowerPath.endsWith("png") && !lowerPath.endsWith("tmp")))) {
                            return;
                        }

                        // Also drops chatpic files whose path ends in _hd.
                        if (lowerPath.contains("chatpic") && lowerPath.endsWith("_hd")) {
                            return;
                        }

                        if (callback != null)
                            callback.onFileFound(listFile);

                        break;
                    case 107:
                        // Type 107 reverses the rule: files with these endings are dropped and all
                        // other files are reported.
                        if (lowerPath.endsWith("jpg") || lowerPath.endsWith("png") || lowerPath.endsWith("tmp") || lowerPath.endsWith("dat") || lowerPath.endsWith("cfg") || lowerPath.endsWith("property")) {
                            return;
                        }

                        if (callback != null)
                            callback.onFileFound(listFile);

                        break;
                }
            }

        }
    }

    /**
     * Depth-first walk in which subfolders recurse with the same type and files go to scanFile, so
     * the type chosen at the top applies to the whole tree.
     */
    private void scanDirectory(ScanCallback callback, PublicCompatFile directory, int type) {
        Timber.tag("vincent").d("PicQQScanUtil  wxFileScan  dir : " + directory.getName());

        PublicCompatFile[] files = directory.listFiles();


        // A null listing ends this branch without notifying the callback.
        if (files == null) {
            return;
        }

        // A failed delete is only logged, and the loop below then still walks the listing.
        try {
            //文件夹里只有一个 .nomedia文件  直接清理掉整个文件夹 释放空间
            if (files.length == 1 && ".nomedia".equalsIgnoreCase(files[0].getName())) {
                PicRestoreFileUtils.deleteRecursively(files[0]);
                PicRestoreFileUtils.deleteRecursively(directory);
                return;
            }
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "PicWxDataUtil.--wxFileScan ---- ", e);
        }

        for (PublicCompatFile file : files) {
            // Checked before every entry, so a cancel takes effect once the current file or
            // subtree is done; this level then calls onScanFinished itself.
            if (isCancelled() || isTimedOut()) {
                if (callback != null) {
                    callback.onScanFinished();
                }
                return;
            }
            if (file != null) {
                if (file.isDirectory()) {
                    scanDirectory(callback, file, type);
                } else {
                    scanFile(callback, file, type);
                }
            }

        }
    }

    /**
     * Runs one type group as a ThreadTaskUtil task, so startScan can return before any file is
     * reported.
     */
    private void scanAllOfType(ScanCallback callback, int scanType, List<WxAndQqScanPathInfo> paths) {
        Timber.tag("vincent").d("PicQQScanUtil  run  startScanAllOneType  262 : " + scanType);

        ThreadTaskUtil.executeNormalTask("-WxAndQqScanPathInfo--PicQQScanUtil startScanAllOneType-468--", new Runnable() {
            @Override
            public void run() {
                try {
                    if (paths != null && paths.size() > 0) {

                        for (int i = 0; i < paths.size(); i++) {
                            if (paths.get(i) != null) {
                                PublicCompatFile listFile;
                                // Entries may be SAF URIs or plain paths, and this check picks the
                                // matching PublicCompatFile constructor.
                                if (AndroidDataUtil.isPathSAF_Uri(paths.get(i).getFilePath())) {
                                    listFile = new PublicCompatFile(Uri.parse(paths.get(i).getFilePath()));
                                } else {
                                    listFile = new PublicCompatFile(paths.get(i).getFilePath());
                                }
                                Timber.tag("vincent").d("PicQQScanUtil  run  startScanAllOneType listFile : " + listFile.getName());
                                if (listFile.exists()) {
                                    Timber.tag("vincent").d("PicQQScanUtil  run  startScanAllOneType listFile 2222 : " + listFile.getName());

                                    // A cancel seen here notifies and returns without counting
                                    // down pendingTypes.
                                    if (isCancelled() || isTimedOut()) {
                                        Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  2222 : ");
                                        notifyOneTypeFinished(callback, scanType);
                                        return;
                                    }


                                    Timber.tag("vincent").d("PicQQScanUtil  run  startScanAllOneType listFile 3333 : " + listFile.getName());
                                    if (listFile.isDirectory()) {
                                        scanDirectory(callback, listFile, scanType);
                                    } else {
                                        scanFile(callback, listFile, scanType);
                                    }


                                    try {
                                        // Scanned entries are removed from the group list and i is
                                        // stepped back so the next entry, now at index i, is not
                                        // skipped; entries that do not exist stay in the list.
                                        paths.remove(i);
                                        i--;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        }

                        Timber.tag("vincent4").d("PicQQScanUtil  run 当前还有多少分类列表  : " + pendingTypes + " 当前分类  " + scanType);
                        // pendingTypes is decremented from several worker threads under a lock.
                        // Resetting it to 0 after it reaches zero keeps later
                        // decrements from pushing it negative.
                        if (countDownPendingTypes()) {
                            Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  3333 : ");
                            notifyOneTypeFinished(callback, scanType);
                        }

                        // A cancel seen after the loop sends one more notification for this type
                        // after the count-down.
                        if (isCancelled() || isTimedOut()) {
                            Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  444 : ");
                            notifyOneTypeFinished(callback, scanType);
                            return;
                        }


                    } else {
                        Timber.tag("vincent4").d("PicQQScanUtil  run 当前列表为空  : " + pendingTypes + " 当前分类  " + scanType);
                        // An empty or null group still counts down so the counter can reach zero.
                        if (countDownPendingTypes()) {
                            Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  555 : ");
                            notifyOneTypeFinished(callback, scanType);
                        }
                    }

                } catch (Exception e) {
                    Timber.tag("vincent4").d("PicQQScanUtil  run  startScanAllOneType : " + e.getMessage());
                    // A failure still counts down, so one broken group does not stop the final
                    // notification.
                    if (countDownPendingTypes()) {
                        Timber.tag("vincent4").d("PicQQScanUtil  dealOnOneTypeScanFinish  6666 : ");
                        notifyOneTypeFinished(callback, scanType);

                    }
                    e.printStackTrace();
                }

            }
        });

    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Updates elapsedTime on each call; the result is false, so only cancelScan stops the loops.
     */
    public boolean isTimedOut() {
        elapsedTime = System.currentTimeMillis() - scanStartTime;
        return false;
    }

    public void startScan(ScanCallback callback) {
        // Resets the start time, cancel flag and counter for a new run; cancelScan measures
        // elapsedTime from this start.
        scanStartTime = System.currentTimeMillis();
        cancelled = false;


        List<String> listFilePath = new ArrayList<>();

        pendingTypes = 0;

        // 构造两个目录对象
        PublicCompatFile dir1 = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Tencent/mobileqq");
        PublicCompatFile dir2 = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/tencent/MobileQQ");


        // 判断文件夹是否存在
        if (!dir1.exists() && !dir2.exists()) {
            if (callback != null) {
                callback.onScanFinished();
            }
            Logger.exi(Logger.ZYTAG, "WxAndQqScanPathInfo--PicQQScanUtil-run --微信文件夹不存在-- ");
            return;
        }

        // Matches all-digit names; with the length bounds below only names of 5 to 16 digits are
        // kept, so 123456 passes while 1234 and 12ab56 do not.
        Pattern pattern = Pattern.compile("[0-9]*");

        // 获取dir1中的文件， dir2中的文件
        PublicCompatFile[] filesInDir1 = dir1.listFiles();
        if (filesInDir1 != null) {
            for (int i = 0; i < filesInDir1.length; i++) {
                if (!TextUtils.isEmpty(filesInDir1[i].getName()) && filesInDir1[i].getName().length() >= 5 && filesInDir1[i].getName().length() <= 16 && pattern.matcher(filesInDir1[i].getName()).matches()) {
                    listFilePath.add(filesInDir1[i].getName());
                }
            }
        }

        if (dir2.exists()) {
            PublicCompatFile[] filesInDir2 = dir2.listFiles();
            if (filesInDir2 != null) {
                for (int i = 0; i < filesInDir2.length; i++) {
                    if (!TextUtils.isEmpty(filesInDir2[i].getName()) && filesInDir2[i].getName().length() >= 5 && filesInDir2[i].getName().length() <= 16 && pattern.matcher(filesInDir2[i].getName()).matches()) {
                        listFilePath.add(filesInDir2[i].getName());
                    }
                }
            }
        }


        List<WxAndQqScanPathInfo> pathList = ScanPathConfig.getScanPaths();

        // Each entry holding the ssssss token becomes one entry per collected folder name, the
        // template is removed and i stepped back; the copies go to the end and hold no token. With
        // no names collected, templates stay unchanged.
        for (int i = 0; i < pathList.size(); i++) {
            if (pathList.get(i).getFilePath().contains("ssssss")) {
                if (listFilePath.size() > 0) {
                    for (String wxFile : listFilePath) {
                        String scanPath = pathList.get(i).getFilePath().replace("ssssss", wxFile);
                        pathList.add(new WxAndQqScanPathInfo(pathList.get(i).getType(), scanPath));
                    }
                    pathList.remove(i);
                    i--;
                }
            }
        }

        if (pathList.size() > 0) {
            //按照type分类
            List<List<WxAndQqScanPathInfo>> groupList = new ArrayList<>();
            // Groups entries by type in first-seen order: [104 a, 106 b, 104 c] becomes [[a, c],
            // [b]].
            while (pathList.size() > 0) {
                List<WxAndQqScanPathInfo> list = new ArrayList<>();
                list.add(pathList.get(0));
                pathList.remove(0);
                if (pathList.size() > 0) {
                    for (int i = 0; i < pathList.size(); i++) {
                        if (pathList.get(i).getType() == list.get(0).getType()) {
                            list.add(pathList.get(i));
                            pathList.remove(i);
                            i--;
                        }
                    }
                }
                groupList.add(list);
            }


            if (groupList.size() > 0) {

                while (groupList.size() > 0) {
                    List<WxAndQqScanPathInfo> list = groupList.get(0);

                    List<WxAndQqScanPathInfo> goodList = new ArrayList<>();

                    groupList.remove(0);
                    for (WxAndQqScanPathInfo bean : list) {
                        // Replaces each configured folder, taken relative to external storage,
                        // with its direct children as absolute paths; missing folders add nothing.
                        PublicCompatFile listFile = new PublicCompatFile(Environment.getExternalStorageDirectory() + bean.getFilePath());
                        if (listFile.exists()) {
                            PublicCompatFile[] listFiles = listFile.listFiles();
                            if (listFiles != null) {
                                for (PublicCompatFile file : listFiles) {
                                    goodList.add(new WxAndQqScanPathInfo(bean.getType(), file.getAbsolutePath()));
                                }
                            }
                        }
                    }

                    // If no child was found, the group keeps its first configured entry so the
                    // type still gets a task and still counts down.
                    if (goodList.size() == 0) {
                        goodList.add(list.get(0));
                    }
                    pathsByType.put(goodList.get(0).getType(), goodList);
                }

                // Set before any task starts so an early-finishing worker cannot bring the count
                // to zero too soon.
                pendingTypes = pathsByType.size();

                Iterator iterator = pathsByType.keySet().iterator();
                while (iterator.hasNext()) {
                    int type = (int) iterator.next();
                    Timber.tag("vincent4").d("PicQQScanUtil  startScanAllOneType   : " + type);
                    scanAllOfType(callback, type, pathsByType.get(type));
                }


            }


        } else {
            Logger.exi(Logger.ZYTAG, "WxAndQqScanPathInfo--PicQQScanUtil-run --pathList列表null-- ");
            if (callback != null) {
                callback.onScanFinished();
            }
            return;
        }


    }

    /**
     * Only sets the flag and timestamps; workers stop at their next check, so the file in progress
     * is finished first.
     */
    public void cancelScan() {
        cancelled = true;
        cancelTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - scanStartTime;
    }
}
