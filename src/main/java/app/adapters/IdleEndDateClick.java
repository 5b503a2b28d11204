package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * End picker for the stoppage dialog. The chain ends by setting the field and screen.idleEndTime.
 */
public class IdleEndDateClick implements View.OnClickListener {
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
        // Shared year, month and day are overwritten. Month is kept one-based: Calendar.MONTH 11
        // is stored as 12.
        reportMenuListener.screen.year = calendar.get(Calendar.YEAR);
        reportMenuListener.screen.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.screen.day = calendar.get(Calendar.DAY_OF_MONTH);
        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.screen.context, new IdleEndDateSetListener(this),reportMenuListener. screen.year,reportMenuListener.screen.month - 1,reportMenuListener.screen.day).show();
    }
}
