/*
 * Drives the post detail screen against the test server and checks both the views and the rows in
 * server.store. The tests cover the seeded comments, refusing a blank comment, publishing a
 * comment and a reply, deleting one's own comment, and deleting one's own post only after
 * confirming. Each test logs in as 13800000001, shown as 小明, and opens the feed through
 * PostsBase.feed. The detail is then opened with openPost, or with openPostSlowly when the
 * requests must stay unanswered until held.triggerActions(). PostsBase.back hands the detail's
 * result to the feed, so a feed row can be checked against what changed in the detail.
 */
package com.zenrenex.app.shuoshuo;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenrenex.app.R;
import com.zenrenex.app.shuoshuo.view.ShuoshuoDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P5: a post's detail, its comments and replies, deleting one's comment and one's post. */
public class DetailTest extends PostsBase {

    /**
     * Answers the most recent dialog: btnRight confirms and btnLeft declines. It reads
     * ShadowDialog.getLatestDialog, so it must follow the click that raised the dialog, or it
     * answers an older one.
     */
    private void confirm(boolean yes) {
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(yes ? R.id.btnRight : R.id.btnLeft));
    }

    @Test
    public void commentReplyAndDeleteOwnComment_theCountGoesBackToTheFeed() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        ShuoshuoDetailActivity detail = openPost(feed, 0); // 小红's post
        assertEquals("举报", text(detail, R.id.tvRight));
        ViewGroup comments = (ViewGroup) detail.findViewById(R.id.commentListView);
        // openPost waits only for the post and its count, so the comment rows are awaited
        // separately.
        waitUntil("the comments", () -> !texts(comments).isEmpty());
        assertEquals("小明:真好看！|小红 回复 小明:谢谢，就在二号门旁边。|", texts(comments));

        // Whitespace alone counts as empty: the toast below appears and the list stays at its two
        // seeded rows.
        type(detail, R.id.etComment, "   ");
        click(detail, R.id.tvPublish);
        assertEquals("评论内容不能为空", lastToast());
        type(detail, R.id.etComment, "不错");
        click(detail, R.id.tvPublish);
        waitUntil("the comment", () -> comments.getChildCount() == 3);

        // Tapping another user's comment turns the input into a reply to that user, as the hint
        // shows.
        click(comments.getChildAt(1)); // 小红's: a reply to her
        assertEquals("回复 小红:", ((EditText) detail.findViewById(R.id.etComment)).getHint().toString());
        type(detail, R.id.etComment, "好的");
        click(detail, R.id.tvPublish);
        waitUntil("the reply", () -> comments.getChildCount() == 4);
        assertEquals("小明:真好看！|小红 回复 小明:谢谢，就在二号门旁边。|小明:不错|小明 回复 小红:好的|", texts(comments));
        // Replies count with comments: 2 seeded, plus 1 comment, plus 1 reply, gives 4.
        assertEquals("4", text(detail, R.id.tvDiscussNum));
        // The stored reply keeps the addressee's user id in userId2, and 小红 is user 2.
        assertEquals("2", Store.text(server.store.first("comments", "content", "好的"), "userId2"));

        // Tapping one's own comment asks to delete it instead of replying; this is the seeded
        // comment 101 checked below.
        click(comments.getChildAt(0)); // 小明's own: delete it
        confirm(true);
        waitUntil("the deletion", () -> comments.getChildCount() == 3);
        assertEquals("3", text(detail, R.id.tvDiscussNum));
        assertNull(server.store.first("comments", "id", "101"));
        back(detail, feed);
        // Feed rows end with likes|comments|shares, and the comment count went from 2 to 3: two
        // added, one deleted.
        assertTrue(rowTexts(feed, 0), rowTexts(feed, 0).endsWith("|1|3|4|"));
    }

    @Test
    public void aCommentPublishedBeforeTheCommentsArriveIsShown() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        // The post and comment requests are held, so the comment below is published before the
        // list exists.
        ShuoshuoDetailActivity detail = openPostSlowly(feed, 0); // 小红's post
        type(detail, R.id.etComment, "不错");
        click(detail, R.id.tvPublish);
        // The count is the sign that publishing finished, while the held requests are still
        // unanswered.
        waitUntil("the comment", () -> "3".equals(text(detail, R.id.tvDiscussNum)));
        assertEquals("", text(detail, R.id.etComment));
        ViewGroup comments = (ViewGroup) detail.findViewById(R.id.commentListView);
        // Before the list arrives, only the new comment is shown.
        assertEquals("小明:不错|", texts(comments));
        held.triggerActions();
        waitUntil("the comments", () -> comments.getChildCount() == 3);
        // After the release, the new comment appears once, not twice, after the two seeded ones.
        assertEquals("小明:真好看！|小红 回复 小明:谢谢，就在二号门旁边。|小明:不错|", texts(comments));
    }

    @Test
    public void deleteOwnPost_onlyWhenConfirmed() {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        // Row 1 is 小明's own post, so the right-hand action reads 删除 where another's post shows 举报.
        ShuoshuoDetailActivity detail = openPost(feed, 1); // 小明's own post
        assertEquals("删除", text(detail, R.id.tvRight));
        click(detail, R.id.tvRight);
        confirm(false);
        // settle() lets pending work run, so the checks below see that declining really left the
        // post alone.
        settle();
        assertFalse(detail.isFinishing());
        assertNotNull(server.store.first("posts", "id", "11"));

        click(detail, R.id.tvRight);
        confirm(true);
        waitUntil("the deletion", detail::isFinishing);
        assertNull(server.store.first("posts", "id", "11"));
        // Deleting a post also removes its comments from the store.
        assertTrue(server.store.where("comments", "sayId", "11").isEmpty());
        refresh(feed);
        // Post 11 was one of 12 posts; after refreshing, the first page still holds 10, and the
        // next older post, 发工资啦！, moves up to row 1.
        waitUntil("the feed without it", () -> list(feed).getAdapter().getCount() == 10
                && rowTexts(feed, 1).contains("发工资啦！"));
    }
}
