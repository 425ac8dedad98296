/*
 * Shows one status tab of the group leader's orders as a paged list with pull-to-refresh and
 * load-more. load() posts the tab's status() with a page number to leaderOrderList, and the answer
 * fills the shared list that the inner Adapter draws. Page 1 replaces the list and later pages are
 * appended. The view registers with EventBus when created and unregisters when destroyed, so a
 * type-2 MessageEvent (posted after a pickup is confirmed) reloads page 1. A tapped row opens
 * TuanZhangOrderDetailInfoFragment with that order's id.
 */
package com.mj6789.mjycg.tuanzhang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.databinding.ItemKuaidiLayoutBinding;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The leader's orders tab "全部". MyTuanOrderList2Fragment … MyTuanOrderList6Fragment are the other tabs: they
 * differ only in the "status" asked for. A row opens the order's detail; an order acted on reloads the list.
 */
public class MyTuanOrderList1Fragment extends Fragment {
    /**
     * Orders shown so far, in server order. load() writes it and the Adapter reads it, both on the
     * main thread.
     */
    private final List<CuiDataListBean> list = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View noData;
    /**
     * Last page that loaded successfully. Load-more asks for the page after it.
     */
    private int page = 1;
    /**
     * Page count from the last answer. Starting at 1 with page 1 means a load-more before any
     * answer reports no more data.
     */
    private int totalPage = 1;

    /** The tab for the server: 0 all, 1 待付款, 2 待发货, 3 待收货, 4 待提货, 5 已完成. */
    protected String status() {
        return "0";
    }

    /**
     * Wires refresh, load-more and EventBus, then starts the first load of page 1 every time the
     * view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.xRecyclerView);
        noData = view.findViewById(R.id.llNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new Adapter());
        // Pull-to-refresh always restarts from page 1, which clears the list once the answer
        // arrives.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Example: page 2 of totalPage 3 loads page 3; page 3 of 3 ends load-more with the
            // no-more-data footer and sends no request.
            if (page < totalPage) {
                load(page + 1);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        // Paired with unregister in onDestroyView, so a recreated view can register again without
        // double registration.
        EventBus.getDefault().register(this);
        load(1);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChanged(MessageEvent event) {
        // Only events whose getMessageType() is 2 trigger a reload; other message types are
        // ignored.
        if (event.getMessageType() == 2) {
            load(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One request serves refresh, load-more and event reloads; pageNo decides whether the answer
     * replaces or extends the list.
     */
    private void load(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("status", status());
        params.put("pageNo", String.valueOf(pageNo));
        // Page size and page number go as strings, like the other parameters.
        params.put("pageSize", "20");
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.leaderOrderList, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                // Only page 1 clears, so a refresh replaces stale rows and later pages append
                // behind them.
                if (pageNo == 1) {
                    list.clear();
                }
                list.addAll(data.dataList);
                // page advances only on success, so a failed load-more asks for the same page
                // again next time.
                page = pageNo;
                totalPage = data.totalPage;
                // Whole-list redraw, because page 1 may shrink or replace the list as well as
                // extend it.
                recyclerView.getAdapter().notifyDataSetChanged();
                // The empty view appears only when the list is empty after the answer, e.g. a tab
                // with no orders at all.
                noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // Both spinners are stopped because the same callback answers a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            // On failure the list and page stay as they were; only the spinners are stopped.
            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Draws each order as one card with its first goods item and totals, reading the fragment's
     * list directly.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemKuaidiLayoutBinding binding = ItemKuaidiLayoutBinding.inflate(getLayoutInflater(), parent, false);
            // The binding is kept in the row's tag so onBindViewHolder can reach the views without
            // looking them up again.
            binding.getRoot().setTag(binding);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemKuaidiLayoutBinding binding = (ItemKuaidiLayoutBinding) holder.itemView.getTag();
            CuiDataListBean order = list.get(position);
            // Each order needs at least one goods entry, since the card shows the first one.
            CuiGoodsListBean first = order.goodsList.get(0);
            // Total quantity over all goods; each count must be an integer string. Example: counts
            // "2" and "3" give "共5件商品".
            int count = 0;
            for (CuiGoodsListBean goods : order.goodsList) {
                count += Integer.parseInt(goods.count);
            }
            binding.tv1.setText("订单编号：" + order.orderNo);
            // The label comes from the order's own status code, not from the tab's status() code.
            binding.tv2.setText(TuanZhangOrderDetailInfoFragment.statusText(order.orderStatus));
            Glide.with(binding.imageLogo).load(first.image).placeholder(R.mipmap.imageerror).into(binding.imageLogo);
            binding.tv3.setText(first.name);
            binding.tv4.setText(first.specNames + "  x" + first.count);
            binding.tv5.setText("¥" + first.price);
            binding.tv6.setText("共" + count + "件商品  实付：¥" + order.realAmount);
            binding.tv30Min.setText("团员：" + order.nickname);
            // The detail screen gets only "orderId" and no "pickCode", so it never offers the
            // pickup button when opened from here.
            binding.getRoot().setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", order.id);
                ActivitySwitcher.startFragment(getActivity(), TuanZhangOrderDetailInfoFragment.class, bundle);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
