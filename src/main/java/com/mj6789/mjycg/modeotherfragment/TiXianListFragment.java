package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The withdrawals made.
 */
public class TiXianListFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "提现记录";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tixianlistfragment_layout_cui, container, false);
        return rootView;
    }
}
