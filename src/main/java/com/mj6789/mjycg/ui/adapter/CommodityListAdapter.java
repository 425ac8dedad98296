package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.databinding.ItemSearchresultproductBinding;

import java.util.List;

/**
 * Goods cards of a goods list.
 */
public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int FirstPosition);
        void OnAddClickListener(int FirstPosition);
    }

    public CommodityListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSearchresultproductBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.binding.tvNamg.setText(bean.name);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSearchresultproductBinding binding;

        Holder(ItemSearchresultproductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
