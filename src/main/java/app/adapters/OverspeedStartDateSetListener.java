package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the overspeed start: opens the time picker once a date is set.
 */
public class OverspeedStartDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final OverspeedStartDateClick overspeedStartDateClick;



    public OverspeedStartDateSetListener(OverspeedStartDateClick overspeedStartDateClick) {
        this.overspeedStartDateClick = overspeedStartDateClick;
    }

    /**
     * Time picker starts at adapter.hour and adapter.minute in 12-hour view. It is kept in
     * adapter.startTimePicker, replacing any earlier one.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        overspeedStartDateClick.reportMenuListener.adapter.startTimePicker = new TimePickerDialog(overspeedStartDateClick.reportMenuListener.adapter.context, new OverspeedStartTimeSetListener(this,year,month + 1,day),overspeedStartDateClick.reportMenuListener.adapter.hour, overspeedStartDateClick.reportMenuListener.adapter.minute, false);

        overspeedStartDateClick.reportMenuListener.adapter.startTimePicker.show();


    }
}
