/*
 * Stand-in for HorizontalCalendar 1.1.7/1.2.0 (devs.mulham.horizontalcalendar, Date-based), which no
 * registry here serves.
 * One clickable TextView per day from startDate to endDate. After layout (posted on the view) the
 * default date (today unless defaultSelectedDate) is selected and reported; a tap selects and
 * reports its date. Dates are reported at 00:00 local time; position is the index from startDate.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private final List<Date> dates = new ArrayList<>();
    private final int datesOnScreen;
    private HorizontalCalendarListener calendarListener;
    private int selectedPosition = -1;

    HorizontalCalendar(Builder builder, HorizontalCalendarView view) {
        this.calendarView = view;
        this.datesOnScreen = builder.datesNumberOnScreen;
        Calendar day = startOfDay(builder.startDate);
        Date end = builder.endDate;
        LinearLayout row = view.getCellRow();
        row.removeAllViews();
        while (!day.getTime().after(end)) {
            final int position = dates.size();
            dates.add(day.getTime());
            StringBuilder text = new StringBuilder();
            if (builder.showDayName) {
                text.append(format(builder.dayNameFormat, day.getTime())).append('\n');
            }
            text.append(format(builder.dayNumberFormat, day.getTime()));
            if (builder.showMonthName) {
                text.append('\n').append(format(builder.monthFormat, day.getTime()));
            }
            TextView cell = new TextView(view.getContext());
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(v -> select(position));
            row.addView(cell);
            day.add(Calendar.DATE, 1);
        }
        final Date initial = builder.defaultSelectedDate != null ? builder.defaultSelectedDate : new Date();
        view.post(() -> {
            fitCells();
            selectDate(initial, true);
        });
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void fitCells() {
        int width = calendarView.getWidth() / Math.max(1, datesOnScreen);
        if (width > 0) {
            LinearLayout row = calendarView.getCellRow();
            for (int i = 0; i < row.getChildCount(); i++) {
                row.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void select(int position) {
        LinearLayout row = calendarView.getCellRow();
        if (selectedPosition >= 0) {
            row.getChildAt(selectedPosition).setBackgroundColor(Color.TRANSPARENT);
        }
        selectedPosition = position;
        // Selection only sets a grey background, whereas the library recolours the cell's texts
        // and shows a selector bar.
        row.getChildAt(position).setBackgroundColor(Color.LTGRAY);
        calendarView.showCell(position);
        if (calendarListener != null) {
            calendarListener.onDateSelected(dates.get(position), position);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.calendarListener = listener;
    }

    public HorizontalCalendarListener getCalendarListener() {
        return calendarListener;
    }

    public HorizontalCalendarView getCalendarView() {
        return calendarView;
    }

    /** Selects the cell of that day and reports it; a day outside the range is ignored. */
    public void selectDate(Date date, boolean immediate) {
        // The immediate flag is ignored and the cell is always shown at once, while the library
        // scrolls smoothly to it when immediate is false.
        int position = dates.indexOf(startOfDay(date).getTime());
        if (position >= 0) {
            select(position);
        }
    }

    /** The selected day, or null before the first selection. */
    public Date getSelectedDate() {
        return selectedPosition >= 0 ? dates.get(selectedPosition) : null;
    }

    public int getSelectedDatePosition() {
        return selectedPosition;
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Date startDate;
        private Date endDate;
        private int datesNumberOnScreen = 5;
        private String dayNameFormat = "EEE";
        private String dayNumberFormat = "dd";
        private String monthFormat = "MMM";
        private boolean showMonthName = true;
        private boolean showDayName = true;
        private Date defaultSelectedDate;

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder(Activity activity, int viewId) {
            this(activity.getWindow().getDecorView(), viewId);
        }

        public Builder startDate(Date date) {
            this.startDate = date;
            return this;
        }

        public Builder endDate(Date date) {
            this.endDate = date;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            this.datesNumberOnScreen = count;
            return this;
        }

        public Builder dayNameFormat(String format) {
            this.dayNameFormat = format;
            return this;
        }

        public Builder dayNumberFormat(String format) {
            this.dayNumberFormat = format;
            return this;
        }

        public Builder monthFormat(String format) {
            this.monthFormat = format;
            return this;
        }

        public Builder showMonthName(boolean show) {
            this.showMonthName = show;
            return this;
        }

        public Builder showDayName(boolean show) {
            this.showDayName = show;
            return this;
        }

        public Builder defaultSelectedDate(Date date) {
            this.defaultSelectedDate = date;
            return this;
        }

        /** Without start or end, the range runs from a month before today to a month after. */
        public HorizontalCalendar build() {
            Calendar c = Calendar.getInstance();
            if (startDate == null) {
                c.add(Calendar.MONTH, -1);
                startDate = c.getTime();
            }
            if (endDate == null) {
                c = Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                endDate = c.getTime();
            }
            return new HorizontalCalendar(this, (HorizontalCalendarView) rootView.findViewById(viewId));
        }
    }
}
