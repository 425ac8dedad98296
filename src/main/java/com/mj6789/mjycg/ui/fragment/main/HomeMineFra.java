/*
 * Builds the member-center tab: a header with avatar, nickname, balance and two order-count
 * badges, a grid of entry points, and a two-column product list. Three independent POST requests
 * fill it: member info (only when the "UID_SP" session value is non-empty), platform info (support
 * phone, poster image, banner image) and the product list. Each callback writes straight into the
 * bound views or into fields that later taps read. Most entry taps first check a stored login
 * value and otherwise open LoginFra. The share entry dims the window and opens a bottom sheet that
 * can lead to a savable poster with a QR code.
 */
package com.mj6789.mjycg.ui.fragment.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.fragmentuicui.MyOrderList1Fragment;
import com.mj6789.mjycg.fragmentuicui.MyYouHuiQuanFragment;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.modeotherfragment.MyAddressFragment;
import com.mj6789.mjycg.modeotherfragment.MyCollectionFragment;
import com.mj6789.mjycg.modeotherfragment.MyCommentListFragment;
import com.mj6789.mjycg.modeotherfragment.MyShouYiFragment;
import com.mj6789.mjycg.modeotherfragment.MyUserInfoFragment;
import com.mj6789.mjycg.tuanfragment.ShenQingTuanZhangFragment;
import com.mj6789.mjycg.tuanzhang.ChaoJiTuanZhangFragment;
import com.mj6789.mjycg.tuanzhang.TuanZhangCenterFragment;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.adapter.CommodityListAdapter;
import com.mj6789.mjycg.ui.fragment.CachableFrg;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.SetFra;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.AppUtils;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.StringUtilCui;
import com.mj6789.mjycg.utils.TellUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.RoundImageView;
import com.mj6789.mjycg.zitifragment.MyZiTiOrderList1Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Input arrives through three channels: the EventCenter EVT_EDITINFO event, EventBus MessageEvent
 * posts, and ButterKnife click bindings that land in onClick.
 */
public class HomeMineFra extends CachableFrg implements View.OnClickListener {
    private static final String TAG = "HomeMineFra";
    @BindView(R.id.llView8)
    TextView llView8;
    @BindView(R.id.llView1)
    TextView llView1;
    @BindView(R.id.llView2)
    TextView llView2;
    @BindView(R.id.llView3)
    TextView llView3;
    @BindView(R.id.llView4)
    TextView llView4;
    @BindView(R.id.llView5)
    TextView llView5;
    @BindView(R.id.llView6)
    TextView llView6;
    @BindView(R.id.llView7)
    TextView llView7;
    @BindView(R.id.llView9)
    TextView llView9;
    @BindView(R.id.llView10)
    TextView llView10;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.myYuE)
    RelativeLayout myYuE;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.llView11)
    RoundImageView llView11;
    @BindView(R.id.messImage)
    ImageView messImage;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.llViewInfo)
    LinearLayout llViewInfo;
    @BindView(R.id.llPingjia)
    TextView llPingjia;
    private CommodityListAdapter home4ListAdapter;
    /**
     * Never changed in this class, so every product response takes the first-page path and
     * replaces the list instead of appending to it.
     */
    private int nowPageIndex = 1;
    private int totalPage;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and the
     * adapter is then notified; assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<DataListBean> listBeans;
    ResultBean userBean;
    /**
     * POSTING delivers on the thread that posted, so a type-1 message must be posted from the main
     * thread for autoRefresh to touch the UI safely.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false  )
    public void getEventmessage(MessageEvent messageEvent ){
       // Only messageType 1 reacts; every other type is ignored.
       if (messageEvent.getMessageType()==1){
           smartRefreshLayout.autoRefresh();
       }
    }
    @Override
    protected void initView() {
        // Paired with the unregister calls in onDestroy; the isRegistered guard keeps EventBus
        // from throwing if initView runs again for the same instance.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_EDITINFO);
        if ( !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With both pull gestures off, a refresh starts only from autoRefresh; the finishRefresh
        // calls in the request callbacks close it again.
        smartRefreshLayout.setEnableRefresh( false);
        smartRefreshLayout.setEnableLoadMore(false);
        // This one Bundle is shared by every item click, and each click overwrites its gid before
        // CommodityFra opens.
        Bundle bundle = new Bundle();
        listBeans = new ArrayList<>();
        home4ListAdapter = new CommodityListAdapter(getActivity(), listBeans);
        recyclerViewList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewList.setAdapter(home4ListAdapter);
        home4ListAdapter.setOnItemClickListener(new CommodityListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int FirstPosition) {
                bundle.putString("gid", listBeans.get(FirstPosition).id);
                ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bundle);
            }

            @Override
            public void OnAddClickListener(int FirstPosition) {
                // An empty skuId sends the user to the detail page to choose; a non-empty one
                // posts straight to the cart with that item's id, skuId and image.
                if (StringUtil.isEmpty(listBeans.get(FirstPosition).skuId)) {
                    Bundle args = new Bundle();
                    args.putString("gid", listBeans.get(FirstPosition).id);
                    ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, args);
                } else {
                    addCart(listBeans.get(FirstPosition).id, listBeans.get(FirstPosition).skuId, listBeans.get(FirstPosition).image);
                }
            }

        });

        // The product list is requested only here, so it is not reloaded when the tab resumes.
        goodsListMethod();
    }

    /**
     * Adds one unit of a SKU to the cart. A network failure is toasted here (a refusal by
     * OkHttpHelper), and on success a toast is shown and a sticky event is posted.
     */
    private void addCart(String gid, String skuId, String image) {
        Map<String, Object> map = new HashMap<>();
        // mid comes from SharePrefUtil here, while goodsListMethod and getUserInfo read it from
        // the "UID_SP" session value.
        map.put("mid", SharePrefUtil.getString(this.getContext(), "", null));
        map.put("gid", gid);
        map.put("skuId", skuId);
        map.put("count", "1");
        mOkHttpHelper.post_json(getContext(), Url.addCart, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("加入购物车失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("已加入购物车");
                // A sticky post stays held by EventBus, so subscribers that register after this
                // moment still receive the string.
                EventBus.getDefault().postSticky("sendmessageBean");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void goodsListMethod() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        // Asks for up to 5000 items in one request; together with nowPageIndex fixed at 1, the
        // list is loaded as one page.
        map.put("pageSize", "5000");
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.goodsList, map, new SpotsCallBack<ResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                smartRefreshLayout.finishRefresh();
                // A null dataList leaves the list and its visibility untouched. Example: a
                // response with 12 items clears the list, adds 12 and shows the RecyclerView; one
                // with 0 items clears it and hides the RecyclerView.
                if (resultBean.dataList!=null){
                    if (resultBean.dataList.size()==0){
                        recyclerViewList.setVisibility(View.GONE);
                    }else {
                        recyclerViewList.setVisibility(View.VISIBLE);
                    }
                    // parseInt needs totalPage to be a decimal integer string; anything else
                    // throws here, before the list is cleared or filled.
                    HomeMineFra.this.totalPage = Integer.parseInt(resultBean.totalPage);
                    if (  nowPageIndex==1){
                        listBeans.clear();
                    }
                    listBeans.addAll(resultBean.dataList);
                    home4ListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // An error only closes a running refresh; the current list stays on screen.
                smartRefreshLayout.finishRefresh();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged-out branch resets only the avatar and nickname; balance and order badges keep
        // whatever the last member response set.
        if (!TextUtils.isEmpty( SPTool.getSessionValue("UID_SP"))){
            getUserInfo();
        }else {
            circleImageView.setImageResource(R.mipmap.imageerror);
            tv0.setText("");
        }


    }

    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        Log.e(TAG, "getUserInfo:  http 更新了个人中心");
        mOkHttpHelper.post_json(getContext(), CuiUrl.memberInfo, map, new BaseCallback<CuiResultBean >() {
            @Override
            public void onBeforeRequest(Request request) {
                // Closing the refresh before the request is sent also ends an autoRefresh when no
                // answer comes, because onFailure and onError do nothing.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean resultBean) {
                smartRefreshLayout.finishRefresh();
                // The placeholder shows while loading and the error image replaces a failed or
                // missing headurl.
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.imageerror)
                        .error(R.mipmap.imageerror)).load(resultBean.headurl).into(circleImageView);
                tv0.setText(resultBean.nickname);
                tvBalance.setText(resultBean.balance);
                String headurl = resultBean.headurl;
                // nickname is kept in a field for the poster caption; headurl and nickname also go
                // into the session map under user_icon and USER_Name.
                nickname = resultBean.nickname;
                SPTool.addSessionMap("user_icon",headurl);
                SPTool.addSessionMap("USER_Name",nickname );
                // leader and superLeader pick the branches in onClick for llView8/llView11 and
                // llView9; until this succeeds they keep their "0" defaults.
                leader = resultBean.leader;
                superLeader = resultBean.superLeader;
                String orderCount1 = resultBean.orderCount1;
                // INVISIBLE keeps the badge's space in the layout. Example: orderCount1 "3" shows
                // a badge reading 3, "0" hides it; the test is exact string equality, so only the
                // text "0" hides it.
                if (orderCount1.equals("0")){
                    number1.setVisibility(View.INVISIBLE);
                }else {
                    number1.setText(orderCount1);
                    number1.setVisibility(View.VISIBLE);
                }
                String orderCount2 = resultBean.orderCount2;
                if (orderCount2.equals("0")){
                    number2.setVisibility(View.INVISIBLE);
                }else {
                    number2.setText(orderCount2);
                    number2.setVisibility(View.VISIBLE);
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initView so neither event center calls back into a
        // destroyed fragment.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
        EventBus.getDefault().unregister(this);
    }
    public void pmsCallPhoneError() {
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_EDITINFO:
                // The member info is refetched only when both the SharePrefUtil value and the
                // "UID_SP" session value are non-empty; EVT_RZSUCCESS is received but changes
                // nothing.
                userId = SharePrefUtil.getString(getContext(), "", "");
                if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty( SPTool.getSessionValue("UID_SP"))){
                    getUserInfo();
                }
                break;
            case EVT_RZSUCCESS:
                break;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass supplies the inflated view, and every @BindView field stays null until
        // ButterKnife binds it on the next line, so binding must come before any view access.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // On a logged-in first display, member info is requested here and again from onResume,
        // which follows view creation.
        if (!TextUtils.isEmpty( SPTool.getSessionValue("UID_SP"))){
            getUserInfo();
        }

        // The listener does nothing, and load-more was disabled in initView, so no paging request
        // is made.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
        // Platform info is fetched once per view creation, so keFuPhone and posterImage stay null
        // until that answer arrives.
        getPlatformInfo();

        return view;
    }
    /**
     * Support number from platform info; while it is null the llView6 tap does nothing.
     */
    private String keFuPhone;
    private void getPlatformInfo() {
        HashMap<String , Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), CuiUrl.platformInfo, map, new BaseCallback<CuiResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean resultBean) {
                keFuPhone = resultBean.phone;
                // Stored for the poster popup, which reads this field when it opens rather than
                // the value passed into fabuMethod3.
                posterImage = resultBean.posterImage;
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.imageerror)
                        .error(R.mipmap.imageerror)).load(resultBean.personImage).into(llView11);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only the error path closes the refresh; a failure leaves phone, poster and
                // banner unset.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    /**
     * ButterKnife routes these ids here. Every case except messImage first reads the login value
     * through SharePrefUtil; when it is empty it toasts, opens LoginFra and returns before the
     * target screen.
     */
    @OnClick({R.id.messImage, R.id.llView4, R.id.llView5, R.id.llView6, R.id.myYuE, R.id.llView1, R.id.llView2, R.id.llView3, R.id.llView10, R.id.llView11, R.id.llView7, R.id.llView8, R.id.llView9 ,R.id.llViewInfo,R.id.llPingjia})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llViewInfo:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyUserInfoFragment.class);
                break;
            // The cast requires the host activity to be MainActivity; tab 2 of its tab host is
            // selected with no login check.
            case R.id.messImage:
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(2);
                break;
            case R.id.llView1:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyOrderList1Fragment.class);
                break;
            case R.id.llPingjia:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                Bundle data = new Bundle();
                // Empty gid and oid are passed as the arguments for this entry point.
                data.putString("gid", "");
                data.putString("oid", "");
                ActivitySwitcher.startFragment(getActivity(), MyCommentListFragment.class,data);
                break;
            case R.id.llView2:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
               ActivitySwitcher.startFragment(getActivity(), MyZiTiOrderList1Fragment.class);
                break;
            case R.id.llView3:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyYouHuiQuanFragment.class);
                break;
            case R.id.llView4:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyAddressFragment.class);
                break;
            case R.id.llView5:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyCollectionFragment.class);
                break;
            case R.id.llView6:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The empty check means the tap is silent until platform info has supplied a
                // number.
                if (!TextUtils.isEmpty(keFuPhone)) {
                    callPhone();
                }
                break;
            case R.id.llView7:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The sheet is shown first and the window dimmed after; when fabuMethod3 re-shows
                // an open sheet it calls lighton, so lightoff must come last to leave the window
                // dimmed.
                fabuMethod3(posterImage);
                lightoff();
                break;
            case R.id.llView8:
            case R.id.llView11:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // Values other than "0" and "1" match no case, so the tap then does nothing.
                switch (leader) {
                    case "0":
                       ActivitySwitcher.startFragment(getActivity(), ShenQingTuanZhangFragment.class);
                        break;
                    case "1":
                        ActivitySwitcher.startFragment(getActivity(), TuanZhangCenterFragment.class);
                        break;
                }
                break;
            case R.id.llView9:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // "0" only shows a toast; "1" opens the super-leader screen; other values do
                // nothing.
                switch (superLeader) {
                    case "0":
                        ToastUtil.show("您还不是超级团长");
                        break;
                    case "1":
                        ActivitySwitcher.startFragment(getActivity(), ChaoJiTuanZhangFragment.class);
                        break;
                }
                break;
            case R.id.llView10:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), SetFra.class);
                break;

            case R.id.myYuE:
                if (StringUtil.isEmpty( SharePrefUtil.getString(getContext(), "", ""))){
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MyShouYiFragment.class);
                break;
        }
    }
    /**
     * Reached either from the granted permission callback or directly below API 23; it dials
     * keFuPhone through TellUtil.
     */
    public void pmsCallPhoneSuccess() {
        TellUtil.tell(getActivity(), keFuPhone);
    }

    private void callPhone() {
        // A null number makes the call a no-op, with no permission prompt.
        if (keFuPhone == null) {

        } else {
            // From API 23 (M) CALL_PHONE is a runtime permission, so XXPermissions asks first;
            // granted leads to pmsCallPhoneSuccess, denied to pmsCallPhoneError. Older versions
            // grant it at install and dial at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                XXPermissions.with(this).permission("android.permission.CALL_PHONE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        pmsCallPhoneSuccess();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        pmsCallPhoneError();
                    }

                });

            } else {
                pmsCallPhoneSuccess();
            }

        }
    }

    private void lightoff() {
        // Alpha 0.3 dims the whole activity window behind the share sheet; lighton restores it to
        // 1.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * Poster popup, created anew on each tap of the sheet's poster option.
     */
    private PopupWindow popupWindow;

    private void lighton() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 1f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * The sheet's view, window and slide-in animation are created together on the first share tap
     * and kept for later taps.
     */
    private View popupView3;
    private PopupWindow popupWindow3;
    private TranslateAnimation animation3;
    private String posterImage;

    private void fabuMethod3(String posterImage) {


        // The share sheet and its listeners are built on the first tap only and reused afterwards.
        // The poster reads the posterImage field when it opens, so a later platform answer still shows.
        if (popupWindow3 == null) {
            // Inflated with a null parent because the PopupWindow, not a layout, holds the view.
            popupView3 = View.inflate(getActivity(), R.layout.pop_layout_share_layout, null);
            TextView shareTv1 = popupView3.findViewById(R.id.shareTv1);
            TextView shareTv2 = popupView3.findViewById(R.id.shareTv2);
            popupWindow3 = new PopupWindow(popupView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Any dismissal of the sheet, including an outside touch, restores full window
            // brightness.
            popupWindow3.setOnDismissListener(() -> {
                        lighton();
                    }
            );
            shareTv1.setOnClickListener(view -> {
                // Thumbnail and image use the same address; the shared item is a web link with the
                // app name as title and description, sent to WeChat with shareListener as
                // callback.
                UMImage thumb = new UMImage(getActivity(),  "http://img.example/logo.png");
                UMImage image = new UMImage(getActivity(),  "http://img.example/logo.png");

                image.setThumb(thumb);
                UMWeb web = new UMWeb("http://share.example/index/#/pages/login/register");
                web.setTitle("欢迎使用"+AppUtils.getAppName(getActivity()));//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(AppUtils.getAppName(getActivity()));//描述
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            });
            shareTv2.setOnClickListener(view -> {
                // The sheet closes before the poster opens; its dismiss listener restores
                // brightness, so the poster shows on an undimmed window.
                popupWindow3.dismiss();
                popupWindow = new PopupWindow(getActivity());
                View hbView = getLayoutInflater().inflate(R.layout.haibao_pop, null);
                ImageView shareBjImageHaiBao = hbView.findViewById(R.id.shareBjImage);
                ImageView guanImageHaiBao = hbView.findViewById(R.id.guanImageHaiBao);
                ImageView shareRcCode = hbView.findViewById(R.id.shareRcCode);
                TextView tvShareName = hbView.findViewById(R.id.tvShareName);
                TextView tvName = hbView.findViewById(R.id.tvName);
                tvName.setText("扫码注册"+AppUtils.getAppName(getActivity()));
                RelativeLayout sellItem = hbView.findViewById(R.id.ll_sell_item);
                RelativeLayout ll_sell = hbView.findViewById(R.id.ll_sell);
                FrameLayout view0 = hbView.findViewById(R.id.view00);
                LinearLayout ll_view = hbView.findViewById(R.id.ll_view);
                TextView tv_cancel = hbView.findViewById(R.id.tv_cancel);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // A background drawable lets outside touches and the back key close the popup;
                // with focusable and outside-touchable set, tapping outside the poster dismisses
                // it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setContentView(hbView);
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.imageerror)
                        .error(R.mipmap.imageerror)).load(HomeMineFra.this.posterImage).into(shareBjImageHaiBao);
                tvShareName.setText("分享来自 "+nickname);
                // The QR bitmap encodes the same registration link the web share uses, generated
                // again on each poster opening.
                shareRcCode.setImageBitmap( StringUtilCui.Create2DCode("http://share.example/index/#/pages/login/register"));


                guanImageHaiBao.setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                // The save button clears the slide animation and hides itself before the capture,
                // so neither the motion nor the button appears in the saved image of view00.
                tv_cancel.setOnClickListener(v -> {
                    ll_sell.clearAnimation();
                    tv_cancel.setVisibility(View.INVISIBLE);
                    Bitmap bmp = createBitmap(view0);

                  // The file name joins the app name with StringUtilCui.getNum().
                  String result=  StringUtilCui.saveBmp2Gallery(getActivity(), bmp,    AppUtils.getAppName(getActivity()) + StringUtilCui.getNum());
                  // Only the result "1" closes the poster; any other result leaves it open so the
                  // user can try again.
                  if (result.equals("1")){
                      popupWindow.dismiss();
                  }
                });
                // The slide-in plays on the inner item while the popup itself appears centered.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim
                        .activity_translate_in);
                sellItem.startAnimation(animation);
                popupWindow.showAtLocation(hbView, Gravity.CENTER, 0, 0);
            });
            popupWindow3.setBackgroundDrawable(new BitmapDrawable());
            popupWindow3.setFocusable(true);
            popupWindow3.setOutsideTouchable(true);
            // Moves from one parent height below its place (Y fraction 1) to its place (0) over
            // 200 ms, speeding up as it goes.
            animation3 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            animation3.setInterpolator(new AccelerateInterpolator());
            animation3.setDuration(200);
            // Both close controls dismiss and also call lighton; the dismiss listener restores
            // brightness as well, so brightness is set to 1 twice, with the same result.
            popupView3.findViewById(R.id.tvCancel).setOnClickListener(view -> {
                popupWindow3.dismiss();
                lighton();
            });
            popupView3.findViewById(R.id.cancelImage).setOnClickListener(v -> {
                popupWindow3.dismiss();
                lighton();
            });

        }
        // An already open sheet is dismissed and shown again so the slide-in replays; its dismiss
        // listener undims the window, which the caller dims again.
        if (popupWindow3.isShowing()) {
            popupWindow3.dismiss();
            lighton();
        }
        // The activity's setting view only supplies a window token; the sheet is placed at the
        // bottom center of the screen.
        popupWindow3.showAtLocation((View) getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView3.startAnimation(animation3);
    }
    /**
     * Builds the view's drawing cache and returns that cache bitmap, so the view must already be
     * laid out and drawn for the capture to hold its content.
     */
    public Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        return v.getDrawingCache();
    }
    /**
     * All callbacks are empty, so start, success, error and cancel of a WeChat share show no
     * feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    };

    /**
     * Set from member info and used only as the poster caption; it stays null until the first
     * member response.
     */
    private String nickname;
    /**
     * "0" defaults make leader taps open the application screen and super-leader taps show the
     * toast until member info arrives.
     */
    private String leader="0";
    private String superLeader="0";
}
