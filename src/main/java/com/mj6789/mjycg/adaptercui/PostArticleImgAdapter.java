/*
 * Shows the picked picture paths in square tiles loaded with Glide, each tile with a label in its
 * top-right corner. The last path in the list is treated as the add tile: its label is hidden, and
 * a tap on its image is the only image tap that reaches Onbig. A tap on any other tile's label
 * reaches OnItemClickListener with that row's current position. The list is held by reference, not
 * copied, so changes the caller makes appear after a RecyclerView notify call.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The picked pictures of a form, each with a "删除" label; the caller keeps the "add" tile as the last path.
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> list;
    /**
     * Stays null until setOnItemClickListener is called; both click handlers check for null, so
     * taps before then do nothing.
     */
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
        FrameLayout item = new FrameLayout(context);
        // Tile side is a quarter of the screen width in pixels, using integer division; for
        // example 1080 / 4 = 270 px, so four tiles fill one full-width row.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        // Semi-transparent black behind the white text keeps the label readable over any picture.
        delete.setBackgroundColor(0x99000000);
        item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return new Holder(item, image, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(context).load(list.get(position)).into(holder.image);
        // The position is read at tap time rather than taken from the bind, because removals shift
        // rows without rebinding every holder. For example, with 3 paths only a tap on the tile
        // now at index 2 calls Onbig.
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getAdapterPosition() == list.size() - 1) {
                onItemClickListener.Onbig(holder.getAdapterPosition());
            }
        });
        // The label is the only way to ask for a removal, so hiding it on the last row keeps the
        // add tile in place. With a single path, that path is the add tile and shows no label.
        holder.delete.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Passes the current adapter position, so the caller can remove the matching path
                // from the shared list.
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        Holder(View item, ImageView image, TextView delete) {
            super(item);
            this.image = image;
            this.delete = delete;
        }
    }
}
