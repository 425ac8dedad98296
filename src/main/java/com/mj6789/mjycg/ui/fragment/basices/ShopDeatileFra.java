/*
 * Builds one shop's page: a single shopDetail request fills the header, the banner and the class
 * list, then shows the goods of the first class. Tapping a class on the left swaps the right list
 * to that class's childList. Each resume reloads the shop's coupons into a list shared by one
 * adapter. The coupon popup and receiveShopCoupon both use that adapter, so a claimed coupon's
 * changed flag shows in the open popup at once.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ymex.widget.banner.callback.BindViewCallBack;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.databinding.LayoutShopdeatileBinding;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.CategoryAdapter;
import com.mj6789.mjycg.ui.adapter.GoodsRowAdapter;
import com.mj6789.mjycg.ui.adapter.PopupCouponAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.GlideUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One shop (arg "sid"): name, logo, intro, sales, address, hours and banner; its coupons; its classes on
 * the left and the picked class's goods on the right.
 */
public class ShopDeatileFra extends TitleFragment {
    /**
     * Set in onCreateView; the network callbacks write to its views when they return.
     */
    private LayoutShopdeatileBinding binding;
    private String sid;
    /**
     * Filled only by shopDetail; each class carries its own goods in childList.
     */
    private final List<DataListBean> classes = new ArrayList<>();
    /**
     * A copy of the picked class's childList, rebuilt by pick; the goods adapter and its click
     * handler both index into it.
     */
    private final List<DataListBean> goods = new ArrayList<>();
    /**
     * Rebuilt by shopCouponList on every resume and changed in place by receiveShopCoupon.
     */
    private final List<DataListBean> coupons = new ArrayList<>();
    private CategoryAdapter classAdapter;
    private GoodsRowAdapter goodsAdapter;
    private PopupCouponAdapter couponAdapter;

    @Override
    public String getTitleName() {
        return "店铺详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutShopdeatileBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        act.hindNaviBar();
        // The fragment must be started with arguments holding "sid"; getArguments() returning null
        // would throw here.
        sid = getArguments().getString("sid");
        binding.imfinish.setOnClickListener(v -> act.finishSelf());
        classAdapter = new CategoryAdapter(classes, this::pick);
        binding.RecyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        binding.RecyclerViewLeft.setAdapter(classAdapter);
        // A tap opens CommodityFra with the tapped goods' id as "gid"; pos indexes the goods list
        // as it is at the moment of the tap.
        goodsAdapter = new GoodsRowAdapter(mContext, goods, null, pos -> {
            Bundle bd = new Bundle();
            bd.putString("gid", goods.get(pos).id);
            ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bd);
        });
        binding.RecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        binding.RecyclerViewRight.setAdapter(goodsAdapter);
        // Built once and reused by every popup, so all popups share the same coupon list.
        couponAdapter = new PopupCouponAdapter(mContext, coupons);
        // Only a coupon not yet received ("0") can be claimed.
        couponAdapter.setOnItemClickListener(pos -> {
            if ("0".equals(coupons.get(pos).received)) {
                receiveShopCoupon(pos);
            }
        });
        // Stays hidden until shopCouponList finds at least one coupon.
        binding.tvCouponCount.setVisibility(View.GONE);
        binding.tvCouponCount.setOnClickListener(v -> {
            // A signed-out member is sent to LoginFra instead of the popup; coming back resumes
            // the fragment, which reloads the coupons with the new member id.
            if (TextUtils.isEmpty(mid())) {
                ToastUtil.show("请先登录");
                ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                return;
            }
            showCoupons();
        });
        // Started once per view; the coupons load separately in onResume.
        shopDetail();
        return rootView;
    }

    private String mid() {
        // Gives null, not an empty string, when nothing is stored; callers test it with
        // TextUtils.isEmpty and also send it as "mid".
        return SharePrefUtil.getString(mContext, "", null);
    }

    private void pick(int pos) {
        // Copies the class's goods rather than keeping its list, so clearing goods later never
        // empties a class's childList.
        goods.clear();
        if (classes.get(pos).childList != null) {
            goods.addAll(classes.get(pos).childList);
        }
        goodsAdapter.notifyDataSetChanged();
        // A class with a null or empty childList shows the no-data view, for example a class with
        // 0 goods.
        binding.llNoData.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void shopDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid());
        map.put("sid", sid);
        mOkHttpHelper.post_json(mContext, Url.shopDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                binding.tvName.setText(result.name);
                binding.tvIntro.setText(result.intro);
                binding.tvTotalSales.setText("已售" + result.sales + "件");
                binding.tvLocation.setText(result.location);
                binding.tvOpening.setText("营业时间：" + result.openTime);
                GlideUtil.setImag(mContext, result.logo, binding.rtLogo);
                // The banner gets a one-element list built from result.banner, so it always shows
                // exactly one page, even when that url is null.
                binding.banner.createView((ctx, parent, position) ->
                        LayoutInflater.from(ctx).inflate(R.layout.custom_banner_page, null))
                        .bindView((BindViewCallBack<View, String>) (view, path, position) ->
                                GlideUtil.setImag(mContext, path, view.findViewById(R.id.iv_pic)))
                        .execute(Collections.singletonList(result.banner));
                // A null classList leaves the left list empty, and the goods list keeps whatever
                // it held before.
                classes.clear();
                if (result.classList != null) {
                    classes.addAll(result.classList);
                }
                // Reset before the refresh so the highlighted row matches the pick(0) below.
                classAdapter.selected = 0;
                classAdapter.notifyDataSetChanged();
                if (!classes.isEmpty()) {
                    pick(0);
                }
            }

            // On failure the page keeps its empty layout; nothing is retried.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /** The shop's coupons, with the member's received flags; the count shows when there are any. */
    private void shopCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid());
        map.put("sid", sid);
        // This uses BaseCallback rather than SpotsCallBack, so the reload on every resume shows no
        // progress dialog, and a failure leaves the previous coupons and count in place.
        mOkHttpHelper.post_json(mContext, Url.shopCouponList, map, new BaseCallback<ResultBean>() {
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
                coupons.clear();
                if (result.dataList != null) {
                    coupons.addAll(result.dataList);
                }
                couponAdapter.notifyDataSetChanged();
                // For example, 3 coupons give "领券(3张)", and 0 coupons hide the button entirely.
                binding.tvCouponCount.setText("领券(" + coupons.size() + "张)");
                binding.tvCouponCount.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void showCoupons() {
        View view = getLayoutInflater().inflate(R.layout.popup_coupon, null);
        // A focusable popup that fills the screen; it is anchored at the bottom of rootView.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView list = view.findViewById(R.id.popupRecycle);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(couponAdapter);
        view.findViewById(R.id.im_close).setOnClickListener(v -> popup.dismiss());
        // Tapping the backdrop (ll_all) closes the popup just as the close icon does.
        view.findViewById(R.id.ll_all).setOnClickListener(v -> popup.dismiss());
        // The popup's list uses the shared adapter, so the coupons already loaded appear without a
        // new request.
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private void receiveShopCoupon(int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid());
        map.put("couponId", coupons.get(pos).id);
        mOkHttpHelper.post_json(mContext, Url.receiveShopCoupon, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Only the local flag changes; the click handler then skips this coupon, because
                // it no longer reads "0".
                coupons.get(pos).received = "1";
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from LoginFra or other screens, so
        // "mid" and the received flags stay current.
        shopCouponList();
    }
}
