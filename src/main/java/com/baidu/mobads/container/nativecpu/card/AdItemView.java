/*
 * A RelativeLayout card holding a RoundImageView and a bold title TextView, with helpers that
 * subclasses use to build further views. The constructor stores imageRatio before calling
 * initViews, so an override can read it. Fields that a subclass initialises in its declaration are
 * not yet set when initViews runs, because the call comes from this constructor. The default
 * layout keeps the title below the image through the image's generated id.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.component.feed.RoundImageView;

/**
 * One card of a feed or list: an image and a title. Subclasses lay out their own views in
 * initViews (called from the constructor); the default is the image (width ratio imageRatio of the
 * card, when above 0) with the title below it.
 */
public class AdItemView extends RelativeLayout {
    protected final float imageRatio;
    protected RoundImageView imageView;
    protected TextView titleView;

    public AdItemView(Context context, float imageRatio) {
        super(context);
        this.imageRatio = imageRatio;
        initViews();
    }

    protected void initViews() {
        // With imageRatio above 0 the image's height becomes its measured width times the ratio; 0
        // or less leaves the normal height.
        imageView = new RoundImageView.Builder(getContext()).setRatio(imageRatio).build();
        imageView.setId(View.generateViewId());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Size 14 sp, near-black, gravity 3 (Gravity.LEFT), at most two lines, bold.
        titleView = createTextView(14, 0xFF1F1F1F, 3, 2, true);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(BELOW, imageView.getId());
        addView(titleView, lp);
    }

    public RoundImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    protected int dpToPx(int dp) {
        // The cast truncates, so 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Eight equal corner radii of the given dp. */
    protected float[] buildCornerRadii(int dp) {
        float r = dpToPx(dp);
        return new float[]{r, r, r, r, r, r, r, r};
    }

    protected TextView createTextView(int sizeSp, int color, int gravity, int maxLines, boolean bold) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(gravity);
        tv.setMaxLines(maxLines);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return tv;
    }

    protected void setRoundedBackground(View view, int color, int radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dpToPx(radiusDp));
        view.setBackground(d);
    }
}
