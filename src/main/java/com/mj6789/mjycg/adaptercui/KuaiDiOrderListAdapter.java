/*
 * Binds the member's orders and holds the state rules other screens reuse. label maps order type,
 * status and refund fields to a state name, and showButtons turns the same fields into the visible
 * subset of eight action buttons under any root that has those ids. Binding sums the goods counts,
 * shows the first goods item, and sends every tap, on the row or on a button, to one listener with
 * the order's id, status and paid amount.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.databinding.ItemKuaidiLayoutBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The orders of the member (express or pickup): shop, state, first goods, total and the buttons the state allows.
 * tvButton1 pay, 2 tracking, 3 confirm receipt, 4 delete, 5 review, 6 refund detail, 7 cancel, 8 after-sale detail
 * (the same ids in the order detail layout).
 */
public class KuaiDiOrderListAdapter extends RecyclerView.Adapter<KuaiDiOrderListAdapter.Holder> {
    /**
     * Every id here must exist under each root passed to showButtons, because the loop calls a
     * method on every lookup.
     */
    private static final int[] BUTTONS = {R.id.tvButton1, R.id.tvButton2, R.id.tvButton3, R.id.tvButton4,
            R.id.tvButton5, R.id.tvButton6, R.id.tvButton7, R.id.tvButton8};
    private final Context context;
    private final List<CuiDataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position, View button, String id, String state, String wuLiuChuanGST, String wuLiuBianMa, String wuLiuDanHao, String price);
    }

    public KuaiDiOrderListAdapter(Context context, List<CuiDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The name of an order's state; type "1" express, "2" pickup. */
    public static String label(String type, String status, String refund, String refundStatus, String received) {
        // A refund flag of "1" overrides the order status: refund "1" with refundStatus "2" gives
        // "退款成功" whatever status says, and an unknown or null refundStatus falls to the default
        // label.
        if ("1".equals(refund)) {
            switch (String.valueOf(refundStatus)) {
                case "1":
                    // received "1" picks the first label; anything else, null included, picks the
                    // second.
                    return "1".equals(received) ? "退货处理中" : "退款处理中";
                case "2":
                    return "退款成功";
                case "3":
                    return "商家拒绝退款";
                default:
                    return "退款中";
            }
        }
        // String.valueOf turns a null status into "null", which matches no case, so the method
        // yields "" instead of throwing.
        switch (String.valueOf(status)) {
            case "1":
                return "待支付";
            case "2":
                return "待接单";
            case "3":
                return "待发货";
            case "6":
            case "8":
                return "待自提";
            case "7":
                // Status "7" is the only status whose name depends on type: type "2" gets a
                // different label from all other types.
                return "2".equals(type) ? "团长待收货" : "待收货";
            case "9":
                return "已完成";
            case "10":
                return "已评价";
            case "11":
                return "商家拒单";
            case "12":
                return "已取消";
            default:
                return "";
        }
    }

    /** Shows the buttons under root that the state allows, hides the others; true when any shows. */
    public static boolean showButtons(View root, String type, String status, String refund, String refundStatus, String received) {
        List<Integer> shown;
        // Any type other than "2", null included, counts as express here.
        boolean express = !"2".equals(type);
        if ("1".equals(refund)) {
            // A refundStatus in this set keeps the delete button hidden. For example, "2" is not
            // in the set, so delete shows beside the refund-detail or after-sale button.
            boolean open = Arrays.asList("1", "4", "5", "8").contains(refundStatus);
            // 0 stands for no button: BUTTONS holds no 0, so that slot matches nothing in the loop
            // below.
            shown = Arrays.asList("1".equals(received) ? R.id.tvButton8 : R.id.tvButton6, open ? 0 : R.id.tvButton4);
        } else {
            switch (String.valueOf(status)) {
                case "1":
                    shown = Arrays.asList(R.id.tvButton7, R.id.tvButton1);
                    break;
                case "6":
                case "8":
                    shown = Arrays.asList(R.id.tvButton2, R.id.tvButton3);
                    break;
                case "7":
                    // At status "7", a type "2" order loses the confirm button and shows only
                    // tracking.
                    shown = Arrays.asList(R.id.tvButton2, express ? R.id.tvButton3 : 0);
                    break;
                case "9":
                    shown = Arrays.asList(express ? R.id.tvButton2 : 0, R.id.tvButton5);
                    break;
                case "10":
                    shown = Arrays.asList(express ? R.id.tvButton2 : 0, R.id.tvButton4);
                    break;
                case "11":
                case "12":
                    shown = Arrays.asList(R.id.tvButton4);
                    break;
                // Statuses "2", "3" and unknown ones show no button, so the method returns false.
                default:
                    shown = Arrays.asList();
            }
        }
        boolean any = false;
        // Every button is set on each call, so a recycled row never keeps buttons from its
        // previous order.
        for (int id : BUTTONS) {
            root.findViewById(id).setVisibility(shown.contains(id) ? View.VISIBLE : View.GONE);
            any |= shown.contains(id);
        }
        return any;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemKuaidiLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        ItemKuaidiLayoutBinding binding = holder.binding;
        binding.tv1.setText(bean.shopName);
        binding.tv2.setText(label(bean.orderType, bean.orderStatus, bean.refund, bean.refundStatus, bean.received));
        int count = 0;
        for (CuiGoodsListBean goods : bean.goodsList) {
            // Each count must be a whole-number string, since parseInt throws on null or text;
            // counts "2" and "3" give 5.
            count += Integer.parseInt(goods.count);
        }
        // Needs at least one goods item; an empty goodsList throws here.
        CuiGoodsListBean first = bean.goodsList.get(0);
        Glide.with(context).load(first.image).placeholder(R.mipmap.imageerror).into(binding.imageLogo);
        binding.tv3.setText(first.name);
        binding.tv4.setText(first.specNames);
        binding.tv5.setText("¥" + first.price + " x" + first.count);
        binding.tv6.setText("共" + count + "件商品  实付款: ¥" + bean.realAmount);
        binding.tv30Min.setVisibility(View.GONE);
        // Hides the whole button bar when showButtons reports no visible button.
        binding.allButtonView.setVisibility(showButtons(binding.getRoot(), bean.orderType, bean.orderStatus, bean.refund,
                bean.refundStatus, bean.received) ? View.VISIBLE : View.GONE);
        // One listener serves the row and all eight buttons, and the receiver tells them apart by
        // the view passed in. The position is read at click time, so it stays current after moves.
        // The three logistics arguments are always null from this list.
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition(), v, bean.id, bean.orderStatus,
                        null, null, null, bean.realAmount);
            }
        };
        binding.llView.setOnClickListener(click);
        for (int id : BUTTONS) {
            binding.getRoot().findViewById(id).setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemKuaidiLayoutBinding binding;

        Holder(ItemKuaidiLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
