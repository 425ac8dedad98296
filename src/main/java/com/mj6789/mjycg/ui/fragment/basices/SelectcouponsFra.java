/*
 * Lists the coupons that Url.usableCouponList returns for the shop and amount passed in, and
 * returns the tapped one. An anonymous adapter reads the coupons list, which the single request
 * fills. Refresh and load-more are off because everything arrives in one reply. Each row relabels
 * and recolours its button, and a tap anywhere on the row sets result code 1 with the coupon's
 * value and id, then closes the screen.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.databinding.LayoutRecyclerviewBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Picks one of the member's coupons usable at a shop for an amount (args "sid", "amount"). Its caller
 * expects result code 1 with "value" and "id".
 */
public class SelectcouponsFra extends TitleFragment {
    /**
     * Filled once by the reply and read by the adapter at bind time.
     */
    private final List<DataListBean> coupons = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "选择优惠券";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutRecyclerviewBinding binding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        // There is no paging or pull-to-refresh, so the screen makes exactly one request per view.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // The empty-view text is set here; the reply decides whether llNoData shows.
        binding.tvNoData.setText("暂无可用优惠券");
        binding.xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.xRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Uses the inflater passed to onCreateView, which the anonymous adapter captures.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_popup_coupon, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DataListBean coupon = coupons.get(position);
                View v = holder.itemView;
                ((TextView) v.findViewById(R.id.tvValue)).setText("¥" + coupon.couponValue);
                ((TextView) v.findViewById(R.id.tvName)).setText(coupon.name);
                ((TextView) v.findViewById(R.id.tvRule)).setText("满" + coupon.minAmount + "元可用，" + coupon.endDate + "到期");
                TextView use = v.findViewById(R.id.tvReceive);
                // The button text and background are set on every bind, overriding whatever the
                // layout defines.
                use.setText("使用");
                use.setBackgroundColor(0xFFFF5722);
                // The whole row is clickable, not only the button.
                v.setOnClickListener(view -> {
                    // value and id are passed exactly as they appear in the bean.
                    act.setResult(1, new Intent().putExtra("value", coupon.couponValue).putExtra("id", coupon.id));
                    act.finishSelf();
                });
            }

            @Override
            public int getItemCount() {
                return coupons.size();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(mContext, "", null));
        // requireArguments throws if the screen was opened without args; sid and amount are sent
        // as the strings given.
        map.put("sid", requireArguments().getString("sid"));
        map.put("amount", requireArguments().getString("amount"));
        mOkHttpHelper.post_json(mContext, Url.usableCouponList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Appended, since only one request fills the list.
                coupons.addAll(resultBean.dataList);
                // The empty view shows when the reply contains no coupons.
                binding.llNoData.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                binding.xRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        rootView = binding.getRoot();
        return rootView;
    }
}
