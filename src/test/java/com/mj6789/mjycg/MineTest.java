/*
 * Robolectric tests for MainActivity's fourth tab, the member's own screen. Each test logs in, or
 * stays logged out, and calls mine() to build the activity on that tab. It then clicks entries and
 * follows the NaviActivity screens they start, checking both the views and the in-process server's
 * tables. started reads which screen the next started intent asks NaviActivity to host; popup
 * returns the newest popup window. galleryImage writes a real PNG into Robolectric's media store,
 * and pickFromGallery walks PictureSelector and UCropActivity, handing the crop result back to the
 * picker by hand. main is replaced by every mine() call.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.server.ShopData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** The Mine tab: profile, entries, goods, share and poster, my info, comments, coupons, earnings. */
public class MineTest extends AppTestBase {
    /**
     * Shared application context, used for permissions, popups, the content resolver and resource
     * lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** MainActivity on the Mine tab; Glide starts afresh, so images are fetched (not taken from an earlier test's cache). */
    private void mine() {
        Glide.tearDown();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the Mine tab; idle then runs its fragment's view creation and first posted
        // work.
        main.mTabHost.setCurrentTab(3);
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The screen the activity asked NaviActivity to host, and its arguments. */
    private static Bundle started(Activity from, String screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Only the simple name after the last dot is compared, so tests name screens without their
        // package. If nothing was started, i is null and the test fails here.
        assertEquals(screen, i.getStringExtra("navi_fragment").replaceAll(".*\\.", ""));
        return i.getBundleExtra("navi_args");
    }

    private PopupWindow popup() {
        // Read before idle so it is the window the last click opened; idle then lets its content
        // bind.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        idle();
        return p;
    }

    /** Puts a picture (a PNG of random pixels, a real file of its own) into the device's gallery. */
    private byte[] galleryImage(String name, int seed) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // A seeded Random makes each picture repeatable per seed. The 4096 pixels fill row by row,
        // so i = 65 sets x 1, y 1.
        Random random = new Random(seed);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, random.nextInt());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ContentResolver cr = app.getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert gives the row a DATA path in Robolectric's media store but no file. The query
        // reads that path so the PNG bytes can be written there for the picker to decode.
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (Cursor c = cr.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png.toByteArray());
        }
        // Media type, byte size and 64 by 64 dimensions are then written to the same row, so it is
        // listed as an image.
        v.clear();
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        v.put(MediaStore.MediaColumns.SIZE, png.size());
        v.put(MediaStore.MediaColumns.WIDTH, 64);
        v.put(MediaStore.MediaColumns.HEIGHT, 64);
        cr.update(uri, v, null, null);
        // The exact bytes are returned so a test can compare them with what the server stored.
        return png.toByteArray();
    }

    /** Opens PictureSelector with the tap, picks the gallery's picture of that name, and lets the uCrop stand-in answer. */
    private void pickFromGallery(Activity from, View tap, String name) throws Exception {
        // The field is private and static, hence setAccessible and a null target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0); // the picker ignores taps within 600 ms of the last one, also of earlier tests
        pass(1000);
        click(tap);
        // Robolectric only records the start, so the picker is built from that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        PictureImageGridAdapter adapter = (PictureImageGridAdapter) grid.getAdapter();
        waitUntil("the gallery", () -> !adapter.getData().isEmpty());
        // With a camera tile first, adapter position 1 is data index 0.
        int offset = adapter.isDisplayCamera() ? 1 : 0;
        pass(1000);
        // Only laid-out cells are checked, so the named picture must be among them. Every file
        // whose name starts with name gets ticked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = grid.getChildViewHolder(grid.getChildAt(i));
            int pos = vh.getAdapterPosition() - offset;
            if (pos >= 0 && adapter.getData().get(pos).getFileName().startsWith(name)) {
                click(vh.itemView.findViewById(com.luck.picture.lib.R.id.btnCheck));
            }
        }
        pass(1000);
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // Completing the selection starts the crop for a result. UCropActivity is built from that
        // intent, and its result code and intent are fed back to the picker by hand, since
        // Robolectric does not route results between built activities.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity ucrop = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(picker).receiveResult(crop, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        // The picker finishes once it has passed the cropped picture on to the screen that opened
        // it.
        waitUntil("the picker to answer", picker::isFinishing);
    }

    @Test
    public void entriesNeedLoginThenShowProfileAndOpenTheirScreens() {
        mine();
        // Logged out, the name is empty and the avatar shows the error drawable.
        assertEquals("", text(R.id.tv0));
        ImageView avatar = main.findViewById(R.id.circleImageView);
        assertEquals(R.mipmap.imageerror, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        int[] entries = {R.id.llViewInfo, R.id.llView1, R.id.llPingjia, R.id.llView2, R.id.llView3, R.id.llView4,
                R.id.llView5, R.id.llView6, R.id.llView7, R.id.llView8, R.id.llView11, R.id.llView9, R.id.llView10, R.id.myYuE};
        // Logged out, each entry toasts the login prompt and starts LoginFra. The toast is reset
        // every round, so one left from an earlier entry cannot pass the check.
        for (int id : entries) {
            ShadowToast.reset();
            click(main.findViewById(id));
            assertEquals("请先登录", toast());
            started(main, "LoginFra");
        }

        loggedInAs("1001");
        // The badges count the member's express and pickup orders: without pickup orders the second hides.
        server.data.table("orders").asList().removeIf(o -> ShopData.s(o.getAsJsonObject(), "orderType").equals("2"));
        // All pickup orders (orderType 2) were just removed and one is added for 1002 only. So
        // 1001's pickup badge counts zero and 1002's counts one.
        JsonObject pickup = new JsonObject();
        pickup.addProperty("id", server.data.nextId("orders"));
        pickup.addProperty("memberId", "1002");
        pickup.addProperty("orderType", "2");
        server.data.table("orders").add(pickup);
        // Counted after the removal, so every remaining order of 1001 is an express one, the
        // number shown in number1.
        int express = server.data.where("orders", o -> ShopData.s(o, "memberId").equals("1001")).size();
        mine();
        waitUntil("the profile", () -> text(R.id.tv0).equals("小满"));
        assertEquals("88.50", text(R.id.tvBalance));
        assertEquals(String.valueOf(express), text(R.id.number1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.number1).getVisibility());
        // A zero count hides the badge as INVISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.number2).getVisibility());
        waitUntil("the avatar", () -> server.requests("/img/avatar1001.png") > 0);
        String[][] targets = {{"llViewInfo", "MyUserInfoFragment"}, {"llView1", "MyOrderList1Fragment"},
                {"llPingjia", "MyCommentListFragment"}, {"llView2", "MyZiTiOrderList1Fragment"},
                {"llView3", "MyYouHuiQuanFragment"}, {"llView4", "MyAddressFragment"}, {"llView5", "MyCollectionFragment"},
                {"llView8", "ShenQingTuanZhangFragment"}, {"llView11", "ShenQingTuanZhangFragment"},
                {"llView10", "SetFra"}, {"myYuE", "MyShouYiFragment"}};
        // Each id is resolved by name at run time. For 1001, who is not a leader, llView8 and
        // llView11 both open the leader application screen.
        for (String[] t : targets) {
            click(main.findViewById(app.getResources().getIdentifier(t[0], "id", app.getPackageName())));
            started(main, t[1]);
        }
        // For 1001, llView9 starts nothing and only toasts.
        click(main.findViewById(R.id.llView9));
        assertEquals("您还不是超级团长", toast());

        // Member 1002 has no express orders and the one pickup order added above. For this member,
        // llView8 and llView9 open the leader and super-leader screens.
        loggedInAs("1002");
        mine();
        waitUntil("the leader's profile", () -> text(R.id.tv0).equals("团长老王"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.number1).getVisibility());
        assertEquals("1", text(R.id.number2));
        click(main.findViewById(R.id.llView8));
        started(main, "TuanZhangCenterFragment");
        click(main.findViewById(R.id.llView9));
        started(main, "ChaoJiTuanZhangFragment");
    }

    @Test
    public void goodsGridOpensDetailAndAddsOneUnitOrOpensDetailWithoutSku() {
        loggedInAs("1001");
        mine();
        RecyclerView grid = main.findViewById(R.id.recyclerViewList);
        // Seven goods; clicking position 1 opens the detail of goods 102.
        waitUntil("the goods", () -> grid.getAdapter().getItemCount() == 7);
        idle();
        assertTrue(texts(grid.findViewHolderForAdapterPosition(0).itemView).startsWith("烟台红富士苹果|"));
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("102", started(main, "CommodityFra").getString("gid"));

        // The goods at position 4 has sku 2021, so its cart button adds one unit straight away.
        // Position 6 has no sku and opens its detail instead.
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.imShop));
        waitUntil("added", () -> "已加入购物车".equals(toast()));
        // The cart line is found by skuId, and a count of "1" shows a single unit was added.
        List<JsonObject> line = server.data.where("cart", c -> ShopData.s(c, "skuId").equals("2021"));
        assertEquals("1", ShopData.s(line.get(0), "count"));

        click(grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.imShop));
        assertEquals("401", started(main, "CommodityFra").getString("gid"));
    }

    @Test
    public void messageIconSwitchesToTheMessagesTab() {
        loggedInAs("1001");
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        main = started.get();
        main.mTabHost.setCurrentTab(3);
        // Runs the tab switch's fragment transaction now, so the Mine fragment exists before the
        // icon is clicked.
        main.getSupportFragmentManager().executePendingTransactions();
        // Left at once: the tab's answers arrive after it was left, and the tab's kept views take them.
        main.findViewById(R.id.messImage).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // Tab 2, tagged "tg", is the messages tab.
        assertEquals(2, main.mTabHost.getCurrentTab());
        assertEquals("tg", main.mTabHost.getCurrentTabTag());
        // Waits for the three requests the Mine tab made on creation. Their answers land while the
        // tab is hidden.
        waitUntil("the tab's answers", () -> server.requests("/tuangou/api/member/memberInfo") > 0
                && server.requests("/tuangou/api/common/platformInfo") > 0 && server.requests("/tuangou/api/goods/goodsList") > 0);
        settle();
        main.mTabHost.setCurrentTab(3);
        idle();
        // Back on tab 3, the kept views already show the name and the seven goods.
        assertEquals("小满", text(R.id.tv0));
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.recyclerViewList)).getAdapter().getItemCount());

        // Leaving the app lets go of the tab: EventBus holds it no longer.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Destroying the activity must unregister the fragment from EventBus, or the bus would
        // keep hold of it.
        started.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void shareSheetSharesRegisterLinkPosterSavesQrCodeAndPhoneDials() throws Exception {
        loggedInAs("1001");
        mine();
        waitUntil("the profile", () -> text(R.id.tv0).equals("小满"));
        // This image is fetched only after platform info has arrived, so waiting for it ensures
        // that info is in.
        waitUntil("the platform info", () -> server.requests("/img/person.png") > 0);
        String link = "http://share.example/index/#/pages/login/register";

        click(main.findViewById(R.id.llView7));
        PopupWindow sheet = popup();
        assertTrue(sheet.isShowing());
        click(sheet.getContentView().findViewById(R.id.shareTv1));
        // The last recorded share is the one this click made.
        ShareAction.Share share = ShareAction.getRecordedShares().get(ShareAction.getRecordedShares().size() - 1);
        assertEquals(link, share.url);
        assertEquals("欢迎使用满聚优选", share.title);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);

        click(sheet.getContentView().findViewById(R.id.shareTv2));
        PopupWindow poster = popup();
        // Choosing the poster closes the sheet and opens a second popup.
        assertTrue(poster.isShowing() && !sheet.isShowing());
        View view = poster.getContentView();
        assertEquals("分享来自 小满", ((TextView) view.findViewById(R.id.tvShareName)).getText().toString());
        assertEquals("扫码注册满聚优选", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
        // The QR bitmap's pixels are decoded with ZXing and must give back the same register link
        // that was shared.
        Bitmap qr = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.shareRcCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The poster's image has to be loaded before the poster is saved.
        waitUntil("the poster image", () -> server.requests("/img/poster.png") > 0);

        // The gallery (Robolectric's media store) numbers its pictures; the poster becomes the next one.
        ContentResolver cr = app.getContentResolver();
        // Newest _id first, so the next id is one more than the largest, or 1 on an empty store; a
        // largest of 3 gives 4.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        long next;
        try (Cursor c = cr.query(images, new String[]{"_id"}, null, null, "_id DESC")) {
            next = c.moveToFirst() ? c.getLong(0) + 1 : 1;
        }
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric's resolver has no stream for a new row on its own. Registering one for the
        // expected uri captures the bytes the app writes.
        shadowOf(cr).registerOutputStream(ContentUris.withAppendedId(images, next), saved);
        // tv_cancel saves the poster into the gallery and closes it.
        click(view.findViewById(R.id.tv_cancel));
        assertTrue(saved.size() > 0);
        try (Cursor c = cr.query(ContentUris.withAppendedId(images, next), new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getString(0).startsWith("满聚优选") && c.getString(0).endsWith(".png"));
        }
        assertTrue(!poster.isShowing());

        // Granted so the phone entry dials at once instead of asking for the permission.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        click(main.findViewById(R.id.llView6));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("tel:4008006789"), dial.getData());
    }

    @Test
    public void myInfoUploadsPickedCroppedAvatarAndSavesNicknameAndSex() throws Exception {
        // Seed 1 gives a repeatable picture named me.png.
        byte[] png = galleryImage("me", 1);
        // Granted ahead of time, so the picker and camera options open without a permission
        // prompt.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        loggedInAs("1001");
        mine();
        click(main.findViewById(R.id.llViewInfo));
        NaviActivity info = next(main, NaviActivity.class);
        EditText nickname = info.findViewById(R.id.edit1);
        waitUntil("the profile", () -> nickname.getText().toString().equals("小满"));
        assertEquals("男", ((TextView) info.findViewById(R.id.tv1)).getText().toString());

        pickFromGallery(info, info.findViewById(R.id.llView1), "me");
        // uploads maps each stored name to its bytes. The crop result passes the picked file
        // through unchanged, so the bytes equal the gallery PNG.
        waitUntil("the upload", () -> server.data.uploads.size() == 1);
        String name = server.data.uploads.keySet().iterator().next();
        assertTrue(name.contains("me"));
        assertArrayEquals(png, server.data.uploads.get(name));
        // The avatar view then loads the new file from the server.
        waitUntil("the new avatar", () -> server.requests("/uploads/" + name) > 0);

        nickname.setText("满满");
        // tv1 opens the sex choice, im_nv picks the option saved as "2", and okID saves nickname
        // and sex together.
        click(info.findViewById(R.id.tv1));
        click(info.findViewById(R.id.im_nv));
        click(info.findViewById(R.id.okID));
        waitUntil("saved", () -> "修改成功".equals(toast()));
        JsonObject member = server.data.find("members", "1001");
        assertEquals("满满", ShopData.s(member, "nickname"));
        assertEquals("2", ShopData.s(member, "sex"));
        // headurl is the upload name under the image host's uploads path.
        assertEquals("http://img.shop.example/uploads/" + name, ShopData.s(member, "headurl"));
        assertEquals("女", ((TextView) info.findViewById(R.id.tv1)).getText().toString());

        click(info.findViewById(R.id.llView4));
        // Opened from my info, the comments list gets empty gid and oid.
        Bundle args = started(info, "MyCommentListFragment");
        assertEquals("", args.getString("gid"));
        assertEquals("", args.getString("oid"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void commentEditedWithScoreTextAndPhotosAddedRemovedReordered() throws Exception {
        // Seeds come from name length: 3, 5 and 4.
        for (String name : new String[]{"red", "green", "blue"}) galleryImage(name, name.length());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        loggedInAs("1001");
        mine();
        click(main.findViewById(R.id.llPingjia));
        NaviActivity list = next(main, NaviActivity.class);
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        // Two reviews, newest first; the first carries one photo.
        waitUntil("the reviews", () -> rows.getChildCount() == 2);
        assertEquals("有机上海青|2026-12-14 08:10:00|菜很嫩，就是叶子有点黄|修改评价|", texts(rows.getChildAt(0)));
        assertEquals("农家土鸡蛋|2026-12-11 18:00:00|鸡蛋很新鲜|修改评价|", texts(rows.getChildAt(1)));
        assertEquals(1, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.llImages)).getChildCount());

        click(rows.getChildAt(0).findViewById(R.id.tvEdit));
        NaviActivity edit = next(list, NaviActivity.class);
        // Editing passes the comment id 11 as cid.
        assertEquals("11", edit.getIntent().getBundleExtra("navi_args").getString("cid"));
        assertEquals("有机上海青", ((TextView) edit.findViewById(R.id.tv1)).getText().toString());
        assertEquals("¥: 4.50", ((TextView) edit.findViewById(R.id.tv2)).getText().toString());
        RecyclerView photos = edit.findViewById(R.id.rcv_img);
        String[] order = {"red", "green", "blue"};
        // In round i the tap goes to grid cell i, the cell after the i photos added so far. Each
        // change re-uploads every current photo, so the wait asks for the item count less one, the
        // photo count without the add cell: rounds add 1, 2 and 3 uploads, 6 in all.
        for (int i = 0; i < 3; i++) {
            int uploads = server.data.uploads.size();
            pickFromGallery(edit, ((ViewGroup) photos.getChildAt(i)).getChildAt(0), order[i]);
            waitUntil("the upload", () -> server.data.uploads.size() == uploads + photos.getAdapter().getItemCount() - 1);
            settle();
            pass(1000);
        }
        // Three photos and the add cell.
        assertEquals(4, photos.getChildCount());
        click(((ViewGroup) photos.getChildAt(0)).getChildAt(1)); // "删除" on red
        pass(1000);
        drag(photos, photos.getChildAt(0), photos.getChildAt(1)); // green after blue
        // Deleting and reordering each upload the two remaining photos again: 6 + 2 + 2 = 10. The
        // final names therefore start with 9 for blue and 10 for green, as checked below.
        waitUntil("the reordered upload", () -> server.data.uploads.size() == 10);
        settle();

        // The third star child sets the score to 3.
        click(((ViewGroup) edit.findViewById(R.id.simpleRatingBar)).getChildAt(2));
        ((EditText) edit.findViewById(R.id.edit1)).setText("换了两张新图");
        click(edit.findViewById(R.id.okID));
        // The list refreshes after the save and shows the new text.
        waitUntil("the list to show the change", () -> texts(rows.getChildAt(0)).contains("换了两张新图"));
        JsonObject comment = server.data.find("comments", "11");
        assertEquals("3", ShopData.s(comment, "score"));
        List<String> images = new ArrayList<>();
        comment.getAsJsonArray("images").forEach(e -> images.add(e.getAsString()));
        assertEquals(2, images.size());
        assertTrue(images.get(0).matches("http://img.shop.example/uploads/9_.*blue.*")
                && images.get(1).matches("http://img.shop.example/uploads/10_.*green.*"));
        assertEquals(2, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.llImages)).getChildCount());
        // The edit screen finishes itself a short while after saving, within these 600 ms.
        pass(600);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void couponsInThreeTabsShopCouponOpensShopPlatformCouponToasts() {
        loggedInAs("1001");
        mine();
        click(main.findViewById(R.id.llView3));
        NaviActivity coupons = next(main, NaviActivity.class);
        assertEquals("未使用|已使用|已过期|", texts(coupons.findViewById(R.id.tabCoupon)));
        ViewPager pager = coupons.findViewById(R.id.vpCoupon);
        String[] expected = {"¥3.00|满20.00可用|平台通用券|平台优惠券|2026-11-01至2099-12-31|",
                "¥15.00|满80.00可用|鲜果满80减15|鲜果时光|2026-12-01至2099-12-31|",
                "¥2.00|满20.00可用|菜场满20减2|邻里菜场|2026-10-01至2026-11-30|"};
        // Tabs are visited from last to first. Each is clicked and given a second to load, and
        // expected[tab] is the single coupon on that tab.
        for (int tab : new int[]{2, 1, 0}) {
            click(((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.tabCoupon)).getChildAt(0)).getChildAt(tab));
            pass(1000);
            RecyclerView rows = couponRows(coupons, tab);
            waitUntil("tab " + tab, () -> rows.getChildCount() == 1);
            assertEquals(expected[tab], texts(rows.getChildAt(0)));
        }
        // A platform coupon has no shop and only toasts. The shop coupon opens that shop's page
        // with sid 1.
        click(couponRows(coupons, 0).getChildAt(0));
        assertEquals("平台优惠券,暂无商家", toast());
        click(couponRows(coupons, 1).getChildAt(0));
        assertEquals("1", started(coupons, "ShopDeatileFra").getString("sid"));

        // 131 unused coupons, pages of 120. A scroll while a pull's answer is on its way finds no stale rows
        // (the server answers once the test lets go of its data); a second page lost on the network is
        // asked again by the next load-more.
        String path = "/tuangou/api/member/couponList";
        // The pull layout is the list's direct parent, so refresh and load-more act on this tab
        // only.
        RecyclerView unused = couponRows(coupons, 0);
        SmartRefreshLayout pull = (SmartRefreshLayout) unused.getParent();
        // Adds 130 to the one seeded unused coupon for 131. With pages of 120, page 1 shows 120
        // and page 2 adds 11.
        moreCoupons();
        pull.autoRefresh();
        pass(1000);
        waitUntil("the first page", () -> unused.getAdapter().getItemCount() == 120);
        synchronized (server.data) {
            // Read inside the lock, so the wait below sees only the new pull's request.
            int asked = server.requests(path);
            pass(1000); // the last refresh closes
            pull.autoRefresh();
            pass(1000);
            waitUntil("the pull's request", () -> server.requests(path) > asked);
            // A 3000-pixel scroll while the pull's answer is held back must find no stale rows.
            // Once the lock is released the answer arrives and the list is back at 120.
            unused.scrollBy(0, 3000);
        }
        waitUntil("the first page again", () -> unused.getAdapter().getItemCount() == 120);
        // cutOff makes the first load-more fail. The waits let that failure finish before
        // reconnect.
        server.cutOff(path);
        pass(1000);
        pull.autoLoadMore();
        pass(1000);
        settle();
        pass(1000);
        server.reconnect();
        // The next load-more must ask for page 2 again, giving 120 + 11 = 131.
        pull.autoLoadMore();
        pass(1000);
        waitUntil("the second page", () -> unused.getAdapter().getItemCount() == 131);

        // Member 1003 has no coupons, so the first tab's empty view shows.
        loggedInAs("1003");
        mine();
        click(main.findViewById(R.id.llView3));
        NaviActivity none = next(main, NaviActivity.class);
        pass(1000);
        View empty = ((Fragment) screen(none)).getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.noDataLinView);
        waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
    }

    /**
     * Each row is an unused coupon 3 for 1001. Ids come from nextId, so they never clash with
     * seeded rows.
     */
    private void moreCoupons() {
        for (int i = 0; i < 130; i++) {
            JsonObject mc = new JsonObject();
            mc.addProperty("id", server.data.nextId("memberCoupons"));
            mc.addProperty("memberId", "1001");
            mc.addProperty("couponId", "3");
            mc.addProperty("used", "0");
            server.data.table("memberCoupons").add(mc);
        }
    }

    /**
     * Tab fragments are found by simple class name numbered from 1, so tab 0 is
     * YouHuiQuan1Fragment. If that fragment is not attached, it throws.
     */
    private RecyclerView couponRows(NaviActivity coupons, int tab) {
        Fragment screen = screen(coupons);
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("YouHuiQuan" + (tab + 1) + "Fragment")) return f.requireView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void earningsShowBalanceAndDetailsWithdrawalUpToBalanceLowersItAndIsListed() {
        loggedInAs("1001");
        mine();
        click(main.findViewById(R.id.myYuE));
        NaviActivity earnings = next(main, NaviActivity.class);
        TextView balance = earnings.findViewById(R.id.tv1);
        // The balance is shown with two decimals.
        waitUntil("the balance", () -> balance.getText().toString().equals("88.50"));

        click(earnings.findViewById(R.id.relView1));
        NaviActivity details = next(earnings, NaviActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitUntil("the earnings", () -> rows.getChildCount() == 2);
        // Earnings are listed newest first, each amount signed and with two decimals.
        assertEquals("团员订单佣金|2026-12-10 20:15:00|+12.50|", texts(rows.getChildAt(0)));
        assertEquals("邀请好友奖励|2026-12-03 12:00:00|+5.00|", texts(rows.getChildAt(1)));
        click(details.findViewById(R.id.finishBack));
        assertTrue(details.isFinishing());

        click(earnings.findViewById(R.id.relView2));
        NaviActivity withdraw = next(earnings, NaviActivity.class);
        assertEquals("88.50", ((TextView) withdraw.findViewById(R.id.tvAllMoney)).getText().toString());
        // The amount field sits beside "全部提现" (the Alipay page has an edit1 of its own).
        ((EditText) ((View) withdraw.findViewById(R.id.quanBuTv).getParent()).findViewById(R.id.edit1)).setText("88.51");
        // Page 0 of the pager is the Alipay form, whose fields take the account and the name.
        ViewGroup alipay = (ViewGroup) ((ViewPager) withdraw.findViewById(R.id.viewPager)).getChildAt(0);
        ((EditText) alipay.findViewById(R.id.edit1)).setText("xm@example.com");
        ((EditText) alipay.findViewById(R.id.edit2)).setText("小满");
        // 88.51 is one hundredth over the balance, so the withdrawal is refused.
        click(withdraw.findViewById(R.id.okID));
        waitUntil("refused", () -> "提现金额不能大于余额".equals(toast()));
        // After the refusal the stored balance is unchanged.
        assertEquals("88.50", ShopData.s(server.data.find("members", "1001"), "balance"));

        // quanBuTv fills the amount with the whole balance, 88.50.
        click(withdraw.findViewById(R.id.quanBuTv));
        click(withdraw.findViewById(R.id.okID));
        waitUntil("withdrawn", () -> "提现申请已提交".equals(toast()));
        assertTrue(withdraw.isFinishing());
        // Withdrawing everything leaves 0.00 on the server, and the earnings screen then shows it.
        assertEquals("0.00", ShopData.s(server.data.find("members", "1001"), "balance"));
        waitUntil("the lower balance", () -> balance.getText().toString().equals("0.00"));

        click(earnings.findViewById(R.id.relView3));
        NaviActivity withdrawals = next(earnings, NaviActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.recyclerView);
        waitUntil("the withdrawals", () -> list.getChildCount() == 2);
        // The new withdrawal is listed first and still pending. Its time is set on submit, so it
        // is matched with .* instead.
        assertTrue(texts(list.getChildAt(0)).matches("提现到支付宝 xm@example.com\\|.* 审核中\\|-88.50\\|"));
        assertEquals("提现到支付宝 xiaoman@example.com|2026-12-05 10:00:00  已到账|-20.00|", texts(list.getChildAt(1)));
    }
}
