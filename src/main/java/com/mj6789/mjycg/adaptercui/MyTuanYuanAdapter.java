package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * The members of a group leader's team.
 */
public class MyTuanYuanAdapter extends RecyclerView.Adapter<MyTuanYuanAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);
        void OnPhoneClickListener(int firstPosition);
    }

    public MyTuanYuanAdapter(Context context, List<CuiDataListBean> list) {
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
        text.setPadding(30, 30, 30, 30);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        holder.text.setText(bean.leaderName);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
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
