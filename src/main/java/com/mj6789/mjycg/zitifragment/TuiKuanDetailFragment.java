package com.mj6789.mjycg.zitifragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The refund of an order (arg "orderId").
 */
public class TuiKuanDetailFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "退款详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }
}
