/*
 * Builds the leader centre page from one leaderInfo request sent with the session's member id, and
 * wires its entries to other screens. Each order entry opens MyTuanOrderListFragment with an
 * "index" taken from its position in TABS. The members entry opens MyTuanYuanFragment. The header
 * fields are filled only when the answer arrives; on failure they stay as the layout left them.
 */
package com.mj6789.mjycg.tuanzhang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The group leader's centre: the leader's info from leaderInfo, and the ways into the group orders (all, or
 * one status tab) and the members.
 */
public class TuanZhangCenterFragment extends TitleFragment {
    /**
     * Order matters: an entry's position here is the "index" it sends, so tvOrders sends 0 and
     * tvTab1 to tvTab5 send 1 to 5.
     */
    private static final int[] TABS = {R.id.tvOrders, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4, R.id.tvTab5};

    @Override
    public String getTitleName() {
        return "团长中心";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tuanzhangcenterfragment_layout, container, false);
        for (int i = 0; i < TABS.length; i++) {
            // A new Bundle is built on each pass, so every listener keeps its own index instead of
            // sharing the last one.
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            rootView.findViewById(TABS[i]).setOnClickListener(v ->
                    ActivitySwitcher.startFragment(getActivity(), MyTuanOrderListFragment.class, bundle));
        }
        rootView.findViewById(R.id.tvMembers).setOnClickListener(v ->
                ActivitySwitcher.startFragment(getActivity(), MyTuanYuanFragment.class));
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        // Sent once per view creation; the header is not refreshed while the view lives.
        mOkHttpHelper.post_json(mContext, CuiUrl.leaderInfo, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                Glide.with(TuanZhangCenterFragment.this).load(data.headurl).placeholder(R.mipmap.imageerror)
                        .into((ImageView) rootView.findViewById(R.id.ivHead));
                text(R.id.tvName, data.leaderName);
                text(R.id.tvCommunity, data.communityName);
                // District and location are joined with no separator.
                text(R.id.tvAddress, data.district + data.location);
                text(R.id.tvMemberCount, data.memberCount);
                text(R.id.tvOrderCount, data.orderCount);
                text(R.id.tvIncome, data.income);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    /**
     * Every id passed here must belong to a TextView in the inflated layout, because the view is
     * cast without a check.
     */
    private void text(int id, String value) {
        ((TextView) rootView.findViewById(id)).setText(value);
    }
}
