/*
 * Binds coupon beans to item_popup_coupon rows and marks each row as received or not from the
 * bean's received flag, which sets both the button text and its colour. A tap on any row, received
 * or not, goes to the optional listener with the row's position, and the listener decides what to
 * do with it.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;

import java.util.List;

/**
 * The coupons of a shop in the coupon popup: value, name, minimum amount and end date, and
 * "领取" or "已领取" after the received flag.
 */
public class PopupCouponAdapter extends RecyclerView.Adapter<PopupCouponAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupCouponAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_popup_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        // Only exactly "1" counts as received; null or any other value shows the row as still to
        // receive.
        boolean received = "1".equals(bean.received);
        holder.tvValue.setText("¥" + bean.couponValue);
        holder.tvName.setText(bean.name);
        // minAmount "50" gives "满50元可用，" followed by endDate and "到期".
        holder.tvRule.setText("满" + bean.minAmount + "元可用，" + bean.endDate + "到期");
        holder.tvReceive.setText(received ? "已领取" : "领取");
        // The background is set in both states, so a reused row never keeps the other state's
        // colour.
        holder.tvReceive.setBackgroundColor(Color.parseColor(received ? "#BBBBBB" : "#FF5722"));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvValue, tvName, tvRule, tvReceive;

        Holder(View view) {
            super(view);
            tvValue = view.findViewById(R.id.tvValue);
            tvName = view.findViewById(R.id.tvName);
            tvRule = view.findViewById(R.id.tvRule);
            tvReceive = view.findViewById(R.id.tvReceive);
        }
    }
}
