package app.ui.handlers;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaviren.tpsadmin.Activity.LiveTrackActivity$PlaceFilterListener;
import com.quaviren.tpsadmin.R;

/**
 * Sets placeType from the checked radio button. The strings are assigned exactly as written here.
 * An id matching none of these buttons leaves placeType unchanged.
 */
public class VehicleTypeChangeListener implements RadioGroup.OnCheckedChangeListener
{
  public final LiveTrackActivity$PlaceFilterListener filter;

  public VehicleTypeChangeListener(LiveTrackActivity$PlaceFilterListener filter)
  {
    this.filter = filter;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    RadioButton rb = (RadioButton) group.findViewById(checkedId);
    // findViewById yields null when no matching button exists in the group, for example after the
    // group is cleared. In that case placeType is left as it was.
    if (rb != null) {
      if (rb.getId() == R.id.radioButton_Atm) {
        filter.this$0.placeType = "ATM";

      }
      else if (rb.getId() == R.id.radioButton_atuomoblie_shop) {
        filter.this$0.placeType = "Automoblie Shop";
      }

      else if (rb.getId() == R.id.radioButton_Petrol_Pump) {
        filter.this$0.placeType = "Petrol Pump";
      }

      else if (rb.getId() == R.id.radioButton_hotels) {
        filter.this$0.placeType = "Hotels";
      }
      else if (rb.getId() == R.id.radioButton_hospital) {
        filter.this$0.placeType = "Hospital&clinical";
      }
      else if (rb.getId() == R.id.radioButton_Restaurants) {
        filter.this$0.placeType = "Restaurant";
      }
      else if (rb.getId() == R.id.radioButton_Rtooffice) {
        filter.this$0.placeType = "RTO Office";
      }
      else if (rb.getId() == R.id.radioButton_policestation) {
        filter.this$0.placeType = "Police Station";

      }
      else if (rb.getId() == R.id.radioButton_firestation) {
        filter.this$0.placeType = "Fire Station";
      }

    }
  }
}
