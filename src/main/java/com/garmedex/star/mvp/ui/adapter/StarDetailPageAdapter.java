/*
 * Fragment pager adapter that takes its page count and tab titles from a title list given at
 * construction, while a pluggable PageFactory builds the fragment for each page on demand.
 */
package com.garmedex.star.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StarDetailPageAdapter extends FragmentPagerAdapter {

    public interface PageFactory {
        Fragment createFragment(int position);
    }

    private List<String> titles;
    private int pageCount;

    private PageFactory pageFactory;

    public StarDetailPageAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        setTitles(titles);

    }

    private final void setTitles(List<String> titles) {
        // A null or empty list is ignored, which leaves titles unset and pageCount at 0, so the
        // pager shows no pages.
        if (titles == null || titles.isEmpty()) return;
        this.titles = titles;
        pageCount = titles.size();
    }

    public PageFactory getPageFactory() {
        return pageFactory;
    }

    public void setPageFactory(PageFactory pageFactory) {
        this.pageFactory = pageFactory;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // The factory builds every page, so setPageFactory must be called before the pager asks
        // for items.
        return getPageFactory().createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
