/*
 * Callback contract for IndicatorSeekBar: repeated progress updates during a drag, plus the start
 * and end of touch tracking.
 */
package com.cyranor.widget;

public interface OnSeekChangeListener {
    /**
     * 滑动进度中的回调
     * @param seekParams 具体Seek滑动对象信息
     */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
