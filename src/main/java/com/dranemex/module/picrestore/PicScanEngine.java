/*
 * Finds recoverable pictures and videos and keeps them in a PicRestoreManager that the UI reads.
 * startScan picks the sources from its type and runs them on ThreadPool background threads. Each
 * found file becomes a PicRestoreItem in the store's scanned list, and handler posts later move
 * that list into the display list and call ScanStateListener on the main thread. Each source sets
 * its own completion flag and checks the others, so notifyScanFinish runs only after every source
 * for that type has reported. handler is created only in startScan, so startScan must run before
 * the check, filter and load methods.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;

import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.data.MediaItemsDataSource;
import com.dranemex.imagepicker.data.MediaSetsDataSource;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FormatUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 图片/视频恢复的扫描引擎
 */
public class PicScanEngine {

    public interface ScanStateListener {
        /** 扫描过程中每发现一项触发，主线程调用 */
        @UiThread
        void onScanStep();

        /** 本次扫描结束（可能有结果，也可能 0 条） */
        @UiThread
        void onScanDataFinish();

        /** 勾选集合变化，主线程调用 */
        @UiThread
        void onCheckDataChange();

        /** 全选状态被动变化 */
        @UiThread
        void onAllCheckPassiveChange();

        /** 筛选完成的回调 */
        @UiThread
        void onFilterFinish();
    }

    private ScanStateListener listener;

    /**
     * Public and created in the constructor; it holds both the scanned list (found but not yet
     * shown) and the display list.
     */
    public PicRestoreManager scanStore;

    /**
     * Cleared by startScan and set only inside the main-thread post of notifyScanFinish;
     * isNotFinished reports its inverse.
     */
    boolean scanFinished = false;

    int stepCount = 0;

    int resultCount = 0;

    /**
     * Raised around main-thread list moves and around background check, load and filter work, and
     * lowered when that work's main-thread post finishes; isScanning exposes it.
     */
    private boolean scanning;

    /**
     * Volatile so that scan threads see a cancel() call made on another thread; each traversal
     * loop reads it before every path or entry.
     */
    volatile boolean cancelled;

    /**
     * The normal* flags track the three sources of the default scan type; videoMediaDone and
     * wxVideoDone track the two sides of type 4.
     */
    boolean normalWxPicDone = false;
    boolean normalQqPicDone = false;
    boolean normalPresetDone = false;
    boolean videoMediaDone = false;
    boolean wxVideoDone = false;

    private Context context;

    private boolean allChecked;

    /**
     * Built from the Activity passed to startScan; all delayed step updates and finish notices run
     * through it on the main thread.
     */
    private Handler handler;

    public interface OnListLoadedListener {
        @UiThread
        void onListLoaded(List<PicRestoreItem> items);
    }

    /**
     * Filled once by initPresetPaths; scanPresetPaths decrypts each entry with the derived key and
     * appends the result to the external storage root.
     */
    private List<String> presetPaths = new ArrayList<>();

    /**
     * Replaced on each startScan; matching is an exact equals against the lower-cased absolute
     * path, so an entry only excludes a path if it is that full path in lower case, never a parent
     * folder by prefix.
     */
    private List<String> excludedPaths = new ArrayList<>();

    /**
     * Counts preset worker threads still running; only finishPresetTask changes it after startup.
     */
    private int pendingTasks = 0;

    /**
     * Read only when traverseFiles runs with isModeChangeScan true; it caps display plus scanned
     * items for such scans.
     */
    private int resultLimit = 0;

    /**
     * Reset in startScan; a sub-folder adds one per entry, and a file entry adds two because the
     * file branch increments it again.
     */
    int traversedCount = 0;

    /**
     * Each engine gets its own PicRestoreManager, since the field is always null at this point.
     */
    public PicScanEngine() {
        if (scanStore == null) {
            scanStore = new PicRestoreManager();
        }
    }

    /**
     * Synchronized so the four workers' decrements cannot interleave; only the call that brings
     * the count to zero or below returns true. Example: 4 becomes 3, 2, 1, 0, and only the fourth
     * finisher gets true.
     */
    private synchronized boolean finishPresetTask() {
        pendingTasks--;
        return pendingTasks <= 0;
    }

    /**
     * 多线程(4个)扫描预设路径
     */
    private void scanPresetPaths(OnFileScannedListener callback) {
        // 用4个子线程覆盖
        final int pathSize = presetPaths.size();
        // Integer division, so the first three workers get chunk paths each and the fourth takes
        // the rest. With the 34 entries from initPresetPaths, chunk is 8: indices 0-7, 8-15,
        // 16-23, then 24-33 (ten paths). With fewer than four paths chunk is 0 and the fourth
        // worker takes them all.
        final int chunk = pathSize / 4;

        // Set to the worker count before any worker is submitted, so a worker that finishes early
        // cannot drive the count to zero while others are still queued.
        pendingTasks = 4;
        // The key comes from FileEncryptionUtil.decryptStrlist on three fragments; when it comes
        // back empty, the method returns without starting any worker.
        String key = FileEncryptionUtil.decryptStrlist("ODhEN0JGREM", "xNjRGNjYxRTExQ0E2Qj", "Y5RjIwRjE0QTU=");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // 线程1：0 ~ chunk
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // On cancel the worker calls onScanComplete directly and returns without calling
                // finishPresetTask.
                for (int i = 0; i < chunk; i++) {
                    if (cancelled) {
                        if (callback != null) callback.onScanComplete();
                        return;
                    }
                    String path = presetPaths.get(i);
                    // decryptStr turns the stored entry into a path fragment, which is appended
                    // straight to the external storage root with no separator added.
                    String real = FileEncryptionUtil.decryptStr(path, key);
                    Timber.tag("vincent").d("scanPresetPaths real " + real);
                    traverseFiles(new PublicCompatFile(Environment.getExternalStorageDirectory() + real), false, callback);
                }
                // Only the worker whose finishPresetTask call returns true reports completion, so
                // a normal run yields one onScanComplete from this method.
                if (finishPresetTask() && callback != null) callback.onScanComplete();
            }
        });

        // 线程2：chunk ~ 2*chunk
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                for (int i = chunk; i < chunk * 2; i++) {
                    if (cancelled) {
                        if (callback != null) callback.onScanComplete();
                        return;
                    }
                    String path = presetPaths.get(i);
                    String real = FileEncryptionUtil.decryptStr(path, key);
                    traverseFiles(new PublicCompatFile(Environment.getExternalStorageDirectory() + real), false, callback);
                }
                if (finishPresetTask() && callback != null) callback.onScanComplete();
            }
        });

        // 线程3：2*chunk ~ 3*chunk
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                for (int i = chunk * 2; i < chunk * 3; i++) {
                    if (cancelled) {
                        if (callback != null) callback.onScanComplete();
                        return;
                    }
                    String path = presetPaths.get(i);
                    String real = FileEncryptionUtil.decryptStr(path, key);
                    traverseFiles(new PublicCompatFile(Environment.getExternalStorageDirectory() + real), false, callback);
                }
                if (finishPresetTask() && callback != null) callback.onScanComplete();
            }
        });

        // 线程4：3*chunk ~ end
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                // Bounded by the list size rather than chunk * 4, so the remainder of the division
                // falls to this worker.
                for (int i = chunk * 3; i < presetPaths.size(); i++) {
                    if (cancelled) {
                        if (callback != null) callback.onScanComplete();
                        return;
                    }
                    String path = presetPaths.get(i);
                    String real = FileEncryptionUtil.decryptStr(path, key);
                    traverseFiles(new PublicCompatFile(Environment.getExternalStorageDirectory() + real), false, callback);
                }
                if (finishPresetTask() && callback != null) callback.onScanComplete();
            }
        });

    }

    /**
     * The 100 ms delay paces UI updates. Each post moves whatever has gathered in the scanned list
     * into the display list, so one post may move several items and a later post may move none.
     */
    private void notifyScanStep() {
        // 每发现一项延迟一定时间通知一下主页画面更新，这样看起来有扫描动画的效果
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // scanning stays true only while the move and listener call run on the main
                // thread.
                scanning = true;
                scanStore.moveScannedToDisplay();
                if (listener != null) {
                    listener.onScanStep();
                }
                scanning = false;
            }
        }, 100);
    }

    /**
     * 递归遍历文件夹找文件
     */
    private void traverseFiles(PublicCompatFile parentFile, boolean isModeChangeScan, OnFileScannedListener callback) {
        // Every recursion level checks cancellation and calls onScanComplete, so one cancelled
        // traversal can report completion several times.
        if (cancelled) {
            if (callback != null) callback.onScanComplete();
            return;
        }
        if (parentFile == null) return;
        if (!parentFile.exists()) return;
        if (!parentFile.isDirectory()) return;
        // Missing folders, plain files, and unreadable or empty folders end this level without
        // calling the callback.
        if (parentFile.listFiles() == null || parentFile.listFiles().length <= 0) return;
        for (PublicCompatFile file : parentFile.listFiles()) {
            traversedCount++;
            if (cancelled) {
                if (callback != null) callback.onScanComplete();
                return;
            }
            if (file == null) continue;
            // Counts both lists before the entry is handled, so items added earlier at this or
            // deeper levels count toward resultLimit.
            int foundResultCount = scanStore.getDisplayList().size() + scanStore.getScannedList().size();
            if (file.isDirectory()) {
                // In mode-change scans, reaching the limit stops this whole folder level, not just
                // this sub-folder. With resultLimit 0, such a scan stops at the first sub-folder
                // it meets.
                if (isModeChangeScan && foundResultCount >= resultLimit) return;
                boolean rangeContripath = false;
                // 检查路径是否在排除列表中
                for (String excludedPath : excludedPaths) {
                    if (excludedPath.equals(file.getAbsolutePath().toLowerCase(Locale.ROOT))) {
                        rangeContripath = true;
                        break;
                    }
                }
                if (rangeContripath){
                    continue;
                }
                // 递归检查字文件夹
                traverseFiles(file, isModeChangeScan, callback);
            } else {
                traversedCount++;
                // Files under 10 KB (10240 bytes) are skipped; for example, an 8 KB file never
                // reaches type detection.
                if (file.length() < 10 * 1024) continue;
                // Mode-change scans skip paths already in the store, and the next check also skips
                // files whose names carry an image extension. Those scans therefore add only files
                // whose type comes from content, not from the name.
                if (isModeChangeScan && scanStore.containsPath(file.getAbsolutePath())) continue;
                boolean isImgByExt = PicRestoreFileUtils.isImageFileName(file.getName());
                if (file.length() <= 10 || (isModeChangeScan && isImgByExt)) continue;
                boolean rangeContripath = false;
                // 检查路径是否在排除列表中
                for (String excludedPath : excludedPaths) {
                    if (excludedPath.equals(file.getAbsolutePath().toLowerCase(Locale.ROOT))) {
                        rangeContripath = true;
                        break;
                    }
                }
                if (rangeContripath){
                    continue;
                }
                // A non-null result means the content was recognised as a picture type; otherwise
                // the file is tried as a blob cache and, failing that, only logged.
                String fileType = PicRestoreFileUtils.detectImageType(file);
                if (fileType != null) {
                    Timber.tag("vincent").e("PicScanEngine  traverseFiles  fileType!=null : " + file.getAbsolutePath());
                    if (isModeChangeScan && foundResultCount >= resultLimit) return;
                    PicRestoreItem item = new PicRestoreItem(file.getAbsolutePath(), fileType);
                    item.setModifiedTime(file.lastModified());
                    item.setPath(file.getPath());
                    // Source type 2 marks items from folder traversal and the media store; items
                    // from PicWxScanUtil and PicQQScanUtil get 1.
                    item.setSourceType(2);

                    // The length stored on the item is read through java.io.File on the absolute
                    // path, separate from the file.length() used for the size filter above.
                    long file1 = new File(file.getAbsolutePath()).length();

                    Timber.tag("vincent").e("PicScanEngine  traverseFiles file : " + file1);
                    item.setFileLength(file1);

                    if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
                        item.setUri(file.getDocumentFile().getUri());
                    } else {
                        item.setUri(Uri.fromFile(new File(file.getAbsolutePath())));
                    }

                    // The callback runs before the item is added to the store.
                    if (callback != null) {
                        callback.onItemScanned(item);
                    }

                    scanStore.addScanned(item);

                } else if (PicRestoreFileUtils.isCompleteBlobFile(file)) {
                    Timber.tag("vincent").d(" isBlobCacheFile == true  file path " + file.getPath());
                    // loadBlobCache gets the value of cancelled at the time of this call, because
                    // a boolean is passed by value; its items are added to the scanned list in one
                    // batch.
                    List<PicRestoreItem> temItems = PicRestoreFileUtils.loadBlobCache(cancelled, file.getAbsolutePath(), callback);
                    scanStore.addAllScanned(temItems);
                } else {
                    Timber.tag("vincent").i( " unknow fileType == " + fileType + " file path " + file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 将媒体库中的视频信息转换成PicRestoreItem加入缓存
     */
    private void addMediaVideos(ImageSet imageSet) {
        // A null set adds nothing. Every media item is tagged "mp4" whatever its real format, and
        // keeps the picker's ImageItem, Uri, time and size.
        if (imageSet != null) {
            for (ImageItem item : imageSet.imageItems) {
                PicRestoreItem info = new PicRestoreItem(item.path, "mp4");
                info.setPath(item.path);
                info.setVideo(true);
                info.setImageItem(item);
                info.setUri(item.getUri());
                info.setSourceType(2);
                info.setModifiedTime(item.time);
                info.setFileSize(item.fileSize);
                scanStore.addScanned(info);
            }
        }
    }

    /**
     * 将单个扫描到的照片文件以及其相关信息存入PicRestoreItem中并加入缓存
     */
    private PicRestoreItem addPicFile(PublicCompatFile file) {
        // Returns null, adding nothing, when the name is null or the path is excluded; otherwise
        // it adds the item to the scanned list and returns it. Callers in startScan ignore the
        // return value.
        PicRestoreItem info = null;
        String finalFileName = file.getName();
        if (finalFileName == null) return info;

        String filePath;
        if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
            // SAF files are turned from their document Uri into a path string, so the exclusion
            // check and the stored path use path form.
            filePath = AndroidDataUtil.uriToPath(file.getDocumentFile().getUri().toString());
            Timber.tag("vincent").d("PicScanEngine  wxStepFile 权限 文件路径 : " + filePath);
        } else {
            filePath = file.getPath();
            Timber.tag("vincent").d("PicScanEngine  wxStepFile 非权限 文件路径 : " + filePath);
        }

        boolean rangeContripath = false;
        // 检查路径是否在排除列表中
        for (String excludedPath : excludedPaths) {
            if (excludedPath.equals(filePath.toLowerCase(Locale.ROOT))) {
                rangeContripath = true;
                break;
            }
        }
        if (rangeContripath){
            return info;
        }

        info = new PicRestoreItem(filePath, "jpg");

        info.setPath(filePath);
        info.setSourceType(1);
        info.setModifiedTime(file.lastModified());
        // realPath is set here but not for video items from addWxVideoFile.
        info.realPath = filePath;

        if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
            info.setUri(file.getDocumentFile().getUri());
        } else {
            info.setUri(Uri.fromFile(new File(file.getAbsolutePath())));
        }

        // The size is stored as a formatted string, not as a byte count.
        info.setFileSize(FormatUtil.formetFileSize(file.length(), false));

        scanStore.addScanned(info);

        return info;
    }

    /**
     * 将单个扫描到的视频文件以及其相关信息存入PicRestoreItem中并加入缓存
     */
    private PicRestoreItem addWxVideoFile(PublicCompatFile file) {
        // Follows the same steps as addPicFile but marks the item as a video of type "mp4" and
        // leaves realPath unset.
        PicRestoreItem info = null;
        String finalFileName = file.getName();
        if (finalFileName == null) {
            return info;
        }
        String filePath;

        if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
            filePath = AndroidDataUtil.uriToPath(file.getDocumentFile().getUri().toString());
            Timber.tag("vincent").d("PicScanEngine  wxVideoChangeData 权限 文件路径 : " + filePath);
        } else {
            filePath = file.getPath();
            Timber.tag("vincent").d("PicScanEngine  wxVideoChangeData 非权限 文件路径 : " + filePath);
        }

        boolean rangeContripath = false;
        // 检查路径是否在排除列表中
        for (String excludedPath : excludedPaths) {
            if (excludedPath.equals(filePath.toLowerCase(Locale.ROOT))) {
                rangeContripath = true;
                break;
            }
        }

        if (rangeContripath) {
            return info;
        }

        info = new PicRestoreItem(filePath, "mp4");
        info.setPath(filePath);
        info.setVideo(true);
        info.setSourceType(1);
        info.setModifiedTime(file.lastModified());

        if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
            info.setUri(file.getDocumentFile().getUri());
        } else {
            info.setUri(Uri.fromFile(new File(file.getAbsolutePath())));
        }

        info.setFileSize(FormatUtil.formetFileSize(file.length(), false));

        scanStore.addScanned(info);

        return info;
    }

    /**
     * 加载所有视频文件信息
     */
    private void loadVideoItems(final Context context, ImageSet imageSet) {
        // The context must be an AppCompatActivity, or the cast throws. The preload callback is
        // ignored; only the full item list in onItemsLoaded is used.
        ImagePicker.loadMediaItems((AppCompatActivity) context, imageSet,
                MimeType.ofVideo(), 40, new MediaItemsDataSource.PreloadCallback() {
                    @Override
                    public void onPreloaded(ArrayList<ImageItem> m) {
                    }
                }, new MediaItemsDataSource.ItemsCallback() {
                    @Override
                    public void onItemsLoaded(ArrayList<ImageItem> m, ImageSet loadedSet) {
                        // The set's item list is replaced with the loaded one before conversion.
                        // Only after that is the media side marked done, and the finish notice is
                        // sent only if the PicWxScanUtil video side has already finished.
                        imageSet.imageItems = m;
                        addMediaVideos(imageSet);
                        videoMediaDone = true;
                        if (wxVideoDone) {
                            notifyScanFinish("scanFinishFromVideoMedia");
                        }
                    }
                });
    }

    /**
     * Fills the list only while it is empty, so later scans reuse the same entries. Each string
     * stays in this stored form until scanPresetPaths decrypts it.
     */
    private void initPresetPaths() {
        if (presetPaths.size() == 0) {

            presetPaths.add("bPJACDTtMPaiPFQJULxfBwO8XzgFa4aV6Ny1H0c5wDM=");
            presetPaths.add("4rbsl2921GX44lBynGMO9K60cn8C0zdTNcWjYJe54e/OpFBKC+84W6w96kc/6LQe");

            presetPaths.add("ELsMi+fU4fgM7cvCBH7ajSp3p9f23Xh8CZi4qO+5AoI=");
            presetPaths.add("Yc/zO12kUncEdosscAX+O//GJdfv8KM0tJ8C0N3c6Oo=");
            presetPaths.add("oXXjB19srMrE5bx+MBCdvRWkd0hIAvNqU6hrq+6xAjE=");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnGkSa0oaO6NvK23Pi63w35qYPe44GkLCrr2K7HtEXx+W0hygBLiC/Sb1ZXdCIGE81A==");

            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnLb6fwWWL0gWctAvgLm1iMY=");
            presetPaths.add("uqarlGflgeYOrLLTnsjZVNJ6mAKng0eaSYlFzHT52Ls=");

            presetPaths.add("eqJ/Iczcego3DdClJ5u7B0ecRLmvP331LXmuyDBiiRM=");
            presetPaths.add("nuA/VWiWUBgsEnDBFilvopH8OIrYF7K8dWALwwF6DucOy4c2aBoUUP0Qa0JRE/+2");
            presetPaths.add("4PEMNjKifrmzwMXeptlqMPhC+XIik7bI1YuhTwoT9InGzGha4AzIY7DpDkYhp5f1");
            presetPaths.add("tSFlHWJR47oY5pe+SCiKUpmitw7nlzdSwNjcgoiClSea+bX2LBGTptNLWoCOefpv");

            presetPaths.add("qOTjeGh8/ZI3GefPZKlKl9pvvWRSkNnHxjWEdQ1Ztbg=");
            presetPaths.add("j1Jbk3fBQX2cO8dZf9V+ssNP9S82NMTlmX1zEJl0gN4=");
            presetPaths.add("8qRq/jJjkTkkgFP++yq1IZxE6MLM+51aHgu7CFLW6Ls=");
            presetPaths.add("2xYgRkPCqojHThCI9kcChBBHyPFP8CT1LuDKy3jmW6Y+yAtom5YjkixqEHtdbBIg");
            presetPaths.add("0Q1BMuggeL23VIACkjzeAEd/79OEk91MdCdWHR+qKQM=");
            presetPaths.add("0Q1BMuggeL23VIACkjzeANwmA4YVS/24AIP7u6Ub8qU=");
            presetPaths.add("L5KX5VwUEnqKOa2h+jimp+OdwPu//SaT7sGD44QEsHs=");
            presetPaths.add("L5KX5VwUEnqKOa2h+jimp382NO1LNPaExse5gvU6R7s=");

            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnDzNaF5KPFNbG0agfsjyCYB3f6VyjPEK5YR5KCzSX/5RwvhpPEF1OicnTi8UzLY4GQ==");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnCJlQXZs7dLiRlwtfYl/dRft/UrpIRdTjazi9KF/k5OawvhpPEF1OicnTi8UzLY4GQ==");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnDzNaF5KPFNbG0agfsjyCYAcf81gJXuHeySJJWSwTq32");
            presetPaths.add("L5KX5VwUEnqKOa2h+jimpzor12xWDrBrIwf9dl6DX/88GyHr9MsaR/aaiC1OBnlB");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnNKL8e52hOp3NlOcbyZ8MX206+JMbIFEa1rOM6bpwZ7K");

            presetPaths.add("yqPcIvm7mEUlYOgGCm7mQs6kUEoL7zhbrD3qRz/otB4=");
            presetPaths.add("kQL4Dg/o1MGjlWJHdbdNkmNltIbDWj77aeWdh9bHCKs=");
            presetPaths.add("SIrmk+5kCPe4WHQcXwYR/IjxrRwM2UMox6Lm3STCet0=");

            presetPaths.add("H7V48cNM0nUlVMh3tMfa4g==");

            presetPaths.add("rLo3ffhbUA5nNEub6WgAos6kUEoL7zhbrD3qRz/otB4=");

            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnF3OnDI/rULL3l8bfBgKBmXztIt5Xb+OUMQ7+gerQ5IL");

            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnLxpFKjRgA8rz2ZeXVCwMA9QAglZc4hyP1giSSmP1O0M");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnLxpFKjRgA8rz2ZeXVCwMA/c/30v2d3l/xOF0geDXvnVtDLYaDv8T9ZB5/nMBwN6oA==");
            presetPaths.add("4b8P5L/tCPYg2SDr1uaSnG+ZcGlOBMSIVLqKmrj/GRtQAglZc4hyP1giSSmP1O0M");

        }
    }

    /**
     * The engine's own flag, updated by the toggle and filter methods; toggleCheck may refresh it
     * from the store in the background.
     */
    public boolean isAllChecked() {
        return allChecked;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * 扫描尚未结束时返回 true
     */
    public boolean isNotFinished() {
        return !scanFinished;
    }

    /**
     * from is used only in the log line. The post moves all remaining scanned items to display
     * before setting scanFinished, so the listener sees the final list.
     */
    public void notifyScanFinish(String from) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.exi(Logger.acan, "scanFinish from ", from);
                // 把扫描中暂存的结果全部移到展示列表
                scanStore.moveScannedToDisplay();
                scanFinished = true;
                if (listener != null) {
                    listener.onScanDataFinish();
                }
                scanning = false;
            }
        });
    }

    public void setListener(ScanStateListener listener) {
        this.listener = listener;
    }

    /**
     * context must be an Activity for the ExportHandler cast, and an AppCompatActivity for type 4.
     * Type 4 scans media-store videos and PicWxScanUtil videos; 2 runs PicWxScanUtil pictures; 3
     * runs PicQQScanUtil pictures; 5 runs PicWxScanUtil videos; any other value runs the preset
     * folder traversal plus both picture utilities together.
     */
    public void startScan(Context context, final int type) {
        this.context = context;
        handler = new ExportHandler((Activity) context);

        scanFinished = false;

        // cancelled is cleared here, so a scan started after cancel() runs normally.
        cancelled = false;
        traversedCount = 0;

        normalWxPicDone = false;

        normalPresetDone = false;

        // The ignore list is reread on every scan, so changes to it apply from the next startScan.
        excludedPaths = PicRestoreUtils.getIgnorePaths();

        // Type 4 runs two sides at once: the media-store lookup and a PicWxScanUtil scan on a pool
        // thread. Each side sets its own flag and then checks the other's, so the side that
        // finishes second sends the finish notice.
        if (type == 4) {
            videoMediaDone = false;
            wxVideoDone = false;
            ImagePicker.loadMediaSets((AppCompatActivity) context,
                    MimeType.ofVideo(), new MediaSetsDataSource.SetsCallback() {
                        @Override
                        public void onSetsLoaded(ArrayList<ImageSet> m) {
                            if (m != null) {
                                for (ImageSet imageSet : m) {
                                    Logger.exi("vincent", "imageSet===", imageSet.name, "==isAllVideo==", imageSet.isAllVideo());
                                    // Matches either a set that reports isAllVideo or one named
                                    // "所有视频" literally. The return skips the code below because
                                    // loadVideoItems marks the media side done when its items
                                    // arrive.
                                    if (imageSet.isAllVideo() || "所有视频".equals(imageSet.name)) {
                                        loadVideoItems(context, imageSet);
                                        return;
                                    }
                                }
                            }
                            // With no all-videos set, or no media sets at all, the media side
                            // counts as done right away.
                            videoMediaDone = true;
                            if (wxVideoDone) {
                                notifyScanFinish("scanFinishFromVideoMedia_media_null");
                            }
                        }
                    });

            // 启动扫描
            ThreadPool.executeNormalTask(new Runnable() {
                @Override
                public void run() {
                    // type is forwarded to PicWxScanUtil unchanged.
                    PicWxScanUtil.getInstance().startScan(new PicWxScanUtil.ScanCallback() {
                        @Override
                        public void onFileFound(PublicCompatFile file) {
                            addWxVideoFile(file);
                            notifyScanStep();
                        }

                        @Override
                        public void onScanFinished() {
                            wxVideoDone = true;
                            if (videoMediaDone) {
                                notifyScanFinish("scanFinishFrom_wx_video");
                            }
                        }
                    }, type);
                }
            });

        } else {
            ThreadPool.executeNormalTask(new Runnable() {
                @Override
                public void run() {
                    // The single-source types finish as soon as their one scan reports, with no
                    // flag checks.
                    if (type == 2) {
                        PicWxScanUtil.getInstance().startScan(new PicWxScanUtil.ScanCallback() {
                            @Override
                            public void onFileFound(PublicCompatFile file) {
                                addPicFile(file);
                                notifyScanStep();
                            }

                            @Override
                            public void onScanFinished() {
                                notifyScanFinish("scanFinish_from_wxpic_only");
                            }
                        }, type);
                    } else if (type == 3) {
                        PicQQScanUtil.getInstance().startScan(new PicQQScanUtil.ScanCallback() {
                            @Override
                            public void onFileFound(PublicCompatFile file) {
                                addPicFile(file);
                                notifyScanStep();
                            }

                            @Override
                            public void onScanFinished() {
                                notifyScanFinish("scanFinish_from_qqpic_only");
                            }
                        });
                    } else if (type == 5) {
                        PicWxScanUtil.getInstance().startScan(new PicWxScanUtil.ScanCallback() {
                            @Override
                            public void onFileFound(PublicCompatFile file) {
                                addWxVideoFile(file);
                                notifyScanStep();
                            }

                            @Override
                            public void onScanFinished() {
                                notifyScanFinish("scanFinish_from_wxvideo_only");
                            }
                        }, type);
                    } else {
                        // The three flags are reset again right before the three sources start.
                        normalPresetDone = false;
                        normalWxPicDone = false;
                        normalQqPicDone = false;
                        initPresetPaths();
                        // The preset traversal, PicWxScanUtil and PicQQScanUtil run together, and
                        // all three completion callbacks land on the same flags.
                        scanPresetPaths(new OnFileScannedListener() {
                            @Override
                            public void onItemScanned(PicRestoreItem item) {
                                notifyScanStep();
                            }

                            @Override
                            public void onScanComplete() {
                                // Each callback sets its flag and reads the other two while
                                // holding the engine's lock, so the checks cannot interleave.
                                // Example: preset done, PicWxScanUtil done, then PicQQScanUtil
                                // finishing sees both true and sends the finish notice.
                                synchronized (PicScanEngine.this) {
                                    normalPresetDone = true;
                                    if (normalWxPicDone && normalQqPicDone) {
                                        notifyScanFinish("scanFinish_normal_pic_from_normal");
                                    }
                                }
                            }
                        });

                        PicWxScanUtil.getInstance().startScan(new PicWxScanUtil.ScanCallback() {
                            @Override
                            public void onFileFound(PublicCompatFile file) {
                                addPicFile(file);
                                notifyScanStep();
                            }

                            @Override
                            public void onScanFinished() {
                                synchronized (PicScanEngine.this) {
                                    normalWxPicDone = true;
                                    if (normalPresetDone && normalQqPicDone) {
                                        notifyScanFinish("scanFinish_normal_pic_from_wxpic");
                                    }
                                }
                            }
                        }, type);

                        PicQQScanUtil.getInstance().startScan(new PicQQScanUtil.ScanCallback() {
                            @Override
                            public void onFileFound(PublicCompatFile file) {
                                addPicFile(file);
                                notifyScanStep();
                            }

                            @Override
                            public void onScanFinished() {
                                synchronized (PicScanEngine.this) {
                                    normalQqPicDone = true;
                                    if (normalWxPicDone && normalPresetDone) {
                                        notifyScanFinish("scanFinish_normal_pic_from_qqpic");
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 取消扫描
     */
    public void cancel() {
        // Only sets the flag; loops that read cancelled stop at their next check.
        cancelled = true;
    }

    /**
     * The flag flips on the caller's thread at once. The store is updated on a pool thread, and
     * both listener callbacks follow on the main thread.
     */
    public void toggleAllCheck() {
        scanning = true;
        allChecked = !allChecked;

        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                scanStore.setAllChecked(allChecked);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAllCheckPassiveChange();
                            listener.onCheckDataChange();
                        }
                        scanning = false;
                    }
                });
            }
        });
    }

    /**
     * Unchecking while all are checked clears allChecked and sends only onAllCheckPassiveChange.
     * Checking while not all are checked asks the store, on a pool thread, whether everything is
     * now checked, then sends both callbacks. Any other case sends only onCheckDataChange.
     */
    public void toggleCheck(final int index) {
        boolean checked = scanStore.toggleChecked(index);
        if (!checked && allChecked) {
            allChecked = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAllCheckPassiveChange();
                    }
                }
            });
        } else if (!allChecked && checked) {
            scanning = true;
            //在子线程判断是否已全选
            ThreadPool.executeNormalTask(new Runnable() {
                @Override
                public void run() {
                    //直接从 store 判断全选状态
                    allChecked = scanStore.isAllChecked();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAllCheckPassiveChange();
                                listener.onCheckDataChange();
                            }
                            scanning = false;
                        }
                    });
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCheckDataChange();
                    }
                }
            });
        }
    }

    /**
     * The checked items are collected on a pool thread and handed to callback on the main thread;
     * a null callback just lowers scanning.
     */
    public void loadCheckedList(final OnListLoadedListener callback) {
        scanning = true;
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                final List<PicRestoreItem> items = scanStore.getCheckedItems();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onListLoaded(items);
                        }
                        scanning = false;
                    }
                });
            }
        });
    }

    /**
     * Runs entirely on the caller's thread, including the listener calls, and always clears
     * allChecked after filtering. startMin, endMin and invertCheck pass unchanged to the store's
     * filterItems.
     */
    public void applyFilter(int startMin, int endMin, boolean invertCheck) {
        scanning = true;
        scanStore.filterItems(startMin, endMin, invertCheck);
        allChecked = false;
        if (listener != null) {
            listener.onAllCheckPassiveChange();
            listener.onFilterFinish();
        }
        scanning = false;
    }

    public PicRestoreManager getScanStore() {
        return scanStore;
    }

    /**
     * 扫描得到的展示列表
     */
    public List<PicRestoreItem> getPicList() {
        return scanStore.getDisplayList();
    }

    /**
     * Returns the store's selected count, not the size of the display list.
     */
    public int getItemCount() {
        return scanStore.getSelectedCount();
    }

    /**
     * Used by folder traversal. onItemScanned fires before the item enters the store, and
     * onScanComplete can fire more than once after a cancel.
     */
    public interface OnFileScannedListener {
        void onItemScanned(PicRestoreItem item);

        void onScanComplete();
    }

}
