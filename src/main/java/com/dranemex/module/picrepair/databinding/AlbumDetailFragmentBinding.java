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
 * Gives typed access to album_detail_fragment, whose only id'd view, rootLayout, is exposed as a
 * final field filled in by the subclass.
 */
public abstract class AlbumDetailFragmentBinding extends ViewDataBinding {
  /**
   * A FrameLayout taken from slot 1 of the mapped bindings.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * The subclass passes _localFieldCount as 0, since nothing in this layout is observed.
   */
  protected AlbumDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates album_detail_fragment. The new view is added to root only when attachToRoot is
    // true; otherwise root just lends layout params.
    return ViewDataBinding.<AlbumDetailFragmentBinding>inflateInternal(inflater, R.layout.album_detail_fragment, root, attachToRoot, component);
  }
}
