/*
 * Collects one rating per goods row. Star and text changes go out through EvaluateListener keyed
 * by adapter position. Each row's picture grid is an inner Photos adapter over a list kept in
 * images. The owner picks pictures when onAdd asks and pushes them back with setImageData, while
 * removals happen here on the shared list first and are then reported through onRemove. Row state
 * lives in the map keyed by position rather than in the views, so it survives recycling.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.databinding.ItemKuaidiPingjiaCuiBinding;
import com.mj6789.mjycg.view.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One rating row (stars, text, pictures) per goods item of an order.
 */
public class KuaiDiPingJiaAdapter extends RecyclerView.Adapter<KuaiDiPingJiaAdapter.Holder> {
    private final Context context;
    private final List<CuiGoodsListBean> list;
    /**
     * Required: the tiles call it without a null check.
     */
    private final AddImageListener addImageListener;
    /**
     * Maps a row position to that row's pictures; the row's Photos adapter works on the same list
     * object, so its removals show up here.
     */
    private final Map<Integer, ArrayList<ImageItem>> images = new HashMap<>();
    private EvaluateListener evaluateListener;
    private OnItemClickListener onItemClickListener;

    public interface AddImageListener {
        void onAdd(int position, ArrayList<String> mSelectPath);

        void onRemove(int positon, int childPosition);
    }

    public interface EvaluateListener {
        void onEvaluate(int position, String xingxing, String evalute);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(String id);
    }

    public KuaiDiPingJiaAdapter(Context context, List<CuiGoodsListBean> list, AddImageListener addImageListener) {
        this.context = context;
        this.list = list;
        this.addImageListener = addImageListener;
    }

    public void setOnEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The local pictures picked for the row at position. */
    public void setImageData(int position, ArrayList<ImageItem> items) {
        // Stores a copy, so later changes to the caller's list do not reach the row. Only the
        // two-argument bind is overridden, so despite the payload the row is fully rebound with a
        // new Photos adapter.
        images.put(position, new ArrayList<>(items));
        notifyItemChanged(position, "images");
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(ItemKuaidiPingjiaCuiBinding.inflate(LayoutInflater.from(context), parent, false));
        // Listeners are attached once per holder and call getAdapterPosition when they fire, so a
        // recycled holder reports its current row.
        holder.binding.simpleRatingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // The label drops the fraction: rating 4.5 shows "4分", while "4.5" is sent to the
            // listener.
            holder.binding.tv3.setText((int) rating + "分");
            if (evaluateListener != null) {
                // Each callback fills only one of stars or text and passes null for the other, so
                // the listener has to keep the value it did not receive.
                evaluateListener.onEvaluate(holder.getAdapterPosition(), String.valueOf(rating), null);
            }
        });
        holder.binding.edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (evaluateListener != null) {
                    evaluateListener.onEvaluate(holder.getAdapterPosition(), null, s.toString());
                }
            }
        });
        // Four picture tiles per grid row.
        holder.binding.rcvImg.setLayoutManager(new GridLayoutManager(context, 4));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiGoodsListBean bean = list.get(position);
        Glide.with(context).load(bean.image).placeholder(R.mipmap.imageerror).into(holder.binding.imageLogo);
        holder.binding.tv1.setText(bean.name);
        holder.binding.tv2.setText(bean.specNames);
        holder.binding.llView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(bean.gid);
            }
        });
        // The first bind of a row creates its empty list, so Photos always gets a non-null list.
        if (!images.containsKey(position)) {
            images.put(position, new ArrayList<>());
        }
        // A new Photos adapter on each bind ties the grid to this row's index and list.
        holder.binding.rcvImg.setAdapter(new Photos(position, images.get(position)));
    }

    /** A row's pictures, each with a "删除" label, then an add tile while fewer than 3. */
    private class Photos extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int row;
        private final ArrayList<ImageItem> items;

        Photos(int row, ArrayList<ImageItem> items) {
            this.row = row;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Tiles are squares a fifth of the screen width wide, 216 px on a 1080 px screen, so
            // four fit across.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 5;
            FrameLayout tile = new FrameLayout(context);
            tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            tile.setBackgroundColor(0xFFF5F5F5);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image must stay child 0 and the label child 1, because onBindViewHolder finds
            // them by index.
            tile.addView(image, new FrameLayout.LayoutParams(size, size));
            TextView text = new TextView(context);
            text.setTextColor(0xFF333333);
            tile.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout tile = (FrameLayout) holder.itemView;
            TextView text = (TextView) tile.getChildAt(1);
            // The index just past the pictures is the add tile, which exists only while there are
            // fewer than three pictures; its image is cleared in case the tile was recycled from a
            // picture tile.
            if (position == items.size()) {
                ((ImageView) tile.getChildAt(0)).setImageDrawable(null);
                text.setText("添加图片");
                tile.setOnClickListener(v -> {
                    // Sends the thumbnail paths of the pictures already in this row.
                    ArrayList<String> paths = new ArrayList<>();
                    for (ImageItem item : items) {
                        paths.add(item.getThumbnailPath());
                    }
                    addImageListener.onAdd(row, paths);
                });
                return;
            }
            Glide.with(context).load(items.get(position).getThumbnailPath()).into((ImageView) tile.getChildAt(0));
            text.setText("删除");
            tile.setOnClickListener(v -> {
                // The position is read at click time, since earlier removals shift the tiles.
                int child = holder.getAdapterPosition();
                items.remove(child);
                addImageListener.onRemove(row, child);
                // Rebinds the whole grid, which also brings the add tile back after a removal from
                // three pictures.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // With 2 pictures there are 3 tiles, including the add tile; with 3 pictures there are
            // 3 tiles and no add tile.
            return items.size() < 3 ? items.size() + 1 : items.size();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemKuaidiPingjiaCuiBinding binding;

        Holder(ItemKuaidiPingjiaCuiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
