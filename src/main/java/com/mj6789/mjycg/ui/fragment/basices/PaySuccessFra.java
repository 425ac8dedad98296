/*
 * Result screen shown after a payment. initView reads orderNum and ShequOrZiti from the arguments.
 * The confirm button posts a refresh event, opens one of two order-list screens depending on
 * ShequOrZiti, and then closes the hosting activity.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.fragmentuicui.MyOrderList1Fragment;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.zitifragment.MyZiTiOrderList1Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 支付成功
 **/
public class PaySuccessFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    private String orderNum;
    private String ShequOrZiti;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvHint)
    TextView tvHint;

    @Override
    public String getTitleName() {
        return "结果";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments must be non-null here. PaymentFra's bundles carry only ShequOrZiti, so on
        // those paths orderNum is null and the button keeps its layout text.
        orderNum = getArguments().getString("orderNum");
        ShequOrZiti = getArguments().getString("ShequOrZiti");
        if (orderNum != null) {
            tvConfirm.setText("查看订单");
        }
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvConfirm:
                // "1" opens MyOrderList1Fragment, and any other non-null value opens
                // MyZiTiOrderList1Fragment. Each branch first posts the MessageEvent code 2 that
                // PaymentFra uses to refresh order lists. A null value opens neither screen.
                if (ShequOrZiti != null) {
                    if (ShequOrZiti.equals("1")) {
                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null ,
                                null,  null,  null, null,  null,  null,  null));
                        ActivitySwitcher.startFragment(act, MyOrderList1Fragment.class, bundle);
                    } else {

                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null ,
                                null,  null,  null, null,  null,  null,  null));
                        ActivitySwitcher.startFragment(act, MyZiTiOrderList1Fragment.class, bundle);

                    }

                }
                // Runs on every tap, so the host closes even when no list screen was opened.
                act.finishSelf();
                break;
        }
    }
}
