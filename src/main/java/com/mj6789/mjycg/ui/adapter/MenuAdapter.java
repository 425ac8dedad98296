/*
 * Binds category beans to ItemMenuMineBinding cells, each with the bean's name and its image
 * loaded through GlideUtil. A tap passes the holder's current position to an optional listener.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.databinding.ItemMenuMineBinding;
import com.mj6789.mjycg.utils.GlideUtil;

import java.util.List;

/**
 * The category grid of the home page: one icon and name per category.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    private final String type;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public MenuAdapter(Context context, List<DataListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps the generated binding, so onBindViewHolder reads tvMenu and ivMenu from
        // it without calling findViewById.
        return new Holder(ItemMenuMineBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.binding.tvMenu.setText(bean.name);
        GlideUtil.setImag(context, bean.image, holder.binding.ivMenu);
        // Set on every bind; the position is read at tap time, and taps are ignored while no
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMenuMineBinding binding;

        Holder(ItemMenuMineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
