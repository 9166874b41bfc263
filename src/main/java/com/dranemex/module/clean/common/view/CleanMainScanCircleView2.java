/*
 * Circle widget for the scan screen: it inflates a layout that holds a fragment scan animation, a
 * circle image and a wave background, and setColor() switches the whole group between color
 * schemes.
 */
package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dranemex.module.clean.R;

public class CleanMainScanCircleView2 extends FrameLayout {
    private int colorStyle;
    MainScaningFragView scanView;
    ImageView filterImage;
    ImageView waveImage;

    public CleanMainScanCircleView2(Context context) {
        this(context, null);
    }

    /**
     * Stores pos first, then restyles the children. 0 gives the yellow wave with scan style 0, 1
     * gives the red wave with scan style 1, and any other value gives the green wave, still with
     * scan style 1. The circle is tinted white in every case. If either image was not found in the
     * inflated layout, it returns right after storing pos.
     */
    public void setColor(int pos) {
        colorStyle = pos;
        if (filterImage == null || waveImage == null) {
            return;
        }
        if (pos == 0) {
            filterImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_white));
            scanView.setColorStyle(0);
            waveImage.setBackgroundResource(R.drawable.clean_main_page_wave_yellow_skin);
        } else if (pos == 1) {
            filterImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_white));
            scanView.setColorStyle(1);
            waveImage.setBackgroundResource(R.drawable.clean_main_page_wave_red_skin);
        } else {
            filterImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_white));
            scanView.setColorStyle(1);
            waveImage.setBackgroundResource(R.drawable.clean_main_page_wave_green_skin);
        }

    }

    public CleanMainScanCircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_home_scaning_anim, this);
        scanView = findViewById(R.id.v_circle_scaning);
        filterImage = findViewById(R.id.iv_circle);
        waveImage = findViewById(R.id.iv_wave_bg);
    }
}
