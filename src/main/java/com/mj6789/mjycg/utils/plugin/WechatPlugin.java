/*
 * Billing stand-in for the WeChat pay SDK, which the app does not have: a payment is never made.
 * startPay sends nothing and reports failure ("微信支付不可用").
 */
package com.mj6789.mjycg.utils.plugin;

import com.mj6789.mjycg.utils.ToastUtil;

public class WechatPlugin {
    /**
     * Created on the first getInstance call and returned by every later one; the object holds no
     * state.
     */
    private static WechatPlugin instance;

    public static WechatPlugin getInstance() {
        if (instance == null) {
            instance = new WechatPlugin();
        }
        return instance;
    }

    /** Answers "not paid". */
    public boolean startPay(String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
        // Every argument is ignored, and the message goes through ToastUtil, so nothing shows
        // before ToastUtil.init has run.
        ToastUtil.show("微信支付不可用");
        return false;
    }
}
