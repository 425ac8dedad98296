/*
 * Shows a paged announcement list with pull-to-refresh and load-more. initView wires the adapter
 * and the refresh listeners, then autoRefresh triggers onRefresh, which resets page to 1 and calls
 * announcementList. Each response updates totalPage. It then either replaces the list (page 1) or
 * appends to it, and switches between the list and the empty-state views. page and totalPage are
 * shared by the refresh listener and the request callbacks, which is how load-more knows when to
 * stop. Tapping a row opens WebFra with that notice's url and title.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.NoticeAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 公告
 **/
public class NoticeFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    Unbinder unbinder;
    /**
     * The same list instance is handed to NoticeAdapter, so rows added here appear after
     * notifyDataSetChanged, and click positions index this list directly.
     */
    private ArrayList<DataListBean> listBeans;
    private NoticeAdapter noticeAdapter;

    /**
     * Number of the last requested page, starting at 1. Load-more raises it, and a failed request
     * lowers it again.
     */
    private int page=1;
    /**
     * Page count reported by the server. It stays 1 until the first response that carries a
     * non-empty totalPage.
     */
    private int totalPage=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeAdapter = new NoticeAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                Bundle bundle =new Bundle();
                bundle.putString("url",listBeans.get(firstPosition).url);
                bundle.putString("title",listBeans.get(firstPosition).title);
                ActivitySwitcher.startFragment(getActivity(),WebFra.class,bundle);

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, a load-more while on page 3 stops here and marks no more data
                // instead of requesting page 4.
                if (page >= totalPage){
                    refreshLayout.setNoMoreData(true);
                }else {
                    page++;
                    announcementList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                announcementList();
                // Re-enables load-more after an earlier call marked the list as exhausted.
                refreshLayout.setNoMoreData(false);
            }
        });
        // Starts the first load through onRefresh, so the initial request always asks for page 1.
        refreshLayout.autoRefresh();
    }

    private void announcementList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("pageNo",page);
        map.put("pageSize","20");

        mOkHttpHelper.post_json(getContext(), Url.announcementList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The page that did not arrive is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When isEmpty reports the value empty, the previous count is kept. Otherwise
                // Integer.parseInt needs a numeric string and throws on anything else.
                if (!StringUtil.isEmpty(resultBean.totalPage)){
                    totalPage=Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 comes from a refresh, so the old rows are dropped before the new ones are
                // added; later pages append.
                if (page==1){
                    listBeans.clear();
                }
                if (resultBean.dataList!=null){
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty-state view is chosen from the whole accumulated list, not just the
                // page that arrived.
                if (listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                }else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

                noticeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An error reported with a response is handled like a transport failure: both
                // spinners stop and page is rolled back.
                onFailure(null, e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "公告列表";
    }
}
