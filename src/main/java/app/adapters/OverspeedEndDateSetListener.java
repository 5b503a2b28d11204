package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the overspeed end: opens the time picker after a date is chosen.
 */
public class OverspeedEndDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final OverspeedEndDateClick overspeedEndDateClick;



    public OverspeedEndDateSetListener(OverspeedEndDateClick overspeedEndDateClick) {
        this.overspeedEndDateClick = overspeedEndDateClick;
    }

    /**
     * Starts at adapter.hour and adapter.minute in 12-hour view. The dialog replaces
     * adapter.endTimePicker, if one was kept.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        overspeedEndDateClick.reportMenuListener.adapter.endTimePicker = new TimePickerDialog(overspeedEndDateClick.reportMenuListener.adapter.context, new OverspeedEndTimeSetListener(this,year,month + 1,day),overspeedEndDateClick.reportMenuListener.adapter.hour, overspeedEndDateClick.reportMenuListener.adapter.minute, false);


        overspeedEndDateClick.reportMenuListener.adapter.endTimePicker.show();

    }
}
