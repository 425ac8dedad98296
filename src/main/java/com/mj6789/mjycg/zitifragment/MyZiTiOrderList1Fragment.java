/*
 * Keeps one list, orders, shared with KuaiDiOrderListAdapter and refilled by load: page 1 replaces
 * it and later pages append to it. The refresh layout drives loading: autoRefresh, called at
 * creation and on a type-2 MessageEvent, fires the refresh listener, which loads page 1, and
 * load-more asks for page + 1 while totalPage allows. Taps go to onItem, which opens a screen or,
 * for receive, delete and cancel, hands the request to OrderAction.ask with changed as its
 * callback, and changed posts the type-2 event that reloads the list.
 */
package com.mj6789.mjycg.zitifragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiOrderListAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.kuaidifragment.ChaKanWuLiuFragment;
import com.mj6789.mjycg.kuaidifragment.KuaiDiPingJiaFragment;
import com.mj6789.mjycg.kuaidifragment.OrderAction;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The member's pickup orders, 20 a page: pull to refresh, load more, the empty view; each row opens the
 * order's detail, its buttons act as in the express list. A type-2 MessageEvent reloads the list.
 */
public class MyZiTiOrderList1Fragment extends TitleFragment {
    private SmartRefreshLayout refresh;
    private View empty;
    private final List<CuiDataListBean> orders = new ArrayList<>();
    private KuaiDiOrderListAdapter adapter;
    /**
     * page is the last page loaded successfully; totalPage comes from the latest answer.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "自提订单";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kuaidi_fragment_layout, container, false);
        refresh = rootView.findViewById(R.id.smartRefreshLayout);
        empty = rootView.findViewById(R.id.noDataLinView);
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        adapter = new KuaiDiOrderListAdapter(getActivity(), orders);
        // Only the tapped view's id, the order id and the price are passed on; the other row
        // values are dropped.
        adapter.setOnItemClickListener((position, button, id, state, wuLiuChuanGST, wuLiuBianMa, wuLiuDanHao, price) -> onItem(button.getId(), id, price));
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(layout -> load(1));
        refresh.setOnLoadMoreListener(layout -> {
            // With page 2 loaded and totalPage 2, a pull up ends with the no-more-data state and
            // sends no request.
            if (page < totalPage) {
                load(page + 1);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        // Registered here and unregistered in onDestroyView; EventBus throws if the same object
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        refresh.autoRefresh();
        return rootView;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessageType() == 2) {
            refresh.autoRefresh();
        }
    }

    private void load(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // The member id comes from the session map under UID_SP, where a login stores it.
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("orderType", "2");
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        mOkHttpHelper.post_json(mContext, CuiUrl.orderList, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean bean) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // page moves only on success, so after a failed load-more the next pull asks for
                // the same page again.
                page = pageNo;
                totalPage = bean.totalPage;
                // A refresh replaces the rows and later pages append: after page 2 the list holds
                // up to 20 + 20 rows.
                if (pageNo == 1) {
                    orders.clear();
                }
                orders.addAll(bean.dataList);
                adapter.notifyDataSetChanged();
                // The empty view follows the whole list, not just this page.
                empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On failure the rows and page stay as they were; only the indicators stop.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    private void onItem(int button, String id, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        switch (button) {
            case R.id.llView:
                open(MyZiTiOrderInfoDetailFragment.class, bundle);
                break;
            case R.id.tvButton1:
                bundle.putString("id", id);
                bundle.putString("realAmount", price);
                bundle.putString("ShequOrZiti", "2");
                open(PaymentFra.class, bundle);
                break;
            case R.id.tvButton2:
                open(ChaKanWuLiuFragment.class, bundle);
                break;
            case R.id.tvButton3:
                // Receive, delete and cancel share one path; only the prompt and the CuiUrl
                // endpoint differ.
                OrderAction.ask(getActivity(), "\r是否确认收货?", CuiUrl.confirmOrder, id, this::changed);
                break;
            case R.id.tvButton4:
                OrderAction.ask(getActivity(), "\r是否删除订单?", CuiUrl.deleteOrder, id, this::changed);
                break;
            case R.id.tvButton5:
                open(KuaiDiPingJiaFragment.class, bundle);
                break;
            case R.id.tvButton7:
                OrderAction.ask(getActivity(), "\r是否取消订单?", CuiUrl.cancelOrder, id, this::changed);
                break;
            default:
                // Any button id not listed above ends up here and opens the refund detail for this
                // order.
                open(TuiKuanDetailFragment.class, bundle);
                break;
        }
    }

    private void open(Class<? extends Fragment> screen, Bundle bundle) {
        ActivitySwitcher.startFragment(getActivity(), screen, bundle);
    }

    private void changed() {
        // Posted on the default bus to every subscriber, so any screen listening for type 2
        // reloads as well; the remaining constructor arguments are left null.
        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }
}
