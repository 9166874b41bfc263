/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
