/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private int barShadowColor = 0xFFD7D7D7;
    private int highLightAlpha = 120;
    private int highLightColor = 0xFF000000;
    private boolean drawValues = true;
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    /**
     * Recomputes nothing, unlike the library; call BarData.notifyDataChanged so the bar scale sees
     * the new values.
     */
    public void setValues(List<BarEntry> values) { this.values = values; }
    @Override public List<BarEntry> getValues() { return values; }
    public String getLabel() { return label; }
    public void setColors(int... colors) { if (colors != null && colors.length > 0) this.colors = colors; }
    @Override public int getColor(int index) { return colors[index % colors.length]; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    @Override public int getBarShadowColor() { return barShadowColor; }
    /**
     * Stored but never read; no highlight is drawn here.
     */
    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
}
