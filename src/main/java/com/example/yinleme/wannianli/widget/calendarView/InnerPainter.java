/*
 * Draws one day cell of the month calendar: the day's number over its lunar day (the month's name
 * on the first lunar day), days of other months greyed, today ringed in the theme colour and the
 * selected day filled with it.
 */
package com.example.yinleme.wannianli.widget.calendarView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarPainter;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

/**
 * Holds two paints reused for every cell and changes their colour, size and style before each
 * draw. For that reason each branch sets its own style rather than relying on the last one.
 */
public class InnerPainter implements CalendarPainter {
    private static final int THEME = Color.parseColor("#D34145");
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every size below is given in dp and multiplied by this value.
     */
    private final float density;

    public InnerPainter(BaseCalendar calendar) {
        density = calendar.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(THEME);
        markPaint.setStrokeWidth(density);
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean isCurrentMonth, boolean isToday, boolean isSelected) {
        // Half the cell's shorter side minus 2 dp. A 48 by 40 pixel cell at density 2 gives 20 - 4
        // = 16 pixels.
        float radius = Math.min(rect.width(), rect.height()) / 2 - 2 * density;
        // Selected wins over today, so a selected today gets the filled circle and no ring.
        if (isSelected) {
            markPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, markPaint);
        } else if (isToday) {
            markPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, markPaint);
        }
        // White text on the fill for the selected day, whatever its month; otherwise dark for the
        // shown month and grey for other months.
        int color = isSelected ? Color.WHITE : isCurrentMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB");
        textPaint.setColor(color);
        textPaint.setTextSize(16 * density);
        // The y value is the text baseline, so the number sits just above the centre, and the
        // lunar text goes 13 dp lower.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY(), textPaint);
        // Joda months run 1-12, matching what Solar.fromYmd expects. The lunar date is computed
        // again on every draw of every cell.
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).getLunar();
        // On the first lunar day the cell shows the month's name plus 月 instead of the day's name.
        String lunarDay = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
        textPaint.setTextSize(10 * density);
        canvas.drawText(lunarDay, rect.centerX(), rect.centerY() + 13 * density, textPaint);
    }
}
