package app.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the date picker for the movement end field. The chain ends by setting the field and
 * adapter.movementEndTime.
 */
public class MovementEndDateClick implements View.OnClickListener {
   public final Calendar calendar;
    public final EditText editText;
   public final ReportMenuListener reportMenuListener;



    public MovementEndDateClick(ReportMenuListener reportMenuListener, Calendar calendar, EditText editText) {
        this.reportMenuListener = reportMenuListener;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Shared year, month and day are overwritten on each tap. Month is kept one-based:
        // Calendar.MONTH 5 becomes 6.
        reportMenuListener.adapter.year = calendar.get(Calendar.YEAR);
        reportMenuListener.adapter.month = calendar.get(Calendar.MONTH)+1;
        reportMenuListener.adapter.day = calendar.get(Calendar.DAY_OF_MONTH);
        // the picker takes a zero-based month
        new DatePickerDialog(this.reportMenuListener.adapter.context, new MovementEndDateSetListener(this),reportMenuListener.adapter.year,reportMenuListener.adapter.month - 1,reportMenuListener.adapter.day).show();
    }
}
