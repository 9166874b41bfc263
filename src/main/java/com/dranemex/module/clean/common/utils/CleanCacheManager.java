/*
 * Computes how much cache WeChat, short videos and QQ hold, one process-wide instance running a
 * chained scan in a fixed order: WeChat, then short videos, then QQ. Each stage either reuses
 * results its scanner utility already finished or runs the scan on a ThreadPoolHelper thread, and
 * when done it reports onFinished with its HomeScanType and calls the next stage. The WeChat stage
 * resets totalSize to its own size, the video and QQ stages add to it, and each stage stores its
 * size in CleanPrefs. scanning is raised by startScan and cleared when QQ finishes, or at once
 * when Android data permission is missing.
 */
package com.dranemex.module.clean.common.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoforEvenBusInfo;
import com.dranemex.module.clean.deep.CleanDeepScanController;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngineProvider;
import com.dranemex.module.clean.qqclean.CleanQqScanUtil;
import com.dranemex.module.clean.wxclean.CleanWxScanUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CleanCacheManager {
    private static CleanCacheManager instance; // 单例模式
    private static final String TAG = "c0";
    private long wechatSize; // 微信缓存大小
    private long videoSize; // 视频缓存大小
    /**
     * Running sum for the current chain; the WeChat stage overwrites it, so each new scan starts
     * from the WeChat size.
     */
    private long totalSize; // 总缓存大小
    private long enableTime; // 开启深度清理模式的时间
    private long pendingSize; // 待处理大小
    private boolean scanning; // 扫描中标志
    private boolean cleaned;
    private long scanStartTime; // 扫描开始时间
    private boolean videoScanned; // 视频是否已扫描
    private boolean qqDone; // QQ清理标志
    private boolean wechatDone; // 微信清理标志
    private List<CleanShortVideoInfo> shortVideos; // 短视频列表
    private CleanDeepScanController deepCleanHelper; // 深度清理助手
    private long qqSize; // QQ缓存大小
    private MusicLoader musicLoader; // 短视频加载工具
    private boolean deepCleanReady; // 深度清理就绪标志
    /**
     * When true, the video stage keeps videoSize at zero and adds nothing to totalSize, though it
     * still reports VIDEO as finished.
     */
    private boolean deepCleanMode;

    /**
     * 私有构造函数
     */
    private CleanCacheManager() {
        // Instance fields start out null, so each of these objects is always created here.
        if (shortVideos == null) {
            shortVideos = new ArrayList<>();
        }
        if (musicLoader == null) {
            musicLoader = new MusicLoader();
        }
        if (deepCleanHelper == null) {
            deepCleanHelper = new CleanDeepScanController();
        }
    }


    public void setShortVideoList(List<CleanShortVideoInfo> videoList) {
        this.shortVideos = videoList;
    }


    public void setPendingSize(long size) {
        this.pendingSize = size;
    }

    public void setDeepCleanMode(boolean isSpecialMode) {
        if (isSpecialMode) {
            this.enableTime = System.currentTimeMillis();
        }
        this.deepCleanMode = isSpecialMode;
    }

    public void setVideoScanned(boolean isVideoScanned) {
        this.videoScanned = isVideoScanned;
    }


    public void setQqSize(long size) {
        this.qqSize = size;
    }

    public void setWechatSize(long size) {
        this.wechatSize = size;
    }

    /**
     * 单例模式获取实例
     *
     * @return CleanCacheManager实例
     */
    public static CleanCacheManager getInstance() {
        if (instance == null) {
            instance = new CleanCacheManager();
        }
        return instance;
    }

    /**
     * 开始扫描清理缓存
     *
     * @param callback 扫描回调接口
     */
    public void startScan(HomeScanCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        // Only totalSize is reset here; wechatSize, videoSize and qqSize keep their old values
        // until their stage runs.
        totalSize = 0;
        scanning = true;
        scanStartTime = System.currentTimeMillis();
        setVideoScanned(false);
        if (AndroidDataUtil.isHasAndroidDataPermission(CommonApplication.getInstance())) {
            startWechatScan(callback);
        } else {
            scanning = false;
            if (callback != null) {
                callback.onFinished(HomeScanType.TENCENT);
            }
        }
    }

    /**
     * 开始扫描微信清理
     *
     * @param callback 扫描回调接口
     */
    private void startWechatScan(@NonNull HomeScanCallback callback) {
        wechatSize = 0;
        long startTime = System.currentTimeMillis();
        Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-202-", "开始扫描微信专清");
        // Cached stats are reused only when the easy clean, whose categories make up the size
        // below, is done and the full scan is done or has started; a WeChat scan that has started
        // but not finished its easy clean is scanned again, so no incomplete size is stored.
        if (CleanWxScanUtil.getInstance().easyCleanDone && (CleanWxScanUtil.getInstance().scanDone || CleanWxScanUtil.getInstance().isStarted())) {
            // Sums four categories, chat images, SNS cache, voice and big files, the same sum
            // onScanFinish stores, so both paths store a comparable figure.
            wechatSize = CleanWxScanUtil.chatImageStats.getSize() + CleanWxScanUtil.snsCacheStats.getSize() + CleanWxScanUtil.chatVoiceStats.getSize() + CleanWxScanUtil.bigFileStats.getSize();
            CleanPrefs.getInstance().putLong("clean_wx_total_size", wechatSize);
            // Assigned rather than added, because WeChat is the first stage of the chain.
            totalSize = wechatSize;
            if (callback != null) {
                callback.onFinished(HomeScanType.WECHAT);
            }
            Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-612-", "微信扫描完成:" + AppUtils.formetSizeThreeNumber(wechatSize) + "，该扫描短视频了");
            Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-192-", "微信专清耗时：" + (System.currentTimeMillis() - startTime));
            wechatDone = true;
            startShortVideoScan(callback);

        } else {
            Runnable wechatCleanTask = () -> scanWechatClean(callback, startTime);
            ThreadPoolHelper.executeNormalTask(wechatCleanTask);
        }
    }

    /**
     * 开始扫描短视频
     *
     * @param callback  扫描回调接口
     */
    private void startShortVideoScan(@NonNull HomeScanCallback callback) {
        long startTime = System.currentTimeMillis();
        Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-202-", "开始扫描短视频专清", videoScanned, deepCleanMode);
        videoSize = 0;
        // A fresh load runs only when videos were not scanned yet and the loader is idle;
        // otherwise the size is rebuilt from the list already held.
        if (!videoScanned && !musicLoader.isLoading()) {
            Runnable shortVideoTask = () -> scanShortVideo(callback, startTime);
            ThreadPoolHelper.executeNormalTask(shortVideoTask);
        } else {
            // In deep clean mode the size loop is skipped, so videoSize stays at the zero set
            // above and nothing is stored or added.
            if (!deepCleanMode) {
                for (CleanShortVideoInfo videoInfo : shortVideos) {
                    videoSize += videoInfo.getSize();
                }
                CleanPrefs.getInstance().putLong("clean_video_total_size", videoSize);
                CleanPrefs.getInstance().putInt("clean_video_total_num", shortVideos.size());
                Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-47-", AppUtils.formetSizeThreeNumber(videoSize), shortVideos.size());
                totalSize += videoSize;
            }
            if (callback != null) {
                callback.onFinished(HomeScanType.VIDEO);
            }
            Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-251-", "短视频耗时：" + (System.currentTimeMillis() - startTime));
            // Continues on the same thread; the QQ stage may in turn hand work to the pool.
            startQqScan(callback);
        }
    }

    /**
     * 开始扫描QQ清理
     *
     * @param callback 扫描回调接口
     */
    private void startQqScan(@NonNull HomeScanCallback callback) {
        qqSize = 0;
        long startTime = System.currentTimeMillis();
        Logger.exi(Logger.acan, "HomeScannerUtils-startTencentScanner-134-", "开始扫描QQ专清垃圾");
        if (CleanQqScanUtil.getInstance().deepCleanFinished && CleanWxScanUtil.getInstance().easyCleanDone) { //微信和QQ已扫描完成时直接读缓存值，否则进入单独扫描环节

            // The same four QQ categories that onFinish2 sums, so the cached path and the scanned
            // path store the same kind of total.
            qqSize = CleanQqScanUtil.mainCache.getSize() + CleanQqScanUtil.audioCache.getSize() + CleanQqScanUtil.tmpCache.getSize() + CleanQqScanUtil.videoCache.getSize();
            CleanPrefs.getInstance().putLong("clean_qq_total_size", qqSize);
            if (callback != null) {
                callback.onFinished(HomeScanType.TENCENT);
            }
            qqDone = true;
            // End of the chain on the cached path: isScanning turns false here.
            scanning = false;
            totalSize += qqSize;
            Logger.exi(Logger.acan, "HomeScannerUtils-startTencentScanner-345-", "QQ专清扫描完成：" + AppUtils.formetSizeThreeNumber(qqSize) + "扫描任务结束");
            Logger.exi(Logger.ZYTAG, "HomeScannerUtils-startTencentScanner-393-", "专项清理的垃圾扫描完了哦：" + AppUtils.formetSizeThreeNumber(totalSize) + "呢");
            Logger.exi(Logger.acan, "HomeScannerUtils-startTencentScanner-394-", "QQ专清耗时：" + (System.currentTimeMillis() - startTime), "总耗时：" + (System.currentTimeMillis() - scanStartTime));
        } else {
            Runnable qqCleanTask = () -> scanQqClean(callback, startTime);
            ThreadPoolHelper.executeNormalTask(qqCleanTask);
        }
    }

    /**
     * 扫描微信清理任务
     *
     * @param callback  扫描回调接口
     * @param startTime 扫描起始时间
     */
    private void scanWechatClean(HomeScanCallback callback, long startTime) {
        // Runs on a pool thread; the listener drives the chain, with onScanFinish moving on to the
        // video stage and onAllFinish doing nothing.
        CleanWxScanUtil.getInstance().startScan(TAG, new CleanWxScanUtil.ScanListener() {
            /**
             * 进度更新回调
             *
             */
            @Override
            public void onProgress() {
                wechatDone = false;
                // The progress figure also adds chatVideoStats and uses current sizes, while the
                // stored size in onScanFinish sums four categories with getSize.
                long currentSize = CleanWxScanUtil.chatImageStats.getCurrentSize() + CleanWxScanUtil.snsCacheStats.getCurrentSize() + CleanWxScanUtil.chatVoiceStats.getCurrentSize() + CleanWxScanUtil.chatVideoStats.getCurrentSize() + CleanWxScanUtil.bigFileStats.getCurrentSize();
                if (callback != null && shouldReportProgress()) {
                    callback.onProgress(AppUtils.formetSizeThreeNumber(currentSize));
                }
            }

            /**
             * 微信扫描完成回调
             *
             */
            @Override
            public void onScanFinish() {
                wechatSize = CleanWxScanUtil.chatImageStats.getSize() + CleanWxScanUtil.snsCacheStats.getSize() + CleanWxScanUtil.chatVoiceStats.getSize() + CleanWxScanUtil.bigFileStats.getSize();
                CleanPrefs.getInstance().putLong("clean_wx_total_size", wechatSize);
                // Overwrites the running total, so a WeChat size of 300 MB makes totalSize 300 MB
                // no matter what the previous scan left.
                totalSize = wechatSize;
                if (callback != null) {
                    callback.onFinished(HomeScanType.WECHAT);
                }
                Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-612-", "微信扫描完成:" + AppUtils.formetSizeThreeNumber(wechatSize) + "，该扫描短视频了");
                Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-183-", "微信专清扫描完毕，当前垃圾总数" + AppUtils.formetSizeThreeNumber(totalSize));
                Logger.exi(Logger.acan, "HomeScannerUtils-startWechatScanner-224-", "微信专清耗时：" + (System.currentTimeMillis() - startTime));
                wechatDone = true;
                startShortVideoScan(callback);
            }

            @Override
            public void onAllFinish() {

            }
        });


    }

    /**
     * 扫描QQ清理任务
     *
     * @param callback  扫描回调接口
     * @param startTime 扫描起始时间
     */
    private void scanQqClean(HomeScanCallback callback, long startTime) {
        CleanQqScanUtil.getInstance().startScan(TAG, new CleanQqScanUtil.ScanListener() {
            /**
             * 进度更新回调
             */
            @Override
            public void onProgress() {
                // QQ progress shows the total of the earlier stages plus the QQ sizes so far, e.g.
                // totalSize 350 MB plus 20 MB found shows 370 MB.
                long currentSize = CleanQqScanUtil.mainCache.getSize() + CleanQqScanUtil.audioCache.getSize() + CleanQqScanUtil.tmpCache.getSize() + CleanQqScanUtil.videoCache.getSize();
                qqDone = false;
                if (callback != null && shouldReportProgress()) {
                    callback.onProgress(AppUtils.formetSizeThreeNumber(totalSize + currentSize));
                }
            }
            @Override
            public void onFinish2() {
                qqSize = CleanQqScanUtil.mainCache.getSize() + CleanQqScanUtil.audioCache.getSize() + CleanQqScanUtil.tmpCache.getSize() + CleanQqScanUtil.videoCache.getSize();
                CleanPrefs.getInstance().putLong("clean_qq_total_size", qqSize);
                Logger.exi(Logger.acan, "HomeScannerUtils-wxEasyScanFinish-150-", "QQ专清扫描完成：" + AppUtils.formetSizeThreeNumber(qqSize) + "扫描任务结束");
                totalSize += qqSize;
                if (callback != null) {
                    // Sends the final total as progress only when the throttle would not fire at
                    // this moment.
                    if (!shouldReportProgress()) {
                        callback.onProgress(AppUtils.formetSizeThreeNumber(totalSize));
                    }
                    callback.onFinished(HomeScanType.TENCENT);
                }
                qqDone = true;
                // End of the chain on the scanned path: isScanning turns false after
                // onFinished(TENCENT).
                scanning = false;

                Logger.exi(Logger.acan, "HomeScannerUtils-wxEasyScanFinish-374-", "QQ专清扫描完毕,当前扫描的垃圾总数" + AppUtils.formetSizeThreeNumber(totalSize));
                Logger.exi(Logger.ZYTAG, "HomeScannerUtils-wxEasyScanFinish-425-", "专项清理的垃圾扫描完了哦：" + AppUtils.formetSizeThreeNumber(totalSize) + "呢");
                Logger.exi(Logger.acan, "HomeScannerUtils-startDeepCleanScanner-394-", "QQ专清耗时：" + (System.currentTimeMillis() - startTime), "总耗时：" + (System.currentTimeMillis() - startTime));
                // The toast appears only while StoragePaths.notifyFlag is set.
                if (StoragePaths.notifyFlag) {
                    ToastUtils.showShort("专项清理的垃圾扫描完了哦：总共" + AppUtils.formetSizeThreeNumber(totalSize) + "垃圾呢");
                }
            }


        });

    }

    private boolean shouldReportProgress() {
        // True only when the milliseconds since scanStartTime are an exact multiple of 50, e.g.
        // 1250 ms gives true and 1251 ms gives false, so only callbacks landing on such a
        // millisecond send progress.
        return (System.currentTimeMillis() - scanStartTime) % 50 == 0;
    }

    /**
     * 累加视频大小并上报进度
     * @param callback  扫描回调接口
     * @param info      视频信息对象
     */
    private void onVideoInfo(HomeScanCallback callback, CleanVideoforEvenBusInfo info) {
        // Called for each item the loader reports; videoSize grows from these events, not from the
        // final list, and progress shows the WeChat total plus the videos so far.
        videoSize += info.getVideoSize();
        if (callback != null && shouldReportProgress()) {
            callback.onProgress(AppUtils.formetSizeThreeNumber(totalSize + videoSize));
        }
    }

    /**
     * 扫描短视频任务
     *
     * @param callback  扫描回调接口
     * @param startTime 扫描起始时间
     */
    private void scanShortVideo(HomeScanCallback callback, long startTime) {
        // Empties the held list so the results of this load replace rather than extend earlier
        // ones.
        if (shortVideos.size() > 0) {
            shortVideos.clear();
        }
        musicLoader.load(TAG, (CleanVideoforEvenBusInfo info) -> onVideoInfo(callback, info));
        // getResults is read as soon as load returns, and the sizes added below are the ones
        // onVideoInfo accumulated during load.
        shortVideos.addAll(musicLoader.getResults());
        totalSize += videoSize;
        CleanPrefs.getInstance().putLong("clean_video_total_size", videoSize);
        CleanPrefs.getInstance().putInt("clean_video_total_num", shortVideos.size());
        if (callback != null) {
            callback.onFinished(HomeScanType.VIDEO);
            videoScanned = true;
        }
        Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-178-", "短视频扫描完成:" + AppUtils.formetSizeThreeNumber(videoSize) + "，该扫深度清理了");
        Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-240-", "短视频专清扫描完成，当前垃圾总数" + AppUtils.formetSizeThreeNumber(totalSize));
        Logger.exi(Logger.acan, "HomeScannerUtils-startShortVideoScanner-280-", "短视频耗时：" + (System.currentTimeMillis() - startTime));
        startQqScan(callback);

    }

    /**
     * 延迟调用异步扫描过程
     *
     * @param callback  扫描回调接口
     */
    public void scanDelayed(@NonNull HomeScanCallback callback) {
        // Uses the calling thread's Looper, so this must be called on a thread that has one, such
        // as the main thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> postScan(callback), 100);
    }

    /**
     * 异步调用扫描清理过程
     *
     * @param callback  扫描回调接口
     */
    private void postScan(HomeScanCallback callback) {
        // startScan runs on a cached pool thread, so onStart and the cached-path callbacks arrive
        // off the caller's thread.
        ThreadPoolHelper.executeCachedTask(() -> startScan(callback));
    }

    /**
     * 获取短视频列表
     *
     * @return 短视频列表
     */
    public List<CleanShortVideoInfo> getShortVideoList() {
        return shortVideos;
    }

    /**
     * 获取总清理大小
     *
     * @return 总清理大小
     */
    public boolean isCleaned() {
        // Returns the flag given to setCleaned; nothing in this class sets it otherwise.
        return cleaned;
    }

    public void setCleaned(boolean cleaned) {
        this.cleaned = cleaned;
    }

    public boolean isScanning() {
        return scanning;
    }

    public long getLastScanTime() {
        // The time the latest startScan began, set even when permission is missing.
        return scanStartTime;
    }

    public long getTotalSize() {
        // Summed from the three per-source fields rather than read from the running totalSize.
        return (wechatSize + videoSize + qqSize);
    }

    /**
     * 获取视频大小
     *
     * @return 视频大小
     */
    public long getVideoSize() {
        // With a non-empty list, videoSize is recomputed from it and overwritten; with an empty
        // list the last stored value is returned.
        if (!ListUtil.isEmpty(shortVideos)) {
            videoSize = 0;
            for (CleanShortVideoInfo videoInfo : shortVideos) {
                videoSize += videoInfo.getSize();
            }
        }
        return videoSize;
    }

    /**
     * 获取启用时间
     *
     * @return 启用时间
     */
    public long getEnableTime() {
        // Set only when deep clean mode is switched on; switching it off keeps the earlier time.
        return enableTime;
    }

    /**
     * 判断深度清理是否可用
     *
     * @return 深度清理是否可用
     */
    public boolean isDeepCleanAvailable() {
        // Available only when the picture cache engine and the residue engine have finished and
        // isWgGarbageScanning is false.
        return CleanPicCacheEngineProvider.getInstance().isFinished() && CleanDeepScanController.residueEngine.isFinished() && !CleanDeepScanController.isWgGarbageScanning;
    }

    /**
     * 判断是否为深度清理模式
     *
     * @return 是否为深度清理模式
     */
    public boolean isDeepCleanMode() {
        return deepCleanMode;
    }

    /**
     * 判断短视频是否已扫描
     *
     * @return 短视频是否已扫描
     */
    public boolean isVideoScanned() {
        return videoScanned;
    }

    /**
     * 判断微信清理是否可用
     *
     * @return 微信清理是否可用
     */
    public boolean isWechatAvailable() {
        // Stricter than the reuse test in startWechatScan, which also accepts a scan that has only
        // started.
        return CleanWxScanUtil.getInstance().scanDone && CleanWxScanUtil.getInstance().easyCleanDone;
    }

    /**
     * 停止深度扫描
     */
    public void clearDeepCache() {
        // deepCleanReady is not assigned in this class, so it stays false and stopScan runs on
        // every call.
        if (!deepCleanReady) {
            deepCleanHelper.stopScan();
        }
    }
}
