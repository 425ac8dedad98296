/*
 * Shows a paged list of orders for the session user, always requested with order type "1" and
 * status "6", plus the current keyword and time filters. Pull-to-refresh and load-more both go
 * through getDataList, which fills allList, the list the adapter also holds. Tapping a row's
 * buttons either opens another fragment with the shared bundle or, after a confirm dialog, sends a
 * cancel, delete or confirm request. Cancel and confirm do not edit the list directly: on success
 * they post an EvenDyname on EventBus, and this fragment's own subscriber changes the status of
 * the row at the stored position. EventBus registration happens in onCreateView and is undone in
 * onDestroyView.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiOrderListAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.EvenDyname;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.cuihttp.VideoActionBean;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.mj6789.mjycg.zitifragment.TuiKuanDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KuaiDi4Fragment extends Fragment {
    private static final String TAG = "KuaiDi4Fragment";
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The same list instance is passed to the adapter, so it is cleared and refilled rather than
     * replaced, and every change is followed by notifyDataSetChanged.
     */
    private List<CuiDataListBean> allList;
    /**
     * One bundle is reused for every navigation, so keys put by an earlier tap stay in it along
     * with the new ones.
     */
    private Bundle bundle;
    private KuaiDiOrderListAdapter kuaiDiOrderListAdapter;
    private LinearLayout noDataLinView;
    /**
     * Taken from the last successful response; load-more only requests another page while
     * nowPageIndex is below it.
     */
    private int totalPage = 1;
    /**
     * A 1-based page counter: reset to 1 on refresh, raised before a load-more request, and
     * lowered again if that later page fails.
     */
    private int nowPageIndex = 1;
    /**
     * Row index saved by the confirm and cancel buttons before their dialog opens; the EvenDyname
     * subscriber uses it to know which row to update.
     */
    private int position;

    //查询条件
    private String keywords = "";
    /**
     * Empty strings until a type-2 MessageEvent supplies values; they are sent with every page
     * request.
     */
    private String beginTime = "";
    private String endTime = "";

    /**
     * Only message type 2 is handled. The filters are stored before autoRefresh so the refresh
     * listener's getDataList call sends the new values.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventmessage(MessageEvent event) {
        if (event.getMessageType() == 2) {
            beginTime = event.getKeyWord1();
            endTime = event.getKeyWord2();
            keywords = event.getKeyWord3();
            Log.e(TAG, "getEventmessage: http  收到操作订单");
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventmessage(EvenDyname event) {
        // Type 1 (confirm) sets the row at position to status "9" and type 2 (cancel) sets it to
        // "12"; any other type changes nothing.
        int type = event.getVideoActionBean().type;
        switch (type) {
            case 1:
                ////1是确认收货
                allList.get(position).orderStatus = "9";
                kuaiDiOrderListAdapter.notifyDataSetChanged();
                Log.e(TAG, "getEventmessage: http  首页收到消息更新");
                break;
            case 2:
                ////2是取消订单
                allList.get(position).orderStatus = "12";
                kuaiDiOrderListAdapter.notifyDataSetChanged();
                Log.e(TAG, "getEventmessage: http  首页收到消息更新  更新订单状态");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent and with the container's context, so a null container would
        // fail here.
        View view = View.inflate(container.getContext(), R.layout.kuaidi_fragment_layout, null);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataLinView = view.findViewById(R.id.noDataLinView);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = new Bundle();
        allList = new ArrayList<>();
        kuaiDiOrderListAdapter = new KuaiDiOrderListAdapter(getActivity(), allList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(kuaiDiOrderListAdapter);

        kuaiDiOrderListAdapter.setOnItemClickListener(new KuaiDiOrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, View button, String id, String state, String wuLiuChuanGST, String wuLiuBianMa, String wuLiuDanHao, String price) {
                // The order id, price and other values come from the tapped row; the clicked
                // view's id picks the action.
                switch (button.getId()) {
                    case R.id.llView:
                        bundle.putString("orderId", id);
                        ActivitySwitcher.startFragment(getActivity(), KuaiDiInfoDetailFragment.class, bundle);
                        break;
                    case R.id.tvButton1:
                        // The payment screen gets the order id as "id", the price as "realAmount"
                        // and "ShequOrZiti" set to "1".
                        bundle.putString("id", id);
                        bundle.putString("realAmount", price);
                        bundle.putString("ShequOrZiti", "1");
                        ActivitySwitcher.startFragment(getActivity(), PaymentFra.class, bundle);
                        break;
                    case R.id.tvButton2:
                        bundle.putString("orderId", id);
                        ActivitySwitcher.startFragment(getActivity(), ChaKanWuLiuFragment.class, bundle);
                        break;
                    case R.id.tvButton3:
                        // Saved now because the success callback reaches the list only through the
                        // EvenDyname subscriber, which reads this field.
                        KuaiDi4Fragment.this.position = position;
                        StyledDialog.init(getActivity());
                        StyledDialog.buildIosAlert("", "\r是否确认收货?", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                ShouHuoMethod(id);
                            }
                        }).setBtnColor(R.color.color_333, R.color.mainColor, 0).setBtnText("取消", "确定").show();
                        break;
                    case R.id.tvButton4:////确认删除
                        StyledDialog.init(getActivity());
                        StyledDialog.buildIosAlert("", "\r是否删除订单?", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                // Delete passes the index from this click straight to
                                // deleteOrderMethod instead of storing it in the position field.
                                deleteOrderMethod(position, id);
                            }
                        }).setBtnColor(R.color.color_333, R.color.mainColor, 0).setBtnText("取消", "确定").show();
                        break;
                    case R.id.tvButton5:
                        bundle.putString("orderId", id);
                        ActivitySwitcher.startFragment(getActivity(), KuaiDiPingJiaFragment.class, bundle);
                        break;
                    case R.id.tvButton7:
                        KuaiDi4Fragment.this.position = position;
                        StyledDialog.init(getActivity());
                        StyledDialog.buildIosAlert("", "\r是否取消订单?", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                cancelOrderMethod(position, id);
                            }
                        }).setBtnColor(R.color.color_333, R.color.mainColor, 0).setBtnText("取消", "确定").show();
                        break;
                    case R.id.tvButton6:
                    case R.id.tvButton8:///这两个一种逻辑
                    {
                        bundle.putString("orderId", id);
                        ActivitySwitcher.startFragment(getActivity(), TuiKuanDetailFragment.class, bundle);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // This only starts the refresh; the page-1 request itself is made by the onRefresh
        // listener set below.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first and resetting to page 1 means the list shows only the fresh
                // page-1 rows once they arrive.
                allList.clear();
                kuaiDiOrderListAdapter.notifyDataSetChanged();
                nowPageIndex = 1;
                getDataList("1", "6", keywords, beginTime, endTime, String.valueOf(nowPageIndex));
                Log.i(TAG, "onRefresh: 执行下拉刷新方法");
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalPage 3 and nowPageIndex 2, the counter becomes 3 and page "3" is
            // requested; at 3 no request is sent.
            if (nowPageIndex < totalPage) {
                nowPageIndex++;
                getDataList("1", "6", keywords, beginTime, endTime, String.valueOf(nowPageIndex));
                Log.i(TAG, "onLoadMore: 执行上拉加载");
            } else {
                Log.i(TAG, "onLoadMore: 相等不可刷新");
                smartRefreshLayout.finishRefresh(true);////相等不可刷新
            }
            // Runs in both branches right away, before any response arrives.
            smartRefreshLayout.finishLoadMore();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so the view is no longer updated by events
        // after it is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On success it posts an EvenDyname of type 2, and the subscriber marks the row at the stored
     * position (set by tvButton7) as "12"; errors are ignored.
     */
    private void cancelOrderMethod(int position, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", id);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.cancelOrder, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean iCallbackData) {
                VideoActionBean videoActionBean = new VideoActionBean();
                videoActionBean.type = 2;
                videoActionBean.setOrderStatus("12");///更新状态
                videoActionBean.orderStatus = "12";
                EventBus.getDefault().post(new EvenDyname(videoActionBean));
            }

            @Override
            public void onError(Response response, int errType, Exception e) {

            }
        });
    }

    private void getDataList(String orderType, String status, String keywords, String beginTime, String endTime, String pageNo) {

        // Every value is sent as a string except "mid"; the page size is fixed at "120".
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("orderType", orderType);
        map.put("status", status);
        map.put("keywords", keywords);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("pageNo", pageNo);
        map.put("pageSize", "120");

        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.orderList, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean iCallbackData) {
                smartRefreshLayout.finishRefresh();
                // A null dataList leaves the list and views as they were, apart from ending the
                // refresh.
                if (iCallbackData.dataList != null) {
                    // The list or the no-data view is chosen from the size of this response's page
                    // alone.
                    if (iCallbackData.dataList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        noDataLinView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLinView.setVisibility(View.GONE);
                    }
                    totalPage = iCallbackData.totalPage;
                    // Page 1 replaces whatever is in the list, while later pages are added after
                    // the rows already there.
                    if (nowPageIndex == 1) {
                        allList.clear();
                    }
                    allList.addAll(iCallbackData.dataList);
                    kuaiDiOrderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Network failures are forwarded to onError so they follow the same path as error
                // responses.
                super.onFailure(request, e);
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int errType, Exception e) {
                // A failed later page keeps the rows already loaded and is asked for again by the
                // next load-more; a failed page 1 shows the empty view.
                smartRefreshLayout.finishRefresh();
                // pageNo is the string sent with this request; for example, page "3" failing moves
                // nowPageIndex from 3 back to 2.
                if (!pageNo.equals("1")) {
                    nowPageIndex--;
                    return;
                }
                recyclerView.setVisibility(View.GONE);
                noDataLinView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Unlike cancel and confirm, a successful delete edits the list here, removing the row at the
     * index captured when the button was tapped.
     */
    private void deleteOrderMethod(int position, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", id);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.deleteOrder, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean iCallbackData) {
                // remove(int) works by index, so the row removed is whichever one sits at that
                // index when the response arrives.
                allList.remove(position);
                kuaiDiOrderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errType, Exception e) {

            }
        });
    }

    /**
     * Uses BaseCallback directly and implements every callback; only onSuccess does anything, so a
     * failed confirm changes nothing on screen.
     */
    private void ShouHuoMethod(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", id);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.confirmOrder, map, new BaseCallback<CuiResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean iCallbackData) {
                // Type 1 makes the EvenDyname subscriber set the row at the stored position, saved
                // by tvButton3, to status "9".
                VideoActionBean videoActionBean = new VideoActionBean();
                videoActionBean.type = 1;////1是确认收货
                videoActionBean.setOrderStatus("9");///更新状态
                videoActionBean.orderStatus = "9";
                EventBus.getDefault().post(new EvenDyname(videoActionBean));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

}
