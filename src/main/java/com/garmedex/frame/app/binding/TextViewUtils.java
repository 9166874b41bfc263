/*
 * Data-binding adapter for the "spTextConfig" attribute that lets links inside a TextView respond
 * to taps and hides the highlight shown while a link is pressed.
 */
package com.garmedex.frame.app.binding;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * 让TextView中的链接可点击，并去掉点击高亮
 */
public class TextViewUtils {

    @BindingAdapter("spTextConfig")
    public static void applyTextConfig(TextView view, boolean isSpItem) {
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
