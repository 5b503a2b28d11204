/*
 * Final step of the movement end chain. It takes the hour and minute from the time dialog and the
 * date stored when the date was picked, and writes "yyyy-MM-dd HH:mm:00" into the end field. It
 * copies the same text to adapter.movementEndTime, which the movement search handler checks and
 * parses.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class MovementEndTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Back-reference to the date listener, through which the click object, the field and the
    * adapter are reached.
    */
   public final MovementEndDateSetListener movementEndDateSetListener;
    public final int day;
   /**
    * One-based month from the date listener: picker month 0 arrives as 1 and is written "01".
    */
   public final int month;
   public final int year;



    public MovementEndTimeSetListener(MovementEndDateSetListener movementEndDateSetListener, int year, int month, int day) {
        this.movementEndDateSetListener = movementEndDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Zero-pads each field under 10 and fixes seconds at 00. Hour is 0 to 23, so 9 PM becomes
        // "21". The text must parse with adapter.dateFormat.
        movementEndDateSetListener.movementEndDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
       // Read back from the field, so adapter.movementEndTime equals the displayed text.
       // Cancelling the time dialog does not call this, and the old value remains.
       movementEndDateSetListener.movementEndDateClick.reportMenuListener.adapter.movementEndTime=movementEndDateSetListener.movementEndDateClick.editText.getText().toString()==null?"":movementEndDateSetListener.movementEndDateClick.editText.getText().toString();
    }
}
