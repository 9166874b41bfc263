/*
 * Concrete splash binding. It locates the four views by id once at construction and stores a
 * NormalSplashViewModel, but it binds no expressions to them. Rebinds still pass through the
 * ViewDataBinding cycle, but executeBindings only clears the dirty flags, so nothing in the views
 * changes.
 */
package com.garmedex.frame.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.frame.app.BR;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashViewModel;

public class FrameActivityNormalSplashBindingImpl extends FrameActivityNormalSplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 1 to 3 of the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; always read and written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.splash_logo_picture, 1);
        sViewsWithIds.put(R.id.splash_express_ad_constrain, 2);
        sViewsWithIds.put(R.id.splash_ad_logo_iv, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public FrameActivityNormalSplashBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots are requested: the root plus the three id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FrameActivityNormalSplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: 1 is the logo picture, 2 the express ad container and
        // 3 the ad logo.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (ImageView) bindings[3], (FrameLayout) bindings[2], (RelativeLayout) bindings[1]);
        // This is overwritten at once by invalidateAll, which sets the flags to 2.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the splash view model id is accepted; any other id returns false to report that the
        // variable was not set.
        if (BR.splashViewModel != variableId) {
            return false;
        }
        setViewModel((NormalSplashViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable NormalSplashViewModel normalSplashViewModel) {
        // Marks nothing dirty and requests no rebind, because executeBindings never reads the view
        // model.
        this.mViewModel = normalSplashViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to the superclass is 0, so no field change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
