/*
 * Final step of the stoppage end chain. It combines the date kept from the date dialog with the
 * hour and minute from the time dialog. The result goes into the end field as "yyyy-MM-dd
 * HH:mm:00" text and into adapter.idleEndTime, which the stoppage search button checks for null
 * and then parses.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class IdleEndTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Reaches the click object, and through it the field and the adapter.
    */
   public final IdleEndDateSetListener idleEndDateSetListener;
    public final int day;
   /**
    * One-based month from the date listener (picker month plus one), so December is 12 and needs
    * no padding.
    */
   public final int month;
   public final int year;



    public IdleEndTimeSetListener(IdleEndDateSetListener idleEndDateSetListener, int year, int month, int day) {
        this.idleEndDateSetListener = idleEndDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Zero-pads each field below 10 and appends ":00". Hour is 0 to 23 even in 12-hour view.
        // The text must parse with adapter.dateFormat.
        idleEndDateSetListener.idleEndDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
       // Read back from the field so adapter.idleEndTime matches the shown text. A cancelled time
       // dialog skips this method, and an earlier value stays.
       idleEndDateSetListener.idleEndDateClick.reportMenuListener.adapter.idleEndTime=idleEndDateSetListener.idleEndDateClick.editText.getText().toString()==null?"":idleEndDateSetListener.idleEndDateClick.editText.getText().toString();
    }
}
