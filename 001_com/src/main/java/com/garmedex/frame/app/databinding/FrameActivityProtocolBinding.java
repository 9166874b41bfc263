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
    @Bindable
    protected ProtocolViewModel mViewModel;
    @NonNull
    public final RelativeLayout rootLayout;

    protected FrameActivityProtocolBinding(Object obj, View view, int i, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.buttonLayout = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
