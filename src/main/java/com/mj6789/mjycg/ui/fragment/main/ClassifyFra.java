/*
 * Drives the categories tab. initView fetches the category tree once, and the first top category
 * is picked by default. Picking a category on the left hands that category to the right-hand
 * adapter, and tapping one of its sub-categories opens ClassProductFra. The cart badge is
 * refreshed on every resume and stays hidden for a signed-out member. The cart icon leads to
 * LoginFra or ShoppingCar depending on whether a member id is stored.
 */
package com.mj6789.mjycg.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.databinding.FraCaigouBinding;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.CategoryAdapter;
import com.mj6789.mjycg.ui.adapter.SecondAdapter;
import com.mj6789.mjycg.ui.fragment.CachableFrg;
import com.mj6789.mjycg.ui.fragment.basices.ClassProductFra;
import com.mj6789.mjycg.ui.fragment.basices.SearchFra;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The categories tab: the top categories on the left, the picked one's sub-categories on the right,
 * a search bar and the cart with its count.
 */
public class ClassifyFra extends CachableFrg {
    /**
     * Bound from the rootView that CachableFrg inflates from rootLayout(); the callbacks and
     * countCart use it after initView.
     */
    private FraCaigouBinding binding;
    /**
     * Top categories from goodsCategoryList, in server order; each CategoryAdapter position
     * indexes this list.
     */
    private final List<DataListBean> tops = new ArrayList<>();
    /**
     * Always holds at most one element: the top category currently picked.
     */
    private final List<DataListBean> picked = new ArrayList<>();
    private CategoryAdapter leftAdapter;
    private SecondAdapter rightAdapter;

    @Override
    protected int rootLayout() {
        return R.layout.fra_caigou;
    }

    @Override
    protected void initView() {
        // The view is bound rather than inflated here, so rootView must already exist when
        // initView runs.
        binding = FraCaigouBinding.bind(rootView);
        leftAdapter = new CategoryAdapter(tops, this::pick);
        binding.RecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.RecyclerViewLeft.setAdapter(leftAdapter);
        // The click hands over the sub-category item itself; its name and id reach ClassProductFra
        // as "name" and "id".
        rightAdapter = new SecondAdapter(getContext(), picked, sub -> {
            Bundle bd = new Bundle();
            bd.putString("name", sub.name);
            bd.putString("id", sub.id);
            ActivitySwitcher.startFragment(getActivity(), ClassProductFra.class, bd);
        });
        binding.RecyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.RecyclerViewRight.setAdapter(rightAdapter);
        binding.llSeach.setOnClickListener(v -> ActivitySwitcher.startFragment(getActivity(), SearchFra.class));
        binding.imShopCar.setOnClickListener(v -> {
            // The default is "" here but null elsewhere; TextUtils.isEmpty treats both the same,
            // so either means signed out.
            if (TextUtils.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                ToastUtil.show("请先登录");
                ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
            } else {
                ActivitySwitcher.startFragment(getActivity(), ShoppingCar.class);
            }
        });
        // Loaded once per initView; unlike the badge, the category tree is not reloaded on resume.
        categories();
    }

    private void pick(int pos) {
        picked.clear();
        // The right-hand adapter receives the whole picked category rather than a flat list of
        // children, and lays out its sub-categories itself.
        picked.add(tops.get(pos));
        rightAdapter.notifyDataSetChanged();
    }

    private void categories() {
        // The request body is an empty map, so the list does not depend on the member.
        mOkHttpHelper.post_json(getContext(), Url.goodsCategoryList, new HashMap<>(), new SpotsCallBack<ResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                tops.clear();
                if (result.dataList != null) {
                    tops.addAll(result.dataList);
                }
                // Reset before the refresh so the highlight matches the pick(0) that follows; with
                // no categories the right-hand list keeps its old content.
                leftAdapter.selected = 0;
                leftAdapter.notifyDataSetChanged();
                if (!tops.isEmpty()) {
                    pick(0);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /** The cart badge: the pieces in the cart, hidden when none or signed out. */
    private void countCart() {
        String mid = SharePrefUtil.getString(getContext(), "", null);
        // A signed-out member gets no request; the badge is simply hidden.
        if (TextUtils.isEmpty(mid)) {
            binding.tvCartCount.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid);
        mOkHttpHelper.post_json(getContext(), Url.countCart, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Either null or "" for count hides the badge, and so does "0", while "3" shows
                // "3". Other text, such as "03", would still show.
                boolean none = TextUtils.isEmpty(result.count) || result.count.equals("0");
                binding.tvCartCount.setText(result.count);
                binding.tvCartCount.setVisibility(none ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so adding to or emptying the cart elsewhere updates the
        // badge.
        countCart();
    }
}
