/*
 * Binds goods beans to item_goods_row rows for two uses, chosen by the ticked set passed in. With
 * a set, each row shows a tick box that is checked when the bean's id is in the set; with null,
 * the box is hidden. The adapter only reads ticked, so the caller changes it and refreshes the
 * rows to show new ticks. Taps go to an EvaluateAdapter.OnItemClickListener with the row's current
 * position.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.utils.GlideUtil;
import com.mj6789.mjycg.utils.StringUtil;

import java.util.List;
import java.util.Set;

/**
 * Goods rows with image, name, spec, price and count: the cart's lines, with a tick box showing
 * whether the row's id is in ticked, and the favourites (ticked null: no tick box).
 */
public class GoodsRowAdapter extends RecyclerView.Adapter<GoodsRowAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    /**
     * Held by reference from the caller and only read here; null means no tick box at all.
     */
    private final Set<String> ticked;
    /**
     * Required, because row taps call it with no null check.
     */
    private final EvaluateAdapter.OnItemClickListener onItemClickListener;

    public GoodsRowAdapter(Context context, List<DataListBean> list, Set<String> ticked,
                           EvaluateAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.ticked = ticked;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.cbTick.setVisibility(ticked == null ? View.GONE : View.VISIBLE);
        // The checked state is set again on every bind so a reused holder never keeps the tick of
        // the row it showed before.
        holder.cbTick.setChecked(ticked != null && ticked.contains(bean.id));
        GlideUtil.setImag(context, bean.image, holder.ivImage);
        holder.tvName.setText(bean.name);
        holder.tvSpec.setText(bean.specNames);
        holder.tvPrice.setText("¥" + bean.price);
        // An empty count leaves the text blank; a count of "3" shows "x3".
        holder.tvCount.setText(StringUtil.isEmpty(bean.count) ? "" : "x" + bean.count);
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // list must not be null here.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cbTick;
        final ImageView ivImage;
        final TextView tvName, tvSpec, tvPrice, tvCount;

        Holder(View view) {
            super(view);
            cbTick = view.findViewById(R.id.cbTick);
            ivImage = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvName);
            tvSpec = view.findViewById(R.id.tvSpec);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvCount = view.findViewById(R.id.tvCount);
        }
    }
}
