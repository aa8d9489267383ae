/*
 * Exercises the 说说 feed: a first page of 10 posts newest first, paging on a drag to the end, and a
 * refresh that starts over. For a logged-in user it also checks the unread badge, and that banners
 * of type 2 and notices each open a web screen titled with their text. Feed rows are read as
 * author|time|text|likes|comments|shares through PostsBase.rowTexts.
 */
package com.zenrenex.app.shuoshuo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrenex.app.R;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;
import com.zxun.rollviewpager.RollPagerView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P1: the 说说 feed, its banners, notices and unread badge. */
public class FeedTest extends PostsBase {

    @Test
    public void feedPagesNewestFirst_loadsMore_andRefreshStartsOver() {
        MainActivity main = openApp();
        ShuoshuoFragment feed = feed(main);
        assertFalse("the bar keeps its tab", main.findViewById(R.id.tvTabShuoshuo).isSelected());
        assertEquals(10, list(feed).getAdapter().getCount());
        // The newest post, 12, is 小红's, with 1 like, 2 comments and 4 shares.
        assertTrue(rowTexts(feed, 0).startsWith("小红|5分钟前|厂区的春天。|1|2|4|"));
        // Logged out, the unread badge stays hidden.
        assertEquals(View.GONE, feed.findViewById(R.id.tvNum).getVisibility());

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) feed.findViewById(R.id.refreshLayout);
        // There are 12 posts in all, so the second page adds only 2 rows.
        dragToEnd(refresh);
        waitUntil("page 2", () -> list(feed).getAdapter().getCount() == 12);
        assertTrue(rowTexts(feed, 11).contains("第一次来这里，大家好！"));
        refresh(feed);
        // A refresh replaces the list with page 1 instead of appending to it.
        waitUntil("page 1 again", () -> list(feed).getAdapter().getCount() == 10);
    }

    @Test
    public void bannersAndNoticesOpenTheirTexts_andTheBadgeCountsUnreadReplies() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        // seed: 小红 replied to 小明's comment and commented on 小明's post
        waitUntil("the badge", () -> feed.findViewById(R.id.tvNum).getVisibility() == View.VISIBLE);
        // The seed gives 小明 two unread items: 小红's reply to his comment, and her comment on his
        // post.
        assertEquals("2", text(feed, R.id.tvNum));

        List<JsonObject> type2 = server.store.where("banners", "type", "2");
        RollPagerView banners = (RollPagerView) feed.findViewById(R.id.rollpagerview);
        // Only banners of type 2 are expected, so the pager's page count must match the store's
        // type-2 banners.
        waitUntil("the banners", () -> banners.getViewPager().getAdapter().getCount() == type2.size());
        // PostsBase.tap sends a down/up touch pair at the view's centre; the first banner's page
        // is the one expected to open.
        tap(banners);
        // The web screen opens only after an answer from the server, so await polls for the
        // started activity.
        CommonWebActivity bannerText = await(feed);
        assertEquals(Store.text(type2.get(0), "title"), text(bannerText, R.id.tvTitle));

        ViewGroup notices = (ViewGroup) feed.findViewById(R.id.marqueeTextView);
        waitUntil("the notices", () -> notices.getChildCount() == server.store.where("notices", "type", "2").size());
        // The last notice is tapped, and its own text must become the web screen's title.
        TextView last = (TextView) notices.getChildAt(notices.getChildCount() - 1);
        click(last);
        CommonWebActivity noticeText = await(feed);
        assertEquals(last.getText().toString(), text(noticeText, R.id.tvTitle));
    }
}
