/*
 * Robolectric tests that drive the product detail screen, hosted in a NaviActivity, against a test
 * server whose tables are edited before each scenario and read back afterwards. Each test opens
 * the page through open, which builds MainActivity, hands a gid to CommodityFra through
 * ActivitySwitcher and waits until the name field is filled. Assertions then read view text, the
 * application's latest popup window, the next intent started from an activity, or the server's
 * request counts and rows. The main field is reassigned on every open, so later steps that use
 * main refer to the most recently built MainActivity.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.view.AmountView2;
import com.mj6789.server.ShopData;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

/** The product page: detail, specs, cart, buy, favourites, coupons, share and links, and the cart screen. */
public class CommodityTest extends AppTestBase {
    /**
     * The MainActivity built by the last open call; tests reuse it to start further screens or to
     * switch its tabs.
     */
    private MainActivity main;

    /**
     * Takes the NaviActivity that main started next. It returns only after the name view has text,
     * which proves the detail answer has been bound, so callers can assert prices and counts at
     * once.
     */
    private NaviActivity open(String gid) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        ActivitySwitcher.startFragment(main, CommodityFra.class, args);
        NaviActivity navi = next(main, NaviActivity.class);
        waitUntil("the detail", () -> text(navi, R.id.name).length() > 0);
        return navi;
    }

    private static String text(Object root, int id) {
        // Accepts either an Activity or a View as the search root; any other root, or a view that
        // is not a TextView, fails with a ClassCastException.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The screen a NaviActivity was asked to host, with its arguments. */
    private static Bundle started(Activity from, String screen) {
        // getNextStartedActivity pops the intent, so each call checks a different start. The
        // greedy regex strips everything up to the last dot, so a full class name compares by its
        // simple name, for example LoginFra. A null intent throws a NullPointerException here.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen, i.getStringExtra("navi_fragment").replaceAll(".*\\.", ""));
        return i.getBundleExtra("navi_args");
    }

    private View popup(String what) {
        // Reads the latest popup, so calling this again after reopening the spec popup returns the
        // new window rather than the closed one.
        waitUntil(what, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idle();
        return p.getContentView();
    }

    /** Value j of spec row i in the spec popup. */
    private static View value(View popup, int i, int j) {
        RecyclerView rows = popup.findViewById(R.id.popupRecycle);
        // The child with id flow in row i holds that row's value views, so j indexes them in
        // display order. Both indexes count only children that are currently attached.
        return ((ViewGroup) rows.getChildAt(i).findViewById(R.id.flow)).getChildAt(j);
    }

    private View row(RecyclerView list, int i) {
        // Counts attached children rather than adapter positions, so a row that has scrolled out
        // cannot be reached this way.
        waitUntil("row " + i, () -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    @Test
    public void detailShowsGoodsShopTagsBannerHtmlAndReviews() throws Exception {
        loggedInAs("1001");
        // Detail HTML is injected into goods 101 so that the WebView assertions below can look for
        // its exact fragments, including the query string.
        server.data.find("goods", "101").addProperty("detail",
                "<p>脆甜多汁的红富士。</p><img src=\"http://img.shop.example/img/g101a.png?w=750&h=750\">");
        NaviActivity navi = open("101");
        assertEquals("¥12.80", text(navi, R.id.price));
        // The line price carries a tilde prefix and stays VISIBLE because it differs from the
        // price of 12.80.
        assertEquals("~22.80", text(navi, R.id.linePrice));
        assertEquals(View.VISIBLE, navi.findViewById(R.id.linePrice).getVisibility());
        assertEquals("已售356件", text(navi, R.id.totalSales));
        assertEquals("鲜果时光", text(navi, R.id.shopname));
        assertEquals(4.5f, ((RatingBar) navi.findViewById(R.id.score)).getRating(), 0.01);
        assertEquals("2", text(navi, R.id.cartCount));
        // texts ends every text with a bar, as the expected values show: three tags give three
        // segments, each followed by a bar.
        assertEquals("产地直发|限购5件|满49.00元包邮|", texts(navi.findViewById(R.id.flowHot)));
        ViewGroup pages = (ViewGroup) ((ViewGroup) navi.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child holds its pages; for goods 101 the first page is an image, so
        // its videoPlayer is GONE.
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.videoPlayer).getVisibility());
        ShadowWebView web = shadowOf((WebView) navi.findViewById(R.id.webView));
        // The page is loaded with loadDataWithBaseURL, so the shadow's last data must contain both
        // the paragraph and the img tag, with its ampersand intact.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>脆甜多汁的红富士。</p>"));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("src=\"http://img.shop.example/img/g101a.png?w=750&h=750\""));
        waitUntil("the reviews", () -> text(navi, R.id.tvEvaluate).equals("评价(1)"));
        click(navi.findViewById(R.id.llEvaluate));
        // Opening the review tab hides the WebView; the first review row then shows reviewer, time
        // and text.
        assertEquals(View.GONE, navi.findViewById(R.id.webView).getVisibility());
        assertTrue(texts(row(navi.findViewById(R.id.recycle), 0)).contains("邻居小李|2026-12-08 19:20:00|很甜，下次还买|"));

        // Same prices hide the line price; a video is the first banner page; no reviews show the empty view.
        NaviActivity other = open("102");
        // Equal prices make the line price INVISIBLE, not GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.linePrice).getVisibility());
        ViewGroup videoPages = (ViewGroup) ((ViewGroup) other.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(View.VISIBLE, videoPages.getChildAt(0).findViewById(R.id.videoPlayer).getVisibility());
        waitUntil("no reviews", () -> text(other, R.id.tvEvaluate).equals("评价(0)"));
        click(other.findViewById(R.id.llEvaluate));
        assertEquals(View.VISIBLE, other.findViewById(R.id.llNoData).getVisibility());

        // Leaving before the answers are handled closes the page alone: they reach the queue, then run after.
        int asked = server.requests("/tuangou/api/goods/goodsDetail");
        Bundle args = new Bundle();
        args.putString("gid", "101");
        ActivitySwitcher.startFragment(main, CommodityFra.class, args);
        // The NaviActivity is built from main's pending intent with a controller, instead of
        // through next, so that the test can drive its lifecycle by hand.
        ActivityController<NaviActivity> left = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Polls up to 500 times at 20 ms, about ten seconds in all, for the count to rise; the
        // extra 300 ms lets the answers arrive before the page is torn down.
        for (int i = 0; i < 500 && server.requests("/tuangou/api/goods/goodsDetail") == asked; i++) Thread.sleep(20);
        Thread.sleep(300);
        // The page is destroyed before settle, so the answers queued on the main looper run after
        // it is gone; only that page may end, and main must not be finishing.
        left.pause().stop().destroy();
        settle();
        assertTrue(left.get().isDestroyed());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void specPopupMatchesSkusAndRefusesMoreThanStock() {
        NaviActivity guest = open("101");
        // A guest's tap gets the login toast and starts LoginFra instead of showing the spec
        // popup.
        click(guest.findViewById(R.id.tvAddCar));
        assertEquals("请先登录", toast());
        started(guest, "LoginFra");

        loggedInAs("1001");
        NaviActivity navi = open("101");
        click(navi.findViewById(R.id.tvAddCar));
        View p = popup("the spec popup");
        assertEquals("¥12.80", text(p, R.id.tvPrice));
        assertEquals("库存20件", text(p, R.id.tvInventory));
        // Picking the second value of spec row 1 selects a SKU, and the popup header switches to
        // that SKU's price, stock and spec text.
        click(value(p, 1, 1));
        assertEquals("¥15.80|库存8件|2.5kg 85mm|", texts((View) p.findViewById(R.id.tvPrice).getParent()));
        // Changing row 0 to its second value selects a SKU with no stock, so confirming only
        // toasts.
        click(value(p, 0, 1));
        assertEquals("库存0件", text(p, R.id.tvInventory));
        click(p.findViewById(R.id.tvEnter));
        assertEquals("库存不足", toast());
        click(value(p, 1, 0));
        assertEquals("库存3件", text(p, R.id.tvInventory));
        ((AmountView2) p.findViewById(R.id.amount)).etAmount.setText("4");
        click(p.findViewById(R.id.tvEnter));
        assertEquals("库存不足", toast());
        // Neither refusal reached the server, so no addCart request was counted.
        assertEquals(0, server.requests("/tuangou/api/cart/addCart"));
    }

    @Test
    public void addToCartStoresTheSkuAndUpdatesTheCount() {
        loggedInAs("1001");
        NaviActivity navi = open("101");
        click(navi.findViewById(R.id.tvAddCar));
        View p = popup("the spec popup");
        ((AmountView2) p.findViewById(R.id.amount)).etAmount.setText("5");
        click(p.findViewById(R.id.tvEnter));
        waitUntil("added", () -> "已加入购物车".equals(toast()));
        // Advances the main looper by two seconds so delayed work after the toast runs; the count
        // then goes from 2 to 2 + 5 = 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the new count", () -> text(navi, R.id.cartCount).equals("7"));
        // A new popup starts again from one piece: 1 of the 3 left of 5kg 75mm is accepted.
        click(navi.findViewById(R.id.tvAddCar));
        View again = popup("the spec popup again");
        click(value(again, 0, 1));
        click(again.findViewById(R.id.tvEnter));
        // Waiting for the popup to be hidden as well shows that a successful add closes it.
        waitUntil("added again", () -> server.requests("/tuangou/api/cart/addCart") == 2 && !again.isShown());
        List<JsonObject> lines = server.data.where("cart", c -> ShopData.s(c, "memberId").equals("1001"));
        // The member started with one cart line; the two adds append SKU 1011 with 5 and SKU 1013
        // with 1, giving three lines in insertion order.
        assertEquals(3, lines.size());
        assertEquals("1011", ShopData.s(lines.get(1), "skuId"));
        assertEquals("5", ShopData.s(lines.get(1), "count"));
        assertEquals("1013", ShopData.s(lines.get(2), "skuId"));
        assertEquals("1", ShopData.s(lines.get(2), "count"));
    }

    @Test
    public void buyNowOpensTheOrderWithGoodsSkuAndCount() {
        loggedInAs("1001");
        NaviActivity navi = open("101");
        click(navi.findViewById(R.id.tvBuy));
        View p = popup("the spec popup");
        click(value(p, 1, 1));
        ((AmountView2) p.findViewById(R.id.amount)).etAmount.setText("2");
        click(p.findViewById(R.id.tvEnter));
        // The order screen receives gid, skuId and count as strings, with the SKU chosen in spec
        // row 1.
        Bundle args = started(navi, "OrderFra");
        assertEquals("101", args.getString("gid"));
        assertEquals("1012", args.getString("skuId"));
        assertEquals("2", args.getString("count"));
    }

    @Test
    public void favouriteTogglesAndListsInMine() {
        NaviActivity guest = open("101");
        click(guest.findViewById(R.id.llEnshrine));
        assertEquals("请先登录", toast());

        loggedInAs("1001");
        NaviActivity navi = open("101");
        assertEquals("收藏", text(navi, R.id.tvEnshrine));
        click(navi.findViewById(R.id.llEnshrine));
        waitUntil("collected", () -> text(navi, R.id.tvEnshrine).equals("已收藏"));
        // After the first collect, member 1001 has two favourite rows, so one of them existed
        // beforehand.
        assertEquals(2, server.data.where("favourites", f -> ShopData.s(f, "memberId").equals("1001")).size());
        click(navi.findViewById(R.id.llEnshrine));
        waitUntil("uncollected", () -> text(navi, R.id.tvEnshrine).equals("收藏"));
        // Collecting again leaves both goods in the favourites list that is checked below.
        click(navi.findViewById(R.id.llEnshrine));
        waitUntil("collected again", () -> text(navi, R.id.tvEnshrine).equals("已收藏"));

        // Switches main to tab 3 and taps llView5, which opens the list checked here; rows follow
        // the order of goods 101 and then 102.
        main.mTabHost.setCurrentTab(3);
        idle();
        click(main.findViewById(R.id.llView5));
        NaviActivity mine = next(main, NaviActivity.class);
        RecyclerView list = mine.findViewById(R.id.xRecyclerView);
        assertEquals("烟台红富士苹果|¥12.80|", texts(row(list, 0)));
        assertEquals("赣南脐橙|¥19.90|", texts(row(list, 1)));
        click(row(list, 1));
        assertEquals("102", started(mine, "CommodityFra").getString("gid"));
    }

    @Test
    public void couponsShowOnlyForShopsWithCouponsAndAreReceived() {
        loggedInAs("1001");
        NaviActivity navi = open("101");
        // The detail page asks for the shop's coupon list once; settle lets the answer bind before
        // the count view is checked.
        waitUntil("coupon check", () -> server.requests("/tuangou/api/coupon/shopCouponList") == 1);
        settle();
        assertEquals(View.VISIBLE, navi.findViewById(R.id.tvCouponCount).getVisibility());
        click(navi.findViewById(R.id.tvCouponCount));
        View p = popup("the coupon popup");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = p.findViewById(R.id.popupRecycle);
        // Row 0 is a coupon not yet received, showing amount, name, condition and a receive label;
        // row 1 was already received.
        assertEquals("¥5.00|鲜果满30减5|满30.00元可用，2099-12-31到期|领取|", texts(row(list, 0)));
        assertEquals("已领取", text(row(list, 1), R.id.tvReceive));
        // Tapping the row itself receives the coupon; the server then holds exactly one
        // memberCoupons row for coupon 1.
        click(row(list, 0));
        waitUntil("received", () -> text(row(list, 0), R.id.tvReceive).equals("已领取"));
        assertEquals(1, server.data.where("memberCoupons", c -> ShopData.s(c, "memberId").equals("1001")
                && ShopData.s(c, "couponId").equals("1")).size());

        server.data.table("coupons").remove(3); // shop 2's only coupon
        NaviActivity noCoupons = open("201");
        // The count reaches 3 because it counts every coupon list request made since the test
        // began, including those from goods 101's page.
        waitUntil("coupon check", () -> server.requests("/tuangou/api/coupon/shopCouponList") == 3);
        settle();
        // Without coupons the count view is GONE, not INVISIBLE.
        assertEquals(View.GONE, noCoupons.findViewById(R.id.tvCouponCount).getVisibility());
    }

    @Test
    public void shareChatShopBannerAndImageViewer() {
        loggedInAs("1001");
        NaviActivity navi = open("101");
        click(navi.findViewById(R.id.llFenxiang));
        // The last recorded share is the one just made; its url ends with the goods id.
        ShareAction.Share share = ShareAction.getRecordedShares().get(ShareAction.getRecordedShares().size() - 1);
        assertTrue(share.url.endsWith("details?id=101"));
        assertEquals("烟台红富士苹果", share.title);

        click(navi.findViewById(R.id.llService));
        Bundle chat = started(navi, "ChatFra");
        // Chat receives the shop's id as fromUserId, the shop name as nick and the goods id as id.
        assertEquals("1", chat.getString("fromUserId"));
        assertEquals("鲜果时光", chat.getString("nick"));
        assertEquals("101", chat.getString("id"));
        click(navi.findViewById(R.id.tvShopEntrance));
        assertEquals("1", started(navi, "ShopDeatileFra").getString("sid"));

        ViewGroup pages = (ViewGroup) ((ViewGroup) navi.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the first banner page starts the image viewer at item 0 with both of the goods'
        // images.
        click(pages.getChildAt(0));
        Intent preview = shadowOf(navi).getNextStartedActivity();
        assertEquals(0, preview.getIntExtra("CURRENT_ITEM", -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("IMAGE_INFO")).size());

        click(navi.findViewById(R.id.tvAddCar));
        // Tapping the SKU icon inside the spec popup shows a dialog.
        click(popup("the spec popup").findViewById(R.id.riIcon));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 首页 closes the page; the main screen comes back on its home tab.
        main.mTabHost.setCurrentTab(3);
        click(navi.findViewById(R.id.rlhome));
        assertTrue(navi.isFinishing());
        // main is no longer driven by a controller, so onResume is called by hand; on resume main
        // returns to tab 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(0, main.mTabHost.getCurrentTab());
    }

    @Test
    public void cartListsTicksTotalsAndSettles() {
        NaviActivity guest = open("101");
        click(guest.findViewById(R.id.rlShoppCar));
        assertEquals("请先登录", toast());

        loggedInAs("1001");
        // A second cart line, id 2 for SKU 1012, is added so the cart shows two rows and settling
        // joins line ids 1 and 2.
        JsonObject line = new JsonObject();
        line.addProperty("id", "2");
        line.addProperty("memberId", "1001");
        line.addProperty("gid", "101");
        line.addProperty("skuId", "1012");
        line.addProperty("count", "1");
        server.data.table("cart").add(line);
        NaviActivity navi = open("101");
        click(navi.findViewById(R.id.rlShoppCar));
        NaviActivity cart = next(navi, NaviActivity.class);
        RecyclerView list = cart.findViewById(R.id.recycle);
        assertEquals("有机上海青|500g|¥4.50|x2|", texts(row(list, 0)));
        assertEquals("烟台红富士苹果|2.5kg 85mm|¥15.80|x1|", texts(row(list, 1)));
        // Settling with nothing ticked only toasts.
        click(cart.findViewById(R.id.tvSettle));
        assertEquals("请选择要结算的商品", toast());
        click(row(list, 0));
        // Ticking row 0 gives 2 × 4.50 = 9.00; ticking row 1 as well gives 9.00 + 15.80 = 24.80.
        assertEquals("合计：¥9.00", text(cart, R.id.tvTotal));
        click(row(list, 1));
        assertEquals("合计：¥24.80", text(cart, R.id.tvTotal));
        click(cart.findViewById(R.id.tvSettle));
        // The ticked cart line ids reach OrderFra comma-joined, as 1,2.
        assertEquals("1,2", started(cart, "OrderFra").getString("cartIds"));
    }
}
