package com.mj6789.mjycg.tuanzhang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The super group leader's page.
 */
public class ChaoJiTuanZhangFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "超级团长";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chaojituanzhangfragment_layout, container, false);
        return rootView;
    }
}
