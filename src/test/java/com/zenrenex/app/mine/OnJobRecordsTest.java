/*
 * Checks the four on-job record lists opened from the mine home (employment status, pay slips,
 * housing fund and social security), their detail screens, and the month range that filters them.
 * Rows are compared as one string built from each row's texts. Months are picked by dragging the
 * popup's wheels with real touch events, so the wheels' own scrolling decides the item.
 */
package com.zenrenex.app.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.mine.view.onjobdetail.GjjActivity;
import com.zenrenex.app.mine.view.onjobdetail.GztActivity;
import com.zenrenex.app.mine.view.onjobdetail.SbkActivity;
import com.zenrenex.app.mine.view.onjobdetail.ZyztActivity;
import com.zenrenex.app.other.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** N13 the on-job records: employment status, pay slips, housing fund, social security, and their month ranges. */
public class OnJobRecordsTest extends RecordsTestBase {

    private static ListView list(Activity screen, int id) {
        return (ListView) screen.findViewById(id);
    }

    /** Taps a row of a record list and returns its detail screen once it shows the detail's rows. */
    private Activity detail(Activity screen, int position, String expected) {
        ListView list = list(screen, R.id.myListView);
        // The row view passed is null, and the position is also given as the id. The detail screen
        // then loads its own rows into the list with id listView.
        list.performItemClick(null, position, position);
        Activity detail = next(screen);
        waitForRows(list(detail, R.id.listView), expected);
        return detail;
    }

    @Test
    public void onJobRecordsShowTheUsersOwn_newestFirst_andARowOpensItsDetail() {
        MainActivity main = loginAs("13800000001", "123456");
        ZyztActivity status = openFromMine(main, R.id.tvZyzt);
        // User 1's status rows are ordered by date, newest first: 2024-03-15 comes before
        // 2024-02-28.
        waitForRows(list(status, R.id.myListView), "星光电子厂|2024-03-15|在职|\n顺达物流|2024-02-28|离职|\n");

        GztActivity slips = openFromMine(main, R.id.tvGzt);
        waitForRows(list(slips, R.id.myListView), "2025-01|星光电子厂|4,140.00|\n2025-01|星光电子厂|2,000.00|\n"
                + "2024-12|星光电子厂|4,860.00|\n2024-11|星光电子厂|4,380.00|\n2024-10|星光电子厂|4,620.00|\n");
        // Both 2025-01 slips are listed, and row 1 is the 2,000.00 one. Its detail holds the
        // single year-end bonus line. The list formats amounts with a thousands comma, and the
        // detail does not.
        Activity bonus = detail(slips, 1, "年终奖|2000.00|\n");
        assertEquals("工资详情", text(bonus, R.id.tvTitle));

        GjjActivity fund = openFromMine(main, R.id.tvGjj);
        // Only the count and the first row are checked, since the list waits for all three fund
        // months.
        waitUntil("the fund", () -> list(fund, R.id.myListView).getAdapter().getCount() == 3);
        assertTrue(rows(list(fund, R.id.myListView)).startsWith("2025-01|星光电子厂|780.00|\n"));
        // The detail's two shares add up to the list row's sum: 390 + 390 = 780.
        Activity fundDetail = detail(fund, 0, "缴存基数|6500.00|\n个人缴存|390.00|\n单位缴存|390.00|\n合计|780.00|\n");
        assertEquals("公积金详情", text(fundDetail, R.id.tvTitle));

        SbkActivity security = openFromMine(main, R.id.tvSbk);
        waitUntil("the social security", () -> list(security, R.id.myListView).getAdapter().getCount() == 3);
        // Row 2 is the third month. Its five insurance lines add up to the total: 720 + 420 + 36 +
        // 30 + 120 = 1326.
        Activity securityDetail = detail(security, 2, "养老保险|720.00|\n医疗保险|420.00|\n失业保险|36.00|\n工伤保险|30.00|\n"
                + "生育保险|120.00|\n合计|1326.00|\n");
        assertEquals("社保详情", text(securityDetail, R.id.tvTitle));
    }

    /** Picks a month in the date popup that a tap on the view opens, turning its wheels as a finger does. */
    private void pickMonth(Activity screen, int id, int year, int month) {
        click(screen, id);
        View popup = latestPopup();
        // The year wheel's items are counted from 1950 and the months from 0, so 2024 is item 74
        // and November is item 10.
        turn((WheelView) popup.findViewById(R.id.yearWheelView), year - 1950);
        turn((WheelView) popup.findViewById(R.id.monthWheelView), month - 1);
        click(popup.findViewById(R.id.confirm));
    }

    /** Drags the wheel slowly, a pixel at a time (down goes back), until it shows the item, then lifts. */
    private void turn(WheelView wheel, int item) {
        // A finger moving down turns the wheel back, so y grows when the target lies before the
        // current item.
        int step = item < wheel.getCurrentItem() ? 1 : -1;
        long down = SystemClock.uptimeMillis();
        long t = down;
        float y = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moving one pixel with 100 ms between events keeps the drag at 10 pixels a second. The
        // 100000-pixel cap ends the loop if the item is never reached, so the assert below fails
        // instead of the test hanging.
        while (wheel.getCurrentItem() != item && Math.abs(y) < 100000) {
            y += step;
            t += 100;
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        // Lets the wheel settle after the finger lifts before its item is checked.
        idle();
        assertEquals(item, wheel.getCurrentItem());
    }

    @Test
    public void monthRangeFromThePickersFiltersTheRecords_fromEitherEnd() {
        MainActivity main = loginAs("13800000001", "123456");
        GztActivity slips = openFromMine(main, R.id.tvGzt);
        ListView list = list(slips, R.id.myListView);
        waitUntil("the slips", () -> list.getAdapter().getCount() == 5);
        // A begin month of November 2024 drops only the October slip, which takes the list from 5
        // rows to 4. An end month of December then drops both 2025-01 slips, leaving two.
        pickMonth(slips, R.id.tvBeginTime, 2024, 11);
        assertEquals("2024年11月", text(slips, R.id.tvBeginTime));
        waitUntil("from November", () -> list.getAdapter().getCount() == 4);
        pickMonth(slips, R.id.tvEndTime, 2024, 12);
        waitForRows(list, "2024-12|星光电子厂|4,860.00|\n2024-11|星光电子厂|4,380.00|\n");

        SbkActivity security = openFromMine(main, R.id.tvSbk);
        ListView securityList = list(security, R.id.myListView);
        waitUntil("the social security", () -> securityList.getAdapter().getCount() == 3);
        // With only the end month set, the 2025-01 row is dropped and the list goes from 3 to 2.
        pickMonth(security, R.id.tvEndTime, 2024, 12);
        waitForRows(securityList, "2024-12|星光电子厂|1,326.00|\n2024-11|星光电子厂|1,326.00|\n");
    }
}
