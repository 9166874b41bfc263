/*
 * Builds a picture-restore home screen around a banner pager whose pages come from the view
 * model's bannerItems list. initData hands off to setupBanner, which configures the pager, its
 * indicator and its callbacks in one fluent chain. Page-change events from the pager are relayed
 * to binding.indicatorView so the two stay in step, and the pager's position callback opens the
 * restore activity through ARouter. onResume reapplies status bar styling each time the screen
 * returns.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.basemvvmlibrary.BaseFragment;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreModes;
import com.dranemex.module.picrestore.databinding.RestoreFragmentPicMainUseBannerBinding;
import com.dranemex.module.picrestore.mvp.model.bean.PicRestoreItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;

/**
 * Shares its route path with PicMainFragment, so only one of the two can be the target of this
 * path.
 */
@Route(path = "/restore/PicMainFragment")
public class PicMainFragment_useBanner extends BaseFragment<RestoreFragmentPicMainUseBannerBinding,
        PicMainViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned layout must contain the bannerViewPager and indicatorView that setupBanner
        // reads through binding.
        return R.layout.restore_fragment_pic_main_use_banner;
    }

    @Override
    public int initVariableId() {
        // Returns the same variable id as PicMainFragment, which uses the same view model type.
        return RestoreModes.modeLimited;

    }

    @Override
    public void initData() {
        // Setup depends on binding and viewModel already being ready when initData runs.
        setupBanner();
    }

    @Override
    public void onResume() {
        // Styling runs on every resume, before super.onResume, and uses this screen's background
        // colour rather than the colour PicMainFragment uses.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.restore_theme_bg_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void initParam() {
    }

    private void setupBanner() {
        // The chain passes viewModel.bannerItems last, after the PicMainBannerViewHolder
        // constructor reference; A(binding.indicatorView) links the indicator view that the
        // page-change callbacks below also update by hand.
        binding.bannerViewPager
                .E(2)
                .K(600)
                .z(0)
                .v(3)
                .C(3000)
                .r(true)
                .u(0)
                // /////////////////以上属性为BannerViewPager原生属性,请直接查看BannerViewPager提供的API 函数介绍////////////
                .x(getResources().getDimensionPixelSize(R.dimen.public_mar_or_padding_3dp))
                .H(getResources().getDimensionPixelOffset(R.dimen.public_mar_or_padding_15dp))
                .I(8)
                .J(com.zhpan.bannerview.d.a.a(10.0F))
                .d(true)
                .A(binding.indicatorView)
                .w(getResources().getColor(R.color.public_white), getResources().getColor(R.color.public_color_06CB7E))
                .G(new BannerViewPager.c_2() {
                    // position indexes getList(); the item at that index is read before
                    // navigating.
                    @Override
                    public void a(int position) {
                        // The cast assumes every banner entry is a PicRestoreItem; another item
                        // type throws ClassCastException.
                        PicRestoreItem item = (PicRestoreItem) binding.bannerViewPager.getList().get(position);
                        // The log prints getCurrentItem(), which may differ from position,
                        // together with the name of the item at position.
                        Timber.tag(Logger.acan).d("position:" + binding.bannerViewPager.getCurrentItem() + " content " + item.getName());
                        // Every banner click opens the same screen with scan mode 1; the clicked
                        // item is only logged.
                        ARouter.getInstance()
                                .build("/restore/PicRestoreRefactorActivity")
                                .withInt("pic_scan_mode", 1)
                                .navigation(getActivity());
                    }
                })
                .F(new OnPageChangeListenerAdapter() {
                    @Override
                    public void onPageScrollStateChanged(int position) {
                        // The adapter's own handling runs first, then the indicator is told.
                        super.onPageScrollStateChanged(position);
                        // Despite its name, this argument carries the pager's scroll state, which
                        // the indicator needs to follow idle, dragging and settling phases.
                        binding.indicatorView.onPageScrollStateChanged(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // Keeps the indicator in step with partial scrolls between pages.
                        binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Selection is forwarded so the indicator marks the current page.
                        binding.indicatorView.onPageSelected(position);
                    }
                })
                .t(PicMainBannerViewHolder::new)
                .c(viewModel.bannerItems);
    }

}
