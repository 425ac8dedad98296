/*
 * Lets the user pay an order with Alipay or WeChat and then moves to PaySuccessFra. initView reads
 * the order id, amount and ShequOrZiti, registers for EVT_WxPay, and ties the two check boxes to
 * payMethod. Tapping pay sends an orderPay request. The Alipay branch runs the SDK on a worker
 * thread and hands its result to mHandler. The WeChat branch passes the returned parameters to
 * WechatPlugin and learns of success through onEvent. Both success paths post refresh events, open
 * PaySuccessFra and close the activity.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.beecloud.BCPay;

import com.alipay.sdk.app.PayTask;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.bean.WxPayBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.databinding.FraPaymentBinding;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.PayResult;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.utils.plugin.WechatPlugin;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 支付界面
 **/
public class PaymentFra extends TitleFragment {
    private String id;
    private String realAmount;
    /**
     * "1" after the Alipay box is checked and "2" after the WeChat box; null until either box is
     * checked.
     */
    private String payMethod;
    /**
     * Copied from the id argument and sent as oid in both payment requests.
     */
    private String optionId;

    TextView tvMoney;
    CheckBox cbAlipay;
    CheckBox cbWeChat;
    TextView tvPay;

    private String money = "0";

    private ProgressDialog loadingDialog;
    private String ShequOrZiti;//判断为配送店还是自提店

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are filled from the binding before initView runs, because initView uses
        // them.
        com.mj6789.mjycg.databinding.FraPaymentBinding binding=FraPaymentBinding.inflate(inflater,container,false);
        tvMoney=binding.tvMoney;
        cbAlipay=binding.cbAlipay;
        cbWeChat=binding.cbWeChat;
        tvPay=binding.tvPay;
        initView();
        return binding.getRoot();
    }

    public void initView() {
        //透传后用onEvent接收
        eventCenter.registEvent(this, EventCenter.EventType.EVT_WxPay);
        // requireArguments throws when the fragment has no arguments; id and realAmount may still
        // be null.
        id = requireArguments().getString("id");
        realAmount = requireArguments().getString("realAmount");
        ShequOrZiti = requireArguments().getString("ShequOrZiti");
        money = realAmount;
        optionId = id;
        // money and tvMoney both take realAmount; when the argument is absent the text stays as
        // laid out.
        if (realAmount != null) {
            tvMoney.setText(realAmount);

        }

        // initWechatPay returns null on success. A non-null message is only shown as a toast, and
        // the rest of initView still runs.
        String error = BCPay.initWechatPay(getContext(), AppConsts.WXAPPID);
        if (error != null) {
            ToastUtil.show("微信初始化失败：" + error);
        }
        // Cancelable, so the user can close it by hand; the failure branch and onResume also close
        // it.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the checking event acts. Checking one box unchecks the other, so at most
                // one stays checked; the unchecked event that follows is ignored.
                if (b) {
                    payMethod = "1";
                    cbWeChat.setChecked(false);
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payMethod = "2";
                    cbAlipay.setChecked(false);
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    private void pay() {
        // payMethod stays null until a box is checked, so paying is blocked before a choice is
        // made.
        if (payMethod == null) {
            ToastUtil.show("请选择支付方式！");
            return;
        }

        switch (payMethod) {
            case "1":
                startAliPay();
                break;
            case "2":
                startWechatPay();
                break;
        }
    }

    private void startAliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", optionId);
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("payChannel", payMethod);
        map.put("payPassword", "");
        // Its onError is empty, so a failed order request shows no message from this class.
        mOkHttpHelper.post_json(getContext(), Url.orderPay, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The dialog is shown only here, after the server call succeeds, and covers the
                // time the Alipay SDK runs.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on
                        // payThread rather than the UI thread.
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.body, true);

                        // The result map travels to mHandler tagged SDK_PAY_FLAG, moving the
                        // screen changes back to the Handler's thread.
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with no Looper argument, so it handles messages on the thread that constructed the
     * fragment.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付成功!");
                        // Only ShequOrZiti is passed on, so PaySuccessFra receives no orderNum.
                        Bundle bundle = new Bundle();
                        bundle.putString("ShequOrZiti", ShequOrZiti);
                        ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                        //刷新我的订单
                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null ,
                                null,  null,  null, null,  null,  null,  null));
                        // EVT_PaySuccess goes through eventCenter while the order refresh goes
                        // through EventBus; both are sent before finishSelf.
                        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                        act.finishSelf();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        loadingDialog.dismiss();
                        // For any status other than the success code, the dialog is closed and the
                        // user stays on this screen and can pay again.
                        ToastUtil.show("支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void startWechatPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", optionId);
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("payChannel", payMethod);
        map.put("payPassword", "");
        mOkHttpHelper.post_json(getContext(), Url.orderPay, map, new BaseCallback<WxPayBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Only failures that reach onFailure show a toast; onError is empty, so a server
                // error response shows nothing.
                System.out.println("-----> 获取微信支付参数失败！");
                ToastUtil.show("获取微信支付参数失败！");
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                // The prepay fields from the body go to WechatPlugin. The outcome arrives later as
                // an EVT_WxPay event, handled in onEvent.
                WxPayBean.BodyBean body = resultBean.getBody();
                WechatPlugin.getInstance().startPay(body.getPartnerid(), body.getPrepayid(), body.getNoncestr(), body.getTimestamp(), body.getSign());
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        //回来后dialog不会dismiss或者关闭,需要关闭dialog
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getTitleName() {
        return "选择支付方式";
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        // Base handling runs first; only EVT_WxPay triggers the success path.
        super.onEvent(e);
        //订阅者订阅了哪个事件,在这里接收并进行处理
        if (e.type.equals(EventCenter.EventType.EVT_WxPay)) {
            //刷新
            eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
            // EVT_DOORDER is sent only on the WeChat path; the Alipay handler sends just
            // EVT_PaySuccess.
            eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
            //刷新我的订单
            EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null ,
                    null,  null,  null, null,  null,  null,  null));
            Bundle bundle = new Bundle();
            bundle.putString("ShequOrZiti", ShequOrZiti);
            ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
            // PaySuccessFra is started before finishSelf, in the same order as the Alipay handler.
            act.finishSelf();
        }
    }
}
