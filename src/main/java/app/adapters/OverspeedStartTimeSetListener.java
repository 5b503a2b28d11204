/*
 * Final step of the overspeed start chain. It takes the hour and minute from the time dialog and
 * the year, month and day captured by the date listener. It formats them as "yyyy-MM-dd HH:mm:00",
 * writes that into the start field and stores it in adapter.overspeedStartTime. The overspeed
 * search handler rejects the click while that field is null.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class OverspeedStartTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Route back to the click object, which holds the EditText and the ReportMenuListener with its
    * adapter.
    */
   public final OverspeedStartDateSetListener overspeedStartDateSetListener;
    public final int day;
   /**
    * One-based, because the date listener adds one to the picker's month; November arrives as 11
    * and is not padded.
    */
   public final int month;
   public final int year;



    public OverspeedStartTimeSetListener(OverspeedStartDateSetListener overspeedStartDateSetListener, int year, int month, int day) {
        this.overspeedStartDateSetListener = overspeedStartDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Each field under 10 is zero-padded and seconds are fixed at 00. Month 3, day 5, hour 9,
        // minute 7 give "-03-05 09:07:00" after the year. It must parse with adapter.dateFormat.
        overspeedStartDateSetListener.overspeedStartDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
        // Read back from the field so the stored value and the visible text agree. Confirming a
        // new time replaces both.
        overspeedStartDateSetListener.overspeedStartDateClick.reportMenuListener.adapter.overspeedStartTime=overspeedStartDateSetListener.overspeedStartDateClick.editText.getText().toString()==null?"":overspeedStartDateSetListener.overspeedStartDateClick.editText.getText().toString();
    }
}
