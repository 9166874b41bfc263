/*
 * Empty implementation of ViewPager.OnPageChangeListener, so subclasses override only the page
 * callbacks they need; each default does nothing.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {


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
