/*
 * Binds the list item layout, but no view in it is driven by data: no observable fields are
 * watched, setting the view model only stores it, and executeBindings only clears the pending
 * flags. The four child views are located by id and handed to the base class for direct access.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreModes;

public class RestorePicMainRcvItemviewBindingImpl extends RestorePicMainRcvItemviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id, in slots 1 to 4; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.pic_main_rcv_title_tv, 1);
        sViewsWithIds.put(R.id.pic_main_rcv_content_tv, 2);
        sViewsWithIds.put(R.id.pic_main_rcv_content_tv2, 3);
        sViewsWithIds.put(R.id.pic_main_rcv_img, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RestorePicMainRcvItemviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RestorePicMainRcvItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, and nothing in this class registers one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; its only effect is that hasPendingBindings reports
                // true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the view model id RestoreModes.modeLimited, as the other main-screen
        // bindings do.
        if (RestoreModes.modeLimited == variableId) {
            setViewModel((com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel ViewModel) {
        // No dirty bit or rebind follows, since no expression in this binding reads the view
        // model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to push to views, clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
