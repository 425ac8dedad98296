/*
 * Shows system messages ten per page in a refreshable list. load builds new params from the
 * current page on every call. The refresh listener and load share page and totalPage: refresh
 * resets to 1, and load-more raises page until it reaches totalPage. On success, page 1 replaces
 * the rows and later pages append, then the empty view and adapter update. Every outcome stops
 * both spinners. MessageAdapter binds rows straight from the same list.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.databinding.LayoutRecyclerviewBinding;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The system messages, paged; opening the list marks them read. A message opens its page in WebFra.
 */
public class MessageFra extends TitleFragment {
    /**
     * Rows from every page loaded so far, read directly by MessageAdapter.
     */
    private final List<DataListBean> list = new ArrayList<>();
    private LayoutRecyclerviewBinding binding;
    /**
     * The page last requested; totalPage stays 1 until the first reply, so load-more stops
     * straight away before then.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "系统消息";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.xRecyclerView.setAdapter(new MessageAdapter());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 loaded, the pull ends with no more data instead of
                // asking for page 4.
                if (page >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Bumped before load, so the request carries the new page number.
                    page++;
                    load();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state, so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                load();
            }
        });
        load();
        return rootView;
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SharePrefUtil.getString(mContext, "", ""));
        // pageNo is sent as a string, built from the current page.
        params.put("pageNo", "" + page);
        params.put("pageSize", "10");
        params.put("read", "1");
        mOkHttpHelper.post_json(mContext, Url.messageList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Each reply updates totalPage, so the load-more limit follows the server's latest
                // count.
                totalPage = Integer.parseInt(resultBean.totalPage);
                // Page 1 replaces the rows, so a refresh does not duplicate them.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(resultBean.dataList);
                // The empty view depends on the whole list after the merge, not on this page
                // alone.
                binding.llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                binding.xRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Reuses onFailure to stop both spinners; it does not read its request argument.
                onFailure(null, e);
            }
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; each bind
            // finds its views by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DataListBean message = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(message.title);
            ((TextView) holder.itemView.findViewById(R.id.tvType)).setText(("1".equals(message.messageType) ? "平台消息  " : "系统消息  ") + message.createDate);
            // The listener is set again on each bind, so it captures the message now shown in this
            // row.
            holder.itemView.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putString("title", message.title);
                args.putString("url", message.url);
                ActivitySwitcher.startFragment(mContext, WebFra.class, args);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
