/*
 * Binds address and pickup-point beans to ItemSelectstoreBinding rows and sends taps to the
 * listener given at construction. result turns a chosen bean into an Intent carrying its id, name,
 * phone, district, location and headurl as extras.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.databinding.ItemSelectstoreBinding;

import java.util.List;

/**
 * Addresses and pickup points as item_selectstore rows: name and phone, district and location, "默认" for the
 * default one. A tap reports the row.
 */
public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<DataListBean> list;
    private final OnItemClickListener listener;

    public SiteAdapter(List<DataListBean> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /** The result a picker answers with: the extras its callers read. */
    public static Intent result(DataListBean bean) {
        // The extra keys are the contract with the readers, so renaming one here means changing
        // every reader too. Null fields are put as null extras.
        return new Intent().putExtra("id", bean.id).putExtra("name", bean.name).putExtra("phone", bean.phone)
                .putExtra("district", bean.district).putExtra("location", bean.location).putExtra("headurl", bean.headurl);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context because this adapter keeps none. The tap listener is
        // set once per holder and reads the position at tap time.
        Holder h = new Holder(ItemSelectstoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        h.binding.getRoot().setOnClickListener(v -> listener.onItemClick(h.getAdapterPosition()));
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.binding.tvShopName.setText(bean.name + "  " + bean.phone);
        holder.binding.tvShopSite.setText(bean.district + bean.location);
        // Only isDefault "1" shows "默认". Any other value clears the text, which matters when a row
        // that showed the default is reused.
        holder.binding.tvShopDistance.setText("1".equals(bean.isDefault) ? "默认" : "");
        // Glide is tied to the image view itself, and the weizhi image shows until headurl loads
        // or when it is null.
        Glide.with(holder.binding.circleImageView).load(bean.headurl).placeholder(R.mipmap.weizhi).into(holder.binding.circleImageView);
    }

    @Override
    public int getItemCount() {
        // list must not be null here.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSelectstoreBinding binding;

        Holder(ItemSelectstoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
