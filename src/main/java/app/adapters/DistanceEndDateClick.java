package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the date picker for the distance end field. A date and then a time fill the field and
 * adapter.distanceEndTime.
 */
public class DistanceEndDateClick implements View.OnClickListener {
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;




    public DistanceEndDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Overwrites the adapter's shared year, month and day. Month is stored one-based:
        // Calendar.MONTH 11 becomes 12.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);
        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new DistanceEndDateSetListener(this),reportMenuListener.adapter.year,reportMenuListener.adapter.month - 1,reportMenuListener.adapter.day).show();
    }
}
