package com.dranemex.module.clean.common.view.photoview;

import android.widget.ImageView;

/** Scales the picture of an ImageView about a focal point. */
public class PhotoViewAttacher implements ImageAttacher {
    private final ImageView view;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView view) {
        this.view = view;
    }

    @Override
    public float getScale() { return scale; }

    @Override
    public float getMinimumScale() { return 1f; }

    @Override
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = Math.max(getMinimumScale(), scale);
        view.setPivotX(focalX);
        view.setPivotY(focalY);
        view.setScaleX(this.scale);
        view.setScaleY(this.scale);
    }
}
