/*
 * Drives the app's chat and push paths under Robolectric. Logging in connects the chat client, and
 * a delivered message raises the conversations tab badge and the list row. Opening a private chat
 * is either refused or titled from the passed name, the cached name or the server. Push ids are
 * stored and re-sent after login, an opened notification carrying a url starts the web screen, and
 * a message arriving while disconnected becomes a notification whose tap resolves to the
 * conversation screen. The @Before hook logs the chat client out so every test starts
 * disconnected, and chat records each conversation screen so the @After hook can detach it from
 * the shared preferences.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatro.b2b.activity.ConversationActivity;
import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.bean.RongToken;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.network.ApiService;
import com.zalsatro.b2b.util.ChatManager;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.UserSession;
import com.zalsatro.b2b.view.MsgRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Chat and push. */
public class ChatAndPushTest extends AppTest {

    /**
     * Conversation screens opened by the current test, in the order chat saw them. JUnit builds a
     * fresh test instance per method, so the list never carries over between tests.
     */
    private final java.util.List<Activity> chats = new java.util.ArrayList<>();

    /**
     * Every test starts with no chat session; the disconnected-notification test depends on this,
     * since a message must not be taken by a live connection.
     */
    @Before
    public void chatLoggedOut() {
        RongIMClient.logout();
    }

    /** Conversation screens are not destroyed here, so their name-cache listeners are taken off by hand. */
    @After
    public void unregisterChats() {
        for (Activity a : chats) {
            // Every activity passed through chat must be a ConversationActivity, or this cast
            // throws during teardown.
            SharedPrefs.getPrefs().unregisterOnSharedPreferenceChangeListener((ConversationActivity) a);
        }
    }

    /**
     * Takes the activity the given one just started and records it for teardown. The type comes
     * from the caller's assignment, so a wrong target type fails with a ClassCastException at the
     * call site.
     */
    private <T extends Activity> T chat(Activity from) {
        T a = next(from);
        chats.add(a);
        return a;
    }

    /** The count the tab's badge draws. */
    private static boolean badgeShows(MsgRadioButton button, int count) {
        // Reads the badge's private redCount field by reflection. A missing or inaccessible field
        // is rethrown as an AssertionError, so the failure names the field rather than showing up
        // as a false comparison.
        try {
            java.lang.reflect.Field f = MsgRadioButton.class.getDeclaredField("redCount");
            f.setAccessible(true);
            return f.getInt(button) == count;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginConnectsChatAndUnreadReachesTheConversationsTab() throws Exception {
        MainActivity main = launchToMain();
        UserInfo user = loginAsMember();
        // Login starts the chat connection asynchronously, and the current user id equals the
        // member's uid only once connect has finished; the message below is delivered after that
        // point.
        waitFor(() -> user.uid.equals(RongIM.getInstance().getCurrentUserId()));
        // A single private message from another corp, so the badge must count exactly 1.
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "c2001", "您好");
        MsgRadioButton tab = main.findViewById(R.id.rb_conversation);
        waitFor(() -> badgeShows(tab, 1));
        tab.performClick();
        ViewPager pager = main.findViewById(R.id.vp);
        // Clicking the conversations tab selects page index 1 of the main pager.
        assertEquals(1, pager.getCurrentItem());
        // the list names the corp by its id until the server's name arrives
        ListView list = (ListView) ((android.view.ViewGroup) ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(1).getView()).getChildAt(0);
        // The row ends with its unread count in parentheses; the wait also covers the server's
        // name replacing the initial id.
        waitFor(() -> describe(list).contains("浙商创投金融服务有限公司 (1)"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ConversationActivity chat = chat(main);
        assertEquals("浙商创投金融服务有限公司", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // Opening the conversation marks it read, so the badge drops back to 0.
        waitFor(() -> badgeShows(tab, 0));
        // Clearing the session also ends the chat login; idle lets that run before the current id
        // is checked for null.
        UserSession.clearUser();
        idle();
        assertNull(RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void revokedChatTokenIsReplacedByANewOne() throws Exception {
        UserInfo user = loginAsMember();
        // Fetches the token the server hands out and then revokes it. Connecting with it must hit
        // the rejection, fetch a fresh token and reconnect as the same uid.
        RongToken old = ApiService.INSTANCE.getRongToken(user.token).toBlocking().first();
        RongIMClient.revokeToken(old.token);
        ChatManager.connect(old.token);
        // CONNECTED proves the replacement worked, since the revoked token alone cannot connect.
        waitFor(() -> RongIMClient.getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        assertEquals(user.uid, RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void conversationScreenChecksLoginSelfAndFindsTheTitle() throws Exception {
        MainActivity main = launchToMain();
        // With nobody logged in, the conversation screen finishes at once and forwards to login.
        RongIM.getInstance().startPrivateChat(main, "c2002", "");
        Activity refused = chat(main);
        assertTrue(refused.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent(refused).getComponent().getClassName());

        UserInfo user = loginAsMember();
        // A chat with one's own uid is refused with a toast.
        RongIM.getInstance().startPrivateChat(main, user.uid, "");
        assertTrue(chat(main).isFinishing());
        assertEquals("不能与自己聊天", ShadowToast.getTextOfLatestToast());

        // Title sources, in order: a name passed with the chat wins, then a name cached in shared
        // preferences under the target id, then a server lookup.
        RongIM.getInstance().startPrivateChat(main, "c2002", "对方公司");
        assertEquals("对方公司", title(chat(main)));
        SharedPrefs.putString("c2003", "缓存的公司名");
        RongIM.getInstance().startPrivateChat(main, "c2003", "");
        assertEquals("缓存的公司名", title(chat(main)));
        RongIM.getInstance().startPrivateChat(main, "c2004", "");
        Activity fetched = chat(main);
        waitFor(() -> "科创知识产权融资担保有限公司".equals(title(fetched)));
    }

    /**
     * Text of a conversation screen's title bar; a screen without that view throws here.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pushIdsAreUploadedAndResentForTheUserAfterLogin() {
        MainActivity main = launchToMain();
        // The registration id the push library reports; the app must store exactly this under
        // jiguangToken.
        String regId = JPushInterface.getRegistrationID(app());
        waitFor(() -> regId.equals(SharedPrefs.getString("jiguangToken")));
        // The second token is only checked as non-empty.
        waitFor(() -> !android.text.TextUtils.isEmpty(SharedPrefs.getString("huaweiToken")));

        // Without a session the conversations tab opens login, which is the route to a logged-in
        // user here.
        main.findViewById(R.id.rb_conversation).performClick();
        LoginActivity login = next(main);
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.iv_login).performClick();
        waitFor(UserSession::isLoggedIn);
        // After login the stored ids are sent for the new user; the fake server keeps them per
        // session token.
        waitFor(() -> regId.equals(server.pushTokens(UserSession.getToken()).get("jiguangToken")));
    }

    @Test
    public void huaweiPushStartsOnlyInDebugMode() throws Exception {
        // With debug mode off the second push registration must not start. The finally restores
        // the flag because it is static and shared with later tests.
        UrlConfig.isDebugMode = false;
        try {
            launchToMain();
            String regId = JPushInterface.getRegistrationID(app());
            waitFor(() -> regId.equals(SharedPrefs.getString("jiguangToken")));
            // A real-time sleep followed by idle gives a late registration the chance to land
            // before asserting it never did.
            Thread.sleep(300);
            idle();
            assertTrue(android.text.TextUtils.isEmpty(SharedPrefs.getString("huaweiToken")));
        } finally {
            UrlConfig.isDebugMode = true;
        }
    }

    @Test
    public void openedNotificationWithAUrlOpensThePage() {
        Application app = (Application) app();
        String url = UrlConfig.pageHost + "news/8";
        // Three opened notifications: extras without a url, extras that are not JSON, and extras
        // with a url. Only the last may start anything.
        for (String extra : new String[]{"{\"id\":\"8\"}", "不是JSON", "{\"id\":\"8\",\"url\":\"" + url + "\"}"}) {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .putExtra(JPushInterface.EXTRA_EXTRA, extra));
            idle();
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Each getNextStartedActivity call consumes one intent, so null means only one activity
        // was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        WebViewActivity web = start(opened);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void chatPushWhileDisconnectedIsLeftToTheDefaultNotification() throws Exception {
        Application app = (Application) app();
        // The @Before logout leaves no live connection to take the message, so it falls to a
        // posted notification.
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "c2005", "报价单已发送");
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Sending the content intent stands for the user tapping the notification.
        n.contentIntent.send();
        idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        // The intent is matched by resolving it through the package manager instead of reading its
        // component, so an intent identified only by its data uri still counts.
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // The chat target travels as the targetId query parameter of the intent's uri.
        assertEquals("c2005", chat.getData().getQueryParameter("targetId"));
    }
}
