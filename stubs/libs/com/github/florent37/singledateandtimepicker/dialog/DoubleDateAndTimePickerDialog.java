/*
 * Stand-in for SingleDateAndTimePicker 2.0.4 (com.github.florent37.singledateandtimepicker), which
 * no registry here serves. display() shows one plain AlertDialog with a date picker (and a time
 * picker unless both hours and minutes are hidden) for each of the two tabs; OK hands the two
 * chosen dates to the listener. Hidden hours or minutes count as 0. Both start at now.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoubleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(List<Date> dates);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int mainColor;
        private String tab0Text;
        private String tab1Text;
        private int minutesStep = 5;
        private Listener listener;
        private boolean tab0DisplayHours = true;
        private boolean tab0DisplayMinutes = true;
        private boolean tab1DisplayHours = true;
        private boolean tab1DisplayMinutes = true;
        private AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Kept only: the plain dialog uses the platform colours. */
        public Builder mainColor(int color) {
            this.mainColor = color;
            return this;
        }

        public Builder tab0Text(String text) {
            this.tab0Text = text;
            return this;
        }

        public Builder tab1Text(String text) {
            this.tab1Text = text;
            return this;
        }

        /** Kept only: the platform TimePicker offers every minute. */
        public Builder minutesStep(int step) {
            this.minutesStep = step;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTab0DisplayHours(boolean display) {
            this.tab0DisplayHours = display;
            return this;
        }

        public Builder setTab0DisplayMinutes(boolean display) {
            this.tab0DisplayMinutes = display;
            return this;
        }

        public Builder setTab1DisplayHours(boolean display) {
            this.tab1DisplayHours = display;
            return this;
        }

        public Builder setTab1DisplayMinutes(boolean display) {
            this.tab1DisplayMinutes = display;
            return this;
        }

        public void display() {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            final DatePicker date0 = addDate(content, tab0Text);
            final TimePicker time0 = addTime(content, tab0DisplayHours || tab0DisplayMinutes);
            final DatePicker date1 = addDate(content, tab1Text);
            final TimePicker time1 = addTime(content, tab1DisplayHours || tab1DisplayMinutes);
            // Both tabs' pickers sit stacked in one scrolling column, each date picker under its
            // tab text as a label, unlike the library, which shows only one tab's pickers at a
            // time.
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(scroll)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (listener != null) {
                            listener.onDateSelected(Arrays.asList(
                                    toDate(date0, time0, tab0DisplayHours, tab0DisplayMinutes),
                                    toDate(date1, time1, tab1DisplayHours, tab1DisplayMinutes)));
                        }
                    })
                    .show();
        }

        /** The dialog display() showed, or null before. */
        public AlertDialog getDialog() {
            return dialog;
        }

        private DatePicker addDate(LinearLayout content, String label) {
            TextView text = new TextView(context);
            text.setText(label);
            content.addView(text);
            DatePicker picker = new DatePicker(context);
            content.addView(picker);
            return picker;
        }

        private TimePicker addTime(LinearLayout content, boolean shown) {
            if (!shown) {
                return null;
            }
            TimePicker picker = new TimePicker(context);
            content.addView(picker);
            return picker;
        }

        private static Date toDate(DatePicker date, TimePicker time, boolean hours, boolean minutes) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
            if (time != null) {
                c.set(Calendar.HOUR_OF_DAY, hours ? time.getHour() : 0);
                c.set(Calendar.MINUTE, minutes ? time.getMinute() : 0);
            }
            return c.getTime();
        }
    }
}
