/*
 * Binds coupon beans into item_youhuiquan rows as plain text. A tap reports the coupon's used,
 * timeStatus, shopId and couponType values, so the listener can decide without rereading the list.
 * Fields are joined by string concatenation, so null ones print as "null".
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * The member's coupons: value, minimum amount, name, shop (couponType "1" is the platform's) and dates.
 */
public class MyYouHuiQuanAdapter extends RecyclerView.Adapter<MyYouHuiQuanAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;
    /**
     * Optional and read at click time; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position, String used, String timeStatus, String shopId, String couponType);
    }

    public MyYouHuiQuanAdapter(Context context, List<CuiDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_youhuiquan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        // couponValue "10" and minAmount "99" show "¥10" and "满99可用".
        holder.value.setText("¥" + bean.couponValue);
        holder.min.setText("满" + bean.minAmount + "可用");
        holder.name.setText(bean.name);
        // Any couponType other than "1", null included, shows the shop name instead.
        holder.shop.setText("1".equals(bean.couponType) ? "平台优惠券" : bean.shopName);
        // Start and end dates are joined around 至 as given, without formatting.
        holder.date.setText(bean.startDate + "至" + bean.endDate);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time; the other values come from the bean captured
                // when the row was bound.
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition(), bean.used, bean.timeStatus,
                        bean.shopId, bean.couponType);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView value, min, name, shop, date;

        Holder(View v) {
            super(v);
            // Views are found once per holder, so binding only sets text.
            value = v.findViewById(R.id.tvValue);
            min = v.findViewById(R.id.tvMin);
            name = v.findViewById(R.id.tvName);
            shop = v.findViewById(R.id.tvShop);
            date = v.findViewById(R.id.tvDate);
        }
    }
}
