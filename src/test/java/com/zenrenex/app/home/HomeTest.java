/*
 * Exercises the home tab end to end against the backend's seeded data. Banners and notices open
 * CommonWebActivity, the job list loads in pages of ten, and the four filter popups narrow and
 * sort that list. A module screen lists one job type, and search keeps a history. Several tests
 * add jobs to server.store by copying a seeded job and changing its id, name and age, then check
 * which page shows them.
 */
package com.zenrenex.app.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenrenex.app.R;
import com.zenrenex.app.common.utils.Preferences;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.MarqueeTextView;
import com.zenrenex.app.home.view.HomeSearchActivity;
import com.zenrenex.app.home.view.HomeSearchResultActivity;
import com.zenrenex.app.home.view.SelectModuleDetailActivity;
import com.zenrenex.app.other.MainActivity;
import com.zxun.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H5: the home tab's banners and notices, the job list, its filters, the modules and the search. */
public class HomeTest extends HomeTestBase {

    /** The seed's jobs, newest first (the list's order when no sort is chosen). */
    static final List<String> NEWEST = Arrays.asList("叉车司机", "普工", "快递分拣员", "客服专员", "仓库管理员", "装配工",
            "收银员", "包装工", "质检员", "保安", "电话销售", "文员");

    @Test
    public void bannersAndNoticesOpenTheirTexts() {
        MainActivity main = openApp();
        RollPagerView banner = (RollPagerView) main.findViewById(R.id.rollpagerview);
        // The three banners only appear once their request has been answered; waitUntil keeps
        // running the main thread until then.
        waitUntil("type 1 banners", () -> banner.getViewPager().getAdapter().getCount() == 3);
        MarqueeTextView marquee = (MarqueeTextView) main.findViewById(R.id.marqueeTextView);
        waitUntil("home notices", () -> marquee.getChildCount() == 3);
        assertEquals("谨防招聘诈骗", ((TextView) marquee.getChildAt(1)).getText().toString());

        long t = SystemClock.uptimeMillis();
        // A down and an up at (20, 20) tap the first banner. Its screen opens only after that, so
        // the test waits for the start instead of assuming it.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        waitUntil("the banner's text", () -> shadowOf(main).peekNextStartedActivity() != null);
        CommonWebActivity web = next(main);
        assertEquals("名企直招", text(web, R.id.tvTitle));
        // The banner's text is loaded as HTML data, not from a URL, so the test checks the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("入职即返现"));

        click(marquee.getChildAt(1));
        waitUntil("the notice's text", () -> shadowOf(main).peekNextStartedActivity() != null);
        web = next(main);
        assertEquals("谨防招聘诈骗", text(web, R.id.tvTitle));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("押金"));
    }

    @Test
    public void jobListPages_aShortPageEndsLoading_andARefreshStartsAgain() throws Exception {
        MainActivity main = openApp();
        ListView list = list(main);
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.refreshLayout);
        // The seed holds twelve jobs and a page holds ten. The first page shows the ten newest,
        // and one drag to the end adds the last two.
        waitForJobs(list, NEWEST.subList(0, 10));
        dragToEnd(refresh);
        waitForJobs(list, NEWEST);

        // a job published now: the short page ended loading, so only a refresh shows it
        JsonObject job = server.store.first("jobs", "positionId", "12").deepCopy();
        // The copy gets id 13 and a release age of 0 days, which makes it one of the newest jobs.
        job.addProperty("positionId", 13);
        job.addProperty("pname", "搬运工");
        job.addProperty("releaseDaysAgo", 0);
        server.store.list("jobs").add(job);
        dragToEnd(refresh);
        // Gives any request that was wrongly started time to answer before the test checks that
        // the list is unchanged.
        Thread.sleep(300);
        idle();
        assertEquals(NEWEST, jobs(list));
        pullFromTop(refresh);
        // The refresh starts again from page one, giving ten rows with the new job in second
        // place.
        waitUntil("the refresh", () -> jobs(list).size() == 10 && jobs(list).get(1).equals("搬运工"));
        dragToEnd(refresh);
        // Loading more then adds the last three of the 13 jobs.
        waitUntil("the next page", () -> jobs(list).size() == 13);
    }

    @Test
    public void filtersNarrowAndSortTheList_eachKeptWhileTheOthersChange() {
        MainActivity main = openApp();
        ListView list = list(main);
        waitForJobs(list, NEWEST.subList(0, 10));

        click(main, R.id.rlLocationSelect);
        View areas = popupWith(R.id.primaryListView);
        ListView provinces = (ListView) areas.findViewById(R.id.primaryListView);
        ListView cities = (ListView) areas.findViewById(R.id.secondaryListView);
        ListView districts = (ListView) areas.findViewById(R.id.thirdListView);
        tapRow(provinces, "浙江省");
        tapRow(cities, "杭州市");
        // 杭州市 has three districts in the seed.
        assertEquals(3, districts.getAdapter().getCount());
        tapRow(provinces, "广东省");
        assertEquals("another province's districts are gone", 0, districts.getAdapter().getCount());
        // Choosing 全部 in the city list filters by the whole province, and the label then shows the
        // province.
        tapRow(cities, "全部");
        waitForJobs(list, Arrays.asList("普工", "仓库管理员", "质检员"));
        assertEquals("广东省", text(main, R.id.tvLocationSelect));

        click(main, R.id.rlSalarySort);
        tapTag(popupWith(R.id.tagFlowLayout), R.id.tagFlowLayout, 0); // 薪资从高到低
        // Sorting high to low reverses the province's three jobs.
        waitForJobs(list, Arrays.asList("质检员", "仓库管理员", "普工"));

        click(main, R.id.rlJobSelect);
        View jobPopup = popupWith(R.id.tagFlowLayoutXbyq);
        tapTag(jobPopup, R.id.tagFlowLayoutXbyq, 2); // 女: jobs for women or for anyone
        click(jobPopup.findViewById(R.id.tvConfirm));
        // 仓库管理员 drops out, while the area filter and the salary order stay applied.
        waitForJobs(list, Arrays.asList("质检员", "普工"));

        click(main, R.id.rlOtherSelect);
        View other = popupWith(R.id.tagFlowLayoutFbrq);
        tapTag(other, R.id.tagFlowLayoutFbrq, 2); // 三天内
        click(other.findViewById(R.id.tvConfirm));
        // Of the remaining jobs, only 普工 was published within the last three days.
        waitForJobs(list, Arrays.asList("普工"));
        click(main, R.id.rlOtherSelect); // the same popup again, closed by a tap outside
        popupWith(R.id.tagFlowLayoutFbrq);
        // The popup dims the window to alpha 0.7 each time it opens, and dismissing it restores 1.
        assertEquals("shown again, it dims the screen again", 0.7f, main.getWindow().getAttributes().alpha, 0f);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        click(main, R.id.rlLocationSelect);
        // 全国 removes the area filter while the sort, gender and date filters stay, so 客服专员 appears
        // behind 普工.
        tapRow((ListView) popupWith(R.id.primaryListView).findViewById(R.id.primaryListView), "全国");
        waitForJobs(list, Arrays.asList("普工", "客服专员"));
    }

    /**
     * After loading more, choosing a sort must restart from the first page: the list shows ten
     * rows, not twelve.
     */
    @Test
    public void aFilterAfterLoadingMoreStartsAgainFromThePagesStart() {
        MainActivity main = openApp();
        ListView list = list(main);
        waitForJobs(list, NEWEST.subList(0, 10));
        dragToEnd((SmartRefreshLayout) main.findViewById(R.id.refreshLayout));
        waitForJobs(list, NEWEST);
        click(main, R.id.rlSalarySort);
        tapTag(popupWith(R.id.tagFlowLayout), R.id.tagFlowLayout, 1); // 薪资从低到高
        // These are the ten cheapest of the twelve jobs; 叉车司机 and 质检员 are left for the next page.
        waitForJobs(list, Arrays.asList("电话销售", "文员", "包装工", "保安", "客服专员", "收银员", "普工", "装配工",
                "快递分拣员", "仓库管理员"));

        // a module's list, with more jobs of its type (有奖推荐) than a page holds
        for (int i = 13; i <= 20; i++) {
            // Eight copies of 客服专员 (ids 13 to 20), released today, give the module eleven jobs,
            // one more than a page holds.
            JsonObject job = server.store.first("jobs", "positionId", "3").deepCopy(); // 客服专员
            job.addProperty("positionId", i);
            job.addProperty("pname", "话务员" + i);
            job.addProperty("releaseDaysAgo", 0);
            server.store.list("jobs").add(job);
        }
        click(main, R.id.llYjtj);
        SelectModuleDetailActivity module = next(main);
        List<String> newest = Arrays.asList("话务员13", "话务员14", "话务员15", "话务员16", "话务员17", "话务员18",
                "话务员19", "话务员20", "客服专员", "收银员", "电话销售");
        // Newest first: the eight copies, then the three seeded jobs of this type. The eleventh
        // row only arrives with a second page.
        waitForJobs(list(module), newest.subList(0, 10));
        dragToEnd((SmartRefreshLayout) module.findViewById(R.id.refreshLayout));
        waitForJobs(list(module), newest);
        click(module, R.id.rlSalarySort);
        tapTag(popupWith(R.id.tagFlowLayout), R.id.tagFlowLayout, 1);
        // The sort restarts at page one here too, so 收银员, the best-paid of the eleven, falls to
        // the next page.
        waitForJobs(list(module), Arrays.asList("电话销售", "客服专员", "话务员13", "话务员14", "话务员15", "话务员16",
                "话务员17", "话务员18", "话务员19", "话务员20"));
    }

    @Test
    public void moduleListsItsTypeWithTheFilters_andItsGuidePage() {
        MainActivity main = openApp();
        click(main, R.id.llYjtj);
        SelectModuleDetailActivity module = next(main);
        // The 有奖推荐 module lists its three seeded jobs.
        assertEquals("有奖推荐", text(module, R.id.tvTitle));
        waitForJobs(list(module), Arrays.asList("客服专员", "收银员", "电话销售"));
        click(module, R.id.rlSalarySort);
        tapTag(popupWith(R.id.tagFlowLayout), R.id.tagFlowLayout, 1);
        waitForJobs(list(module), Arrays.asList("电话销售", "客服专员", "收银员"));

        click(module, R.id.tvGuide);
        CommonWebActivity guide = next(module);
        String url = shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl();
        // Unlike the banner texts, the guide page is loaded from a URL built on the backend's
        // base.
        assertEquals(server.base + "user/querySystemContent.do?contentType=thePrizeIsRecommended", url);
    }

    @Test
    public void searchKeepsItsHistory_aTagSearchesAgain_andClearingEmptiesIt() {
        MainActivity main = openApp();
        click(main, R.id.llSearchBar);
        HomeSearchActivity search = next(main);
        type(search, R.id.etSearch, "物流");
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pressing the keyboard's search action on 物流 opens the results, which contain three jobs.
        HomeSearchResultActivity result = next(search);
        waitForJobs(list(result), Arrays.asList("叉车司机", "快递分拣员", "仓库管理员"));

        click(main, R.id.llSearchBar);
        search = next(main);
        View tags = search.findViewById(R.id.tagFlowLayout);
        // The history is shown as tags. texts joins visible texts with "|", so a single tag reads
        // "物流|".
        assertEquals("物流|", texts(tags));
        // Tapping the tag runs the same search again.
        click(((android.view.ViewGroup) tags).getChildAt(0));
        waitForJobs(list(next(search)), Arrays.asList("叉车司机", "快递分拣员", "仓库管理员"));

        click(search, R.id.ivDelete);
        // Deleting asks for confirmation and btnRight confirms it. Afterwards the tags and the
        // stored search_history are both empty, with null counted as empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight));
        assertEquals("", texts(tags));
        assertEquals("", Preferences.getString("search_history") == null ? "" : Preferences.getString("search_history"));
    }

    @Test
    public void searchResultsRefreshAndLoadMore_andTheirAreaAllRowsFilterTheParent() {
        MainActivity main = openApp();
        click(main, R.id.llSearchBar);
        HomeSearchActivity search = next(main);
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with no text lists every job, in the same pages of ten as the home list.
        HomeSearchResultActivity result = next(search);
        ListView list = list(result);
        SmartRefreshLayout refresh = (SmartRefreshLayout) result.findViewById(R.id.refreshLayout);
        waitForJobs(list, NEWEST.subList(0, 10));
        dragToEnd(refresh);
        waitForJobs(list, NEWEST);
        // A pull from the top returns the list to its first ten jobs, and loading more brings back
        // all twelve.
        pullFromTop(refresh);
        waitForJobs(list, NEWEST.subList(0, 10));
        dragToEnd(refresh);
        waitForJobs(list, NEWEST);

        click(result, R.id.rlLocationSelect);
        View areas = popupWith(R.id.primaryListView);
        tapRow((ListView) areas.findViewById(R.id.primaryListView), "广东省");
        // 全部 in the second list filters by the province. 全部 in the third list, further down,
        // filters by 深圳市, and the label then shows the city.
        tapRow((ListView) areas.findViewById(R.id.secondaryListView), "全部");
        waitForJobs(list, Arrays.asList("普工", "仓库管理员", "质检员"));

        click(result, R.id.rlLocationSelect);
        areas = popupWith(R.id.primaryListView);
        tapRow((ListView) areas.findViewById(R.id.primaryListView), "广东省");
        tapRow((ListView) areas.findViewById(R.id.secondaryListView), "深圳市");
        tapRow((ListView) areas.findViewById(R.id.thirdListView), "全部");
        waitForJobs(list, Arrays.asList("普工", "质检员"));
        assertEquals("深圳市", text(result, R.id.tvLocationSelect));
    }
}
