/*
 * Stand-in for the calendar base of the com.necer.ncalendar library, which no registry here
 * serves: a six-week grid (weeks from Sunday) of the selected date's month, drawn cell by cell
 * through the painter. Tapping a day inside the date interval selects it, and a day of the
 * neighbouring months moves there; each selection, toToday and jumpDate report the change.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

public class BaseCalendar extends View {
    private static final int ROWS = 6;
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate selectDate = new LocalDate();
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private final RectF rect = new RectF();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateInterval(String start, String end) {
        startDate = new LocalDate(start);
        endDate = new LocalDate(end);
    }

    /**
     * Whether a month reached without a picked day opens on its first day: here every month is
     * reached through a picked day (a tap, toToday or jumpDate), so there is nothing to set.
     */
    public void setDefaultSelectFitst(boolean defaultSelectFirst) {
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        select(selectDate);
    }

    public void toToday() {
        select(new LocalDate());
    }

    /** Jumps to a date such as "2024-03-05"; one outside the interval is ignored. */
    public void jumpDate(String date) {
        select(new LocalDate(date));
    }

    private void select(LocalDate date) {
        if (date.isBefore(startDate) || date.isAfter(endDate)) {
            return;
        }
        selectDate = date;
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    private LocalDate firstCell() {
        LocalDate first = selectDate.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (painter == null) {
            return;
        }
        float w = getWidth() / 7f;
        float h = getHeight() / (float) ROWS;
        LocalDate today = new LocalDate();
        LocalDate date = firstCell();
        for (int i = 0; i < ROWS * 7; i++, date = date.plusDays(1)) {
            rect.set(i % 7 * w, i / 7 * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
            painter.onDrawDay(canvas, rect, date, date.getMonthOfYear() == selectDate.getMonthOfYear(),
                    date.equals(today), date.equals(selectDate));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight()));
            select(firstCell().plusDays(row * 7 + column));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
