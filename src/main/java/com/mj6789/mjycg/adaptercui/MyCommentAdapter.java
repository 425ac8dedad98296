/*
 * Binds the member's reviews into item_my_comment rows, rebuilding each row's photo strip from the
 * bean's image urls on every bind. Edit taps go back as adapter positions to a required listener.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * The member's reviews: goods, date, score, text and photos, each with an edit entry.
 */
public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;
    /**
     * Required: edit taps call it without a null check.
     */
    private final OnEditListener onEditListener;

    public interface OnEditListener {
        void onEdit(int position);
    }

    public MyCommentAdapter(Context context, List<CuiDataListBean> list, OnEditListener onEditListener) {
        this.context = context;
        this.list = list;
        this.onEditListener = onEditListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        Glide.with(context).load(bean.goodsImage).into(holder.goods);
        holder.name.setText(bean.goodsName);
        holder.date.setText(bean.createDate);
        // score must be a numeric string: "4" gives four stars, and null or text makes parseFloat
        // throw.
        holder.score.setRating(Float.parseFloat(bean.score));
        holder.content.setText(bean.content);
        // Recycled rows still hold the previous review's photos, so those are cleared before this
        // review's are added.
        holder.images.removeAllViews();
        // Each photo is a square a fifth of the screen wide, 216 px on a 1080 px screen.
        int size = context.getResources().getDisplayMetrics().widthPixels / 5;
        // bean.images must not be null; an empty list leaves the strip empty.
        for (String url : bean.images) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // The margin is in raw pixels, not dp.
            lp.rightMargin = 8;
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.images.addView(image, lp);
            Glide.with(context).load(url).into(image);
        }
        // The position is read at click time, so it matches the row after list changes.
        holder.edit.setOnClickListener(v -> onEditListener.onEdit(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no empty fallback here.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView goods;
        final TextView name, date, content, edit;
        final RatingBar score;
        final LinearLayout images;

        Holder(View v) {
            super(v);
            // Views are looked up once per holder and reused on every bind.
            goods = v.findViewById(R.id.ivGoods);
            name = v.findViewById(R.id.tvName);
            date = v.findViewById(R.id.tvDate);
            score = v.findViewById(R.id.score);
            content = v.findViewById(R.id.tvContent);
            images = v.findViewById(R.id.llImages);
            edit = v.findViewById(R.id.tvEdit);
        }
    }
}
