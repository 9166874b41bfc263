/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.http.imageloader;

import android.content.Context;
import com.jess.arms.utils.Preconditions;

/** Loads images through the strategy the app sets (setLoadImgStrategy). */
public final class ImageLoader {
    @SuppressWarnings("rawtypes")
    private BaseImageLoaderStrategy strategy;

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(strategy, "Please implement BaseImageLoaderStrategy and call setLoadImgStrategy");
        strategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        Preconditions.checkNotNull(strategy, "Please implement BaseImageLoaderStrategy and call setLoadImgStrategy");
        strategy.clear(context, config);
    }

    @SuppressWarnings("rawtypes")
    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        this.strategy = Preconditions.checkNotNull(strategy, "strategy == null");
    }

    @SuppressWarnings("rawtypes")
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return strategy;
    }
}
