/*
 * Stand-in for the change listener of the com.necer.ncalendar library, which no registry here
 * serves: told the selected date whenever it changes.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
