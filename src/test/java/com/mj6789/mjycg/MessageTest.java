/*
 * Robolectric tests drive the messages tab of MainActivity against the in-process server from
 * AppTestBase: they seed its tables, then check what the conversation list, chat screens and
 * system-message list show. openTab logs in as 1001, builds the activity, switches to the third
 * tab and blocks until the list reaches a given size. It also sets the fields controller, main and
 * tab, which every test reads afterwards, so it has to run first. Incoming chat messages come from
 * WebSockets the tests open themselves, acting as other members.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.ui.fragment.basices.MessageFra;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The messages tab: conversations over the chat socket, chat, deleting, system messages. */
public class MessageTest extends AppTestBase {
    /**
     * Kept so a test can drive the activity's lifecycle (pause, stop, destroy) after openTab has
     * built it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the fragment tagged "tg", the messages tab. It holds the system-message header,
     * the conversation list and the refresh layout.
     */
    private View tab;

    /** Logs in as 1001 and opens the messages tab; waits for the given number of conversations. */
    private RecyclerView openTab(int rows) {
        loggedInAs("1001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Index 2 is the messages tab. Clicking the tab view, rather than setting the tab
        // directly, runs the tab widget's own switch handling.
        click(main.mTabHost.getTabWidget().getChildTabViewAt(2));
        tab = main.getSupportFragmentManager().findFragmentByTag("tg").getView();
        RecyclerView rv = tab.findViewById(R.id.recyclerView);
        TextView title = tab.findViewById(R.id.tvtitle);
        // The count alone could match before the header title is filled in. Both conditions are
        // needed because the tests read that title right after this returns.
        waitUntil("conversations", () -> rv.getAdapter().getItemCount() == rows && title.length() > 0);
        return rv;
    }

    /**
     * Reports "GONE" for any view that is not VISIBLE, INVISIBLE included, so asserts can tell a
     * hidden badge or count from an empty one.
     */
    private String text(View root, int id) {
        TextView tv = root.findViewById(id);
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "GONE";
    }

    /**
     * Robolectric lays nothing out by itself, so the list is measured and laid out at 480 by 4000
     * pixels before a child is read. Index i is the i-th laid-out child, which matches adapter
     * position only while the list sits at its top.
     */
    private View row(RecyclerView rv, int i) {
        // Runs pending main-looper work first, so adapter changes are bound before the layout
        // pass.
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getChildAt(i);
    }

    /**
     * Moves the main looper's clock forward by ms and runs the delayed posts due in that span.
     * Plain idle runs only what is due now.
     */
    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void conversationsPageOverTheSocketWithSystemHeaderAndBadge() {
        // Members 2001 to 2021 each send 1001 one chat; single digits are padded, so i = 5 gives
        // "2005". With the two conversations 1001 has in the seeded data, that makes 23: page 1
        // shows 20 and page 2 adds 3.
        for (int i = 1; i <= 21; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "20" + (i < 10 ? "0" : "") + i);
            m.addProperty("nickname", "邻居" + i);
            server.data.table("members").add(m);
            JsonObject c = new JsonObject();
            c.addProperty("from", m.get("id").getAsString());
            c.addProperty("to", "1001");
            c.addProperty("content", "你好" + i);
            // Marked read, so these chats add nothing to the unread counts checked below.
            c.addProperty("read", "1");
            server.data.table("chats").add(c);
        }
        RecyclerView rv = openTab(20);
        // The last-added conversation is row 0. The delete button's text is stripped so only
        // nickname and content are compared.
        assertEquals("邻居21|你好21|", texts(row(rv, 0)).replace("删除|", ""));
        assertEquals("您的订单已发货", text(tab, R.id.tvtitle));
        assertEquals("系统消息", text(tab, R.id.tvmessageType));
        assertEquals("2", text(tab, R.id.tvCount));
        View badge = main.mTabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.tvUnreadCount);
        assertEquals("4", text(badge, R.id.tvUnreadCount));

        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The clock is advanced on both sides of autoLoadMore so the refresh layout's delayed
        // steps run around the load.
        idleFor(1000);
        refresh.autoLoadMore();
        idleFor(1000);
        // 20 rows from page 1 plus 3 from page 2.
        waitUntil("page 2 appended", () -> rv.getAdapter().getItemCount() == 23);
        assertEquals("团长老王|到了，下午来取|2026-12-09 10:05:00|1|", texts(row(rv, 22)).replace("删除|", ""));
        // Back on the tab, and a new message, ask for page 1 again: page 2 is not appended once more.
        click(main.mTabHost.getTabWidget().getChildTabViewAt(0));
        click(main.mTabHost.getTabWidget().getChildTabViewAt(2));
        // Coming back to the tab reloads page 1, which replaces the 23 rows instead of adding to
        // them.
        waitUntil("page 1 on return", () -> rv.getAdapter().getItemCount() == 20);
        idleFor(1000);
        refresh.autoLoadMore();
        idleFor(1000);
        waitUntil("page 2 again", () -> rv.getAdapter().getItemCount() == 23);
        // A socket as member 2001 sends 1001 a text. Its arrival on the app's own chat connection
        // must reset the list to page 1.
        new OkHttpClient().newWebSocket(new Request.Builder().url("ws://c.shop.example:8888?mid=2001").build(), new WebSocketListener() {
        }).send("{\"cmd\":\"11\",\"to\":\"1001\",\"msgType\":\"1\",\"content\":\"在吗\"}");
        waitUntil("page 1 on a new message", () -> rv.getAdapter().getItemCount() == 20);

        // Every chat and every system message is now read by 1001, so after the pull-to-refresh
        // both the header count and the tab badge hide.
        server.data.table("chats").forEach(c -> c.getAsJsonObject().addProperty("read", "1"));
        server.data.table("messages").forEach(m -> m.getAsJsonObject().add("readBy", new JsonArray()));
        server.data.table("messages").forEach(m -> m.getAsJsonObject().getAsJsonArray("readBy").add("1001"));
        idleFor(1000);
        refresh.autoRefresh();
        idleFor(1000);
        waitUntil("badge hidden", () -> badge.getVisibility() == View.GONE);
        assertEquals("GONE", text(tab, R.id.tvCount));
        // The refresh reloads page 1 only, so the list is back to 20 rows.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void chatShowsMessagesDeliversTextAndSendsGoodsCards() {
        // Left with back twice and opened again: the first chat connection is gone with it.
        openTab(2);
        // Three seconds let the first activity open its chat connection before the activity is
        // left with two backs and destroyed.
        idleFor(3000);
        main.onBackPressed();
        main.onBackPressed();
        controller.pause().stop().destroy();
        RecyclerView rv = openTab(2);
        // Filled on OkHttp's socket thread and read on the test thread, hence a copy-on-write
        // list.
        List<String> got = new CopyOnWriteArrayList<>();
        // Member 1003, the partner in row 0's chat, records everything the server relays to it.
        // This shows whether the app's text reached the other end exactly once.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://c.shop.example:8888?mid=1003").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        got.add(text);
                    }
                });
        // Back on the main screen a second time: still one chat connection.
        controller.pause().resume();
        click(row(rv, 0));
        // The row click starts NaviActivity hosting ChatFra.
        NaviActivity navi = next(main, NaviActivity.class);
        ChatFra chat = screen(navi);
        assertEquals("邻居小李", navi.titleTv.getText().toString());
        RecyclerView messages = chat.getView().findViewById(R.id.recyclerView);
        waitUntil("messages", () -> messages.getAdapter().getItemCount() == 1);
        assertEquals(2, rv.getAdapter().getItemCount()); // the chat's page stays out of the conversation list
        assertEquals("2026-12-10 09:00:00|邻居小李|明天一起拼单吗？|", texts(row(messages, 0)));
        // Opening the chat marks the incoming chat 3 read on the server.
        assertEquals("1", server.data.find("chats", "3").get("read").getAsString());

        ((EditText) chat.getView().findViewById(R.id.etContent)).setText("好的");
        click(chat.getView().findViewById(R.id.tvSend));
        // Waits for both ends: the partner's socket received the text, and the local list shows it
        // as a second row.
        waitUntil("delivered", () -> got.stream().anyMatch(t -> t.contains("好的")) && messages.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(messages, 1)).endsWith("小满|好的|"));
        other.send("{\"cmd\":\"11\",\"to\":\"1001\",\"msgType\":\"1\",\"content\":\"几点？\"}");
        // Waiting for at least 3, then idling half a second and asserting exactly 3, catches the
        // incoming message being added twice.
        waitUntil("received", () -> messages.getAdapter().getItemCount() >= 3);
        idleFor(500);
        assertEquals(3, messages.getAdapter().getItemCount());
        assertTrue(texts(row(messages, 2)).endsWith("邻居小李|几点？|"));
        // Close code 1000 is the normal-closure code of the WebSocket protocol.
        other.close(1000, null);

        // Opens a chat with fromUserId 1 and type 0, carrying goods id 101. The screen then sends
        // a goods card by itself.
        Bundle args = new Bundle();
        args.putString("fromUserId", "1");
        args.putString("nick", "鲜果时光");
        args.putString("type", "0");
        args.putString("id", "101");
        // The card is stored as chat 6, with msgType 2, the goods id in extras and the receiver 1
        // in to, as the last assert checks.
        ActivitySwitcher.startFragment(main, ChatFra.class, args);
        ChatFra shop = screen(next(main, NaviActivity.class));
        RecyclerView cards = shop.getView().findViewById(R.id.recyclerView);
        waitUntil("goods card", () -> cards.getAdapter().getItemCount() == 1);
        View card = row(cards, 0).findViewById(R.id.llCommodity);
        assertEquals("烟台红富士苹果|¥12.80|已售356|", texts(card));
        JsonObject stored = server.data.find("chats", "6");
        assertEquals("2|101|1", stored.get("msgType").getAsString() + "|" + stored.get("extras").getAsString() + "|" + stored.get("to").getAsString());
    }

    @Test
    public void deletingAConversationRemovesItOnTheServerAndFromTheList() {
        RecyclerView rv = openTab(2);
        // The row is removed from the adapter at once; the asserts right after do not wait for the
        // server.
        click(row(rv, 0).findViewById(R.id.tvDelete));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("团长老王", text(row(rv, 0), R.id.tvNick));
        View badge = main.mTabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.tvUnreadCount);
        // The badge drops from 4 to 3 because the deleted conversation's unread chat no longer
        // counts.
        waitUntil("one unread chat left", () -> text(badge, R.id.tvUnreadCount).equals("3"));
        // The server keeps chat 3 and records 1001 in its hiddenFor. Chat 2, in the remaining
        // conversation, gets no such field.
        assertTrue(server.data.find("chats", "3").get("hiddenFor").toString().contains("1001"));
        assertFalse(server.data.find("chats", "2").has("hiddenFor"));
    }

    @Test
    public void systemMessagesArePagedMarkedReadAndOpenTheirPage() {
        // Ten messages with ids 11 to 20. Even i are addressed to 1001 and odd i have an empty
        // memberId; all ten are shown to 1001 alongside the two seeded ones, 12 in all.
        for (int i = 1; i <= 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "" + (10 + i));
            m.addProperty("memberId", i % 2 == 0 ? "1001" : "");
            m.addProperty("title", "通知" + i);
            m.addProperty("createDate", "2026-11-" + (10 + i) + " 08:00:00");
            server.data.table("messages").add(m);
        }
        // A copy of message 11 goes to member 1003. It is index 12 of the table, after the two
        // seeded rows and the ten new ones, and must not appear for 1001.
        server.data.table("messages").add(server.data.find("messages", "11").deepCopy());
        server.data.table("messages").get(12).getAsJsonObject().addProperty("memberId", "1003");
        openTab(2);
        click(tab.findViewById(R.id.ll_system));
        NaviActivity navi = next(main, NaviActivity.class);
        MessageFra fra = screen(navi);
        RecyclerView rv = fra.getView().findViewById(R.id.xRecyclerView);
        // Pages hold 10: the two seeded messages come first, then the new ones, with the oldest
        // (通知1) last on page 2.
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("您的订单已发货|系统消息  2026-12-09 15:30:00|", texts(row(rv, 0)));
        idleFor(1000);
        ((SmartRefreshLayout) fra.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idleFor(1000);
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("通知1|系统消息  2026-11-11 08:00:00|", texts(row(rv, 11)));
        // Loading both pages records 1001 as reader of exactly the 12 messages shown. The copy for
        // 1003 stays untouched.
        assertEquals(12, server.data.where("messages", m -> m.toString().contains("\"readBy\":[\"1001\"]")).size());

        click(row(rv, 0));
        NaviActivity page = next(navi, NaviActivity.class);
        WebFra web = screen(page);
        // The clicked message's id, 2, ends the page address passed to WebFra, and its title
        // becomes the page title.
        assertEquals("http://web.shop.example/tuangou/api/common/message/2", web.getArguments().getString("url"));
        assertEquals("您的订单已发货", page.titleTv.getText().toString());
    }
}
