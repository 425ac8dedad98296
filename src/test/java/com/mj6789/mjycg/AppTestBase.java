/*
 * Gives every test a fresh server, a new EventBus default instance and app state torn down through
 * onTerminate, then after each test waits until OkHttp has no running calls. The helpers drive the
 * paused main looper: idle runs what is due now, pass moves the fake clock, and waitUntil and
 * settle keep idling in real time for answers from other threads. next and answerPermissionPrompt
 * both take started-activity intents, so a prompt must be answered before the following screen is
 * taken with next.
 */
package com.mj6789.mjycg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in, reseeded for each test. HTTP answers
 * arrive on OkHttp's threads and are posted to the main looper, so tests wait with waitUntil.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    @Before
    public void resetServer() throws Exception {
        server = ShopServer.reset();
        // Screens of earlier tests stay registered with the static event center and EventBus: start afresh.
        if (GlobalBeans.getSelf() != null) GlobalBeans.getSelf().onTerminate();
        // With the static field set to null, the next EventBus.getDefault builds a new bus with no
        // subscribers left over.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // PictureSelector ignores a tap within 600 ms of its last one, kept in a static across tests whose
        // clocks all start near 0.
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    /** Answers still on their way belong to this test: they arrive here, not in the next test. */
    @After
    public void awaitAnswers() throws Exception {
        // client is private in OkHttpHelper, so it is read by reflection from the singleton to
        // reach its Dispatcher.
        java.lang.reflect.Field client = com.mj6789.mjycg.http.OkHttpHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(com.mj6789.mjycg.http.OkHttpHelper.getInstance())).dispatcher();
        // Both must hold at once, no call running and no main-looper task left, which also catches
        // callbacks posted just as the last call ends.
        waitUntil("the answers on their way", () -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The user answers the permission prompt that a screen asked for. */
    protected void answerPermissionPrompt(Activity screen, boolean allow) {
        // The screen must already have asked for permissions; otherwise asked is null and reading
        // it fails.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Taking the prompt's intent here keeps next() from receiving it as the screen's following
        // activity.
        shadowOf(screen).getNextStartedActivity(); // the system's prompt
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application as well makes later permission checks see the grant,
        // not just this callback.
        if (allow) shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is wall-clock time and is checked after the condition, so a condition
            // met on the last pass still counts.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers already on their way. */
    protected void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the fake clock run on (delayed posts, animations, long presses). */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Long-presses a photo and drags it onto another one, as a finger would. */
    protected void drag(RecyclerView list, View from, View to) {
        long t = SystemClock.uptimeMillis();
        // These coordinates are relative to the list, so from and to must be its direct children.
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        // The gesture ends three quarters across the target, at its vertical middle: with from at
        // left 0 and to at left 300, both 200 wide, it starts at x 100 and ends at x 450.
        float dx = to.getLeft() - from.getLeft() + from.getWidth() / 4f, dy = to.getTop() - from.getTop();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout lets the long press register before the first move.
        pass(ViewConfiguration.getLongPressTimeout() + 100);
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
            pass(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        pass(1000);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state a login leaves: the member id under pref "" and session "UID_SP". */
    protected void loggedInAs(String memberId) {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "", memberId);
        // Screens such as the pickup list and the refund detail send this session entry as mid.
        SPTool.addSessionMap("UID_SP", memberId);
        AppConsts.userId = memberId;
    }

    /** Builds and resumes the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // The activity is built with the started intent, so its extras arrive just as in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen hosted by a NaviActivity. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F screen(NaviActivity act) {
        // Idling first lets pending fragment transactions commit before the lookup.
        idle();
        return (F) ((FragmentActivity) act).getSupportFragmentManager().findFragmentById(R.id.navi_content);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void click(View v) {
        v.performClick();
        idle();
    }

    /** Texts of the visible TextViews under a view, joined with "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too; every text gets a trailing bar, so two texts
        // give "A|B|".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
