/*
 * Walks directories of a messaging app's storage, filters files by per-type rules and hands each
 * match to a ScanCallback. startScan finds 32-character account directory names, expands the path
 * list from WxAndQqScanPathProvider with them, groups it by type into pathsByType and starts one
 * background task per type through startScanOneType. Each task walks its paths with scanDirectory
 * and scanFile, checking the stop flag and a 20-second limit as it goes. pendingTypeCount counts
 * the type tasks still running; when it falls to zero the finish callback and a refresh broadcast
 * are sent. Some type rules delete files during the walk.
 */
package com.dranemex.module.picrestore;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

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

/**
 * Process-wide singleton. Scan state lives in plain fields touched by several background tasks at
 * once, with synchronization only around the pending type count.
 */
public class PicWxScanUtil {
    /**
     * Created on the first getInstance call and kept for the process; scan state persists until
     * the next startScan clears it.
     */
    private static PicWxScanUtil instance;
    private long scanElapsed;
    /**
     * Set by startScan; isScanTimeout measures against it.
     */
    private long scanStartTime;
    private boolean stopped = false;
    /**
     * One entry per scan type, each holding the paths still to visit; tasks remove entries as they
     * finish them, so these lists shrink during a scan.
     */
    HashMap<Integer, List<WxAndQqScanPathInfo>> pathsByType = new HashMap<>();
    /**
     * Number of type tasks not yet finished; set to pathsByType.size() before any task starts.
     */
    private int pendingTypeCount = 0;
    /**
     * Turns on the type-2 sibling check in scanFile; starts false.
     */
    private boolean snsDedup = false;

    /**
     * onFileFound is called from the tasks started by startScanOneType, and onScanFinished may
     * come from notifyTypeScanFinished or straight from scanDirectory.
     */
    public interface ScanCallback {
        void onFileFound(PublicCompatFile file);

        void onScanFinished();
    }

    private PicWxScanUtil() {
    }

    /**
     * Besides onScanFinished, sends an app-wide broadcast with action "wx_refresh_action" and the
     * finished type in extra "clean_data"; the broadcast goes out even when callback is null.
     */
    private void notifyTypeScanFinished(ScanCallback callback, int scanType) {
        Logger.exi(Logger.ZYTAG, "PicWxScanUtil-dealOnOneTypeScanFinish-440-", Integer.valueOf(scanType));
        if (callback != null) {
            Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  1111 : " + scanType);
            callback.onScanFinished();
        }
        CommonApplication.getAppContext().sendBroadcast(new Intent().setAction("wx_refresh_action").putExtra("clean_data", scanType));
    }

    private void scanFile(ScanCallback scanCallback, PublicCompatFile file, int scanType) {
        Logger.exi("scanTrace", "PicWxScanUtil  dealWxFile  file : ", file.getPath() + " scanType ", scanType);
        // Common filter for every type: ".nomedia" files and files shorter than 10240 are ignored
        // before the per-type rules run.
        if (!".nomedia".equals(file.getName()) && file.length() >= 10240) {
            if (!file.exists()) {
                return;
            }
            // Type numbers match WxAndQqScanPathProvider: 1 and 7 report every file that passes
            // the common filter, 5 only .jpg files, and any other number reports nothing.
            switch (scanType) {
                case 1:
                    if (scanCallback != null) {
                        scanCallback.onFileFound(file);
                        return;
                    }
                    return;
                case 2:
                    if (file.getName() == null) {
                        return;
                    }
                    // Blur sources and sight files are deleted from disk, not just skipped.
                    if (file.getName().contains("snstblur_src_") || file.getName().contains("sznstblur_src") || file.getName().contains("sight_")) {
                        PicRestoreFileUtils.deleteRecursively(file);
                        return;
                    }
                    // With the check on, only one variant sharing a path is reported, ranked snsb_
                    // over snsu_ over snst_: an snst_ file is skipped if its snsu_ or snsb_ twin
                    // exists, an snsu_ file if its snsb_ twin exists.
                    if (this.snsDedup) {
                        if (file.getName().contains("snst_")) {
                            if (new PublicCompatFile(file.getAbsolutePath().replace("snst_", "snsu_")).exists()) {
                                return;
                            }
                            if (new PublicCompatFile(file.getAbsolutePath().replace("snst_", "snsb_")).exists()) {
                                return;
                            }
                        } else if (file.getName().contains("snsu_") && new PublicCompatFile(file.getAbsolutePath().replace("snsu_", "snsb_")).exists()) {
                            return;
                        }
                    }
                    if (file.length() < 10240) {
                        return;
                    }
                    if (scanCallback != null) {
                        scanCallback.onFileFound(file);
                        return;
                    }
                    return;
                case 3:
                    // Files ending in "_hevc" are deleted; .mp4 files are skipped and .jpg or .png
                    // files are reported directly.
                    if (file.getName().endsWith("_hevc")) {
                        PicRestoreFileUtils.deleteRecursively(file);
                        return;
                    } else if (file.length() < 10240) {
                        return;
                    } else {
                        if (file.getName().endsWith(".mp4")) {
                            return;
                        }
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            if (scanCallback != null) {
                                scanCallback.onFileFound(file);
                                return;
                            }
                            return;
                        } else if (!file.getName().startsWith("th_") || !file.getName().endsWith("hd")) {
                            if (new PublicCompatFile(file.getAbsolutePath() + "hd").exists()) {
                                return;
                            } else {
                                // replace removes every "th_" in the absolute path, directory
                                // names included, not only the name prefix.
                                String absolutePath = file.getAbsolutePath().replace("th_", "");
                                if (!new PublicCompatFile(absolutePath + ".jpg").exists() && !new PublicCompatFile(absolutePath + ".png").exists()) {
                                    if (scanCallback != null) {
                                        scanCallback.onFileFound(file);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        } else {
                            // strip the trailing "hd" and the "th_" prefix to find the full-size image
                            String thumbBasePath = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - 2).replace("th_", "");
                            // So "/d/th_abchd" is reported only when neither "/d/abc.jpg" nor
                            // "/d/abc.png" exists.
                            if (!new PublicCompatFile(thumbBasePath + ".jpg").exists() && !new PublicCompatFile(thumbBasePath + ".png").exists()) {
                                if (scanCallback != null) {
                                    scanCallback.onFileFound(file);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                case 4:
                    if (file.length() < 10240) {
                        return;
                    }
                    // Type 4 reports only .mp4 files and skips any path containing
                    // "download/appbrand".
                    if (file.getAbsolutePath().contains("download/appbrand")) {
                        return;
                    }
                    if (!file.getName().endsWith(".mp4")) {
                        return;
                    }
                    if (scanCallback != null) {
                        scanCallback.onFileFound(file);
                        return;
                    }
                    return;
                case 5:
                    if (!file.getName().endsWith(".jpg")) {
                        return;
                    }
                    if (scanCallback != null) {
                        scanCallback.onFileFound(file);
                        return;
                    }
                    return;
                case 7:
                    if (scanCallback != null) {
                        scanCallback.onFileFound(file);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public static PicWxScanUtil getInstance() {
        if (instance == null) {
            instance = new PicWxScanUtil();
        }
        return instance;
    }

    /**
     * Runs as a task from ThreadTaskUtil and walks paths in order; each existing entry is scanned
     * as a directory or file and then removed, with i stepped back so the shifted next entry is
     * not skipped, while entries that do not exist stay in the list. Normal completion, an empty
     * list and an exception each decrement pendingTypeCount; an early stop inside the loop sends
     * the finish notice directly without decrementing.
     */
    private void startScanOneType(final ScanCallback scanCallback, final int scanFocusType, final List<WxAndQqScanPathInfo> paths) {
        Timber.tag("scanTrace").d("PicWxScanUtil  run  startScanAllOneType  262 : " + scanFocusType);
        ThreadTaskUtil.executeNormalTask("-WxAndQqScanPathInfo-startScanAllOneType-468--", new Runnable() {

            @Override
            public void run() {
                try {
                    if (paths != null && paths.size() > 0) {
                        for (int i = 0; i < paths.size(); i++) {
                            if (paths.get(i) != null) {
                                PublicCompatFile file;
                                if (AndroidDataUtil.isPathSAF_Uri(paths.get(i).getFilePath())) {
                                    file = new PublicCompatFile(Uri.parse(paths.get(i).getFilePath()));
                                } else {
                                    file = new PublicCompatFile(paths.get(i).getFilePath());
                                }
                                Timber.tag("scanTrace").d("PicWxScanUtil  run  startScanAllOneType listFile : " + file.getName());
                                if (file.exists()) {
                                    // Checked once per existing top-level entry; deeper levels
                                    // check again in scanDirectory.
                                    if (PicWxScanUtil.this.isStopped() || PicWxScanUtil.this.isScanTimeout()) {
                                        Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  2222 : ");
                                        PicWxScanUtil.this.notifyTypeScanFinished(scanCallback, scanFocusType);
                                        return;
                                    }
                                    if (file.isDirectory()) {
                                        PicWxScanUtil.this.scanDirectory(scanCallback, file, scanFocusType);
                                    } else {
                                        PicWxScanUtil.this.scanFile(scanCallback, file, scanFocusType);
                                    }
                                    try {
                                        paths.remove(i);
                                        i--;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        Timber.tag("scanTrace4").d("PicWxScanUtil  run 当前还有多少分类列表  : " + PicWxScanUtil.this.pendingTypeCount + " 当前分类  " + scanFocusType);
                        // pendingTypeCount is decremented from parallel tasks under a lock; the
                        // last task to drop it to zero sends the finish notice, and the count is
                        // then reset to zero.
                        if (PicWxScanUtil.this.decrementPendingTypeCount()) {
                            Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  3333 : ");
                            PicWxScanUtil.this.notifyTypeScanFinished(scanCallback, scanFocusType);
                        }
                        // After the count step, a stop or timeout sends one more finish notice for
                        // this type, whether or not the count reached zero.
                        if (PicWxScanUtil.this.isStopped() || PicWxScanUtil.this.isScanTimeout()) {
                            Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  444 : ");
                            PicWxScanUtil.this.notifyTypeScanFinished(scanCallback, scanFocusType);
                            return;
                        }
                        return;
                    }
                    // Reached when paths is null or empty; the type still counts as finished.
                    Timber.tag("scanTrace4").d("PicWxScanUtil  run 当前列表为空  : " + PicWxScanUtil.this.pendingTypeCount + " 当前分类  " + scanFocusType);
                    if (PicWxScanUtil.this.decrementPendingTypeCount()) {
                        Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  555 : ");
                        PicWxScanUtil.this.notifyTypeScanFinished(scanCallback, scanFocusType);
                    }
                } catch (Exception e) {
                    Timber.tag("scanTrace4").d("PicWxScanUtil  run  startScanAllOneType : " + e.getMessage());
                    if (PicWxScanUtil.this.decrementPendingTypeCount()) {
                        Timber.tag("scanTrace4").d("PicWxScanUtil  dealOnOneTypeScanFinish  6666 : ");
                        PicWxScanUtil.this.notifyTypeScanFinished(scanCallback, scanFocusType);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    private void scanDirectory(ScanCallback scanCallback, PublicCompatFile file, int scanType) {
        Timber.tag("scanTrace").d("PicWxScanUtil  wxFileScan  dir : " + file.getName());
        // A null listing leaves this directory unscanned.
        PublicCompatFile[] children = file.listFiles();
        if (children == null) {
            return;
        }
        try {
            // a directory holding only ".nomedia" is removed together with that file
            if (children.length == 1 && ".nomedia".equalsIgnoreCase(children[0].getName())) {
                PicRestoreFileUtils.deleteRecursively(children[0]);
                PicRestoreFileUtils.deleteRecursively(file);
                return;
            }
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "PicWxDataUtil.--wxFileScan ---- ", e);
        }
        for (int i = 0; i < children.length; i++) {
            PublicCompatFile child = children[i];
            // Checked before each child at every depth; on stop or timeout this level calls
            // onScanFinished itself and returns, and an enclosing level with children left calls
            // it again at its own check.
            if (isStopped() || isScanTimeout()) {
                if (scanCallback != null) {
                    scanCallback.onScanFinished();
                    return;
                }
                return;
            } else if (child != null) {
                if (child.isDirectory()) {
                    scanDirectory(scanCallback, child, scanType);
                } else {
                    scanFile(scanCallback, child, scanType);
                }
            }
        }
    }

    /**
     * Elapsed time runs from scanStartTime, so the 20000 ms (20 s) limit covers the whole scan,
     * not each type; every call also stores the elapsed value in scanElapsed.
     */
    public boolean isScanTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = this.scanStartTime;
        this.scanElapsed = currentTimeMillis - startTime;
        return this.scanElapsed > 20000;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * Synchronized so parallel type tasks each see the others' decrements. With 3 types the tasks
     * drop the count to 2, 1 and 0, and only the third gets true; the clamp means a decrement from
     * 0 also returns true.
     */
    private synchronized boolean decrementPendingTypeCount() {
        this.pendingTypeCount--;
        if (this.pendingTypeCount <= 0) {
            this.pendingTypeCount = 0;
            return true;
        }
        return false;
    }

    /**
     * i picks the path list in WxAndQqScanPathProvider, where 4 or 5 selects videos. Resets the
     * stop flag, start time, count and map, so a new scan replaces the last one's state; tasks
     * from an earlier scan still running share these same fields.
     */
    public void startScan(ScanCallback scanCallback, int i) {
        int alreadyAdded;
        this.scanStartTime = System.currentTimeMillis();
        this.stopped = false;
        List<String> accountDirNames = new ArrayList<>();
        this.pendingTypeCount = 0;
        this.pathsByType.clear();
        PublicCompatFile microMsgDir = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg");
        PublicCompatFile wxDataDir = new PublicCompatFile(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm");
        if (microMsgDir.exists() || wxDataDir.exists()) {
            PublicCompatFile[] microMsgChildren = microMsgDir.listFiles();
            if (microMsgChildren != null) {
                for (int j = 0; j < microMsgChildren.length; j++) {
                    // Account directories are recognised only by a name of exactly 32 characters.
                    if (microMsgChildren[j].getName().length() == 32) {
                        accountDirNames.add(microMsgChildren[j].getName());
                    }
                }
            }
            if (wxDataDir.exists()) {
                PublicCompatFile[] wxDataChildren = wxDataDir.listFiles();
                if (wxDataChildren != null) {
                    for (int j = 0; j < wxDataChildren.length; j++) {
                        if (wxDataChildren[j].getName().equals("MicroMsg")) {
                            PublicCompatFile[] accountDirs = wxDataChildren[j].listFiles();
                            if (accountDirs != null) {
                                for (int k = 0; k < accountDirs.length; k++) {
                                    if (accountDirs[k].getName().length() == 32) {
                                        // Linear duplicate check so a name present under both
                                        // roots is listed once.
                                        if (accountDirNames.size() > 0) {
                                            int n = 0;
                                            while (true) {
                                                if (n >= accountDirNames.size()) {
                                                    alreadyAdded = 0;
                                                    break;
                                                } else if (accountDirNames.get(n) != null && accountDirNames.get(n).equals(accountDirs[k].getName())) {
                                                    alreadyAdded = 1;
                                                    break;
                                                } else {
                                                    n++;
                                                }
                                            }
                                        } else {
                                            alreadyAdded = 0;
                                        }
                                        if (alreadyAdded == 0) {
                                            accountDirNames.add(accountDirs[k].getName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            List<WxAndQqScanPathInfo> scanPaths = WxAndQqScanPathProvider.getScanPaths(i);
            // expand the "ssssss" placeholder into one path per account directory
            for (int j = 0; j < scanPaths.size(); j++) {
                // New entries are appended at the end and no longer hold the placeholder, so the
                // loop reaches them but leaves them alone; removing the template and stepping j
                // back keeps the shifted entry from being skipped. With accounts A and B,
                // ".../ssssss/image2" becomes ".../A/image2" and ".../B/image2"; with no accounts
                // the placeholder path stays as is.
                if (scanPaths.get(j).getFilePath().contains("ssssss") && accountDirNames.size() > 0) {
                    for (String accountDirName : accountDirNames) {
                        String replacedPath = scanPaths.get(j).getFilePath().replace("ssssss", accountDirName);
                        scanPaths.add(new WxAndQqScanPathInfo(scanPaths.get(j).getType(), replacedPath));
                    }
                    scanPaths.remove(j);
                    j--;
                }
            }
            if (scanPaths.size() > 0) {
                List<List<WxAndQqScanPathInfo>> groupedPaths = new ArrayList<>();
                // Groups entries by type in the order each type first appears; each pass takes the
                // first entry and pulls every later entry of the same type.
                while (scanPaths.size() > 0) {
                    List<WxAndQqScanPathInfo> sameTypePaths = new ArrayList<>();
                    sameTypePaths.add(scanPaths.get(0));
                    scanPaths.remove(0);
                    if (scanPaths.size() > 0) {
                        for (int j = 0; j < scanPaths.size(); j++) {
                            if (scanPaths.get(j).getType() == sameTypePaths.get(0).getType()) {
                                sameTypePaths.add(scanPaths.get(j));
                                scanPaths.remove(j);
                                j--;
                            }
                        }
                    }
                    groupedPaths.add(sameTypePaths);
                }
                if (groupedPaths.size() > 0) {
                    while (groupedPaths.size() > 0) {
                        List<WxAndQqScanPathInfo> group = groupedPaths.get(0);
                        List<WxAndQqScanPathInfo> expandedPaths = new ArrayList<>();
                        groupedPaths.remove(0);
                        Iterator<WxAndQqScanPathInfo> iterator = group.iterator();
                        while (iterator.hasNext()) {
                            WxAndQqScanPathInfo pathInfo = iterator.next();
                            // Provider paths are relative, so the storage root is prefixed here;
                            // each child of an existing directory becomes its own entry with an
                            // absolute path, so a task's list holds first-level entries rather
                            // than the roots.
                            PublicCompatFile scanDir = new PublicCompatFile(Environment.getExternalStorageDirectory() + pathInfo.getFilePath());
                            if (scanDir.exists()) {
                                PublicCompatFile[] scanDirChildren = scanDir.listFiles();
                                if (scanDirChildren != null) {
                                    for (PublicCompatFile child : scanDirChildren) {
                                        expandedPaths.add(new WxAndQqScanPathInfo(pathInfo.getType(), child.getAbsolutePath()));
                                    }
                                }
                            }
                        }
                        // When no directory in the group yields children, the first provider entry
                        // is kept so the type still gets a task and is counted; that entry keeps
                        // its path without the storage root.
                        if (expandedPaths.size() == 0) {
                            expandedPaths.add(group.get(0));
                        }
                        this.pathsByType.put(Integer.valueOf(expandedPaths.get(0).getType()), expandedPaths);
                    }
                    // Set before any task starts so no early task can bring it to zero; the
                    // default list gives 5 (types 3, 5, 1, 2 and 7), an i of 4 or 5 gives 1.
                    this.pendingTypeCount = this.pathsByType.size();
                    Iterator<Integer> typeIterator = this.pathsByType.keySet().iterator();
                    while (typeIterator.hasNext()) {
                        int intValue = typeIterator.next().intValue();
                        Timber.tag("scanTrace").d("PicWxScanUtil  startScanAllOneType   : ");
                        startScanOneType(scanCallback, intValue, this.pathsByType.get(Integer.valueOf(intValue)));
                    }
                    return;
                }
                return;
            }
            // Reached only if the expanded list is empty; finishes without starting tasks.
            Logger.exi(Logger.ZYTAG, "WxAndQqScanPathInfo---run --pathList列表null-- ");
            if (scanCallback != null) {
                scanCallback.onScanFinished();
                return;
            }
            return;
        }
        // Neither app directory exists: finish at once, with no task started and no broadcast
        // sent.
        if (scanCallback != null) {
            scanCallback.onScanFinished();
        }
        Logger.exi(Logger.ZYTAG, "WxAndQqScanPathInfo---run --微信文件夹不存在-- ");
    }

    /**
     * Tasks see the flag at their next check, before a top-level entry or a directory child, so a
     * file being scanned finishes first.
     */
    public void stopScan() {
        this.stopped = true;
        this.scanElapsed = System.currentTimeMillis() - this.scanStartTime;
    }
}
