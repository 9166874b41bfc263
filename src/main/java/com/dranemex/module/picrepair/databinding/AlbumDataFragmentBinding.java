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
 * Gives typed access to the views of the album_data_fragment layout. The subclass resolves each
 * field once at construction, so callers use smartRefreshLayout and albumRecyclerView directly
 * instead of looking views up by id.
 */
public abstract class AlbumDataFragmentBinding extends ViewDataBinding {
  /**
   * Marked non-null because the subclass always passes the view found in slot 1 of the mapped
   * bindings.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView albumRecyclerView;

  /**
   * Only the subclass calls this, after its view lookup; it passes _localFieldCount as 0 because
   * the layout observes no fields.
   */
  protected AlbumDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView albumRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.albumRecyclerView = albumRecyclerView;
  }

  @NonNull
  public static AlbumDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which stays null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates album_data_fragment and returns its binding; when attachToRoot is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<AlbumDataFragmentBinding>inflateInternal(inflater, R.layout.album_data_fragment, root, attachToRoot, component);
  }
}
