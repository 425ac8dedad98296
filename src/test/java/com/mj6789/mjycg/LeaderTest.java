/*
 * Drives the group-leader screens end to end. Each test logs in, opens a screen, taps views, then
 * checks toasts, visible texts and the rows the test server (the inherited server field) stored.
 * mine() and open() build MainActivity for a member and start a screen inside a NaviActivity.
 * started() and answer() replay the start-for-result round trip, which Robolectric never completes
 * by itself, so the map picker and the scanner can hand their results back. Requests finish
 * asynchronously, so each check that depends on the server first waits with waitUntil.
 */
package com.mj6789.mjycg;

import static com.mj6789.server.ShopData.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.tuanzhang.ChaoJiTuanZhangFragment;
import com.mj6789.mjycg.tuanzhang.MyTuanOrderListFragment;
import com.mj6789.mjycg.tuanzhang.MyTuanYuanFragment;
import com.mj6789.mjycg.tuanzhang.TuanZhangCenterFragment;
import com.mj6789.mjycg.tuanzhang.TuanZhangOrderDetailInfoFragment;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.ui.fragment.basices.MapSelectedAddressFra;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Group leaders, from the Mine tab: 1001 applies; 1002 (leader and super leader of community 1) runs the
 * leader centre, group orders, pickup scans and members. 1002's entries are opened with ActivitySwitcher as
 * HomeMineFra's llView8 / llView9 do once memberInfo (issue 10) reports the member a (super) leader.
 */
public class LeaderTest extends AppTestBase {
    /**
     * The MainActivity built by the last mine() call; open() and the tests pass it to next() to
     * find the activity it started.
     */
    private MainActivity main;

    /**
     * Logs in as the member, builds MainActivity through its full lifecycle, selects tab index 3
     * and idles so that tab's views exist before the caller clicks them.
     */
    private MainActivity mine(String member) {
        loggedInAs(member);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(3);
        idle();
        return main;
    }

    /**
     * Always opens as 1002, the member who is both leader and super leader, and returns the
     * NaviActivity that hosts the given fragment.
     */
    private NaviActivity open(Class<? extends Fragment> screen) {
        ActivitySwitcher.startFragment(mine("1002"), screen);
        return next(main, NaviActivity.class);
    }

    /**
     * Advances the main looper's clock by ms, running every post delayed up to that point; plain
     * idle() runs only what is already due.
     */
    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The activity the given one started for a result, built. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the next intent that from started, checks its target and builds the activity with
        // that same intent, so its extras and request data carry over.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Hands the finished activity's result back to the one that started it. */
    private void answer(Activity from, Activity done) {
        // A result is only handed back once the finished activity is finishing. The request code
        // comes from from's started-for-result record, so the receiving screen matches it to its
        // own request.
        assertTrue(done.isFinishing());
        shadowOf(from).callOnActivityResult(shadowOf(from).getNextStartedActivityForResult().requestCode,
                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /**
     * Each refused submit shows one message and leaves the form open, so the next field can be
     * filled and submitted again.
     */
    private void submitRefused(NaviActivity form, String message) {
        click(form.findViewById(R.id.okID));
        waitUntil(message, () -> message.equals(toast()));
    }

    @Test
    public void memberAppliesAsLeader() throws Exception {
        // 1001 is not a leader, so llView8 on the Mine tab opens the application form rather than
        // the leader centre.
        click(mine("1001").findViewById(R.id.llView8));
        NaviActivity form = next(main, NaviActivity.class);
        assertEquals("申请成为团长", form.titleTv.getText().toString());
        // The form checks its fields in order and reports only the first failure, so each step
        // fills exactly the field just named.
        submitRefused(form, "团长名称不能为空");
        type(form, R.id.edit1, "小满");
        submitRefused(form, "手机号码不能为空");
        // Seven digits passes the empty check but fails the number check; the eleven-digit value
        // on the next step passes both.
        type(form, R.id.edit2, "1380000");
        submitRefused(form, "手机号码不正确");
        type(form, R.id.edit2, "13800000001");
        submitRefused(form, "社区名称不能为空");
        type(form, R.id.edit4, "阳光小区");
        submitRefused(form, "提货位置不能为空");

        // The place, typed into the map picker's stand-in.
        click(form.findViewById(R.id.tv1));
        // The location row starts the map picker for a result; its fields are typed in and
        // confirmed with tvOk.
        NaviActivity map = started(form, NaviActivity.class);
        assertTrue(screen(map) instanceof MapSelectedAddressFra);
        type(map, R.id.etPoiName, "阳光小区东门");
        type(map, R.id.etProvince, "上海市");
        type(map, R.id.etCity, "上海市");
        type(map, R.id.etTown, "徐汇区");
        type(map, R.id.etAddress, "漕溪北路88号");
        type(map, R.id.etLat, "31.19");
        type(map, R.id.etLng, "121.43");
        click(map.findViewById(R.id.tvOk));
        answer(form, map);
        // The picked point's name fills tv1 and its street address pre-fills edit5.
        assertEquals("阳光小区东门", text(form, R.id.tv1));
        assertEquals("漕溪北路88号", text(form, R.id.edit5));
        // Clearing the pre-filled detail shows that edit5 is validated on its own, not only
        // through the picker.
        type(form, R.id.edit5, "");
        submitRefused(form, "详细位置不能为空");
        type(form, R.id.edit5, "漕溪北路88号2号楼");
        submitRefused(form, "请上传身份信息照片");

        // The add tile opens PictureSelector's own screen, which lists the device's pictures: there are none
        // under Robolectric, so its result, the picked (and compressed) file, is handed to the app's listener
        // as the library does.
        RecyclerView grid = form.findViewById(R.id.rcv_img);
        idleFor(1000); // PictureSelector drops a tap within 600 ms of the last one (at first: of the clock's start)
        // The first child of the grid's first cell is the add tile while no photo is present.
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Writes a small fixed PNG into the cache directory; it becomes the file the selector
        // would have returned.
        File photo = new File(form.getCacheDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/png"));
        // Calls the app's result listener directly, the same way the library delivers a pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        waitUntil("the upload", () -> server.data.uploads.size() == 1);
        settle();
        // Two cells means the picked photo plus the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());
        // A deleted photo is no longer sent: with none left, the form asks for one again.
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(1));
        waitUntil("the upload of what is left", () -> server.requests("/tuangou/api/common/fileUpload") == 2);
        settle();
        submitRefused(form, "请上传身份信息照片");
        // Clears the selector's 600 ms tap guard again before the add tile is tapped once more.
        idleFor(1000);
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        waitUntil("the upload", () -> server.data.uploads.size() == 2);
        settle();

        // The invite code must name an existing leader; WANG1002 is 1002's own code, as the
        // super-leader test shows.
        type(form, R.id.edit6, "NOPE");
        submitRefused(form, "邀请码不存在");
        type(form, R.id.edit6, "WANG1002");
        click(form.findViewById(R.id.okID));
        waitUntil("the application", () -> server.data.table("leaderApplies").size() == 1);
        JsonObject a = server.data.table("leaderApplies").get(0).getAsJsonObject();
        // district joins province, city and town without separators, so 上海市 + 上海市 + 徐汇区 gives
        // 上海市上海市徐汇区. location holds the edited edit5 text, and status starts at 0.
        assertEquals("1001|小满|13800000001|阳光小区|上海市上海市徐汇区|漕溪北路88号2号楼|31.19|121.43|WANG1002|0",
                String.join("|", s(a, "memberId"), s(a, "leaderName"), s(a, "mobile"), s(a, "communityName"),
                        s(a, "district"), s(a, "location"), s(a, "lat"), s(a, "lng"), s(a, "inviteCode"), s(a, "status")));
        // idCards must point at the upload whose key starts with 2_, which shows the deleted photo
        // is not the one sent.
        String name = server.data.uploads.keySet().stream().filter(k -> k.startsWith("2_")).findFirst().get();
        assertEquals("http://img.shop.example/uploads/" + name, s(a, "idCards"));
        settle();
        // The form finishes only after a delayed post, so the clock is advanced before the check.
        idleFor(600);
        assertTrue(form.isFinishing());
    }

    @Test
    public void leaderCentreShowsInfoAndOpensOrdersAndMembers() {
        NaviActivity centre = open(TuanZhangCenterFragment.class);
        waitUntil("the leader's info", () -> text(centre, R.id.tvName).equals("团长老王"));
        // texts() joins the screen's texts with |: the pickup point, then counts of 1 member, 8
        // group orders and 1268.40 in earnings, then the order-status shortcuts.
        assertEquals("团长老王|人民新村自提点|上海市黄浦区人民新村12号门卫室|1|团员|8|团单|1268.40|收益|我的团单|"
                + "待付款|待发货|待收货|待提货|已完成|我的团员|", texts(centre.findViewById(R.id.navi_content)));
        // tvTab4 is the fourth shortcut, 待提货. The pager opens at index 4 because index 0 is 全部,
        // giving 全部, 待付款, 待发货, 待收货, 待提货, 已完成.
        click(centre.findViewById(R.id.tvTab4));
        NaviActivity orders = next(centre, NaviActivity.class);
        assertTrue(screen(orders) instanceof MyTuanOrderListFragment);
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        click(centre.findViewById(R.id.tvMembers));
        assertTrue(screen(next(centre, NaviActivity.class)) instanceof MyTuanYuanFragment);
    }

    /** The group orders opened from the centre's "我的团单". */
    private NaviActivity groupOrders() {
        NaviActivity centre = open(TuanZhangCenterFragment.class);
        click(centre.findViewById(R.id.tvOrders));
        NaviActivity orders = next(centre, NaviActivity.class);
        SlidingTabLayout tabs = orders.findViewById(R.id.slidingTabLayout);
        // Badge 5 becomes visible only once the tab counts have loaded, so the helper returns a
        // screen whose badges can be read.
        waitUntil("the badges", () -> tabs.getMsgView(5).getVisibility() == View.VISIBLE);
        return orders;
    }

    /** The list of the group orders' tab n (1…6: MyTuanOrderListnFragment), once the pager made it. */
    private static RecyclerView tabList(NaviActivity orders, int n) {
        // The pager's pages are child fragments of the screen in navi_content. The right page is
        // found by class simple name, and get() throws if the pager has not created that page yet.
        Fragment tab = ((Fragment) orders.getSupportFragmentManager().findFragmentById(R.id.navi_content))
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("MyTuanOrderList" + n + "Fragment")).findFirst().get();
        return tab.getView().findViewById(R.id.xRecyclerView);
    }

    @Test
    public void groupOrdersTabsBadgesListsAndDetail() {
        NaviActivity orders = groupOrders();
        SlidingTabLayout tabs = orders.findViewById(R.id.slidingTabLayout);
        StringBuilder badges = new StringBuilder();
        // Tabs 1 to 5 carry badges; tab 0, 全部, is left out.
        for (int i = 1; i <= 5; i++) badges.append(tabs.getMsgView(i).getText()).append(' ');
        assertEquals("1 2 1 1 3 ", badges.toString());
        assertEquals("全部", tabs.getTitleView(0).getText().toString());

        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Expected rows per tab: 全部 has 8, the sum of the other five tabs (1 + 2 + 1 + 1 + 3).
        int[] counts = {8, 1, 2, 1, 1, 3};
        for (int i = 0; i < 6; i++) {
            // A page's list exists only after the pager creates it, so each tab is selected and
            // idled before its list is looked up.
            pager.setCurrentItem(i);
            idle();
            RecyclerView list = tabList(orders, i + 1);
            int want = counts[i];
            waitUntil("tab " + i, () -> list.getAdapter().getItemCount() == want);
        }
        pager.setCurrentItem(4);
        idle();
        RecyclerView pickups = tabList(orders, 5);
        View row = pickups.getChildAt(0);
        // The paid total is the quantity times the unit price: 2 × ¥19.90 = ¥39.80.
        assertEquals("订单编号：MJ20261210093014|待提货|赣南脐橙|5斤装  x2|¥19.90|共2件商品  实付：¥39.80|团员：小满|",
                texts(row));

        click(row);
        NaviActivity detail = next(orders, NaviActivity.class);
        assertTrue(screen(detail) instanceof TuanZhangOrderDetailInfoFragment);
        waitUntil("the detail", () -> text(detail, R.id.tv9).equals("MJ20261210093014"));
        assertEquals("待提货|自提点：人民新村自提点|说明|小满|13800000001|赣南脐橙|5斤装|¥19.90  x2|鲜果时光|商品总额|¥39.80|"
                        + "优惠券|-¥0.00|运费|¥0.00|实付款|¥39.80|订单编号|MJ20261210093014|复制|下单时间|2026-12-10 09:30:00|"
                        + "订单状态|待提货|付款时间|2026-12-10 09:35:00|发货时间|2026-12-11 08:00:00|买家留言|",
                texts(detail.findViewById(R.id.navi_content)));
        // tvFuZhi copies the order number to the clipboard.
        click(detail.findViewById(R.id.tvFuZhi));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MJ20261210093014", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // tv3 dials the member's phone and tv2 opens a chat with them.
        click(detail.findViewById(R.id.tv3));
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getData().toString());
        click(detail.findViewById(R.id.tv2));
        assertTrue(screen(next(detail, NaviActivity.class)) instanceof ChatFra);

        // Its view made again keeps six tabs; once gone, the screen no longer listens for order events.
        Fragment list = screen(orders);
        // Detaching and reattaching rebuilds the fragment's view. Six pages afterwards shows the
        // tabs were not added a second time.
        orders.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        orders.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertEquals(6, ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The rebuilt lists reload behind a dialog; waiting until none is showing keeps the
        // removal from racing them.
        waitUntil("the lists again", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Removing the fragment destroys it, and destruction must unregister it from EventBus.
        orders.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(list));
    }

    /** Taps the scan icon, types the code into the scanner and hands its result back. */
    private void scan(NaviActivity orders, String code) {
        // orders.right is the title bar's scan icon.
        click(orders.right);
        CaptureActivity scanner = started(orders, CaptureActivity.class);
        // In the scanner's content root, child 0 takes the code and child 1 submits it.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        answer(orders, scanner);
    }

    @Test
    public void scannedPickupCodeConfirmsPickupOfTheLeadersOrder() {
        // Granting camera and storage up front lets the scan start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        NaviActivity orders = groupOrders();
        // A code without the LXKJ prefix is refused at once, and no detail screen opens.
        scan(orders, "110866,14");
        assertEquals("二维码不正确", toast());

        // The format is LXKJ, pickup code, order id. A wrong pickup code still opens order 14, but
        // confirming it is refused and its status stays 8.
        scan(orders, "LXKJ,000000,14");
        NaviActivity wrong = next(orders, NaviActivity.class);
        waitUntil("the detail", () -> wrong.findViewById(R.id.tvButton1).getVisibility() == View.VISIBLE);
        click(wrong.findViewById(R.id.tvButton1));
        waitUntil("the refusal", () -> "提货码无效".equals(toast()));
        assertEquals("8", s(server.data.find("orders", "14"), "orderStatus"));

        // The right code moves order 14 from 8 to 9, shows 已完成 and hides the confirm button.
        scan(orders, "LXKJ,110866,14");
        NaviActivity detail = next(orders, NaviActivity.class);
        waitUntil("the detail", () -> detail.findViewById(R.id.tvButton1).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tvButton1));
        waitUntil("the pickup", () -> "提货成功".equals(toast()));
        assertEquals("9", s(server.data.find("orders", "14"), "orderStatus"));
        assertEquals("已完成", text(detail, R.id.tv1));
        assertEquals(View.GONE, detail.findViewById(R.id.tvButton1).getVisibility());
        SlidingTabLayout tabs = orders.findViewById(R.id.slidingTabLayout);
        // The badges refresh after the pickup: 待提货 drops from 1 to 0 and hides, and 已完成 rises from
        // 3 to 4.
        waitUntil("the badges", () -> tabs.getMsgView(4).getVisibility() != View.VISIBLE
                && tabs.getMsgView(5).getText().toString().equals("4"));
    }

    @Test
    public void membersListChatsAndDials() {
        // Granting CALL_PHONE lets tvCall start the dial intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        NaviActivity centre = open(TuanZhangCenterFragment.class);
        click(centre.findViewById(R.id.tvMembers));
        NaviActivity members = next(centre, NaviActivity.class);
        idleFor(1000);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // 1002 has exactly one member, so one row is expected.
        waitUntil("the members", () -> list.getChildCount() == 1);
        assertEquals("邻居小李|13800000003|聊天|打电话|", texts(list.getChildAt(0)));
        click(list.getChildAt(0).findViewById(R.id.tvCall));
        assertEquals("tel:13800000003", shadowOf(members).getNextStartedActivity().getData().toString());
        click(list.getChildAt(0).findViewById(R.id.tvChat));
        NaviActivity chat = next(members, NaviActivity.class);
        assertTrue(screen(chat) instanceof ChatFra);
        // The chat screen is titled with the member's name.
        assertEquals("邻居小李", chat.titleTv.getText().toString());
    }

    @Test
    public void superLeaderShowsInfoAndCopiesInviteCode() {
        NaviActivity page = open(ChaoJiTuanZhangFragment.class);
        // Waiting on the invite-code text ensures the info has loaded before every text is
        // compared.
        waitUntil("the info", () -> text(page, R.id.tv2).equals("邀请码：WANG1002"));
        assertEquals("团长老王|邀请码：WANG1002|复制|1|团员|8|订单|1268.40|收益|可提现|¥320.00|",
                texts(page.findViewById(R.id.navi_content)));
        // Copying shows a toast and puts only the code, without its label, on the clipboard.
        click(page.findViewById(R.id.tvFuZhi));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WANG1002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
