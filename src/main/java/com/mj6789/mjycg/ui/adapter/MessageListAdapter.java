/*
 * Binds conversation beans to item_message_list rows and sends two kinds of tap to one optional
 * listener, both with the row's current adapter position. One is a tap on the whole row and the
 * other is a tap on its delete text. The unread badge, the partner's avatar and the text fields
 * all come straight from the bean.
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

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;

import java.util.List;

/**
 * The chat conversations of the message tab: partner, last message, date, unread count and a delete button.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Both methods receive the tapped row's adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);
        void OnDelateClickListener(int firstPosition);
    }

    public MessageListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvNick.setText(bean.nick);
        holder.tvContent.setText(bean.content);
        holder.tvDate.setText(bean.createDate);
        // A null count or "0" hides the badge. Any other string, for example "3", shows the badge
        // with that text. The text is set even while the badge is hidden.
        boolean unread = bean.unreadCount != null && !bean.unreadCount.equals("0");
        holder.tvUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.tvUnread.setText(bean.unreadCount);
        // The imageerror placeholder shows until the avatar loads, and also when avatar is null.
        Glide.with(context).load(bean.avatar).placeholder(R.mipmap.imageerror).into(holder.ivAvatar);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
        // tvDelete has its own click listener, so tapping it reports a delete and does not also
        // fire the row's click.
        holder.tvDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnDelateClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvNick, tvContent, tvDate, tvUnread, tvDelete;

        Holder(View v) {
            super(v);
            ivAvatar = v.findViewById(R.id.ivAvatar);
            tvNick = v.findViewById(R.id.tvNick);
            tvContent = v.findViewById(R.id.tvContent);
            tvDate = v.findViewById(R.id.tvDate);
            tvUnread = v.findViewById(R.id.tvUnread);
            tvDelete = v.findViewById(R.id.tvDelete);
        }
    }
}
