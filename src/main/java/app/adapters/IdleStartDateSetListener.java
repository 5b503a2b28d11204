package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the idle start: opens the time picker once a date is set.
 */
public class IdleStartDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final IdleStartDateClick idleStartDateClick;



    public IdleStartDateSetListener(IdleStartDateClick idleStartDateClick) {
        this.idleStartDateClick = idleStartDateClick;
    }

    /**
     * Time picker starts at adapter.hour and adapter.minute in 12-hour view. It replaces
     * adapter.startTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        idleStartDateClick.reportMenuListener.adapter.startTimePicker = new TimePickerDialog(idleStartDateClick.reportMenuListener.adapter.context, new IdleStartTimeSetListener(this,year,month + 1,day),idleStartDateClick.reportMenuListener.adapter.hour,  idleStartDateClick.reportMenuListener.adapter.minute, false);

        idleStartDateClick.reportMenuListener.adapter.startTimePicker.show();


    }
}
