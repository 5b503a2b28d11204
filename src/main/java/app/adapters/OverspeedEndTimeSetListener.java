/*
 * Final step of the overspeed end chain. It joins the date fixed by the date dialog with the hour
 * and minute from the time dialog. It writes the "yyyy-MM-dd HH:mm:00" text into the end field and
 * copies it to adapter.overspeedEndTime, which the overspeed search handler checks for null and
 * then parses.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.TextBuilderUtils;

public class OverspeedEndTimeSetListener  implements TimePickerDialog.OnTimeSetListener {


   /**
    * Link back to the date listener, and through it to the click object, its field and the
    * adapter.
    */
   public final OverspeedEndDateSetListener overspeedEndDateSetListener;
    public final int day;
   /**
    * One-based month from the date listener (picker month plus one), so February arrives as 2 and
    * is written "02".
    */
   public final int month;
   public final int year;



    public OverspeedEndTimeSetListener(OverspeedEndDateSetListener overspeedEndDateSetListener, int year, int month, int day) {
        this.overspeedEndDateSetListener = overspeedEndDateSetListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Zero-pads month, day, hour and minute and appends ":00". Hour arrives as 0 to 23, so 2
        // PM gives "14". The result must parse with adapter.dateFormat.
        overspeedEndDateSetListener.overspeedEndDateClick.editText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? TextBuilderUtils.newStringBuilder("0").append(month).toString() : Integer.valueOf(month)).append("-").append(day < 10 ? TextBuilderUtils.newStringBuilder("0").append(day).toString() : Integer.valueOf(day)).append(" ").append(hour < 10 ? TextBuilderUtils.concatStringInt("0", hour) : Integer.valueOf(hour)).append(":").append(minute < 10 ? TextBuilderUtils.concatStringInt("0", minute) : Integer.valueOf(minute)).append(":00").toString());
        // Taken from the field after setText, so adapter.overspeedEndTime is the same text the
        // user sees. A cancelled time dialog leaves both as they were.
        overspeedEndDateSetListener.overspeedEndDateClick.reportMenuListener.adapter.overspeedEndTime=overspeedEndDateSetListener.overspeedEndDateClick.editText.getText().toString()==null?"":overspeedEndDateSetListener.overspeedEndDateClick.editText.getText().toString();
    }
}
