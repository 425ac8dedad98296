/*
 * Splash screen that gates entry to MainActivity behind a one-time agreement dialog, a permission
 * request and a five-second countdown. Accepting the dialog initializes third-party SDKs, records
 * the agreement and requests location and storage permissions, while declining exits. Either
 * permission result starts the countdown, and a grant also starts continuous location updates that
 * write the city and coordinates to preferences and the session map. The countdown finishing or a
 * tap on the skip label calls enterApp, whose atomic flag lets the navigation run only once.
 * onDestroy cancels the timer and destroys the location client.
 */
package com.mj6789.mjycg.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mj6789.kotlin.utils.app.AppUtils;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.HcbApp;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.AgreementDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

public class WelcomeActivity extends BaseFragAct {

    private Context context;
    private Handler uiHandler;
    private GlobalBeans beans;


    /**
     * Serves both as the countdown tick interval and as the divisor that turns remaining
     * milliseconds into whole seconds for the label.
     */
    private static final int SECOND = 1000;

    private int downCount = 1;
    private CountDownTimer countDownTimer; // 计时器

    private TextView tvJump;


    /**
     * Set by enterApp so that a skip tap and the timer's onFinish cannot both open MainActivity.
     */
    private AtomicBoolean isEnterFlag = new AtomicBoolean(false); // 是否已进入主界面标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        tvJump = findViewById(R.id.tv_jump);
        // Pushes the skip label down by the status bar height, because ImmersionBar makes the bar
        // transparent and the layout draws beneath it. The lambda returns null to satisfy the
        // Kotlin Unit return type.
        ViewKt.updateLayoutParams(tvJump, params -> {
            ((ConstraintLayout.LayoutParams)params).topMargin += AppUtils.getStatusBarHeight(this);
            return null;
        });
        tvJump.setOnClickListener(view -> enterApp());

        context = this;


        // beans and uiHandler are taken from GlobalBeans after initForMainUI runs here, and
        // enterApp later posts its navigation to this handler.
        GlobalBeans.initForMainUI(this.getApplication());
        beans = GlobalBeans.getSelf();
        uiHandler = beans.getHandler();

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // The flag is saved as true only after the user accepts, so the dialog reappears on every
        // launch until then. The SDKs are initialized and permissions requested before the flag is
        // stored.
        boolean isAgree = SharePrefUtil.getBoolean(context, "isAgree", false);
        if (!isAgree) {
            AgreementDialog dialog = new AgreementDialog(context, new AgreementDialog.onRightClickListener() {
                @Override
                public void onRightClickListener() {
                    HcbApp.initThirdSDK(WelcomeActivity.this);
                    initActivity();
                    SharePrefUtil.saveBoolean(context, "isAgree", true);
                }

                @Override
                public void onLeftClickListener() {
                    onExit();
                }
            });
            dialog.show();
        } else {
            initActivity();
        }

        // Preloads the city saved on an earlier run, or an empty string if none was saved. A
        // successful fix in mLocationListener overwrites it.
        AppConsts.city = SharePrefUtil.getString(context, "city", "");
    }

    private void initActivity() {
        requestPermissions();
    }

    private void requestPermissions() {

        XXPermissions.with(this)
                // 申请多个权限
                .permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The all flag is not checked, so location starts even when only some of
                        // the permissions were granted.
                        pmsLocationSuccess();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        pmsLocationError();
                    }
                });
    }


    /**
     * Only fixes whose error code is 0 are stored. Latitude and longitude are saved as strings
     * through concatenation, and longitude goes to s_Jing while latitude goes to s_Wei.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.e("onLocationChanged",aMapLocation.getCity());
                    AppConsts.city = aMapLocation.getCity();
                    SharePrefUtil.saveString(context, "lat", aMapLocation.getLatitude() + "");
                    SharePrefUtil.saveString(context, "lng", aMapLocation.getLongitude() + "");
                    SharePrefUtil.saveString(context, "city", aMapLocation.getCity());
                    SharePrefUtil.saveString(context, "address", aMapLocation.getAddress());
                    SharePrefUtil.saveString(context, "DISTRICT", aMapLocation.getDistrict());

                    SPTool.addSessionMap("s_Jing", aMapLocation.getLongitude() + "");
                    SPTool.addSessionMap("s_Wei", aMapLocation.getLatitude() + "");
                }
            }
        }
    };
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption = null;

    //初始化定位
    private void initLocationClient() {
        // The null check keeps a single client. Because setOnceLocation is false, updates continue
        // until onDestroy. If construction throws, the trace is printed and pmsLocationSuccess
        // still starts the countdown.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为Battery_Saving低功耗模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //设置定位监听
                mLocationClient.setLocationListener(mLocationListener);
                //启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getUserInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this,"",""));

        OkHttpHelper.getInstance().post_json(this, Url.userInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success, the icon and nickname go to static AppConsts fields, and the type
                // goes to preferences for later reads.
                AppConsts.userIcon = resultBean.icon;
                AppConsts.userName = resultBean.nickname;
                SharePrefUtil.saveString(WelcomeActivity.this,"type",resultBean.type);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    public void pmsLocationSuccess(){
        initLocationClient();
        startCountDownTimer();
    }

    public void pmsLocationError(){
        startCountDownTimer();
    }

    private void startCountDownTimer() {
        // Cancelling any earlier timer first means repeated calls restart the countdown instead of
        // running two timers.
        releaseCountDownTimer();
        // Runs for 5000 ms with a tick every 1000 ms. At millisUntilFinished = 4980, integer
        // division gives 4, so the label reads 跳过(4s).
        countDownTimer = new CountDownTimer(5000, SECOND) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvJump.setText(String.format("跳过(%ss)", (millisUntilFinished / SECOND)));
            }

            @Override
            public void onFinish() {
                enterApp();
            }
        };
        countDownTimer.start();
    }

    /**
     * 释放资源
     */
    private void releaseCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 去首页
     */
    private void enterApp() {
        // getAndSet returns the previous value. The first caller sees false and proceeds, and
        // every later caller sees true and does nothing. Releasing the timer stops a pending
        // onFinish from calling again.
        if (!isEnterFlag.getAndSet(true)) {
            releaseCountDownTimer();

            uiHandler.post(() -> {
                ActivitySwitcher.start(WelcomeActivity.this, MainActivity.class);
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from starting MainActivity after this screen is
        // destroyed. Destroying the client ends the continuous location updates.
        releaseCountDownTimer();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Holds the uptime of the last back press that showed the toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        long curTime = SystemClock.uptimeMillis();
        // A second press within 2000 ms exits. For example, a press at 10000 ms stores that time,
        // and a press at 11500 ms gives a difference of 1500, which calls onExit.
        if (curTime - backPressTime > 2000) {
            backPressTime = curTime;
            ToastUtil.show(getString(R.string.press_again_to_leave));
        } else {
            onExit();
        }
    }

    /**
     * Finishes the screen and then calls onTerminate on the shared beans. The null check covers
     * the case where beans was never assigned.
     */
    private void onExit() {
        finish();
        if (beans != null) {
            beans.onTerminate();
        }
    }
}
