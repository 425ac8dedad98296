/*
 * Builds the coupon screen: a ViewPager whose pages are three child fragments, with a
 * SlidingTabLayout above it that names the pages. The adapter makes each page only when the child
 * manager holds none for that position, and the tab titles must stay in the same order as getItem.
 */
package com.mj6789.mjycg.fragmentuicui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.fragmenttypecui.YouHuiQuan1Fragment;
import com.mj6789.mjycg.fragmenttypecui.YouHuiQuan2Fragment;
import com.mj6789.mjycg.fragmenttypecui.YouHuiQuan3Fragment;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's coupons in three tabs: unused, used and expired.
 */
public class MyYouHuiQuanFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的优惠券";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_my_youhuiquan, container, false);
        ViewPager pager = rootView.findViewById(R.id.vpCoupon);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT brings only the visible page to RESUMED; the other
        // pages that are kept stay STARTED, so work tied to onResume runs only for the tab in
        // view.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives YouHuiQuan1Fragment and 1 gives YouHuiQuan2Fragment; every
                // other position gives YouHuiQuan3Fragment, so with a count of 3 that is position
                // 2.
                return position == 0 ? YouHuiQuan1Fragment.newInstance()
                        : position == 1 ? YouHuiQuan2Fragment.newInstance() : YouHuiQuan3Fragment.newInstance();
            }

            @Override
            public int getCount() {
                // Must equal the number of titles passed to setViewPager below; if it is raised,
                // both getItem and the title array must change too.
                return 3;
            }
        });
        ((SlidingTabLayout) rootView.findViewById(R.id.tabCoupon)).setViewPager(pager, new String[]{"未使用", "已使用", "已过期"});
        return rootView;
    }
}
