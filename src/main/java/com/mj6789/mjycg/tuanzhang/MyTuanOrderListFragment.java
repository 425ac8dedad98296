/*
 * Shows a group leader's orders as six tabs over a ViewPager, with count badges on five of them,
 * and lets the title bar's right icon open a QR scanner. onCreateView builds the child pages,
 * selects the tab given by the "index" argument and fetches the counts. An EventBus message of
 * type 2 fetches the counts again, so the badges follow order changes posted from elsewhere. A
 * scan goes through checkPermission, then pmsCameraSuccess, and onActivityResult turns a scanned
 * "LXKJ,pickCode,orderId" string into arguments for the order detail fragment. EventBus
 * registration happens in onCreateView and is undone in onDestroyView.
 */
package com.mj6789.mjycg.tuanzhang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ToastUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我的团单 页面*/

public class MyTuanOrderListFragment extends TitleFragment  implements NaviActivity.NaviRigthImageListener{
    private static final String TAG = "MyTuanOrderListFragment";
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    //扫码
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Refilled on every checkPermission call with only the permissions not yet granted, so the
     * request asks only for what is missing.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code passed along with the runtime permission request.
     */
    private final static int PERMISSION_REQUEST = 1;
    /**
     * Tags the scanner launch so onActivityResult can tell the scan result apart from other
     * results.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Created in onCreateView and filled with pickCode and orderId on a valid scan, then handed to
     * the detail fragment; a later scan overwrites the same two keys.
     */
    private Bundle bundle;

    /**
     * If every permission is already granted, the scanner opens at once; otherwise only the
     * missing ones are requested, e.g. with camera granted and storage not, only
     * READ_EXTERNAL_STORAGE is asked for.
     */
    private void checkPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {
            pmsCameraSuccess();
        } else {
            // Local array shadowing the field of the same name, holding only the missing
            // permissions.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(getActivity(), permissions, PERMISSION_REQUEST);
        }
    }
    /**
     * The scanner opens with its bottom bar, album and flashlight buttons hidden and with beep and
     * vibration on; the config travels in the intent under "zxingConfig".
     */
    public void pmsCameraSuccess() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setShowAlbum(false);//是否显示相册
        config.setShowFlashLight(false);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        // Launched for a result with REQUEST_CODE_SCAN, so the decoded text comes back in
        // onActivityResult.
        ActivitySwitcher.startForResult(act, intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    // The scanner returns the decoded text under "codedContent".
                    String content = data.getStringExtra("codedContent");
                    Log.i(TAG, "onActivityResult: 扫描结果为"+content);
                    //按逗号拆分并校验前缀
                    String[] parts = content.split(",");
                    // A valid code has exactly three comma-separated parts, e.g. "LXKJ,8801,1234"
                    // gives pickCode 8801 and orderId 1234, while "LXKJ,8801" has two parts and
                    // shows the error toast.
                    if(parts.length==3){
                        // The first part must be the literal prefix LXKJ; a three-part code with
                        // any other prefix gets the same toast.
                        if(parts[0].equals("LXKJ")){
                            bundle.putString("pickCode",parts[1]);
                            bundle.putString("orderId",parts[2]);
                            //启动fragment
                            ActivitySwitcher.startFragment(getActivity(), TuanZhangOrderDetailInfoFragment.class, bundle);
                        }else {
                            ToastUtil.show("二维码不正确");
                        }
                    }else {
                        ToastUtil.show("二维码不正确");
                    }

                }
            }
        }
    }


    /**
     * Runs when the icon from rightImg is tapped, starting the permission check and, once the
     * permissions are granted, the scanner.
     */
    @Override
    public void onRightClicked(View v) {
        checkPermission();
    }

    /**
     * Serves mFragments in order and titles each page from mTitles at the same index, so both
     * lists must keep the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * The order matters because allOrderList addresses badges by index 1 to 5; index 0, 全部, never
     * gets a badge.
     */
    private final String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待提货", "已完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Tab to open first, read from the "index" argument; 0 selects 全部.
     */
    private  int index =0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the context of container is used, so the view is inflated without being attached
        // here.
        View contentView = View.inflate(container.getContext(), R.layout.mytuanorderlistfragment_layout, null);
        // The check first avoids a second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        slidingTabLayout =  contentView.findViewById(R.id.slidingTabLayout);
        viewPager =  contentView.findViewById(R.id.viewPager);
        bundle = new Bundle();

        // getArguments() must not be null; a Bundle without an "index" key yields 0.
        index = getArguments().getInt("index");

        // Cleared first because mFragments is a field that outlives the view, so rebuilding the
        // view would otherwise append six more pages.
        mFragments.clear();
        mFragments.add(new MyTuanOrderList1Fragment());
        mFragments.add(new MyTuanOrderList2Fragment());
        mFragments.add(new MyTuanOrderList3Fragment());
        mFragments.add(new MyTuanOrderList4Fragment());
        mFragments.add(new MyTuanOrderList5Fragment());
        mFragments.add(new MyTuanOrderList6Fragment());
        // The child fragment manager ties the pages' lifecycle to this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Bound after the adapter is set so the tab strip can read the page count and titles.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(index);
        //请求
        allOrderList();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the posting thread; only a MessageEvent of type 2 triggers a fresh count request,
     * and other types are ignored.
     */
    @Subscribe(sticky = false,threadMode = ThreadMode.POSTING)
    public void getEventmessage(MessageEvent event){
        //信息标识符
        if(event.getMessageType()==2){
            Log.e(TAG, "getEventmessage: http  收到操作订单" );
            allOrderList();
        }

    }
    /**
     * Posts the session user id to leaderInfo and maps the returned counts onto badges:
     * orderCount3 to tab 1, orderCount4 to tab 2, orderCount5 to tab 3, orderCount6 to tab 4 and
     * orderCount8 to tab 5. A count of "0" hides that badge, and any other value is parsed as an
     * integer and shown, e.g. orderCount4 "7" puts 7 on 待发货. Failures and errors are ignored,
     * leaving the badges as they were.
     */
    private void allOrderList() {
        Log.e(TAG, "allOrderList: http ----更新数量列表" );
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        //请求
        mOkHttpHelper.post_json(getContext(), CuiUrl.leaderInfo, params, new BaseCallback<CuiResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
            }
            @Override
            public void onSuccess(Response response, CuiResultBean resultBean) {
                /*
                  待付款数量 orderCount3   待发货数量 orderCount4    待收货数量 orderCount5   待提货数量 orderCount6
                 */
                if(!resultBean.orderCount3.equals("0")){
                    //显示
                    slidingTabLayout.showMsg(1, Integer.parseInt(resultBean.orderCount3));//显示圈圈
                }else {
                    slidingTabLayout.hideMsg(1);
                }
                if(!resultBean.orderCount4.equals("0")){
                    //显示
                    slidingTabLayout.showMsg(2, Integer.parseInt(resultBean.orderCount4));//显示圈圈
                }else {
                    slidingTabLayout.hideMsg(2);
                }
                if(!resultBean.orderCount5.equals("0")){
                    //显示
                    slidingTabLayout.showMsg(3, Integer.parseInt(resultBean.orderCount5));//显示圈圈
                }else {
                    slidingTabLayout.hideMsg(3);
                }
                if(!resultBean.orderCount6.equals("0")){
                    //显示
                    slidingTabLayout.showMsg(4, Integer.parseInt(resultBean.orderCount6));//显示圈圈
                }else {
                    slidingTabLayout.hideMsg(4);
                }
                if(!resultBean.orderCount8.equals("0")){
                    //显示
                    slidingTabLayout.showMsg(5, Integer.parseInt(resultBean.orderCount8));//显示圈圈
                }else {
                    slidingTabLayout.hideMsg(5);
                }
                // Six 53dp tabs fit a 320dp screen, a badge beside its title does not: it sits above the title's end.
                for (int i = 1; i < mTitles.length; i++) {
                    slidingTabLayout.setMsgMargin(i, -11, 18);
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Title text shown in the bar that TitleFragment provides.
     */
    @Override
    public String getTitleName() {
        return "我的团单";
    }

    /**
     * Scan icon for the title bar's right side; tapping it reaches onRightClicked.
     */
    @Override
    public int rightImg() {
        return R.drawable.saoyixao;
    }
}
