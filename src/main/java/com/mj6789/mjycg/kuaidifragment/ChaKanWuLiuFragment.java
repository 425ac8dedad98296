package com.mj6789.mjycg.kuaidifragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The delivery tracking of an order (arg "orderId").
 */
public class ChaKanWuLiuFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "查看物流";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chawuliu_fragment_cui, container, false);
        return rootView;
    }
}
