/*
 * Presents seven color swatches from an inflated layout and marks the selected one by enlarging
 * it. A click goes through onClick() to checkColor(), which shrinks the previous swatch, enlarges
 * the new one and notifies both optional listeners. lastView carries the current selection between
 * calls. setDefault() preselects a swatch by matching a resolved color value against the palette
 * resources, and that swatch is the one the next click shrinks.
 */
package com.cyranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyranor.design.R;

public class RingView extends RelativeLayout implements View.OnClickListener {
    private ImageView ivWhite, ivBlack, ivRed, ivYellow, ivGreen, ivBlue, ivDeepBlue;
    private OnCheckColorListener listener;
    private OnCurrentCheckColorListener currentListener;
    /**
     * Swatch currently enlarged; it stays null until setDefault() or the first click, and until
     * then checkColor() has nothing to shrink.
     */
    private View lastView;
    private int defaultColor;

    public RingView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Compares the resolved color against each palette entry in order, and an unmatched color
     * selects white. The default swatch grows to 1.29 while a clicked swatch grows to 1.45, so a
     * preselected swatch looks smaller than a clicked one.
     */
    private void checkDefaultColor() {
        if (defaultColor == getResources().getColor(R.color.public_white)) {
            lastView = ivWhite;
        }else if (defaultColor == getResources().getColor(R.color.public_black)){
            lastView = ivBlack;
        }else if (defaultColor == getResources().getColor(R.color.public_color_d35550)){
            lastView = ivRed;
        }else if (defaultColor == getResources().getColor(R.color.public_color_e1b53d)){
            lastView = ivYellow;
        }else if (defaultColor == getResources().getColor(R.color.public_color_50ae61)){
            lastView = ivGreen;
        }else if (defaultColor == getResources().getColor(R.color.public_color_489de3)){
            lastView = ivBlue;
        }else if (defaultColor == getResources().getColor(R.color.public_color_5c5ed4)){
            lastView = ivDeepBlue;
        }else {
            lastView = ivWhite;
        }
        lastView.animate().scaleX(1.29f).scaleY(1.29f).setDuration(200).start();
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ring_tab_layout, this, true);
        ivWhite = view.findViewById(R.id.iv_white);
        ivBlack = view.findViewById(R.id.iv_black);
        ivRed = view.findViewById(R.id.iv_red);
        ivYellow = view.findViewById(R.id.iv_yellow);
        ivGreen = view.findViewById(R.id.iv_green);
        ivBlue = view.findViewById(R.id.iv_blue);
        ivDeepBlue = view.findViewById(R.id.iv_deep_blue);
        ivWhite.setOnClickListener(this);
        ivBlack.setOnClickListener(this);
        ivRed.setOnClickListener(this);
        ivYellow.setOnClickListener(this);
        ivGreen.setOnClickListener(this);
        ivBlue.setOnClickListener(this);
        ivDeepBlue.setOnClickListener(this);
    }

    /**
     * Public, so callers can also select a swatch in code; view should be one of the swatches, and
     * color goes to both listeners unchanged.
     */
    public void checkColor(int color, View view) {
        if (lastView != null){
            lastView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        // Each scale animation lasts 200 ms. A new animate() call on the same view replaces a
        // running scale animation, so rapid clicks do not stack.
        view.animate().scaleX(1.45f).scaleY(1.45f).setDuration(200).start();
        if (null != listener) {
            listener.checkColor(color);
        }
        if (null != currentListener) {
            currentListener.checkCurrentColor(color);
        }
        lastView = view;
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked swatch's id to its palette entry; listeners receive the R.color
        // resource id, not the resolved color int that setDefault() takes.
        int id = v.getId();
        if (id == R.id.iv_white) {
            checkColor(R.color.public_white, ivWhite);

        } else if (id == R.id.iv_black) {
            checkColor(R.color.public_black, ivBlack);

        } else if (id == R.id.iv_red) {
            checkColor(R.color.public_color_d35550, ivRed);

        } else if (id == R.id.iv_yellow) {
            checkColor(R.color.public_color_e1b53d, ivYellow);

        } else if (id == R.id.iv_green) {
            checkColor(R.color.public_color_50ae61, ivGreen);

        } else if (id == R.id.iv_blue) {
            checkColor(R.color.public_color_489de3, ivBlue);

        } else if (id == R.id.iv_deep_blue) {
            checkColor(R.color.public_color_5c5ed4, ivDeepBlue);

        }
    }

    public void setDefault(int color) {
        this.defaultColor = color;
        checkDefaultColor();
    }

    public void setOnCheckColorListener(OnCheckColorListener listener) {
        this.listener = listener;
    }
    public void setOnCurrentCheckColorListener(OnCurrentCheckColorListener listener) {
        this.currentListener = listener;
    }
    public interface OnCheckColorListener {
        void checkColor(int color);
    }

    public interface OnCurrentCheckColorListener{
        void checkCurrentColor(int color);
    }
}
