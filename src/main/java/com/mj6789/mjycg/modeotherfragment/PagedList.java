/*
 * Drives a paged server list for a fragment. The caller builds a PagedList on its refresh layout,
 * RecyclerView and empty view, then passes start an adapter built on list. Every load posts mid,
 * pageNo, pageSize and any extra params. Page 1 replaces the rows and later pages append. page and
 * totalPage are updated only on success and decide whether load-more asks for another page.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * A member's list from the server (mid, pageNo, pageSize 20 and the given params) in a RecyclerView:
 * pull to reload, load more while pages remain, the empty view when there are no rows.
 */
class PagedList {
    /**
     * Owned here and handed to the adapter. It must not be replaced, only cleared or appended to.
     */
    final List<CuiDataListBean> list = new ArrayList<>();
    private final Activity activity;
    private final String url;
    private final Map<String, Object> params;
    private final SmartRefreshLayout refresh;
    private final RecyclerView recycler;
    private final View empty;
    /**
     * The last page loaded successfully. It starts at 1, so load-more before any success asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Taken from the last response. Together with page, it limits load-more.
     */
    private int totalPage = 1;

    PagedList(Activity activity, String url, Map<String, Object> params, SmartRefreshLayout refresh,
              RecyclerView recycler, View empty) {
        this.activity = activity;
        this.url = url;
        // A null map becomes an empty one, so load can always put into it. A map that is passed in
        // is modified by every load.
        this.params = params == null ? new HashMap<>() : params;
        this.refresh = refresh;
        this.recycler = recycler;
        this.empty = empty;
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refresh.setOnRefreshListener(layout -> load(1));
        refresh.setOnLoadMoreListener(layout -> {
            // For example, with page 2 and totalPage 3 it loads page 3. At page 3 it marks no more
            // data and sends nothing.
            if (page < totalPage) {
                load(page + 1);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /** Shows the rows through the adapter (built on list) and loads the first page. */
    void start(RecyclerView.Adapter<?> adapter) {
        recycler.setAdapter(adapter);
        load(1);
    }

    void load(int pageNo) {
        // These three keys are rewritten on every call. Stale values from an earlier page never
        // remain.
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        OkHttpHelper.getInstance().post_json(activity, url, params, new SpotsCallBack<CuiResultBean>(activity) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // Advancing only here means a failed load-more leaves page unchanged, so the next
                // pull-up retries the same page.
                page = pageNo;
                totalPage = data.totalPage;
                // A fresh first page clears the old rows. Pages after it are appended to what is
                // already shown.
                if (pageNo == 1) {
                    list.clear();
                }
                list.addAll(data.dataList);
                recycler.getAdapter().notifyDataSetChanged();
                // Set after every success, so appending to a non-empty list always hides the empty
                // view.
                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Both animations are stopped, whichever action started the request.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }
}
