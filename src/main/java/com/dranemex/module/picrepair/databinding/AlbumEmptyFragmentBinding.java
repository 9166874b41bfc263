// Written out by hand in the form of the data binding compiler's output (no compiler runs here).
package com.dranemex.module.picrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranemex.module.picrepair.R;

/**
 * Binding for album_empty_fragment, a layout with no id'd views. It adds no fields, so callers
 * reach the tree only through getRoot().
 */
public abstract class AlbumEmptyFragmentBinding extends ViewDataBinding {
  /**
   * The subclass calls this with _localFieldCount set to 0.
   */
  protected AlbumEmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlbumEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates album_empty_fragment into root when attachToRoot is true; otherwise it only borrows
    // root's layout params.
    return ViewDataBinding.<AlbumEmptyFragmentBinding>inflateInternal(inflater, R.layout.album_empty_fragment, root, attachToRoot, component);
  }
}
