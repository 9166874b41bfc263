/*
 * Chart marker that shows the highlighted entry's x value, passed through the given axis
 * formatter, followed by its y value, and places itself centered above the touched point.
 */
package com.dranemex.module.clean.detail.garbage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class GarXYMarkerView extends MarkerView {

    private com.github.mikephil.charting.formatter.IAxisValueFormatter valueFormatter;
    private DecimalFormat decimalFormat;
    private TextView markerText;

    public GarXYMarkerView(Context context, com.github.mikephil.charting.formatter.IAxisValueFormatter valueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = valueFormatter;
        markerText = findViewById(R.id.tvContent);
        // The pattern keeps one decimal and optional integer digits: 12.34 becomes "12.3", and 0.5
        // becomes ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerText.setText(String.format("%s %s",valueFormatter.getFormattedValue(e.getX(), null), decimalFormat.format(e.getY())));
        // The text is set before calling super, which measures and lays out the marker, so the
        // size matches the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom center
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
