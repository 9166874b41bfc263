/*
 * Lets card implementation code reach its hosting view, reading and setting its background and
 * flags, and pushing shadow padding and minimum size back to it.
 */
package com.cyranor.widget.cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * CardView代理接口
 */
interface CardViewDelegate {

    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setMinWidthHeightInternal(int width, int height);

    View getCardView();
}
