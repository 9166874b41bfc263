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
 * Typed holder for the single compare view of show_pic_reslut_activity. The view is typed as the
 * module's ImageCompareSlider widget, so callers use it without a cast.
 */
public abstract class ShowPicReslutActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.dranemex.module.picrepair.widget.ImageCompareSlider compareImageView;

  /**
   * _localFieldCount passes straight through to ViewDataBinding; the Impl gives 0.
   */
  protected ShowPicReslutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dranemex.module.picrepair.widget.ImageCompareSlider compareImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareImageView = compareImageView;
  }

  @NonNull
  public static ShowPicReslutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowPicReslutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ShowPicReslutActivityBinding>inflateInternal(inflater, R.layout.show_pic_reslut_activity, root, attachToRoot, component);
  }
}
