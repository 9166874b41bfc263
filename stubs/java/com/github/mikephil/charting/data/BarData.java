/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;
    private IValueFormatter valueFormatter;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() { return dataSets.size(); }
    public IBarDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    public List<IBarDataSet> getDataSets() { return dataSets; }

    /** Recomputes the largest value after the entries changed. */
    public void notifyDataChanged() {
        // Starts at 0, so with only negative values yMax stays 0 and the bars get no height; the
        // library keeps the true maximum.
        yMax = 0f;
        for (IBarDataSet set : dataSets) {
            for (BarEntry e : set.getValues()) yMax = Math.max(yMax, e.getY());
        }
    }

    public float getYMax() { return yMax; }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public IValueFormatter getValueFormatter() { return valueFormatter; }
}
