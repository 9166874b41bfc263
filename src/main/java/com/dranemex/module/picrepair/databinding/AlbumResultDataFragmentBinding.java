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
 * Gives typed access to album_result_data_fragment and exposes its list as albumRecyclerView. This
 * layout has no refresh-container field.
 */
public abstract class AlbumResultDataFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView albumRecyclerView;

  /**
   * Receives 0 for _localFieldCount because the layout observes nothing.
   */
  protected AlbumResultDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView albumRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecyclerView = albumRecyclerView;
  }

  @NonNull
  public static AlbumResultDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumResultDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates album_result_data_fragment. The view is added to root only when attachToRoot is
    // true; otherwise root provides layout params.
    return ViewDataBinding.<AlbumResultDataFragmentBinding>inflateInternal(inflater, R.layout.album_result_data_fragment, root, attachToRoot, component);
  }
}
