/* Stand-in for BannerViewPager (com.github.zhpanvip, not served): the members this tree calls, same names. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Dots under the banner, one per page, the current one in the checked colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int current;
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF1E69EB;
    private int gap = 8;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderGap(int gap) {
        this.gap = gap;
    }

    public void onPageSelected(int position) {
        current = pageSize > 0 ? position % pageSize : 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        float width = pageSize * 2 * r + Math.max(pageSize - 1, 0) * gap;
        float x = (getWidth() - width) / 2f + r;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x, r, r, paint);
            x += 2 * r + gap;
        }
    }
}
