/*
 * Drives the app's order screens under Robolectric against a fake server whose tables the tests
 * seed, change and read back. Each test logs a member in, opens the Mine tab, follows an entry
 * into a NaviActivity list, then walks rows, detail screens, dialogs and follow-on screens. The
 * helpers keep the main looper's clock moving while polling for a condition, because server
 * answers, animations and image compression all land later. Assertions check both what is on
 * screen and what the server stored, so a button must show the right result and also send the
 * right request.
 */
package com.mj6789.mjycg;

import static com.mj6789.server.ShopData.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.kuaidifragment.ShenQingTuIKuanFragment;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.mj6789.mjycg.zitifragment.MyZiTiOrderInfoDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** My orders from the Mine tab: express and pickup lists, details, actions, tracking, refunds, reviews. */
public class MyOrderTest extends AppTestBase {

    /** Mine tab, then an entry: llView1 my (express) orders, llView2 pickup orders. */
    private NaviActivity open(String member, int entry) {
        loggedInAs(member);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the tab bar to the fourth tab before looking up the entry, because that view
        // belongs to the tab's content.
        main.mTabHost.setCurrentTab(3);
        // Runs the posted work of the tab switch so the entry view is looked up after the tab has
        // settled.
        idle();
        click(main.findViewById(entry));
        return next(main, NaviActivity.class);
    }

    private void idleFor(long ms) {
        // Advances the paused main looper's clock by exactly this much and runs every task that
        // falls due in that window, including delayed posts, with no condition to stop early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the clock (animations, delays) and the answers until the condition holds. */
    private void until(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll moves the clock 100 ms, so conditions that depend on delayed posts or
            // animations can come true. waitUntil decides when to give up.
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static int count(RecyclerView list) {
        // Returns -1 rather than 0 while no adapter is bound, so the check that the count is
        // greater than i stays false for every i of 0 or more until the list is really bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. So
        // the helper waits for the item, scrolls to it and runs 100 ms of layout before asking for
        // its holder.
        until("row " + i, () -> count(list) > i);
        list.scrollToPosition(i);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A list row's state and the buttons it shows. */
    private static String state(View row) {
        // Example: the first seeded express row gives 待支付 joined to its buttons, "待支付|取消订单|去付款|".
        // The trailing bar comes from texts.
        return text(row, R.id.tv2) + "|" + texts(row.findViewById(R.id.allButtonView));
    }

    private static String text(Object root, int id) {
        // Activity and View share no findViewById supertype, so the root is tested and cast. The
        // result is cast to TextView, so a missing id gives a NullPointerException and a non-text
        // view a ClassCastException.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static int shown(Activity a, int id) {
        // Returns the raw View constant, compared by the tests against View.VISIBLE or View.GONE.
        return a.findViewById(id).getVisibility();
    }

    /** The arguments of the screen the activity started last, checked to be that screen. */
    private static Bundle started(Activity from, Class<?> screen) {
        // Every screen is routed through NaviActivity with the fragment class name and a bundle as
        // extras. getNextStartedActivity removes the intent from the shadow's queue, so each call
        // checks the next start in order, and a missing start fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getStringExtra("navi_fragment"));
        return intent.getBundleExtra("navi_args");
    }

    private NaviActivity detail(NaviActivity from, View row) {
        // The row's llView is its tappable body. The detail's fields arrive with a server answer,
        // so tv9 being filled is the sign that loading finished.
        click(row.findViewById(R.id.llView));
        NaviActivity d = next(from, NaviActivity.class);
        until("the detail", () -> text(d, R.id.tv9).length() > 0);
        return d;
    }

    /** The latest alert answered with "确定". */
    private void yes() {
        // Fails with a ClassCastException if the latest dialog is not an AlertDialog. Nothing
        // changes on the server until this positive button is pressed.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private JsonObject order(String id) {
        return server.data.find("orders", id);
    }

    /** Opens the same screen again, leaves it, and tells whether its fragment still listens for order changes. */
    private boolean listensAfterLeaving(NaviActivity open, java.util.function.Function<NaviActivity, Object> fragment) {
        // Building a new activity from the same intent gives a fresh fragment. The check then
        // reflects how that fragment behaves over a full create-to-destroy cycle, not the state of
        // the screen still open.
        ActivityController<NaviActivity> again = Robolectric.buildActivity(NaviActivity.class, open.getIntent()).setup();
        Object f = fragment.apply(again.get());
        again.pause().stop().destroy();
        // True means the destroyed fragment is still held by the default EventBus and would keep
        // receiving order events.
        return EventBus.getDefault().isRegistered(f);
    }

    /** A noisy PNG of about half a megabyte, so that Luban really compresses it. */
    private static File photo(File dir) throws Exception {
        // Random colours compress badly in PNG, so the file stays near its raw size of about 400 ×
        // 400 × 3 = 480,000 bytes. The fixed seed 1 makes every run write the same bytes.
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) img.setRGB(x, y, random.nextInt());
        }
        // The target directory may not exist yet in the test sandbox. The return value is ignored,
        // and a directory that cannot be made shows up as a failed write.
        dir.mkdirs();
        File f = new File(dir, "photo.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    @Test
    public void expressListShowsStatesButtonsRefreshesLoadsMoreAndEmpty() {
        // Copies order 8 into 120 new orders numbered from 100. With the nine seeded orders, the
        // member has 129: the first page shows 120 and page 2 the other 9.
        JsonObject old = server.data.find("orders", "8");
        for (int i = 0; i < 120; i++) {
            JsonObject o = old.deepCopy();
            o.addProperty("id", String.valueOf(100 + i));
            o.addProperty("placeDate", "2026-11-01 09:00:00");
            server.data.table("orders").add(o);
        }
        NaviActivity navi = open("1001", R.id.llView1);
        assertEquals("我的订单", navi.titleTv.getText().toString());
        RecyclerView list = list(navi);
        assertEquals("鲜果时光|待支付|烟台红富士苹果|2.5kg 75mm|¥12.80 x2|共2件商品  实付款: ¥33.60|取消订单|去付款|",
                texts(row(list, 0)));
        String[] states = {"待支付|取消订单|去付款|", "待接单|", "待发货|", "退款处理中|退款详情|", "待收货|查看物流|确认收货|",
                "商家拒单|删除订单|", "已取消|删除订单|", "已完成|查看物流|去评价|", "已评价|查看物流|删除订单|"};
        // Rows 0 to 8 are the seeded orders, one per state, each with the buttons that state
        // allows.
        for (int i = 0; i < states.length; i++) assertEquals(states[i], state(row(list, i)));
        assertEquals(120, count(list));

        SmartRefreshLayout smart = navi.findViewById(R.id.smartRefreshLayout);
        // A page lost on the network is asked for again once the network is back.
        String orderList = "/tuangou/api/order/orderList";
        // While cut off, list requests fail. The pause lets the earlier load finish before
        // load-more is asked for again.
        server.cutOff(orderList);
        idleFor(1000);
        smart.autoLoadMore();
        // Two requests means the first page and the failed page 2 both reached the server.
        until("the lost page", () -> server.requests(orderList) >= 2);
        settle();
        server.reconnect();
        idleFor(1000);
        smart.autoLoadMore();
        // Reaching 129 shows that the retry asked for the page that failed, not the one after it.
        until("page 2", () -> count(list) == 129);
        idleFor(1000);

        // A refresh empties the rows at once, on screen too: none is left stale to scroll or tap.
        server.cutOff(orderList);
        smart.autoRefresh();
        // A failed refresh ends on the empty view.
        until("the failed refresh", () -> shown(navi, R.id.noDataLinView) == View.VISIBLE);
        list.scrollBy(0, 3000);
        // Scrolling after the failed refresh finds no children, so the adapter's data was cleared,
        // not merely hidden.
        assertEquals(0, list.getChildCount());
        server.reconnect();
        idleFor(1000);

        // Changes the server row directly. The refresh must show the server's state, and the count
        // is still one page of 120.
        order("1").addProperty("orderStatus", "12");
        smart.autoRefresh();
        until("refreshed", () -> count(list) == 120 && state(row(list, 0)).equals("已取消|删除订单|"));

        // Member 1003 has no orders, so the list must give way to the empty view.
        NaviActivity none = open("1003", R.id.llView1);
        until("the empty view", () -> shown(none, R.id.noDataLinView) == View.VISIBLE);
        assertEquals(View.GONE, shown(none, R.id.recyclerView));
        // The list fragment sits under orderListContent in the screen fragment's child manager. It
        // must not stay registered on EventBus after its activity is destroyed.
        assertFalse(listensAfterLeaving(none, a -> screen(a).getChildFragmentManager().findFragmentById(R.id.orderListContent)));
    }

    @Test
    public void expressDetailShowsFieldsAndStateCopiesTheNumberAndCalls() {
        NaviActivity navi = open("1001", R.id.llView1);
        // Row 4 is the order waiting for receipt.
        NaviActivity d = detail(navi, row(list(navi), 4));
        assertEquals("订单当前状态: 待收货", text(d, R.id.tv1));
        assertEquals("小满  13800000001", text(d, R.id.tv2));
        assertEquals("上海市黄浦区  人民大道200号3号楼", text(d, R.id.tv3));
        assertEquals("农家土鸡蛋|30枚|¥25.00 x2|", texts(row(list(d), 0)));
        // Goods, discount, freight and paid amount: 2 × ¥25.00 = ¥50.00, minus ¥0.00, plus ¥5.00,
        // gives ¥55.00.
        assertEquals("¥50.00|-¥0.00|¥5.00|¥55.00", text(d, R.id.tv5) + "|" + text(d, R.id.tv6) + "|"
                + text(d, R.id.tv7) + "|" + text(d, R.id.tv8));
        assertEquals("SF1234567890", text(d, R.id.tv14));
        assertEquals(View.VISIBLE, shown(d, R.id.xinXiView3));
        assertEquals(View.GONE, shown(d, R.id.xinXiView4));
        assertEquals(View.GONE, shown(d, R.id.fuKuanView));
        assertEquals("查看物流|确认收货|", texts(d.findViewById(R.id.allButtonView)));
        // right is the refund entry; it is shown here and hidden for the unpaid order below.
        assertEquals(View.VISIBLE, d.right.getVisibility());

        // The copy button copies the order number, not the courier number shown above.
        click(d.findViewById(R.id.tvFuZhi));
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MJ20261210093004", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        click(d.findViewById(R.id.tv2));
        // ACTION_DIAL only opens the dialer and needs no call permission, which is why none is
        // granted here.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        click(row(list(d), 0));
        // A goods row in the detail opens the product screen with that goods id.
        assertEquals("301", started(d, CommodityFra.class).getString("gid"));

        NaviActivity unpaid = detail(navi, row(list(navi), 0));
        assertEquals("订单当前状态: 待支付", text(unpaid, R.id.tv1));
        assertEquals(View.VISIBLE, shown(unpaid, R.id.fuKuanView));
        assertEquals("¥33.60", text(unpaid, R.id.tv15));
        assertEquals("继续付款|取消订单|", texts(unpaid.findViewById(R.id.allButtonView)));
        assertEquals(View.GONE, unpaid.right.getVisibility());
    }

    @Test
    public void payCancelDeleteAndConfirmAfterTheirDialogs() {
        NaviActivity navi = open("1001", R.id.llView1);
        RecyclerView list = list(navi);
        click(row(list, 0).findViewById(R.id.tvButton1));
        Bundle pay = started(navi, PaymentFra.class);
        // The third field is 1 for express orders; the pickup list sends 2.
        assertEquals("1|33.60|1", pay.getString("id") + "|" + pay.getString("realAmount") + "|" + pay.getString("ShequOrZiti"));

        click(row(list, 0).findViewById(R.id.tvButton7));
        // Before the dialog is confirmed the server row is unchanged.
        assertEquals("1", s(order("1"), "orderStatus"));
        yes();
        until("cancelled", () -> state(row(list, 0)).equals("已取消|删除订单|"));
        assertEquals("12", s(order("1"), "orderStatus"));

        click(row(list, 0).findViewById(R.id.tvButton4));
        yes();
        // The deleted row is removed, so the member's nine seeded orders drop to eight.
        until("deleted", () -> count(list) == 8);
        assertEquals("1", s(order("1"), "deleted"));

        // After the deletion every row moved up one, so row 3 is the order that was waiting for
        // receipt, and tvButton3 is its confirm-receipt button.
        click(row(list, 3).findViewById(R.id.tvButton3));
        yes();
        until("received", () -> state(row(list, 3)).equals("已完成|查看物流|去评价|"));
        assertEquals("9", s(order("4"), "orderStatus"));

        // From the detail: the shop's refusal (order 7) deleted, the screen closes and the list reloads.
        NaviActivity d = detail(navi, row(list, 4));
        // Deleting from the detail must close the detail and also reload the list behind it.
        click(d.findViewById(R.id.tvButton4));
        yes();
        until("the list reloaded", () -> count(list) == 7);
        assertEquals("1", s(order("7"), "deleted"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void trackingShowsCourierNumberAndTraceOrTheEmptyView() {
        NaviActivity navi = open("1001", R.id.llView1);
        // tvButton2 is the tracking button of the order waiting for receipt.
        click(row(list(navi), 4).findViewById(R.id.tvButton2));
        NaviActivity w = next(navi, NaviActivity.class);
        RecyclerView trace = w.findViewById(R.id.recyclerView2);
        until("the trace", () -> count(trace) == 3);
        assertEquals("物流状态：运输中|承运公司：顺丰速运|运单编号：SF1234567890",
                text(w, R.id.tv1) + "|" + text(w, R.id.tv2) + "|" + text(w, R.id.tv3));
        // Each trace row is a single TextView holding the description and, on a second line, its
        // time.
        assertEquals("快件已到达【上海黄浦集散中心】\n2026-12-12 08:20:00", ((TextView) row(trace, 0)).getText().toString());
        assertEquals(View.GONE, shown(w, R.id.noDataLinView));

        // The last seeded express order has a courier number but no trace, so the empty view shows
        // while the number is still filled in.
        click(row(list(navi), 8).findViewById(R.id.tvButton2));
        NaviActivity none = next(navi, NaviActivity.class);
        until("the empty view", () -> shown(none, R.id.noDataLinView) == View.VISIBLE);
        assertEquals("运单编号：ZT1122334455", text(none, R.id.tv3));
    }

    @Test
    public void refundNeedsAReasonUploadsPhotosAndShowsInTheRefundDetail() throws Exception {
        NaviActivity navi = open("1001", R.id.llView1);
        // Row 2 is the order waiting for shipment, order 3 on the server, whose refund is checked
        // below.
        NaviActivity d = detail(navi, row(list(navi), 2));
        click(d.right);
        NaviActivity r = next(d, NaviActivity.class);
        assertTrue(r.getSupportFragmentManager().findFragmentById(R.id.navi_content) instanceof ShenQingTuIKuanFragment);
        // Lets the form finish loading before submitting it empty, so the toast comes from the
        // missing reason and not from a half-built form.
        settle();
        click(r.findViewById(R.id.okID));
        assertEquals("退款原因不能为空", toast());

        // The form's own tv1 (the reason), not the goods rows' tv1 above it.
        TextView reason = ((ViewGroup) ((ViewGroup) r.findViewById(R.id.setting)).getChildAt(0)).getChildAt(1).findViewById(R.id.tv1);
        click(reason);
        // The reason picker is a PopupWindow, found through the application shadow; row 1 of its
        // list is picked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = popup.getContentView().findViewById(R.id.recyclerView);
        click(row(reasons, 1));
        assertEquals("商品质量问题", reason.getText().toString());
        assertTrue(!popup.isShowing());
        // After this tap the stored received flag is 0 and the refund detail reads 未收到货.
        click(r.findViewById(R.id.shouView2));
        ((EditText) r.findViewById(R.id.edit1)).setText("橙子坏了两个");

        // The add tile opens PictureSelector; its gallery needs the device's media store, so the picked files
        // are handed back as the library does: through the compress engine the app set, to the app's listener.
        RecyclerView tiles = r.findViewById(R.id.rcv_img);
        // The grid's first tile is the add tile; its first child is what opens the picker.
        click(((ViewGroup) tiles.getChildAt(0)).getChildAt(0));
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        File picked = photo(r.getCacheDir());
        LocalMedia media = LocalMedia.generateLocalMedia(r, picked.getPath());
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        File other = photo(r.getFilesDir());
        result.add(LocalMedia.generateLocalMedia(r, other.getPath()));
        result.get(1).setRealPath(other.getPath());
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // Feeds both files to the compress engine with the app's result listener as the callback,
        // which is the same path the picker would take.
        config.compressEngine.onStartCompress(r, result, config.onResultCallListener::onResult);
        // The photos are compressed off the UI thread: the form takes them once that is done.
        assertEquals(1, count(tiles));
        // Two uploads, one per photo. The first one sent is smaller than the original PNG, which
        // shows it was compressed.
        until("the upload", () -> server.data.uploads.size() == 2);
        settle();
        byte[] sent = server.data.uploads.values().iterator().next();
        assertTrue(sent.length < picked.length());
        // Two photos plus the add tile.
        assertEquals(3, tiles.getChildCount());
        // Moving a photo and deleting one upload the grid's photos again: what is sent is what is shown.
        drag(tiles, tiles.getChildAt(0), tiles.getChildAt(1));
        // After the move both photos are sent again, taking the upload count from 2 to 4.
        until("the upload after the move", () -> server.data.uploads.size() == 4);
        click(((ViewGroup) tiles.getChildAt(0)).getChildAt(1));
        // Deleting the first photo re-sends the one that remains, making the fifth upload. The
        // grid is left with one photo and the add tile.
        until("the upload after the delete", () -> server.data.uploads.size() == 5);
        settle();
        assertEquals(2, tiles.getChildCount());

        click(r.findViewById(R.id.okID));
        until("refund stored", () -> s(order("3"), "refund").equals("1"));
        JsonObject o = order("3");
        assertEquals("1|0|84.50|商品质量问题|橙子坏了两个", s(o, "refundStatus") + "|" + s(o, "received") + "|"
                + s(o, "refundAmount") + "|" + s(o, "refundReason") + "|" + s(o, "refundRemarks"));
        // Upload keys carry a sequence prefix. The stored image must be the fifth upload, so only
        // the photos left in the grid count.
        String url = "http://img.shop.example/uploads/" + server.data.uploads.keySet().stream().filter(k -> k.startsWith("5_")).findFirst().get();
        assertEquals(url, s(o, "refundImage"));
        until("the form closed", r::isFinishing);
        // Back on the detail, the screen reloads from the server and shows the refund state.
        until("the detail reloaded", () -> text(d, R.id.tv1).equals("订单当前状态: 退款处理中"));

        // tvButton6 is the refund-details button, shown once a refund is pending.
        click(d.findViewById(R.id.tvButton6));
        NaviActivity t = next(d, NaviActivity.class);
        until("the refund", () -> text(t, R.id.tv2).length() > 0);
        // Only the start of the application time is compared, since it is the moment the refund
        // was made.
        assertTrue(texts((View) t.findViewById(R.id.tv1).getParent()).startsWith(
                "退款处理中|退款金额：¥84.50|退款原因：商品质量问题|货物状态：未收到货|退款说明：橙子坏了两个|申请时间：20"));
        // One stored refund image gives one thumbnail.
        assertEquals(1, ((ViewGroup) t.findViewById(R.id.llImages)).getChildCount());
    }

    @Test
    public void reviewRatesWritesAndUploadsThenShowsOnTheProduct() throws Exception {
        // The photo goes into the public Pictures directory so that the multi-image selector lists
        // it. The granted permissions let the selector open without a permission request.
        File picked = photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NaviActivity navi = open("1001", R.id.llView1);
        // Row 7 is the completed order; tvButton5 is its review button.
        click(row(list(navi), 7).findViewById(R.id.tvButton5));
        NaviActivity p = next(navi, NaviActivity.class);
        View item = row(list(p), 0);
        assertEquals("订单编号：MJ20261205093005", text(p, R.id.tv1));
        assertEquals("烟台红富士苹果", text(item, R.id.tv1));
        // The rating bar's child 3 is the fourth star, which is stored as score 4.
        click(((ViewGroup) item.findViewById(R.id.simpleRatingBar)).getChildAt(3));
        ((EditText) item.findViewById(R.id.edit1)).setText("又脆又甜");
        RecyclerView photos = item.findViewById(R.id.rcv_img);
        click(row(photos, 0));
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        // Runs the selector from the started intent. It checks the photo's box, presses the commit
        // view and hands the selector's result back to the review screen.
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        CheckBox box = (CheckBox) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(picked.getPath(), box.getText().toString());
        click(box);
        click(root.getChildAt(1));
        shadowOf(p).callOnActivityResult(pick.requestCode, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        until("the upload", () -> server.data.uploads.size() == 1);
        settle();
        assertTrue(server.data.uploads.values().iterator().next().length < picked.length());
        // The photo plus the add tile.
        assertEquals(2, count(row(list(p), 0).findViewById(R.id.rcv_img)));

        click(p.findViewById(R.id.okID));
        until("reviewed", () -> s(order("5"), "orderStatus").equals("10"));
        List<JsonObject> added = server.data.where("comments", x -> s(x, "orderId").equals("5"));
        assertEquals(1, added.size());
        JsonObject c = added.get(0);
        String url = "http://img.shop.example/uploads/" + server.data.uploads.keySet().iterator().next();
        // The review stores product 101 from order 5, and its images field is a JSON array holding
        // the one uploaded URL.
        assertEquals("101|1001|5|4|又脆又甜|[\"" + url + "\"]", s(c, "gid") + "|" + s(c, "memberId") + "|"
                + s(c, "orderId") + "|" + s(c, "score") + "|" + s(c, "content") + "|" + s(c, "images"));
        until("the form closed", p::isFinishing);

        Bundle goods = new Bundle();
        goods.putString("gid", "101");
        // Opens product 101 directly. The review count and the first review must include what was
        // just written.
        ActivitySwitcher.startFragment(navi, CommodityFra.class, goods);
        NaviActivity g = next(navi, NaviActivity.class);
        until("the reviews", () -> text(g, R.id.tvEvaluate).equals("评价(2)"));
        click(g.findViewById(R.id.llEvaluate));
        assertTrue(texts(row(g.findViewById(R.id.recycle), 0)).contains("小满|"));
        assertTrue(texts(row(g.findViewById(R.id.recycle), 0)).contains("|又脆又甜|"));
    }

    @Test
    public void pickupOrdersListDetailQrCodeReceiptAndCall() throws Exception {
        NaviActivity navi = open("1001", R.id.llView2);
        assertEquals("自提订单", navi.titleTv.getText().toString());
        RecyclerView list = list(navi);
        // Pickup orders have their own states and buttons, such as 团长待收货 and 售后详情.
        String[] states = {"待支付|取消订单|去付款|", "待接单|", "待发货|", "团长待收货|查看物流|", "待自提|查看物流|确认收货|",
                "已取消|删除订单|", "退货处理中|售后详情|", "已完成|去评价|", "已评价|删除订单|"};
        for (int i = 0; i < states.length; i++) assertEquals(states[i], state(row(list, i)));
        click(row(list, 0).findViewById(R.id.tvButton1));
        // Pickup payments pass 2 as the third field, against 1 for express.
        assertEquals("2", started(navi, PaymentFra.class).getString("ShequOrZiti"));
        click(row(list, 0).findViewById(R.id.tvButton7));
        yes();
        until("cancelled", () -> state(row(list, 0)).equals("已取消|删除订单|"));
        assertEquals("12", s(order("10"), "orderStatus"));

        // Row 4 is the pickup order ready for collection, order 14.
        NaviActivity d = detail(navi, row(list, 4));
        assertTrue(d.getSupportFragmentManager().findFragmentById(R.id.navi_content) instanceof MyZiTiOrderInfoDetailFragment);
        assertEquals("订单当前状态: 待自提", text(d, R.id.tv1));
        assertEquals("团长老王  13800000002", text(d, R.id.tv2));
        click(d.findViewById(R.id.tvButton3));
        Dialog qr = ShadowDialog.getLatestDialog();
        // Looks up the code's TextView through the dialog's root view.
        assertEquals("提货码: 110866", text(qr.findViewById(R.id.tv1Code).getRootView(), R.id.tv1Code));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageRcCode)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Transparent pixels (value 0) become opaque white. RGBLuminanceSource ignores alpha, so
        // they would otherwise read as black and hide the code's light background.
        for (int i = 0; i < px.length; i++) px[i] = px[i] == 0 ? 0xFFFFFFFF : px[i];
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)));
        // The decoded payload joins the pickup code and the order id with a comma.
        assertEquals("110866,14", new QRCodeReader().decode(bits).getText());

        // Granted first so the call from this screen is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d.findViewById(R.id.tv2));
        assertEquals("tel:13800000002", shadowOf(d).getNextStartedActivity().getDataString());

        click(d.findViewById(R.id.tvButton5));
        yes();
        until("received", () -> text(d, R.id.tv1).equals("订单当前状态: 已完成"));
        assertEquals("9", s(order("14"), "orderStatus"));
        // The list behind the detail must also reload to show the received order.
        until("the list reloaded", () -> state(row(list, 4)).equals("已完成|去评价|"));
        // The detail fragment itself is checked for leftover EventBus registration after a full
        // destroy.
        assertFalse(listensAfterLeaving(d, a -> screen(a)));
    }
}
