/*
 * Lists refund reasons as plain padded text rows built in code, one row per entry's name. The
 * tapped name is handed to the listener set through setOnItemClickListener. The list is held
 * without copying, so the caller's later changes appear after a notify call.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * The refund reasons to pick from.
 */
public class TuiKuanReasonListAdapter extends RecyclerView.Adapter<TuiKuanReasonListAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(String reason);
    }

    public TuiKuanReasonListAdapter(Context context, List<CuiDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is given in raw pixels, 30 on each side, so the row's visual size varies with
        // screen density.
        text.setPadding(30, 30, 30, 30);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is captured when the row is bound, so a tap hands back exactly the text shown
        // on that row, with no lookup by position at tap time.
        String reason = list.get(position).name;
        holder.text.setText(reason);
        holder.text.setOnClickListener(v -> {
            // Without a listener the tap is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(reason);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
