/*
 * Abstract base for the denied-permission screen binding; it holds the bindable view model that
 * the generated implementation reads when it refreshes the views.
 */
package com.dranemex.permissionsdk.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDeniedViewModel;

public abstract class PermissionActivityDeniedBinding extends ViewDataBinding {

  @Bindable
  protected PermissionDeniedViewModel viewModel;

  protected PermissionActivityDeniedBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
