package app.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

/**
 * Second step for the distance end: opens the time picker after a date is chosen.
 */
public class DistanceEndDateSetListener  implements DatePickerDialog.OnDateSetListener {


   public final DistanceEndDateClick distanceEndDateClick;



    public DistanceEndDateSetListener(DistanceEndDateClick distanceEndDateClick) {
        this.distanceEndDateClick = distanceEndDateClick;
    }

    /**
     * Starts at adapter.hour and adapter.minute in 12-hour view. The dialog replaces
     * adapter.endTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        distanceEndDateClick.reportMenuListener.adapter.endTimePicker = new TimePickerDialog(distanceEndDateClick.reportMenuListener.adapter.context, new DistanceEndTimeSetListener(this,year,month + 1,day),distanceEndDateClick.reportMenuListener.adapter.hour, distanceEndDateClick.reportMenuListener.adapter.minute, false);


        distanceEndDateClick.reportMenuListener.adapter.endTimePicker.show();

    }
}
