/*
 * Tests the calendar tab of MainActivity. The header's lunar date, weekday and year-month title
 * are compared with LunarCalender after a tap on a grid cell, after a date set in the picker and
 * after the today button. Other tests open the more dialog, the history page and the news tabs,
 * and check that a posted CalendarEvent reloads the yi and ji texts from the app's wnl.db
 * database.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.HistoryActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.event.CalendarEvent;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.necer.calendar.MonthCalendar;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragment1Test {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before any test looks at the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * ButterKnife's debounced listeners take the next click only once the main looper has run; the
     * flag is static, so a test that leaves it unrun blocks the clicks of later tests.
     */
    private void click(int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertShows(LocalDate date) {
        LunarCalender lunar = new LunarCalender(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        assertEquals(lunar.getNongLiData(), text(R.id.fragment_calender_nongli));
        assertEquals(lunar.getWeekInFor(""), text(R.id.fragment_calendar_week));
        assertEquals(date.getYear() + "年" + date.getMonthOfYear() + "月", text(R.id.fragment_calendar_title));
    }

    @Test
    public void dayTapPickerAndTodayChangeTheShownDate() {
        LocalDate today = new LocalDate();
        assertShows(today);
        String[] yi = new LunarCalender(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth()).getYi().split(" ");
        // Only the first word of LunarCalender's space-separated yi text is required at the start
        // of the shown one.
        assertTrue(text(R.id.fragment_calendar_yi).startsWith(yi[0]));

        // the cell in row 3, column 4 of this month's grid, which starts on the Sunday before the 1st
        MonthCalendar calendar = activity.findViewById(R.id.fragment_calendar_Calendar);
        LocalDate first = today.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 makes Sunday 0 and steps back to the Sunday on
        // or before the 1st; adding 17 days reaches row 3, column 4. If the 1st is a Wednesday the
        // grid starts three days before it and the tapped day is the 15th; if it is a Sunday, the
        // 18th.
        LocalDate tapped = first.minusDays(first.getDayOfWeek() % 7).plusDays(2 * 7 + 3);
        // The touch point is the centre of column 4 of 7 and of row 3 of 6.
        float x = calendar.getWidth() * 3.5f / 7, y = calendar.getHeight() * 2.5f / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point and one time make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertShows(tapped);

        click(R.id.fragment_calendar_title);
        // The picker goes through the platform fragment manager, not the support one, so its
        // pending transaction is run there before the dialog is looked up.
        activity.getFragmentManager().executePendingTransactions();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.findViewById(R.id.date_picker);
        // DatePicker months count from 0, hence the +1; the 5 below is June, as the next assertion
        // expects.
        assertEquals(today, new LocalDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
        datePicker.updateDate(2030, 5, 15);
        picker.findViewById(R.id.tv_date_ok).performClick();
        assertShows(new LocalDate(2030, 6, 15));

        click(R.id.fragment_calendar_jintian);
        assertShows(today);
    }

    @Test
    public void moreDialogHistoryAndNewsTabs() {
        click(R.id.img_ri_li_more2);
        Dialog more = ShadowDialog.getLatestDialog();
        ViewGroup flow = more.findViewById(R.id.flow);
        // The more dialog must hold five entries, and the third one toasts its own word.
        assertEquals(5, flow.getChildCount());
        flow.getChildAt(2).performClick();
        assertEquals("生活", ShadowToast.getTextOfLatestToast());
        more.findViewById(R.id.rely_more_close).performClick();
        assertFalse(more.isShowing());

        click(R.id.tv_more);
        // The started intent is only recorded, so the history activity is built from it by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        history.findViewById(R.id.img_history_close).performClick();
        // Runs the looper so the close takes effect before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(history.isFinishing());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting the second tab must move the pager to page 1, whose title matches the tab's.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(tabs.getTabAt(1).getText(), pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void calendarEventRefreshesYiJiFromTheDatabase() {
        LocalDate today = new LocalDate();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathUtils.getInternalAppDataPath() + "/databases/wnl.db",
                null, SQLiteDatabase.OPEN_READWRITE);
        // Rewrites today's yi and ji row; the yi value has four words split by full-width commas.
        db.execSQL("UPDATE TB_WNL SET yi = ?, ji = ? WHERE year = ? AND month = ? AND day = ?",
                new Object[]{"祭祀，出行，嫁娶，开市", "动土", today.getYear(), today.getMonthOfYear(), today.getDayOfMonth()});
        db.close();
        // The assertions follow the post directly, so the texts must be refreshed by the time it
        // returns.
        EventBus.getDefault().post(new CalendarEvent());
        // Only the first three yi words are shown, joined by spaces.
        assertEquals("祭祀 出行 嫁娶", text(R.id.fragment_calendar_yi));
        assertEquals("动土", text(R.id.fragment_calendar_ji));
    }
}
