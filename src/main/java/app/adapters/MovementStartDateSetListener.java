package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the movement start: opens the time picker once a date is set.
 */
public class MovementStartDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final MovementStartDateClick movementStartDateClick;



    public MovementStartDateSetListener(MovementStartDateClick movementStartDateClick) {
        this.movementStartDateClick = movementStartDateClick;
    }

    /**
     * Time picker seeded from adapter.hour and adapter.minute in 12-hour view. It is kept in
     * adapter.startTimePicker, replacing any earlier one.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        movementStartDateClick.reportMenuListener.adapter.startTimePicker = new TimePickerDialog(movementStartDateClick.reportMenuListener.adapter.context, new MovementStartTimeSetListener(this,year,month + 1,day), movementStartDateClick.reportMenuListener.adapter.hour,movementStartDateClick.reportMenuListener.adapter.minute, false);

        movementStartDateClick.reportMenuListener.adapter.startTimePicker.show();


    }
}
