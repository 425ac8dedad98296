/*
 * Drives the order confirmation screen from start to finish under Robolectric against the test
 * server the base class provides, then reads the server's tables to check what was stored. Each
 * test reaches the confirmation either through buyNow (goods detail, spec popup, confirm) or
 * through the cart, and settled waits until the payable total is drawn. Coupon, address and pickup
 * point pickers are started for a result. The picker helper builds the started activity, and
 * answer must follow it to hand back the result, because only answer consumes the started intent.
 * The tests expect the first order placed in a test to get id 19 and the next to get id 20.
 */
package com.mj6789.mjycg;

import static com.mj6789.server.ShopData.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.PaySuccessFra;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.mj6789.mjycg.ui.fragment.main.ShoppingCar;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.view.AmountView2;
import com.mj6789.server.OrderApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Confirming an order (buy now or the cart), coupons, addresses, pickup points, placing and paying it. */
public class OrderTest extends AppTestBase {
    private MainActivity main;

    /** Buy now on goods 101, sku 1011, count pieces: the confirmation with its settle shown. */
    private NaviActivity buyNow(String count) {
        loggedInAs("1001");
        // A fresh main activity is built after the login, so every screen it opens starts as
        // member 1001.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("gid", "101");
        ActivitySwitcher.startFragment(main, CommodityFra.class, args);
        NaviActivity product = next(main, NaviActivity.class);
        // A filled goods name shows the detail answer has arrived, so the buy button has data
        // behind it.
        waitUntil("the detail", () -> text(product, R.id.name).length() > 0);
        click(product.findViewById(R.id.tvBuy));
        // The spec choice opens as a PopupWindow, found through the application shadow's latest
        // popup.
        waitUntil("the spec popup", () -> popup() != null && popup().isShowing());
        View p = popup().getContentView();
        ((AmountView2) p.findViewById(R.id.amount)).etAmount.setText(count);
        // The count is typed straight into the AmountView2 field before confirming, so the settle
        // is asked for that quantity.
        click(p.findViewById(R.id.tvEnter));
        return settled(product);
    }

    private NaviActivity settled(Activity from) {
        NaviActivity order = next(from, NaviActivity.class);
        // A non-empty payable total means the settle answer has been drawn, so callers read the
        // other fields only after this.
        waitUntil("the settle", () -> text(order, R.id.tvPaymentAcount).length() > 0);
        return order;
    }

    private static PopupWindow popup() {
        // Only the latest popup shown in the app is returned, so a popup opened later hides an
        // earlier one from this helper.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Object root, int id) {
        // Looks the id up in an activity or under a view. Any other root fails the cast, and so
        // does a view that is not a TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private View row(RecyclerView list, int i) {
        // Waits until the list has laid out more than i children, because getChildAt counts
        // laid-out rows, not adapter positions.
        waitUntil("row " + i, () -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private View row(Activity a, int list, int i) {
        return row((RecyclerView) a.findViewById(list), i);
    }

    /** The picker the activity started for a result, built. */
    private NaviActivity picker(Activity from) {
        // peek leaves the for-result intent queued, so answer can still take its request code
        // later.
        Intent i = shadowOf(from).peekNextStartedActivityForResult().intent;
        NaviActivity picker = Robolectric.buildActivity(NaviActivity.class, i).setup().get();
        // Setting the calling activity lets the picker's result be addressed back to from.
        shadowOf(picker).setCallingActivity(from.getComponentName());
        return picker;
    }

    /** Hands the finished picker's result back to the activity that started it. */
    private void answer(Activity from, Activity picker) {
        // The picker must already have finished itself, and its result code and intent are what it
        // set before that.
        assertTrue(picker.isFinishing());
        // getNext consumes the queued intent, so each picker call pairs with exactly one answer
        // for the same from, and its request code routes the result to the matching handler.
        shadowOf(from).callOnActivityResult(shadowOf(from).getNextStartedActivityForResult().requestCode,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the main looper so whatever onActivityResult posts is drawn before the asserts.
        idle();
    }

    private JsonObject order(String id) {
        // Reads the order row straight from the server's orders table; it is null until that order
        // is placed.
        return server.data.find("orders", id);
    }

    @Test
    public void settleShowsGoodsFreightCouponAndAddressAndSwitchesMode() {
        NaviActivity order = buyNow("3");
        View shop = row(order, R.id.recycle, 0);
        assertEquals("鲜果时光|烟台红富士苹果  2.5kg 75mm  ¥12.80 x3|运费|运费说明|¥8.00|优惠券|-¥3.00|小计：¥38.40|", texts(shop));
        assertEquals("收货人：小满|13800000001|上海市黄浦区人民大道200号3号楼|", texts(order.findViewById(R.id.llSite)));
        // Worked: 12.80 x3 = 38.40 of goods is the shown subtotal, and the total is 38.40 + 8.00
        // freight - 3.00 coupon = 43.4.
        assertEquals("¥43.4", text(order, R.id.tvPaymentAcount));
        assertTrue(text(order, R.id.tvSettleDirection).startsWith("社区自提免运费"));

        // Pickup: no freight, no pickup point yet; back to express.
        click(order.findViewById(R.id.imShequ));
        // Pickup drops the 8.00 freight, so 43.4 - 8.00 = 35.4, and the freight row hides.
        assertEquals("¥35.4", text(order, R.id.tvPaymentAcount));
        assertEquals(View.GONE, shop.findViewById(R.id.llFreight).getVisibility());
        // tvNull stays visible while no pickup point is picked, and paying is refused with a toast
        // until one is.
        assertEquals(View.VISIBLE, order.findViewById(R.id.tvNull).getVisibility());
        click(order.findViewById(R.id.tvPayment));
        assertEquals("请选择自提点", toast());
        // Going back to express brings back the freight and the default address.
        click(order.findViewById(R.id.imKuaidi));
        assertEquals("¥43.4", text(order, R.id.tvPaymentAcount));
        assertEquals("收货人：小满", text(order, R.id.tvCommunityName));
        assertEquals(View.GONE, order.findViewById(R.id.tvNull).getVisibility());

        click(shop.findViewById(R.id.tvFreightRule));
        // The freight rule opens a NaviActivity whose navi_fragment names a web screen, with the
        // title in navi_args.
        Intent web = shadowOf(order).getNextStartedActivity();
        assertTrue(web.getStringExtra("navi_fragment").endsWith("WebFra"));
        assertEquals("运费说明", web.getBundleExtra("navi_args").getString("title"));
    }

    @Test
    public void buyNowWithoutDefaultAddressShowsTheTotalAndThePickupPoint() {
        // Address 1 loses its default flag and member 1001 gets leader 1002. With no default
        // address, pickup mode fills in that leader's point without a picker.
        server.data.find("addresses", "1").addProperty("isDefault", "0");
        server.data.find("members", "1001").addProperty("leaderId", "1002");
        NaviActivity order = buyNow("1");
        // 20.8 = 12.80 for one piece + 8.00 freight, so no coupon amount enters this total.
        assertEquals("¥20.8", text(order, R.id.tvPaymentAcount));
        click(order.findViewById(R.id.imShequ));
        assertEquals("收货人：人民新村自提点|13800000002|上海市黄浦区人民新村12号门卫室|", texts(order.findViewById(R.id.llSite)));
    }

    @Test
    public void pickingACouponRecomputesTheDiscount() {
        // An owned coupon 1 is added before the settle, which then takes 5.00 off: 38.40 + 8.00 -
        // 5.00 = 41.4.
        server.data.table("memberCoupons").add(JsonParser.parseString("{id: 9, memberId: 1001, couponId: 1, used: 0}"));
        NaviActivity order = buyNow("3");
        View shop = row(order, R.id.recycle, 0);
        assertEquals("-¥5.00", text(shop, R.id.tvCoupon));
        assertEquals("¥41.4", text(order, R.id.tvPaymentAcount));

        click(shop.findViewById(R.id.tvCoupon));
        NaviActivity coupons = picker(order);
        assertEquals("选择优惠券", text(coupons, R.id.navi_title_tv));
        assertEquals("¥5.00|鲜果满30减5|满30.00元可用，2099-12-31到期|使用|", texts(row(coupons, R.id.xRecyclerView, 0)));
        // Picking the second row returns -3.00, and the total goes back to 43.4.
        click(row(coupons, R.id.xRecyclerView, 1));
        answer(order, coupons);
        assertEquals("-¥3.00", text(row(order, R.id.recycle, 0), R.id.tvCoupon));
        assertEquals("¥43.4", text(order, R.id.tvPaymentAcount));
    }

    @Test
    public void addressIsAddedAndPickedAndAPickupPointPicked() {
        NaviActivity order = buyNow("1");
        click(order.findViewById(R.id.llSite));
        NaviActivity list = picker(order);
        assertEquals("小满  13800000001|上海市黄浦区人民大道200号3号楼|默认|", texts(row(list, R.id.xRecyclerView, 0)));

        // list.right is the title bar's right action. It opens the new address form as a second
        // picker, started by the list.
        click(list.right);
        NaviActivity form = picker(list);
        assertEquals("新增地址", text(form, R.id.navi_title_tv));
        // Validation runs field by field in order (name, phone, region, detail), and each save tap
        // shows only the first problem's toast.
        click(form.findViewById(R.id.okID));
        assertEquals("请输入收货人姓名", toast());
        ((EditText) form.findViewById(R.id.edit1)).setText("老李");
        ((EditText) form.findViewById(R.id.edit2)).setText("1390000");
        // A seven-digit phone number is rejected.
        click(form.findViewById(R.id.okID));
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) form.findViewById(R.id.edit2)).setText("13900000003");
        click(form.findViewById(R.id.okID));
        assertEquals("请选择所在地区", toast());
        // The region is taken from the city and DISTRICT preferences when edit3 is tapped, as the
        // next toast moving on to the detail address shows.
        SharePrefUtil.saveString(form, "city", "上海市");
        SharePrefUtil.saveString(form, "DISTRICT", "静安区");
        click(form.findViewById(R.id.edit3));
        click(form.findViewById(R.id.okID));
        assertEquals("请输入详细地址", toast());
        ((EditText) form.findViewById(R.id.edit4)).setText("南京西路1号");
        click(form.findViewById(R.id.okID));
        // The form finishes only after the server answers the save, hence the wait.
        waitUntil("saved", form::isFinishing);
        // The new address gets id 2 and is not made the default.
        assertEquals("0", s(server.data.find("addresses", "2"), "isDefault"));
        // The form's result goes to the list first, then the list's pick goes back to the order,
        // each answer pairing with its own picker call.
        answer(list, form);
        click(row(list, R.id.xRecyclerView, 1));
        answer(order, list);
        // The address line joins the saved city, district and street.
        assertEquals("收货人：老李|13900000003|上海市静安区南京西路1号|", texts(order.findViewById(R.id.llSite)));

        click(order.findViewById(R.id.imShequ));
        click(order.findViewById(R.id.tvNull));
        NaviActivity points = picker(order);
        // With no location the point picker shows its no-location text yet still lists points.
        assertEquals("未获取到定位", text(points, R.id.tvSite));
        // The point list is reached as the second child of tvSite's grandparent, so a layout
        // change there breaks this line.
        click(row((RecyclerView) ((ViewGroup) points.findViewById(R.id.tvSite).getParent().getParent()).getChildAt(1), 1));
        answer(order, points);
        assertEquals("收货人：静安花园自提点|13900000009|上海市静安区静安花园会所|", texts(order.findViewById(R.id.llSite)));
        click(order.findViewById(R.id.tvPayment));
        waitUntil("placed", () -> order("19") != null);
        // The pickup order stores orderType 2, the picked point as communityId 2, and realAmount
        // 12.80 for one piece with no freight.
        assertEquals("2|2|12.80", s(order("19"), "orderType") + "|" + s(order("19"), "communityId") + "|" + s(order("19"), "realAmount"));
    }

    @Test
    public void cartOrderIsPlacedPerShopAndOpensPayment() {
        loggedInAs("1001");
        // Adds a second cart row for member 1001, sku 1012 of goods 101, count 3, beside the rows
        // the server already holds.
        server.data.table("cart").add(JsonParser.parseString("{id: 2, memberId: 1001, gid: 101, skuId: 1012, count: 3}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivitySwitcher.startFragment(main, ShoppingCar.class);
        NaviActivity cart = next(main, NaviActivity.class);
        click(row(cart, R.id.recycle, 0));
        click(row(cart, R.id.recycle, 1));
        click(cart.findViewById(R.id.tvSettle));
        NaviActivity order = settled(cart);
        // First shop: 4.50 x2 = 9.00 of goods plus 5.00 freight, with no coupon chosen.
        assertEquals("邻里菜场|有机上海青  500g  ¥4.50 x2|运费|运费说明|¥5.00|优惠券|选择优惠券|小计：¥9.00|", texts(row(order, R.id.recycle, 0)));
        assertEquals("-¥3.00", text(row(order, R.id.recycle, 1), R.id.tvCoupon));
        // 66.4 is the two orders' realAmount added: 14.00 (9.00 + 5.00) + 52.40.
        assertEquals("¥66.4", text(order, R.id.tvPaymentAcount));
        ((EditText) row(order, R.id.recycle, 1).findViewById(R.id.etRemark)).setText("挑大的");

        // One tap places one order per shop, then opens payment for the combined sum.
        click(order.findViewById(R.id.tvPayment));
        // Placing is detected by the payment activity being queued.
        waitUntil("placed", () -> shadowOf(order).peekNextStartedActivity() != null);
        NaviActivity pay = next(order, NaviActivity.class);
        assertTrue(screen(pay) instanceof PaymentFra);
        assertEquals("66.40", text(pay, R.id.tvMoney));
        assertEquals("14.00", s(order("19"), "realAmount"));
        assertEquals("52.40", s(order("20"), "realAmount"));
        assertEquals("挑大的", s(order("20"), "memberRemarks"));
        // Both orders start in status 1. The second stores orderType 1, while the pickup test
        // stores 2.
        assertEquals("1|1|1", s(order("19"), "orderStatus") + "|" + s(order("20"), "orderStatus") + "|" + s(order("20"), "orderType"));
        // Placing empties member 1001's cart, sets the second sku's inventory to 5 and marks
        // member coupon 1 used.
        assertEquals(0, server.data.where("cart", c -> s(c, "memberId").equals("1001")).size());
        assertEquals("5", s(server.data.find("goods", "101").getAsJsonArray("skus").get(1).getAsJsonObject(), "inventory"));
        assertEquals("1", s(server.data.find("memberCoupons", "1"), "used"));
    }

    @Test
    public void paymentFailsUnlessTheServiceAnswersPaid() {
        NaviActivity order = buyNow("3");
        click(order.findViewById(R.id.tvPayment));
        waitUntil("placed", () -> shadowOf(order).peekNextStartedActivity() != null);
        NaviActivity pay = next(order, NaviActivity.class);
        // 43.40 is the buy-now total from the settle.
        assertEquals("43.40", text(pay, R.id.tvMoney));
        // Stock is read right after placing, before any payment is tried.
        assertEquals("17", s(server.data.find("goods", "101").getAsJsonArray("skus").get(0).getAsJsonObject(), "inventory"));
        click(pay.findViewById(R.id.tvPay));
        // Paying without a chosen method is refused.
        assertEquals("请选择支付方式！", toast());

        click(pay.findViewById(R.id.cbAlipay));
        click(pay.findViewById(R.id.tvPay));
        // With no result status set, Alipay's answer is shown as a failure, and WeChat pay is then
        // reported unavailable; neither changes the order.
        waitUntil("Alipay's answer", () -> "支付失败!".equals(toast()));
        click(pay.findViewById(R.id.cbWeChat));
        click(pay.findViewById(R.id.tvPay));
        waitUntil("WeChat's answer", () -> "微信支付不可用".equals(toast()));
        assertEquals("1", s(order("19"), "orderStatus"));

        // setNextResultStatus makes the next Alipay answer carry 9000, which the app takes as
        // paid.
        PayTask.setNextResultStatus("9000");
        click(pay.findViewById(R.id.cbAlipay));
        click(pay.findViewById(R.id.tvPay));
        waitUntil("paid", pay::isFinishing);
        assertTrue(screen(next(pay, NaviActivity.class)) instanceof PaySuccessFra);
        // A paid answer on the phone leaves the order at status 1. Only the server's pay notify,
        // called here directly, moves it to 2.
        assertEquals("1", s(order("19"), "orderStatus"));
        OrderApi.payNotify(server.data, "19");
        assertEquals("2", s(order("19"), "orderStatus"));
    }

    @Test
    public void paySuccessOpensTheExpressOrPickupOrders() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ShequOrZiti 1 and 2 open the express and the pickup order lists, and neither needs a
        // login.
        for (String type : new String[]{"1", "2"}) {
            Bundle args = new Bundle();
            args.putString("ShequOrZiti", type);
            ActivitySwitcher.startFragment(main, PaySuccessFra.class, args);
            NaviActivity done = next(main, NaviActivity.class);
            assertEquals("支付成功|完成|", texts(done.findViewById(R.id.tvHint).getRootView().findViewById(R.id.navi_content)));
            click(done.findViewById(R.id.tvConfirm));
            // Confirm closes the success screen and starts the list in its place.
            assertTrue(done.isFinishing());
            String list = shadowOf(done).getNextStartedActivity().getStringExtra("navi_fragment");
            assertTrue(list, list.endsWith(type.equals("1") ? ".MyOrderList1Fragment" : ".MyZiTiOrderList1Fragment"));
        }
    }
}
