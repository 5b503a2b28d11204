/*
 * Computes the start and end of a named calendar period, both as whole epoch seconds and as
 * dd-MM-yyyy text in the default time zone. The start begins at today's midnight and the switch
 * moves it back. The end is now for current periods and the last millisecond of the period for
 * past ones.
 */
package app.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The preset periods of the period summary; the bounds are in seconds since the epoch. */
public final class DateRanges {
    private DateRanges() {
    }

    public static class DateRange {
        public long startSeconds, endSeconds;
        public String startDate, endDate;
    }

    /** CURRENT_WEEK, LAST_WEEK, CURRENT_MONTH, LAST_MONTH, CURRENT_YEAR or LAST_YEAR, up to its end or now. */
    public static DateRange getRange(String name) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(DurationFormatter.startOfDay(start.getTime()));
        Calendar end = Calendar.getInstance();
        // Cases fall through, so a LAST_ name first steps back one unit and then shares its
        // CURRENT_ twin's snap to the period's first day. Any other name, unknown ones included,
        // snaps to January 1 of this year. The first day of the week comes from the default
        // locale.
        switch (name) {
            case "LAST_WEEK": start.add(Calendar.WEEK_OF_YEAR, -1); // fall through
            case "CURRENT_WEEK": start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek()); break;
            case "LAST_MONTH": start.add(Calendar.MONTH, -1); // fall through
            case "CURRENT_MONTH": start.set(Calendar.DAY_OF_MONTH, 1); break;
            case "LAST_YEAR": start.add(Calendar.YEAR, -1); // fall through
            default: start.set(Calendar.DAY_OF_YEAR, 1);
        }
        // Example: LAST_MONTH on 15 March gives a start of 1 February 00:00. Adding one month
        // gives 1 March 00:00, and taking away 1 ms gives the last day of February at
        // 23:59:59.999.
        if (name.startsWith("LAST_")) {
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(name.endsWith("WEEK") ? Calendar.WEEK_OF_YEAR : name.endsWith("MONTH") ? Calendar.MONTH : Calendar.YEAR, 1);
            end.add(Calendar.MILLISECOND, -1);
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        DateRange range = new DateRange();
        // Dividing by 1000 truncates, so the .999 of a past period's end is dropped from the
        // seconds.
        range.startSeconds = start.getTimeInMillis() / 1000;
        range.endSeconds = end.getTimeInMillis() / 1000;
        range.startDate = format.format(start.getTime());
        range.endDate = format.format(end.getTime());
        return range;
    }
}
