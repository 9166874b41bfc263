/* Stand-in for BannerViewPager (com.github.zhpanvip, not served): the members this tree calls, same names. */
package com.zhpan.bannerview.adapter;

import androidx.viewpager.widget.ViewPager;

/** A page change listener with empty methods, to override what is needed. */
public class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
