/*
 * Resets a forgotten password. The user requests an SMS code for a phone number, then submits the
 * phone, the code and two password fields. Two text links open the user and privacy agreements in
 * WebFra. A successful reset shows the server's desc message and finishes the host, returning to
 * the screen that opened it, such as LoginFra's forgot-password link.
 */
package com.mj6789.mjycg.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ClenBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.TimerUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RestFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etcode)
    EditText etcode;
    @BindView(R.id.tvgetcode)
    TextView tvgetcode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etnewPassword)
    EditText etnewPassword;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvYonghu)
    TextView tvYonghu;
    @BindView(R.id.tvYinsi)
    TextView tvYinsi;
    /**
     * ButterKnife binding, set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "找回密码";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_rest, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvgetcode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvYonghu.setOnClickListener(this);
        tvYinsi.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        // Built on every click but filled only by the two agreement cases.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvgetcode:
                getAuthCode();
                break;
            case R.id.tvSubmit:
                forgetPassword();
                break;
            // Each agreement case passes a title and an address under "title" and "url", the same
            // keys LoginFra gives WebFra.
            case R.id.tvYonghu:
                bundle.putString("title", "用户协议");
                bundle.putString("url", "http://web.shop.example/woodring/display/agreement?id=1");
                ActivitySwitcher.startFragment(getContext(), WebFra.class, bundle);
                break;
            case R.id.tvYinsi:
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "http://web.shop.example/tuangou/api/common/protocol/6");
                ActivitySwitcher.startFragment(getContext(), WebFra.class, bundle);
                break;

        }
    }

    /**
     * Reads the number from etPhone rather than etAccount and sends it as phoneNum. TimerUtil
     * starts its countdown on tvgetcode only after the send succeeds.
     */
    private void getAuthCode() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", etPhone.getText().toString());
        mOkHttpHelper.post_json2(mContext, "http://api.shop.example/mj-zuul/mj-user/api/sendSms", map, new SpotsCallBack<ClenBean>(mContext) {
            @Override
            public void onSuccess(Response response, ClenBean clenBean) {
                TimerUtil timerUtil = new TimerUtil(tvgetcode);
                timerUtil.timers();
                ToastUtil.show("验证码已发送，其注意查收");

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Checks four fields in order (phone, code, password, confirmation) and stops at the first
     * empty one with that field's own toast. The request is built only when all four hold text.
     */
    private void forgetPassword() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etcode.getText().toString())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.show("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etnewPassword.getText().toString())) {
            ToastUtil.show("请再次确认密码");
            return;
        }
        // Body keys are phone, code, password and newPassword, plus isWeixin fixed to the Boolean
        // false rather than a string.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("code", etcode.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("newPassword", etnewPassword.getText().toString());
        map.put("isWeixin", false);
        mOkHttpHelper.post_json2(mContext, "http://api.shop.example/mj-zuul/mj-user/api/forgetPassword",map, new SpotsCallBack<ClenBean>(mContext) {
            @Override
            public void onSuccess(Response response, ClenBean clenBean) {
                // The server's desc is shown before the host closes, so the user sees its message
                // about the reset.
                ToastUtil.show(clenBean.desc);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
