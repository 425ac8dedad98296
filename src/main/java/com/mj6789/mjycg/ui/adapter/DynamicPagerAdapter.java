/*
 * Makes each ViewPager page a plain View. instantiateItem adds the subclass's view to the
 * container and returns that same view as the page key, which destroyItem removes and
 * isViewFromObject matches by identity.
 */
package com.mj6789.mjycg.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages whose views the subclass makes in getView(container, position).
 */
public abstract class DynamicPagerAdapter extends PagerAdapter {

    /**
     * Must return a view with no parent, because instantiateItem adds it to container straight
     * after.
     */
    public abstract View getView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
