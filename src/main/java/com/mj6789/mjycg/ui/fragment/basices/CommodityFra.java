/*
 * Drives a product detail screen: a banner of an optional video plus carousel images, price and
 * tag labels, shop info, an HTML description in a WebView and a list of reviews, with buttons for
 * favourites, chat, share, cart and purchase. initView loads the reviews once. onResume reloads
 * the product on every resume; that response fills sid, phone, chatShopName and icon for later
 * clicks and then checks whether the shop has coupons. Add-to-cart and buy first fetch SKU data,
 * then build a spec-choice popup whose selection is tracked in TagList and matched against each
 * SKU's index string. The spec popup and the coupon popup share the fields popupWindow,
 * ll_all_item, ll_all, im_close and popupRecycle, so whichever popup was built last owns them.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;
import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hss01248.dialog.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.BannerBean;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.ChooseAdapter;
import com.mj6789.mjycg.ui.adapter.EvaluateAdapter;
import com.mj6789.mjycg.ui.adapter.PopupCouponAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.ui.fragment.main.ShoppingCar;
import com.mj6789.mjycg.utils.GlideUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ShareUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.TellUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.AmountView2;
import com.mj6789.mjycg.view.ViewUtilsKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Uses the fields act, mContext, rootView, mOkHttpHelper and eventCenter, which are not declared
 * here and so come from the superclass; every network call goes through mOkHttpHelper.post_json
 * with a BaseCallback whose onSuccess runs the UI updates.
 */
public class CommodityFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.price)
    TextView price;//现价

    @BindView(R.id.linePrice)
    TextView linePrice;//原价

    @BindView(R.id.flowHot)
    TagFlowLayout flowHot;

    @BindView(R.id.totalSales)
    TextView totalSales;//已售

    @BindView(R.id.name)
    TextView name;//商品名称

    @BindView(R.id.score)
    MaterialRatingBar score;//评分星数
    @BindView(R.id.shopname)
    TextView shopname;//店铺名称名称

    @BindView(R.id.intro)
    TextView intro;//店铺名称简介

    @BindView(R.id.tvShopEntrance)
    TextView tvShopEntrance;//进店

    @BindView(R.id.tvDeatil)
    TextView tvDeatil;//商品详情

    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;//评价

    @BindView(R.id.vwDeatil)
    View vwDeatil;

    @BindView(R.id.vwEvaluate)
    View vwEvaluate;

    @BindView(R.id.imEnshrine)
    ImageView imEnshrine;//收藏图标
    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;//收藏

    @BindView(R.id.tvBuy)
    TextView tvBuy;//购买

    @BindView(R.id.llService)
    LinearLayout llService;//客服

    @BindView(R.id.rlhome)
    RelativeLayout rlhome;//首页

    @BindView(R.id.tvAddCar)
    TextView tvAddCar;//加入购物车

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    NestedScrollView llNoData;
    @BindView(R.id.llDeatils)
    LinearLayout llDeatils;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.cartCount)
    TextView cartCount;
    @BindView(R.id.rlShoppCar)
    RelativeLayout rlShoppCar;
    @BindView(R.id.llEnshrine)
    LinearLayout llEnshrine;

    @BindView(R.id.llFenxiang)
    LinearLayout llFenxiang;


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.imfinish)
    ImageView imfinish;
    @BindView(R.id.tvCouponCount)
    TextView tvCouponCount;

    @BindView(R.id.webView)
    WebView webView;//详情webView
    /**
     * Created lazily in addCart and set back to null when the cart animation finishes, so each
     * add-to-cart run builds a new ball view.
     */
    private View ballView;

    /**
     * One entry per spec row, each holding the chosen option index as a string; the entries are
     * joined with underscores and compared with each SKU's indexes field to find the chosen SKU.
     */
    private List<String> TagList = new ArrayList<>();
    /**
     * Backing list of the flowHot tag adapter; goodsDetail clears and refills it in place, then
     * calls notifyDataChanged so the adapter redraws.
     */
    List<String> hot_list = new ArrayList<>();
    TagAdapter<String> adapter;
    private List<DataListBean> specsBean = new ArrayList<>();
    EvaluateAdapter evaluateAdapter;
    private String gid;
    private ChooseAdapter chooseAdapter;
    /**
     * Purchase quantity kept as a string because it is sent as a request parameter and bundle
     * value; Choose resets it to "1" every time the spec popup is built.
     */
    private String amount = "1";
    private LinearLayout ll_all_item;
    /**
     * Replaced by a new instance each time Choose or coupon runs; the close buttons, addCart and
     * the dismiss listeners act on whichever instance is stored here at that moment.
     */
    private PopupWindow popupWindow;//选择规格对话框
    private RecyclerView popupRecycle;
    private SmartRefreshLayout popupSmart;
    private PopupCouponAdapter popupCouponAdapter;
    private RelativeLayout ll_all;
    private ImageView im_close;
    /**
     * All three stay null until the first goodsDetail response arrives; the store-entrance, chat
     * and phone actions pass whatever value is held at click time.
     */
    private String sid, phone, chatShopName;
    //视频
    private JzvdStd mNiceVideoPlayer;
    /**
     * Holds only carousel images, never the video, so banner positions shift by one against this
     * list when a video is present.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Id of the SKU matching the current selection, or an empty string when no SKU matches;
     * addCart and the order bundle send it as is.
     */
    private String skuId;
    /**
     * Stock of the selected SKU as a numeric string; "0" is set when the selection matches no SKU,
     * which makes the confirm button refuse.
     */
    private String inventory = null;
    private String animImgUrl;//规格大图
    private String icon;//分享

    /**
     * Current coupon page, starting at 1; onRefresh resets it and onLoadMore moves it forward.
     */
    private int popuppage = 1;
    /**
     * Last page number reported by the coupon list response; it stays 1 until a response carries
     * totalPage.
     */
    private int popuptotalPage = 1;
    private List<DataListBean> popupCouponBeans = new ArrayList<>();
    /**
     * skuMatched is cleared before every option click and set when one SKU's indexes equals the
     * joined selection.
     */
    private boolean evaluateShown = false, skuMatched = false;
    private List<DataListBean> commentBeans;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView sets adapters and listeners
        // on the bound views.
        rootView = inflater.inflate(R.layout.fra_commodity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    public void initView() {
        // Product id passed by the caller in the fragment arguments; every request below sends it
        // as gid, and getArguments() must not be null here.
        gid = getArguments().getString("gid");
        //标签使用
        adapter = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int position, final String message) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_commoditytag, parent, false);
                tv.setText(message);
                return tv;
            }
        };
        flowHot.setAdapter(adapter);

        // commentBeans is shared with the adapter and is only cleared and refilled, never replaced,
        // so the adapter keeps seeing the current comments.
        commentBeans = new ArrayList<>();
        evaluateAdapter = new EvaluateAdapter(getContext(), commentBeans);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


            }
        });
        // All these views share this fragment as their listener; onClick tells them apart by view
        // id.
        llEvaluate.setOnClickListener(this);
        llDeatils.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvShopEntrance.setOnClickListener(this);
        llEnshrine.setOnClickListener(this);
        llService.setOnClickListener(this);
        rlhome.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);
        rlShoppCar.setOnClickListener(this);
        llFenxiang.setOnClickListener(this);
        imfinish.setOnClickListener(this);
        tvCouponCount.setOnClickListener(this);

        // Reviews are fetched once per view creation, while product details are fetched in
        // onResume, so only the details refresh when the user comes back to this screen.
        goodsCommentList();


    }

    @Override
    public void onClick(View view) {
        // Built before the switch but filled only by the chat and store branches; the other
        // branches ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imfinish:
                act.finishSelf();
                break;
            case R.id.rlhome://首页
                // Posts the go-home event before closing this screen, so another listener can
                // switch to the home tab.
                eventCenter.sendType(EventCenter.EventType.EVT_TOHOME);
                act.finishSelf();
                break;
            case R.id.tvCouponCount:
                // Login gate: an empty stored value shows a login toast, opens LoginFra and
                // returns before any request; the other branches that need a user repeat this same
                // check.
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // coupon() creates popupWindow and ll_all_item and starts the first page load
                // through autoRefresh, so the animation and showAtLocation must come after it.
                coupon();
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.llFenxiang:
                //分享
                ShareUtil.getInstance().share(getActivity(), "http://share.shop.example/index/#/pages/details/details?id=" + gid, name.getText().toString(), icon, price.getText().toString());
                break;
            // Detail tab: highlights the detail label and underline, shows the WebView and hides
            // both the review list and the empty view.
            case R.id.llDeatils:
                tvDeatil.setTextColor(getResources().getColor(R.color.mainColor));
                tvEvaluate.setTextColor(getResources().getColor(R.color.color_text));

                vwDeatil.setBackgroundColor(getResources().getColor(R.color.mainColor));
                vwEvaluate.setBackgroundColor(getResources().getColor(R.color.white));

                webView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                recycle.setVisibility(View.GONE);
                // evaluateShown=false marks the detail tab as active. Later comment responses then keep
                // the list and empty view hidden.
                evaluateShown = false;
                break;
            // Review tab: hides the WebView and shows the list or the empty view depending on how
            // many reviews are loaded now.
            case R.id.llEvaluate:
                tvEvaluate.setTextColor(getResources().getColor(R.color.mainColor));
                tvDeatil.setTextColor(getResources().getColor(R.color.color_text));

                vwEvaluate.setBackgroundColor(getResources().getColor(R.color.mainColor));
                vwDeatil.setBackgroundColor(getResources().getColor(R.color.white));
                webView.setVisibility(View.GONE);

                if (commentBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                }

                // evaluateShown=true marks the evaluation tab as active, so a comment response arriving
                // later shows the list or the empty view.
                evaluateShown = true;
                break;
            case R.id.tvAddCar://加入购物车
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The type string travels through goodsSkuDetail into Choose, where "0" makes the
                // confirm button add to the cart and "1" opens the order screen.
                goodsSkuDetail(view, "0");//0加入购物车1立即购买

                break;
            case R.id.llService://客服
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // Opens the chat with the shop id as the other party, the shop name as nickname
                // and the product id; type "0" is passed unchanged to ChatFra.
                bundle.putString("fromUserId", sid);
                bundle.putString("nick", chatShopName);
                bundle.putString("type", "0");
                bundle.putString("id", gid);
                ActivitySwitcher.startFragment(getActivity(), ChatFra.class, bundle);
                break;
            case R.id.llEnshrine://收藏商品
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The toggle reads the current label text: when it shows the collected state it
                // sends "0" to remove the favourite, otherwise "1" to add it; the label changes
                // only after the server replies with success.
                if (tvEnshrine.getText().toString().equals("已收藏")) {
                    collectGoods("0");
                } else {
                    collectGoods("1");
                }


                break;
            case R.id.tvBuy://购买
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                goodsSkuDetail(view, "1");
                break;

            case R.id.rlShoppCar://购物车
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), ShoppingCar.class);
                break;
            case R.id.tvShopEntrance://进入店铺
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The store page receives only the shop id taken from the last detail response.
                bundle.putString("sid", sid);
                ActivitySwitcher.startFragment(getActivity(), ShopDeatileFra.class, bundle);
                break;
        }
    }


    //弹出选择规格的底部对话框
    //数据适配
    public void Choose(ResultBean resultBean, String type) {

        // Builds a fresh popup for each SKU response, so options chosen in an earlier popup do not
        // carry over.
        popupWindow = new PopupWindow(mContext);
        amount = "1";
        // 设置布局的参数
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置屏幕透明度,背景变暗
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // Dims the whole activity window to 60% opacity while the popup is open; lighton sets it
        // back to 1.0 on close or dismiss.
        lp.alpha = 0.6f; //0.0-1.0
        act.getWindow().setAttributes(lp);

        View popupView = getLayoutInflater().inflate(R.layout.popup_choose, null);

        ll_all_item = popupView.findViewById(R.id.ll_all_item);
        // Full-screen popup with a transparent background; the visible sheet is ll_all_item inside
        // it, which the caller animates in from the bottom.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);

        popupWindow.setAnimationStyle(R.style.ani_bottom);
        ll_all = popupView.findViewById(R.id.ll_all);
        im_close = popupView.findViewById(R.id.im_close);
        popupRecycle = popupView.findViewById(R.id.popupRecycle);

        //匹配适配控件
        RoundedImageView riIcon = popupView.findViewById(R.id.riIcon);//图片
        TextView tvPrice = popupView.findViewById(R.id.tvPrice);
        TextView tvInventory = popupView.findViewById(R.id.tvInventory);//库存
        TextView tvspecNames = popupView.findViewById(R.id.tvspecNames);//规格名
        TextView tvEnter = popupView.findViewById(R.id.tvEnter);//确定
        AmountView2 amountView = popupView.findViewById(R.id.amount);//数量
        ///默认设置
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.imageerror)
                //占位图
                .placeholder(R.mipmap.imageerror)).load(resultBean.skus.get(0).image).into(riIcon);
        animImgUrl = resultBean.skus.get(0).image;
        tvPrice.setText("¥" + resultBean.skus.get(0).price);
        tvInventory.setText("库存" + resultBean.skus.get(0).inventory + "件");
        tvspecNames.setText(resultBean.skus.get(0).specNames);

        //每个规格默认选中第一项
        for (int i = 0; i < resultBean.specs.size(); i++) {
            TagList.add("0");
        }
        // The first SKU is the preselected one, so confirming without touching any option uses its
        // id and stock.
        skuId = resultBean.skus.get(0).id;
        inventory = resultBean.skus.get(0).inventory;
        //规格选择框
        popupRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        chooseAdapter = new ChooseAdapter(getContext(), resultBean.specs);
        popupRecycle.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new ChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int row, int position) {
                //适用多个选项的匹配
                skuMatched = false;
                // With the seeded list the else branch runs and replaces the index stored for the
                // tapped row.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(position));
                } else {
                    TagList.set(row, position + "");
                }
                // Matching is attempted only when TagList has one entry for each spec row.
                if (TagList.size() == resultBean.specs.size()) {
                    // Joins with a trailing underscore and then cuts the last character: ["1","0"]
                    // gives "1_0_" and then "1_0".
                    String indexes = "";
                    for (int i = 0; i < TagList.size(); i++) {
                        indexes += TagList.get(i) + "_";
                    }
                    indexes = indexes.substring(0, indexes.length() - 1);

                    //匹配sku返回值
                    for (int i = 0; i < resultBean.skus.size(); i++) {
                        if (indexes.equals(resultBean.skus.get(i).indexes)) {
                            skuMatched = true;
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.imageerror)
                                    //占位图
                                    .placeholder(R.mipmap.imageerror)).load(resultBean.skus.get(i).image).into(riIcon);
                            animImgUrl = resultBean.skus.get(i).image;
                            tvPrice.setText("¥" + resultBean.skus.get(i).price);
                            tvInventory.setText("库存" + resultBean.skus.get(i).inventory + "件");
                            tvspecNames.setText(resultBean.skus.get(i).specNames);
                            inventory = resultBean.skus.get(i).inventory;
                            skuId = resultBean.skus.get(i).id;
                        }
                    }
                    // No SKU fits the combination: the first SKU's image and price stay on show,
                    // stock reads zero, and skuId and the preview image URL are cleared, so the
                    // confirm button stops with the out-of-stock toast.
                    if (!skuMatched) {
                        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.imageerror)
                                //占位图
                                .placeholder(R.mipmap.imageerror)).load(resultBean.skus.get(0).image).into(riIcon);
                        animImgUrl = "";
                        tvPrice.setText("¥" + resultBean.skus.get(0).price);
                        tvInventory.setText("库存0件");
                        tvspecNames.setText("");
                        inventory = "0";
                        skuId = "";
                    }
                }


            }
        });

        //Integer.parseInt(amount)为当前购买数量
        amountView.setOnAmountChangeListener((view, amounts) -> amount = String.valueOf(amounts));
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any SKU data sets inventory, or if it is empty, the button does nothing.
                if(StringUtil.isEmpty(inventory)){
                    return;
                }

                if (inventory.equals("0")) {
                    ToastUtil.show("库存不足");
                    return;
                }
                // Both strings must be numeric for parseInt; for example amount "3" against
                // inventory "2" shows the out-of-stock toast and nothing is sent.
                if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtil.show("库存不足");
                    return;
                }
                // Takes the quantity from the stepper's edit text after the checks, so that text
                // is what addCart or the order bundle receives.
                amount = amountView.etAmount.getText().toString();
                // "0" adds the chosen SKU to the cart; any other type opens OrderFra with product
                // id, SKU id and quantity for buying directly.
                if (type.equals("0")) {
                    //单个商品加入购物车
                    addCart();

                } else {
                    //单个商品直接购买
                    Bundle bundle = new Bundle();
                    bundle.putString("gid", gid);
                    bundle.putString("skuId", skuId);
                    bundle.putString("count", amount);
                    ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                }
            }
        });
        //关闭消失
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing TagList lets the next Choose call seed it again from scratch; the
                // dismiss listener below clears it too.
                TagList.clear();
                popupWindow.dismiss();
                //清除动画
                ll_all.clearAnimation();
                lighton();
            }
        });
        //图片查看
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new, unattached ImageView is the source view for the XPopup viewer, which
                // opens on the current animImgUrl.
                ImageView imageView = new ImageView(getActivity());
                showImage(imageView, 0, animImgUrl);
            }
        });
        //设置关闭屏幕消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });

    }

    //优惠券
    public void coupon() {
        // Same popup setup as Choose but with the coupon layout; it overwrites the shared popup
        // fields used by the spec popup.
        popupWindow = new PopupWindow(mContext);
        // 设置布局的参数
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置屏幕透明度,背景变暗
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 0.6f; //0.0-1.0
        act.getWindow().setAttributes(lp);

        View popupView = getLayoutInflater().inflate(R.layout.popup_coupon, null);

        ll_all_item = popupView.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);

        popupWindow.setAnimationStyle(R.style.ani_bottom);
        ll_all = popupView.findViewById(R.id.ll_all);
        im_close = popupView.findViewById(R.id.im_close);
        popupRecycle = popupView.findViewById(R.id.popupRecycle);


        popupSmart = popupView.findViewById(R.id.popupSmart);
        // autoRefresh fires onRefresh below, which resets the page to 1 and loads the first coupon
        // page as soon as the popup is built.
        popupSmart.autoRefresh();
        popupSmart.setEnableNestedScroll(true);
        popupSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the last known page is reached: with popuptotalPage 3 and popuppage 3
                // the list is marked as having no more data and no request is sent.
                if (popuppage >= popuptotalPage) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                    return;
                } else {
                    popuppage++;
                }
                shopCouponList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response clear the list before adding, so a
                // refresh replaces the coupons rather than appending.
                popuppage = 1;
                shopCouponList();
                refreshLayout.setNoMoreData(false);
            }
        });

        popupRecycle.setLayoutManager(new LinearLayoutManager(getContext()));

        popupCouponAdapter = new PopupCouponAdapter(getContext(), popupCouponBeans);
        popupRecycle.setAdapter(popupCouponAdapter);

        //优惠券领取
        popupCouponAdapter.setOnItemClickListener(new PopupCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only coupons whose received flag is "0" start a claim request; tapping an
                // already claimed coupon does nothing.
                if (popupCouponBeans.get(position).received.equals("0")) {
                    receiveShopCoupon(popupCouponBeans.get(position).id, position);
                }
            }
        });


        //关闭消失
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //清除动画
                ll_all.clearAnimation();
                lighton();
            }
        });
        // ll_all is the full-screen backdrop of the coupon layout, so tapping it also closes the
        // popup.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //清除动画
                ll_all.clearAnimation();
                lighton();

            }
        });

        //设置关闭屏幕消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

    }

    /**
     * Undoes the 0.6 dimming applied by Choose and coupon by setting the window alpha back to
     * fully opaque.
     */
    private void lighton() {
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        // 设置屏幕透明度1.0，完全不透明
        wl.alpha = 1f;
        getActivity().getWindow().setAttributes(wl);
    }

    /**
     * 获取商品店铺优惠券列表
     */
    private void shopCouponList() {
        Map<String, Object> params = new HashMap<>();
        // Reads the same stored value the login gate checks and sends it as mid; the default is
        // null here, not an empty string.
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("sid", sid);
        params.put("pageNo", popuppage);
        params.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.shopCouponList, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run on failure too, so the refresh and load-more spinners stop
                // even when no data arrives.
                popupSmart.finishLoadMore();
                popupSmart.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {
                // totalPage is parsed only when the response supplies it; otherwise the previous
                // page limit remains.
                if (!StringUtil.isEmpty(resultBeans.totalPage)) {
                    popuptotalPage = Integer.parseInt(resultBeans.totalPage);
                }
                popupSmart.finishLoadMore();
                popupSmart.finishRefresh();
                // Page 1 replaces the list; later pages append to it, giving one growing list
                // across load-more calls.
                if (popuppage == 1) {
                    popupCouponBeans.clear();
                }
                if (resultBeans.dataList != null) {
                    popupCouponBeans.addAll(resultBeans.dataList);
                }
                popupCouponAdapter.notifyDataSetChanged();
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
     * 领取商品店铺优惠券
     */
    private void receiveShopCoupon(String couponId, int position) {
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("couponId", couponId);
        mOkHttpHelper.post_json(getContext(), Url.receiveShopCoupon, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {
                // Marks the coupon as claimed in the local list and redraws instead of reloading
                // the coupon page.
                popupCouponBeans.get(position).received = "1";
                popupCouponAdapter.notifyDataSetChanged();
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
     * 获取商品详情
     */
    private void goodsDetail() {
        // Called from onResume and after each add-to-cart animation; its response fills most of
        // the screen and the shop fields that other actions read later.
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("gid", gid);
        mOkHttpHelper.post_json(getContext(), Url.goodsDetail, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {
                // The range label shows only when maxPrice is present and differs from price:
                // price "10" with maxPrice "15" shows "¥10" and a visible "~15"; when they are
                // equal the label stays hidden.
                if (StringUtil.isEmpty(resultBeans.maxPrice)) {
                    linePrice.setVisibility(View.INVISIBLE);
                } else {
                    if (resultBeans.price.equals(resultBeans.maxPrice)) {
                        linePrice.setVisibility(View.INVISIBLE);
                    } else {
                        linePrice.setVisibility(View.VISIBLE);
                    }
                }

                // The first carousel image becomes the share thumbnail; with no carousel, icon
                // keeps its previous value.
                if (resultBeans.carousel != null && resultBeans.carousel.size() > 0) {
                    icon = resultBeans.carousel.get(0);
                }


                price.setText("¥" + resultBeans.price);
                linePrice.setText("~" + resultBeans.maxPrice);//有波动就写范围
                totalSales.setText("已售" + resultBeans.totalSales + "件");
                name.setText(resultBeans.name);
                shopname.setText(resultBeans.shop.name);
                intro.setText(resultBeans.shop.intro);

                // Refreshing the cart badge here is why addCart reloads the detail after its
                // animation.
                cartCount.setText(resultBeans.cartCount);
                // The rating is set only when a score string is present; otherwise the bar keeps
                // its current value.
                if (!StringUtil.isEmpty(resultBeans.shop.score)) {
                    score.setRating(Float.parseFloat(resultBeans.shop.score));
                }
                // sid must be set before updateCouponEntry runs, because the coupon query is keyed
                // by store id.
                sid = resultBeans.shop.id;
                // The coupon entry is checked anew on every detail load, so it tracks the shop's
                // current coupons.
                updateCouponEntry();


                // The favourite label and icon come from the server's collected flag; onClick
                // later reads the label text to decide whether to add or remove.
                if (resultBeans.collected.equals("1")) {
                    tvEnshrine.setText("已收藏");
                    imEnshrine.setImageResource(R.mipmap.yishoucang);
                } else {

                    tvEnshrine.setText("收藏");
                    imEnshrine.setImageResource(R.mipmap.shoucang);
                }
                phone = resultBeans.shop.phone;
                chatShopName = resultBeans.shop.name;
                setGoodsData(resultBeans);
                // The tag list is rebuilt in order: server labels, then a purchase-limit label
                // when buyLimit is above zero, then a free-shipping label.
                hot_list.clear();
                hot_list.addAll(resultBeans.label);
                //写入标签
                if (resultBeans.buyLimit != null && resultBeans.buyLimit > 0) {
                    // For buyLimit 2 the limit number is put into the label text with %d.
                    hot_list.add(String.format("限购%d件", resultBeans.buyLimit));
                }
                //满额包邮
                if (resultBeans.pinkageAmountFlag != null && resultBeans.pinkageAmountFlag) {
                    if (resultBeans.pinkageAmountLimit != null && resultBeans.pinkageAmountLimit > 0) {
                        hot_list.add(String.format("满%.02f元包邮", resultBeans.pinkageAmountLimit));
                    } else {
                        hot_list.add("包邮");
                    }
                }
                adapter.notifyDataChanged();

                //详情处理
                resultBeans.detail = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                        "<meta http-equiv=\"Content-Style-Type\" content=\"text/css\">\n" +
                        "<title></title>\n" +
                        "<meta name=\"Generator\" content=\"Cocoa HTML Writer\">\n" +
                        "<style type=\"text/css\">\n" +
                        "p.p1 {margin: 0.0px 0.0px 0.0px 0.0px; font: 16.0px '.PingFang SC'; color: #000000}\n" +
                        "p.p2 {margin: 0.0px 0.0px 0.0px 0.0px; font: 12.0px Helvetica}\n" +
                        "span.s1 {font-family: '.PingFangSC-Regular'; font-weight: normal; font-style: normal; font-size: 16.00pt}\n" +
                        "span.s2 {font-family: 'Helvetica'; font-weight: normal; font-style: normal; font-size: 12.00pt}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>" +
                        resultBeans.detail +
                        "</body>\n" +
                        "</html>";

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);

                //对img标签加宽高

                resultBeans.detail = resultBeans.detail.replaceAll("&quot;", "\"");
                resultBeans.detail = resultBeans.detail.replaceAll("&lt;", "<");
                resultBeans.detail = resultBeans.detail.replaceAll("&gt;", ">");
                resultBeans.detail = resultBeans.detail.replaceAll("&amp;", "&");
                // Both lines rewrite every "<img": the first gives <img width="100%", the second
                // puts the height attribute in front, giving <img height="100%" width="100%".
                resultBeans.detail = resultBeans.detail.replaceAll("<img", "<img width=\"100%\"");
                resultBeans.detail = resultBeans.detail.replaceAll("<img", "<img height=\"100%\"");

                // With a null base URL the WebView renders the string directly, so relative links
                // in the detail have no base to resolve against.
                webView.loadDataWithBaseURL(null, resultBeans.detail, "text/html", "utf-8", null);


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
     * 商品评论列表
     */
    private void goodsCommentList() {
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        // Reviews are requested for this product id only; the response list replaces whatever was
        // loaded before.
        params.put("gid", gid);
        params.put("pageNo", "");
        params.put("pageSize", "");
        mOkHttpHelper.post_json(getContext(), Url.goodsCommentList, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                System.out.println("这里报错了！");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {

                // Clears and refills the list shared with evaluateAdapter instead of assigning a
                // new one, then notifies it at the end.
                commentBeans.clear();
                if (resultBeans.dataList != null) {
                    commentBeans.addAll(resultBeans.dataList);
                }
                // evaluateShown is true while the evaluation tab is shown. The list or the empty view
                // appears only then. On the detail tab both stay hidden and only the count label
                // updates.
                if (commentBeans.size() == 0) {
                    if (evaluateShown) {
                        llNoData.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                    }
                } else {
                    if (evaluateShown) {
                        llNoData.setVisibility(View.GONE);
                        recycle.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                    }
                }

                // The review count in the tab label updates on every response, whichever tab is
                // active.
                tvEvaluate.setText("评价(" + commentBeans.size() + ")");
                evaluateAdapter.notifyDataSetChanged();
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
     * 收藏商品
     */
    private void collectGoods(String status) {
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("gid", gid);
        // status "1" adds the product to favourites and "0" removes it, as chosen by the label
        // toggle in onClick.
        params.put("status", status);
        mOkHttpHelper.post_json(getContext(), Url.collectGoods, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {

                // The UI flips only on success, matching the status just sent; a failed request
                // leaves the label as it was.
                if (status.equals("0")) {
                    tvEnshrine.setText("收藏");
                    imEnshrine.setImageResource(R.mipmap.shoucang);
                } else {
                    tvEnshrine.setText("已收藏");
                    imEnshrine.setImageResource(R.mipmap.yishoucang);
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
     * //获取商品规格详情
     */
    private void goodsSkuDetail(View view, String type) {
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("gid", gid);
        // The SKU data is fetched on every buy or add-to-cart click, so the popup shows the
        // server's current prices and stock.
        mOkHttpHelper.post_json(getContext(), Url.goodsSkuDetail, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {

                //规格展示
                Choose(resultBeans, type);
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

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
     * 商品加入购物车
     */
    private void addCart() {
        // skuId and amount are the values left by the spec popup when its confirm button was
        // pressed.
        Map<String, Object> params = new HashMap<>();
        String mid = SharePrefUtil.getString(getContext(), "", null);
        params.put("mid", mid);
        params.put("gid", gid);
        params.put("skuId", skuId);
        params.put("count", amount);
        mOkHttpHelper.post_json(getContext(), Url.addCart, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {
                ToastUtil.show("已加入购物车");
                // On success the spec popup is closed and the window brightness restored before
                // the animation starts.
                popupWindow.dismiss();
                //清除动画
                ll_all.clearAnimation();
                lighton();

                if (ballView == null) {
                    //初始化球
                    ballView = ViewUtilsKt.initCartTrackBallView(requireActivity());
                }
                //购物车动画
                ViewUtilsKt.startGoodsCartTrackBallAnimation(requireActivity(),
                        tvAddCar, rlShoppCar, ballView, () -> {
                            ballView = null;
                            goodsDetail();
                            return null;
                        });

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
     * 获取商品店铺优惠券列表(是否返回优惠券)
     */
    private void updateCouponEntry() {
        // With no stored user id the check is skipped and tvCouponCount keeps its layout
        // visibility.
        String mid = SharePrefUtil.getString(getContext(), "", null);
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mid", mid);
        params.put("sid", sid);
        // The coupon entry is shown when the current page of coupons for this shop has at least
        // one entry and hidden when it is null or empty.
        params.put("pageNo", popuppage);
        params.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.shopCouponList, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBeans) {
                if (resultBeans.dataList == null || resultBeans.dataList.size() == 0) {
                    tvCouponCount.setVisibility(View.GONE);
                } else {
                    tvCouponCount.setVisibility(View.VISIBLE);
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
     * 电话权限获取成功后拨打店铺电话
     */
    public void pmsCallPhoneSuccess() {
        // Dials the phone number taken from the shop in the last detail response.
        TellUtil.tell(getContext(), phone);
    }

    public void pmsCallPhoneError() {
        ToastUtil.show("请设置电话权限");
    }


    //适配html为网页
    private void webSetting(String url) {
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启javascript
        webSettings.setJavaScriptEnabled(true);
        //打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);

        DisplayMetrics metrics = new DisplayMetrics();
        /**
         * 获取设备默认屏幕, 即主屏幕
         */
        ScreenUtil.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }else if(mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }else if(mDensity == DisplayMetrics.DENSITY_XHIGH){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if(mDensity == DisplayMetrics.DENSITY_TV){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else{
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    //轮播数据插入
    private void setGoodsData(final ResultBean resultBean) {
        // Banner pages are built in order: the video first when present, then one page per
        // carousel image; imageInfo is cleared first so repeated detail loads do not pile up
        // previews.
        List<BannerBean> list = new ArrayList<>();
        //清空
        imageInfo.clear();
        if (!StringUtil.isEmpty(resultBean.video)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setVideoUrl(resultBean.video);
            // The video page also gets the video URL as its image URL; bindView loads this URL
            // into the page image and the player thumbnail.
            bannerBean.setUrl(resultBean.video);
            list.add(bannerBean);
        }

        if (resultBean.carousel != null) {
            for (int i = 0; i < resultBean.carousel.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setUrl(resultBean.carousel.get(i));

                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(resultBean.carousel.get(i));
                info.setBigImageUrl(resultBean.carousel.get(i));
                imageInfo.add(info);
                list.add(bannerBean);
            }
        }

        banner.createView((ctx, parent, viewType) -> {
            return LayoutInflater.from(ctx).inflate(R.layout.custom_banner_page_commodity, null);
        }).bindView(new BindViewCallBack<View, BannerBean>() {
            @Override
            public void bindView(View contentView, BannerBean data, int position) {
                ImageView ivpic = contentView.findViewById(R.id.iv_pic);
                // Each bound page overwrites mNiceVideoPlayer, so the field refers to the player
                // of the last page bound.
                mNiceVideoPlayer = contentView.findViewById(R.id.videoPlayer);
                GlideUtil.setImag(mContext, data.getUrl(),
                        ivpic);
                // A page with a video URL sets up and starts playback right away; image pages hide
                // their player view so only the picture shows.
                if (!StringUtil.isEmpty(data.getVideoUrl())) {
                    mNiceVideoPlayer.setUp(data.getVideoUrl(), null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                    controller.setTitle("");
                    GlideUtil.setImag(mContext, data.getUrl(),
                            controller.imageView());
                    Glide.with(getContext())
                            .load(data.getUrl())
                            .into(mNiceVideoPlayer.thumbImageView);
                    mNiceVideoPlayer.startVideo();


                } else {
                    mNiceVideoPlayer.setVisibility(View.GONE);
                }
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, BannerBean>() {
            @Override
            public void clickBanner(View banner, BannerBean data, int position) {

                // Any banner tap opens the full-screen preview over all carousel images; with a
                // video and two images, banner positions 1 and 2 map to preview indexes 0 and 1.
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                // 有视频时第一页是视频，图片下标减一
                if (!StringUtil.isEmpty(resultBean.video)) {
                    bundle.putInt("CURRENT_ITEM", position - 1);
                } else {
                    bundle.putInt("CURRENT_ITEM", position);
                }
                intent.putExtras(bundle);
                // Zero for both animations turns off the transition into the preview activity;
                // mContext must be an Activity for the cast.
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        }).execute(list);
    }

    //图片查看器
    private void showImage(final ImageView imageView, final int position, String stringuri) {
        //准备数据
        List<Object> list = new ArrayList<>();
        // The viewer gets a one-item list holding only the given URL, so the position passed in is
        // 0.
        list.clear();
        list.add(stringuri);
        new XPopup.Builder(mContext)
                .asImageViewer(imageView, position, list, (popupView, position1) -> {
                    // 图片位置变化时更新源视图
                    popupView.updateSrcView(imageView);
                }, new CommodityFra.ImageLoader())
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the product each time the fragment resumes, so favourite state, cart count and
        // prices reflect changes made on other screens.
        goodsDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the Jzvd video players when the fragment is destroyed, so playback
        // does not continue after the screen closes.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Glide-backed loader for the XPopup image viewer: loadImage shows the image at original size
     * with the error image as placeholder, and getImageFile blocks until Glide downloads the file,
     * returning null if that throws.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(imageView).load(uri)
                    .apply(new RequestOptions().placeholder(R.mipmap.imageerror/*占位图*/).override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "商品详情";
    }
}
