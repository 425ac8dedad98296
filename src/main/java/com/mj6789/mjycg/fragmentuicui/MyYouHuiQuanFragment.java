package com.mj6789.mjycg.fragmentuicui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's coupons.
 */
public class MyYouHuiQuanFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的优惠券";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }
}
