/*
 * Drives the login screen, where the user picks password or SMS-code mode, can request a code,
 * ticks the agreement and signs in. A successful login call returns a token, which is saved and
 * passed straight to a user-info request. That second response stores the user id in preferences,
 * a session map and AppConsts. It then broadcasts EVT_LOGIN through EventCenter, opens
 * MainActivity and finishes the host activity. login_type and yonghu are the state shared between
 * the click handlers and userLogin. Event registration happens when the view is built and is
 * undone in onDestroy.
 */
package com.mj6789.mjycg.ui.fragment.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ClenBean;
import com.mj6789.mjycg.bean.UserInfoBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.TimerUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginFra extends TitleFragment implements View.OnClickListener, EventCenter.EventListener {
    @BindView(R.id.tvpassword)
    TextView tvpassword;
    @BindView(R.id.tvcode)
    TextView tvcode;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.llPsw)
    LinearLayout llPsw;
    @BindView(R.id.etcode)
    EditText etcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvgetcode)
    TextView tvgetcode;
    @BindView(R.id.imYonghu)
    ImageView imYonghu;
    @BindView(R.id.tv_rule)
    View tvRule;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvWngji)
    TextView tvWngji;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Selects the request in userLogin: "0" posts phone and password, "1" posts phone and SMS
     * code, and any other value sends nothing. It starts at "1" and is changed only by the two tab
     * clicks.
     */
    private String login_type = "1";
    /**
     * Whether the agreement box is ticked. Both the icon and the rule text toggle it, and only the
     * code-login path reads it.
     */
    private boolean yonghu = false;

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window pan instead of resizing when the soft keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        // Binding must come before initView, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    public void initView() {
        act.hindNaviBar();
        //注册监听事件
        eventCenter.registEvent(this, EventCenter.EventType.EVT_BINDPHONE);
        // Registered here and removed in onDestroy; of the three types, only EVT_LOGIN is acted on
        // in onEvent.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_REGISTER);
        // Bold marks the active tab, and the password tab starts bold.
        tvpassword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvpassword.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvcode.setOnClickListener(this);
        tvgetcode.setOnClickListener(this);
        imYonghu.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvWngji.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Password tab: shows the password row, hides the code row and clears any typed code,
            // so a later switch back starts with an empty code field.
            case R.id.tvpassword:
                tvpassword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvcode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llPsw.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                login_type = "0";
                etcode.setText("");
                break;
            // Code tab: the reverse, except that the typed password is left as it is.
            case R.id.tvcode:
                tvpassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvcode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llPsw.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                login_type = "1";
                break;
            case R.id.tvgetcode:
                getAuthCode();
                break;
            case R.id.tvLogin:
                userLogin();
                break;
            // Both the checkbox icon and the rule text flip yonghu and swap the icon between the
            // two mipmap images to match.
            case R.id.imYonghu:
            case R.id.tv_rule:
                if (yonghu) {
                    yonghu = false;
                    imYonghu.setImageResource(R.mipmap.xuanze_hui);
                } else {
                    yonghu = true;
                    imYonghu.setImageResource(R.mipmap.xuanze_se);
                }
                break;
            // Register and forgot-password each open a separate fragment through ActivitySwitcher,
            // and this fragment stays underneath.
            case R.id.tvRegister:
                ActivitySwitcher.startFragment(act, RegisterFra.class);
                break;
            case R.id.tvWngji:
                ActivitySwitcher.startFragment(act, RestFra.class);
                break;
            // Opens the privacy agreement in WebFra, passing the page title and address under the
            // "title" and "url" keys.
            case R.id.tvAgreement:
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "http://web.shop.example/tuangou/api/common/protocol/6");
                ActivitySwitcher.startFragment(getContext(), WebFra.class, bundle);
                break;
        }
    }

    /**
     * Validates the inputs for the current login_type and posts the matching login request. The
     * phone number is checked first in both modes, and every failed check shows a toast and
     * returns before any request is built.
     */
    private void userLogin() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        // Password path: needs a non-empty password but not the agreement tick.
        if (login_type.equals("0")) {
            if (TextUtils.isEmpty(etPsw.getText())) {
                ToastUtil.show("请输入密码");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("phone", etAccount.getText().toString());
            map.put("password", etPsw.getText().toString());
            mOkHttpHelper.post_json2(mContext, "http://api.shop.example/mj-zuul/mj-user/api/loginUser", map, new SpotsCallBack<ClenBean>(mContext) {
                @Override
                public void onSuccess(Response response, ClenBean clenBean) {
                    // The token arrives in result. It is saved under "Tokenn" before the profile
                    // call, so it stays stored even if that second call fails.
                    SharePrefUtil.saveString(mContext, "Tokenn", clenBean.result);
                    getUserInfo(clenBean.result);

                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        } else if (login_type.equals("1")) {
            if (TextUtils.isEmpty(etcode.getText())) {
                ToastUtil.show("请输入验证码");
                return;
            }
            // Code path: needs the code and then the ticked agreement, checked in that order.
            if (!yonghu) {
                ToastUtil.show("请阅读并勾选隐私协议");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("phone", etAccount.getText().toString());
            map.put("code", etcode.getText().toString());
            mOkHttpHelper.post_json2(mContext, "http://api.shop.example/mj-zuul/mj-user/api/loginByCode", map, new SpotsCallBack<ClenBean>(mContext) {
                @Override
                public void onSuccess(Response response, ClenBean clenBean) {
                    SharePrefUtil.saveString(mContext, "Tokenn", clenBean.result);
                    getUserInfo(clenBean.result);

                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        }
    }

    /**
     * Second step of login, taking the token from either login response. It posts an empty body
     * and hands the token to post_json1 separately. On success it records the user id, saves the
     * phone currently in etAccount, and broadcasts EVT_LOGIN before switching to MainActivity and
     * finishing the host. Every listener registered for EVT_LOGIN receives that broadcast, this
     * fragment included.
     */
    private void getUserInfo(String token) {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json1(mContext, "http://api.shop.example/mj-zuul/mj-user/api/getUserInfo", map, token, new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onSuccess(Response response, UserInfoBean data) {
                ToastUtil.show(data.getDesc());
                SharePrefUtil.saveString(mContext, "", data.getResult().getUserId());
                SPTool.addSessionMap("UID_SP", data.getResult().getUserId());
                AppConsts.userId = data.getResult().getUserId();
                SharePrefUtil.saveString(mContext,"phone",etAccount.getText().toString());
                eventCenter.sendType(EventCenter.EventType.EVT_LOGIN);
                ActivitySwitcher.start(act, MainActivity.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Requests an SMS code for the typed phone, sent under the key phoneNum, whereas the login
     * calls use phone. TimerUtil takes over tvgetcode for its countdown only after the send
     * succeeds, so a failed send leaves the button unchanged.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the three registrations made in initView. This runs in onDestroy, not
        // onDestroyView, so onEvent can still fire after the views are unbound; it touches only
        // act.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_BINDPHONE);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_REGISTER);

    }

    /**
     * Any EVT_LOGIN broadcast, whether sent from here or from elsewhere, finishes the host
     * activity. EVT_BINDPHONE and EVT_REGISTER are received but fall through to the default case.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        switch (event.type) {
            case EVT_LOGIN:
                act.finishSelf();
                break;
            default:
                break;
        }
    }
}
