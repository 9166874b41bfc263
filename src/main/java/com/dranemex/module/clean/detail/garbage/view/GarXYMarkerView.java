package com.dranemex.module.clean.detail.garbage.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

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

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerText.setText(String.format("%s %s",valueFormatter.getFormattedValue(e.getX(), null), decimalFormat.format(e.getY())));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
