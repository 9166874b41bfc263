/*
 * Feeds the home ViewPager entirely from HomeFragmentCache's static state: the page count from its
 * pageCount and each page from its per-position cache.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public HomeFragmentPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page is resumed; off-screen pages stay started.
        super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return HomeFragmentCache.getPageCount();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the cached instance, so the same fragment is handed back whenever a page is
        // recreated.
        return HomeFragmentCache.getFragment(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no page state, so restored pages are rebuilt through getItem.
        return null;
    }
}
