/*
 * Robolectric tests for MainActivity's home tab against the test server. start builds MainActivity
 * and waits until the category ViewPager has an adapter, which marks the home feed as bound. The
 * helpers then read the next started intent and its arguments (opened, arg), the product tab
 * fragments under the fragment tagged home (tabs, tab, list), and RecyclerView rows (row, names).
 * clickAndLoad pairs a tap with a rise in the goods list request count, so that sort changes are
 * checked against the new answer. main is replaced on every start, and tests that log in again
 * call start again so that the new screen reads the new login.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.tuanfragment.ShenQingTuanZhangFragment;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.ClassProductFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityListFra;
import com.mj6789.mjycg.ui.fragment.basices.NoticeFra;
import com.mj6789.mjycg.ui.fragment.basices.SearchFra;
import com.mj6789.mjycg.ui.fragment.basices.ShopDeatileFra;
import com.mj6789.mjycg.ui.fragment.basices.ShopEnterFra;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.ui.fragment.main.ShoppingCar;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.server.ShopData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The Home tab: feed, banner routes, categories, product tabs, notices, search, cart badge, entries, share. */
public class HomeTest extends AppTestBase {
    /**
     * Path of the goods list request; its count shows when a list load has been sent.
     */
    private static final String GOODS = "/tuangou/api/goods/goodsList";
    private MainActivity main;

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home feed", () -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    private void idleFor(long ms) {
        // Advances the main looper's clock by ms, which runs delayed work such as the refresh
        // header closing, not only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen the activity opened last, checked to be of the given class. */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Compares the full class name, so a screen from another package with the same simple name
        // does not match.
        assertEquals(screen.getName(), i.getStringExtra("navi_fragment"));
        return i;
    }

    private static String arg(Intent i, String key) {
        // A missing navi_args bundle throws a NullPointerException instead of returning null.
        return i.getBundleExtra("navi_args").getString(key);
    }

    /**
     * Collects the tvNamg text of every attached child in layout order; rows that are not laid out
     * are left out.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvNamg)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView rv, int pos) {
        // Scrolling and then idling lets the holder for pos be bound; without the idle,
        // findViewHolderForAdapterPosition can return null.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks v and waits for the goods list the click asks for. */
    private void clickAndLoad(View v) {
        // Snapshotting the count first means a click that sends no request times out in waitUntil
        // instead of passing on an earlier request.
        int asked = server.requests(GOODS);
        click(v);
        waitUntil("the goods", () -> server.requests(GOODS) > asked);
        settle();
    }

    private CommodityListFra tab(String cid3) {
        // Objects.equals lets a null cid3 match the tab created without one, which the tests treat
        // as the all tab.
        for (CommodityListFra f : tabs()) {
            if (Objects.equals(cid3, f.requireArguments().getString("cid3"))) return f;
        }
        throw new AssertionError("no tab " + cid3);
    }

    private List<CommodityListFra> tabs() {
        List<CommodityListFra> out = new ArrayList<>();
        // Only fragments with a view count, so tabs not yet created or whose views were destroyed
        // are skipped. The fragment tagged home must exist, or this line throws.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("home").getChildFragmentManager().getFragments()) {
            if (f instanceof CommodityListFra && f.getView() != null) out.add((CommodityListFra) f);
        }
        return out;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.xRecyclerView);
    }

    @Test
    public void feedShowsBannerCategoriesNoticeEntriesAndProductTabs() {
        Glide.tearDown(); // images loaded by earlier tests would come from its caches
        start();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Five banner pages, one for each route checked in bannerTapsRouteByCarouselType.
        assertEquals(5, banner.getAdapter().getCount());
        ViewPager grid = main.findViewById(R.id.viewpager);
        // The categories span two pages: page 1 holds 10 in a grid of 5 columns and page 2 holds
        // the one left over. The page lists are found by ids 0 and 1, matching their page index.
        assertEquals(2, grid.getAdapter().getCount());
        RecyclerView page1 = grid.findViewById(0);
        RecyclerView page2 = grid.findViewById(1);
        assertEquals(10, page1.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) page1.getLayoutManager()).getSpanCount());
        assertEquals("大米|", texts(page2));
        assertTrue(texts(page1).startsWith("水果|蔬菜|肉禽蛋|粮油|苹果|"));
        TextSwitcher notice = main.findViewById(R.id.vtNotice);
        assertEquals("团长招募中", ((TextView) notice.getCurrentView()).getText().toString());
        SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("全部|水果|蔬菜|", texts(tabs));
        assertEquals(0xFFFF5722, tabs.getTitleView(0).getCurrentTextColor()); // not the library's white on white
        // The selected title and the indicator share one color, while unselected titles use
        // another.
        assertEquals(0xFF333333, tabs.getTitleView(1).getCurrentTextColor());
        assertEquals(0xFFFF5722, tabs.getIndicatorColor());
        // All three entry images are requested from the test server, which shows that the entry
        // views load their image URLs.
        waitUntil("the entry images", () -> server.requests("/img/join.png") > 0
                && server.requests("/img/leader.png") > 0 && server.requests("/img/team.png") > 0);
    }

    @Test
    public void bannerTapsRouteByCarouselType() {
        start();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Intent[] got = new Intent[5];
        // Banner page i must open screens[i]; instantiateItem returns the page view, so clicking
        // it runs that page's own handler.
        Class<?>[] screens = {WebFra.class, ShenQingTuanZhangFragment.class, ClassProductFra.class, CommodityFra.class, ShopDeatileFra.class};
        for (int i = 0; i < 5; i++) {
            click((View) banner.getAdapter().instantiateItem(banner, i));
            got[i] = opened(main, screens[i]);
        }
        assertEquals("http://web.shop.example/tuangou/api/common/protocol/activity", arg(got[0], "url"));
        assertEquals("满聚优选", arg(got[0], "title"));
        assertEquals("商品列表", arg(got[2], "name"));
        // The category route passes an empty id, not a missing one.
        assertEquals("", arg(got[2], "id"));
        assertEquals("101", arg(got[3], "gid"));
        assertEquals("1", arg(got[4], "sid"));
    }

    @Test
    public void categoryListsItsGoodsSortedAndOpensOne() {
        start();
        RecyclerView page1 = ((ViewPager) main.findViewById(R.id.viewpager)).findViewById(0);
        // Tapping the first category opens ClassProductFra titled with that category's name and
        // listing its three goods.
        click(page1.getChildAt(0));
        NaviActivity navi = next(main, NaviActivity.class);
        assertEquals("水果", navi.titleTv.getText().toString());
        ClassProductFra fra = screen(navi);
        RecyclerView rv = fra.getView().findViewById(R.id.recycle);
        waitUntil("the fruit", () -> rv.getChildCount() == 3);
        assertEquals(List.of("烟台红富士苹果", "赣南脐橙", "水果礼盒"), names(rv));
        // The first price tap sorts ascending and the second reverses the order; each tap sends a
        // new goods request, hence clickAndLoad.
        clickAndLoad(navi.findViewById(R.id.llPrice));
        waitUntil("price up", () -> names(rv).equals(List.of("烟台红富士苹果", "赣南脐橙", "水果礼盒")));
        clickAndLoad(navi.findViewById(R.id.llPrice));
        waitUntil("price down", () -> names(rv).equals(List.of("水果礼盒", "赣南脐橙", "烟台红富士苹果")));
        clickAndLoad(navi.findViewById(R.id.llSales));
        waitUntil("by sales", () -> names(rv).equals(List.of("赣南脐橙", "烟台红富士苹果", "水果礼盒")));
        clickAndLoad(navi.findViewById(R.id.llGood));
        // Sales and rating give the same order for these three goods.
        waitUntil("by rating", () -> names(rv).equals(List.of("赣南脐橙", "烟台红富士苹果", "水果礼盒")));
        click(rv.getChildAt(2));
        // The third row is goods 103.
        assertEquals("103", arg(opened(navi, CommodityFra.class), "gid"));
        View cut = navi.findViewById(R.id.imCut);
        click(cut);
        // imCut toggles between a grid while selected and a plain list; the exact class check
        // rules out GridLayoutManager, which extends LinearLayoutManager.
        assertTrue(cut.isSelected() && rv.getLayoutManager() instanceof GridLayoutManager);
        click(cut);
        assertTrue(!cut.isSelected() && rv.getLayoutManager().getClass() == LinearLayoutManager.class);
    }

    @Test
    public void categoryListPagesRefreshesAndShowsEmptyView() {
        // Adds 25 goods to category 11, with empty skus, so that category needs more than one
        // page.
        for (int i = 0; i < 25; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(900 + i));
            g.addProperty("name", "苹果" + i);
            g.addProperty("price", "1.00");
            g.addProperty("cid3", "11");
            g.add("skus", new com.google.gson.JsonArray());
            server.data.table("goods").add(g);
        }
        start();
        Bundle args = new Bundle();
        args.putString("name", "苹果");
        args.putString("id", "11");
        ActivitySwitcher.startFragment(main, ClassProductFra.class, args);
        NaviActivity navi = next(main, NaviActivity.class);
        RecyclerView rv = navi.findViewById(R.id.recycle);
        SmartRefreshLayout smart = navi.findViewById(R.id.smart);
        // Pages hold 20 goods; loading more reaches 26, which is the 25 added plus the 1 already
        // in category 11.
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 20);
        idleFor(1000); // the refresh header closes
        smart.autoLoadMore();
        idleFor(1000);
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 26);
        int asked = server.requests(GOODS);
        idleFor(1000); // the load-more footer closes
        smart.autoRefresh();
        idleFor(1000);
        // A refresh reloads page 1 only, dropping back to 20 items, and must send a new request.
        waitUntil("page 1 again", () -> rv.getAdapter().getItemCount() == 20 && server.requests(GOODS) > asked);

        // Category 32 has no goods, so that screen shows llNoData; the bundle is reused with only
        // its id changed.
        args.putString("id", "32");
        ActivitySwitcher.startFragment(main, ClassProductFra.class, args);
        NaviActivity empty = next(main, NaviActivity.class);
        waitUntil("the empty view", () -> empty.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void productTabsListTheirGoodsAddToCartAndSwitchLayout() {
        loggedInAs("1001");
        start();
        // Two product tabs load: the all tab, without cid3, and the tab with cid3 1.
        waitUntil("the tabs", () -> tabs().size() == 2);
        RecyclerView all = list(tab(null));
        RecyclerView fruit = list(tab("1"));
        // The all tab lists 7 goods and the other tab lists 3.
        waitUntil("the goods", () -> all.getAdapter().getItemCount() == 7 && fruit.getAdapter().getItemCount() == 3);
        idle();
        assertEquals(List.of("烟台红富士苹果", "赣南脐橙", "水果礼盒"), names(fruit));
        assertTrue(all.getLayoutManager().getClass() == LinearLayoutManager.class);
        click(all.getChildAt(0));
        assertEquals("101", arg(opened(main, CommodityFra.class), "gid"));

        TextView badge = main.findViewById(R.id.tvCartCount);
        waitUntil("the badge", () -> badge.getText().toString().equals("2"));
        View greens = row(all, 3); // already twice in the cart
        assertEquals("有机上海青", ((TextView) greens.findViewById(R.id.tvNamg)).getText().toString());
        // The cart icon on a goods with a SKU adds one piece to the existing line: the count goes
        // from 2 to 3 and no new line is made.
        click(greens.findViewById(R.id.imShop));
        waitUntil("the badge", () -> badge.getText().toString().equals("3"));
        assertEquals("已加入购物车", toast());
        List<JsonObject> cart = server.data.where("cart", c -> "1001".equals(ShopData.s(c, "memberId")));
        assertEquals(1, cart.size());
        assertEquals("3", ShopData.s(cart.get(0), "count"));
        click(row(all, 6).findViewById(R.id.imShop)); // 五常大米 has no sku
        assertEquals("401", arg(opened(main, CommodityFra.class), "gid"));

        // imCut rebuilds the tabs, so the test waits for two tabs with the all list loaded again;
        // every list then uses a grid.
        click(main.findViewById(R.id.imCut));
        waitUntil("the new tabs", () -> tabs().size() == 2 && list(tab(null)).getAdapter().getItemCount() == 7);
        for (CommodityListFra f : tabs()) {
            assertTrue(list(f).getLayoutManager() instanceof GridLayoutManager);
        }
    }

    @Test
    public void addingToCartNeedsLogin() {
        start();
        waitUntil("the all tab", () -> !tabs().isEmpty() && list(tab(null)).getChildCount() > 0);
        click(list(tab(null)).getChildAt(0).findViewById(R.id.imShop));
        // A guest's tap toasts, starts LoginFra and leaves the cart table with its single row.
        assertEquals("请先登录", toast());
        opened(main, LoginFra.class);
        assertEquals(1, server.data.table("cart").size());
    }

    @Test
    public void noticesListFromTheServerAndOpenAsWebPages() {
        start();
        click(main.findViewById(R.id.llNotice));
        NaviActivity navi = next(main, NaviActivity.class);
        assertTrue(screen(navi) instanceof NoticeFra);
        // Advancing a second lets the notice list start loading.
        idleFor(1000);
        RecyclerView rv = navi.findViewById(R.id.xRecyclerView);
        waitUntil("the notices", () -> rv.getChildCount() == 3);
        assertEquals("团长招募中|新用户首单立减5元|春节期间配送时间调整|", texts(rv));
        // The first notice opens WebFra with a url built from its id and with its title.
        click(rv.getChildAt(0));
        Intent web = opened(navi, WebFra.class);
        assertEquals("http://web.shop.example/tuangou/api/common/notice/3", arg(web, "url"));
        assertEquals("团长招募中", arg(web, "title"));
        // Tapping the rotating notice also opens NoticeFra.
        click(main.findViewById(R.id.vtNotice));
        opened(main, NoticeFra.class);
    }

    @Test
    public void noticesThatFailToLoadEndTheSpinnerAndAreAskedForAgain() {
        // Adds 22 notices, ids 10 to 31, so that with the 3 already present there are 25, one full
        // page of 20 plus 5.
        for (int i = 10; i < 32; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", "" + i);
            n.addProperty("title", "通知" + i);
            n.addProperty("createDate", "2026-11-01 08:00:" + i);
            server.data.table("announcements").add(n);
        }
        start();
        click(main.findViewById(R.id.llNotice));
        NaviActivity navi = next(main, NaviActivity.class);
        RecyclerView rv = navi.findViewById(R.id.xRecyclerView);
        SmartRefreshLayout refresh = navi.findViewById(R.id.refreshLayout);
        idleFor(1000);
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 20);
        // Page 2 lost on the network: the footer stops, and the next pull asks for page 2 again.
        server.cutOff("/tuangou/api/home/announcementList");
        idleFor(1000);
        refresh.autoLoadMore();
        idleFor(1000);
        waitUntil("the failure", () -> server.requests("/tuangou/api/home/announcementList") >= 2);
        settle();
        idleFor(1000);
        // After the failure the footer has stopped loading.
        assertFalse(refresh.isLoading());
        server.reconnect();
        refresh.autoLoadMore();
        idleFor(1000);
        // Reaching 25 after reconnecting shows that page 2 was asked for again rather than
        // skipped.
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 25);
    }

    @Test
    public void searchFindsGoodsByKeyword() {
        start();
        click(main.findViewById(R.id.imSearch));
        NaviActivity navi = next(main, NaviActivity.class);
        assertTrue(screen(navi) instanceof SearchFra);
        EditText keyword = navi.findViewById(R.id.etKeyword);
        RecyclerView rv = navi.findViewById(R.id.xRecyclerView);
        int asked = server.requests("/tuangou/api/goods/goodsList");
        click(navi.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", toast());
        // An empty keyword is rejected on the device: a toast, and no goods request.
        assertEquals(asked, server.requests("/tuangou/api/goods/goodsList"));

        keyword.setText("橙");
        click(navi.findViewById(R.id.tvSearch));
        waitUntil("a result", () -> rv.getChildCount() == 1);
        // The keyword matches one goods; its row shows name, price and sales.
        assertEquals("赣南脐橙|¥19.90|已售512|", texts(rv));
        click(rv.getChildAt(0));
        assertEquals("102", arg(opened(navi, CommodityFra.class), "gid"));

        keyword.setText("榴莲");
        click(navi.findViewById(R.id.tvSearch));
        // No match shows tvNoData with an empty adapter.
        waitUntil("no result", () -> navi.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void cartBadgeAndIconFollowTheLogin() {
        start();
        TextView badge = main.findViewById(R.id.tvCartCount);
        assertEquals("", badge.getText().toString());
        // Logged out, the badge is empty and no countCart request is made.
        assertEquals(0, server.requests("/tuangou/api/cart/countCart"));
        click(main.findViewById(R.id.imShopCar));
        assertEquals("请先登录", toast());
        opened(main, LoginFra.class);

        loggedInAs("1001");
        // start runs again after login so the new MainActivity asks for the count.
        start();
        TextView badge1001 = main.findViewById(R.id.tvCartCount);
        waitUntil("the count", () -> badge1001.getText().toString().equals("2"));
        click(main.findViewById(R.id.imShopCar));
        opened(main, ShoppingCar.class);

        server.data.table("cart").remove(0);
        // After the first cart row is removed, posting this string to the default EventBus makes
        // the badge reload; it ends empty, and after layout it has zero width.
        EventBus.getDefault().post("cart changed");
        waitUntil("the badge hidden", () -> badge1001.getText().length() == 0);
        idle();
        assertEquals(0, badge1001.getWidth());
    }

    @Test
    public void entriesGateOnLoginAndLeaderAndShopEntryIsStored() {
        start();
        // For a guest the apply and shop entries require login, while the team entry opens WebFra
        // directly.
        click(main.findViewById(R.id.riApply));
        assertEquals("请先登录", toast());
        opened(main, LoginFra.class);
        click(main.findViewById(R.id.riTeam));
        Intent team = opened(main, WebFra.class);
        assertEquals("http://web.shop.example/tuangou/api/common/protocol/team", arg(team, "url"));
        click(main.findViewById(R.id.riEnter));
        opened(main, LoginFra.class);

        loggedInAs("1002");
        start();
        click(main.findViewById(R.id.riApply));
        // Member 1002 is already a leader, so only a toast appears and no screen starts.
        assertEquals("您已是团长，无需重复提交", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        loggedInAs("1001");
        start();
        click(main.findViewById(R.id.riApply));
        opened(main, ShenQingTuanZhangFragment.class);
        click(main.findViewById(R.id.riEnter));
        NaviActivity navi = next(main, NaviActivity.class);
        assertTrue(screen(navi) instanceof ShopEnterFra);
        ((EditText) navi.findViewById(R.id.etShopName)).setText("小满果园");
        click(navi.findViewById(R.id.tvSubmit));
        // Submitting with a shop name but no contact is refused with the contact prompt.
        assertEquals("请输入联系人", toast());
        ((EditText) navi.findViewById(R.id.etContact)).setText("小满");
        ((EditText) navi.findViewById(R.id.etPhone)).setText("13800000001");
        click(navi.findViewById(R.id.tvSubmit));
        waitUntil("the application stored", () -> navi.isFinishing());
        assertEquals("提交成功，请等待审核", toast());
        // Success finishes the screen and stores an application holding the member id, shop name,
        // contact and phone.
        JsonObject stored = server.data.table("shopApplies").get(0).getAsJsonObject();
        assertEquals("1001|小满果园|小满|13800000001", ShopData.s(stored, "memberId") + "|" + ShopData.s(stored, "shopName")
                + "|" + ShopData.s(stored, "contact") + "|" + ShopData.s(stored, "phone"));
    }

    @Test
    public void shareIconSharesTheAppLink() {
        start();
        // The count is taken first so that only the share made by this tap is checked.
        int before = ShareAction.getRecordedShares().size();
        click(main.findViewById(R.id.imFenxiang));
        List<ShareAction.Share> shares = ShareAction.getRecordedShares();
        assertEquals(before + 1, shares.size());
        assertEquals(AppConsts.SHAREURL, shares.get(before).url);
        assertEquals(AppConsts.SHAREDES, shares.get(before).description);
    }
}
