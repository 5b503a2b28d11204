/*
 * Final step of the movement start chain. The hour and minute from the time dialog join the date
 * stored by the date listener. The combined "yyyy-MM-dd HH:mm:00" string is shown in the start
 * field and stored in adapter.movementStartTime. The movement search handler treats null there as
 * "no start chosen" and otherwise parses it.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class MovementStartTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Path to the click object that owns the field and the ReportMenuListener.
    */
   public final MovementStartDateSetListener movementStartDateSetListener;
    public final int day;
   /**
    * Already one-based, since the date listener adds one to the picker month; July arrives as 7
    * and is shown as "07".
    */
   public final int month;
   public final int year;



    public MovementStartTimeSetListener(MovementStartDateSetListener movementStartDateSetListener, int year, int month, int day) {
        this.movementStartDateSetListener = movementStartDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Builds "yyyy-MM-dd HH:mm:00" with zero-padding below 10. Month 3, day 5, hour 9, minute
        // 7 give "-03-05 09:07:00" after the year. It must parse with adapter.dateFormat on search.
        movementStartDateSetListener.movementStartDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
        // The adapter value is taken from the field after it is set, so both always match. Picking
        // again overwrites both.
        movementStartDateSetListener.movementStartDateClick.reportMenuListener.adapter.movementStartTime=movementStartDateSetListener.movementStartDateClick.editText.getText().toString()==null?"":movementStartDateSetListener.movementStartDateClick.editText.getText().toString();
    }
}
