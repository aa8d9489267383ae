package com.zenrenex.app.shuoshuo;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenrenex.app.AppTest;
import com.zenrenex.app.R;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoDetailActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;
import com.zenrenex.stub.Store;


import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the posts (说说) tests. */
abstract class PostsBase extends AppTest {

    /** Taps the 说说 tab and waits for the feed's first page. */
    protected ShuoshuoFragment feed(MainActivity main) {
        click(main, R.id.tvTabShuoshuo);
        ShuoshuoFragment feed = next(main);
        waitUntil("the feed", () -> list(feed).getAdapter().getCount() > 0);
        return feed;
    }

    protected ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.myListView);
    }

    /** The shown row of a list (laid out as the screen draws it). */
    protected View row(Activity activity, int position) {
        ListView list = list(activity);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Scrolls the list back to the top, as a finger does, and pulls it down to refresh. */
    protected void refresh(Activity activity) {
        View content = list(activity);
        while (!(content.getParent() instanceof SwipeRefreshLayout)) {
            content = (View) content.getParent();
        }
        content.scrollTo(0, 0);
        pullToRefresh((SwipeRefreshLayout) content.getParent());
    }

    /** The texts of a row of the feed. */
    protected String rowTexts(Activity activity, int position) {
        return texts(row(activity, position));
    }

    /** Taps a row of a list and follows the screen it opens. */
    protected <T extends Activity> T tapRow(Activity activity, int position) {
        View row = row(activity, position);
        list(activity).performItemClick(row, position, position);
        idle();
        return next(activity);
    }

    /** Opens a post from the feed and waits until it and its comments are loaded. */
    protected ShuoshuoDetailActivity openPost(ShuoshuoFragment feed, int position) {
        ShuoshuoDetailActivity detail = tapRow(feed, position);
        waitUntil("the post", () -> detail.findViewById(R.id.tvRight).getVisibility() == View.VISIBLE
                && !text(detail, R.id.tvDiscussNum).isEmpty());
        return detail;
    }

    /** The requests held back by openPostSlowly; its triggerActions() sends them. */
    protected final TestScheduler held = new TestScheduler();

    /** Opens a post from the feed on a slow line: the post and its comments are not answered yet. */
    protected ShuoshuoDetailActivity openPostSlowly(ShuoshuoFragment feed, int position) {
        RxJavaHooks.setOnIOScheduler(scheduler -> held);
        try {
            return tapRow(feed, position);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** Leaves the detail by its back arrow; the feed gets what it returns. */
    protected void back(ShuoshuoDetailActivity detail, ShuoshuoFragment feed) {
        click(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());
        shadowOf(feed).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
    }

    /** Waits for the screen an answer of the backend opens, and follows it. */
    protected <T extends Activity> T await(Activity from) {
        waitUntil("a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Whether the stand-in keeps a like of the user for the post. */
    protected boolean liked(String sayId, String userId) {
        return server.store.where("likes", "sayId", sayId).stream()
                .anyMatch(like -> Store.text(like, "userId").equals(userId));
    }

    /** A finger's tap on the middle of a view. */
    protected void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
