/*
 * Final step of the stoppage start chain. The hour and minute from the time dialog join the year,
 * month and day kept from the date dialog. The result is written into the start field as
 * "yyyy-MM-dd HH:mm:00" and copied to adapter.idleStartTime, which the stoppage search handler
 * requires to be non-null before parsing.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class IdleStartTimeSetListener  implements TimePickerDialog.OnTimeSetListener {

   /**
    * Route back to the click object holding the EditText and the ReportMenuListener.
    */
   public final IdleStartDateSetListener idleStartDateSetListener;
    public final int day;
   /**
    * One-based: the date listener passed the picker's month plus one, so October arrives as 10 and
    * stays "10".
    */
   public final int month;
   public final int year;

    public IdleStartTimeSetListener(IdleStartDateSetListener idleStartDateSetListener, int year, int month, int day) {
        this.idleStartDateSetListener = idleStartDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Produces "yyyy-MM-dd HH:mm:00" with zero-padding. Month 3, day 5, hour 9, minute 7 give
        // "-03-05 09:07:00" after the year. It must parse with adapter.dateFormat.
        idleStartDateSetListener.idleStartDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
        // Taken from the field after setText, so the adapter copy equals the visible text.
        // Confirming a new time replaces both.
        idleStartDateSetListener.idleStartDateClick.reportMenuListener.adapter.idleStartTime=idleStartDateSetListener.idleStartDateClick.editText.getText().toString()==null?"":idleStartDateSetListener.idleStartDateClick.editText.getText().toString();
    }
}
