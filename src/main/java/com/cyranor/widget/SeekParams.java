/*
 * Plain holder of one seek callback's values, built only inside this package for a given
 * IndicatorSeekBar.
 */
package com.cyranor.widget;

/**
 * 滑块监听事件的参数的包装
 */
public class SeekParams {

    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition;
    public String tickText;
    public IndicatorSeekBar seekBar;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
