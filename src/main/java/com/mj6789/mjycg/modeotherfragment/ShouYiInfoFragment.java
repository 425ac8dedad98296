package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The earnings details.
 */
public class ShouYiInfoFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "收益明细";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shouyiinfofragment_layout_cui, container, false);
        return rootView;
    }
}
