/*
 * Tests WebViewActivity (title, progress bar, history, JS bridge, cookies, push url and JS
 * dialogs) and SearchActivity (history and tags). main() launches the app and drains the intents
 * it started, so later nextIntent calls see only what the test opened. js() calls the page's
 * "android" interface object by reflection and then idles, the way a page script would. cookie(),
 * tags() and type() read the cookie for pageHost, collect tag texts and submit a search, so the
 * tests can assert on them.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatro.b2b.activity.ConversationActivity;
import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.QRCodeActivity;
import com.zalsatro.b2b.activity.SearchActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.listener.WebViewConfig;
import com.zalsatro.b2b.util.UserSession;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web page screen (JS bridge, cookies, push url) and search. */
public class WebAndSearchTest extends AppTest {

    /**
     * The empty loop pops every queued started intent until none is left.
     */
    private MainActivity main() {
        MainActivity main = launchToMain();
        while (nextIntent(main) != null) {
            // drop the permission requests
        }
        return main;
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv));
    }

    /** Calls the page's JS bridge (window.android) as the page's script does. */
    private static void js(Activity page, String method, Object... args) throws Exception {
        js(web(page).getJavascriptInterface("android"), method, args);
    }

    private static void js(Object bridge, String method, Object... args) throws Exception {
        // Invokes every public method with that name, overloads included. Arguments that do not
        // fit one of them make invoke throw IllegalArgumentException.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        idle();
    }

    private static String cookie() {
        String c = CookieManager.getInstance().getCookie(UrlConfig.pageHost);
        // Returns "" for a host with no cookie, so the contains checks never meet null.
        return c == null ? "" : c;
    }

    @Test
    public void webPageShowsTitleProgressAndGoesBackThroughHistory() {
        MainActivity main = main();
        String url = UrlConfig.pageHost + "solution/list";
        WebViewActivity.start(main, url, "解决方案");
        WebViewActivity page = next(main);
        WebView webView = page.findViewById(R.id.wv);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The title passed to start is shown at the top of the window.
        assertTrue(describe(page.getWindow().getDecorView()).startsWith("解决方案"));

        View bar = page.findViewById(R.id.pb);
        // Progress below 100 shows the bar; 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // a page's own title does not replace the given one
        shadow.getWebChromeClient().onReceivedTitle(webView, "页面标题");
        assertFalse(describe(page.getWindow().getDecorView()).contains("页面标题"));

        // a link stays in the page; back goes back first, then closes
        shadow.pushEntryToHistory(url);
        String link = UrlConfig.pageHost + "solution/1";
        // Returning true means the page loads the link itself in the same WebView instead of
        // handing it to another app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);
        // With history left, back returns to the first url and keeps the screen open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        assertEquals(url, webView.getUrl());
        // The close icon finishes the screen even though history is left.
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pushUrlOpensThePageUnderItsOwnTitle() {
        String url = UrlConfig.pageHost + "news/7";
        // Opened with only push_url and NEW_TASK, as from outside an activity, the screen has no
        // given title, so the page's received title is shown.
        WebViewActivity page = start(new Intent(app(), WebViewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("push_url", url));
        WebView webView = page.findViewById(R.id.wv);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "新闻");
        idle();
        assertTrue(describe(page.getWindow().getDecorView()).startsWith("新闻"));
    }

    @Test
    public void jsBridgeChatLoginLogoutCloseAndCookies() throws Exception {
        MainActivity main = main();
        WebViewActivity.start(main, UrlConfig.pageHost + "corp/1", "企业");
        WebViewActivity page = next(main);

        // Without a session, both conversation and login open LoginActivity.
        js(page, "conversation", "corp1");
        assertEquals(LoginActivity.class.getName(), nextIntent(page).getComponent().getClassName());
        js(page, "login");
        assertEquals(LoginActivity.class.getName(), nextIntent(page).getComponent().getClassName());

        String token = loginAsMember().token;
        // Login must leave an app_token cookie with the session token for pageHost.
        assertTrue(cookie(), cookie().contains("app_token=" + token));
        js(page, "conversation", "corp1");
        Intent chat = nextIntent(page);
        // The chat intent names no screen directly, so the package manager resolves it; the target
        // id travels as the targetId query parameter of its data uri.
        assertEquals(ConversationActivity.class.getName(),
                app().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("corp1", chat.getData().getQueryParameter("targetId"));

        // Logout through the bridge ends the session and takes the token out of the cookie.
        js(page, "logout");
        assertFalse(UserSession.isLoggedIn());
        assertFalse(cookie(), cookie().contains(token));

        js(page, "close");
        assertTrue(page.isFinishing());
        // in another host close leaves it open
        WebView other = new WebView(main);
        // A WebView set up with a null second argument gets the same "android" interface, but its
        // close finishes nothing.
        WebViewConfig.setup(other, null);
        js(shadowOf(other).getJavascriptInterface("android"), "close");
        assertFalse(main.isFinishing());
    }

    @Test
    public void pageAlertAndConfirmAnswerThroughTheDialogButtons() {
        WebViewActivity page = start(new Intent(app(), WebViewActivity.class)
                .putExtra("url", UrlConfig.pageHost).putExtra("title", "t"));
        WebView webView = page.findViewById(R.id.wv);
        List<JsResult> confirmed = new ArrayList<>();
        // The receiver records each result that completes, so the list shows which answers were
        // delivered.
        JsResult alert = new JsResult(confirmed::add);
        // onJsAlert returns true, meaning the app shows its own dialog; the positive button
        // confirms the alert and dismisses it.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "", "已提交", alert));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(alert), confirmed);

        JsResult confirm = new JsResult(confirmed::add);
        // The negative button cancels the confirm; the list still holds only the alert's result.
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "", "确定删除？", confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(confirm).wasCancelled());
        assertEquals(1, confirmed.size());
    }

    private static List<String> tags(Activity activity, int id) {
        ViewGroup layout = activity.findViewById(id);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            list.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return list;
    }

    private static void type(SearchActivity search, String text) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchKeepsHistoryAndSearchesAgainFromTags() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = next(main);
        // A fresh install shows eight hot tags and no history.
        assertEquals(8, tags(search, R.id.hot_auto).size());
        assertEquals(0, tags(search, R.id.hot_history).size());

        // Surrounding spaces are trimmed, and the keyword is appended to searchUrl as its UTF-8
        // percent-encoding.
        type(search, " 石墨烯 ");
        Intent intent = nextIntent(search);
        assertEquals(UrlConfig.searchUrl + "%E7%9F%B3%E5%A2%A8%E7%83%AF", intent.getStringExtra("url"));
        assertTrue(start(intent) instanceof WebViewActivity);
        assertEquals("[石墨烯]", tags(search, R.id.hot_history).toString());

        ((ViewGroup) search.findViewById(R.id.hot_auto)).getChildAt(1).performClick();
        assertEquals("供应链金融", nextIntent(search).getStringExtra("title"));
        ((ViewGroup) search.findViewById(R.id.hot_history)).getChildAt(1).performClick();
        assertEquals("石墨烯", nextIntent(search).getStringExtra("title"));
        // newest first, each keyword once, kept for the next visit
        assertEquals("[石墨烯, 供应链金融]", tags(search, R.id.hot_history).toString());
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());

        main.findViewById(R.id.tv_search).performClick();
        SearchActivity again = next(main);
        // History survives into a new SearchActivity.
        assertEquals("[石墨烯, 供应链金融]", tags(again, R.id.hot_history).toString());
        // A blank keyword shows a toast, starts nothing and adds nothing to history.
        type(again, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent(again));
        // Clearing empties the shown list and the stored history too, so a fresh search screen
        // starts empty.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, tags(again, R.id.hot_history).size());
        assertEquals(0, tags(start(new Intent(app(), SearchActivity.class)), R.id.hot_history).size());

        // The scan icon starts QRCodeActivity for a result, not as a plain start.
        again.findViewById(R.id.iv_sao).performClick();
        assertEquals(QRCodeActivity.class.getName(),
                shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
