/*
 * Integer constants naming the tick mark styles a seek bar can draw.
 */
package com.cyranor.widget;

public interface TickMarkType {
    /**
     * 不显示刻度
     */
    int NONE = 0;

    /**
     * 显示椭圆
     */
    int OVAL = 1;

    /**
     * 显示正方形
     */
    int SQUARE = 2;

    int DIVIDER = 3;
}
