/*
 * Tests the home fragment of the main screen, reached through the splash: the ad banner and ticker
 * fed from ad slots 41 and 44, the market categories and their rows, and every entry that opens a
 * screen or a web page. openHome marks the guide as seen, lets the splash run, builds MainActivity
 * from the splash's next intent through a controller, and keeps the home fragment and its view for
 * the tests. opened and openedUrl read the next started intent, skipping those without a
 * component. answer calls a private response handler directly so crafted server answers can be fed
 * in. The last test swaps RxJava's io scheduler and error handler to show that answers arriving
 * after the screen is gone cause no errors.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsatro.b2b.activity.FinanceActivity;
import com.zalsatro.b2b.activity.FinanceDetailsActivity;
import com.zalsatro.b2b.activity.InnovateFinanceDetailsActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.MessageActivity;
import com.zalsatro.b2b.activity.PatentActivity;
import com.zalsatro.b2b.activity.PatentApplyActivity;
import com.zalsatro.b2b.activity.QRCodeActivity;
import com.zalsatro.b2b.activity.SearchActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.bean.AdGroup;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.CenterInfo;
import com.zalsatro.b2b.home.HomeFragment;
import com.zalsatro.b2b.network.ApiService;
import com.zalsatro.b2b.util.SharedPrefs;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;

/** The home tab's banner and ticker, markets and entries, reached from the launcher. */
public class HomeTabTest extends AppTest {
    /**
     * Kept so tests can pause, resume and destroy the main screen themselves.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment homeFragment;
    private View home;

    private void openHome() {
        // Marking the guide as seen sends the splash to the main screen rather than the guide.
        SharedPrefs.putBoolean("HasShowedGuide", true);
        Activity splash = launch();
        // Two seconds of advance let the splash start its next screen.
        advance(2);
        // Building the main screen from the splash's intent through a controller leaves its
        // lifecycle in the test's hands.
        controller = Robolectric.buildActivity(MainActivity.class, nextIntent(splash)).setup();
        idle();
        main = controller.get();
        // Picks the HomeFragment among the attached fragments. If several match the last one wins,
        // and if none matches the field stays null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeFragment = (HomeFragment) f;
            }
        }
        home = homeFragment.getView();
    }

    /**
     * Returns the next started intent that has a component. Intents without one are skipped, and
     * running out of intents fails.
     */
    private Intent opened() {
        Intent intent = nextIntent(main);
        // the permission request that the main screen repeats when it resumes
        while (intent != null && intent.getComponent() == null) {
            intent = nextIntent(main);
        }
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    /**
     * Asserts the web screen was started and returns its url extra.
     */
    private String openedUrl() {
        Intent intent = opened();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /**
     * Robolectric's ViewAnimator shadow keeps the displayed child apart from the real field, so
     * setText always writes the child that getNextView names: that one holds the latest text.
     */
    private static String shown(TextSwitcher ticker) {
        return ((TextView) ticker.getNextView()).getText().toString();
    }

    /** Hands the fragment a server answer as its response handler does. */
    private <T> void answer(String handler, String json, TypeToken<ApiResult<T>> type) throws Exception {
        // Finds the named private HomeFragment method taking an ApiResult and parses the json with
        // Gson into the given type. It then invokes the method and idles so the view updates run.
        // Gson's fromJson reads leniently, so single quotes and unquoted names in the json are
        // accepted.
        Method m = HomeFragment.class.getDeclaredMethod(handler, ApiResult.class);
        m.setAccessible(true);
        m.invoke(homeFragment, (Object) new Gson().fromJson(json, type.getType()));
        idle();
    }

    @Test
    public void bannerScrollsAndTickerRotatesFromAdSlots41And44() throws Exception {
        openHome();
        // Fetches the same ads the fragment shows, so counts, texts and urls are compared against
        // what the server serves.
        AdGroup ads = ApiService.INSTANCE.getAdInfo("41,44").toBlocking().first().getData();
        ViewPager banner = home.findViewById(R.id.vp);
        waitFor(() -> banner.getAdapter() != null);
        // The banner has one page per slot-41 ad.
        assertEquals(ads.ad_id_41.size(), banner.getAdapter().getCount());

        // every 2000 ms, the indicator following; stopped while paused, restarted on resume
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        View indicator = home.findViewById(R.id.indicator);
        // The indicator's private current field is its highlighted page, which must follow the
        // banner.
        java.lang.reflect.Field current = indicator.getClass().getDeclaredField("current");
        current.setAccessible(true);
        // Two steps of 2000 ms move the banner to pages 1 and 2.
        for (int page = 1; page <= 2; page++) {
            looper.idleFor(Duration.ofMillis(2000));
            assertEquals(page, banner.getCurrentItem());
            assertEquals(page, current.get(indicator));
        }
        // While paused, six seconds pass and the banner stays on page 2.
        controller.pause();
        looper.idleFor(Duration.ofSeconds(6));
        assertEquals(2, banner.getCurrentItem());
        // a tap on the page shown (laid out at its position times the width) opens its ad
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == 2 * banner.getWidth()) {
                banner.getChildAt(i).performClick();
            }
        }
        assertEquals(ads.ad_id_41.get(2).getUrl(), openedUrl());
        controller.resume();
        // the fragments resume a frame after the activity
        looper.idleFor(Duration.ofMillis(2000 * (ads.ad_id_41.size() - 2) + 100));
        assertEquals(0, banner.getCurrentItem());

        // the ticker shows item tick % 3 % size every 3 s; ticks 0 and 1 fall in the first step
        TextSwitcher ticker = home.findViewById(R.id.ts_hot);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            advance(3);
            seen.add(shown(ticker));
        }
        List<String> texts = new ArrayList<>();
        // Ticks 1, 2, 0 and 1 are where the four 3 s advances land, reduced as the fragment does.
        // With two items, tick 2 gives 2 % 3 % 2 = 0.
        for (int tick : new int[] {1, 2, 0, 1}) {
            texts.add(ads.ad_id_44.get(tick % 3 % ads.ad_id_44.size()).getTxt());
        }
        assertEquals(texts, seen);
        // A tap opens the url of the item shown last, the one at tick 1.
        ticker.performClick();
        assertEquals(ads.ad_id_44.get(1).getUrl(), openedUrl());

        // an answer with empty slots keeps the banner and the ticker items
        Object adapter = banner.getAdapter();
        answer("showAds", "{state:'Y',data:{ad_id_41:[],ad_id_44:[]}}", new TypeToken<ApiResult<AdGroup>>() {});
        advance(3);
        // The same adapter object means the banner was not rebuilt, and the ticker moves on to
        // tick 2 from its old items.
        assertSame(adapter, banner.getAdapter());
        assertEquals(ads.ad_id_44.get(2).getTxt(), shown(ticker));
    }

    @Test
    public void marketCategoriesPutAllFirstAndListTheirMarkets() throws Exception {
        openHome();
        Map<String, List<CenterInfo>> markets = ApiService.INSTANCE.getMarkets().toBlocking().first().getData();
        RadioGroup group = home.findViewById(R.id.rg_market);
        ViewGroup rows = home.findViewById(R.id.ll_market);
        waitFor(() -> group.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        // Expected order is the server's key order with 全部 moved to the front.
        List<String> expected = new ArrayList<>(markets.keySet());
        expected.remove("全部");
        expected.add(0, "全部");
        assertEquals(expected, names);
        // The first button starts checked, and its rows list every market under 全部.
        assertEquals(group.getChildAt(0).getId(), group.getCheckedRadioButtonId());
        assertEquals(markets.get("全部").size(), rows.getChildCount());

        RadioButton second = (RadioButton) group.getChildAt(1);
        // Selecting the second category replaces the rows with that category's markets.
        second.performClick();
        idle();
        List<CenterInfo> list = markets.get(names.get(1));
        assertEquals(list.size(), rows.getChildCount());
        // Row 1 shows its market's name, and a click opens that market's url.
        assertTrue(describe(rows.getChildAt(1)).contains(list.get(1).getCenter_name()));
        rows.getChildAt(1).performClick();
        assertEquals(list.get(1).getUrl(), openedUrl());

        // without "全部" the categories keep their order and no empty button is left
        answer("showCategories", "{state:'Y',data:{'华北':[{center_name:'x'}],'华南':[]}}",
                new TypeToken<ApiResult<Map<String, List<CenterInfo>>>>() {});
        // The old buttons are replaced by one per key in map order, and the first category's
        // single market fills the rows.
        assertEquals(2, group.getChildCount());
        assertEquals("华北", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        openHome();
        // Pairs of a view id and the screen class a click on it must start.
        Object[][] screens = {
                {R.id.iv_sao, QRCodeActivity.class}, {R.id.iv_msg, MessageActivity.class},
                {R.id.tv_chanquanzhuanli, PatentActivity.class}, {R.id.tv_search, SearchActivity.class},
                {R.id.iv_zscq_bar, PatentActivity.class}, {R.id.tv_finance, FinanceActivity.class},
                {R.id.iv_finance_bar, FinanceActivity.class},
                {R.id.iv_finance_page_1, InnovateFinanceDetailsActivity.class},
                {R.id.iv_finance_page_2, FinanceDetailsActivity.class},
                {R.id.iv_finance_page_3, FinanceDetailsActivity.class}};
        for (Object[] s : screens) {
            home.findViewById((Integer) s[0]).performClick();
            Intent intent = opened();
            assertEquals(((Class<?>) s[1]).getName(), intent.getComponent().getClassName());
            // Both details classes have FinanceDetails in their name, and each must also get a
            // non-empty fid.
            if (s[1].toString().contains("FinanceDetails")) {
                assertTrue(intent.getStringExtra("fid").length() > 0);
            }
        }
        // Text entries and bar images alike open their fixed list url.
        Object[][] lists = {
                {R.id.tv_jiejuefangan, UrlConfig.solutionListUrl}, {R.id.iv_jjfa_bar, UrlConfig.solutionListUrl},
                {R.id.tv_kejichengguo, UrlConfig.scienceListUrl}, {R.id.iv_kjcg_bar, UrlConfig.scienceListUrl},
                {R.id.tv_gongyinglian, UrlConfig.supplyChainListUrl}, {R.id.iv_gyl_bar, UrlConfig.supplyChainListUrl},
                {R.id.tv_zhinengchuangxin, UrlConfig.intelligenceListUrl},
                {R.id.iv_zncx_bar, UrlConfig.intelligenceListUrl}};
        for (Object[] l : lists) {
            home.findViewById((Integer) l[0]).performClick();
            assertEquals(l[1], openedUrl());
        }
        // company tiles: each opens its own page
        Set<String> pages = new HashSet<>();
        // Thirteen tiles, each opening a company page under pageHost plus corp/; the set size of
        // 13 proves no two share a url.
        for (int id : new int[] {R.id.iv_kjcg_1, R.id.iv_kjcg_2, R.id.iv_kjcg_3, R.id.iv_kjcg_4,
                R.id.iv_zscqzl_page_1, R.id.iv_zscqzl_page_2, R.id.zncx_page_1, R.id.zncx_page_2,
                R.id.zncx_page_3, R.id.zncx_page_4, R.id.iv_jjfa_page_1, R.id.iv_jjfa_page_2, R.id.iv_jjfa_page_3}) {
            home.findViewById(id).performClick();
            String url = openedUrl();
            assertTrue(url, url.startsWith(UrlConfig.pageHost + "corp/"));
            pages.add(url);
        }
        assertEquals(13, pages.size());
        // 3-zone tiles: left half the company's index, right top and bottom its two info pages
        ViewGroup tiles = home.findViewById(R.id.ll_gyl_container);
        Set<String> corps = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            View tile = tiles.getChildAt(i);
            float w = tile.getWidth();
            float h = tile.getHeight();
            assertTrue(w > 0 && h > 0);
            List<String> urls = new ArrayList<>();
            // Touch points are the centre of the left half, then the right half's upper and lower
            // quarter; for a 400×200 tile that is (100,100), (300,50) and (300,150).
            for (float[] at : new float[][] {{w / 4, h / 2}, {w * 3 / 4, h / 4}, {w * 3 / 4, h * 3 / 4}}) {
                // A down and up pair at one point lets the tile see where it was tapped, which
                // performClick cannot supply.
                tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
                tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0], at[1], 0));
                idle();
                urls.add(openedUrl());
            }
            // The corp id comes from the index url, and both info urls must end with it while
            // differing from each other.
            Matcher index = Pattern.compile("/corp/(\\d+)/index$").matcher(urls.get(0));
            assertTrue(urls.get(0), index.find());
            assertTrue(urls.get(1), urls.get(1).contains("Info/") && urls.get(1).endsWith("corpId=" + index.group(1)));
            assertTrue(urls.get(2), urls.get(2).contains("Info/") && urls.get(2).endsWith("corpId=" + index.group(1)));
            assertNotEquals(urls.get(1), urls.get(2));
            corps.add(index.group(1));
        }
        // Five tiles lead to five different companies.
        assertEquals(5, corps.size());
        // patent services open the apply form with their label
        for (int id : new int[] {R.id.tv_zlsq, R.id.tv_zlfx, R.id.tv_zlwj, R.id.tv_sjkdz, R.id.tv_zlyj, R.id.tv_zljy}) {
            TextView entry = home.findViewById(id);
            entry.performClick();
            Intent intent = opened();
            assertEquals(PatentApplyActivity.class.getName(), intent.getComponent().getClassName());
            // The form receives the entry's label as type, and that label must be a key of
            // patentTypeIds.
            assertEquals(entry.getText().toString(), intent.getStringExtra("type"));
            assertTrue(UrlConfig.patentTypeIds.containsKey(intent.getStringExtra("type")));
        }
    }

    @Test
    public void homeAnswersArrivingAfterLeavingAreNotHandled() {
        // the home requests wait on the io scheduler until the main screen is gone
        TestScheduler io = new TestScheduler();
        // Every request on the io scheduler gets the test scheduler, so home requests wait until
        // triggerActions.
        RxJavaHooks.setOnIOScheduler(s -> io);
        // an exception in a response handler reaches RxJava's error handler before the app's
        List<Throwable> errors = new ArrayList<>();
        // RxJavaPlugins takes one error handler and refuses a second registration, so it is reset
        // first.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        openHome();
        // The screen is destroyed before the queued requests are released, so their handlers run
        // after it is gone.
        controller.pause().stop().destroy();
        io.triggerActions();
        idle();
        // Reset again so the capturing handler does not carry into later tests.
        RxJavaPlugins.getInstance().reset();
        // An empty list means no handler threw after the screen was gone.
        assertEquals(new ArrayList<>(), errors);
    }
}
