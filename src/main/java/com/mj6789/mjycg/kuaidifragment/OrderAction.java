/*
 * Asks the user to confirm an order action with a two-button alert, then posts mid and oid to the
 * given url. Only "确定" sends the request; done runs only when the envelope code is 200.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.app.Activity;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * An action on one order (cancel, delete, confirm receipt): asked with an alert, then sent as mid + oid;
 * done runs once the server has taken it.
 */
public class OrderAction {
    public static void ask(Activity activity, String question, String url, String oid, Runnable done) {
        // Must run before the dialog is built.
        StyledDialog.init(activity);
        StyledDialog.buildIosAlert("", question, new MyDialogListener() {
            @Override
            public void onFirst() {
            }

            // Second button, "确定".
            @Override
            public void onSecond() {
                Map<String, Object> map = new HashMap<>();
                map.put("mid", SPTool.getSessionValue("UID_SP"));
                map.put("oid", oid);
                // With the activity as context, an answer that arrives after it is destroyed is
                // dropped, and done never runs.
                OkHttpHelper.getInstance().post_json(activity, url, map, new SpotsCallBack<CuiResultBean>(activity) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean bean) {
                        done.run();
                    }

                    // Nothing happens here: an envelope error has already been toasted by
                    // OkHttpHelper, and done is skipped.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
            }
        }).setBtnColor(R.color.color_333, R.color.mainColor, 0).setBtnText("取消", "确定").show();
    }
}
