/*
 * Shows the super group leader's profile and totals from leaderInfo, loaded once each time the
 * view is created. The copy button puts the invite code on the clipboard, but only after the
 * response has set it.
 */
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
    /**
     * Null until leaderInfo succeeds. The copy button ignores taps until then.
     */
    private String inviteCode;

    @Override
    public String getTitleName() {
        return "超级团长";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChaojituanzhangfragmentLayoutBinding binding = ChaojituanzhangfragmentLayoutBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.tvFuZhi.setOnClickListener(v -> {
            // A tap before the data arrives, or after a failed request, does nothing and shows no
            // toast.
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
            public void onSuccess(Response response, CuiResultBean data) {
                inviteCode = data.inviteCode;
                // The placeholder image stays if headurl is empty or fails to load.
                Glide.with(ChaoJiTuanZhangFragment.this).load(data.headurl).placeholder(R.mipmap.imageerror).into(binding.circleImageView);
                binding.tv1.setText(data.leaderName);
                binding.tv2.setText("邀请码：" + data.inviteCode);
                binding.tv3.setText(data.memberCount);
                binding.tv4.setText(data.orderCount);
                binding.tv5.setText(data.income);
                // The balance is shown as returned, with "¥" added in front and no number
                // formatting.
                binding.tv6.setText("¥" + data.balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }
}
