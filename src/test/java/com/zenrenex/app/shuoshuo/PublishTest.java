/*
 * Publishes a post as 小明 (user 1). An empty post is refused first. Pictures are then picked
 * through the gallery and uploaded, one is removed, and surrounding spaces are trimmed from the
 * text. The stored post must hold the remaining pictures' URLs in grid order, and it must appear
 * at the top of the feed after a refresh. addPicture drives one pick: add cell, album option,
 * gallery result, upload.
 */
package com.zenrenex.app.shuoshuo;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zenrenex.app.R;
import com.zenrenex.app.shuoshuo.view.PublishActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P4: publishing a post with text and uploaded pictures. */
public class PublishTest extends PostsBase {

    /** Taps the grid's add cell, picks a picture from the gallery and waits for its upload. */
    private void addPicture(PublishActivity publish, GridView grid) throws IOException {
        // The add cell is always the grid's last cell, so before a pick the count is the number of
        // pictures plus 1.
        int cells = grid.getAdapter().getCount();
        grid.performItemClick(grid.getChildAt(cells - 1), cells - 1, cells - 1);
        click(latestPopup().findViewById(R.id.tvAlbum));
        // The gallery intent is not run; it is answered directly with RESULT_OK and the URI from
        // pictureFile().
        Intent pick = shadowOf(publish).getNextStartedActivity();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        // Both the adapter and the laid-out children must grow by one, so the cells can be clicked
        // afterwards.
        waitUntil("the upload", () -> grid.getAdapter().getCount() == cells + 1 && grid.getChildCount() == cells + 1);
    }

    @Test
    public void publishTextAndPictures_thePostIsInTheFeedAfterARefresh() throws Exception {
        ShuoshuoFragment feed = feed(loginAs("13800000001", "123456"));
        click(feed, R.id.ivEdit);
        PublishActivity publish = next(feed);
        click(publish, R.id.tvRight);
        assertEquals("所发表的内容不能为空", lastToast());

        GridView grid = (GridView) publish.findViewById(R.id.myGridView);
        addPicture(publish, grid);
        // Grid items are the uploaded URLs; as checked below, they start with server.base +
        // "files/".
        String first = (String) grid.getAdapter().getItem(0);
        addPicture(publish, grid);
        String second = (String) grid.getAdapter().getItem(1);
        // Removing the first picture shifts the second to index 0: one picture plus the add cell
        // gives 2.
        click(grid.getChildAt(0).findViewById(R.id.ivRemove));
        assertEquals(2, grid.getAdapter().getCount());
        addPicture(publish, grid);
        // The third picture lands after the second, at index 1.
        String third = (String) grid.getAdapter().getItem(1);
        assertTrue(first.startsWith(server.base + "files/"));

        // The spaces are trimmed: the store is queried for "新的一天" without them.
        type(publish, R.id.etPublish, "  新的一天  ");
        click(publish, R.id.tvRight);
        waitUntil("publishing", publish::isFinishing);
        assertEquals("发布成功", lastToast());
        JsonObject post = server.store.first("posts", "sayContent", "新的一天");
        assertEquals("1", Store.text(post, "userId"));
        // Only the kept pictures are sent, comma-joined in grid order; the removed first one is
        // not.
        assertEquals(second + "," + third, Store.text(post, "pictureUrl"));

        refresh(feed);
        // The new post shows 0 likes, 0 comments and 0 shares.
        waitUntil("the new post", () -> rowTexts(feed, 0).startsWith("小明|1分钟前|新的一天|0|0|0|"));
    }
}
