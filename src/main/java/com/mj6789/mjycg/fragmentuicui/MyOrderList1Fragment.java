/*
 * Shows the member's order screen under a fixed title by inflating a layout whose orderListContent
 * container holds a single KuaiDi4Fragment child, which does all the listing.
 */
package com.mj6789.mjycg.fragmentuicui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.kuaidifragment.KuaiDi4Fragment;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's delivery orders: the list is its tab KuaiDi4Fragment.
 */
public class MyOrderList1Fragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myorderlist_fragment, container, false);
        // When the fragment is recreated, its child manager has already restored the earlier
        // KuaiDi4Fragment into this container, so this check keeps a second copy from being added
        // on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.orderListContent) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.orderListContent, new KuaiDi4Fragment()).commit();
        }
        return rootView;
    }
}
