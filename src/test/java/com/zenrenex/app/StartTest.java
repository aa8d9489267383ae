/*
 * Checks the launch path. A first launch finishes the start screen and opens a three-page guide
 * whose last page leads to MainActivity. A second launch then goes straight to MainActivity.
 */
package com.zenrenex.app;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zenrenex.app.other.GuideActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.other.StartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S1: the launcher, the guide on a first run, and MainActivity on later runs. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideWhoseLastPageEntersMain_laterLaunchGoesStraightToMain() {
        StartActivity start = launch();
        assertTrue(start.isFinishing());
        GuideActivity guide = next(start);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        // The last page is index 2 of 3. idle lets the pager create that page's fragment view
        // before tvEnter is looked up.
        pager.setCurrentItem(2);
        idle();
        click(pages.getItem(2).getView().findViewById(R.id.tvEnter));
        MainActivity main = next(guide);
        // LastImageFragment finishes the guide after it starts MainActivity.
        assertTrue(guide.isFinishing());
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));

        // This launch runs after the guide has been completed, so StartActivity is expected to
        // skip the guide.
        StartActivity again = launch();
        assertTrue("the splash must not stay under the main screen", again.isFinishing());
        assertTrue(next(again) instanceof MainActivity);
    }
}
