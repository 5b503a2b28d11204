package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the idle end: opens the time picker after a date is chosen.
 */
public class IdleEndDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final IdleEndDateClick idleEndDateClick;



    public IdleEndDateSetListener(IdleEndDateClick idleEndDateClick) {
        this.idleEndDateClick = idleEndDateClick;
    }

    /**
     * Seeded from adapter.hour and adapter.minute in 12-hour view. The dialog replaces
     * adapter.endTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        idleEndDateClick.reportMenuListener.adapter.endTimePicker = new TimePickerDialog(idleEndDateClick.reportMenuListener.adapter.context, new IdleEndTimeSetListener(this,year,month + 1,day),idleEndDateClick.reportMenuListener.adapter.hour,  idleEndDateClick.reportMenuListener.adapter.minute, false);


        idleEndDateClick.reportMenuListener.adapter.endTimePicker.show();

    }
}
