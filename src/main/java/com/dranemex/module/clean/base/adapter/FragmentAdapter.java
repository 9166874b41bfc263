/*
 * Supplies a ViewPager with fragments from a caller-supplied list and optional tab titles, using
 * FragmentStatePagerAdapter so pages out of view can be destroyed with their state saved. The page
 * count comes from the fragment list. Titles come from a separate list indexed by the same
 * position. Every page reports POSITION_NONE, so a data change rebuilds the pages.
 */
package com.dranemex.module.clean.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranemex.module.clean.common.utils.ActivityStateUtils;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> fragments;//viewpager的内容显示是Fragment否则就添加一个view队列都可以

    private List<String> pageTitles;//TAB标题们,当然还有不用TAB标签显示的时候

    public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public void setPageTitles(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }
    @Override
    public int getCount() {
        // When isEmpty2 reports the fragment list empty, the pager shows no pages.
        return ActivityStateUtils.isEmpty2(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ActivityStateUtils.isEmpty2(fragments) ? null : fragments.get(position);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        // Titles are looked up by page position, so the list needs at least as many entries as
        // there are fragments; without titles this returns null.
        return ActivityStateUtils.isEmpty2(pageTitles) ? null : pageTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create each page instead of
        // keeping the current fragments.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
