package com.cyranor.widget;

import androidx.annotation.ColorInt;

/**
 * Supplies one color per section for a track drawing.
 */
public interface ColorCollector {

    /**
     * Collects the color of every section.
     *
     * @param dst Output parameter which holds the color of each section for a specific index.
     */
    boolean collectSectionTrackColor(@ColorInt int[] dst);
}
