/*
 * ViewPager adapter that serves fragments by position from a caller-owned list and titles each
 * page from a parallel list of beans.
 */
package com.mj6789.mjycg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mj6789.mjycg.bean.DataListBean;

import java.util.List;

/**
 * Pages of fragments, each titled with the name of its entry in titles.
 */
public class MFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<DataListBean> titles;

    public MFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<DataListBean> titles) {
        // Only the visible page's fragment is resumed; off-screen pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position).name;
    }
}
