/*
 * Runnable for LaunchScreen that reads the stored LOGIN_STATUS preference, defaulting to false. It
 * starts HomeActivity when the flag is true and LoginActivity otherwise, and finishes the launch
 * screen in both cases so Back does not return to it.
 */
package app.ui.handlers;

import android.content.Intent;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LaunchScreen;
import com.quaviren.tpsadmin.Activity.LoginActivity;

public class LoginRedirectTask implements Runnable
{
  public final LaunchScreen screen;

  public LoginRedirectTask(LaunchScreen screen)
  {
    this.screen = screen;
  }

  @Override
  public void run() {

    boolean isLoggedIn = (boolean) UtcDates.readPreference(screen, "LOGIN_STATUS", false);

    if (isLoggedIn) {
      Intent homeIntent = new Intent(screen, HomeActivity.class);
      screen.startActivity(homeIntent);
      screen.finish();
    } else {

      Intent loginIntent = new Intent(screen, LoginActivity.class);
      screen.startActivity(loginIntent);
      screen.finish();

    }
  }
}
