package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the date picker for the distance start field. A date and then a time fill the field and
 * adapter.distanceStartTime.
 */
public class DistanceStartDateClick implements View.OnClickListener {
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;



    public DistanceStartDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Shared year, month and day are overwritten on every picker tap. Month is kept one-based:
        // Calendar.MONTH 2 is stored as 3.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);

        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new DistanceStartDateSetListener(this),this.reportMenuListener.adapter.year,this.reportMenuListener.adapter.month - 1,this.reportMenuListener.adapter.day).show();
    }
}
