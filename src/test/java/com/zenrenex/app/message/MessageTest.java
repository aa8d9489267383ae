/*
 * Exercises the message tab and the screens it opens: unread badges, tabbed lists held in
 * ViewPager fragments, detail screens whose results are fed back by hand, and the complaint and
 * suggestion form. The helpers find a tab's views through the fragment tag of the pager adapter
 * and read rows by asking adapters for fresh views. backTo plays a return to a screen by pausing
 * and resuming it. Each test checks the screens and the records in the server's store together.
 */
package com.zenrenex.app.message;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrenex.app.AppTest;
import com.zenrenex.app.R;
import com.zenrenex.app.message.view.ApplyDetailActivity;
import com.zenrenex.app.message.view.SuggestDetailActivity;
import com.zenrenex.app.message.view.SuggestEditActivity;
import com.zenrenex.app.message.view.SuggestHomeActivity;
import com.zenrenex.app.message.view.SystemMsgActivity;
import com.zenrenex.app.message.view.WorkNoticeActivity;
import com.zenrenex.app.mine.model.MyWorkBean;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1-M5: the 消息 tab, work notices, system messages, complaints and suggestions. */
public class MessageTest extends AppTest {

    /** Logs in and opens the 消息 tab. */
    private MainActivity messageTab(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.tvTabMessage);
        return main;
    }

    /** The activity comes to the front again, as when the screen it opened is left. */
    private void backTo(Activity activity) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pausing and then resuming replays the lifecycle of coming back, so work done in onResume
        // runs again; idle lets the posted work finish.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** A count badge's text, "" when hidden. */
    private static String badge(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // A hidden badge gives "", so three badges can be joined and compared with "" in one
        // assertion.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** A view of a tab's page. */
    private static View page(FragmentActivity activity, int tab, int id) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment, so this reaches the fragment of page tab.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(id);
    }

    private static ListView list(FragmentActivity activity, int tab) {
        return (ListView) page(activity, tab, R.id.myListView);
    }

    /** A list's row as the list shows it now. */
    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row from its current data, so the row
        // reflects changes before any layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean dotShown(Activity activity, int tab) {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Each tab's red dot lives in the tab's custom view, not in the page.
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.ivDot).getVisibility() == View.VISIBLE;
    }

    private WorkNoticeActivity workNotices() {
        MainActivity main = messageTab("13800000001");
        click(main, R.id.rlWorkNotice);
        return next(main);
    }

    private ApplyDetailActivity openDetail(WorkNoticeActivity notices, int tab) {
        ListView list = list(notices, tab);
        // The list loads asynchronously, so this waits for a first row before clicking it.
        waitUntil("the list", () -> list.getCount() > 0);
        list.performItemClick(row(list, 0), 0, 0);
        return next(notices);
    }

    private SuggestHomeActivity suggestions(String phone) {
        MainActivity main = messageTab(phone);
        click(main, R.id.rlSuggest);
        return next(main);
    }

    private SuggestEditActivity suggestForm(SuggestHomeActivity home) {
        click(home, R.id.ivRight);
        return next(home);
    }

    /** Picks a problem type in the form's popup. */
    private void pickType(SuggestEditActivity edit, int type) {
        click(edit, R.id.llProblem);
        // The popup appears asynchronously; type is the position of the wanted row in its list.
        waitUntil("the types", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView types = (ListView) latestPopup().findViewById(R.id.listView);
        types.performItemClick(row(types, type), type, type);
    }

    private static JsonObject record(String collection, String id) {
        // The cancel test expects this to be null once the record is gone.
        return server.store.first(collection, "id", id);
    }

    @Test
    public void messageHomeShowsTheUnreadCountsAndOpensEachScreen() {
        MainActivity main = messageTab("13800000001");
        // User 1's counts: 2 work notices, 2 system messages and 1 answered suggestion.
        waitUntil("the counts", () -> "2".equals(badge(main, R.id.tvWorkNum)));
        assertEquals("2", badge(main, R.id.tvSystemNum));
        assertEquals("1", badge(main, R.id.tvSuggestNum));
        click(main, R.id.rlWorkNotice);
        assertTrue(next(main) instanceof WorkNoticeActivity);
        click(main, R.id.rlSystemMsg);
        assertTrue(next(main) instanceof SystemMsgActivity);
        click(main, R.id.rlSuggest);
        assertTrue(next(main) instanceof SuggestHomeActivity);
    }

    @Test
    public void loggedOutTheMessageHomeShowsNoCountsAndAsksForALogin() {
        MainActivity main = openApp();
        click(main, R.id.tvTabMessage);
        assertEquals("", badge(main, R.id.tvWorkNum) + badge(main, R.id.tvSystemNum) + badge(main, R.id.tvSuggestNum));
        click(main, R.id.rlSystemMsg);
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void workNoticesListByStatus_readingOneClearsItsDots() {
        WorkNoticeActivity notices = workNotices();
        ListView interviews = list(notices, 1);
        // Tab 1 holds the interview, tab 0 also shows a dot, and tab 2 shows none.
        waitUntil("the lists", () -> interviews.getCount() == 1 && dotShown(notices, 1));
        assertTrue(dotShown(notices, 0));
        assertFalse(dotShown(notices, 2));
        assertTrue(texts(row(interviews, 0)).startsWith("顺达物流|仓库管理员|广州市天河区|申请时间: "));
        assertEquals(View.VISIBLE, row(interviews, 0).findViewById(R.id.ivDot).getVisibility());

        interviews.performItemClick(row(interviews, 0), 0, 0);
        // Peeked before next takes the screen, so the detail's result can be handed back later.
        ShadowActivity.IntentForResult started = shadowOf(notices).peekNextStartedActivityForResult();
        ApplyDetailActivity detail = next(notices);
        waitUntil("the interview", () -> detail.findViewById(R.id.llResultOrdering).getVisibility() == View.VISIBLE);
        assertEquals("李经理", text(detail, R.id.tvName));
        assertEquals("广州市天河区顺达物流园3号楼", text(detail, R.id.tvInterviewAddress));
        click(detail, R.id.llJobDetail);
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.zenrenex.app.home.view.ZpDetailActivity", job.getComponent().getClassName());
        // The job link passes positionId as a string extra, here "2".
        assertEquals("2", job.getStringExtra("positionId"));

        click(detail, R.id.ivBack);
        // Back finishes the detail with a result; handing that result to the notices screen clears
        // the row dot and the tab dot, and the stored readUnread becomes 1.
        shadowOf(notices).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        assertEquals(View.GONE, row(interviews, 0).findViewById(R.id.ivDot).getVisibility());
        assertFalse(dotShown(notices, 1));
        assertEquals(1, record("applications", "2").get("readUnread").getAsInt());
    }

    @Test
    public void applyDetailShowsTheSectionOfTheStatusItIsOpenedWith() {
        WorkNoticeActivity notices = workNotices();
        ApplyDetailActivity applied = openDetail(notices, 0);
        // Status 1 shows the blue first-step icon and none of the three result sections.
        waitUntil("status 1", () -> shadowOf(((ImageView) applied.findViewById(R.id.ivOne))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_one_blue);
        for (int section : new int[]{R.id.llResultFail, R.id.llResultOrdering, R.id.llResultSuccess}) {
            assertEquals(View.GONE, applied.findViewById(section).getVisibility());
        }

        ApplyDetailActivity done = openDetail(notices, 2);
        waitUntil("status 3", () -> done.findViewById(R.id.llResultSuccess).getVisibility() == View.VISIBLE);
        assertEquals("投递结果: 通过面试", text(done, R.id.tvResult));
        assertEquals("表现良好，请于下周一到公司报到。", text(done, R.id.tvResultContent));

        // status 0 has no tab here; the mine area's list opens it with its own row
        MyWorkBean.ListBean refused = new MyWorkBean.ListBean();
        // id, positionId and status 0 are the fields go reads from the bean; the refusal text is
        // then loaded for this application.
        refused.id = 101;
        refused.positionId = 4;
        refused.applyStatusId = 0;
        ApplyDetailActivity.go(notices, refused);
        ApplyDetailActivity failed = next(notices);
        waitUntil("status 0", () -> failed.findViewById(R.id.llResultFail).getVisibility() == View.VISIBLE);
        assertEquals("该岗位已招满，感谢您的关注。", text(failed, R.id.not_pass));
        assertEquals(View.GONE, failed.findViewById(R.id.llResultOrdering).getVisibility());
    }

    @Test
    public void cancellingAnApplicationRemovesItsRow_onlyWhileItIsJustSent() {
        WorkNoticeActivity notices = workNotices();
        ListView sent = list(notices, 0);
        ListView interviews = list(notices, 1);
        waitUntil("the lists", () -> sent.getCount() == 1 && interviews.getCount() == 1);
        // Only rows in the just-sent tab show the cancel button; interview rows hide it.
        assertEquals(View.GONE, row(interviews, 0).findViewById(R.id.rlCancelApply).getVisibility());
        click(row(sent, 0).findViewById(R.id.rlCancelApply));
        waitUntil("the cancel", () -> sent.getCount() == 0);
        // Cancelling deletes application 1 from the store as well as its row.
        assertNull(record("applications", "1"));
    }

    @Test
    public void systemMessagesAreListedNewestFirst_andTheirCountFalls() {
        MainActivity main = messageTab("13800000001");
        waitUntil("the counts", () -> "2".equals(badge(main, R.id.tvSystemNum)));
        click(main, R.id.rlSystemMsg);
        SystemMsgActivity messages = next(main);
        ListView list = (ListView) messages.findViewById(R.id.myListView);
        // Three messages, newest first, so the last row is the oldest one.
        waitUntil("the messages", () -> list.getCount() == 3);
        assertTrue(texts(row(list, 0)).startsWith("客服时间调整|"));
        assertTrue(texts(row(list, 2)).startsWith("系统升级通知|"));
        assertTrue(texts(row(list, 2)).endsWith("|本周六凌晨系统升级维护两小时。|"));

        // On return the system count clears, and the tab badge shows 3: the work count 2 plus the
        // suggestion count 1 that remain.
        backTo(main);
        waitUntil("the counts", () -> badge(main, R.id.tvSystemNum).isEmpty());
        waitUntil("the badge", () -> "3".equals(badge(main, R.id.tvMessageNum)));
    }

    @Test
    public void complaintsAndSuggestionsByTab_readingAnAnswerClearsItsDot() {
        SuggestHomeActivity home = suggestions("13800000001");
        ListView complaints = list(home, 0);
        ListView suggestions = list(home, 1);
        // Only the complaints tab has a dot, for its answered and unread item.
        waitUntil("the lists", () -> complaints.getCount() == 1 && suggestions.getCount() == 1 && dotShown(home, 0));
        assertFalse(dotShown(home, 1));
        String complaint = texts(row(complaints, 0));
        assertTrue(complaint, complaint.startsWith("薪资问题|已受理|工资晚发了三天。|"));
        assertTrue(texts(row(suggestions, 0)).startsWith("平台使用|未受理|希望能按地铁线路筛选职位。|"));

        click(row(complaints, 0).findViewById(R.id.tvCheckMore));
        SuggestDetailActivity detail = next(home);
        waitUntil("the answer", () -> "已与企业核实，工资已补发。".equals(text(detail, R.id.tvResult)));
        assertEquals("薪资问题", text(detail, R.id.tvType));
        backTo(home);
        // Coming back from the answer clears the complaints tab's dot.
        waitUntil("the dot", () -> !dotShown(home, 0));

        // a complaint filed meanwhile, not yet handled, takes the top row the handled one showed
        JsonObject filed = record("complaints", "1").deepCopy();
        // A copy of complaint 1 gets a new id, a later creation stamp and an update stamp of 0, so
        // it shows as unhandled; it goes straight into the store, so only a refresh brings it in.
        filed.addProperty("id", 2);
        filed.addProperty("create_time_stamp", 1765300000000L);
        filed.addProperty("update_time_stamp", 0);
        server.store.list("complaints").add(filed);
        // The row view kept here must be reused for the new top item after the refresh; its end
        // time must then be blank, not the old handled row's value.
        View top = complaints.getChildAt(0);
        pullToRefresh((SwipeRefreshLayout) page(home, 0, R.id.refreshLayout));
        // isLayoutRequested being false means the reused row has been laid out again with the new
        // item's data.
        waitUntil("the refresh", () -> complaints.getCount() == 2 && complaints.getChildAt(0) == top
                && !top.isLayoutRequested());
        assertEquals("", ((TextView) top.findViewById(R.id.tvEndTime)).getText().toString());
    }

    @Test
    public void suggestionsLoadByPages_andARefreshLetsMoreLoadAgain() {
        SuggestHomeActivity home = suggestions("13800000002");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ListView suggestions = list(home, 1);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) page(home, 1, R.id.refreshLayout);
        // A page holds 10 rows and user 2 has 12 suggestions, so dragging to the end loads the
        // other 2.
        waitUntil("page 1", () -> suggestions.getCount() == 10);
        dragToEnd(layout);
        waitUntil("page 2", () -> suggestions.getCount() == 12);
        // the list's fling ends and the user scrolls back to the top, where a pull refreshes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        suggestions.setSelection(0);
        idle();
        pullToRefresh(layout);
        // A refresh goes back to page 1's 10 rows, and the next drag loads page 2 again, so paging
        // starts over after a refresh.
        waitUntil("the refresh", () -> suggestions.getCount() == 10);
        dragToEnd(layout);
        waitUntil("page 2 again", () -> suggestions.getCount() == 12);
    }

    @Test
    public void filingASuggestionSendsTheFormAndTheNewItemIsListed() {
        SuggestHomeActivity home = suggestions("13800000002");
        SuggestEditActivity edit = suggestForm(home);
        // Position 2 is the popup's third type; it is stored below as csProblemId 3, one more than
        // its position.
        pickType(edit, 2);
        assertEquals("招聘信息不实", text(edit, R.id.tvProblemName));
        // This choice gives the filed record type 2, as asserted below.
        click(edit, R.id.rbRight);
        type(edit, R.id.etSuggest, "希望增加周末兼职岗位。");
        type(edit, R.id.etName, "李小红");
        type(edit, R.id.etPhone, "13800000002");
        type(edit, R.id.etCard, "110101199505051234");
        type(edit, R.id.etLocation, "顺达物流");
        type(edit, R.id.etJobNum, "SD0086");
        click(edit, R.id.tvRight);
        waitUntil("the filing", edit::isFinishing);
        // The new filing is the last record of the complaints collection.
        JsonObject filed = server.store.list("complaints").get(server.store.list("complaints").size() - 1).getAsJsonObject();
        assertEquals("2|2|3|SD0086", Store.text(filed, "userId") + "|" + Store.text(filed, "type") + "|"
                + Store.text(filed, "csProblemId") + "|" + Store.text(filed, "jobNumber"));

        ListView suggestions = list(home, 1);
        // The list only shows the new item after a refresh, at its top.
        pullToRefresh((SwipeRefreshLayout) page(home, 1, R.id.refreshLayout));
        waitUntil("the new item", () -> texts(row(suggestions, 0)).startsWith("招聘信息不实|未受理|希望增加周末兼职岗位。|"));
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndSendsNothingUntilAllAreThere() {
        // The count before the test, so the end can show nothing was filed.
        int filed = server.store.list("complaints").size();
        SuggestEditActivity edit = suggestForm(suggestions("13800000001"));
        click(edit, R.id.tvRight);
        assertEquals("请选择问题类型", lastToast());
        pickType(edit, 0);
        StringBuilder longText = new StringBuilder();
        // 501 characters, one over the 500 the form allows.
        for (int i = 0; i < 501; i++) {
            longText.append('长');
        }
        String[][] steps = {
                {"", "投诉或者建议的内容不能为空"},
                {longText.toString(), "投诉或者建议的内容不能超过500字"},
                {"工资发放不及时。", "姓名不能为空"},
                {"王小明", "联系方式不能为空"},
                {"13800000001", "身份证号不能为空"},
                {"110101199003071234", "所在单位不能为空"},
                {"星光电子厂", "工号不能为空"}};
        // Pairs with steps: the first three fill etSuggest (empty, too long, then valid), and each
        // later step fills one more field, so each toast names the next empty field.
        int[] fields = {R.id.etSuggest, R.id.etSuggest, R.id.etSuggest, R.id.etName, R.id.etPhone, R.id.etCard, R.id.etLocation};
        for (int i = 0; i < steps.length; i++) {
            type(edit, fields[i], steps[i][0]);
            click(edit, R.id.tvRight);
            assertEquals(steps[i][1], lastToast());
        }
        // After every rejected save the form stays open and the store holds as many complaints as
        // before.
        assertFalse(edit.isFinishing());
        assertEquals(filed, server.store.list("complaints").size());
    }
}
