/*
 * Labels chart axis positions with the string form of entries from a list copied at construction,
 * and falls back to a fixed string resource past the list's end.
 */
package com.dranemex.module.clean.detail.garbage.view;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 为坐标轴写入数据。重新自定义数据格式。
 */
public class ListAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private final List dataList = new ArrayList<>();
    private final BarLineChartBase<?> chart;

    public ListAxisFormatter(BarLineChartBase<?> chart, List xValues) {
        this.chart = chart;
        dataList.clear();
        dataList.addAll(xValues);
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // The float position is truncated, so 2.9 selects entry 2; any index at or above the list
        // size gets the fallback label.
        int index = (int) value;
        if (index >= dataList.size()) {
            return AppUtils.getString(R.string.clean_hello);
        } else {
            return String.valueOf(dataList.get(index));
        }

    }

}
