/*
 * Drives the welcome and main screens under Robolectric, advancing the main looper's clock with
 * idleFor to step the countdown. The welcome flow runs from the agreement dialog to the permission
 * prompt, answered through answerPermissionPrompt. It then saves the location and runs a
 * five-second countdown that opens MainActivity once. deviceKnowsWhereItIs is called before the
 * welcome screen is built. The main screen tests cover the tabs and their icons, the version check
 * and update download, back to leave, and the single login-expired dialog.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.activity.WelcomeActivity;
import com.mj6789.mjycg.ui.fragment.basices.TokenInValidAlertDialog;
import com.mj6789.mjycg.ui.fragment.main.ClassifyFra;
import com.mj6789.mjycg.ui.fragment.main.HomeFra;
import com.mj6789.mjycg.ui.fragment.main.ShoppingCar;
import com.mj6789.mjycg.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The start: agreement, permissions, location, countdown, the main tabs, version check, back, token. */
public class StartTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs what falls due, which is how the
        // countdown ticks here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void deviceKnowsWhereItIs() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a location at 31.23, 121.47 with a current timestamp, so a
        // location request gets this one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void firstStartAgreeLocatesCountsDownAndOpensMainOnce() {
        deviceKnowsWhereItIs();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        click(agreement.findViewById(R.id.tvAgree));
        // Agreeing stores isAgree true at once.
        assertTrue(SharePrefUtil.getBoolean(app, "isAgree", false));
        TextView jump = welcome.findViewById(R.id.tv_jump);
        assertEquals("跳过", jump.getText().toString()); // the countdown waits for the prompt's answer
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) jump.getLayoutParams();
        assertEquals(at.topMargin, jump.getTop()); // top end, below the status bar
        // The right edge sits at the parent's width minus the right margin, so the label keeps to
        // the right side.
        assertEquals(((View) jump.getParent()).getWidth() - at.rightMargin, jump.getRight());
        answerPermissionPrompt(welcome, true);
        waitUntil("a saved fix", () -> !SharePrefUtil.getString(app, "lat", "").isEmpty());
        // The saved location is kept as lat and lng strings in preferences, and the session keys
        // s_Wei and s_Jing get the same lat and lng strings.
        assertEquals("31.23", SharePrefUtil.getString(app, "lat", ""));
        assertEquals("121.47", SharePrefUtil.getString(app, "lng", ""));
        assertEquals("121.47", SPTool.getSessionValue("s_Jing"));
        assertEquals("31.23", SPTool.getSessionValue("s_Wei"));

        // The countdown shows 5s once the location is saved. idleFor(1000) takes it to 4s, and
        // 4500 more ms (5.5 s in all) passes zero and opens MainActivity.
        assertEquals("跳过(5s)", jump.getText().toString());
        idleFor(1000);
        assertEquals("跳过(4s)", jump.getText().toString());
        idleFor(4500);
        next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        // A tap on the skip label afterwards opens nothing more.
        click(welcome.findViewById(R.id.tv_jump));
        idle();
        // The countdown and the label share one start, so nothing more is queued after the first.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void agreementIsNotAskedAgainDeniedLocationStillCountsDownAndLeavingStopsIt() {
        SharePrefUtil.saveBoolean(app, "isAgree", true);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        // With isAgree already true no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        answerPermissionPrompt(welcome, false);
        idleFor(2500);
        // Denied, the countdown runs anyway: 2500 ms is two whole ticks, taking 5s to 3s.
        assertEquals("跳过(3s)", ((TextView) welcome.findViewById(R.id.tv_jump)).getText().toString());
        // No location is saved when the permission is denied.
        assertEquals("", SharePrefUtil.getString(app, "lat", ""));
        // Back twice leaves during the countdown: once the screen is gone, nothing opens.
        welcome.onBackPressed();
        welcome.onBackPressed();
        controller.pause().stop().destroy();
        // 5000 ms passes the point where the countdown would have ended, and nothing was started,
        // so the timer stopped with the screen.
        idleFor(5000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDisagree));
        // Declining finishes the welcome screen and leaves isAgree false.
        assertTrue(welcome.isFinishing());
        assertFalse(SharePrefUtil.getBoolean(app, "isAgree", false));
    }

    @Test
    public void tabsShowTheirScreensAndSwapIcons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.mTabHost.getTabWidget();
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页|分类|消息|我的|", texts(tabs));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFra);

        click(tabs.getChildTabViewAt(1));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("caigou") instanceof ClassifyFra);
        // The chosen tab shows its _se icon while the others show _hui.
        assertEquals(R.drawable.fenlei_se, iconOf(tabs, 1));
        assertEquals(R.drawable.shouye_hui, iconOf(tabs, 0));
    }

    private static int iconOf(TabWidget tabs, int i) {
        ImageView iv = tabs.getChildTabViewAt(i).findViewById(R.id.tab_image);
        // Reads the resource id the ImageView's drawable was created from, through Robolectric's
        // drawable shadow.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newerVersionIsDownloadedWithProgress() {
        JsonObject version = server.data.section("version");
        // A server version num of 2 makes the app see a newer version.
        version.addProperty("num", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File apk = new File(main.getExternalFilesDir(null), "mjycg-2.0.apk");
        waitUntil("the update downloaded", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The download is done only when the progress dialog is gone and the apk in external
            // files has its full expected length.
            return d != null && !d.isShowing() && apk.length() == 262144;
        });
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit);
        assertEquals("正在更新...100%", progress.getText().toString());
    }

    @Test
    public void sameVersionOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the version request, and the extra second lets its answer be handled before
        // the check.
        waitUntil("the version answer", () -> server.requests("/tuangou/api/common/versionUpdate/1") > 0);
        idleFor(1000);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // No shown dialog holds the update content view, so no update prompt opened.
            assertNull(d.findViewById(R.id.tv_update_content));
        }
        assertNotNull(main);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(3000); // the device has been up for a while
        main.onBackPressed();
        // The first back only shows the press-again toast.
        assertEquals(app.getString(R.string.press_again_to_leave), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second back inside the two seconds finishes main.
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedTokenShowsOneLoginExpiredDialogAlsoFromASubScreen() {
        loggedInAs("1001");
        // The stored token is replaced with one the server refuses, so the version, feed and cart
        // count requests are all refused.
        SharePrefUtil.saveString(app, "Tokenn", "a-token-from-an-old-session");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil("the version, feed and cart count refused", () -> server.requests("/tuangou/api/common/versionUpdate/1") > 0
                && server.requests("/tuangou/api/home/index") > 0 && server.requests("/tuangou/api/cart/countCart") > 0);
        settle();
        // Three refusals still add exactly one login-expired dialog fragment.
        assertEquals(1, expiredDialogs(main));
        // The cart refused while it covers the main screen: the dialog waits there, no crash.
        ActivitySwitcher.startFragment(main, ShoppingCar.class);
        long stopping = System.currentTimeMillis();
        // Main is paused and stopped, as when the cart covers it.
        controller.pause().stop();
        assertTrue(System.currentTimeMillis() - stopping < 1000); // onStop's one-second wait is off the main thread
        // Waits for that background work to write its flag before going on.
        waitUntil("the foreground check", () -> PreferenceManager.getDefaultSharedPreferences(app).contains("isCurrentRunningForeground"));
        next(main, NaviActivity.class);
        waitUntil("the cart refused", () -> server.requests("/tuangou/api/cart/cartList") > 0);
        settle();
        // Back on main after the cart's refusal there is still one dialog, and it is showing.
        controller.restart().resume();
        assertEquals(1, expiredDialogs(main));
        assertTrue(((TokenInValidAlertDialog) main.getSupportFragmentManager()
                .findFragmentByTag("TokenInValidAlertDialog")).getDialog().isShowing());
    }

    private static long expiredDialogs(MainActivity main) {
        // Counts the TokenInValidAlertDialog fragments held by main's fragment manager.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TokenInValidAlertDialog).count();
    }
}
