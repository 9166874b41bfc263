/*
 * Only a holder for SetsCallback, which receives the folder list as ImageSet objects.
 */
package com.dranemex.imagepicker.data;

import com.dranemex.imagepicker.bean.ImageSet;

import java.util.ArrayList;

/** Answers the media folders of the device. */
public class MediaSetsDataSource {
    public interface SetsCallback {
        void onSetsLoaded(ArrayList<ImageSet> imageSets);
    }
}
