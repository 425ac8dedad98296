package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.databinding.ItemKuaidiLayoutBinding;

import java.util.List;

/**
 * The delivery orders of the member.
 */
public class KuaiDiOrderListAdapter extends RecyclerView.Adapter<KuaiDiOrderListAdapter.Holder> {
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

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemKuaidiLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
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
