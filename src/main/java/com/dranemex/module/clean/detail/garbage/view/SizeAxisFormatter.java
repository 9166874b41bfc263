/*
 * Labels axis values as sizes through AppUtils.formetSizeThreeNumber, passing the value truncated
 * to a long and leaving zero unlabeled.
 */
package com.dranemex.module.clean.detail.garbage.view;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.text.DecimalFormat;

/**
 * 为坐标轴写入数据。重新自定义数据格式。
 */
public class SizeAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,###,##0.0");

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        if (value == 0) {
            return "";
        }
        // longValue truncates, so 1536.9 is passed as 1536.
        return AppUtils.formetSizeThreeNumber(Float.valueOf(value).longValue());
    }

}
