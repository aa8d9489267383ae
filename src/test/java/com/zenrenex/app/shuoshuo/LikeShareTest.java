/*
 * Checks likes and shares on posts from both a feed row and the detail screen. Effects are
 * verified in the row's counts and thumb icon, and in server.store's likes and post share count.
 * Most tests log in as 13800000002, who is user 2 (小红), or run logged out. One test likes and
 * shares while the post's request is held by openPostSlowly, then releases it and checks that the
 * late answer keeps the like. A logged-out like must lead to the login screen and store nothing.
 */
package com.zenrenex.app.shuoshuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P2 and P3: like, unlike and share, from a feed row and from the detail. */
public class LikeShareTest extends PostsBase {

    /**
     * The text of the TextView with the given id inside a row.
     */
    private static String count(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Which resource the thumb ImageView's drawable was created from, read through Robolectric's
     * shadow. This lets a test tell icon_thumb from icon_thumb_blue.
     */
    private static int icon(View parent) {
        return shadowOf(((ImageView) parent.findViewById(R.id.ivThumb)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeAndUnlikeFromARowAndFromTheDetail() {
        ShuoshuoFragment feed = feed(loginAs("13800000002", "123456"));
        View row = row(feed, 0); // post 12, liked by 小明 only
        click(row.findViewById(R.id.llThumb));
        // Post 12 goes from 1 like to 2; the same row view is polled, so it must update in place.
        waitUntil("the like", () -> "2".equals(count(row, R.id.tvThumbNum)));
        assertEquals(R.mipmap.icon_thumb_blue, icon(row));
        // liked() scans the store's likes for post 12 by user 2.
        assertTrue(liked("12", "2"));
        click(row.findViewById(R.id.llThumb));
        waitUntil("the unlike", () -> "1".equals(count(row, R.id.tvThumbNum)));
        assertEquals(R.mipmap.icon_thumb, icon(row));
        assertFalse(liked("12", "2"));

        ShuoshuoDetailActivity detail = openPost(feed, 1); // post 11, liked by 小红
        // states reads 1 once the post is known to be liked by this user, so waiting makes the
        // click below an unlike.
        waitUntil("the like state", () -> detail.states == 1);
        click(detail, R.id.llThumb);
        waitUntil("the unlike", () -> "0".equals(text(detail, R.id.tvThumbNum)));
        assertFalse(liked("11", "2"));
        back(detail, feed);
        // Back in the feed, row 1 shows the detail's result: 0 likes and the grey thumb.
        assertEquals("0", count(row(feed, 1), R.id.tvThumbNum));
        assertEquals(R.mipmap.icon_thumb, icon(row(feed, 1)));
    }

    @Test
    public void likeAndShareBeforeThePostArrives() {
        ShuoshuoFragment feed = feed(loginAs("13800000002", "123456"));
        ShuoshuoDetailActivity detail = openPostSlowly(feed, 0); // post 12, liked by 小明 only
        // Without the post there is no link to share, so no popup window opens.
        click(detail, R.id.llShare); // no link yet: nothing to share
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(detail, R.id.llThumb);
        // A like before the post arrives still sets states to 1 and the blue thumb at once.
        waitUntil("the like", () -> detail.states == 1);
        assertEquals(R.mipmap.icon_thumb_blue, icon(detail.getWindow().getDecorView()));
        held.triggerActions();
        // The released answer includes this like: 1 seeded plus 1 gives 2.
        waitUntil("the post", () -> "2".equals(text(detail, R.id.tvThumbNum)));
        settle();
        assertTrue(liked("12", "2"));
        // The late post answer does not reset the like state.
        assertEquals(1, detail.states);
    }

    @Test
    public void aLoggedOutLikeLeadsToLogin() {
        ShuoshuoFragment feed = feed(openApp());
        // Logged out, a row's like is refused with a toast and opens LoginActivity.
        click(row(feed, 0).findViewById(R.id.llThumb));
        assertEquals("请先登陆!", lastToast());
        assertTrue(next(feed) instanceof LoginActivity);

        ShuoshuoDetailActivity detail = openPost(feed, 0);
        click(detail, R.id.llThumb);
        assertTrue(next(detail) instanceof LoginActivity);
        settle();
        // The detail's refused like changes neither the count nor the store, which keeps the one
        // seeded like.
        assertEquals("1", text(detail, R.id.tvThumbNum));
        assertEquals(1, server.store.where("likes", "sayId", "12").size());
    }

    @Test
    public void shareFromARowAndFromTheDetailRaisesTheCount() {
        ShuoshuoFragment feed = feed(openApp());
        View row = row(feed, 0); // post 12, shared 4 times
        click(row.findViewById(R.id.llShare));
        // Choosing WeChat in the share popup raises post 12's count from 4 to 5.
        click(latestPopup().findViewById(R.id.llWX));
        waitUntil("the count", () -> "5".equals(count(row, R.id.tvShareNum)));
        assertEquals("分享成功", lastToast());

        ShuoshuoDetailActivity detail = openPost(feed, 0);
        // The detail opened afterwards already shows the raised count of 5.
        assertEquals("5", text(detail, R.id.tvShareNum));
        click(detail, R.id.llShare);
        click(latestPopup().findViewById(R.id.llQQ));
        waitUntil("the count", () -> "6".equals(text(detail, R.id.tvShareNum)));
        back(detail, feed);
        assertEquals("6", count(row(feed, 0), R.id.tvShareNum));
        // The store holds the total too: the two shares raise 4 to 6.
        assertEquals(6, server.store.first("posts", "id", "12").get("share").getAsInt());
    }
}
