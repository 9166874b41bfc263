/*
 * Holds the protocol screen's views as final fields, plus the bindable ProtocolViewModel that the
 * implementation subclass reads to set texts, visibility and clicks.
 */
package com.garmedex.frame.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.frame.app.mvvm.protocol.ProtocolViewModel;

public abstract class FrameActivityProtocolBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Set by the subclass's setViewModel, which also sets dirty bit 32 so every field is read
     * again.
     */
    @Bindable
    protected ProtocolViewModel mViewModel;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The subclass passes array slot 10 as rootLayout and slots 1 to 3 for the other three views.
     */
    protected FrameActivityProtocolBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, LinearLayout buttonLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
