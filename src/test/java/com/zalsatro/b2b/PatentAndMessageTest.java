/*
 * Checks the patent list, the patent apply form and the message centre against the test server's
 * data. Lists grow by pull-up load more. The patent list has one header row followed by pages of
 * patents, and the message list has no header. List rows, refresh footers and data bindings are
 * reached through FinanceTest's helpers. The image and model helpers here read which picture a
 * row's image view was asked to load. The tall screen qualifier gives the lists room to lay out
 * many rows.
 */
package com.zalsatro.b2b;

import static com.zalsatro.b2b.FinanceTest.bindingOf;
import static com.zalsatro.b2b.FinanceTest.footer;
import static com.zalsatro.b2b.FinanceTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zalsatro.b2b.activity.MessageActivity;
import com.zalsatro.b2b.activity.PatentActivity;
import com.zalsatro.b2b.activity.PatentApplyActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.binding.ActivityPatentApplyBinding;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Patent list, patent apply and the message centre. */
@Config(qualifiers = "h2000dp")
public class PatentAndMessageTest extends AppTest {

    /**
     * Depth-first search that returns the first ImageView at or under v, or null. A view that is
     * neither an image nor a group ends its branch at once.
     */
    static ImageView image(View v) {
        if (v instanceof ImageView) return (ImageView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** What the Glide request on an image view loads. */
    static Object model(Object request) {
        try {
            // getDeclaredField looks only on the request's own class, not its superclasses. A
            // missing field ends the test with an AssertionError instead of a checked exception.
            java.lang.reflect.Field f = request.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return f.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Nine shortcut views, each labelled with a patent type.
     */
    static final int[] SHORTCUTS = {R.id.tv_zlsq, R.id.tv_zlwj, R.id.tv_wxqq, R.id.tv_zlwq, R.id.tv_zlpx,
            R.id.tv_zlyj, R.id.tv_zlfx, R.id.tv_zljy, R.id.tv_sjkdz};

    @Test
    public void patentListOpensFromHomeWithItsShortcuts() {
        Activity main = launchToMain();
        main.findViewById(R.id.iv_zscq_bar).performClick();
        PatentActivity patents = next(main);
        ListView lv = patents.findViewById(R.id.lv);
        // the header plus page 1
        waitFor(() -> lv.getAdapter().getCount() == 11);
        // Index 1 skips the header to reach the first patent.
        View first = row(lv, 1);
        assertEquals("一种太阳能光伏板自动清洁装置 | ￥12000.00 | 咨询 |", describe(first));
        // The row image's tag holds the image request, and its model is the picture's URL.
        assertEquals("http://wap.tradeportal.example/images/patent/001.jpg", model(image(first).getTag()));
        patents.findViewById(R.id.tv_zlsq).performClick();
        PatentApplyActivity apply = next(patents);
        assertEquals("专利申请", ((TextView) apply.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void patentShortcutsPricesAndLoadMore() {
        PatentActivity patents = start(new Intent(app(), PatentActivity.class));
        ListView lv = patents.findViewById(R.id.lv);
        TwinklingRefreshLayout refresh = patents.findViewById(R.id.refreshLayout);
        waitFor(() -> lv.getAdapter().getCount() == 11);
        for (int id : SHORTCUTS) {
            patents.findViewById(id).performClick();
            String label = ((TextView) patents.findViewById(id)).getText().toString();
            // Each shortcut sends its own label as the type extra, and that label must be a key of
            // patentTypeIds.
            assertEquals(label, nextIntent(patents).getStringExtra("type"));
            assertTrue(label, UrlConfig.patentTypeIds.containsKey(label));
        }
        assertTrue(describe(row(lv, 2)).contains("面议"));
        refresh.startLoadMore();
        // Load more adds page 2 (11 to 21 rows), then a last page of three (21 to 24).
        waitFor(() -> lv.getAdapter().getCount() == 21);
        refresh.startLoadMore();
        waitFor(() -> lv.getAdapter().getCount() == 24);
        // After the last page the footer stays closed, and another load more adds no rows, even
        // after idling.
        assertEquals(View.GONE, footer(refresh).getVisibility());
        refresh.startLoadMore();
        assertEquals(View.GONE, footer(refresh).getVisibility());
        idle();
        assertEquals(24, lv.getAdapter().getCount());
    }

    @Test
    public void patentApplySendsTheFormWithTheTypeIdAndCloses() {
        PatentActivity patents = start(new Intent(app(), PatentActivity.class));
        patents.findViewById(R.id.tv_zlpx).performClick();
        PatentApplyActivity apply = next(patents);
        ActivityPatentApplyBinding b = bindingOf(apply);
        // The spinner's adapter is set only after its entries load; the idle then lets the
        // selection settle before the count is read.
        waitFor(() -> b.spinner.getAdapter() != null);
        idle();
        assertEquals(10, b.spinner.getAdapter().getCount());
        b.etPatentName.setText("一种装置");
        b.etDesc.setText("需要检索");
        // The counter shows characters typed against a limit of 50: the four-character description
        // gives 4/50.
        assertEquals("4/50", b.tvCount.getText().toString());
        // Ten digits keep the submit button disabled and eleven enable it. Clearing the name or
        // the description disables it again.
        b.etPatentNo.setText("1380000000");
        assertFalse(b.ivApply.isEnabled());
        b.etPatentNo.setText("13800000002");
        assertTrue(b.ivApply.isEnabled());
        b.etPatentName.setText("");
        assertFalse(b.ivApply.isEnabled());
        b.etPatentName.setText("一种装置");
        b.etDesc.setText("");
        assertFalse(b.ivApply.isEnabled());
        assertEquals("0/50", b.tvCount.getText().toString());
        b.etDesc.setText("需要检索");

        // Indexing the server's list at its size before the tap picks the entry this submit adds,
        // whatever earlier tests sent.
        int before = server.applications().size();
        b.ivApply.performClick();
        waitForToast("提交成功");
        assertTrue(apply.isFinishing());
        Map<String, String> sent = server.applications().get(before);
        // The tv_zlpx shortcut chose the type, sent as typeId 9. The test never touches the
        // spinner, so domain is its starting entry, and the name field goes out under contacts.
        assertEquals("9", sent.get("typeId"));
        assertEquals("电子信息", sent.get("domain"));
        assertEquals("一种装置", sent.get("contacts"));
        assertEquals("13800000002", sent.get("mobile"));
        assertEquals("需要检索", sent.get("description"));
    }

    @Test
    public void patentApplyRefusalShowsTheTipAndStays() {
        PatentApplyActivity apply = start(new Intent(app(), PatentApplyActivity.class).putExtra("type", "专利申请"));
        ActivityPatentApplyBinding b = bindingOf(apply);
        waitFor(() -> b.spinner.getAdapter() != null);
        b.etPatentName.setText("一种装置");
        b.etDesc.setText("需要检索");
        // Eleven characters including a letter still enable the button, but the submit is refused
        // with a tip and the screen stays.
        b.etPatentNo.setText("1380000000a");
        b.ivApply.performClick();
        waitForToast("请输入11位手机号码");
        assertFalse(apply.isFinishing());
    }

    @Test
    public void messageCentreOpensFromHomeAndOpensTheMessagePage() {
        Activity main = launchToMain();
        main.findViewById(R.id.iv_msg).performClick();
        MessageActivity messages = next(main);
        ListView lv = messages.findViewById(R.id.lv);
        // The message list has no header, so ten rows are the first page and row 0 is the first
        // message.
        waitFor(() -> lv.getAdapter().getCount() == 10);
        assertEquals(View.GONE, messages.findViewById(R.id.ll_no).getVisibility());
        System.out.println("[message] " + describe(row(lv, 0)));
        row(lv, 0).performClick();
        Intent web = nextIntent(messages);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The message row opens its detail page in WebViewActivity, with the message centre as the
        // title.
        assertEquals("http://wap.tradeportal.example/message/detail/801.html", web.getStringExtra("url"));
        assertEquals("消息中心", web.getStringExtra("title"));
    }

    @Test
    public void aFailedLoadMoreClosesTheFooterAndAsksThatPageAgain() {
        PatentActivity patents = start(new Intent(app(), PatentActivity.class));
        MessageActivity messages = start(new Intent(app(), MessageActivity.class));
        ListView patentList = patents.findViewById(R.id.lv);
        ListView messageList = messages.findViewById(R.id.lv);
        TwinklingRefreshLayout patentRefresh = patents.findViewById(R.id.refreshLayout);
        TwinklingRefreshLayout messageRefresh = messages.findViewById(R.id.refreshLayout);
        waitFor(() -> patentList.getAdapter().getCount() == 11 && messageList.getAdapter().getCount() == 10);
        // With the server down, both load-mores fail, and their footers must close rather than
        // stay open.
        stopServer();
        patentRefresh.startLoadMore();
        messageRefresh.startLoadMore();
        waitFor(() -> footer(patentRefresh).getVisibility() == View.GONE
                && footer(messageRefresh).getVisibility() == View.GONE);
        restartServer();
        patentRefresh.startLoadMore();
        messageRefresh.startLoadMore();
        // After the restart the same next page is asked again: 21 and 13 rows mean no page was
        // skipped.
        waitFor(() -> patentList.getAdapter().getCount() == 21 && messageList.getAdapter().getCount() == 13);
    }

    @Test
    public void messageCentreLoadsMoreUntilTheLastPage() {
        MessageActivity messages = start(new Intent(app(), MessageActivity.class));
        ListView lv = messages.findViewById(R.id.lv);
        TwinklingRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        waitFor(() -> lv.getAdapter().getCount() == 10);
        refresh.startLoadMore();
        // The message list's second page holds three items and is the last, so a further load more
        // leaves the footer closed.
        waitFor(() -> lv.getAdapter().getCount() == 13);
        refresh.startLoadMore();
        assertEquals(View.GONE, footer(refresh).getVisibility());
    }
}
