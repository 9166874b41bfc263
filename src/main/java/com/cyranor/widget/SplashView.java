/*
 * A full-size image overlay that plays a brief flash: splash makes the background image opaque and
 * then fades it out.
 */
package com.cyranor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

public class SplashView extends RelativeLayout {

    private ImageView ivBg;

    /**
     * Inflates like the others, so ivBg is ready for splash.
     */
    public SplashView(Context context) {
        super(context);
        initView(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.splash_layout, this, true);
        ivBg = view.findViewById(R.id.iv_bg);
    }

    /**
     * The alpha is set to 1 before animating, so each call starts fully visible even after an
     * earlier fade ended at 0. The later alpha(0) replaces alpha(1) as the animation target, so
     * the image fades out over 40 ms.
     */
    public void splash(Bitmap bitmap) {
        ivBg.setAlpha(1.0f);
        if (ivBg != null) {
            ivBg.animate().setDuration(40).alpha(1).alpha(0).start();
        }
    }
}
