/*
 * Lists pickup points from Url.communityList in a RecyclerView built in code, and returns the
 * tapped one to the calling screen. The binding supplies the header, and the list is added below
 * it. Its adapter reads the shared points list, which the network reply fills later, so the list
 * starts empty and redraws when the reply arrives. A tap passes the chosen point to
 * SiteAdapter.result and closes the screen with result code 1.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.databinding.FraChoiceBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.SiteAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Picks a pickup point. Its caller expects result code 1 with "id", "name", "phone", "district", "location"
 * (and "headurl"). The top line shows where the device was located.
 */
public class ChoiceFra extends TitleFragment {
    private final List<DataListBean> points = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "选择自提点";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FraChoiceBinding binding = FraChoiceBinding.inflate(inflater, container, false);
        String address = SharePrefUtil.getString(mContext, "address", "");
        // An empty stored address means no location was saved, so a notice replaces the "current
        // position" line.
        binding.tvSite.setText(address.isEmpty() ? "未获取到定位" : "当前位置：" + address);
        binding.tvSelect.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The callback looks the point up by position at tap time, so it sees whatever the reply
        // has added by then.
        list.setAdapter(new SiteAdapter(points, position -> {
            act.setResult(1, SiteAdapter.result(points.get(position)));
            act.finishSelf();
        }));
        // Height 0 with weight 1 lets the list take the space the root LinearLayout's other
        // children leave.
        binding.getRoot().addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Map<String, Object> map = new HashMap<>();
        // The member id comes from preferences with a null default, so mid may be sent as null.
        map.put("mid", SharePrefUtil.getString(mContext, "", null));
        mOkHttpHelper.post_json(mContext, Url.communityList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Rows are appended, not replaced; the request runs once each time the view is
                // created.
                points.addAll(resultBean.dataList);
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        rootView = binding.getRoot();
        return rootView;
    }
}
