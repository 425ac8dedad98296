/*
 * Application entry point that sets up the toast and preference helpers and the global refresh
 * settings. Once the user has agreed, it also passes the location SDK's privacy state.
 */
package com.mj6789.mjycg;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.mj6789.kotlin.utils.view.RefreshLayoutUtils;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

public class HcbApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers receive the application context before any screen can use them.
        ToastUtil.init(this);
        SPTool.init(this);
        // Before any SmartRefreshLayout exists.
        RefreshLayoutUtils.initGlobalSettings();
        // Once the agreement has been accepted, later starts set the SDKs up right away.
        if (SharePrefUtil.getBoolean(this, "isAgree", false)) {
            initThirdSDK(this);
        }
    }

    /**
     * Starts the third-party services the accepted agreement allows: the location service may run only
     * once the user has been shown and has agreed to the privacy policy.
     */
    public static void initThirdSDK(Context context) {
        // The location SDK needs these calls before any AMapLocationClient is created, with show
        // passed before agree.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
