// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into a view (through Glide here). */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void displayImage(ImageView view, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(view).load(url).into(view);
        }
    }
}
