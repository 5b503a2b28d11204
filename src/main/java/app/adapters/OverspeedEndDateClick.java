package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the date picker for the overspeed end field. The chain ends by setting the field and
 * adapter.overspeedEndTime.
 */
public class OverspeedEndDateClick implements View.OnClickListener {
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;



    public OverspeedEndDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Overwrites the shared year, month and day. Month is kept one-based: Calendar.MONTH 5 is
        // stored as 6.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);
        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new OverspeedEndDateSetListener(this), reportMenuListener.adapter.year,reportMenuListener.adapter.month - 1,reportMenuListener.adapter.day).show();
    }
}
