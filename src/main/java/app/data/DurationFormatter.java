/*
 * Converts millisecond durations to hh:mm:ss text and dates to the first and last millisecond of
 * their local day; DateRanges uses startOfDay for its period starts.
 */
package app.data;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Durations as text and the epoch-millisecond bounds of days. */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** A duration in milliseconds as hh:mm:ss. */
    public static String format(long millis) {
        // Sub-second remainders are dropped and hours are not wrapped at 24, so 90,061,000 ms
        // gives 25:01:01.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** 00:00:00.000 of the date's day. */
    public static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 23:59:59.999 of the date's day. */
    public static long endOfDay(Date date) {
        return startOfDay(date) + 24L * 3600 * 1000 - 1;
    }

    /**
     * toStartMillis and toEndMillis return exactly what startOfDay and endOfDay return.
     */
    public static long toStartMillis(Date date) {
        return startOfDay(date);
    }

    public static long toEndMillis(Date date) {
        return endOfDay(date);
    }
}
