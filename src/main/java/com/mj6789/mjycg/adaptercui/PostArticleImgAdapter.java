package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The picked pictures of a form; the caller keeps the "add" tile as the last path.
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** Remove the picture at position. */
        void OnItemClickListener(int position);

        /** The add tile was tapped. */
        void Onbig(int position);
    }

    public PostArticleImgAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(context).load(list.get(position)).into(holder.image);
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getAdapterPosition() == list.size() - 1) {
                onItemClickListener.Onbig(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
