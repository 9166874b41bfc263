/*
 * Labels chart axis positions with entries from a list copied when the formatter is built.
 * getFormattedValue truncates the position to an index and returns a fixed string resource when
 * the index is at or past the list's end or the entry is empty; otherwise it reformats the entry.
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
public class DateAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private final List dataList = new ArrayList<>();
    private final BarLineChartBase<?> chart;

    public DateAxisFormatter(BarLineChartBase<?> chart, List xValues) {
        this.chart = chart;
        dataList.clear();
        dataList.addAll(xValues);
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        int index = (int) value;
        if (index >= dataList.size()) {
            return AppUtils.getString(R.string.clean_hello);
        } else {
            String monthDate = String.valueOf(dataList.get(index));
            if (monthDate.length() > 0) {
                // For an entry shaped YYYY-MM-DD, dashes become dots and substring(5) drops the
                // "YYYY." part, leaving MM.DD; each dash is swapped for one dot, so the original
                // length is still a valid end index.
                return monthDate.replace("-", ".").substring(5, monthDate.length());
            } else {
                return AppUtils.getString(R.string.clean_hello);
            }
        }
    }

}
