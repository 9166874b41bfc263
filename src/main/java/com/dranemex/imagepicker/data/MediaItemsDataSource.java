/*
 * Only a holder for two callback types: PreloadCallback gets a list of items, while ItemsCallback
 * gets the list together with the allVideoSet ImageSet.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;

import java.util.ArrayList;

/** Answers the media of one folder: first a preloaded page, then all of them. */
public class MediaItemsDataSource {
    public interface PreloadCallback {
        void onPreloaded(ArrayList<ImageItem> imageItems);
    }

    public interface ItemsCallback {
        void onItemsLoaded(ArrayList<ImageItem> imageItems, ImageSet allVideoSet);
    }
}
