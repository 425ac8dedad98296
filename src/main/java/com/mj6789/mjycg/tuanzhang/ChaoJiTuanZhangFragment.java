package com.mj6789.mjycg.tuanzhang;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.databinding.ChaojituanzhangfragmentLayoutBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The super group leader's page: name, invite code (copied for inviting new leaders), members, orders,
 * earnings and balance, from leaderInfo.
 */
public class ChaoJiTuanZhangFragment extends TitleFragment {
    private String inviteCode;

    @Override
    public String getTitleName() {
        return "超级团长";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChaojituanzhangfragmentLayoutBinding b = ChaojituanzhangfragmentLayoutBinding.inflate(inflater, container, false);
        rootView = b.getRoot();
        b.tvFuZhi.setOnClickListener(v -> {
            if (inviteCode == null) {
                return;
            }
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("inviteCode", inviteCode));
            ToastUtil.show("复制成功");
        });
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        mOkHttpHelper.post_json(mContext, CuiUrl.leaderInfo, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean o) {
                inviteCode = o.inviteCode;
                Glide.with(ChaoJiTuanZhangFragment.this).load(o.headurl).placeholder(R.mipmap.imageerror).into(b.circleImageView);
                b.tv1.setText(o.leaderName);
                b.tv2.setText("邀请码：" + o.inviteCode);
                b.tv3.setText(o.memberCount);
                b.tv4.setText(o.orderCount);
                b.tv5.setText(o.income);
                b.tv6.setText("¥" + o.balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }
}
