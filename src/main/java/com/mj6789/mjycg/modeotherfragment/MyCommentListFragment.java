/*
 * Lists the member's comments through PagedList, filtered by the "gid" and "oid" arguments. A
 * tapped comment opens XiuGaiPingJiaFragment with that comment's order and goods details. The
 * fragment listens on EventBus while its view exists. A MessageEvent of type 6 reloads page 1, so
 * an edited comment shows up on return.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.MyCommentAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The member's comments (args "gid", "oid": empty for all), paged; edit opens XiuGaiPingJiaFragment
 * and its MessageEvent 6 reloads the list.
 */
public class MyCommentListFragment extends TitleFragment {
    private PagedList paged;

    @Override
    public String getTitleName() {
        return "我的评价";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        Map<String, Object> params = new HashMap<>();
        // A missing key gives "", so the server receives empty strings rather than absent keys.
        params.put("gid", getArguments().getString("gid", ""));
        params.put("oid", getArguments().getString("oid", ""));
        paged = new PagedList(getActivity(), CuiUrl.myCommentList, params, rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.xRecyclerView), rootView.findViewById(R.id.llNoData));
        // The adapter and the edit handler both read paged.list, so a position always refers to
        // the row shown.
        paged.start(new MyCommentAdapter(getActivity(), paged.list, position -> edit(paged.list.get(position))));
        // Registration is tied to the view: onDestroyView unregisters, so each new view registers
        // exactly once. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessageType() == 6) {
            // Page 1 replaces the whole list, dropping any later pages already loaded.
            paged.load(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void edit(CuiDataListBean comment) {
        Bundle bundle = new Bundle();
        // The order id and the comment's own id ("cid") identify the comment. The remaining values
        // are only for display on the edit screen.
        bundle.putString("orderId", comment.orderId);
        bundle.putString("cid", comment.id);
        bundle.putString("goodsImage", comment.goodsImage);
        bundle.putString("goodsName", comment.goodsName);
        bundle.putString("goodsPrice", comment.goodsPrice);
        bundle.putString("goodsCount", comment.goodsCount);
        bundle.putString("createDate", comment.createDate);
        bundle.putString("goodsSkuSpecs", comment.goodsSkuSpecs);
        bundle.putString("orderNo", comment.orderNo);
        ActivitySwitcher.startFragment(getActivity(), XiuGaiPingJiaFragment.class, bundle);
    }
}
