package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's addresses. When opened for a result, its caller expects result code 1 with "id", "name",
 * "phone", "district", "location".
 */
public class MyAddressFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的地址";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        return rootView;
    }
}
