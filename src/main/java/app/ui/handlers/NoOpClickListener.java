/*
 * Dialog button listener that does nothing when clicked; the activity passed to its constructor is
 * not stored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.quaviren.tpsadmin.Activity.VehicleSettingsActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener
{
  public NoOpClickListener(VehicleSettingsActivity activity) {
  }

  @Override public void onClick(DialogInterface dialog, int which)
  {
  }
}
