/*
 * Logged in as 小明, waits for the unread badge and opens the message center from it. There, the two
 * replies addressed to him are listed newest first, each as sender|time|reply|quoted text. Tapping
 * one opens the post with the input already set to reply to the sender, and that reply is stored
 * addressed to user 2. Opening the feed again afterwards must show no badge.
 */
package com.zenrenex.app.shuoshuo;

import android.view.View;
import android.widget.EditText;

import com.zenrenex.app.R;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.shuoshuo.view.MessageCenterActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** P7: the replies addressed to me, a reply from there, and the badge that reading clears. */
public class MessageCenterTest extends PostsBase {

    @Test
    public void repliesToMeAreListed_aTapOpensThePostReadyToReply_andReadOnesLeaveTheBadge() {
        MainActivity main = loginAs("13800000001", "123456");
        ShuoshuoFragment feed = feed(main);
        waitUntil("the badge", () -> feed.findViewById(R.id.tvNum).getVisibility() == View.VISIBLE);
        click(feed, R.id.rlMessageCenter);
        MessageCenterActivity messages = next(feed);
        // Two rows: 小红's reply to 小明's comment, and her comment on his post.
        waitUntil("the replies", () -> list(messages).getChildCount() == 2);
        assertEquals("小红|3分钟前|小红 回复 小明:谢谢，就在二号门旁边。|小红:厂区的春天。|", rowTexts(messages, 0));
        assertEquals("小红|30分钟前|小红:二号线旁边有几家在招。|小明:求推荐离地铁近的岗位。|", rowTexts(messages, 1));

        // Opens the detail for the post the reply belongs to.
        ShuoshuoDetailActivity detail = tapRow(messages, 0);
        waitUntil("the post", () -> "厂区的春天。".equals(text(detail, R.id.tvDes)));
        assertEquals("回复 小红:", ((EditText) detail.findViewById(R.id.etComment)).getHint().toString());
        type(detail, R.id.etComment, "收到");
        click(detail, R.id.tvPublish);
        waitUntil("the reply", () -> "3".equals(text(detail, R.id.tvDiscussNum)));
        // The reply is stored addressed to 小红, user 2, through userId2.
        assertEquals("2", Store.text(server.store.first("comments", "content", "收到"), "userId2"));

        // Tapping the tab again gives a freshly loaded feed, and the replies just read no longer
        // count toward the badge.
        ShuoshuoFragment again = feed(main);
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.tvNum).getVisibility());
    }
}
