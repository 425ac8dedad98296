/*
 * Adapter for a list of names that highlights one chosen row. selected holds the chosen position
 * and every bind colours that row. A tap moves the highlight, redraws the list and reports the new
 * index to the listener given to the constructor.
 */
package com.mj6789.mjycg.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;

import java.util.List;

/**
 * A left-hand list of names (the top categories, a shop's classes); the picked row is highlighted.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final List<DataListBean> list;
    private final EvaluateAdapter.OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap. Callers may set it and then
     * refresh the adapter.
     */
    public int selected;

    public CategoryAdapter(List<DataListBean> list, EvaluateAdapter.OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        boolean on = position == selected;
        tv.setText(list.get(position).name);
        tv.setTextColor(on ? Color.parseColor("#FF5722") : Color.parseColor("#333333"));
        tv.setBackgroundColor(on ? Color.WHITE : Color.TRANSPARENT);
        // The position is read when the row is tapped, not when it was bound, so the right row is
        // reported even after items move.
        tv.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // A full redraw clears the old highlight and paints the new one in one pass.
            notifyDataSetChanged();
            // The listener is called without a null check, so the constructor must be given one.
            onItemClickListener.onItemClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
