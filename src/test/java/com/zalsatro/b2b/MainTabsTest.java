/*
 * Covers the main screen once launchToMain has reached it. It checks that the tabs and the pager
 * stay in step, including the login gate. It also checks the back-twice exit, the startup
 * permission result, and the stored session restored at launch and cleared by logout. Activities
 * the screen starts are read with nextIntent, and the opened helper empties that queue so each
 * check sees only what one action started. State outside the activity, such as the static session
 * field, the IM connection, cookies and the JVM security manager, is set or restored by hand
 * inside each test.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RadioGroup;

import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.UserSession;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Main tabs, back to exit and the permission hint; the session restored at start and logged out. */
public class MainTabsTest extends AppTest {

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the activity opened last (null if none); forgets the others it opened. */
    private static String opened(Activity activity) {
        // Only the first intent read is kept. The loop discards the rest so they cannot show up in
        // later checks.
        Intent intent = nextIntent(activity);
        while (nextIntent(activity) != null) {
            // the startup permission requests
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchThePagerAndConversationsAskForLoginFirst() throws Exception {
        MainActivity main = launchToMain();
        ViewPager pager = main.findViewById(R.id.vp);
        RadioGroup tabs = main.findViewById(R.id.rg);
        // logged out: the conversations tab (even as the first tap) goes back to the tab before and opens login
        tap(main, R.id.rb_conversation);
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), opened(main));
        // From cart, the refused conversations tap returns to cart, not home, so it goes back to
        // whichever tab was checked before.
        tap(main, R.id.rb_cart);
        assertEquals(2, pager.getCurrentItem());
        tap(main, R.id.rb_conversation);
        assertEquals(R.id.rb_cart, tabs.getCheckedRadioButtonId());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), opened(main));
        // a swipe checks the matching tab; swiping to conversations while logged out also goes back
        pager.setCurrentItem(0);
        idle();
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        // Setting the pager to 1 while logged out snaps back to 0 and still opens login.
        pager.setCurrentItem(1);
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertEquals(LoginActivity.class.getName(), opened(main));

        loginAsMember();
        tap(main, R.id.rb_conversation);
        assertEquals(1, pager.getCurrentItem());
        // Once logged in, the conversations tab switches the page and opens nothing.
        assertNull(opened(main));
        tap(main, R.id.rb_user);
        assertEquals(3, pager.getCurrentItem());
        tap(main, R.id.rb_home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithin2SecondsExitsAndARefusedPermissionShowsAHint() throws Exception {
        MainActivity main = launchToMain();
        // The key event goes straight to onKeyDown, where the 2-second window is kept.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // a second press after more than 2 s (wall clock: the app reads System.currentTimeMillis) starts over
        ShadowToast.reset();
        // 2100 ms is past the 2-second window, so the next press counts as a first press again.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // a press within 2 s finishes and exits: System.exit is turned into an exception for this press
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden as empty, so installing this manager and every other check
        // pass. Only checkExit throws, turning System.exit into an exception that carries the
        // status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the press did not call System.exit.
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is put back in finally, so other tests run under it even if an
            // assertion above threw.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());

        // the startup permission request, refused, then granted
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // both permissions in one request (a second one would be refused while the first is open)
        assertEquals(2, request.requestedPermissions.length);
        // The reset makes the null assertion after the all-granted result show that no toast was
        // raised.
        ShadowToast.reset();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置里给予应用必要的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedUserIsRestoredAtStartAndLogoutOnTheUserTabEndsTheSession() throws Exception {
        UserInfo user = loginAsMember();
        // as after a restart: only the stored "userinfo" is left
        setStatic(UserSession.class, "currentUser", null);
        RongIMClient.logout();
        MainActivity main = launchToMain();
        assertEquals(user.token, UserSession.getToken());
        // The restored token is also set as the app_token cookie for the web pages' host.
        assertTrue(CookieManager.getInstance().getCookie(UrlConfig.pageHost).contains("app_token=" + user.token));
        waitFor(() -> RongIMClient.getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);

        tap(main, R.id.rb_user);
        View logout = main.findViewById(R.id.tv_logout);
        // The logout entry becomes visible only once the user tab shows its logged-in view, so the
        // test waits for it.
        waitFor(() -> logout.getVisibility() == View.VISIBLE);
        logout.performClick();
        idle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
        // Logout stores the literal string null under userinfo.
        assertEquals("null", SharedPrefs.getString("userinfo"));
        String cookie = CookieManager.getInstance().getCookie(UrlConfig.pageHost);
        // The cookie may be gone entirely or remain without the token; either passes.
        assertTrue(cookie == null || !cookie.contains(user.token));
        assertEquals(ConnectionStatus.DISCONNECTED, RongIMClient.getCurrentConnectionStatus());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
    }
}
