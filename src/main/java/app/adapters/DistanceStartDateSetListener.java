package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the distance start: once a date is set, it opens the time picker.
 */
public class DistanceStartDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final DistanceStartDateClick distanceStartDateClick;



    public DistanceStartDateSetListener(DistanceStartDateClick distanceStartDateClick) {
        this.distanceStartDateClick = distanceStartDateClick;
    }

    /**
     * The time picker starts at adapter.hour and adapter.minute in 12-hour view. It is kept in
     * adapter.startTimePicker, replacing any earlier one.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        distanceStartDateClick.reportMenuListener.adapter.startTimePicker = new TimePickerDialog(distanceStartDateClick.reportMenuListener.adapter.context, new DistanceStartTimeSetListener(this,year,month + 1,day), distanceStartDateClick.reportMenuListener.adapter.hour,distanceStartDateClick.reportMenuListener.adapter.minute, false);

        distanceStartDateClick.reportMenuListener.adapter.startTimePicker.show();


    }
}
