/*
 * Stand-in for cn.beecloud.BCPay (BeeCloud payment SDK), written from the app's calls:
 * initWechatPay(context, appId) returns null, meaning initialised. The stand-in never pays.
 */
package cn.beecloud;

import android.content.Context;

public class BCPay {
    public static String initWechatPay(Context context, String wechatAppID) {
        return null;
    }
}
