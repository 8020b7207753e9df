/*
 * Exercises the login screen against the test server: password login, code login with its
 * 60-second countdown, and registration that returns to the login screen. Small helpers type into,
 * click and read views by id, so each step stays one line. Steps that go through the server are
 * awaited with waitFor or waitForToast, while checks on local state are asserted directly. The
 * server's lastCode lets a test read back the code it sent to a number.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.RegistActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.UserSession;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Password login, code login, register, from the login screen the app opens. */
public class LoginTest extends AppTest {

    private static LoginActivity openLogin() {
        // the intent LoginActivity.start sends (conversations tab, user tab, web pages)
        return start(new Intent(app(), LoginActivity.class));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets the work the click queued settle before the caller asserts on
     * toasts, fields or the next activity.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the seconds pass one by one as on the device (ticks are shown on the main thread as they come). */
    private void seconds(int count) {
        // Each second gets its own advance(1) rather than one advance(count), so each tick is
        // handled and shown in turn; the labels checked later (60S, 1S) depend on this.
        for (int i = 0; i < count; i++) {
            advance(1);
        }
    }

    @Test
    public void passwordLoginStoresTheSessionAndSyncsThePushToken() {
        // StringBuffer's synchronized appends accept messages from whatever thread logs. The
        // adapter accepts every priority and tag, so nothing the app logs is missed by the checks
        // at the end.
        StringBuffer logged = new StringBuffer();
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.append(message).append('\n');
            }
        });
        LoginActivity login = openLogin();
        // the JPush registration id the app saved at start (uploaded before any login)
        waitFor(() -> !SharedPrefs.getString("jiguangToken").isEmpty());
        String regId = SharedPrefs.getString("jiguangToken");
        // The login button is enabled only while both the name and the password hold text: here
        // both are empty, then only the name is filled.
        assertFalse(enabled(login, R.id.iv_login));
        type(login, R.id.et_name, "13800000000");
        assertFalse(enabled(login, R.id.iv_login));
        type(login, R.id.et_pwd, "12345");
        assertTrue(enabled(login, R.id.iv_login));
        // clear and show-password buttons
        click(login, R.id.iv_clear_name);
        assertEquals("", text(login, R.id.et_name));
        assertFalse(enabled(login, R.id.iv_login));
        type(login, R.id.et_name, "13800000000");
        assertTrue(enabled(login, R.id.iv_login));
        click(login, R.id.iv_clear_pwd);
        assertEquals("", text(login, R.id.et_pwd));
        assertFalse(enabled(login, R.id.iv_login));
        // With the password empty, its clear button is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.iv_clear_pwd).getVisibility());
        type(login, R.id.et_pwd, "12345");
        EditText pwd = login.findViewById(R.id.et_pwd);
        // Each tap flips the field between plain text and the masked password.
        click(login, R.id.iv_show_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.iv_show_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // wrong password: the server's tip, the screen stays
        click(login, R.id.iv_login);
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        // 123456 is the password the test server accepts for this number, where 12345 was refused.
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.iv_login);
        waitFor(login::isFinishing);
        String token = UserSession.getToken();
        assertEquals("13800000000", UserSession.getMobile());
        // The stored userinfo string holds the session token, which is what a later start restores
        // from.
        assertTrue(SharedPrefs.getString("userinfo").contains(token));
        // After login the saved push registration id is uploaded again, now filed under the new
        // session token.
        waitFor(() -> regId.equals(server.pushTokens(token).get("jiguangToken")));
        // neither the password nor the session token goes to the log
        assertFalse(logged.toString().contains("/123456"));
        assertFalse(logged.toString().contains(token));
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsInWithIt() {
        LoginActivity password = openLogin();
        // tv_dynamic opens a second LoginActivity in code mode and finishes the password one.
        click(password, R.id.tv_dynamic);
        assertTrue(password.isFinishing());
        LoginActivity login = next(password);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_phone).getVisibility());
        // Ten digits leave the get-code button disabled. performClick still runs its listener,
        // which rejects the number with a tip.
        type(login, R.id.et_phone, "1380000000");
        assertFalse(enabled(login, R.id.tv_get_verify));
        click(login, R.id.tv_get_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // login before any code was sent
        type(login, R.id.et_verify, "1");
        click(login, R.id.iv_login);
        assertEquals("当前手机号不是获取验证码所用的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000000");
        assertTrue(enabled(login, R.id.tv_get_verify));
        click(login, R.id.tv_get_verify);
        waitForToast("验证码已发送");
        // advance(0) runs the first countdown tick, which shows 60S.
        advance(0);
        assertEquals("60S", text(login, R.id.tv_get_verify));
        assertFalse(enabled(login, R.id.tv_get_verify));
        // another number during the countdown: no new code, and no login with it
        type(login, R.id.et_phone, "13900000001");
        assertFalse(enabled(login, R.id.tv_get_verify));
        click(login, R.id.iv_login);
        assertEquals("当前手机号不是获取验证码所用的手机号", ShadowToast.getTextOfLatestToast());
        // 59 ticks take the label from 60S down to 1S. The 60th tick resets the label and
        // re-enables the button.
        seconds(59);
        assertEquals("1S", text(login, R.id.tv_get_verify));
        seconds(1);
        assertEquals("重获验证码", text(login, R.id.tv_get_verify));
        assertTrue(enabled(login, R.id.tv_get_verify));

        type(login, R.id.et_phone, "13800000000");
        // Picks a code that differs from the one sent: 000000, unless that is the sent code, in
        // which case 111111.
        type(login, R.id.et_verify, "000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        click(login, R.id.iv_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.et_verify, server.lastCode("13800000000"));
        click(login, R.id.iv_login);
        waitFor(login::isFinishing);
        assertEquals("13800000000", UserSession.getMobile());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_regist);
        RegistActivity regist = next(login);
        String phone = "13612345678";
        // The agreement link starts WebViewActivity; starting that intent shows a page whose text
        // holds the agreement title.
        click(regist, R.id.tv_rule);
        Intent agreement = nextIntent(regist);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(describe(start(agreement).getWindow().getDecorView()).contains("用户协议"));

        type(regist, R.id.et_phone, "1361234567");
        assertFalse(enabled(regist, R.id.tv_get_verify));
        click(regist, R.id.tv_get_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, phone);
        click(regist, R.id.tv_get_verify);
        waitForToast("验证码已发送");
        advance(0);
        assertEquals("60S", text(regist, R.id.tv_get_verify));
        assertFalse(enabled(regist, R.id.tv_get_verify));
        seconds(60);
        assertEquals("重获验证码", text(regist, R.id.tv_get_verify));
        assertTrue(enabled(regist, R.id.tv_get_verify));

        // the button needs a code and two passwords of 6 or more
        type(regist, R.id.et_pwd, "abcdef");
        type(regist, R.id.et_confirm_pwd, "abcdef");
        assertFalse(enabled(regist, R.id.iv_regist));
        type(regist, R.id.et_verify, server.lastCode(phone));
        assertTrue(enabled(regist, R.id.iv_regist));
        // Five characters in the confirm field disable the button again. abcdeg below has six, so
        // the button is enabled and the mismatch is caught only on tap.
        type(regist, R.id.et_confirm_pwd, "abcde");
        assertFalse(enabled(regist, R.id.iv_regist));
        type(regist, R.id.et_confirm_pwd, "abcdeg");
        click(regist, R.id.iv_regist);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_confirm_pwd, "abcdef");
        // A number other than the one the code went to is refused, even with a valid code.
        type(regist, R.id.et_phone, "13612345679");
        click(regist, R.id.iv_regist);
        assertEquals("当前手机号不是获取验证码所用的手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, phone);
        click(regist, R.id.iv_regist);
        waitForToast("注册成功，请登录");
        assertTrue(regist.isFinishing());

        // The first login screen is still open under the register screen, so the new account logs
        // in on it.
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pwd, "abcdef");
        click(login, R.id.iv_login);
        waitFor(login::isFinishing);
        assertEquals(phone, UserSession.getMobile());
    }
}
