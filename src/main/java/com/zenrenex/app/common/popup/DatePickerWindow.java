/*
 * Shows a full-width popup with year, month and day wheels and reports the chosen date through
 * CallBack. The constructor inflates and binds the layout, then init fills the wheels (years 1950
 * to the current year, months 1 to 12, days for the current month) and selects today. Every wheel
 * registers this window as its scroll listener. After any wheel stops, onScrollingFinished
 * recomputes n_year, n_month and n_day and swaps in a new day adapter when the month length
 * changes. Confirm dismisses the popup and hands those three fields to the callback as strings.
 */
package com.zenrenex.app.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.wheel.OnWheelScrollListener;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.common.wheel.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class DatePickerWindow extends BasePopWindow implements OnWheelScrollListener {
    private Activity activity;
    private CallBack callBack;
    @Bind(R.id.yearWheelView)
    WheelView yearWheelView;
    @Bind(R.id.monthWheelView)
    WheelView monthWheelView;
    @Bind(R.id.dayWheelView)
    WheelView dayWheelView;
    /**
     * Selected year, month and day, which confirm reports; n_month runs 1 to 12, unlike the
     * 0-based Calendar.MONTH.
     */
    private int n_year;
    private int n_month;
    private int n_day;
    private int mYear = 1996;
    private int mMonth = 0;
    /**
     * Day count of the adapter now on the day wheel; a new day adapter is built only when
     * getMaxDay returns a different number.
     */
    private int lastMaxDay = 31;
    private boolean showYear = true;
    private boolean showMonth = true;
    private boolean showDay = true;

    public DatePickerWindow(Activity activity, CallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.PopMenuAnimation);
        // This ARGB colour has alpha 0xb0, so the popup background is a translucent black.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_date, null);
        // Binding must come before init, because init dereferences the wheel fields that binding
        // fills.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        init();
    }


    /**
     * 日期滚动列表初始化
     */
    private void init() {
        // Today's date seeds both the wheels and the n_ fields, so confirming without scrolling
        // returns today.
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int norMonth = c.get(Calendar.MONTH);
        int norDay = c.get(Calendar.DAY_OF_MONTH);
        // Year index i maps to year 1950 + i; in 2024 the wheel holds 75 entries and today sits at
        // index 74.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(activity, 1950, norYear);
        yearAdapter.setTextColor(Color.parseColor("#6d6d6d"));
        yearAdapter.setBold(false);
        yearAdapter.setLabel("");// 单位
        yearWheelView.setViewAdapter(yearAdapter);
        yearWheelView.setCyclic(false);// 不可循环滚动
        yearWheelView.addScrollingListener(this);// 滚动监听

        // 月
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(activity, 1, 12, "%02d");
        monthAdapter.setLabel("");
        monthAdapter.setTextColor(Color.parseColor("#6d6d6d"));
        monthAdapter.setBold(false);
        monthWheelView.setViewAdapter(monthAdapter);
        // Months and days wrap around when scrolled past the end, while years stop at 1950 and at
        // the current year.
        monthWheelView.setCyclic(true);
        monthWheelView.addScrollingListener(this);
        if (showDay) {
            // Calendar.MONTH is 0-based, hence the +1 for getMaxDay; February 2024 gives 29 days.
            int maxDay = getMaxDay(norYear, norMonth + 1);
            NumericWheelAdapter dayAdapter = new NumericWheelAdapter(activity, 1, maxDay, "%02d");
            dayWheelView.setViewAdapter(dayAdapter);
            lastMaxDay = maxDay;
            dayAdapter.setLabel("");
            dayAdapter.setTextColor(Color.parseColor("#6d6d6d"));
            dayAdapter.setBold(false);
            dayWheelView.setViewAdapter(dayAdapter);
            dayWheelView.setCyclic(true);
            dayWheelView.addScrollingListener(this);
        }
        yearWheelView.setVisibleItems(7);
        monthWheelView.setVisibleItems(7);
        dayWheelView.setVisibleItems(7);
        // Each wheel index is an offset from the start of its range: year minus 1950, the 0-based
        // Calendar month, and day minus 1.
        yearWheelView.setCurrentItem(norYear - 1950);
        monthWheelView.setCurrentItem(norMonth);
        dayWheelView.setCurrentItem(norDay - 1);
        n_year = norYear;
        n_month = norMonth + 1;
        n_day = norDay;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                this.dismiss();
                if (callBack != null) {
                    callBack.onSelect(n_year + "", n_month + "", n_day + "");
                }
                break;
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // This runs after any of the three wheels stops, since init registered this window on
        // each. It rereads every wheel, not just the one that moved.
        n_year = yearWheelView.getCurrentItem() + 1950;
        n_month = monthWheelView.getCurrentItem() + 1;
        if (showDay) {
            int maxDay = getMaxDay(n_year, n_month);
            // Example: moving from March (31 days) to February 2023 gives 28, which differs from
            // lastMaxDay, so a 1..28 adapter replaces the old one.
            if (lastMaxDay != maxDay) {
                NumericWheelAdapter dayAdapter = new NumericWheelAdapter(activity, 1, maxDay, "%02d");
                lastMaxDay = maxDay;
                dayAdapter.setLabel("");
                dayAdapter.setTextColor(Color.parseColor("#6d6d6d"));
                dayAdapter.setBold(false);
                dayWheelView.setViewAdapter(dayAdapter);
                dayWheelView.setCyclic(true);
                // Removing before adding keeps this window registered once on the day wheel
                // instead of stacking another listener on each rebuild.
                dayWheelView.removeScrollingListener(this);
                dayWheelView.addScrollingListener(this);
            }
            // This is read after any adapter swap, so n_day reflects the day wheel's current
            // index.
            n_day = dayWheelView.getCurrentItem() + 1;
        }
    }

    /**
     * Hides unwanted wheels with GONE. showDay also gates the day-wheel rebuild on later scrolls,
     * while init has already run with all three flags true.
     */
    public void setType(boolean showYear, boolean showMonth, boolean showDay) {
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
        yearWheelView.setVisibility(showYear ? View.VISIBLE : View.GONE);
        monthWheelView.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        dayWheelView.setVisibility(showDay ? View.VISIBLE : View.GONE);
    }

    //判断是否为闰年
    private boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is divisible by 4 and by 100 but not by 400, so false; 2000 passes
        // the 400 check, so true.
        boolean result = false;
        if (year % 4 == 0) {
            result = true;
            //在被4除的基础上，被100除又有余数则非闰年
            if (year % 100 == 0) {
                result = false;
            }
        }
        //只要能被400整除则为闰年
        if (year % 400 == 0) {
            result = true;
        }
        return result;
    }

    /**
     * mon is 1-based; any value outside the two month lists falls to the February branch, and
     * within 1..12 that is only 2.
     */
    private int getMaxDay(int year, int mon) {
        int maxDay = 31;
        if (mon == 1 || mon == 3 || mon == 5 || mon == 7 || mon == 8 || mon == 10 || mon == 12) {
            maxDay = 31;
        } else if (mon == 4 || mon == 6 || mon == 9 || mon == 11) {
            maxDay = 30;
        } else {
            if (isLeapYear(year)) {
                maxDay = 29;
            } else {
                maxDay = 28;
            }
        }
        return maxDay;
    }

    /**
     * Receives the confirmed date as decimal strings, with the month 1-based.
     */
    public interface CallBack {
        void onSelect(String year, String month, String day);
    }
}
