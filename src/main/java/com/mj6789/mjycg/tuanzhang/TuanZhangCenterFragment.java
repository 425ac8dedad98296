package com.mj6789.mjycg.tuanzhang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The group leader's centre.
 */
public class TuanZhangCenterFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "团长中心";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }
}
