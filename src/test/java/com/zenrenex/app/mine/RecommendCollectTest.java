/*
 * Covers recommending a friend from a job page, the recommendation tabs, the favourites list with
 * its paging and removal, and the cash-back claim with its uploaded pictures, all over the stub
 * backend. Jobs are opened from the home tab's real list, and pictures arrive through a faked
 * gallery reply. Several tests change the stub's stored rows partway through, removing a
 * collection or a user, to make the next request fail. Each test then checks that the screen keeps
 * its rows or stops its spinner.
 */
package com.zenrenex.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.home.view.RewardRecommendActivity;
import com.zenrenex.app.home.view.ZpDetailActivity;
import com.zenrenex.app.mine.view.MyCollectActivity;
import com.zenrenex.app.mine.view.MyRecommendActivity;
import com.zenrenex.app.mine.view.ReturnMoneyActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H8 reward recommend, N10 my recommendations, N11 my favourites, N12 the cash-back claim. */
public class RecommendCollectTest extends RecordsTestBase {

    /** Opens a job from the home tab's list, as a user taps it. */
    private ZpDetailActivity jobFromHome(MainActivity main, String pname) {
        click(main, R.id.tvTabHome);
        ListView list = (ListView) main.findViewById(R.id.myListView);
        waitUntil("the jobs", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Finds the job by its position name and taps its row with a real row view. It fails the
        // test if no row has that name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (pname.equals(((SearchJobBean) list.getAdapter().getItem(i)).pname)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return next(main);
            }
        }
        throw new AssertionError("no job " + pname);
    }

    /** Selects a tab of my recommendations and returns its list. */
    private ListView tab(MyRecommendActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // Each tab is a fragment in the pager, and the list read is the one inside that fragment's
        // view.
        return (ListView) ((MyViewPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.myListView);
    }

    /**
     * Row texts of user 1's three recommendations without the leading time and the cash-back
     * columns. The third field is the state: being recommended, failed or succeeded.
     */
    private static final String ZHANG = "张伟|13700000012|推荐中|110105199601203318|云联科技/客服专员|";
    private static final String LIU = "刘洋|13700000013|入职失败|330203199807152417|华联超市/收银员|";
    private static final String LI = "李华|13700000011|入职成功|440305199504021237|顺达物流/仓库管理员|";

    @Test
    public void friendRecommendedOnAJobPage_afterItsFieldsAreChecked_showsAmongThoseBeingRecommended() {
        MainActivity main = loginAs("13800000001", "123456");
        ZpDetailActivity job = jobFromHome(main, "客服专员");
        click(job, R.id.tvRecommend);
        RewardRecommendActivity recommend = next(job);
        type(recommend, R.id.etName, "韩梅梅");
        // A seven-digit phone is refused on the screen before the nation is even asked for. The
        // nation is typed only after that.
        type(recommend, R.id.etPhone, "1380000");
        type(recommend, R.id.etCard, "440305199506123456");
        click(recommend, R.id.tvSubmit);
        assertEquals("请输入正确的手机号", lastToast());
        type(recommend, R.id.etPhone, "13912345678");
        type(recommend, R.id.etNation, "汉族");
        click(recommend, R.id.tvSubmit);
        waitUntil("the recommendation", recommend::isFinishing);
        assertEquals("推荐成功", lastToast());
        JsonObject r = server.store.where("recommends", "telphone", "13912345678").get(0);
        // The stored recommendation holds user 1, the position id 3 of the tapped job, state 0 and
        // a 300.00 reward.
        assertEquals("1|3|韩梅梅|13912345678|汉族|0|300.00", Store.text(r, "userId") + "|" + Store.text(r, "positionId") + "|"
                + Store.text(r, "name") + "|" + Store.text(r, "telphone") + "|" + Store.text(r, "minority") + "|"
                + Store.text(r, "state") + "|" + Store.text(r, "money"));

        MyRecommendActivity mine = openFromMine(main, R.id.tvRecommend);
        // Tab 1 holds state 0. The new recommendation comes first, newest first, ahead of the one
        // already there, which makes two rows.
        waitUntil("the new one", () -> rows(tab(mine, 1)).startsWith("韩梅梅|13912345678|推荐中|440305199506123456|云联科技/客服专员|"));
        assertEquals(2, tab(mine, 1).getAdapter().getCount());
    }

    @Test
    public void recommendationTabsShowTheUsersOwnByState_newestFirst_withTheirCashBack() {
        MyRecommendActivity screen = openFromMine(loginAs("13800000001", "123456"), R.id.tvRecommend);
        ListView all = tab(screen, 0);
        waitUntil("all", () -> all.getAdapter().getCount() == 3);
        // Strips each row's time with its separator so that the rows can be compared with the
        // fixed strings.
        String rows = rows(all).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|", "");
        assertEquals(ZHANG + "未返现|\n" + LIU + "未返现|\n" + LI + "已返现|100.00|\n", rows);
        // Tab state + 1 shows only the recommendation with that state: 0 gives ZHANG, 1 gives LI
        // and 2 gives LIU.
        for (int state = 0; state <= 2; state++) {
            ListView list = tab(screen, state + 1);
            String first = new String[]{ZHANG, LI, LIU}[state];
            waitUntil("tab " + state, () -> list.getAdapter().getCount() == 1 && rows(list).startsWith(first));
        }
    }

    @Test
    public void favouritesShowAJobCollectedOnItsPage_newestFirst_andARowOpensItsJob() {
        MainActivity main = loginAs("13800000001", "123456");
        ZpDetailActivity job = jobFromHome(main, "叉车司机");
        click(job, R.id.ivCollect);
        // The collect tap is asynchronous. Waiting for the stored collection of position 5 makes
        // sure it is saved before the list is opened.
        waitUntil("collected", () -> !server.store.where("collections", "positionId", "5").isEmpty());

        MyCollectActivity favourites = openFromMine(main, R.id.tvCollect);
        ListView list = (ListView) favourites.findViewById(R.id.myListView);
        waitUntil("the favourites", () -> list.getAdapter().getCount() == 3);
        // Replaces each collection time with T so that the rows are fixed text.
        String rows = rows(list).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "T");
        assertEquals("叉车司机|北方钢铁|包头市昆都仑区|收藏时间: T|取消收藏|\n电话销售|云联科技|杭州市滨江区|收藏时间: T|取消收藏|\n"
                + "收银员|华联超市|北京城区朝阳区|收藏时间: T|取消收藏|\n", rows);
        list.performItemClick(null, 1, 1);
        // Row 1 is the job with position id 9, and tapping it starts the job screen with that id.
        assertEquals("9", next(favourites).getIntent().getStringExtra("positionId"));
    }

    @Test
    public void removingAFavouriteTakesItsRowAway_aRefusedRemovalKeepsIt_andAFailedLoadStopsTheSpinner() {
        MyCollectActivity favourites = openFromMine(loginAs("13800000001", "123456"), R.id.tvCollect);
        ListView list = (ListView) favourites.findViewById(R.id.myListView);
        waitUntil("the favourites", () -> list.getAdapter().getCount() == 2);
        // The cancel cell is taken from a freshly made row view. Row 0 is position 9, so removing
        // it leaves the cashier job and its stored collection is gone.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.rlCancelApply));
        waitUntil("the removal", () -> list.getAdapter().getCount() == 1);
        assertTrue(rows(list).startsWith("收银员|"));
        assertTrue(server.store.where("collections", "positionId", "9").isEmpty());

        // With the collection of position 6 already gone from the store, the backend refuses the
        // removal and the row stays.
        server.store.list("collections").remove(server.store.first("collections", "positionId", "6")); // removed elsewhere
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.rlCancelApply));
        waitUntil("the refusal", () -> "没有收藏该职位".equals(lastToast()));
        assertEquals(1, list.getAdapter().getCount());

        // Without user 1, the refresh fails, and the spinner must still stop.
        server.store.list("users").remove(server.store.first("users", "id", "1"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) favourites.findViewById(R.id.refreshLayout);
        pullToRefresh(refresh);
        waitUntil("the failure", () -> "用户不存在".equals(lastToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void favouritesLoadTheirNextPage_alsoWhenTheFirstTryFailed() {
        // Ids 6 and 9 are skipped because user 1 already has them, so 10 are added and user 1 has
        // 12 collections, one more than the 10 a page holds. Rising stamps give a fixed
        // newest-first order.
        for (int id = 1; id <= 12; id++) {
            if (id != 6 && id != 9) {
                JsonObject collection = new JsonObject();
                collection.addProperty("userId", "1");
                collection.addProperty("positionId", id);
                collection.addProperty("collectStamp", 1780000000000L + id);
                server.store.list("collections").add(collection);
            }
        }
        MyCollectActivity favourites = openFromMine(loginAs("13800000001", "123456"), R.id.tvCollect);
        ListView list = (ListView) favourites.findViewById(R.id.myListView);
        waitUntil("the first page", () -> list.getAdapter().getCount() == 10);
        JsonObject user = server.store.first("users", "id", "1");
        server.store.list("users").remove(user); // the next request fails
        SmartRefreshLayout refresh = (SmartRefreshLayout) favourites.findViewById(R.id.refreshLayout);
        // The load-more with the user removed fails. After the user is put back, the same drag
        // must still fetch page two and reach 12 rows, so the failed try must not have moved past
        // the first page.
        dragToEnd(refresh);
        waitUntil("the failure", () -> "用户不存在".equals(lastToast()));
        server.store.list("users").add(user);
        dragToEnd(refresh);
        waitUntil("the second page", () -> list.getAdapter().getCount() == 12);
    }

    /** Picks a picture from the gallery through the claim's add cell, and waits for its upload. */
    private void addPicture(ReturnMoneyActivity claim) throws IOException {
        GridView grid = (GridView) claim.findViewById(R.id.myGridView);
        int count = grid.getAdapter().getCount();
        // The last grid cell is the add cell, so its position is count - 1.
        grid.performItemClick(null, count - 1, count - 1);
        click(latestPopup().findViewById(R.id.tvAlbum));
        Intent pick = shadowOf(claim).getNextStartedActivity();
        shadowOf(claim).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        // An upload adds one cell, and the closed progress dialog marks that it is over.
        waitUntil("the upload", () -> grid.getAdapter().getCount() == count + 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cashBackClaimSendsTheUploadedPictures_andItsNoteIsTheBackendsPage() throws Exception {
        ReturnMoneyActivity claim = openFromMine(loginAs("13800000001", "123456"), R.id.tvReturnMoney);
        click(claim, R.id.tvRight);
        CommonWebActivity note = next(claim);
        // The note page is server.base plus querySystemContent.do with its contentType, as on the
        // settings pages.
        assertEquals(server.base + "user/querySystemContent.do?contentType=inductionCashbackApply",
                shadowOf((WebView) note.findViewById(R.id.webView)).getLastLoadedUrl());

        addPicture(claim);
        addPicture(claim);
        click(claim, R.id.tvConfirm);
        waitUntil("the claim", claim::isFinishing);
        assertEquals("材料上传成功", lastToast());
        JsonObject material = server.store.list("materials").get(0).getAsJsonObject();
        assertEquals("1", Store.text(material, "userId"));
        assertEquals(2, material.getAsJsonArray("images").size());
        // The claim sends the URLs of both uploaded files under the stub's files/upload path.
        assertTrue(material.getAsJsonArray("images").get(0).getAsString().startsWith(server.base + "files/upload"));
    }

    @Test
    public void cashBackClaimNeedsAPicture_andTakesNineAtMost() throws Exception {
        ReturnMoneyActivity claim = openFromMine(loginAs("13800000001", "123456"), R.id.tvReturnMoney);
        // An empty claim is refused on the screen and stays open.
        click(claim, R.id.tvConfirm);
        assertEquals("上传图片不能为空", lastToast());
        assertFalse(claim.isFinishing());
        for (int i = 0; i < 9; i++) {
            addPicture(claim);
        }
        GridView grid = (GridView) claim.findViewById(R.id.myGridView);
        // With nine pictures, position 9 is the add cell. Tapping it shows the limit toast and
        // starts no picker. Each earlier pick was already taken with getNextStartedActivity, so
        // none is left.
        grid.performItemClick(null, 9, 9);
        assertEquals("最多只能添加9张图片", lastToast());
        assertNull(shadowOf(claim).getNextStartedActivity());
    }
}
