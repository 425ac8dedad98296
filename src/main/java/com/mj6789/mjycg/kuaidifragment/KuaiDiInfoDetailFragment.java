/*
 * Shows one delivery order's details and runs its actions. onCreateView binds the views, hides the
 * title bar's right button and registers on EventBus, then load posts mid and oid to orderDetail
 * and show fills every line from the answer. The order's state, through KuaiDiOrderListAdapter's
 * helpers, decides the status label, which buttons show and whether refund is offered. Actions
 * that change the order post a type-2 MessageEvent, which reloads both the order lists and this
 * screen. The last loaded order is kept in order and read by onClick.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.actlink.NaviRightListener;
import com.mj6789.mjycg.adaptercui.KuaiDiInfoDetailAdapter;
import com.mj6789.mjycg.adaptercui.KuaiDiOrderListAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.mj6789.mjycg.utils.TellUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.zitifragment.TuiKuanDetailFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The details of a delivery order (arg "orderId"). Its views are bound by the checked-in
 * KuaiDiInfoDetailFragment_ViewBinding, which sends every button's click to onClick. The order's state
 * decides the info lines, the buttons and the title bar's "申请退款"; a type-2 MessageEvent reloads it.
 */
public class KuaiDiInfoDetailFragment extends TitleFragment implements NaviRightListener {
    /**
     * Package-private so the binding class can assign them; null until ButterKnife.bind runs.
     */
    TextView tv1, tvDay, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvFuZhi, tv10, tv11, tv12, tv13;
    TextView tvButton1, tvButton2, tvButton3, tvButton4, tvButton5, tvButton6, tvButton7, tvButton8;
    TextView tiShi, tv14, tv15, tv16, tvRemarks, tvCall;
    RecyclerView recyclerView;
    LinearLayout xinXiView1, xinXiView2, fuKuanView, xinXiView3, topYiChang, xinXiView4;
    RelativeLayout allButtonView;
    /**
     * Released in onDestroyView.
     */
    private Unbinder unbinder;
    private String orderId;
    /**
     * Null until the first load succeeds; onClick ignores every click until then.
     */
    private CuiResultBean order;

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public String rightText() {
        return "申请退款";
    }

    @Override
    public void onRightClicked(View v) {
        // Opens the refund application with this order's id.
        open(ShenQingTuIKuanFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kuaidiinfodetailfragment_layout, container, false);
        // Must run before load, because show writes into the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        orderId = getArguments().getString("orderId");
        // Hidden until show finds the order refundable.
        act.right.setVisibility(View.GONE);
        // Paired with the unregister in onDestroyView, or in the delete branch.
        EventBus.getDefault().register(this);
        load();
        return rootView;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only type 2 counts; changed() posts that type, so this screen reloads itself after its
        // own confirm or cancel.
        if (event.getMessageType() == 2) {
            load();
        }
    }

    private void load() {
        // Each load shows its own dialog; an error keeps whatever the screen showed before.
        mOkHttpHelper.post_json(getContext(), CuiUrl.orderDetail, params(), new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean bean) {
                show(bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", orderId);
        return map;
    }

    /**
     * Example: refund "1" and refundAmount "12.5" set tvDay to "退款金额 ¥12.5", show tiShi, and hide
     * both the payment bar and the title bar's refund button.
     */
    private void show(CuiResultBean detail) {
        order = detail;
        boolean refund = "1".equals(detail.refund);
        // Uses KuaiDiOrderListAdapter's label logic, which also supplies the status line below.
        String label = KuaiDiOrderListAdapter.label("1", detail.orderStatus, detail.refund, detail.refundStatus, detail.received);
        tv1.setText("订单当前状态: " + label);
        tv11.setText(label);
        tvDay.setText(refund ? "退款金额 ¥" + detail.refundAmount : "");
        tiShi.setVisibility(refund ? View.VISIBLE : View.GONE);
        tv2.setText(detail.name + "  " + detail.phone);
        tv3.setText(detail.district + "  " + detail.location);
        KuaiDiInfoDetailAdapter adapter = new KuaiDiInfoDetailAdapter(getActivity(), detail.goodsList);
        // Tapping a goods row opens its goods page with the gid.
        adapter.setOnItemClickListener(gid -> {
            Bundle bundle = new Bundle();
            bundle.putString("gid", gid);
            ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bundle);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        tv4.setText("共" + detail.goodsList.size() + "件商品");
        tv5.setText("¥" + detail.goodsAmount);
        tv6.setText("-¥" + detail.couponValue);
        tv7.setText("¥" + detail.carriage);
        tv8.setText("¥" + detail.realAmount);
        tv15.setText("¥" + detail.realAmount);
        tv9.setText(detail.orderNo);
        tv10.setText(detail.placeDate);
        // A null or empty value hides the whole row; for example, an empty payDate hides
        // xinXiView1.
        line(xinXiView1, tv12, detail.payDate);
        line(xinXiView2, tv13, detail.sendDate);
        line(xinXiView3, tv14, detail.logisticsNo);
        line(xinXiView4, tv16, detail.takeDate);
        tvRemarks.setText(TextUtils.isEmpty(detail.memberRemarks) ? "暂无留言" : detail.memberRemarks);
        // The payment bar shows only for a non-refund order whose status is "1".
        fuKuanView.setVisibility(!refund && "1".equals(detail.orderStatus) ? View.VISIBLE : View.GONE);
        // The whole button bar is hidden when showButtons returns false; the helper is also given
        // rootView.
        allButtonView.setVisibility(KuaiDiOrderListAdapter.showButtons(rootView, "1", detail.orderStatus, detail.refund,
                detail.refundStatus, detail.received) ? View.VISIBLE : View.GONE);
        // Example: refund "0" with status "3" shows "申请退款"; status "1", or any refund, hides it.
        boolean refundable = !refund && Arrays.asList("2", "3", "7", "9").contains(detail.orderStatus);
        act.right.setVisibility(refundable ? View.VISIBLE : View.GONE);
    }

    private static void line(View line, TextView text, String value) {
        text.setText(value);
        line.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the id under "orderId", the key ChaKanWuLiuFragment reads.
     */
    private void open(Class<? extends Fragment> screen) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        ActivitySwitcher.startFragment(getActivity(), screen, bundle);
    }

    public void onClick(View view) {
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv2:
                // tv2 shows the name and phone; a tap dials order.phone.
                TellUtil.tell(getActivity(), order.phone);
                break;
            case R.id.tvFuZhi:
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", order.orderNo));
                ToastUtil.show("复制成功");
                break;
            case R.id.tvCall:
                // The shop logo is stored in a shared static before ChatFra is started.
                AppConsts.liaotianduifangtouxiang = order.shopLogo;
                Bundle chat = new Bundle();
                chat.putString("fromUserId", order.shopId);
                chat.putString("nick", order.shopName);
                chat.putString("avatar", SPTool.getSessionValue("user_icon"));
                chat.putString("selfAvatar", "");
                chat.putString("type", "0");
                // Needs at least one goods item in the order.
                chat.putString("id", order.goodsList.get(0).gid);
                ActivitySwitcher.startFragment(getActivity(), ChatFra.class, chat);
                break;
            case R.id.tvButton1:
                Bundle pay = new Bundle();
                pay.putString("id", orderId);
                pay.putString("realAmount", order.realAmount);
                pay.putString("ShequOrZiti", "1");
                ActivitySwitcher.startFragment(getActivity(), PaymentFra.class, pay);
                break;
            case R.id.tvButton2:
                open(ChaKanWuLiuFragment.class);
                break;
            case R.id.tvButton3:
                // After the server accepts, changed() reloads this screen and the lists.
                OrderAction.ask(getActivity(), "\r是否确认收货?", CuiUrl.confirmOrder, orderId, this::changed);
                break;
            case R.id.tvButton4:
                OrderAction.ask(getActivity(), "\r是否删除订单?", CuiUrl.deleteOrder, orderId, () -> {
                    // Unregisters first so that changed() does not make this closing screen reload
                    // an order that was just deleted.
                    EventBus.getDefault().unregister(this);
                    changed();
                    act.finishSelf();
                });
                break;
            case R.id.tvButton5:
                open(KuaiDiPingJiaFragment.class);
                break;
            case R.id.tvButton7:
                OrderAction.ask(getActivity(), "\r是否取消订单?", CuiUrl.cancelOrder, orderId, this::changed);
                break;
            default:
                // tvButton6, tvButton8 and tiShi: the refund
                open(TuiKuanDetailFragment.class);
                break;
        }
    }

    /** Tells the order lists, and this screen, to reload. */
    private void changed() {
        // Every registered subscriber gets it; only the type (2) is set, and all other fields are
        // null.
        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching a fragment whose views are gone; unbind then clears the bound
        // view references.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
