/*
 * Shows one order to the group leader and lets the leader confirm its pickup. onCreateView reads
 * the arguments and asks leaderOrderDetail for the order. show() fills every view from the answer
 * and keeps it in order, which onClick needs before it will act. Confirming sends the pickup code
 * to confirmPickUp through the same post(). On success it announces the change over EventBus, so
 * the order lists reload, and redraws from the returned data.
 */
package com.mj6789.mjycg.tuanzhang;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.databinding.ItemKuaidiDetailShopListCuiBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.utils.TellUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

/**
 * The details of an order the group leader handles (args "orderId", and "pickCode" when opened from a
 * scanned pickup code: then an order awaiting pickup can be confirmed as picked up). Its views are bound by
 * the checked-in TuanZhangOrderDetailInfoFragment_ViewBinding, which sends clicks to onClick.
 */
public class TuanZhangOrderDetailInfoFragment extends TitleFragment {
    TextView tv1, tvDay, tv2, tv3, tv4, tv5, tv6, tiShi, tv7, tv8, tv9, tvFuZhi, tv10, tv11, tv12, tv13, tv14;
    TextView tvButton1, tvButton2, tvButton3, tvButton4, tvRemarks;
    ImageView imageLogo;
    RecyclerView recyclerView;
    LinearLayout xinXiView1, xinXiView2, xinXiView3;
    RelativeLayout allButtonView;
    private Unbinder unbinder;
    /**
     * Null until the first answer arrives; onClick does nothing until then.
     */
    private CuiResultBean order;
    private String orderId;
    /**
     * Empty string when the screen was opened without a pickup code; show() tests this to decide
     * if pickup can be offered.
     */
    private String pickCode;

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    /** The words for an order status (the codes of the orders table). */
    static String statusText(String status) {
        // Several codes share one label, e.g. "2" and "3" both give 待发货; an unknown code gives an
        // empty label.
        switch (status) {
            case "1":
                return "待付款";
            case "2":
            case "3":
                return "待发货";
            case "7":
                return "待收货";
            case "6":
            case "8":
                return "待提货";
            case "9":
            case "10":
                return "已完成";
            case "11":
                return "已拒单";
            case "12":
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tuanzhangorderdetailinfofragment_layout, container, false);
        // Fills the view fields above; it must come before any of them is used, and its Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        orderId = getArguments().getString("orderId");
        // Defaults to "" rather than null, so isEmpty() in show() is enough to test it.
        pickCode = getArguments().getString("pickCode", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A null code makes this a plain detail request with no pickup.
        post(CuiUrl.leaderOrderDetail, null);
        return rootView;
    }

    /** Asks for the order (or, with a code, confirms its pickup) and shows the answer. */
    private void post(String url, String scanned) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("oid", orderId);
        // "pickCode" is sent only on a confirm call; a detail request carries just mid and oid.
        if (scanned != null) {
            params.put("pickCode", scanned);
        }
        mOkHttpHelper.post_json(mContext, url, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                // Only a confirm call toasts and notifies; a plain detail load goes straight to
                // show().
                if (scanned != null) {
                    ToastUtil.show("提货成功");
                    // The order list tabs reload page 1 on events whose getMessageType() is 2.
                    EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
                }
                // The confirm answer is drawn like a detail answer, so the screen shows whatever
                // fields that answer carries.
                show(data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void show(CuiResultBean data) {
        // Stored first so onClick works from here on, using the latest answer.
        order = data;
        tv1.setText(statusText(data.orderStatus));
        tvDay.setText("自提点：" + data.communityName);
        Glide.with(this).load(data.headurl).placeholder(R.mipmap.imageerror).into(imageLogo);
        tv2.setText(data.nickname);
        tv3.setText(data.mobile);
        recyclerView.setAdapter(new GoodsAdapter(data.goodsList));
        tv4.setText(data.shopName);
        tv5.setText("¥" + data.goodsAmount);
        tv6.setText("-¥" + data.couponValue);
        tv7.setText("¥" + data.carriage);
        tv8.setText("¥" + data.realAmount);
        tv9.setText(data.orderNo);
        tv10.setText(data.placeDate);
        tv11.setText(statusText(data.orderStatus));
        // Each date row shows only when its date is present, e.g. an unpaid order with no payDate
        // hides xinXiView1.
        line(xinXiView1, tv12, data.payDate);
        line(xinXiView2, tv13, data.sendDate);
        line(xinXiView3, tv14, data.takeDate);
        tvRemarks.setText(data.memberRemarks);
        // Pickup is offered only with a code and an order status of "6" or "8". After a successful
        // confirm the new status normally hides the button again.
        boolean canPick = !pickCode.isEmpty() && ("6".equals(data.orderStatus) || "8".equals(data.orderStatus));
        tvButton1.setVisibility(canPick ? View.VISIBLE : View.GONE);
        allButtonView.setVisibility(canPick ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the row when the date is null or empty; the text is set anyway, which clears an old
     * value.
     */
    private static void line(View row, TextView value, String date) {
        row.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
        value.setText(date);
    }

    /** tvButton2…4 stay hidden: a leader's only action on an order here is confirming its pickup. */
    public void onClick(View view) {
        // Ignores taps that come before the first answer, since every case reads fields of order.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv2:
                // The member's headurl goes into the shared AppConsts field before the chat screen
                // opens.
                AppConsts.liaotianduifangtouxiang = order.headurl;
                Bundle bundle = new Bundle();
                bundle.putString("fromUserId", order.memberId);
                bundle.putString("nick", order.nickname);
                ActivitySwitcher.startFragment(getActivity(), ChatFra.class, bundle);
                break;
            case R.id.tv3:
                TellUtil.tell(getContext(), order.mobile);
                break;
            case R.id.tiShi:
                ToastUtil.show("团员凭提货码到自提点提货，团长扫码核对后确认提货");
                break;
            case R.id.tvFuZhi:
                // The label "orderNo" names the clip; only the order number is copied.
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("orderNo", order.orderNo));
                ToastUtil.show("复制成功");
                break;
            case R.id.tvButton1:
                // Sends the code this screen was opened with, not anything typed here.
                post(CuiUrl.confirmPickUp, pickCode);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; it runs after super, as the view is torn down.
        unbinder.unbind();
    }

    /**
     * Lists the goods of the current answer; a fresh adapter is set on every show(), so it never
     * sees a later list.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CuiGoodsListBean> goods;

        GoodsAdapter(List<CuiGoodsListBean> goods) {
            this.goods = goods;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binding rides in the row's tag so onBindViewHolder can reach the views without
            // looking them up again.
            ItemKuaidiDetailShopListCuiBinding binding = ItemKuaidiDetailShopListCuiBinding.inflate(getLayoutInflater(), parent, false);
            binding.getRoot().setTag(binding);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemKuaidiDetailShopListCuiBinding binding = (ItemKuaidiDetailShopListCuiBinding) holder.itemView.getTag();
            CuiGoodsListBean item = goods.get(position);
            Glide.with(binding.imageLogo).load(item.image).placeholder(R.mipmap.imageerror).into(binding.imageLogo);
            binding.tv1.setText(item.name);
            binding.tv2.setText(item.specNames);
            binding.tv3.setText("¥" + item.price + "  x" + item.count);
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
