/*
 * Hosts the app's four-tab main screen and serves as the hub for messaging, location, update
 * checks and lifecycle events. onCreate builds the tabs and registers with EventCenter and
 * EventBus. It then opens any productId deep link, asks the server for a version number, and
 * starts continuous AMap location that writes coordinates into preferences and the SPTool session
 * map. Each onResume builds a fresh WebSocket; EventBus SendmessageBean events become JSON
 * commands sent over it, and MessageWrap events update the unread badge on the third tab. onStop
 * records, one second later, whether the app is still in front, and onRestart reads that flag to
 * decide whether to reopen the deep link.
 */
package com.mj6789.mjycg.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.mj6789.kotlin.core.ui.BaseDialog;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.MessageWrap;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.bean.SendmessageBean;
import com.mj6789.mjycg.bean.SocketBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.socket.WsManager;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.TokenInValidAlertDialog;
import com.mj6789.mjycg.ui.fragment.main.ClassifyFra;
import com.mj6789.mjycg.ui.fragment.main.HomeFra;
import com.mj6789.mjycg.ui.fragment.main.HomeMineFra;
import com.mj6789.mjycg.ui.fragment.main.MessageListFra;
import com.mj6789.mjycg.utils.APKVersionCodeUtils;
import com.mj6789.mjycg.utils.GsonUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab-change listener, to swap the selected and normal icons, and as an
 * EventCenter listener for the home, logout and token-invalid events.
 */
public class MainActivity extends BaseFragAct implements TabHost.OnTabChangeListener, EventCenter.EventListener {

    /**
     * Delay in milliseconds that the onStop thread sleeps before it checks which activity is on
     * top.
     */
    private final static int SECOND = 1000;
    private static final String TAG = "MainActivity";
    AnimationDrawable animationDrawable;
    public FragmentTabHost mTabHost;
    /**
     * Index of the tab whose icon is drawn as selected; only onTabChanged moves it after the
     * initial setup.
     */
    private int curTab = 0;

    private int verCode;

    /**
     * Tab to show on every onResume; onTabChanged keeps it current, and EVT_TOHOME resets it to 0
     * so the next resume jumps to the first tab.
     */
    private int tabIdx = 0;


    /**
     * Badge inside the third tab's indicator, set in initTabHost; EventBus registration comes
     * after initViews, so a sticky MessageWrap delivered on register finds this view already
     * assigned.
     */
    public TextView tvUnreadCount;
    /**
     * Replaced on every onResume and stopped in onDestroy, so senmessage always writes to the
     * socket built by the latest resume.
     */
    private WsManager wsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // GlobalBeans is initialized only when no self instance exists yet, and this happens
        // before the base class runs its own onCreate.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(this.getApplication());
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Keeps the soft keyboard closed when the screen opens, even if a tab fragment holds a
        // focused input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AppConsts.userId = SharePrefUtil.getString(this, "", "");

        // Tabs and the badge view must exist before the event registrations below can deliver
        // anything that touches them.
        initViews();


        eventCenter.registEvent(this, EventCenter.EventType.EVT_TOHOME);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGOUT);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_TOKEN_INVALID);

        // mImmersionBar comes from the base activity; the transparent status bar lets the tab
        // content draw behind it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();


        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With a launch URI such as ...?productId=42, CommodityFra opens with gid "42"; without a
        // data URI the call throws, and the empty catch simply skips the deep link.
        try {
            Uri uri = getIntent().getData();
            Log.i(TAG, "initViews: " + uri.getQueryParameter("productId"));
            if (!StringUtil.isEmpty(uri.getQueryParameter("productId"))) {
                Bundle args = new Bundle();
                args.putString("gid", uri.getQueryParameter("productId"));
                ActivitySwitcher.startFragment(this, CommodityFra.class, args);
            }
        } catch (Exception e1) {
        }


        // The installed version code is kept so that getVersion's async success callback can
        // compare it with the server's num.
        verCode = APKVersionCodeUtils.getVersionCode(this);
        getVersion();


        /**
         * 高德地图定位
         */
        try {
            // If the client can't be built, mLocationClient stays null and the catch only logs;
            // onDestroy checks for that null.
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);

            mLocationOption = new AMapLocationClientOption();
            // Battery_Saving mode with setOnceLocation(false) keeps delivering fixes until the
            // client is destroyed in onDestroy.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocation(false);

//设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
//启动定位
            mLocationClient.startLocation();
        } catch (Exception e1) {
            e1.printStackTrace();
        }


    }

    /**
     * 高德地图定位（注意是异步加载）
     */
    AMapLocationListener mLocationListener = amapLocation -> {


        // Only fixes with error code 0 are stored. Latitude and longitude are saved as strings
        // (e.g. 31.23 becomes "31.23"), and the SPTool session map gets longitude under s_Jing and
        // latitude under s_Wei. City, address and district go into preferences.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                AppConsts.city = amapLocation.getCity();
                SharePrefUtil.saveString(MainActivity.this, "lat", amapLocation.getLatitude() + "");
                SharePrefUtil.saveString(MainActivity.this, "lng", amapLocation.getLongitude() + "");
                SharePrefUtil.saveString(MainActivity.this, "city", amapLocation.getCity());
                SharePrefUtil.saveString(MainActivity.this, "address", amapLocation.getAddress());
                SharePrefUtil.saveString(MainActivity.this, "DISTRICT", amapLocation.getDistrict());
                SPTool.addSessionMap("s_Jing", amapLocation.getLongitude() + "");
                SPTool.addSessionMap("s_Wei", amapLocation.getLatitude() + "");
            }
        }
    };


    /**
     * The listener above is an instance-field initializer, so it already exists when onCreate
     * passes it to this client.
     */
    AMapLocationClient mLocationClient = null;
    //高德地图
    AMapLocationClientOption mLocationOption = null;

    private NotificationBuilder createNotification() {
        //自定义通知栏
        return NotificationBuilder.create().setRingtone(true)
                .setIcon(R.mipmap.logo)
                .setTicker("版本更新")
                .setContentTitle("版本更新")
                .setContentText("正在下载....");

    }

    private CustomVersionDialogListener createCustomVersionDialog() {
        return (context, versionBundle) -> {

            return new BaseDialog(context, R.layout.dialog_app_upgrade_info) {

                @Override
                protected void initView(Context context) {
                    super.initView(context);
                    TextView textView = findViewById(R.id.tv_update_content);
                    if (textView != null) {
                        textView.setText(versionBundle.getContent());
                    }
                }
            };

        };
    }

    /**
     * The version library calls getCustomDownloadingDialog once to build the dialog, then updateUI
     * repeatedly with the download progress, so text and the cancel handler are refreshed on every
     * call.
     */
    private CustomDownloadingDialogListener createDownloadingDialog() {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                Dialog baseDialog = new BaseDialog(context, R.layout.dialog_app_upgrade_downloading);


                TextView textView = baseDialog.findViewById(R.id.tv_update_content);
                if (textView != null) {
                    textView.setText(versionBundle.getContent());
                }


                return baseDialog;
            }

            @Override
            public void updateUI(final Dialog dialog, int progress, UIData versionBundle) {
                TextView textView = dialog.findViewById(R.id.tv_update_content);
                if (textView != null) {
                    textView.setText(versionBundle.getContent());
                }
                TextView tvProgress = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                if (tvProgress != null) {
                    // The percent sign is appended outside the format string so it needn't be
                    // escaped; progress 37 shows as "正在更新...37%".
                    tvProgress.setText(String.format("正在更新...%d", progress) + "%");
                    //设置进度文字颜色
                    tvProgress.setTextColor(Color.BLACK);
                    // The commit button turns into a plain progress label while downloading, so it
                    // is recolored and disabled.
                    tvProgress.setEnabled(false);
                }
                final View cancel = dialog.findViewById(R.id.versionchecklib_loading_dialog_cancel);
                if (cancel != null) {
                    // Cancel closes the dialog if it is still showing and then stops every pending
                    // download task in the version checker.
                    cancel.setOnClickListener(v -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        AllenVersionChecker.getInstance().cancelAllMission();
                    });

                }
            }
        };
    }


    /**
     * Builds the upgrade dialog data from the ResultBean already fetched by getVersion; the raw
     * result string the library passes in is ignored.
     */
    RequestVersionListener createRequestVersion(ResultBean resultBean) {
        return new RequestVersionListener() {
            @Override
            public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                // The download URL is androidFile, and empty server content falls back to a fixed
                // "new version" message; request failures are ignored.
                return UIData.create().setDownloadUrl(resultBean.androidFile).setTitle("提示").setContent(TextUtils.isEmpty(resultBean.content) ? "有新版本需要更新！" : resultBean.content);

            }

            @Override
            public void onRequestVersionFailure(String message) {

            }
        };
    }


    /**
     * Posts an empty JSON body; the update check starts only from the success callback, after the
     * server's version arrives.
     */
    private void getVersion() {
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        okHttpHelper.post_json(this, "http://b.shop.example/tuangou/api/common/versionUpdate/1", params, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // num must parse as an integer; with verCode 5 and num "6" the check runs, while
                // "5" or lower does nothing.
                if (verCode < Integer.parseInt(resultBean.num)) {

                    // The request URL is also androidFile, so the library fetches it and then
                    // calls createRequestVersion's success method to get the dialog data.
                    AllenVersionChecker
                            .getInstance()
                            .requestVersion()
                            .setRequestUrl(resultBean.androidFile)
                            .request(createRequestVersion(resultBean))
                            .setCustomDownloadingDialogListener(createDownloadingDialog())//下载中对话框
                            .executeMission(MainActivity.this);

                }


            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the flag written by the onStop thread; when it is false, or missing because onStop
        // never ran, the deep link from the launch intent is opened again.
        boolean isRunBack = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isCurrentRunningForeground", false);
        if (!isRunBack) {
            try {
                Uri uri = getIntent().getData();
                Log.i(TAG, "initViews: " + uri.getQueryParameter("productId"));
                if (!StringUtil.isEmpty(uri.getQueryParameter("productId"))) {
                    Bundle args = new Bundle();
                    args.putString("gid", uri.getQueryParameter("productId"));
                    ActivitySwitcher.startFragment(this, CommodityFra.class, args);
                }
            } catch (Exception e1) {
            }
        }


    }

    /**
     * Turns a SendmessageBean posted on EventBus into one JSON command on the current WebSocket,
     * chosen by its type string; types that match no branch send nothing.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void senmessage(SendmessageBean sendmessageBean) {
        // "load" asks for page pageNo of 20 items with an empty fromUserId, cmd "19" and type "1".
        if (sendmessageBean.type.equals("load")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "19");
            message.put("fromUserId", "");
            message.put("userId", SharePrefUtil.getString(this, "", null));
            message.put("pageNo", sendmessageBean.pageNo);
            message.put("pageSize", "20");
            message.put("type", "1");
            // Every key is a plain string, so the output is an ordinary JSON object such as
            // {"cmd":"19",...}; HashMap gives no fixed key order.
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);
        } else if (sendmessageBean.type.equals("USERMESSAGE")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "19");
            message.put("fromUserId", sendmessageBean.fromUserId);
            message.put("userId", SharePrefUtil.getString(this, "", null));
            message.put("pageNo", sendmessageBean.pageNo);
            message.put("pageSize", "20");
            message.put("type", "1");
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);

        } else if (sendmessageBean.type.equals("SEND")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "11");
            message.put("from", sendmessageBean.from);
            message.put("to", sendmessageBean.to);
            message.put("msgType", sendmessageBean.msgType);
            message.put("content", sendmessageBean.content);
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);

        } else if (sendmessageBean.type.equals("DELATE")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "24");
            message.put("fromUserIds", sendmessageBean.fromUserId);
            message.put("userId", SharePrefUtil.getString(this, "", null));
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);

        } else if (sendmessageBean.type.equals("DELATELIST")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "22");
            message.put("fromUserIds", sendmessageBean.fromUserId);
            message.put("userId", SharePrefUtil.getString(this, "", null));
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);

        } else if (sendmessageBean.type.equals("COMMODITY")) {
            Map<String, Object> message = new HashMap<>();
            message.put("cmd", "11");
            message.put("to", sendmessageBean.fromUserId);
            message.put("extras", sendmessageBean.extras);
            message.put("from", SharePrefUtil.getString(this, "", null));
            message.put("msgType", "2");
            String jsonMessage = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(message);
            wsManager.sendMessage(jsonMessage);

        }
    }

    /**
     * Sticky, so the latest MessageWrap posted before registration is delivered as soon as
     * onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageWrap messageWrap) {
        SocketBean socketbean = GsonUtil.parseJsonWithGson(messageWrap.message, SocketBean.class);

        // Both counts arrive as strings; the badge hides only when both are "0". For "3" and "2"
        // it shows "5".
        if (socketbean.data.unreadCount.equals("0") && socketbean.data.unreadMsgCount.equals("0")) {
            tvUnreadCount.setVisibility(View.GONE);
        } else {
            tvUnreadCount.setVisibility(View.VISIBLE);
            tvUnreadCount.setText((Integer.parseInt(socketbean.data.unreadCount) + Integer.parseInt(socketbean.data.unreadMsgCount)) + "");
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the remembered tab; after an EVT_TOHOME this is tab 0.
        mTabHost.setCurrentTab(tabIdx);


        // The old connection is stopped before a new one is built, so each resume leaves a single
        // socket open from this activity.
        if (wsManager != null) {
            wsManager.stopConnect();
        }
        String wsUrl = "ws://c.shop.example:8888?mid=" + SharePrefUtil.getString(MainActivity.this, "", null);


        // A 15-second ping keeps the socket alive, and both OkHttp retry and the manager's
        // reconnect flag are on for dropped connections.
        wsManager = new WsManager.Builder(getBaseContext())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(15, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(wsUrl)
                .build();
        wsManager.startConnect();
    }

    /**
     * initTabHost must add all indicator views before setTabSelected reads one of them by index.
     */
    private void initViews() {
        mTabHost = findViewById(R.id.tabhost);
        initTabHost();
        setTabSelected(curTab, true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results only when a fragment tagged "shop" is in the manager; otherwise nothing
        // is forwarded.
        Fragment shopFragment = getSupportFragmentManager().findFragmentByTag("shop");
        if (shopFragment != null) {
            shopFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 3) {
            Log.i(TAG, "onActivityResult: 收到请求----执行安装");

            File newFile = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "更新包.apk");

        }
    }


    /**
     * One entry per tab: the tag, label string, normal and selected icons, and the fragment class
     * the tab host creates.
     */
    private static class TabDesc {
        String tag;
        int name;
        int icNormal;
        int icSelect;
        Class<? extends Fragment> frgClass;
        boolean vg;

        static TabDesc make(String tag, int name, int icNormal, int icSelect, Class<? extends Fragment> frgClass, boolean vg) {
            TabDesc td = new TabDesc();
            td.tag = tag;
            td.name = name;
            td.icNormal = icNormal;
            td.icSelect = icSelect;
            td.frgClass = frgClass;
            td.vg = vg;
            return td;
        }
    }

    /**
     * List order fixes the tab indices: 0 home, 1 classify, 2 message list (which carries the
     * badge), 3 mine.
     */
    private final List<TabDesc> tabs = new ArrayList<TabDesc>() {
        {
            add(TabDesc.make("home", R.string.home, R.drawable.shouye_hui, R.drawable.shouye_se, HomeFra.class, false));
            add(TabDesc.make("caigou", R.string.caigou, R.drawable.fenlei, R.drawable.fenlei_se, ClassifyFra.class, false));
            add(TabDesc.make("tg", R.string.car, R.drawable.xiaoxi, R.drawable.xiaoxi_se, MessageListFra.class, false));
            add(TabDesc.make("mine", R.string.mine, R.drawable.wode, R.drawable.wode_se, HomeMineFra.class, false));
        }
    };

    private void initTabHost() {
        // The tab host must be bound to the fragment manager and the realtabcontent container
        // before any tab is added.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int n = tabs.size();
        for (int i = 0; i < n; i++) {
            TabDesc td = tabs.get(i);
            View v = makeTabView();
            TextView tvLabel = v.findViewById(R.id.tab_label);
            // Index 2 is the message tab, so only its indicator supplies the unread badge view.
            if (i == 2) {
                tvUnreadCount = v.findViewById(R.id.tvUnreadCount);
            }

            tvLabel.setText(td.name);
            // Every tab starts with its normal icon; initViews then marks curTab as selected.
            refreshTab(v, td, false);
            mTabHost.addTab(mTabHost.newTabSpec(td.tag).setIndicator(v), td.frgClass, null);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    /**
     * TabWidget children are in the same order the tabs were added, so idx indexes both the widget
     * and the tabs list.
     */
    private void setTabSelected(int idx, boolean selected) {
        TabWidget tabWg = mTabHost.getTabWidget();
        View v = tabWg.getChildAt(idx);
        refreshTab(v, tabs.get(idx), selected);
    }

    private View makeTabView() {
        // The inflated view takes the widget's layout params but isn't attached, because addTab
        // attaches it through setIndicator.
        return getLayoutInflater().inflate(R.layout.maintab, mTabHost.getTabWidget(), false);
    }

    /**
     * Only the icon shows selection; the label text never changes.
     */
    private void refreshTab(View vTab, TabDesc td, boolean selected) {
        ImageView iv = vTab.findViewById(R.id.tab_image);
        iv.setImageResource(selected ? td.icSelect : td.icNormal);
    }

    /**
     * A background thread waits one second, so the activity that follows has time to reach the
     * top, then stores whether this app is still in front. The value is committed synchronously to
     * default preferences, off the main thread.
     */
    @Override
    protected void onStop() {

        super.onStop();
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(SECOND);
                    } catch (InterruptedException e) {
                    }
                    boolean isRunningForeground = isRunningForeground();//判断程序是前台还是后台

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putBoolean("isCurrentRunningForeground", isRunningForeground);

                    editor.commit();
                }
            }.start();
        } catch (Exception e) {

        }


    }


    /**
     * The app counts as in front when the top activity's class name starts with the package name;
     * com.mj6789.mjycg.ui.activity.MainActivity starts with com.mj6789.mjycg and gives true. A
     * null on either side gives false.
     */
    public boolean isRunningForeground() {

        String packageName = getPackageName(this);

        String topActivityClassName = getTopActivityName(this);

        System.out.println("packageName=" + packageName + ",topActivityClassName="
                + topActivityClassName);

        if (packageName != null && topActivityClassName != null
                && topActivityClassName.startsWith(packageName)) {

            System.out.println("---> isRunningForeGround");

            return true;

        } else {

            System.out.println("---> isRunningBackGround");

            return false;

        }

    }


    public String getTopActivityName(Context context) {//获取栈顶Activity的类名

        String topActivityClassName = null;

        ActivityManager activityManager =
                (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));

        // Only the single top task is asked for; an empty or null list leaves the name null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {

            ComponentName topActivity = runningTaskInfos.get(0).topActivity;

            topActivityClassName = topActivity.getClassName();

        }

        return topActivityClassName;

    }


    public String getPackageName(Context context) {//获取包名

        return context.getPackageName();

    }


    /**
     * Tears down the socket, location client, EventBus and EventCenter registrations that onCreate
     * and onResume set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wsManager.stopConnect();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // onExit may already have unregistered from EventBus, so this check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_TOHOME);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGOUT);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_TOKEN_INVALID);
    }


    /**
     * EVT_TOHOME only changes tabIdx, and the switch shows on the next onResume; logout leaves the
     * app and token expiry shows a dialog. Other event types do nothing.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        switch (e.type) {
            case EVT_TOHOME:
                tabIdx = 0;
                break;
            case EVT_LOGOUT:
                onExit();
                break;
            case EVT_TOKEN_INVALID:
                TokenInValidAlertDialog.show(getSupportFragmentManager());
                break;
        }
    }


    /**
     * Tapping the current tab returns early; otherwise, going from tab 0 to tab 2 resets tab 0's
     * icon, sets curTab to 2 and highlights tab 2.
     */
    @Override
    public void onTabChanged(String tag) {
        tabIdx = mTabHost.getCurrentTab();
        if (tabIdx == curTab) {
            return;
        }
        setTabSelected(curTab, false);
        curTab = tabIdx;
        setTabSelected(curTab, true);
    }

    /**
     * Starts at 0, so in practice the first back press always shows the hint.
     */
    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        long cur = SystemClock.uptimeMillis();
        // A press at 10000 ms shows the hint; a second press at 11500 ms (1500 apart, within 2000)
        // exits, while one at 12500 ms starts a new window.
        if (cur - backPressTime > 2000) {
            backPressTime = cur;
            ToastUtil.show(getString(R.string.press_again_to_leave));
        } else {
            ToastUtil.cancel();
            onExit();
        }
    }


    /**
     * Unregisters from EventBus before finish so no subscriber runs while closing; beans comes
     * from the base activity and is terminated only if it is set.
     */
    private void onExit() {
        EventBus.getDefault().unregister(this);
        finish();
        if (beans != null) {
            beans.onTerminate();
        }
    }

}
