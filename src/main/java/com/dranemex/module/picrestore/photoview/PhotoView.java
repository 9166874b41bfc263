/*
 * An ImageView that builds one PhotoViewAttacher for itself at construction and exposes it. The
 * one-argument constructor chains to the two-argument one, so every instance, whether created in
 * code or from XML, gets an attacher.
 */
package com.dranemex.module.picrestore.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose scale is kept by its PhotoViewAttacher. */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }
}
