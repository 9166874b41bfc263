/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the members this tree calls, same names; BarChart draws the bars it is fed. */
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
