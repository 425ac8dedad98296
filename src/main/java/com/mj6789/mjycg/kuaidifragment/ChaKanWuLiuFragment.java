/*
 * Loads an order's delivery tracking once, when the view is created, and fills the screen from the
 * answer. It posts mid and oid to orderLogistics; on success show fills the courier lines, the
 * goods list in recyclerView1 and the trace in recyclerView2, and on error only the empty view is
 * shown. Trace rows are plain TextViews built in code, in the order the server sends them.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiInfoDetailAdapter;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.databinding.ChawuliuFragmentCuiBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The delivery tracking of an order (arg "orderId"): the courier, the waybill number, the goods and the
 * trace, newest first; the empty view when the parcel has no trace.
 */
public class ChaKanWuLiuFragment extends TitleFragment {
    private ChawuliuFragmentCuiBinding binding;

    @Override
    public String getTitleName() {
        return "查看物流";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // recyclerView1 holds the goods and recyclerView2 the trace lines, each in a vertical
        // list.
        binding = ChawuliuFragmentCuiBinding.inflate(inflater, container, false);
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        // The fragment must be started with an "orderId" argument; without arguments this line
        // throws.
        map.put("oid", getArguments().getString("orderId"));
        mOkHttpHelper.post_json(mContext, CuiUrl.orderLogistics, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean bean) {
                show(bean);
            }

            // Any failure leaves the labels at their layout defaults and shows only the empty
            // view.
            @Override
            public void onError(Response response, int code, Exception e) {
                binding.noDataLinView.setVisibility(View.VISIBLE);
            }
        });
        return binding.getRoot();
    }

    private void show(CuiResultBean bean) {
        // Needs at least one goods item. The load is tied to this fragment's lifecycle, and the
        // placeholder shows until the image arrives.
        Glide.with(this).load(bean.goodsList.get(0).image).placeholder(R.mipmap.imageerror).into(binding.imageLogo);
        // A null state or company shows "暂无". logisticsNo is tested with isEmpty instead, so it
        // must never be null.
        binding.tv1.setText("物流状态：" + (bean.logisticsState == null ? "暂无" : bean.logisticsState));
        binding.tv2.setText("承运公司：" + (bean.logisticsCompany == null ? "暂无" : bean.logisticsCompany));
        binding.tv3.setText("运单编号：" + (bean.logisticsNo.isEmpty() ? "暂无" : bean.logisticsNo));
        binding.tv4.setText("共" + bean.goodsList.size() + "件商品");
        binding.recyclerView1.setAdapter(new KuaiDiInfoDetailAdapter(getActivity(), bean.goodsList));
        List<CuiDataListBean> traces = bean.dataList;
        // An empty trace shows the empty view, and the adapter below is still set with zero rows.
        binding.noDataLinView.setVisibility(traces.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Padding is in pixels, not dp.
                TextView text = new TextView(mContext);
                text.setPadding(30, 20, 30, 20);
                text.setTextColor(0xFF333333);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each row shows the trace text, then its time on a second line.
                CuiDataListBean trace = traces.get(position);
                ((TextView) holder.itemView).setText(trace.context + "\n" + trace.time);
            }

            @Override
            public int getItemCount() {
                return traces.size();
            }
        });
    }
}
