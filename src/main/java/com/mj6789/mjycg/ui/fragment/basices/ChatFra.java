/*
 * Holds one conversation in list, which ChatAdapter reads directly. Requests are posted as
 * SendmessageBean objects on the default EventBus, and replies come back as MessageWrap JSON to
 * handleData on the main thread. A command "21" reply is a history page that is merged at the top
 * of the list. A command "11" reply is a single live message, appended when it is from or to
 * fromUserId. The fragment is registered from onCreateView to onDestroyView, so replies posted
 * while it has no view are not delivered to it.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.MessageWrap;
import com.mj6789.mjycg.bean.SendmessageBean;
import com.mj6789.mjycg.bean.SocketBean;
import com.mj6789.mjycg.databinding.ItemKefuBinding;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.GsonUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat with one member or shop (args "fromUserId", "nick"; from a product page also "type" "0" and the
 * goods "id", which is sent as a goods card). Messages come over the socket, newest page first; pulling
 * down loads the older page above.
 */
public class ChatFra extends TitleFragment {
    /**
     * Kept in time order, oldest first, so the newest message is the last row.
     */
    private final List<DataListBean> list = new ArrayList<>();
    private String fromUserId;
    private String selfId;
    /**
     * The history page asked for last; 1 is the newest page and higher numbers are older.
     */
    private int page = 1;
    /**
     * Taken from the last history reply; pulling down stops asking once page reaches it.
     */
    private int totalPage = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    @Override
    public String getTitleName() {
        return getArguments() == null ? "" : getArguments().getString("nick", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chat, container, false);
        // The arguments must be set. fromUserId must not be null, because handleData calls equals
        // on it.
        fromUserId = getArguments().getString("fromUserId");
        selfId = SharePrefUtil.getString(mContext, "", "");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ChatAdapter());
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-down is used, and it loads older messages; there is nothing to load at the
        // bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(rl -> {
            // At the last page the refresh ends at once with no request. Otherwise the next older
            // page is requested, and the refresh ends in handleData when that page arrives.
            if (page >= totalPage) {
                rl.finishRefresh();
            } else {
                page++;
                load();
            }
        });
        EditText etContent = rootView.findViewById(R.id.etContent);
        rootView.findViewById(R.id.tvSend).setOnClickListener(v -> {
            String text = etContent.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtil.show("请输入消息");
                return;
            }
            // Sends a text message, msgType "1", from selfId to fromUserId. Nothing is added to
            // list here; the list only grows in handleData, so the message appears once a command
            // "11" reply naming fromUserId arrives.
            SendmessageBean bean = new SendmessageBean();
            bean.type = "SEND";
            bean.from = selfId;
            bean.to = fromUserId;
            bean.msgType = "1";
            bean.content = text;
            EventBus.getDefault().post(bean);
            etContent.setText("");
        });
        // Registered before the first request is posted, so a reply that comes back straight away
        // is not missed.
        EventBus.getDefault().register(this);
        load();
        // The goods card is posted only when the screen is first created, not when it is
        // re-created from saved state (for example after rotation), so it is not sent twice.
        if ("0".equals(getArguments().getString("type")) && savedInstanceState == null) {
            SendmessageBean bean = new SendmessageBean();
            bean.type = "COMMODITY";
            bean.fromUserId = fromUserId;
            bean.extras = getArguments().getString("id");
            EventBus.getDefault().post(bean);
        }
        return rootView;
    }

    /**
     * Asks for the current page of this conversation's history; the answer comes back to
     * handleData as command "21".
     */
    private void load() {
        SendmessageBean bean = new SendmessageBean();
        bean.type = "USERMESSAGE";
        bean.fromUserId = fromUserId;
        bean.pageNo = String.valueOf(page);
        EventBus.getDefault().post(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageWrap wrap) {
        SocketBean socketBean = GsonUtil.parseJsonWithGson(wrap.message, SocketBean.class);
        List<DataListBean> rows = socketBean.data.dataList;
        // History replies for any other partner are ignored.
        if ("21".equals(socketBean.command) && fromUserId.equals(socketBean.data.fromUserId)) {
            totalPage = Integer.parseInt(socketBean.data.totalPage);
            refreshLayout.finishRefresh();
            // Page 1 replaces the whole list; later pages keep it and add older messages above.
            if (page == 1) {
                list.clear();
            }
            // Reversing turns a page that arrives newest first into oldest first, so inserting it
            // at index 0 keeps the list in time order. For example, list [m5, m6] and page 2 rows
            // [m4, m3] become [m3, m4, m5, m6].
            Collections.reverse(rows);
            list.addAll(0, rows);
            recyclerView.getAdapter().notifyDataSetChanged();
            // Only the first page jumps to the newest message; older pages do not scroll.
            if (page == 1) {
                recyclerView.scrollToPosition(list.size() - 1);
            }
        } else if ("11".equals(socketBean.command) && (fromUserId.equals(rows.get(0).from) || fromUserId.equals(rows.get(0).to))) {
            list.add(rows.get(0));
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so handleData stops once the views it touches are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the fragment's list and selfId directly, so every change to list must be followed by a
     * notify call.
     */
    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemKefuBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DataListBean message = list.get(position);
            ItemKefuBinding binding = holder.binding;
            // A message is mine when its from equals selfId; mine shows on the right and the
            // partner's on the left. msgType "2" marks a goods card.
            boolean mine = selfId.equals(message.from);
            boolean goods = "2".equals(message.msgType);
            binding.tvTime.setText(message.createDate);
            binding.llLeft.setVisibility(mine ? View.GONE : View.VISIBLE);
            binding.llRight.setVisibility(mine ? View.VISIBLE : View.GONE);
            // The left side is done here: a goods card from the partner shows only as "[商品] " plus
            // the goods name in the text bubble.
            if (!mine) {
                binding.tvName.setText(message.nick);
                binding.tvLeft.setText(goods ? "[商品] " + message.name : message.content);
                Glide.with(mContext).load(message.avatar).placeholder(R.mipmap.imageerror).into(binding.imlefticon);
                return;
            }
            binding.tvRightName.setText(message.nick);
            binding.tvRight.setText(message.content);
            // Both the text and the card visibility are set on every bind, so a reused right-hand
            // row never keeps the other kind of message.
            binding.tvRight.setVisibility(goods ? View.GONE : View.VISIBLE);
            binding.llCommodity.setVisibility(goods ? View.VISIBLE : View.GONE);
            Glide.with(mContext).load(message.avatar).placeholder(R.mipmap.imageerror).into(binding.imrighticon);
            if (goods) {
                // The flow layout holds a single tag, the goods name, drawn as a plain TextView.
                binding.flow.setAdapter(new TagAdapter<String>(Collections.singletonList(message.name)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = new TextView(mContext);
                        tv.setText(s);
                        tv.setTextColor(0xFF333333);
                        return tv;
                    }
                });
                binding.tvPrice.setText("¥" + message.goodsPrice);
                binding.tvSales.setText("已售" + message.goodsSales);
                Glide.with(mContext).load(message.image).placeholder(R.mipmap.imageerror).into(binding.riIcon);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemKefuBinding binding;

            Holder(ItemKefuBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
