/*
 * Asks the calendar page to reload today's yi and ji from wnl.db.
 */
package com.example.yinleme.wannianli.event;

public class CalendarEvent {
}
