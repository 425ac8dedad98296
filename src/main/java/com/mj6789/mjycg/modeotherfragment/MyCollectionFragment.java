package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's favourite goods.
 */
public class MyCollectionFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        return rootView;
    }
}
