/*
 * Stand-in for the painter type of the com.necer.ncalendar library, which no registry here
 * serves: the calendar hands each day cell to it to draw.
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean isCurrentMonth, boolean isToday, boolean isSelected);
}
