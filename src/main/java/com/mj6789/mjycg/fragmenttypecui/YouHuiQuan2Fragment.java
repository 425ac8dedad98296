/*
 * Shows a paged list of the signed-in member's coupons with status "2", in a pull-to-refresh
 * RecyclerView that has an empty-state view. Pulling down resets nowPageIndex to 1 and asks
 * getDataList for page 1. Pulling up raises nowPageIndex while it is below totalPage and asks for
 * that next page. The response callback reads nowPageIndex when it arrives: page 1 replaces
 * allList, and any other page is appended. It also stores the server's totalPage, which decides
 * whether the next load-more fetches anything. Tapping a coupon opens the shop detail screen
 * unless the coupon type is "1".
 */
package com.mj6789.mjycg.fragmenttypecui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.MyYouHuiQuanAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.ShopDeatileFra;
import com.mj6789.mjycg.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class YouHuiQuan2Fragment extends TitleFragment {
    private static final String TAG = "YouHuiQuan2Fragment";
    public static Fragment newInstance() {
        return new YouHuiQuan2Fragment();
    }
    private RecyclerView recyclerView;
    private LinearLayout noDataLinView;
    /**
     * These are the rows given to the adapter when it is created. The code changes this list in
     * place and calls notifyDataSetChanged after each change.
     */
    private List<CuiDataListBean> allList;
    private MyYouHuiQuanAdapter myYouHuiQuanAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts at 1, so a load-more before any successful response finds nowPageIndex equal to it
     * and fetches nothing.
     */
    private int totalPage = 1;//总页数
    /**
     * This is the page last requested, not the page last received. It goes up before the request
     * is sent and only goes back down in onError.
     */
    private int nowPageIndex = 1;//当前页数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.layout_youhuiquan, null);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataLinView = view.findViewById(R.id.noDataLinView);
        // One Bundle is reused for every tap, and each shop tap overwrites its "sid" before
        // opening the detail screen.
        Bundle bundle = new Bundle();
        allList = new ArrayList<>();
        myYouHuiQuanAdapter = new MyYouHuiQuanAdapter(getActivity(), allList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myYouHuiQuanAdapter);
        myYouHuiQuanAdapter.setOnItemClickListener(new MyYouHuiQuanAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, String used, String timeStatus, String shopId, String couponType) {
                // Type "1" only shows a toast and never navigates; any other type passes its
                // shopId as "sid".
                if(couponType.equals("1")){
                    ToastUtil.show("平台优惠券,暂无商家");
                }else {
                    bundle.putString("sid", shopId);
                    ActivitySwitcher.startFragment(getActivity(), ShopDeatileFra.class, bundle);
                }
            }
        });
        
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request empties the screen at once, so old rows are not
                // shown while page 1 loads.
                allList.clear();
                myYouHuiQuanAdapter.notifyDataSetChanged();
                nowPageIndex = 1;
                // couponType, sid and gid are sent empty; only the status "2" and the page number
                // change between calls.
                getDataList("", "2", "", "", String.valueOf(nowPageIndex));
                Log.i(TAG, "onRefresh: 执行下拉刷新方法");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: if page 1 reports totalPage 3, the next two pulls request pages 2 and
                // 3. A third pull finds 3 < 3 false and only closes the indicators.
                if (nowPageIndex < totalPage) {//nowPageIndex:当前页,totalPage:总页数
                    // 如果没有加载完全
                    nowPageIndex++;
                    getDataList("", "2", "", "", String.valueOf(nowPageIndex));
                    Log.i(TAG, "onLoadMore: 执行上拉加载");
                    // The load-more indicator is closed as soon as the request is sent, not when
                    // the response arrives.
                    smartRefreshLayout.finishLoadMore();
                } else {
                    Log.i(TAG, "onLoadMore: 相等不可刷新");
                    // There is nothing left to fetch, so both indicators are closed without
                    // sending a request.
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        return view;
    }

    /**
     * Posts the filter map as JSON to the coupon list endpoint. The callbacks act on the
     * nowPageIndex field as it stands when they run, not on the pageNo string that was sent.
     */
    private void getDataList(String couponType, String status, String sid, String gid, String pageNo) {
        Map<String,Object> map = new HashMap<>();
        map.put("mid",SPTool.getSessionValue("UID_SP"));
        map.put("couponType", couponType);//优惠券类型: 1-平台
        map.put("status", status);//优惠券状态
        map.put("sid",sid);
        map.put("gid",gid);
        map.put("pageNo",pageNo);//当前页
        // The page size is fixed at 120 rows; the server's totalPage alone decides whether more
        // pages exist.
        map.put("pageSize","120");//一页获取数量
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.couponList,map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                smartRefreshLayout.finishRefresh();
                // When dataList is null, only the refresh indicator closes; totalPage, the list
                // and view visibility stay as they were.
                if(data.dataList !=null){
                    //设置视图
                    if(data.dataList.size()==0 && nowPageIndex==1){
                        // The empty view appears only for an empty first page; an empty later page
                        // leaves the existing rows showing.
                        recyclerView.setVisibility(View.GONE);
                        noDataLinView.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLinView.setVisibility(View.GONE);
                    }
                    totalPage = data.totalPage;
                    // Page 1 replaces the list instead of appending, so any rows added after
                    // onRefresh cleared it are dropped.
                    if(nowPageIndex==1){
                        allList.clear();
                    }
                    allList.addAll(data.dataList);
                    myYouHuiQuanAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Transport failures run the base handling and are then routed into onError with
                // no response and code 0, so both failure paths update the screen the same way.
                super.onFailure(request, e);
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed first page shows the empty view; a failed later page keeps the rows and
                // steps nowPageIndex back, so the next load-more asks for that page again.
                smartRefreshLayout.finishRefresh();
                if (nowPageIndex > 1) {
                    nowPageIndex--;
                    return;
                }
                recyclerView.setVisibility(View.GONE);
                noDataLinView.setVisibility(View.VISIBLE);
            }
        });
    }

}
