/*
 * Home screen: on view setup it drops the title bar below the status bar, routes every header and
 * entry click through onClick, loads the home payload once, and registers for EventBus strings.
 * The home response fills the banner carousel, the paged category grid, three image entries, the
 * scrolling notice list and the tab titles. setData then builds one CommodityListFra per tab,
 * passing the current list type. The cart badge is refreshed by countCart on every resume and on
 * every String event. Login-gated entries check a stored string and open LoginFra when it is
 * empty.
 */
package com.mj6789.mjycg.ui.fragment.main;

import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.ninegrid.ImageInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.kotlin.utils.app.AppUtils;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adapter.MFragmentStatePagerAdapter;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.fragmentuicui.FullyGridLayoutManager;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.tuanfragment.ShenQingTuanZhangFragment;
import com.mj6789.mjycg.ui.adapter.DynamicPagerAdapter;
import com.mj6789.mjycg.ui.adapter.MenuAdapter;
import com.mj6789.mjycg.ui.fragment.CachableFrg;
import com.mj6789.mjycg.ui.fragment.basices.ClassProductFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityListFra;
import com.mj6789.mjycg.ui.fragment.basices.NoticeFra;
import com.mj6789.mjycg.ui.fragment.basices.SearchFra;
import com.mj6789.mjycg.ui.fragment.basices.ShopDeatileFra;
import com.mj6789.mjycg.ui.fragment.basices.ShopEnterFra;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.GlideUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ShareUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.utils.Util;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llNotice)
    LinearLayout llNotice;
    @BindView(R.id.riEnter)
    RoundedImageView riEnter;
    @BindView(R.id.riApply)
    RoundedImageView riApply;
    @BindView(R.id.imCut)
    ImageView imCut;
    @BindView(R.id.imSearch)
    ImageView imSearch;
    @BindView(R.id.imShopCar)
    ImageView imShopCar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vtNotice)
    VerticalTextview vtNotice;
    @BindView(R.id.riTeam)
    RoundedImageView riTeam;
    @BindView(R.id.imFenxiang)
    ImageView imFenxiang;
    @BindView(R.id.tvCartCount)
    TextView tvCartCount;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab pages rebuilt by setData, kept index-aligned with titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from the home response; "1" makes riApply show an "already leader" toast instead of
     * opening the application screen.
     */
    private String leader;
    MenuAdapter menuAdapter;
    List<DataListBean> menuBeans;
    /**
     * Toggle behind imCut; true pairs with type "endlong" and false with "across", so both must
     * flip together.
     */
    private boolean cut = true;
    /**
     * Link opened by riTeam, filled by home(); it stays null if riTeam is tapped before the
     * response arrives.
     */
    private String image2Url;
    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Carousel image paths, in the same order as result.carouselList so a banner position can
     * index back into that list.
     */
    private List<String> BanString = new ArrayList<>();
    @BindView(R.id.llseach)
    LinearLayout llseach;


    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }


    @Override
    protected void initView() {
        // The top margin equals status bar height plus 8dp, so the title bar sits under the status
        // bar. This assumes its parent is a RelativeLayout, because the cast would fail otherwise.
        LinearLayout llTitleBar = rootView.findViewById(R.id.ll_title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitleBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight(requireContext()) + requireContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        llTitleBar.setLayoutParams(layoutParams);
        // Clips the banner to a rectangle with a 20px corner radius; the outline only takes effect
        // because clipToOutline is enabled next.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20.0f);
            }
        });
        banner.setClipToOutline(true);
        llNotice.setOnClickListener(this);
        riEnter.setOnClickListener(this);
        riApply.setOnClickListener(this);
        imCut.setOnClickListener(this);
        imSearch.setOnClickListener(this);
        imShopCar.setOnClickListener(this);
        imFenxiang.setOnClickListener(this);
        riTeam.setOnClickListener(this);
        llseach.setOnClickListener(this);

        // The request starts before registration, but its result is delivered asynchronously, so
        // the order does not matter to the callbacks.
        home();
        // The guard avoids registering twice when initView runs again, since EventBus rejects a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky subscriber: any String posted on the default bus refreshes the cart badge, including
     * the "across"/"endlong" strings this fragment posts itself. A sticky string posted earlier is
     * also delivered at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(String message) {
        countCart();

    }

    /**
     * Tab titles: a leading entry named 全部 with no id, followed by the featured categories from
     * the home response. Each entry's id becomes the cid3 argument of its page.
     */
    private List<DataListBean> titles = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imSearch:
            case R.id.llseach:
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
            case R.id.imShopCar:
                // An empty stored string counts as logged out. riEnter and riApply repeat the same
                // check.
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                } else {
                    ActivitySwitcher.startFragment(getActivity(), ShoppingCar.class);
                }
                break;
            case R.id.riTeam:
                Bundle bd = new Bundle();
                bd.putString("url", image2Url);
                bd.putString("title", "满聚优选");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bd);
                break;
            case R.id.imCut:
                // Flips the list style, broadcasts the new value, and rebuilds every tab page so
                // each new CommodityListFra receives the updated type argument.
                if (cut) {
                    cut = false;
                    EventBus.getDefault().post("across");
                    type = "across";
                } else {
                    cut = true;
                    EventBus.getDefault().post("endlong");
                    type = "endlong";
                }
                setData();
                break;
            case R.id.llNotice:
                ActivitySwitcher.startFragment(getActivity(), NoticeFra.class);
                break;
            case R.id.riEnter:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                } else {
                    ActivitySwitcher.startFragment(getActivity(), ShopEnterFra.class);
                }

                break;
            case R.id.riApply:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                } else {
                    if ("1".equals(leader)) {
                        ToastUtil.show("您已是团长，无需重复提交");
                    } else {
                        ActivitySwitcher.startFragment(getActivity(), ShenQingTuanZhangFragment.class);
                    }
                }

                break;
            case R.id.imFenxiang:
                ShareUtil.getInstance().share(getActivity(), AppConsts.SHAREURL, AppConsts.SHAREDES);
                break;
        }
    }

    /**
     * Shows the categories as pages of a 5-column grid, ten entries per page. It returns with no
     * adapter set when the list is empty.
     */
    private void setUpViewpager(List<DataListBean> data) {
        if (data.size() == 0) {
            return;
        }
        // More than five entries need two grid rows, so the pager is 175dp tall; otherwise one row
        // fits in 99dp.
        if (data.size() > 5) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            layoutParams.height = Util.dip2px(getContext(), 175);
            viewpager.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            layoutParams.height = Util.dip2px(getContext(), 99);
            viewpager.setLayoutParams(layoutParams);


        }
        // Ten category entries per page
        int fullPages = data.size() / 10;
        // Example: 23 entries give fullPages 2 and remainder 3, so num is 3 and the last page
        // holds entries 20–22. Exactly 20 entries give 2 pages.
        int remainder = data.size() - fullPages * 10;
        int num = remainder > 0 ? fullPages + 1 : fullPages;
        DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter() {
            @Override
            public int getCount() {
                return num;
            }

            @Override
            public View getView(ViewGroup container, final int position) {
                List<DataListBean> list = new ArrayList<>();

                // At most ten entries fit on one page (num is 1), so the whole list is used.
                if (data.size() < 11) {
                    list.addAll(data);
                } else {

                    if (remainder > 0) {
                        // The last page takes the partial slice from fullPages*10 to the end;
                        // every other page takes a full block of ten.
                        if (position == num - 1) {
                            list.addAll(data.subList(fullPages * 10, data.size()));

                        } else {
                            list.addAll(data.subList(position * 10, (position + 1) * 10));

                        }
                    } else {
                        list.addAll(data.subList(position * 10, (position + 1) * 10));

                    }


                }
                View view = getLayoutInflater().inflate(R.layout.fragment_classify, null);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setId(position);
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 5);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                // menuAdapter is overwritten on each page build, so after several pages are built
                // it refers to the last one.
                menuAdapter = new MenuAdapter(getContext(), list, "1");
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(menuAdapter);
                menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int pos) {
                        Bundle bd = new Bundle();
                        bd.putString("name", list.get(pos).name);
                        bd.putString("id", list.get(pos).id);
                        ActivitySwitcher.startFragment(getActivity(), ClassProductFra.class, bd);
                    }
                });
                return view;
            }
        };
        viewpager.setAdapter(pagerAdapter);
        // Keeps every page alive, so the views are built once per adapter and not recreated while
        // swiping.
        viewpager.setOffscreenPageLimit(num);
        viewpager.setCurrentItem(0);

    }

    /**
     * Posts the user's stored id as "mid" and builds the screen from the response. Failure and
     * error callbacks do nothing, so the screen stays empty when the request fails.
     */
    private void home() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        mOkHttpHelper.post_json(getContext(), Url.home, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean result) {
                leader = result.leader;
                // BanString is cleared before refilling, so a repeated response does not duplicate
                // banner slides.
                BanString.clear();
                if (result.carouselList != null) {
                    for (int i = 0; i < result.carouselList.size(); i++) {
                        BanString.add(result.carouselList.get(i).image);
                        ImageInfo info = new ImageInfo();
                        imageInfo.add(info);
                    }
                }
                // The banner inflates a page layout per slide, binds each path into it with
                // GlideUtil, and starts with BanString as its data.
                banner.createView((context, parent, position) -> {
                    return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                })
                        .bindView((BindViewCallBack<View, String>) (view, path, position) -> {
                            RoundedImageView image = view.findViewById(R.id.iv_pic);
                            GlideUtil.setImag(getContext(), path, image);
                        }).setOnClickBannerListener((OnClickBannerListener<View, String>) (view, path, position) -> {
                    Bundle bd = new Bundle();
                    // carouselType picks the destination: 1 opens the item's url in WebFra, 2
                    // opens the leader application, 3 opens an unfiltered product list, 4 opens a
                    // product by goodsId, and 5 opens a shop by shopId. Any other value does
                    // nothing.
                    switch (result.carouselList.get(position).carouselType) {
                        case "1":
                            bd.putString("url", result.carouselList.get(position).url);
                            bd.putString("title", "满聚优选");
                            ActivitySwitcher.startFragment(getActivity(), WebFra.class, bd);

                            break;
                        case "2":
                            ActivitySwitcher.startFragment(getActivity(), ShenQingTuanZhangFragment.class);
                            break;
                        case "3":
                            bd.putString("name", "商品列表");
                            bd.putString("id", "");
                            ActivitySwitcher.startFragment(getActivity(), ClassProductFra.class, bd);

                            break;
                        case "4":
                            bd.putString("gid", result.carouselList.get(position).goodsId);
                            ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bd);
                            break;
                        case "5":
                            bd.putString("sid", result.carouselList.get(position).shopId);
                            ActivitySwitcher.startFragment(getActivity(), ShopDeatileFra.class, bd);

                            break;
                    }

                }).execute(BanString);
                setUpViewpager(result.homeGoodsCategoryList);
                // All three entry images use the same error image as both placeholder and error
                // fallback.
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror)).load(result.joinImage).into(riEnter);
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror)).load(result.leaderImage).into(riApply);
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror)).load(result.teamImage).into(riTeam);
                image2Url = result.image2Url;
                ArrayList<String> noticeString = new ArrayList<>();
                for (int i = 0; i < result.announcementList.size(); i++) {
                    noticeString.add(result.announcementList.get(i).title);
                }
                // Notice titles rotate with text size 13, padding 5 and red color, stay 3000ms
                // each and animate in 300ms. A tap on any line opens NoticeFra regardless of
                // position.
                vtNotice.setTextList(noticeString);
                vtNotice.setText(13, 5, Color.RED);
                vtNotice.setTextStillTime(3000);
                vtNotice.setAnimTime(300);
                vtNotice.setOnItemClickListener(position -> {
                    ActivitySwitcher.startFragment(getActivity(), NoticeFra.class);

                });
                vtNotice.startAutoScroll();
                // titles must be rebuilt before setData, because setData creates one page per
                // title.
                titles.clear();
                DataListBean pBean = new DataListBean();
                pBean.name = "全部";
                titles.add(pBean);
                titles.addAll(result.featuredGoodsCategoryList);
                setData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Skipped when no member id is stored, which leaves the badge unchanged.
     */
    private void countCart() {
        String mid = SharePrefUtil.getString(getContext(), "", null);
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mid);
        mOkHttpHelper.post_json(getContext(), Url.countCart, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean result) {
                // An empty or "0" count shows as blank text, so the badge only displays positive
                // numbers.
                if (TextUtils.isEmpty(result.count) || result.count.equals("0")) {
                    result.count = "";
                }
                tvCartCount.setText(result.count);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * List style handed to every tab page; imCut switches it between "endlong" and "across".
     */
    private String type = "endlong";

    /**
     * Replaces all pages and sets a fresh adapter. Before home() succeeds, titles is empty, so the
     * pager has no pages.
     */
    public void setData() {
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            CommodityListFra fra = new CommodityListFra();
            Bundle args = new Bundle();
            args.putString("cid3", titles.get(i).id);
            args.putString("type", type);
            fra.setArguments(args);
            fragments.add(fra);
        }
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tab strip is re-attached after each adapter swap so its tabs match the new page set.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge reloads each time the screen returns to the foreground, for example after the
        // cart screen changes it.
        countCart();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus drops its reference to this fragment
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
