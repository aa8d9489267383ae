/*
 * Reports 小红's post 12 as 小明 through the detail's 举报 action. A report without a reason is refused,
 * and tapping a reason toggles its tick. The submission stores the picked reason ids with
 * reporter, post and author, and a second report of the same post is refused by the server. A
 * second test runs on a short window and checks that a tick stays with its reason when scrolling
 * reuses row views.
 */
package com.zenrenex.app.shuoshuo;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenrenex.app.R;
import com.zenrenex.app.shuoshuo.view.ReportDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P6: reporting another's post with the reasons picked. */
public class ReportTest extends PostsBase {

    @Test
    public void reportPicksReasonsAndSubmitsThem() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        ShuoshuoDetailActivity detail = openPost(feed, 0); // 小红's post
        click(detail, R.id.tvRight);
        ReportDetailActivity report = next(detail);
        ListView reasons = (ListView) report.findViewById(R.id.listView);
        // The five reasons must all be laid out, as the clicks below address rows by index.
        waitUntil("the reasons", () -> reasons.getChildCount() == 5);
        click(report, R.id.tvRight);
        assertEquals("请选择举报原因", lastToast());

        click(reasons.getChildAt(0).findViewById(R.id.llItem));
        click(reasons.getChildAt(4).findViewById(R.id.llItem));
        click(reasons.getChildAt(2).findViewById(R.id.llItem));
        // Row 0 is unticked again, so only rows 4 and 2 remain picked.
        click(reasons.getChildAt(0).findViewById(R.id.llItem)); // picked again: dropped
        assertEquals(View.INVISIBLE, reasons.getChildAt(0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, reasons.getChildAt(2).findViewById(R.id.ivSelected).getVisibility());
        click(report, R.id.tvRight);
        waitUntil("the report", report::isFinishing);
        assertEquals("举报成功", lastToast());
        JsonObject sent = server.store.list("reports").get(0).getAsJsonObject();
        // Reasons are sent in the order picked, not list order: row 4 is id 5, then row 2 is id 3.
        assertEquals("[5,3]", sent.get("reportIds").toString());
        // Reporter user 1, post 12, and the post's author, user 2, as beReporteder.
        assertEquals("1|12|2", Store.text(sent, "userId") + "|" + Store.text(sent, "sayId") + "|" + Store.text(sent, "beReporteder"));

        // A second report of the same post: the screen opens again, but the server refuses and
        // keeps one report.
        click(detail, R.id.tvRight); // once is enough
        ReportDetailActivity again = next(detail);
        waitUntil("the reasons", () -> ((ListView) again.findViewById(R.id.listView)).getChildCount() == 5);
        click(((ListView) again.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.llItem));
        click(again, R.id.tvRight);
        waitUntil("the refusal", () -> "您已经举报过这条说说".equals(lastToast()));
        assertEquals(1, server.store.list("reports").size());
    }

    @Test
    @Config(qualifiers = "w560dp-h280dp") // a short window, split screen: the reasons do not all fit
    public void aPickedReasonKeepsItsTickWhenTheListScrolls() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        ShuoshuoDetailActivity detail = openPost(feed, 0);
        click(detail, R.id.tvRight);
        ReportDetailActivity report = next(detail);
        ListView reasons = (ListView) report.findViewById(R.id.listView);
        waitUntil("the reasons", () -> reasons.getChildCount() > 0);
        // Only row 0, the first reason, is ticked.
        click(reasons.getChildAt(0).findViewById(R.id.llItem));
        // Scrolling by the list's height moves row 0 off screen, so its view may be reused for a
        // later reason.
        reasons.scrollListBy(reasons.getHeight()); // to the end, past the first reason
        idle();
        assertTrue(reasons.getFirstVisiblePosition() > 0);
        // No visible row may show a tick: a reused view still carrying row 0's tick would fail
        // here.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, reasons.getChildAt(i).findViewById(R.id.ivSelected).getVisibility());
        }
    }
}
