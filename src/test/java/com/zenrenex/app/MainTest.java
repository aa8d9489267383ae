package com.zenrenex.app;

import android.view.View;

import com.zenrenex.app.other.MainActivity;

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
        assertEquals(View.GONE, main.findViewById(R.id.tvMessageNum).getVisibility());
        click(main, R.id.tvTabMine);
        assertTrue(main.findViewById(R.id.tvTabMine).isSelected());
        assertFalse(main.findViewById(R.id.tvTabHome).isSelected());
    }

    @Test
    public void badgeShowsTheUnreadCountTheBackendComputed() {
        // seed: user 1 has 2 unread work notices, 2 unread system messages, 1 unread complaint reply
        MainActivity main = loginAs("13800000001", "123456");
        waitUntil("the badge", () -> main.findViewById(R.id.tvMessageNum).getVisibility() == View.VISIBLE);
        assertEquals("5", text(main, R.id.tvMessageNum));
    }
}
