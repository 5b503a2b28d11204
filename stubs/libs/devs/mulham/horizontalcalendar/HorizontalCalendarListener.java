/*
 * Stand-in for HorizontalCalendar 1.1.7/1.2.0 (devs.mulham.horizontalcalendar, Date-based), which no
 * registry here serves.
 */
package devs.mulham.horizontalcalendar;

import java.util.Date;

public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(Date date, int position);
}
