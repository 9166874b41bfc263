package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the loaded bitmap and then sets the view's height so that, at its
 * current width, the image keeps its aspect ratio.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private final Context context;
    private final ImageView target;
    public TransformationUtils(ImageView target,Context context)
    {
        super(target);
        this.context=context;
        this.target =target;
    }
    @Override
    protected  void setResource(Bitmap bitmap)
    {
        // view is the ImageViewTarget field, the same ImageView held in target.
        view.setImageBitmap(bitmap);
//原图片的宽 高
        int intrinsicWidth = bitmap.getWidth();

        int intrinsicHeight = bitmap.getHeight();

        float targetWidth =(float)( target.getWidth()*0.1);

        // The 0.1 factors cancel. For a view 540 wide and a bitmap of 1080×720, the ratio is 0.5
        // and the height is set to 360.
        float ratio = targetWidth / (float)( intrinsicWidth*0.1);

        int targetHeight = (int)(intrinsicHeight * (float)ratio);

        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();

        layoutParams.height = targetHeight;
        target.setLayoutParams(layoutParams);

    }
}
