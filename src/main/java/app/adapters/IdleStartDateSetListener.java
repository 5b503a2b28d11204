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
     * Time picker starts at screen.hour and screen.minute in 12-hour view. It replaces
     * screen.startTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        idleStartDateClick.reportMenuListener.screen.startTimePicker = new TimePickerDialog(idleStartDateClick.reportMenuListener.screen.context, new IdleStartTimeSetListener(this,year,month + 1,day),idleStartDateClick.reportMenuListener.screen.hour,  idleStartDateClick.reportMenuListener.screen.minute, false);

        idleStartDateClick.reportMenuListener.screen.startTimePicker.show();


    }
}
