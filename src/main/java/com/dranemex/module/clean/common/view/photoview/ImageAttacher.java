package com.dranemex.module.clean.common.view.photoview;

/** Zoom state of a PhotoView. */
public interface ImageAttacher {
    float getScale();

    float getMinimumScale();

    void setScale(float scale, float focalX, float focalY, boolean animate);
}
