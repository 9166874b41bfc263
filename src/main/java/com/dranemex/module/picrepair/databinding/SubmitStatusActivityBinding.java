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
 * Typed holder for the one ImageView and three TextViews with ids in submit_status_activity. The
 * binding sets no listeners, so any click handling on these views must be attached by whoever
 * holds the binding.
 */
public abstract class SubmitStatusActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView queueStatusText;

  @NonNull
  public final android.widget.TextView accelerateAdButton;

  @NonNull
  public final android.widget.TextView skipQueueButton;

  /**
   * Views come by position in field order; the Impl supplies them from slots 1 to 4.
   */
  protected SubmitStatusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView queueStatusText, android.widget.TextView accelerateAdButton, android.widget.TextView skipQueueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.queueStatusText = queueStatusText;
    this.accelerateAdButton = accelerateAdButton;
    this.skipQueueButton = skipQueueButton;
  }

  @NonNull
  public static SubmitStatusActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmitStatusActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates submit_status_activity and returns its binding. root may be null when attachToRoot
    // is false.
    return ViewDataBinding.<SubmitStatusActivityBinding>inflateInternal(inflater, R.layout.submit_status_activity, root, attachToRoot, component);
  }
}
