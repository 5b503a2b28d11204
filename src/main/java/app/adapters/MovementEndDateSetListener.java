package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the movement end: opens the time picker after a date is chosen.
 */
public class MovementEndDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final MovementEndDateClick movementEndDateClick;



    public MovementEndDateSetListener(MovementEndDateClick movementEndDateClick) {
        this.movementEndDateClick = movementEndDateClick;
    }

    /**
     * Starts at adapter.hour and adapter.minute in 12-hour view. The dialog replaces
     * adapter.endTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        movementEndDateClick.reportMenuListener.adapter.endTimePicker = new TimePickerDialog(movementEndDateClick.reportMenuListener.adapter.context, new MovementEndTimeSetListener(this,year,month + 1,day),movementEndDateClick.reportMenuListener.adapter.hour, movementEndDateClick.reportMenuListener.adapter.minute, false);


        movementEndDateClick.reportMenuListener.adapter.endTimePicker.show();

    }
}
