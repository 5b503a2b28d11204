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
     * Time picker seeded from screen.hour and screen.minute in 12-hour view. It is kept in
     * screen.startTimePicker, replacing any earlier one.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        movementStartDateClick.reportMenuListener.screen.startTimePicker = new TimePickerDialog(movementStartDateClick.reportMenuListener.screen.context, new MovementStartTimeSetListener(this,year,month + 1,day), movementStartDateClick.reportMenuListener.screen.hour,movementStartDateClick.reportMenuListener.screen.minute, false);

        movementStartDateClick.reportMenuListener.screen.startTimePicker.show();


    }
}
