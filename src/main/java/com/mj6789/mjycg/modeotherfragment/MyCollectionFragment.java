/*
 * Shows the member's favourite goods in a single-page list with pull-to-refresh and no load-more.
 * The list is fetched from collectGoodsList with the member id in onResume, not in onCreateView.
 * That makes the first open and every return from a goods page reload it. A tap opens CommodityFra
 * with that row's id as "gid".
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.databinding.LayoutRecyclerviewBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.GoodsRowAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The member's favourite goods, from the server; a tap opens the goods.
 */
public class MyCollectionFragment extends TitleFragment {
    /**
     * Shared with GoodsRowAdapter and refilled in place on each load.
     */
    private final List<DataListBean> goods = new ArrayList<>();
    private LayoutRecyclerviewBinding binding;

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.tvNoData.setText("暂无收藏");
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull calls the same load as onResume. Both callbacks end the refresh animation.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> load());
        binding.xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.xRecyclerView.setAdapter(new GoodsRowAdapter(getContext(), goods, null, position -> {
            Bundle bundle = new Bundle();
            // Reads the row at tap time, so it always matches the list currently shown.
            bundle.putString("gid", goods.get(position).id);
            ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bundle);
        }));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a goods unfavourited on its page is gone when coming back.
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SharePrefUtil.getString(getContext(), "", null));
        mOkHttpHelper.post_json(getContext(), Url.collectGoodsList, params, new SpotsCallBack<ResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Called in both callbacks, so a failed request still stops the spinner.
                binding.refreshLayout.finishRefresh();
                goods.clear();
                // A null dataList is treated as no favourites: the list stays empty and the "暂无收藏"
                // view appears.
                if (resultBean.dataList != null) {
                    goods.addAll(resultBean.dataList);
                }
                binding.llNoData.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                binding.xRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}
