package com.mj6789.mjycg.tuanzhang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The details of an order the group leader handles (args "pickCode", "orderId"). Its views are bound
 * by the checked-in TuanZhangOrderDetailInfoFragment_ViewBinding, which sends clicks to onClick.
 */
public class TuanZhangOrderDetailInfoFragment extends TitleFragment {
    TextView tv1, tvDay, tv2, tv3, tv4, tv5, tv6, tiShi, tv7, tv8, tv9, tvFuZhi, tv10, tv11, tv12, tv13, tv14;
    TextView tvButton1, tvButton2, tvButton3, tvButton4, tvRemarks;
    ImageView imageLogo;
    RecyclerView recyclerView;
    LinearLayout xinXiView1, xinXiView2, xinXiView3;
    RelativeLayout allButtonView;
    private Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tuanzhangorderdetailinfofragment_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
