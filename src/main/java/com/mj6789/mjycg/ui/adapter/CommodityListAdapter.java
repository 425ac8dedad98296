/*
 * Adapter that shows a list of goods either as rows or as grid cards, using two layouts and one
 * Holder. The layout is picked by the kind of layout manager on the attached RecyclerView. Each
 * card shows name, price, sales and image. Taps on the card and on its add button are reported by
 * adapter position to one optional listener.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.databinding.ItemSearchresultproductBinding;
import com.mj6789.mjycg.utils.GlideUtil;

import java.util.List;

/**
 * Goods cards of a goods list: a row under a list layout, a card under a grid layout. A tap opens the
 * goods, the plus button adds it to the cart.
 */
public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Set on attach so getItemViewType can tell from the layout manager which layout to use.
     */
    private RecyclerView recyclerView;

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

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1, the grid card, for grid and staggered-grid managers; anything else, or no
        // RecyclerView yet, gives type 0, the list row.
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        return lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The list row is inflated through its binding but only its root is kept, so both layouts
        // must carry the ids the Holder looks up.
        return new Holder(viewType == 1 ? inflater.inflate(R.layout.item_commodity_grid, parent, false)
                : ItemSearchresultproductBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.name.setText(bean.name);
        holder.price.setText("¥" + bean.price);
        // Example: totalSales 12 shows as "已售12"; price is shown after "¥" as it comes.
        holder.sales.setText("已售" + bean.totalSales);
        GlideUtil.setImag(context, bean.image, holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so moved rows still report their current
                // index.
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
        // The add button has its own callback, so tapping it does not also report a card tap.
        holder.add.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnAddClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ImageView add;
        final TextView name;
        final TextView price;
        final TextView sales;

        /**
         * Both layouts must provide riIcon, imShop, tvNamg, tvPrice and tvTotalSales, because the
         * same lookups serve both view types.
         */
        Holder(View v) {
            super(v);
            icon = v.findViewById(R.id.riIcon);
            add = v.findViewById(R.id.imShop);
            name = v.findViewById(R.id.tvNamg);
            price = v.findViewById(R.id.tvPrice);
            sales = v.findViewById(R.id.tvTotalSales);
        }
    }
}
