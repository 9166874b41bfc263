/*
 * Defines the data-binding type for the normal splash layout. It exposes the root layout, logo
 * area, express ad container and ad logo as final view fields, plus a bindable
 * NormalSplashViewModel. Subclasses locate the views and pass them to the constructor. The
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.garmedex.frame.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashViewModel;

public abstract class FrameActivityNormalSplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adLogo;
    @NonNull
    public final FrameLayout expressAdContainer;
    @NonNull
    public final RelativeLayout logoPicture;
    @Bindable
    protected NormalSplashViewModel mViewModel;
    @NonNull
    public final RelativeLayout rootLayout;

    protected FrameActivityNormalSplashBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView adLogo, FrameLayout expressAdContainer, RelativeLayout logoPicture) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.adLogo = adLogo;
        this.expressAdContainer = expressAdContainer;
        this.logoPicture = logoPicture;
    }
}
