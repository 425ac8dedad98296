/*
 * Lists the leader's team members in a paged RecyclerView with pull-to-refresh, where each row can
 * open a chat or place a phone call. onCreateView wires the adapter and the listeners and starts
 * an automatic refresh. A refresh resets to page 1, and load-more advances nowPageIndex while it
 * is below totalPage. getDataList posts each page request and puts the results into allList, the
 * same list the adapter reads. An empty page shows the no-data view instead of the list.
 */
package com.mj6789.mjycg.tuanzhang;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.MyTuanYuanAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.utils.TellUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/*
* 我的团员
* */
public class MyTuanYuanFragment extends TitleFragment {
    private static final String TAG = "MyTuanYuanFragment";

    private LinearLayout noDataLinView;
    private RecyclerView recyclerView;
    private MyTuanYuanAdapter myTuanYuanAdapter;
    /**
     * The adapter holds this same instance, so the list is only cleared or appended to, never
     * replaced, and notifyDataSetChanged redraws it.
     */
    private List<CuiDataListBean> allList;
    /**
     * Updated from each successful response; load-more stops requesting once nowPageIndex reaches
     * it.
     */
    private int totalPage =1;
    private int nowPageIndex =1;
    private SmartRefreshLayout smartRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(container.getContext(), R.layout.mytuanyuanfragment_layout, null);
        smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
        recyclerView  = contentView.findViewById(R.id.recyclerView);
        noDataLinView  = contentView.findViewById(R.id.noDataLinView);
        allList = new ArrayList<>();
        myTuanYuanAdapter = new MyTuanYuanAdapter(getActivity(),allList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myTuanYuanAdapter);
        myTuanYuanAdapter.setOnItemClickListener(new MyTuanYuanAdapter.OnItemClickListener() {
            // Puts the member's avatar in a shared static for the chat screen, then opens ChatFra
            // with the member's id and name and the current user's icon from the session.
            @Override
            public void OnItemClickListener(int position) {
                //聊天
                AppConsts.liaotianduifangtouxiang =allList.get(position).headurl;
                Bundle bundle = new Bundle();
                bundle.putString("fromUserId",allList.get(position).id);
                bundle.putString("nick",allList.get(position).leaderName);
                bundle.putString("avatar", SPTool.getSessionValue("user_icon"));
                bundle.putString("selfAvatar","");
                ActivitySwitcher.startFragment(getActivity(),ChatFra.class,bundle);
            }
            // The number is stored in the phone field before the permission request because
            // pmsCallPhoneSuccess reads it from there; below Android 6.0 the call starts without a
            // request.
            @Override
            public void OnPhoneClickListener(int position) {
                phone=allList.get(position).mobile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
                    // The lambda calls pmsCallPhoneSuccess whatever its permissions list and all
                    // flag hold.
                    XXPermissions.with(MyTuanYuanFragment.this).permission(Manifest.permission.CALL_PHONE).request((permissions, all) -> pmsCallPhoneSuccess());
                } else {
                    pmsCallPhoneSuccess();
                }
            }
        });
        // Starts the first load through the refresh listener, with the pull-down animation shown.
        smartRefreshLayout.autoRefresh();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 before fetching; onSuccess clears again on page 1 before
                // appending.
                allList.clear();
                nowPageIndex = 1;
                getDataList(String.valueOf(nowPageIndex));
                Log.i(TAG, "onRefresh: 执行下拉刷新方法");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载下一页
                if(nowPageIndex<totalPage){
                    nowPageIndex++;
                    getDataList(String.valueOf(nowPageIndex));
                    Log.i(TAG, "onLoadMore: 执行上拉加载");
                    // The load-more indicator closes right away, before the request returns.
                    smartRefreshLayout.finishLoadMore();
                }else{
                    Log.i(TAG, "onLoadMore: 相等不可刷新");
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        return contentView;
    }

    /**
     * Sends the user id, the stored longitude and latitude, the page number and a fixed page size
     * of 120 to teamLeaderList.
     */
    private void getDataList(String pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("lng", SPTool.getSessionValue("s_Jing"));
        map.put("lat", SPTool.getSessionValue("s_Wei"));
        map.put("pageNo", pageNo);
        map.put("pageSize", "120");
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.teamLeaderList, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                smartRefreshLayout.finishRefresh();
                // A null dataList ends the refresh but leaves the list and the views as they were.
                if (data.dataList != null) {
                    // An empty page swaps the list for the no-data view.
                    if (data.dataList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        noDataLinView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLinView.setVisibility(View.GONE);
                    }
                    //总页数
                    totalPage =data.totalPage;
                    // Page 1 replaces the list contents; later pages append to it.
                    if(nowPageIndex==1){
                        //清理数据
                        allList.clear();
                    }
                    allList.addAll(data.dataList);
                    myTuanYuanAdapter.notifyDataSetChanged();
                }
            }
            // Any error ends the refresh and shows the no-data view, hiding the list whatever it
            // held.
            @Override
            public void onError(Response response, int code, Exception e) {
                smartRefreshLayout.finishRefresh();
                recyclerView.setVisibility(View.GONE);
                noDataLinView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的团员";
    }
    /*拨打电话*/
    private String phone;
    /**
     * Dials the number stored by the most recent phone tap on a row.
     */
    public void pmsCallPhoneSuccess() {
        TellUtil.tell(getContext(), phone);
    }
}
