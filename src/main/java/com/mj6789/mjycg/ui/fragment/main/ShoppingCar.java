/*
 * Shows the member's cart and lets them pick lines to settle. Lines load on every resume, and each
 * load also clears the ticked set. A tap toggles one line's id in ticked, and showTotal then
 * recomputes the sum and redraws the rows. The adapter holds the same set to draw the ticks.
 * settle gathers the ticked ids in list order and hands them on.
 */
package com.mj6789.mjycg.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.GoodsRowAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.OrderFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

/**
 * The member's cart: its lines from the server; a tap ticks or unticks a line, the total follows
 * the ticked lines, and settling opens OrderFra with their ids as "cartIds" (comma-separated).
 */
public class ShoppingCar extends TitleFragment {
    /**
     * Replaced in full on each load; the adapter and the total both read it.
     */
    private final List<DataListBean> lines = new ArrayList<>();
    /**
     * Shared with GoodsRowAdapter by reference, so changes here show as ticks once showTotal
     * notifies the adapter. Keyed by line id, so a duplicate id would tick both rows.
     */
    private final Set<String> ticked = new HashSet<>();
    private RecyclerView recycle;
    private TextView tvEmpty, tvTotal;

    @Override
    public String getTitleName() {
        return "购物车";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shopping_car, container, false);
        recycle = rootView.findViewById(R.id.recycle);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(new GoodsRowAdapter(getContext(), lines, ticked, position -> {
            String id = lines.get(position).id;
            // remove returns false when the id was absent; only then is it added, which makes each
            // tap a toggle.
            if (!ticked.remove(id)) {
                ticked.add(id);
            }
            showTotal();
        }));
        rootView.findViewById(R.id.tvSettle).setOnClickListener(v -> settle());
        // The first draw shows 合计：¥0.00, before any lines arrive.
        showTotal();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so an order placed from the cart is reflected when coming back.
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SharePrefUtil.getString(getContext(), "", null));
        mOkHttpHelper.post_json(getContext(), Url.cartList, params, new SpotsCallBack<ResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                lines.clear();
                // Ticks are dropped on every reload, so the member re-ticks after returning; this
                // also stops ids of lines that are gone from counting.
                ticked.clear();
                if (resultBean.dataList != null) {
                    lines.addAll(resultBean.dataList);
                }
                tvEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
                // Also redraws the rows, since showTotal notifies the adapter.
                showTotal();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Sums price times count over the ticked lines only. For example, price "12.50" with count "2"
     * plus price "3" with count "1" gives 28.00. A ticked line with a null or non-numeric price or
     * count throws while parsing.
     */
    private void showTotal() {
        double total = 0;
        for (DataListBean line : lines) {
            if (ticked.contains(line.id)) {
                total += Double.parseDouble(line.price) * Integer.parseInt(line.count);
            }
        }
        tvTotal.setText(String.format("合计：¥%.2f", total));
        // Redraws every row so the adapter's tick marks follow the set.
        recycle.getAdapter().notifyDataSetChanged();
    }

    private void settle() {
        List<String> ids = new ArrayList<>();
        // Walks lines rather than the set, so the ids keep the cart's order. For example, ticking
        // the third row and then the first gives "id1,id3".
        for (DataListBean line : lines) {
            if (ticked.contains(line.id)) {
                ids.add(line.id);
            }
        }
        // With nothing ticked, OrderFra is never opened.
        if (ids.isEmpty()) {
            ToastUtil.show("请选择要结算的商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cartIds", TextUtils.join(",", ids));
        ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
    }
}
