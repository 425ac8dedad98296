package com.mj6789.mjycg.zitifragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's pickup orders.
 */
public class MyZiTiOrderList1Fragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "自提订单";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }
}
