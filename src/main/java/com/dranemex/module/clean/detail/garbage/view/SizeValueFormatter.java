/*
 * Formats both axis labels and the labels drawn at data entries the same way: zero gives an empty
 * string, and any other value is truncated to a long, formatted by AppUtils.formetSizeThreeNumber
 * and followed by suffix.
 */
package com.dranemex.module.clean.detail.garbage.view;

import com.github.mikephil.charting.data.Entry;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 为坐标轴和数据点写入数据。重新自定义数据格式。
 */
public class SizeValueFormatter implements IValueFormatter, com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private String[] units = new String[]{"", "k", "m", "b", "t"};
    private int unitCount = 5;
    /**
     * Empty and never reassigned in this class, so the output equals the helper's string.
     */
    private String suffix = "";

    private DecimalFormat format = new DecimalFormat("###E00");

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        if (value == 0)
            return "";
        return AppUtils.formetSizeThreeNumber(Float.valueOf(value).longValue()) + suffix;
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Entries whose value is zero show no label in the chart.
        if (value == 0)
            return "";
        return AppUtils.formetSizeThreeNumber(Float.valueOf(value).longValue()) + suffix;
    }
}
