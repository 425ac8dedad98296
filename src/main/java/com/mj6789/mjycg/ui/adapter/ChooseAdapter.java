/*
 * Adapter that draws each spec of a goods item as a title plus a flow of value chips. The chosen
 * value of each row is kept in a chosen array indexed by row. A tap updates that entry, rebinds
 * only that row and calls the optional listener.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * The specs of a goods item, one row per spec with its values; the first value of each spec starts
 * chosen. A tap chooses the value and reports (spec row, value index).
 */
public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    /**
     * One chosen index per spec row, sized from the list at construction; all start at 0, so the
     * first value of each spec is chosen.
     */
    private final int[] chosen;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int row, int position);
    }

    public ChooseAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
        // A null list gives an empty array and no rows, matching getItemCount.
        this.chosen = new int[list == null ? 0 : list.size()];
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean spec = list.get(position);
        holder.tvName.setText(spec.name);
        // A recycled holder still carries the chips of the row it showed before, so they are
        // cleared before this row's chips are added.
        holder.flow.removeAllViews();
        // A spec with no value list gets a title and no chips.
        for (int j = 0; spec.list != null && j < spec.list.size(); j++) {
            TextView value = (TextView) LayoutInflater.from(context).inflate(R.layout.item_commoditytag, holder.flow, false);
            value.setText(spec.list.get(j));
            value.setBackgroundColor(Color.parseColor(j == chosen[position] ? "#FF5722" : "#F5F5F5"));
            value.setTextColor(Color.parseColor(j == chosen[position] ? "#FFFFFF" : "#333333"));
            // The loop variable is copied into a final local so each chip's listener keeps its own
            // value index.
            final int index = j;
            value.setOnClickListener(v -> {
                int row = holder.getAdapterPosition();
                // Example: tapping the third chip of row 1 sets chosen[1] to 2, recolours row 1
                // and reports (1, 2).
                chosen[row] = index;
                notifyItemChanged(row);
                // The listener is optional; without one a tap only moves the highlight.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(row, index);
                }
            });
            holder.flow.addView(value);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final FlowLayout flow;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            flow = view.findViewById(R.id.flow);
        }
    }
}
