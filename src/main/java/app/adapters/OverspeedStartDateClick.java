package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the date picker for the overspeed start field. The chain ends by setting the field and
 * adapter.overspeedStartTime.
 */
public class OverspeedStartDateClick implements View.OnClickListener {
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;



    public OverspeedStartDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // The adapter's year, month and day are shared and overwritten here. Month is stored
        // one-based: Calendar.MONTH 2 becomes 3.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);

        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new OverspeedStartDateSetListener(this), reportMenuListener.adapter.year,reportMenuListener.adapter.month - 1,reportMenuListener.adapter.day).show();
    }
}
