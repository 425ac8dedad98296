/*
 * Exercises sign-in by password and by SMS code, registration, password reset, the agreement
 * pages, expired-session handling and logout through the real screens. It checks toasts, request
 * counts and stored members on the test server, and the session kept in shared preferences, SPTool
 * and AppConsts. Tests reach the login screen through the cart gate or directly with
 * ActivitySwitcher, fill fields with type(), and get SMS codes with smsCode(), which reads the
 * code the server generated. The logout paths share assertSessionCleared(), events() and
 * assertMainRestartedAlone(), so the expired-login dialog and the settings screen are held to the
 * same outcome.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.biz.EventCenter.EventType;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import com.mj6789.mjycg.ui.fragment.basices.SetFra;
import com.mj6789.mjycg.ui.fragment.basices.TokenInValidAlertDialog;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.server.ShopData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Login by password and by code, register, reset password, agreement pages, expired login, settings. */
public class LoginTest extends AppTestBase {
    /**
     * Prefix of the user endpoints, used to count requests and prove that a refused form sent
     * none.
     */
    private static final String API = "/mj-zuul/mj-user/api/";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** Screens of earlier tests stay registered on the shared event center; each test starts a fresh one. */
    /** The login screen, reached through Home's cart icon while logged out. */
    private NaviActivity loginFromGate() {
        // Tapping the cart while logged out shows a toast and opens the login screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.imShopCar));
        assertEquals("请先登录", toast());
        return next(main, NaviActivity.class);
    }

    private NaviActivity openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivitySwitcher.startFragment(main, LoginFra.class);
        return next(main, NaviActivity.class);
    }

    private static void type(NaviActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String smsCode(NaviActivity a, String phone) {
        // The login and register screens name the phone field etAccount and the reset screen names
        // it etPhone; the helper uses whichever exists.
        type(a, a.findViewById(R.id.etAccount) != null ? R.id.etAccount : R.id.etPhone, phone);
        click(a.findViewById(R.id.tvgetcode));
        // The code is read from the server's store once the request has arrived, so the tests
        // never hard-code one.
        waitUntil("the SMS code", () -> server.data.smsCodes.containsKey(phone));
        return server.data.smsCodes.get(phone);
    }

    private void passwordLogin(NaviActivity login, String phone, String password) {
        // Code mode is the default, so the helper switches to password mode first; repeating the
        // switch leaves password mode on.
        click(login.findViewById(R.id.tvpassword));
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPsw, password);
        click(login.findViewById(R.id.tvLogin));
    }

    private void assertSessionCleared() {
        assertEquals("", SharePrefUtil.getString(app, "", "x"));
        assertEquals("", SharePrefUtil.getString(app, "Tokenn", "x"));
        // The three session values are concatenated, so the check passes only if all of them are
        // empty.
        assertEquals("", SPTool.getSessionValue("UID_SP") + SPTool.getSessionValue("user_icon") + SPTool.getSessionValue("USER_Name"));
    }

    private List<EventType> events(EventType type) {
        // The listener must be registered before the action it watches. The returned list fills as
        // events arrive and counts how many were sent.
        List<EventType> seen = new ArrayList<>();
        GlobalBeans.getSelf().eventCenter.registEvent(e -> seen.add(e.type), type);
        return seen;
    }

    private void assertMainRestartedAlone(Activity from) {
        Intent restart = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Both flags and nothing else, so MainActivity starts in a new task that clears the old
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void passwordLoginStoresTheMemberAndOpensMain() {
        NaviActivity login = loginFromGate();
        passwordLogin(login, "", "");
        assertEquals("请输入手机号", toast());
        passwordLogin(login, "13800000001", "");
        assertEquals("请输入密码", toast());
        // Empty fields are refused locally, so no login request reaches the server.
        assertEquals(0, server.requests(API + "loginUser"));

        passwordLogin(login, "13800000001", "wrong");
        waitUntil("the refusal", () -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        passwordLogin(login, "13800000001", "123456");
        waitUntil("the login", login::isFinishing);
        // A successful login records 1001 in preferences, in the SPTool session and in AppConsts.
        // The stored token must map to 1001 on the server.
        assertEquals("1001", SharePrefUtil.getString(app, "", ""));
        assertEquals("1001", SPTool.getSessionValue("UID_SP"));
        assertEquals("1001", AppConsts.userId);
        assertEquals("1001", server.data.sessionMember(SharePrefUtil.getString(app, "Tokenn", "")));
        next(login, MainActivity.class);
    }

    @Test
    public void codeLoginNeedsTheAgreementAndTheRightCode() {
        NaviActivity login = loginFromGate();
        String code = smsCode(login, "13900000009");
        TextView getCode = login.findViewById(R.id.tvgetcode);
        // Requesting a code starts a 60-second countdown that disables the button; one second
        // later it shows 59s.
        waitUntil("the countdown", () -> "60s".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59s", getCode.getText().toString());

        type(login, R.id.etcode, code);
        click(login.findViewById(R.id.tvLogin));
        // The agreement box is checked before any request, so even a correct code is refused while
        // it is unticked.
        assertEquals("请阅读并勾选隐私协议", toast());
        assertEquals(0, server.requests(API + "loginByCode"));

        click(login.findViewById(R.id.imYonghu));
        type(login, R.id.etcode, "0");
        click(login.findViewById(R.id.tvLogin));
        waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());

        type(login, R.id.etcode, code);
        click(login.findViewById(R.id.tvLogin));
        waitUntil("the login", login::isFinishing);
        // This phone had no member before; a code login creates one, and the session must belong
        // to that new id.
        String id = ShopData.s(server.data.where("members", m -> "13900000009".equals(ShopData.s(m, "phone"))).get(0), "id");
        assertEquals(id, server.data.sessionMember(SharePrefUtil.getString(app, "Tokenn", "")));
        assertEquals(id, SharePrefUtil.getString(app, "", ""));
        next(login, MainActivity.class);
    }

    @Test
    public void switchingModesShowsTheMatchingFields() {
        NaviActivity login = openLogin();
        View code = login.findViewById(R.id.ll_code);
        View password = login.findViewById(R.id.llPsw);
        // The screen opens in code mode, showing only ll_code.
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.GONE, password.getVisibility());
        click(login.findViewById(R.id.tvpassword));
        assertEquals(View.GONE, code.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        click(login.findViewById(R.id.tvcode));
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.GONE, password.getVisibility());
    }

    @Test
    public void registerByCodeShowsTheAnswerAndCloses() {
        NaviActivity login = openLogin();
        click(login.findViewById(R.id.tvRegister));
        NaviActivity register = next(login, NaviActivity.class);
        assertEquals("注册", register.titleTv.getText().toString());
        click(register.findViewById(R.id.tvLogin));
        assertEquals("请输入手机号", toast());
        String code = smsCode(register, "13900000008");
        // With the phone filled, the next missing field is the code.
        click(register.findViewById(R.id.tvLogin));
        assertEquals("请输入验证码", toast());

        type(register, R.id.etcode, code);
        click(register.findViewById(R.id.tvLogin));
        waitUntil("the answer", register::isFinishing);
        assertEquals("成功", toast());
        // Registration creates exactly one member for the phone.
        assertEquals(1, server.data.where("members", m -> "13900000008".equals(ShopData.s(m, "phone"))).size());
    }

    @Test
    public void resetPasswordChangesWhichPasswordLogsIn() {
        NaviActivity login = openLogin();
        click(login.findViewById(R.id.tvWngji));
        NaviActivity reset = next(login, NaviActivity.class);
        assertEquals("找回密码", reset.titleTv.getText().toString());
        View submit = reset.findViewById(R.id.tvSubmit);
        String[] messages = {"请输入手机号", "请输入验证码", "请输入密码", "请再次确认密码"};
        int[] fields = {R.id.etPhone, R.id.etcode, R.id.etPassword, R.id.etnewPassword};
        String[] values = {"13800000001", "1", "abc123", "abc123"};
        // Each pass submits, expects the message for the first empty field, then fills that field.
        // The four messages therefore appear in field order, and no request is sent.
        for (int i = 0; i < fields.length; i++) {
            click(submit);
            assertEquals(messages[i], toast());
            type(reset, fields[i], values[i]);
        }
        assertEquals(0, server.requests(API + "forgetPassword"));

        // The placeholder code 1 is replaced by the real SMS code before submitting.
        type(reset, R.id.etcode, smsCode(reset, "13800000001"));
        click(submit);
        waitUntil("the change", reset::isFinishing);

        // The login screen stays open under the reset screen. The old password is now refused and
        // the new one logs in as 1001.
        passwordLogin(login, "13800000001", "123456");
        waitUntil("the refusal", () -> "手机号或密码错误".equals(toast()));
        passwordLogin(login, "13800000001", "abc123");
        waitUntil("the login", login::isFinishing);
        assertEquals("1001", SharePrefUtil.getString(app, "", ""));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        NaviActivity login = openLogin();
        click(login.findViewById(R.id.tvAgreement));
        NaviActivity web = next(login, NaviActivity.class);
        assertEquals("隐私协议", web.titleTv.getText().toString());
        // The privacy link loads protocol page 6; the user-agreement link on the reset screen
        // loads a separate page.
        assertEquals("http://web.shop.example/tuangou/api/common/protocol/6",
                shadowOf((WebView) screen(web).getView()).getLastLoadedUrl());

        click(login.findViewById(R.id.tvWngji));
        NaviActivity reset = next(login, NaviActivity.class);
        click(reset.findViewById(R.id.tvYonghu));
        web = next(reset, NaviActivity.class);
        assertEquals("用户协议", web.titleTv.getText().toString());
        assertEquals("http://web.shop.example/woodring/display/agreement?id=1",
                shadowOf((WebView) screen(web).getView()).getLastLoadedUrl());
    }

    /** A logged-in member whose token the server no longer knows: MainActivity shows the dialog. */
    private DialogFragment expiredLogin() {
        // The stored token is not a session the server issued, so MainActivity's startup request
        // is rejected and the dialog appears.
        loggedInAs("1001");
        SharePrefUtil.saveString(app, "Tokenn", "a-token-from-an-old-session");
        SPTool.addSessionMap("user_icon", "http://img.shop.example/img/avatar1001.png");
        SPTool.addSessionMap("USER_Name", "小满");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the login-expired dialog", () -> dialog() != null);
        return dialog();
    }

    private DialogFragment dialog() {
        // Found by its tag, and null when the dialog is not attached.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(TokenInValidAlertDialog.TAG);
    }

    @Test
    public void expiredLoginOkLogsOutAndRestartsMainAlone() {
        DialogFragment dialog = expiredLogin();
        List<EventType> logouts = events(EventType.EVT_LOGOUT);
        // Ok clears the session, sends one logout event, finishes main and restarts it in a
        // cleared task.
        click(dialog.requireView().findViewById(R.id.tvOk));
        assertSessionCleared();
        assertEquals(1, logouts.size());
        assertTrue(main.isFinishing());
        assertMainRestartedAlone(main);
    }

    @Test
    public void expiredLoginReloginOpensLoginAndALaterLoginClosesTheDialog() {
        DialogFragment dialog = expiredLogin();
        List<EventType> logouts = events(EventType.EVT_LOGOUT);
        // Relogin does the same cleanup but opens the login screen instead of restarting main.
        click(dialog.requireView().findViewById(R.id.tvRelogin));
        assertSessionCleared();
        assertEquals(1, logouts.size());
        NaviActivity login = next(main, NaviActivity.class);
        assertTrue(screen(login) instanceof LoginFra);

        // A dialog still shown when a login succeeds elsewhere closes with its activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TokenInValidAlertDialog.show(main.getSupportFragmentManager());
        idle();
        passwordLogin(login, "13800000001", "123456");
        waitUntil("the login", login::isFinishing);
        assertNull(dialog());
        assertTrue(main.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void settingsLogoutDoesWhatTheDialogDoes() {
        loggedInAs("1001");
        // A session the server issued, so no expired-login dialog appears.
        SharePrefUtil.saveString(app, "Tokenn", server.data.newSession("1001"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(3);
        idle();
        // llView10 on the Mine tab opens settings, which shows only the logout entry.
        click(main.findViewById(R.id.llView10));
        NaviActivity set = next(main, NaviActivity.class);
        assertEquals("设置", set.titleTv.getText().toString());
        assertEquals("退出登录|", texts(screen(set).requireView()));

        List<EventType> logouts = events(EventType.EVT_LOGOUT);
        click(set.findViewById(R.id.tvLogout));
        assertSessionCleared();
        assertEquals(1, logouts.size());
        assertTrue(set.isFinishing());
        assertMainRestartedAlone(set);
    }
}
