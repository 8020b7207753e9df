/*
 * Exercises the finance list, both product details screens and the apply form under Robolectric
 * against a fake server. The list loads ten items per tab, adds three on load more and then stops
 * at the last page. Each tab keeps its own items, and a failed request either closes a details
 * screen or leaves that page to be asked for again. Details screens show the product and lead to
 * chat and to the apply form, which receives the FinanceDetail. The form enables submit only when
 * filled, checks amount and period ranges before sending except for product 101, and shows the
 * server's tips. The class runs on a 2000dp-tall screen so more list rows are laid out at once.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.zalsatro.b2b.activity.FinanceActivity;
import com.zalsatro.b2b.activity.FinanceApplyActivity;
import com.zalsatro.b2b.activity.FinanceDetailsActivity;
import com.zalsatro.b2b.activity.InnovateFinanceDetailsActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.binding.ActivityFinanceApplyBinding;
import com.zalsatro.b2b.network.ApiService;
import com.zalsatro.b2b.util.ToastUtils;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Finance list, the two details screens and the apply form. */
@Config(qualifiers = "h2000dp")
public class FinanceTest extends AppTest {

    /**
     * Returns the data binding of the activity's content root. The unchecked cast trusts the
     * caller to name the layout's binding class, and a root without a binding gives null.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bindingOf(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static View row(ListView lv, int position) {
        // the row the list shows, laid out and bound
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Children are indexed from the first visible position, so position 5 with first visible 2
        // is child 3. A row scrolled out of view gives null and fails the assert.
        View v = lv.getChildAt(position - lv.getFirstVisiblePosition());
        assertTrue("row " + position + " not shown", v != null);
        return v;
    }

    /**
     * Finds the load-more footer by type, as the LoadingView among the layout's direct children;
     * fails when there is none.
     */
    static View footer(TwinklingRefreshLayout r) {
        for (int i = 0; i < r.getChildCount(); i++) {
            if (r.getChildAt(i) instanceof LoadingView) return r.getChildAt(i);
        }
        throw new AssertionError("no footer");
    }

    /**
     * Both details screens read the product id from the string extra fid.
     */
    static Intent financeIntent(Class<?> cls, String fid) {
        return new Intent(app(), cls).putExtra("fid", fid);
    }

    /**
     * Fetches a product synchronously through the same ApiService the app uses, so assertions
     * compare against what the server actually serves rather than fixed text.
     */
    static FinanceDetail detail(String fid) {
        return ApiService.INSTANCE.getFinanceDetail(fid).toBlocking().first().getData();
    }

    @Test
    public void financeListOpensFromHomeAndRowsOpenTheirDetails() {
        Activity main = launchToMain();
        main.findViewById(R.id.iv_finance_bar).performClick();
        FinanceActivity finance = next(main);
        ListView lv = finance.findViewById(R.id.lv);
        // The first tab's first page holds ten products.
        waitFor(() -> lv.getAdapter().getCount() == 10);
        // Printed for inspection only; nothing asserts on the output.
        System.out.println("[finance] " + describe(row(lv, 0)));
        assertEquals(View.VISIBLE, row(lv, 2).findViewById(R.id.iv_tuijian).getVisibility());
        assertEquals(View.GONE, row(lv, 3).findViewById(R.id.iv_tuijian).getVisibility());
        // Row 0 of the first tab is product 101, which opens the innovate details screen.
        row(lv, 0).performClick();
        Intent intent = nextIntent(finance);
        assertEquals(InnovateFinanceDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("fid"));
    }

    @Test
    public void aFailedRequestClosesTheDetailsOrAsksThatPageAgain() {
        FinanceActivity finance = start(new Intent(app(), FinanceActivity.class));
        ListView lv = finance.findViewById(R.id.lv);
        TwinklingRefreshLayout refresh = finance.findViewById(R.id.refreshLayout);
        waitFor(() -> lv.getAdapter().getCount() == 10);
        // With the server stopped the load-more request fails, and the footer must still close.
        stopServer();
        refresh.startLoadMore();
        waitFor(() -> footer(refresh).getVisibility() == View.GONE);
        // Each details screen toasts the network tip and finishes. Resetting the toast first keeps
        // the previous screen's tip from satisfying the check.
        for (Class<?> cls : new Class<?>[]{FinanceDetailsActivity.class, InnovateFinanceDetailsActivity.class}) {
            ShadowToast.reset();
            Activity details = start(financeIntent(cls, "201"));
            waitFor(details::isFinishing);
            assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        }
        // Once the server restarts, the same load more asks for page two again and adds its three
        // items, taking 10 to 13. So the failed page was not counted as loaded.
        restartServer();
        refresh.startLoadMore();
        waitFor(() -> lv.getAdapter().getCount() == 13);
    }

    @Test
    public void tabsKeepTheirOwnPagesAndLoadMoreUntilTheLastPage() {
        FinanceActivity finance = start(new Intent(app(), FinanceActivity.class));
        ListView lv = finance.findViewById(R.id.lv);
        TwinklingRefreshLayout refresh = finance.findViewById(R.id.refreshLayout);
        waitFor(() -> lv.getAdapter().getCount() == 10);
        refresh.startLoadMore();
        // The footer stays shown while the page-two request is in flight.
        assertEquals(View.VISIBLE, footer(refresh).getVisibility());
        // Page two adds three items, 10 + 3 = 13. That is fewer than a full page, which marks the
        // last page.
        waitFor(() -> lv.getAdapter().getCount() == 13);
        assertEquals(View.GONE, footer(refresh).getVisibility());
        // last page reached: no request, the footer closes at once
        refresh.startLoadMore();
        assertEquals(View.GONE, footer(refresh).getVisibility());

        // The second tab loads its own first page of ten instead of showing the first tab's
        // thirteen.
        finance.findViewById(R.id.rb_2).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 10);
        // Row 0 of the second tab is product 201, which opens the plain details screen.
        row(lv, 0).performClick();
        Intent intent = nextIntent(finance);
        assertEquals(FinanceDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("fid"));
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.iv_tuijian).getVisibility());
        assertEquals(View.GONE, row(lv, 3).findViewById(R.id.iv_tuijian).getVisibility());
        refresh.startLoadMore();
        waitFor(() -> lv.getAdapter().getCount() == 13);

        // back on a tab that has items: kept, not reloaded
        finance.findViewById(R.id.rb_1).performClick();
        idle();
        assertEquals(13, lv.getAdapter().getCount());
        finance.findViewById(R.id.rb_3).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 10);
        row(lv, 1).performClick();
        // Row 1 of the third tab is product 302.
        assertEquals("302", nextIntent(finance).getStringExtra("fid"));
    }

    @Test
    public void detailsShowTheProductAndLeadToChatAndApply() {
        for (Class<? extends Activity> cls : java.util.Arrays.asList(InnovateFinanceDetailsActivity.class, FinanceDetailsActivity.class)) {
            // The innovate screen is checked with product 101 and the plain screen with 201.
            String fid = cls == InnovateFinanceDetailsActivity.class ? "101" : "201";
            Activity details = start(financeIntent(cls, fid));
            // The chat button exists only after the detail request has filled the layout, so its
            // presence marks a loaded screen.
            waitFor(() -> details.findViewById(R.id.tv_chat) != null);
            FinanceDetail d = detail(fid);
            String text = describe(details.getWindow().getDecorView());
            System.out.println("[" + cls.getSimpleName() + "] " + text);
            assertTrue(text, text.contains(d.getName()));
            details.findViewById(R.id.tv_chat).performClick();
            // Chat targets the product's corp id, carried as targetId in the intent's uri.
            assertEquals(d.getCorpId(), nextIntent(details).getData().getQueryParameter("targetId"));
            details.findViewById(R.id.tv_apply).performClick();
            Intent apply = nextIntent(details);
            assertEquals(FinanceApplyActivity.class.getName(), apply.getComponent().getClassName());
            // The apply form receives the whole FinanceDetail as a Serializable extra, and its
            // numeric id equals the string fid.
            assertEquals(Integer.parseInt(fid), ((FinanceDetail) apply.getSerializableExtra("FinanceDetail")).getFinanceId());
        }
    }

    @Test
    public void detailsCloseWithoutFidAndShowOnlyTheTipOnFailure() {
        for (Class<? extends Activity> cls : java.util.Arrays.asList(InnovateFinanceDetailsActivity.class, FinanceDetailsActivity.class)) {
            // Without a fid extra the screen finishes at once.
            assertTrue(start(new Intent(app(), cls)).isFinishing());
            ShadowToast.reset();
            // Unknown id 999 has the server's tip toasted, builds no product view and keeps the
            // screen open, unlike the network failure above.
            Activity details = start(financeIntent(cls, "999"));
            waitForToast("融资产品不存在");
            assertNull(details.findViewById(R.id.tv_chat));
            assertFalse(details.isFinishing());
        }
    }

    @Test
    public void applyFormSendsTheFilledFormAndCloses() throws Exception {
        Activity details = start(financeIntent(FinanceDetailsActivity.class, "201"));
        waitFor(() -> details.findViewById(R.id.tv_apply) != null);
        details.findViewById(R.id.tv_apply).performClick();
        FinanceApplyActivity apply = next(details);
        ActivityFinanceApplyBinding b = bindingOf(apply);
        System.out.println("[apply] " + describe(apply.getWindow().getDecorView()));
        b.etMoney.setText("20");
        b.etPeriod.setText("12");
        b.etUserName.setText("张三");
        b.etUserPhone.setText("13800000001");
        // each spinner offers its own array; position 0 means "not chosen"
        AppCompatSpinner[] spinners = {b.spinnerCredit, b.spinnerPeriod, b.spinnerAllMoney, b.spinnerMonthMoney, b.spinnerHouseType, b.spinnerHasCar};
        int[] arrays = {R.array.finance_credit, R.array.finance_period, R.array.finance_all_money, R.array.finance_month_money, R.array.finance_house, R.array.finance_car};
        for (int i = 0; i < 6; i++) {
            // Item 1 of each adapter equals item 1 of its string array, so entries and their order
            // come from those arrays.
            assertEquals(apply.getResources().getStringArray(arrays[i])[1], spinners[i].getAdapter().getItem(1).toString());
        }
        // Only the credit spinner is chosen; the others stay at position 0.
        b.spinnerCredit.setSelection(1);
        // Checking the agreement enables submit once amount, period, name and phone are filled.
        b.cbAgree.performClick();
        assertTrue(b.btnApply.isEnabled());
        // The count taken before submitting is the index at which the sent form is then read back.
        int before = server.applications().size();
        b.btnApply.performClick();
        waitForToast("申请成功");
        assertTrue(apply.isFinishing());
        Map<String, String> sent = server.applications().get(before);
        assertEquals("201", sent.get("fid"));
        assertEquals("20", sent.get("dkje"));
        assertEquals("13800000001", sent.get("mobile"));
        assertEquals(apply.getResources().getStringArray(R.array.finance_credit)[1], sent.get("credit"));
        // A spinner left at position 0 is sent as an empty string, as jynx shows.
        assertEquals("", sent.get("jynx"));
    }

    @Test
    public void applyFormRulesRangesAndDeclaration() {
        // The form can be opened directly with the FinanceDetail extra; product 201 keeps the
        // range checks.
        FinanceApplyActivity apply = start(new Intent(app(), FinanceApplyActivity.class).putExtra("FinanceDetail", detail("201")));
        ActivityFinanceApplyBinding b = bindingOf(apply);
        // submit needs the agreement, amount, period, name and an 11-character phone
        b.etMoney.setText("60");
        b.etPeriod.setText("30");
        b.etUserName.setText("张三");
        // Ten characters is one short of eleven, so submit stays disabled.
        b.etUserPhone.setText("1380000000");
        b.cbAgree.setChecked(true);
        assertFalse(b.btnApply.isEnabled());
        // Eleven characters of any kind enable submit, so only the length is checked before
        // sending.
        b.etUserPhone.setText("1380000000a");
        assertTrue(b.btnApply.isEnabled());
        // A name of only spaces counts as empty.
        b.etUserName.setText(" ");
        assertFalse(b.btnApply.isEnabled());
        b.etUserName.setText("张三");
        b.cbAgree.setChecked(false);
        assertFalse(b.btnApply.isEnabled());
        b.cbAgree.setChecked(true);

        // ranges (5-50万, 6-24个月) are checked before anything is sent
        int before = server.applications().size();
        // An amount of 60 is above 50, so the amount tip shows and nothing is sent; 4 is refused
        // the same way.
        b.btnApply.performClick();
        assertEquals("可贷金额为5-50万", ShadowToast.getTextOfLatestToast());
        b.etMoney.setText("4");
        b.btnApply.performClick();
        assertEquals("可贷金额为5-50万", ShadowToast.getTextOfLatestToast());
        b.etMoney.setText("50");
        b.btnApply.performClick();
        // With 50 accepted, the period is checked next: 30 is above 24 and refused, as is 5 below.
        assertEquals("贷款期限为6-24个月", ShadowToast.getTextOfLatestToast());
        b.etPeriod.setText("5");
        b.btnApply.performClick();
        assertEquals("贷款期限为6-24个月", ShadowToast.getTextOfLatestToast());
        // in range: sent; the server's refusal shows its tip and the form stays
        b.etPeriod.setText("6");
        // Amount 50 and period 6 pass, so the form reaches the server. The server refuses the
        // lettered phone, its tip comes back as the toast, the form stays open and no application
        // is stored.
        b.btnApply.performClick();
        waitForToast("请输入11位手机号码");
        assertFalse(apply.isFinishing());
        assertEquals(before, server.applications().size());

        // declaration: 40dp, expands to 100dp with the arrow up, back, and closes
        idle();
        assertEquals(ToastUtils.dp2px(40), b.tvDeclareContent.getHeight());
        b.flDeclare.performClick();
        // Expanding and collapsing animate, so 500 ms of looper time lets each finish before the
        // height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ToastUtils.dp2px(100), b.tvDeclareContent.getHeight());
        assertEquals(R.drawable.arrow_up, shadowOf(b.ivToggle.getDrawable()).getCreatedFromResId());
        b.flDeclare.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ToastUtils.dp2px(40), b.tvDeclareContent.getHeight());
        assertEquals(R.drawable.arrow_down, shadowOf(b.ivToggle.getDrawable()).getCreatedFromResId());
        b.ivCloseDeclare.performClick();
        assertEquals(View.GONE, b.flDeclare.getVisibility());

        // The agreement link opens the terms page in the web screen, titled by the title extra.
        b.tvAgree.performClick();
        Intent web = nextIntent(apply);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("金融平台服务条款与隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void applyFormSkipsRangesForInFinanceProducts() {
        // Product 101 skips the range checks, so amount 1 and period 1 are sent and accepted.
        FinanceApplyActivity apply = start(new Intent(app(), FinanceApplyActivity.class).putExtra("FinanceDetail", detail("101")));
        ActivityFinanceApplyBinding b = bindingOf(apply);
        b.etMoney.setText("1");
        b.etPeriod.setText("1");
        b.etUserName.setText("张三");
        b.etUserPhone.setText("13800000001");
        b.cbAgree.setChecked(true);
        b.btnApply.performClick();
        waitForToast("申请成功");
        assertTrue(apply.isFinishing());
    }
}
