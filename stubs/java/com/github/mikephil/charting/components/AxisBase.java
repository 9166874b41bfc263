/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: BarChart draws its value labels (the x axis); grid, axis line and label count are not drawn. */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setDrawGridLines(boolean enabled) { }
    /**
     * Granularity and axis minimum are ignored too; bars always start at zero.
     */
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count, boolean force) { }
    public void setAxisMinimum(float min) { }
    public void setAxisLineWidth(float width) { }
    public void setAxisLineColor(int color) { }
}
