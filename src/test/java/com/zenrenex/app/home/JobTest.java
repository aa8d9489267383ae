/*
 * Drives the job page, the profile form and the chat entry under Robolectric against the test
 * server, whose store the tests read and change directly. Each test logs in or opens the app
 * logged out, reaches a ZpDetailActivity through openJob, taps views, then waits for the screen to
 * change and checks the server's records. openJob relies on the list helpers of HomeTestBase and
 * on the page's WebView having loaded a URL. page reads that URL, icon reads which drawable
 * resource an ImageView was built from, and mine filters one collection of the store by user and
 * position.
 */
package com.zenrenex.app.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.home.view.PersonalInfoActivity;
import com.zenrenex.app.home.view.ZpDetailActivity;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.shuoshuo.view.ImagePagerActivity;
import com.zenrenex.stub.Store;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H6, H7, H9 and P8: the job page, collect, apply, share, the profile form, the service chat, the image viewer. */
public class JobTest extends HomeTestBase {

    /** Opens a job from the home list and waits for its page. */
    private ZpDetailActivity openJob(MainActivity main, String pname) {
        ListView list = list(main);
        // The home list fills asynchronously, so the name must be present before tapRow runs, or
        // tapRow throws an AssertionError.
        waitUntil("the jobs", () -> jobs(list).contains(pname));
        tapRow(list, pname);
        ZpDetailActivity job = next(main);
        // page stays null until the WebView has loaded a URL, so this waits for the detail screen
        // to build its page address.
        waitUntil("the job page", () -> page(job) != null);
        settle(); // the page's own look-ups of the collect and apply state
        return job;
    }

    /**
     * Returns only the address the WebView's shadow last loaded, not its content; get in
     * HomeTestBase fetches the content.
     */
    private static String page(ZpDetailActivity job) {
        return shadowOf((WebView) job.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static int icon(Activity screen, int id) {
        // The shadow remembers the resource id a drawable was created from, so assertions compare
        // R.mipmap ids instead of bitmaps.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Narrows by user through the store's query, then compares positionId as text; an empty result
     * means no such record. For example, mine("collections", "1", "5") gives user 1's collections
     * of position 5.
     */
    private List<JsonObject> mine(String list, String userId, String positionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : server.store.where(list, "userId", userId)) {
            if (Store.text(o, "positionId").equals(positionId)) {
                found.add(o);
            }
        }
        return found;
    }

    @Test
    public void jobPageShows_collectToggles_applyIsKept_andShareGoesOut() {
        MainActivity main = loginAs("13800000001", "123456");
        // The URL assertion below shows this job has positionId 5.
        ZpDetailActivity job = openJob(main, "叉车司机");
        assertEquals(server.base + "user/queryPositionDetails.do?positionId=5", page(job));

        // The first tap adds one collection record and swaps the icon; the second tap removes it,
        // so the count goes from 1 to 0.
        click(job, R.id.ivCollect);
        waitUntil("collected", () -> icon(job, R.id.ivCollect) == R.mipmap.icon_collect);
        assertEquals(1, mine("collections", "1", "5").size());
        click(job, R.id.ivCollect);
        waitUntil("uncollected", () -> icon(job, R.id.ivCollect) == R.mipmap.icon_not_collect);
        assertEquals(0, mine("collections", "1", "5").size());

        assertEquals("申请", text(job, R.id.tvApply));
        // Applying stores applyStatusId 1 and readUnread 2 on the new record and sets the job's
        // applicantsNumber to 2.
        click(job, R.id.tvApply);
        waitUntil("applied", () -> "已申请".equals(text(job, R.id.tvApply)));
        assertEquals("1|2", Store.text(mine("applications", "1", "5").get(0), "applyStatusId") + "|"
                + Store.text(mine("applications", "1", "5").get(0), "readUnread"));
        assertEquals("2", Store.text(server.store.first("jobs", "positionId", "5"), "applicantsNumber"));
        // A fresh page must show the applied label too, so the state comes from the server and not
        // from the first page's memory.
        ZpDetailActivity again = openJob(main, "叉车司机");
        waitUntil("the applied state", () -> "已申请".equals(text(again, R.id.tvApply)));

        click(again, R.id.ivShare);
        click(popupWith(R.id.llWX).findViewById(R.id.llWX));
        waitUntil("the share", () -> "分享成功".equals(lastToast()));
    }

    @Test
    public void aTappedPageImageOpensTheViewer_whichSwipesThroughThePagesImages() throws Exception {
        ZpDetailActivity job = openJob(openApp(), "普工");
        List<String> images = new ArrayList<>();
        // Collects every img src of the fetched HTML, in order.
        Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(get(page(job)));
        while (m.find()) {
            images.add(m.group(1));
        }
        assertEquals(3, images.size()); // the logo and the company's two photos
        // what the page's script hands over when its second image is tapped
        ZpDetailActivity page = (ZpDetailActivity) shadowOf((WebView) job.findViewById(R.id.webView)).getJavascriptInterface("android");
        page.showBigImg(images.get(1), String.join(",", images));
        ImagePagerActivity viewer = next(job);
        // The indicator reads position plus one over the count: images.get(1) sits at index 1, so
        // "2/3".
        assertEquals("2/3", text(viewer, R.id.tvIndicator));
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", text(viewer, R.id.tvIndicator));

        // A source not in the list gives position -1, and the viewer still opens on the first
        // image, "1/3".
        page.showBigImg("elsewhere.png", String.join(",", images)); // no match: position -1
        assertEquals("1/3", text(next(job), R.id.tvIndicator));
    }

    @Test
    public void incompleteProfileIsFilledAfterAFailedScan_thenApplyGoesOn() {
        MainActivity main = loginAs("13800000002", "123456");
        ZpDetailActivity job = openJob(main, "普工");
        // User 2's profile is incomplete, so applying opens the profile form instead of applying.
        click(job, R.id.tvApply);
        PersonalInfoActivity info = next(job);

        click(info, R.id.rlCard);
        // The started intent is peeked before next takes the screen, so the camera's result can be
        // fed back to it later.
        Intent scan = shadowOf(info).peekNextStartedActivityForResult().intent;
        CameraActivity camera = next(info);
        click(((ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)); // 拍照
        // Feeds the camera's result back as onActivityResult would; no name comes back, so the
        // field stays empty for typing.
        shadowOf(info).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
        assertEquals("no OCR engine: the form stays for the hand", "", text(info, R.id.etName));

        type(info, R.id.etName, "李雷");
        type(info, R.id.etCard, "110101199003071233");
        type(info, R.id.etNation, "汉族");
        click(info, R.id.rlBorn);
        // Confirming the date wheel untouched picks today, hence the expected value built from new
        // Date().
        click(popupWith(R.id.yearWheelView).findViewById(R.id.confirm));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(info, R.id.tvBorn));
        click(info, R.id.rlEducation);
        click(popupWith(R.id.wheelView).findViewById(R.id.confirm));
        assertEquals("初中及以下", text(info, R.id.tvEducation));
        click(info, R.id.rlLiveLocation);
        View areas = popupWith(R.id.id_province);
        ((WheelView) areas.findViewById(R.id.id_province)).setCurrentItem(2); // the cities and districts follow
        click(areas.findViewById(R.id.btn_ok));
        assertEquals("广东省广州市天河区", text(info, R.id.tvLiveLocation));
        click(info, R.id.tvRight);
        waitUntil("the save", info::isFinishing);

        JsonObject user = server.store.first("users", "id", "2");
        // The saved user now has perfectType 1, and AppData's user is updated as well, so the next
        // apply no longer opens the form.
        assertEquals("1|李雷|广东省|106|初中及以下", Store.text(user, "perfectType") + "|" + Store.text(user, "name") + "|"
                + Store.text(user, "taProvice") + "|" + Store.text(user, "city_id_area") + "|" + Store.text(user, "edcationName"));
        assertEquals(1, AppData.getInstance().getUser().perfectType);
        click(job, R.id.tvApply);
        waitUntil("applied", () -> "已申请".equals(text(job, R.id.tvApply)));
    }

    @Test
    public void jobActionsAskForLogin_andApplyAndRecommendForTheProfile_whoseFormChecksItsFields() {
        ZpDetailActivity job = openJob(openApp(), "普工");
        // Logged out, each of these three actions starts the login screen instead.
        for (int id : new int[]{R.id.ivCollect, R.id.tvApply, R.id.tvRecommend}) {
            click(job, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        }
        job = openJob(loginAs("13800000002", "123456"), "普工");
        click(job, R.id.tvRecommend);
        PersonalInfoActivity info = next(job);
        // Each step types a name and a card number and saves; the toast names the first missing or
        // bad field. The two card numbers differ only in their last digit: one is rejected as
        // badly formed, the other accepted.
        String[][] steps = {{"", "", "姓名不能为空"}, {"李雷", "", "身份证号不能为空"}, {"李雷", "110101199003071234", "身份证号格式不对"},
                {"李雷", "110101199003071233", "现居住地不能为空"}};
        for (String[] step : steps) {
            type(info, R.id.etName, step[0]);
            type(info, R.id.etCard, step[1]);
            click(info, R.id.tvRight);
            assertEquals(step[2], lastToast());
        }
        // No save went through, so the stored perfectType is still 0.
        assertEquals("0", Store.text(server.store.first("users", "id", "2"), "perfectType"));
    }

    @Test
    public void customerServiceOpensTheChat_onlyWhenLoggedIn() {
        MainActivity main = openApp();
        // Logged out the chat entry starts the login screen; logged in it starts ChatActivity with
        // the title passed as the "titleName" extra.
        click(main, R.id.rlFreeCall);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main = loginAs("13800000001", "123456");
        click(main, R.id.rlFreeCall);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("星河人才客服", chat.getStringExtra("titleName"));
    }
}
