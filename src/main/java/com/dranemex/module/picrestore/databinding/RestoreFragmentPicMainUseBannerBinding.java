/*
 * Declares the view handles of a variant main picture layout: a collapsing app bar holding a
 * banner pager and its indicator, above one RecyclerView. Besides the view model, a
 * BannerViewPager is a bindable variable of its own, separate from the bannerViewPager view field.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class RestoreFragmentPicMainUseBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected PicMainViewModel viewModel;

  /**
   * Filled by setBannerView in the implementing class; nothing here ties it to the bannerViewPager
   * field.
   */
  @Bindable
  protected BannerViewPager bannerView;

  protected RestoreFragmentPicMainUseBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BannerViewPager bannerViewPager,
      IndicatorView imageIndicator, RecyclerView recyclerView,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerViewPager = bannerViewPager;
    this.indicatorView = imageIndicator;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }
}
