package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * Picks a coupon of a shop (args "sid", "amount"). Its caller expects result code 1 with "value" and "id".
 */
public class SelectcouponsFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "选择优惠券";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        return rootView;
    }
}
