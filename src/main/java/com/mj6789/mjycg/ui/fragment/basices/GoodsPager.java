/*
 * Runs one paged goods list for whichever screen owns it: the owner fills params, picks a layout
 * and calls reload. reload resets page to 1, and load posts params with pageNo. On success, page 1
 * replaces the list and later pages append to it, and the reply's totalPage bounds load-more. The
 * adapter and the list are created once and kept across layout switches, so switching keeps the
 * rows already loaded. The refresh callbacks share page and totalPage with load, and finish()
 * stops both spinners on every outcome.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.CommodityListAdapter;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A goods list of a screen, loaded from CuiUrl.goodsList with params (cid3, keyword, sort) 20 a page:
 * pull to refresh, load more, the empty view when nothing matches. A goods opens CommodityFra; its plus
 * button adds one unit of its first sku to the cart (logged in only), or opens the goods when it has none.
 */
class GoodsPager {
    /**
     * Request body shared with the owner. mid and pageSize are preset here, and pageNo is
     * rewritten on each load. The owner's cid3, keyword or sort stay in place until changed.
     */
    final Map<String, Object> params = new HashMap<>();
    private final List<DataListBean> list = new ArrayList<>();
    private final CommodityListAdapter adapter;
    private final Fragment fra;
    private final SmartRefreshLayout refresh;
    private final RecyclerView recycler;
    private final View empty;
    /**
     * The page last requested, starting at 1; totalPage comes from the last reply and stays 1
     * until one arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    GoodsPager(Fragment fra, SmartRefreshLayout refresh, RecyclerView recycler, View empty) {
        this.fra = fra;
        this.refresh = refresh;
        this.recycler = recycler;
        this.empty = empty;
        adapter = new CommodityListAdapter(fra.getContext(), list);
        adapter.setOnItemClickListener(new CommodityListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int pos) {
                open(list.get(pos).id);
            }

            @Override
            public void OnAddClickListener(int pos) {
                addCart(list.get(pos));
            }
        });
        params.put("mid", SharePrefUtil.getString(fra.getContext(), "", null));
        params.put("pageSize", "20");
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 2 of 2, a further pull reports no more data instead of requesting
                // page 3.
                if (page >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // page is bumped before load, so the pageNo that load writes is the new page.
                    page++;
                    load();
                }
            }
        });
    }

    /** Two goods a row (grid) or one (list). */
    void setGrid(boolean grid) {
        // A new layout manager each call. Setting the adapter again attaches the same rows to the
        // new layout.
        recycler.setLayoutManager(grid ? new GridLayoutManager(fra.getContext(), 2) : new LinearLayoutManager(fra.getContext()));
        recycler.setAdapter(adapter);
    }

    void reload() {
        page = 1;
        // Clears the no-more-data state left by an earlier last page, so load-more works again
        // after a refresh or new query.
        refresh.setNoMoreData(false);
        load();
    }

    private void load() {
        // Unlike pageSize, pageNo goes in as an Integer.
        params.put("pageNo", page);
        OkHttpHelper.getInstance().post_json(fra.requireContext(), CuiUrl.goodsList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // If the fragment's view is gone, the reply is dropped without touching the list
                // or views.
                if (fra.getView() == null) {
                    return;
                }
                finish();
                // A missing totalPage counts as a single page, so load-more stops after page 1.
                totalPage = StringUtil.isEmpty(result.totalPage) ? 1 : Integer.parseInt(result.totalPage);
                // Page 1 replaces the rows, which covers pull-to-refresh and a new sort, keyword
                // or category.
                if (page == 1) {
                    list.clear();
                }
                if (result.dataList != null) {
                    list.addAll(result.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view depends on all rows after the merge, so an empty later page does
                // not show it.
                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                finish();
            }
        });
    }

    /**
     * Both are called because the caller does not track whether a refresh or a load-more started
     * the request.
     */
    private void finish() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    private void open(String gid) {
        Bundle bd = new Bundle();
        bd.putString("gid", gid);
        ActivitySwitcher.startFragment(fra.getActivity(), CommodityFra.class, bd);
    }

    private void addCart(DataListBean item) {
        Activity act = fra.getActivity();
        // mid is read again here with an empty default, so an empty value is what sends the user
        // to LoginFra.
        String mid = SharePrefUtil.getString(act, "", "");
        if (StringUtil.isEmpty(mid)) {
            ToastUtil.show("请先登录");
            ActivitySwitcher.startFragment(act, LoginFra.class);
            return;
        }
        // Without a sku nothing can be added directly, so the goods page opens for the user to
        // choose.
        if (StringUtil.isEmpty(item.skuId)) {
            open(item.id);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid);
        map.put("gid", item.id);
        map.put("skuId", item.skuId);
        // One unit per tap, with count sent as a string.
        map.put("count", "1");
        OkHttpHelper.getInstance().post_json(act, Url.addCart, map, new SpotsCallBack<ResultBean>(act) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                ToastUtil.show("已加入购物车");
                // Any String on the bus makes HomeFra recount its cart badge.
                EventBus.getDefault().post("addCart");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
