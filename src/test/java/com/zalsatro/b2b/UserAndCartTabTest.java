/*
 * Drives the user tab and cart tab of MainActivity. openTab launches the app, clicks a tab's radio
 * button and returns that tab's fragment. The user tab is checked through its UserFragmentBinding
 * fields, plus private fields read by reflection: the redCount badge of each MsgTextView and the
 * roleIcon1 to roleIcon8 views. The field main is set by openTab and read by opened(), so every
 * test opens a tab before asking what was opened.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.MessageActivity;
import com.zalsatro.b2b.activity.ShareActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.bean.MemberInfo;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.binding.UserFragmentBinding;
import com.zalsatro.b2b.home.CartFragment;
import com.zalsatro.b2b.home.UserFragment;
import com.zalsatro.b2b.network.ApiService;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.UserSession;
import com.zalsatro.b2b.view.MsgTextView;

import java.lang.reflect.Field;

import org.junit.Test;

/** The user tab and the cart tab of the main screen, reached from the launcher. */
public class UserAndCartTabTest extends AppTest {
    /**
     * Set only by openTab; opened() reads the intents started from this activity.
     */
    private MainActivity main;

    /**
     * Each call launches a fresh main screen and returns the first fragment of the requested type
     * among those added. It throws AssertionError when the click added no such fragment.
     */
    private <T extends Fragment> T openTab(int tab, Class<T> type) {
        main = launchToMain();
        main.findViewById(tab).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    private Intent opened() {
        Intent intent = nextIntent(main);
        // the main screen's permission requests go to the system, not to a screen of the app
        while (intent != null && intent.getComponent() == null) {
            intent = nextIntent(main);
        }
        // A null here means the queue ran out with no intent naming a screen of the app.
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    private static int badge(MsgTextView view) throws Exception {
        // Reads the private redCount field. Renaming it gives NoSuchFieldException, and a field
        // that is not an Integer gives ClassCastException.
        Field count = MsgTextView.class.getDeclaredField("redCount");
        count.setAccessible(true);
        return (Integer) count.get(view);
    }

    /** One of the eight named role icons the binding shows from MemberInfo.hasRole. */
    private static View roleIcon(UserFragmentBinding b, int i) throws Exception {
        // Looks the views up as roleIcon1 to roleIcon8, so those field names must stay as they are
        // for the loops over 1..8.
        Field icon = UserFragmentBinding.class.getDeclaredField("roleIcon" + i);
        icon.setAccessible(true);
        return (View) icon.get(b);
    }

    private static void assertLoggedOut(UserFragmentBinding b) throws Exception {
        assertEquals(View.VISIBLE, b.tvLogin.getVisibility());
        assertEquals(View.GONE, b.tvName.getVisibility());
        assertEquals(View.GONE, b.llRoles.getVisibility());
        assertEquals(View.GONE, b.tvLogout.getVisibility());
        // The avatar must have been created from the default_avatar resource, not merely hold some
        // image.
        assertEquals(R.drawable.default_avatar, shadowOf(b.ivAvatar.getDrawable()).getCreatedFromResId());
        for (int i = 1; i <= 8; i++) {
            assertEquals(View.GONE, roleIcon(b, i).getVisibility());
        }
        // All four order badges must be back to zero.
        for (MsgTextView m : new MsgTextView[] {b.msgNopay, b.msgNodelive, b.msgNoreceive, b.msgRefund}) {
            assertEquals(0, badge(m));
        }
    }

    @Test
    public void loggedOutUserTabSendsEveryEntryToLogin() throws Exception {
        UserFragment user = openTab(R.id.rb_user, UserFragment.class);
        UserFragmentBinding b = DataBindingUtil.getBinding(user.getView());
        // the member request without a token is refused, which stores the logged-out session
        waitFor(() -> "null".equals(SharedPrefs.getString("userinfo")));
        // waitFor polls until the stored userinfo is the text "null", so the binding is checked
        // only after the refused member request has been handled.
        assertLoggedOut(b);
        // Logged out, every entry, including the four order badges, leads to LoginActivity; only
        // share and the role frame open their own screens without a login.
        for (View entry : new View[] {b.tvLogin, b.goodsCollect, b.storeCollect, b.accountCenter,
                b.expressAddress, b.tvAllOrder, b.msgNopay, b.msgNodelive, b.msgNoreceive, b.msgRefund}) {
            entry.performClick();
            assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
        }
        b.flShare.performClick();
        assertEquals(ShareActivity.class.getName(), opened().getComponent().getClassName());
        b.ivRoleFrame.performClick();
        assertEquals(MessageActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void loggedInUserTabShowsTheMemberAndOpensItsPages() throws Exception {
        loginAsMember();
        UserFragment user = openTab(R.id.rb_user, UserFragment.class);
        UserFragmentBinding b = DataBindingUtil.getBinding(user.getView());
        // Fetches the member blocking from the same ApiService, so the expected name, roles and
        // counts follow whatever the server answers rather than fixed values.
        MemberInfo member = ApiService.INSTANCE.getMember().toBlocking().first().getData();
        waitFor(() -> member.getCorpName().equals(b.tvName.getText().toString()));
        assertEquals(View.VISIBLE, b.tvName.getVisibility());
        assertEquals(View.GONE, b.tvLogin.getVisibility());
        assertEquals(View.VISIBLE, b.tvLogout.getVisibility());
        // llRoles gets one child per membership entry.
        assertEquals(member.getMembership().size(), b.llRoles.getChildCount());
        MemberInfo.OrderCountInfo orders = member.getOrderCount();
        assertEquals(orders.getWaitpayCount(), badge(b.msgNopay));
        assertEquals(orders.getWaitSippingCount(), badge(b.msgNodelive));
        assertEquals(orders.getWaitReceiptCount(), badge(b.msgNoreceive));
        assertEquals(orders.getRefundCount(), badge(b.msgRefund));
        // Pairs each entry with the UrlConfig page that WebViewActivity must receive as its "url"
        // extra.
        Object[][] pages = {
                {b.goodsCollect, UrlConfig.goodFavoritesUrl}, {b.storeCollect, UrlConfig.shopFavoritesUrl},
                {b.accountCenter, UrlConfig.safeUrl}, {b.expressAddress, UrlConfig.addressListUrl},
                {b.tvAllOrder, UrlConfig.myOrderUrl}, {b.msgNopay, UrlConfig.pendingPayOrderUrl},
                {b.msgNodelive, UrlConfig.pendingShipOrderUrl}, {b.msgNoreceive, UrlConfig.pendingReceiptOrderUrl},
                {b.msgRefund, UrlConfig.refundOrderUrl}};
        for (Object[] p : pages) {
            ((View) p[0]).performClick();
            Intent intent = opened();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(p[1], intent.getStringExtra("url"));
        }

        // the member's named role icons (高级会员 shows icon 3, 会员) go with a logout
        assertEquals(View.VISIBLE, roleIcon(b, 3).getVisibility());
        // Logout puts the binding back to the same logged-out state checked before login, once the
        // main looper has run.
        b.tvLogout.performClick();
        idle();
        assertLoggedOut(b);

        // a member answer other than "Y" (a token the server no longer knows) ends the session
        UserSession.setCurrentUser(new Gson().fromJson("{token:'expired'}", UserInfo.class));
        // Gson's fromJson accepts the single-quoted, unquoted-name JSON here. Setting the user
        // starts a member request, and waitFor polls until its non-"Y" answer has cleared the
        // session.
        waitFor(() -> !UserSession.isLoggedIn());
        assertLoggedOut(b);
    }

    @Test
    public void cartPageLoadsWhenMadeShownAndOnSessionChange() throws Exception {
        // After clicking rb_home, the cart fragment is among the added fragments and has already
        // loaded cartListUrl.
        CartFragment cart = openTab(R.id.rb_home, CartFragment.class);
        WebView page = cart.getView().findViewById(R.id.wv);
        assertEquals(UrlConfig.cartListUrl, shadowOf(page).getLastLoadedUrl());
        // Loading about:blank between steps marks the page, so a later cartListUrl proves a
        // reload. Clicking rb_cart reloads, going back to rb_home does not, and both login and
        // clearUser reload.
        page.loadUrl("about:blank");
        main.findViewById(R.id.rb_cart).performClick();
        assertEquals(UrlConfig.cartListUrl, shadowOf(page).getLastLoadedUrl());
        page.loadUrl("about:blank");
        main.findViewById(R.id.rb_home).performClick();
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
        loginAsMember();
        assertEquals(UrlConfig.cartListUrl, shadowOf(page).getLastLoadedUrl());
        page.loadUrl("about:blank");
        UserSession.clearUser();
        assertEquals(UrlConfig.cartListUrl, shadowOf(page).getLastLoadedUrl());
    }
}
