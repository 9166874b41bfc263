/*
 * Declares the view handles of the main picture screen layout: two RecyclerViews, a button, a
 * title text, a ConstraintLayout and a title row, plus the bindable view model. The constructor
 * stores the views that the implementing class pulls out of the inflated hierarchy. Every view
 * field is final and non-null, so none can be swapped after binding.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel;

public abstract class RestoreFragmentPicMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView scrollRecyclerView;

  @NonNull
  public final Button scrollButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final LinearLayout topTitleLayout;

  /**
   * Set through setViewModel in RestoreFragmentPicMainBindingImpl, which also marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected PicMainViewModel viewModel;

  protected RestoreFragmentPicMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainRecyclerView, RecyclerView scrollRecyclerView, Button scrollButton,
      TextView titleView, ConstraintLayout scrollView, LinearLayout topTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRecyclerView = mainRecyclerView;
    this.scrollRecyclerView = scrollRecyclerView;
    this.scrollButton = scrollButton;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.topTitleLayout = topTitleLayout;
  }
}
