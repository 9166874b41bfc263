/*
 * Builds and caches the picture-cache paths read from the database, in one shared instance.
 * loadCachePicPaths reads every stored CachePicPath row, resolves each file path against the app
 * context, and copies the kept rows into new CachePicPathLib objects. The cached list itself is
 * returned to every caller, so changes one caller makes to it are seen by later calls.
 */
package com.dranemex.module.clean.common.utils;

import android.text.TextUtils;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CachePicPath;
import com.dranemex.module.clean.deep.piccache.CachePicPathLib;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片缓存实现
 */
public class CachePicCacheManager {

    /**
     * 所有的图片缓存路径列表
     */
    private List<CachePicPathLib> cachePicPathLibs = null;

    private CachePicCacheManager() {

    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance at that point.
     */
    private static class InstanceHolder {
        private static final CachePicCacheManager INSTANCE = new CachePicCacheManager();
    }

    public static CachePicCacheManager getInstance() {
        return CachePicCacheManager.InstanceHolder.INSTANCE;
    }

    public List<CachePicPathLib> loadCachePicPaths() {
        // Reloads only when nothing is cached yet; once a non-empty list is built it is returned
        // as is on later calls.
        if (cachePicPathLibs == null || cachePicPathLibs.size() == 0) {
            // The field is replaced before the query runs. If the query finds no usable rows, the
            // list stays empty and the next call queries again.
            cachePicPathLibs = new ArrayList<>();
            try {
                // A null result from findAll leaves the list empty.
                List<CachePicPath> cachePicPaths = DbHelper.getInstance().getDb().findAll
                        (CachePicPath
                                .class);
                if (cachePicPaths != null) {
                    for (final CachePicPath CachePicPath : cachePicPaths) {
                        // Entries of the no-extension type are skipped.
                        if (AppUtils.getString(R.string.clean_pic_cache_no_extension).equals
                                (CachePicPath.getGarbagetype())) {
                            continue;
                        }
                        // The resolved path is stored in the new entry in place of the stored
                        // path, while the root path is copied unchanged.
                        String filePath = PathResolver.resolve(CommonApplication
                                .getAppContext(), CachePicPath.getFilePath());
                        // Paths that resolve to empty are dropped.
                        if (!TextUtils.isEmpty(filePath)) {
                            CachePicPathLib libCache = new CachePicPathLib();
                            libCache.setAppName(CachePicPath.getAppName());
                            libCache.setFilePath(filePath);
                            libCache.setGarbageName(CachePicPath.getGarbageName());
                            libCache.setGarbagetype(CachePicPath.getGarbagetype());
                            libCache.setPackageName(CachePicPath.getPackageName());
                            libCache.setRootPath(CachePicPath.getRootPath());
                            cachePicPathLibs.add(libCache);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is only logged, so the caller gets whatever entries were added before
                // it.
                Logger.exi(Logger.ZYTAG, "CleanPicCacheActivity-run-180-" + e);
            }
        }
        return cachePicPathLibs;
    }
}
