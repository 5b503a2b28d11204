package app.ui.handlers;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaviren.tpsadmin.Activity.LiveTrackActivity;
import com.quaviren.tpsadmin.R;

/**
 * Sets searchOption from the checked radio button. The strings are assigned exactly as written here.
 * An id matching none of these buttons leaves searchOption unchanged.
 */
public class VehicleTypeChangeListener implements RadioGroup.OnCheckedChangeListener
{
  public final LiveTrackActivity filter;

  public VehicleTypeChangeListener(LiveTrackActivity filter)
  {
    this.filter = filter;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    RadioButton rb = (RadioButton) group.findViewById(checkedId);
    // findViewById yields null when no matching button exists in the group, for example after the
    // group is cleared. In that case searchOption is left as it was.
    if (rb != null) {
      if (rb.getId() == R.id.radioButton_Atm) {
        filter.searchOption = "ATM";

      }
      else if (rb.getId() == R.id.radioButton_atuomoblie_shop) {
        filter.searchOption = "Automoblie Shop";
      }

      else if (rb.getId() == R.id.radioButton_Petrol_Pump) {
        filter.searchOption = "Petrol Pump";
      }

      else if (rb.getId() == R.id.radioButton_hotels) {
        filter.searchOption = "Hotels";
      }
      else if (rb.getId() == R.id.radioButton_hospital) {
        filter.searchOption = "Hospital&clinical";
      }
      else if (rb.getId() == R.id.radioButton_Restaurants) {
        filter.searchOption = "Restaurant";
      }
      else if (rb.getId() == R.id.radioButton_Rtooffice) {
        filter.searchOption = "RTO Office";
      }
      else if (rb.getId() == R.id.radioButton_policestation) {
        filter.searchOption = "Police Station";

      }
      else if (rb.getId() == R.id.radioButton_firestation) {
        filter.searchOption = "Fire Station";
      }

    }
  }
}
