/*
 * Lists a leader's team members from CuiDataListBean rows. Taps on each row's chat and call
 * buttons become positions for an optional listener, which gets no bean and must read the member
 * from the list itself. Holders cache the avatar, name and phone views, while the two buttons are
 * found again on each bind.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * The members of a group leader's team: avatar, name and phone, with chat and call buttons.
 */
public class MyTuanYuanAdapter extends RecyclerView.Adapter<MyTuanYuanAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;
    /**
     * May stay null, in which case taps do nothing; it is checked at click time, so it can be set
     * after binding.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** Chat with the member at the position. */
        void OnItemClickListener(int position);

        /** Call the member at the position. */
        void OnPhoneClickListener(int position);
    }

    public MyTuanYuanAdapter(Context context, List<CuiDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tuanyuan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        Glide.with(context).load(bean.headurl).placeholder(R.mipmap.imageerror).into(holder.head);
        // The name shown is leaderName and the phone is mobile, both unformatted.
        holder.name.setText(bean.leaderName);
        holder.phone.setText(bean.mobile);
        // Each bind replaces the old click listeners, and each one reads getAdapterPosition when
        // tapped, so a shifted row reports its current index.
        holder.itemView.findViewById(R.id.tvChat).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.tvCall).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnPhoneClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView phone;

        Holder(View view) {
            super(view);
            // These ids, along with tvChat and tvCall, must exist in item_tuanyuan_layout.
            head = view.findViewById(R.id.ivHead);
            name = view.findViewById(R.id.tvName);
            phone = view.findViewById(R.id.tvPhone);
        }
    }
}
