/*
 * Binds each shop bean of list to an item_enter_order row and sends user actions back through one
 * OnItemClickListener: taps on the coupon text and on the carriage-rule text, and every edit of
 * the remark. Listeners are attached once per Holder in onCreateViewHolder and read the holder's
 * adapter position only when they fire, so a reused row reports its current index. The adapter
 * never writes to the beans itself; it only shows their values.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;

import java.util.List;

/**
 * The shops of an order being confirmed: goods, carriage (hidden for pickup rows, peisongfangshi "0"),
 * coupon, remark and amount.
 */
public class EnterOrderAdapter extends RecyclerView.Adapter<EnterOrderAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    /**
     * Must be set before rows are created and tapped, because the click and text callbacks call it
     * directly.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);

        void OnFreightClickListener(int position);

        /**
         * In this adapter point is always an empty string and content is the whole current remark
         * text.
         */
        void onEvaluate(int position, String point, String content);
    }

    public EnterOrderAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder h = new Holder(LayoutInflater.from(context).inflate(R.layout.item_enter_order, parent, false));
        // The position is read at tap time, not when the holder is made, so it follows the row
        // after it is reused or moved.
        h.tvCoupon.setOnClickListener(v -> onItemClickListener.OnItemClickListener(h.getAdapterPosition()));
        h.tvFreightRule.setOnClickListener(v -> onItemClickListener.OnFreightClickListener(h.getAdapterPosition()));
        h.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // NO_POSITION (-1) occurs while a row is being removed or has pending updates;
                // skipping it keeps -1 from reaching the listener.
                if (h.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onEvaluate(h.getAdapterPosition(), "", s.toString());
                }
            }
        });
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        StringBuilder goods = new StringBuilder();
        // Joins the shop's cart lines one per text line, with the newline put before every line
        // except the first. For example, two lines give "Apple  500g  ¥3 x2", a newline, then
        // "Pear  1kg  ¥5 x1".
        for (DataListBean g : bean.cartList) {
            goods.append(goods.length() > 0 ? "\n" : "").append(g.name).append("  ").append(g.specNames)
                    .append("  ¥").append(g.price).append(" x").append(g.count);
        }
        holder.tvShop.setText(bean.name);
        holder.tvGoods.setText(goods);
        // Any value other than "0", including null, shows the carriage row.
        holder.llFreight.setVisibility("0".equals(bean.peisongfangshi) ? View.GONE : View.VISIBLE);
        holder.tvFreight.setText("¥" + bean.carriage);
        // couponValue must parse as a number. A value above zero shows as a deduction, for example
        // "5" gives "-¥5". Zero or a negative value shows the prompt to choose a coupon.
        holder.tvCoupon.setText(Double.parseDouble(bean.couponValue) > 0 ? "-¥" + bean.couponValue : "选择优惠券");
        // setText here fires the TextWatcher, so binding a row can also report its stored
        // memberRemarks back through onEvaluate.
        holder.etRemark.setText(bean.memberRemarks);
        holder.tvAmount.setText("小计：¥" + bean.amount);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvShop, tvGoods, tvFreight, tvFreightRule, tvCoupon, tvAmount;
        final View llFreight;
        final EditText etRemark;

        Holder(View view) {
            super(view);
            tvShop = view.findViewById(R.id.tvShop);
            tvGoods = view.findViewById(R.id.tvGoods);
            llFreight = view.findViewById(R.id.llFreight);
            tvFreight = view.findViewById(R.id.tvFreight);
            tvFreightRule = view.findViewById(R.id.tvFreightRule);
            tvCoupon = view.findViewById(R.id.tvCoupon);
            etRemark = view.findViewById(R.id.etRemark);
            tvAmount = view.findViewById(R.id.tvAmount);
        }
    }
}
