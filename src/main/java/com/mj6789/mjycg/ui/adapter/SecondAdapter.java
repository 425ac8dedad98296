/*
 * Two nested adapters build the categories tab. The outer adapter binds each top-level category to
 * an ItemSecondBinding with its name, its image and an inner three-column grid. The inner Subs
 * adapter binds that category's childList to ItemSecondItemBinding cells. A tap on a sub-category
 * passes the DataListBean itself, not a position, to the listener given at construction, which
 * every inner grid shares.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.databinding.ItemSecondBinding;
import com.mj6789.mjycg.databinding.ItemSecondItemBinding;
import com.mj6789.mjycg.utils.GlideUtil;

import java.util.List;

/**
 * The right-hand list of the categories tab: a category's heading over a grid of its sub-categories.
 */
public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    /**
     * Required, because sub-category taps call it directly.
     */
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DataListBean sub);
    }

    public SecondAdapter(Context context, List<DataListBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSecondBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.binding.tv1.setText(bean.name);
        GlideUtil.setImag(context, bean.image, holder.binding.image1);
        // A new GridLayoutManager and Subs are created on every bind, so a reused row drops the
        // previous category's grid and shows only this category's childList. A null childList
        // gives an empty grid.
        holder.binding.recycle.setLayoutManager(new GridLayoutManager(context, 3));
        holder.binding.recycle.setAdapter(new Subs(bean.childList));
    }

    @Override
    public int getItemCount() {
        // list must not be null here.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSecondBinding binding;

        Holder(ItemSecondBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A non-static inner class, so it can reach the outer adapter's context and
     * onItemClickListener.
     */
    private class Subs extends RecyclerView.Adapter<SubHolder> {
        private final List<DataListBean> subs;

        Subs(List<DataListBean> subs) {
            this.subs = subs;
        }

        @NonNull
        @Override
        public SubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubHolder(ItemSecondItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SubHolder holder, int position) {
            DataListBean sub = subs.get(position);
            holder.binding.tv1.setText(sub.name);
            GlideUtil.setImag(context, sub.image, holder.binding.image1);
            // The lambda captures the bean bound now. Rebinding the cell replaces the listener, so
            // a tap always reports the bean the cell is showing.
            holder.binding.llView.setOnClickListener(v -> onItemClickListener.onItemClick(sub));
        }

        @Override
        public int getItemCount() {
            // A null childList counts as empty.
            return subs == null ? 0 : subs.size();
        }
    }

    static class SubHolder extends RecyclerView.ViewHolder {
        final ItemSecondItemBinding binding;

        SubHolder(ItemSecondItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
