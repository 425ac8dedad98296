package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * One shop and its goods (arg "sid").
 */
public class ShopDeatileFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "店铺详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_shopdeatile, container, false);
        return rootView;
    }
}
