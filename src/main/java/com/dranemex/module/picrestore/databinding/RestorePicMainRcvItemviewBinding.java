/*
 * Declares the handles for one list item view: a title, two content text views and an image, plus
 * a bindable PicMainViewModel. The constructor stores each view passed in by the implementing
 * class.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel;

public abstract class RestorePicMainRcvItemviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentTextView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigned by setViewModel in the implementing class, which neither marks it dirty nor triggers
   * a rebind.
   */
  @Bindable
  protected PicMainViewModel viewModel;

  protected RestorePicMainRcvItemviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, TextView contentTextView2, ImageView imageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.contentTextView2 = contentTextView2;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }
}
