/*
 * Lazily builds one shared CleanPicCacheEngine, configured with four drawable resource ids and a
 * debug flag read from StoragePaths.notifyFlag, and returns that same instance on every later
 * call.
 */
package com.dranemex.module.clean.deep.piccache;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.constants.StoragePaths;

/**
 * @description: 获取图片缓存引擎
 */
public class CleanPicCacheEngineProvider {

    private static CleanPicCacheEngine instance;

    public synchronized static CleanPicCacheEngine getInstance() {
        if (instance == null) {
            // The method is already synchronized on the provider class, and the repeated null
            // check under this second lock keeps the builder from running twice.
            synchronized (CleanPicCacheEngine.class) {
                if (instance == null) {
                    CleanPicCacheEngine.CleanPicCacheEngineBuilder builder = new CleanPicCacheEngine.CleanPicCacheEngineBuilder();
                    builder.setIconIds(new int[]{R.drawable.clean_float_bg_green,
                                    R.drawable.clean_big_garbage_qq,
                                    R.drawable.clean_news_ad_close,
                                    R.drawable.clean_file_video_icon})
                            .setDebug(StoragePaths.notifyFlag);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
