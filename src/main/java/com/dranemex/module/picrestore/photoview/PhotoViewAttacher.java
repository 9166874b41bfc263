/*
 * Stores a zoom factor for one ImageView, starting at 1, and applies it through the view's scaleX,
 * scaleY and pivot.
 */
package com.dranemex.module.picrestore.photoview;

import android.widget.ImageView;

/** Holds the zoom of one PhotoView and applies it around a focus point. */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = scale;
        // The pivot is set before scaling so the focal point stays in place. For example, scale 2
        // at pivot (100, 50) doubles every distance from that point.
        imageView.setPivotX(focalX);
        imageView.setPivotY(focalY);
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }
}
