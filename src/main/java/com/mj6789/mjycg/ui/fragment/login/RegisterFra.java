/*
 * Runs a registration screen that takes a phone number and an SMS code. Requesting a code starts a
 * countdown on the code button. Submitting posts the phone and code to the code-login endpoint. On
 * success it broadcasts EVT_LOGOUT, shows the server's desc message and finishes the host, without
 * saving any token.
 */
package com.mj6789.mjycg.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ClenBean;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.TimerUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RegisterFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etcode)
    EditText etcode;
    @BindView(R.id.tvgetcode)
    TextView tvgetcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "注册";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_register, container, false);
        // Binding must come before initView, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvLogin.setOnClickListener(this);
        tvgetcode.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvgetcode:
                getAuthCode();
                break;
            case R.id.tvLogin:
                userLogin();
                break;
        }
    }

    /**
     * Checks the phone and then the code, stopping with a toast at the first empty field; a
     * request goes out only when both hold text.
     */
    private void userLogin() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etcode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        map.put("code", etcode.getText().toString());
        // Uses the same loginByCode endpoint and the same phone/code body that LoginFra sends for
        // code login.
        mOkHttpHelper.post_json2(mContext, "http://api.shop.example/mj-zuul/mj-user/api/loginByCode", map, new SpotsCallBack<ClenBean>(mContext) {
            @Override
            public void onSuccess(Response response, ClenBean clenBean) {
                // LoginFra is not registered for EVT_LOGOUT, so this broadcast does not close it;
                // closing this host returns to whatever opened it.
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                ToastUtil.show(clenBean.desc);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Sends the same SMS request as LoginFra.getAuthCode, reading the phone from etAccount. The
     * countdown starts only after the send succeeds.
     */
    private void getAuthCode() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", etAccount.getText().toString());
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

}
