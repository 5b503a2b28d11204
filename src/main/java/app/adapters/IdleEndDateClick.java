/*
 * Handles a tap on the stoppage dialog's end field. It copies the date from the given Calendar
 * into adapter.year, month and day, then opens a DatePickerDialog on that date.
 * IdleEndDateSetListener and IdleEndTimeSetListener carry the choice forward.
 */
package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * End picker for the stoppage dialog. The chain ends by setting the field and adapter.idleEndTime.
 */
public class IdleEndDateClick implements View.OnClickListener {
   /**
    * Only read, never changed. It is created when the dialog opens, so the picker starts at that
    * moment's date.
    */
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;




    public IdleEndDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // adapter.year, month and day are shared by every picker chain, so each tap overwrites
        // what the last one stored.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        // Stored one-based: Calendar.MONTH 2 (March) becomes 3, and the dialog call below
        // subtracts 1 again.
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);
        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new IdleEndDateSetListener(this),reportMenuListener.adapter.year,reportMenuListener.adapter.month - 1,reportMenuListener.adapter.day).show();
    }
}
