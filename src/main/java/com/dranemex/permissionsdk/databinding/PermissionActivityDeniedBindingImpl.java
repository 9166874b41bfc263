/*
 * Binds the denied-permission layout to a PermissionDeniedViewModel: its permissionText drives the
 * message view, and a click on the action view calls requestGranted. Changes are tracked as bits
 * in dirtyFlags: 0x1 when the observed text field changes, 0x2 when a new view model is set, and
 * 0x4 on full invalidation. setViewModel or a field change marks a bit and asks for a rebind, and
 * the runtime later calls executeBindings, which consumes the bits.
 */
package com.dranemex.permissionsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dranemex.permissionsdk.BindingIds;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDeniedViewModel;
import com.dranemex.permissionsdk.ui.listener.PositionClickListener;

public class PermissionActivityDeniedBindingImpl extends PermissionActivityDeniedBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final TextView actionView;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public PermissionActivityDeniedBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a 3-slot array with the root and the two text views, which the private
        // constructor casts by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdMap));
    }

    private boolean markDirtyField(ObservableField<String> field, int fieldId) {
        // ObservableField reports a set() with field id 0, so only that case marks bit 0x1 and
        // asks for a rebind; other ids are ignored.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position argument is ignored; when no view model is set, the click does nothing.
        PermissionDeniedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestGranted();
        }
    }

    public void setViewModel(@Nullable PermissionDeniedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.PERMISSION_DENIED_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PermissionDeniedViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPermissionText = null;
        java.lang.String viewModelPermissionTextGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.permissionText
                viewModelPermissionText = viewModel.permissionText;
            }
            // Registering local field 0 makes later set() calls on permissionText arrive in
            // onFieldChange; passing null drops any older registration once the view model or its
            // field is gone.
            updateRegistration(0, viewModelPermissionText);

            if (viewModelPermissionText != null) {
                // read viewModel.permissionText.get()
                viewModelPermissionTextGet = viewModelPermissionText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model leaves the text null, which clears the message view.
            TextViewBindingAdapter.setText(this.messageView, viewModelPermissionTextGet);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits rather than ORing them; 0x4 alone still passes every
            // mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the binding untouched.
        if (BindingIds.PERMISSION_DENIED_VIEW_MODEL == variableId) {
            setViewModel((PermissionDeniedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PermissionActivityDeniedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, the permissionText field.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

}
