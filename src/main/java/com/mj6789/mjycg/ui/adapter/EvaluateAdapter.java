/*
 * Binds each comment bean to an item_evaluate row. It loads the avatar through GlideUtil and turns
 * the score string into the rating bar's value. Every bind sets a fresh click listener on the row,
 * which passes the holder's current position to an optional OnItemClickListener.
 */
package com.mj6789.mjycg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.utils.GlideUtil;
import com.mj6789.mjycg.utils.StringUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The comments of a goods item: the member's avatar and name, the date, the rating and the text.
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public EvaluateAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        GlideUtil.setImag(context, bean.image, holder.ivHead);
        holder.tvName.setText(bean.name);
        holder.tvDate.setText(bean.createDate);
        holder.tvContent.setText(bean.content);
        // An empty score shows a rating of 0. Otherwise the string is parsed as a float, so it
        // must be numeric; for example "4.5" sets a rating of 4.5.
        holder.score.setRating(StringUtil.isEmpty(bean.score) ? 0 : Float.parseFloat(bean.score));
        // The position is read when the row is tapped, not when it is bound, so it stays right
        // after rows are inserted or removed above it.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvName, tvDate, tvContent;
        final MaterialRatingBar score;

        Holder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.ivHead);
            tvName = view.findViewById(R.id.tvName);
            tvDate = view.findViewById(R.id.tvDate);
            tvContent = view.findViewById(R.id.tvContent);
            score = view.findViewById(R.id.score);
        }
    }
}
