/*
 * Sets a TextView's size in scaled pixels and switches its typeface between the default bold and
 * default normal style.
 */
package com.dranemex.module.clean.common.utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * @Description 文本效果实现
 */
public class TextViewStyleUtil {

    public static void setTextSizeAndBold(TextView textView, int textSize, boolean isBold) {
        // textSize is taken in sp, so 16 becomes 16sp and follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
