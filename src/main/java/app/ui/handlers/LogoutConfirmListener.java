/*
 * Dialog button listener that cancels its dialog, then passes the activity given at construction
 * to LoginActivity.openAppSettingsFor.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.quaviren.tpsadmin.Activity.LoginActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener
{
  public final LoginActivity activity;

  public LogoutConfirmListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int id)
  {
    dialog.cancel();
    LoginActivity.openAppSettingsFor(activity);
  }
}
