/*
 * Last step of the distance start chain. It takes the hour and minute from the time dialog and the
 * year, month and day fixed when the date was chosen. It formats them as one "yyyy-MM-dd HH:mm:00"
 * string, shows it in the start field and stores it in adapter.distanceStartTime. The search
 * handler treats that field as unset while it is null.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class DistanceStartTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Link back through the date listener to the click object, which holds the field and the
    * ReportMenuListener.
    */
   public final DistanceStartDateSetListener distanceStartDateSetListener;
    public final int day;
   /**
    * Already one-based: the date listener adds one to the picker's month, so May arrives as 5 and
    * is shown as "05".
    */
   public final int month;
   public final int year;



    public DistanceStartTimeSetListener(DistanceStartDateSetListener distanceStartDateSetListener, int year, int month, int day) {
        this.distanceStartDateSetListener = distanceStartDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Each field under 10 gets a leading zero and seconds are always 00. Month 3, day 5, hour
        // 9, minute 7 give "-03-05 09:07:00" after the year. The search button parses this with
        // adapter.dateFormat.
        distanceStartDateSetListener.distanceStartDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
        // Copies the field text rather than the built string, so the adapter value and the visible
        // text stay equal. Picking again overwrites both.
        distanceStartDateSetListener.distanceStartDateClick.
                reportMenuListener.adapter.distanceStartTime=distanceStartDateSetListener.distanceStartDateClick.editText.getText().toString()==null?"":distanceStartDateSetListener.distanceStartDateClick.editText.getText().toString();
    }
}
