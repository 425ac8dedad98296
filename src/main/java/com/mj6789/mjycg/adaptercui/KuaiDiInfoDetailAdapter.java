/*
 * Lists the goods of one order by binding each CuiGoodsListBean into an inflated row, and reports
 * taps by goods id through an optional listener. The list is held by reference, so the caller
 * changes it and then notifies the adapter.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.databinding.ItemKuaidiDetailShopListCuiBinding;

import java.util.List;

/**
 * The goods rows of an order.
 */
public class KuaiDiInfoDetailAdapter extends RecyclerView.Adapter<KuaiDiInfoDetailAdapter.Holder> {
    private final Context context;
    private final List<CuiGoodsListBean> list;
    /**
     * The listener is read when a row is tapped, so it may be set after rows are bound; while it
     * is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(String goodsId);
    }

    public KuaiDiInfoDetailAdapter(Context context, List<CuiGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemKuaidiDetailShopListCuiBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiGoodsListBean bean = list.get(position);
        // Glide ties the load to the context's lifecycle and replaces any earlier request into
        // this recycled view.
        Glide.with(context).load(bean.image).placeholder(R.mipmap.imageerror).into(holder.binding.imageLogo);
        holder.binding.tv1.setText(bean.name);
        holder.binding.tv2.setText(bean.specNames);
        // Price and count are shown as sent and nothing is multiplied: price "9.90" and count "2"
        // give "¥9.90 x2".
        holder.binding.tv3.setText("¥" + bean.price + " x" + bean.count);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The lambda captures the bean bound here, so the id is this row's and is not
                // looked up again by position.
                onItemClickListener.OnItemClickListener(bean.gid);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemKuaidiDetailShopListCuiBinding binding;

        Holder(ItemKuaidiDetailShopListCuiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
