package com.dranemex.module.clean.common.utils;

import android.os.Environment;

import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoforEvenBusInfo;
import com.dranemex.module.clean.common.entity.ShortVideoPath;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import org.xutils.DbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the files of the short-video apps: the folders are the ShortVideoPath rows of the asset
 * database (paths under external storage). Runs on the calling thread; each file found is
 * reported to the listener.
 */
public class MusicLoader {

    /** Told about each video file as it is found. */
    public interface ScanListener {
        void onProgress(CleanVideoforEvenBusInfo info);
    }

    private final List<CleanShortVideoInfo> results = new ArrayList<>();
    private ScanListener listener;
    private volatile boolean scanning;
    private volatile boolean loading;

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setScanListener(String tag, ScanListener listener) {
        this.listener = listener;
    }

    public void load(String tag, ScanListener listener) {
        this.listener = listener;
        scanShortVideos();
    }

    public void scanShortVideos(String tag, ScanListener listener) {
        load(tag, listener);
    }

    public List<CleanShortVideoInfo> getResults() {
        return new ArrayList<>(results);
    }

    public List<CleanShortVideoInfo> getVideoList() {
        return getResults();
    }

    public List<CleanShortVideoInfo> scanShortVideos() {
        loading = true;
        results.clear();
        try {
            DbManager db = DbHelper.getInstance().getDb();
            List<ShortVideoPath> paths = db == null ? null : db.findAll(ShortVideoPath.class);
            if (paths != null) {
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                for (ShortVideoPath p : paths) {
                    String rel = PathResolver.resolve(CommonApplication.getAppContext(), p.getPath());
                    if (!rel.isEmpty()) {
                        walk(new PublicCompatFile(root + rel), p.getAppName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loading = false;
        }
        return getResults();
    }

    private void walk(PublicCompatFile f, String appName) {
        if (f == null || !f.exists()) return;
        if (f.isDirectory()) {
            PublicCompatFile[] children = f.listFiles();
            if (children != null) {
                for (PublicCompatFile c : children) walk(c, appName);
            }
            return;
        }
        long size = f.length();
        if (size <= 0) return;
        CleanShortVideoInfo info = new CleanShortVideoInfo();
        info.setUrl(f);
        info.setSize(size);
        info.setTitle(f.getName());
        info.setUpdateTime(f.lastModified());
        info.setFromSoure(appName);
        results.add(info);
        if (listener != null) {
            CleanVideoforEvenBusInfo event = new CleanVideoforEvenBusInfo();
            event.setFilePath(f.getAbsolutePath());
            event.setVideoSize(size);
            listener.onProgress(event);
        }
    }
}
