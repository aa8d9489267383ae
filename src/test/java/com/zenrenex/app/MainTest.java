package com.zenrenex.app;

import android.view.View;

import com.zenrenex.app.home.view.HomeFragment;
import com.zenrenex.app.message.view.MessageHomeFragment;
import com.zenrenex.app.mine.view.MineFragment;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** S2: the main screen's bottom bar and the unread badge on 消息. */
public class MainTest extends AppTest {

    @Test
    public void barSwitchesTabs_andNoBadgeWhenLoggedOut() {
        MainActivity main = openApp();
        assertTrue(main.findViewById(R.id.tvTabHome).isSelected());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        assertEquals(View.GONE, main.findViewById(R.id.tvMessageNum).getVisibility());
        click(main, R.id.tvTabMessage);
        assertTrue(main.getCurrentFragment() instanceof MessageHomeFragment);
        click(main, R.id.tvTabMine);
        assertTrue(main.getCurrentFragment() instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tvTabMine).isSelected());
        assertFalse(main.findViewById(R.id.tvTabHome).isSelected());
        // 说说 is a screen of its own: it opens over the main screen, whose bar keeps 我的
        click(main, R.id.tvTabShuoshuo);
        assertTrue(next(main) instanceof ShuoshuoFragment);
        assertTrue(main.findViewById(R.id.tvTabMine).isSelected());
    }

    @Test
    public void badgeShowsTheUnreadCountTheBackendComputed() {
        // seed: user 1 has 2 unread work notices, 2 unread system messages, 1 unread complaint reply
        MainActivity main = loginAs("13800000001", "123456");
        waitUntil("the badge", () -> main.findViewById(R.id.tvMessageNum).getVisibility() == View.VISIBLE);
        assertEquals("5", text(main, R.id.tvMessageNum));
    }
}
