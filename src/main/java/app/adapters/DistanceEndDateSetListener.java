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
     * Starts at screen.hour and screen.minute in 12-hour view. The dialog replaces
     * screen.endTimePicker.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker reports a zero-based month; the text shows it one-based
        distanceEndDateClick.reportMenuListener.screen.endTimePicker = new TimePickerDialog(distanceEndDateClick.reportMenuListener.screen.context, new DistanceEndTimeSetListener(this,year,month + 1,day),distanceEndDateClick.reportMenuListener.screen.hour, distanceEndDateClick.reportMenuListener.screen.minute, false);


        distanceEndDateClick.reportMenuListener.screen.endTimePicker.show();

    }
}
