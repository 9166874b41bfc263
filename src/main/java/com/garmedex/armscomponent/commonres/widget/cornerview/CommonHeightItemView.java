/*
 * A settings row that inflates its own layout, takes its title from the android:text attribute,
 * and exposes the switch's checked state and listener.
 */
package com.garmedex.armscomponent.commonres.widget.cornerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garmedex.armscomponent.commonresource.R;

/** A settings row: its title (android:text in the layout) and an on/off switch. */
public class CommonHeightItemView extends FrameLayout {
    private final SwitchCompat switchView;

    public CommonHeightItemView(Context context) {
        this(context, null);
    }

    public CommonHeightItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the row layout becomes a child of this FrameLayout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.public_item_common_height, this, true);
        switchView = findViewById(R.id.common_item_switch);
        // Only one attribute is requested, so index 0 is android:text. With null attrs (the
        // code-only constructor) getText(0) is null and the title shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.common_item_title)).setText(a.getText(0));
        // recycle hands the TypedArray back, and it must not be read after this.
        a.recycle();
    }

    public void setCheck(boolean checked) {
        // setChecked calls the checked-change listener whenever the state actually changes, so
        // setting the state after attaching a listener triggers it.
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
