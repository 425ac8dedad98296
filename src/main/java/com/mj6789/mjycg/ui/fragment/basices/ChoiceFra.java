package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * Picks a pickup point. Its caller expects result code 1 with "id", "name", "phone", "district", "location".
 */
public class ChoiceFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "选择自提点";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choice, container, false);
        return rootView;
    }
}
