/*
 * Checks the categories tab and the shop page under Robolectric, building a new MainActivity each
 * time. categoriesTab clicks the second tab and waits until its left list has four rows. shop
 * starts the shop screen in a NaviActivity for a shop id and waits for its name. started reads the
 * next activity a screen launched, checks the hosted screen's simple class name and returns its
 * arguments. Login-gated buttons are tried first as a guest, then after loggedInAs on a newly
 * built activity.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.ShopDeatileFra;
import com.mj6789.server.ShopData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The categories tab and the shop page. */
public class ShopTest extends AppTestBase {
    private MainActivity main;

    private View categoriesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mTabHost.getTabWidget().getChildTabViewAt(1));
        // The tab's fragment is found by its tag caigou.
        View tab = main.getSupportFragmentManager().findFragmentByTag("caigou").getView();
        waitUntil("the categories", () -> rows(tab.findViewById(R.id.RecyclerViewLeft), 4));
        return tab;
    }

    private NaviActivity shop(String sid) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        ActivitySwitcher.startFragment(main, ShopDeatileFra.class, args);
        NaviActivity navi = next(main, NaviActivity.class);
        waitUntil("the shop", () -> ((TextView) navi.findViewById(R.id.tvName)).length() > 0);
        return navi;
    }

    private boolean rows(RecyclerView list, int n) {
        // Idles before counting so pending layout is done. The match is exact, so a list that ends
        // with another row count never ends the wait.
        idle();
        return list.getChildCount() == n;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The screen a NaviActivity was asked to host, with its arguments. */
    private static Bundle started(Activity from, String screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The greedy regex strips everything through the last dot, leaving the simple class name.
        // getNextStartedActivity removes the intent, so a second call checks the next start.
        assertEquals(screen, i.getStringExtra("navi_fragment").replaceAll(".*\\.", ""));
        return i.getBundleExtra("navi_args");
    }

    @Test
    public void categoriesShowSubCategoriesAndOpenTheirGoods() {
        View tab = categoriesTab();
        assertEquals("水果|蔬菜|肉禽蛋|粮油|", texts(tab.findViewById(R.id.RecyclerViewLeft)));
        RecyclerView right = tab.findViewById(R.id.RecyclerViewRight);
        // Before any tap the right side shows the first left category's subcategories.
        assertEquals("水果|苹果|柑橘|", texts(right));
        click(((RecyclerView) tab.findViewById(R.id.RecyclerViewLeft)).getChildAt(1));
        assertEquals("蔬菜|叶菜|根茎|", texts(right));
        // Each right row holds its own nested list of subcategories.
        RecyclerView subs = right.getChildAt(0).findViewById(R.id.recycle);
        click(subs.getChildAt(1).findViewById(R.id.llView));
        Bundle args = started(main, "ClassProductFra");
        assertEquals("根茎", args.getString("name"));
        assertEquals("22", args.getString("id"));
    }

    @Test
    public void searchBarAndCartWithCountAndLoginGate() {
        View guest = categoriesTab();
        // As a guest the cart badge stays hidden, and the cart button asks for a login and opens
        // the login screen.
        assertEquals(View.GONE, guest.findViewById(R.id.tvCartCount).getVisibility());
        click(guest.findViewById(R.id.llSeach));
        started(main, "SearchFra");
        click(guest.findViewById(R.id.imShopCar));
        assertEquals("请先登录", toast());
        started(main, "LoginFra");

        loggedInAs("1001");
        // A new MainActivity is built so the tab starts logged in, and the badge then shows the
        // member's cart count, 2.
        View tab = categoriesTab();
        waitUntil("the cart count", () -> tab.findViewById(R.id.tvCartCount).getVisibility() == View.VISIBLE);
        assertEquals("2", text(tab.findViewById(R.id.tvCartCount)));
        click(tab.findViewById(R.id.imShopCar));
        started(main, "ShoppingCar");
    }

    @Test
    public void shopPageShowsTheShopAndItsGoodsByClass() {
        NaviActivity navi = shop("1");
        assertEquals("鲜果时光", text(navi.findViewById(R.id.tvName)));
        assertEquals("已售1280件|营业时间：08:00-21:00|产地直采，新鲜到家|上海市黄浦区人民路88号|导航|",
                texts((View) navi.findViewById(R.id.tvOpening).getParent()));
        assertEquals(1, ((ViewGroup) ((ViewGroup) navi.findViewById(R.id.banner)).getChildAt(0)).getChildCount());
        RecyclerView left = navi.findViewById(R.id.RecyclerViewLeft);
        RecyclerView right = navi.findViewById(R.id.RecyclerViewRight);
        // The goods appear after the shop's name, hence a separate wait for two rows.
        waitUntil("the goods", () -> rows(right, 2));
        assertEquals("时令水果|精品礼盒|", texts(left));
        assertEquals("烟台红富士苹果|¥12.80|赣南脐橙|¥19.90|", texts(right));
        // Choosing the second class replaces the right list with that class's goods.
        click(left.getChildAt(1));
        assertEquals("水果礼盒|¥88.00|", texts(right));
        click(right.getChildAt(0));
        assertEquals("103", started(navi, "CommodityFra").getString("gid"));
    }

    @Test
    public void shopCouponsCountAndAreReceivedOnce() {
        NaviActivity guest = shop("1");
        // The count shows once the shop's coupon list arrives; a guest sees it but is sent to log
        // in on tap.
        waitUntil("the coupon count", () -> guest.findViewById(R.id.tvCouponCount).getVisibility() == View.VISIBLE);
        assertEquals("领券(2张)", text(guest.findViewById(R.id.tvCouponCount)));
        click(guest.findViewById(R.id.tvCouponCount));
        assertEquals("请先登录", toast());
        started(guest, "LoginFra");

        loggedInAs("1001");
        NaviActivity navi = shop("1");
        waitUntil("the coupon count", () -> navi.findViewById(R.id.tvCouponCount).getVisibility() == View.VISIBLE);
        click(navi.findViewById(R.id.tvCouponCount));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = p.getContentView().findViewById(R.id.popupRecycle);
        waitUntil("the coupons", () -> rows(list, 2));
        assertEquals("已领取", text(list.getChildAt(1).findViewById(R.id.tvReceive)));
        // Tapping the row that was already received sends no request.
        click(list.getChildAt(1));
        click(list.getChildAt(0));
        waitUntil("received", () -> text(list.getChildAt(0).findViewById(R.id.tvReceive)).equals("已领取"));
        // A second tap on the row just received sends nothing either, so the server sees exactly
        // one receive call and holds one row of coupon 1 for the member.
        click(list.getChildAt(0));
        assertEquals(1, server.requests("/tuangou/api/coupon/receiveShopCoupon"));
        assertEquals(1, server.data.where("memberCoupons", c -> ShopData.s(c, "memberId").equals("1001")
                && ShopData.s(c, "couponId").equals("1")).size());

        server.data.table("coupons").remove(3); // shop 2's only coupon
        NaviActivity none = shop("2");
        // The == 3 counts every shop coupon list this test fetched, two for shop 1 and then this
        // one. settle lets the empty answer be applied before the check.
        waitUntil("the coupon check", () -> server.requests("/tuangou/api/coupon/shopCouponList") == 3);
        settle();
        assertEquals(View.GONE, none.findViewById(R.id.tvCouponCount).getVisibility());
    }
}
