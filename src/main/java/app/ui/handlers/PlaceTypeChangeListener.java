/*
 * Maps the checked place-type radio button to a search label and stores it in the activity's
 * public searchOption field. The button is looked up inside the group that fired the event. Its id
 * is then compared with each known id in turn, and the first match writes its label.
 */
package app.ui.handlers;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaviren.tpsadmin.Activity.LiveTrackActivity;
import com.quaviren.tpsadmin.R;

/**
 * Sets searchOption from the checked radio button. The strings are assigned exactly as written here.
 * An id matching none of these buttons leaves searchOption unchanged.
 */
public class PlaceTypeChangeListener implements RadioGroup.OnCheckedChangeListener
{
  public final LiveTrackActivity activity;

  public PlaceTypeChangeListener(LiveTrackActivity activity)
  {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Looked up through the group, so only the group's own children can match.
    RadioButton checkedButton = group.findViewById(checkedId);
    // findViewById yields null when no matching button exists in the group, for example after the
    // group is cleared. In that case searchOption is left as it was.
    if (checkedButton != null) {
      if (checkedButton.getId() == R.id.radioButton_Atm) {
        // Labels are kept exactly as written, including spelling, spaces and the ampersand.
        // Editing one changes the value the activity holds for that button.
        activity.searchOption = "ATM";

      }
      else if (checkedButton.getId() == R.id.radioButton_atuomoblie_shop) {
        activity.searchOption = "Automoblie Shop";
      }

      else if (checkedButton.getId() == R.id.radioButton_Petrol_Pump) {
        activity.searchOption = "Petrol Pump";
      }

      else if (checkedButton.getId() == R.id.radioButton_hotels) {
        activity.searchOption = "Hotels";
      }
      else if (checkedButton.getId() == R.id.radioButton_hospital) {
        // This label joins its words with & and no spaces, unlike the others.
        activity.searchOption = "Hospital&clinical";
      }
      else if (checkedButton.getId() == R.id.radioButton_Restaurants) {
        activity.searchOption = "Restaurant";
      }
      else if (checkedButton.getId() == R.id.radioButton_Rtooffice) {
        activity.searchOption = "RTO Office";
      }
      else if (checkedButton.getId() == R.id.radioButton_policestation) {
        activity.searchOption = "Police Station";

      }
      else if (checkedButton.getId() == R.id.radioButton_firestation) {
        activity.searchOption = "Fire Station";
      }

    }
  }
}
