/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws one bar per entry of each data set, scaled to the largest value, with their labels. */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    private float labelArea() { return mXAxis.getTextSize() * getResources().getDisplayMetrics().density * 1.6f + mExtraBottomOffset; }

    private int entryCount() {
        int n = 0;
        if (mData != null) for (IBarDataSet s : mData.getDataSets()) n = Math.max(n, s.getValues().size());
        return n;
    }

    /** The rectangle the bar of this entry takes. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        int n = Math.max(1, entryCount());
        float slot = getWidth() / (float) n;
        float bw = slot * (mData == null ? 0.85f : mData.getBarWidth());
        float bottom = getHeight() - labelArea();
        // Bar height is 80% of the space above the labels times y over the largest y, starting
        // from zero, where the library maps values through the y axis range. For example, with
        // height 500, label area 20, yMax 10 and y 5, bottom is 480 and top is 480 - 192 = 288.
        float top = bottom - (mData == null || mData.getYMax() <= 0 ? 0 : bottom * 0.8f * e.getY() / mData.getYMax());
        float cx = slot * (e.getX() + 0.5f);
        outputRect.set(cx - bw / 2, top, cx + bw / 2, bottom);
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        RectF r = new RectF();
        getBarBounds(new BarEntry(e.getX(), e.getY()), r);
        return MPPointF.getInstance(r.centerX(), r.top);
    }

    public IHighlighter getHighlighter() {
        return (x, y) -> {
            int n = Math.max(1, entryCount());
            // Picks a bar by its x slot in data set 0 only, while the library searches every data
            // set.
            int index = (int) (x / (getWidth() / (float) n));
            if (mData == null || mData.getDataSetCount() == 0) return null;
            List<BarEntry> values = mData.getDataSetByIndex(0).getValues();
            if (index < 0 || index >= values.size()) return null;
            return new Highlight(values.get(index).getX(), values.get(index).getY(), 0);
        };
    }

    /**
     * Calls the selection listener here, unlike the library, whose single-argument overload does
     * not.
     */
    public void highlightValue(Highlight h) {
        mHighlighted = h;
        if (mSelectionListener != null) {
            if (h == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(new BarEntry(h.getX(), h.getY()), h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        viewPort.contentWidth = getWidth();
        viewPort.contentHeight = getHeight();
        float density = getResources().getDisplayMetrics().density;
        RectF r = new RectF();
        // Draws only bars, values and x labels: no grid, axis lines, legend or description, and
        // the max visible value count is ignored.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                getBarBounds(e, r);
                if (drawBarShadow) {
                    barPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(r.left, getHeight() - labelArea() - (getHeight() - labelArea()) * 0.8f, r.right, r.bottom, barPaint);
                }
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(r, barPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (set.isDrawValuesEnabled() && mData.getValueFormatter() != null) {
                    textPaint.setColor(mData.getValueTextColor());
                    textPaint.setTextSize(mData.getValueTextSize() * density);
                    String v = mData.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPort);
                    canvas.drawText(v, r.centerX(), drawValueAboveBar ? r.top - 4 * density : r.top + textPaint.getTextSize(), textPaint);
                }
                if (mXAxis.isEnabled() && mXAxis.getValueFormatter() != null) {
                    textPaint.setColor(mXAxis.getTextColor());
                    textPaint.setTextSize(mXAxis.getTextSize() * density);
                    canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX(), mXAxis), r.centerX(), getHeight() - 4 * density, textPaint);
                }
            }
        }
    }
}
