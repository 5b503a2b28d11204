/*
 * Dialog button listener that only cancels the dialog it is attached to; the activity argument is
 * ignored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.quaviren.tpsadmin.Activity.LoginActivity;

public class CancelClickListener implements DialogInterface.OnClickListener
{
  public CancelClickListener(LoginActivity activity) {
  }

  @Override public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
