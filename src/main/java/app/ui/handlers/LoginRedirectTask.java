package app.ui.handlers;

import android.content.Intent;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LaunchScreen$SplashTask;
import com.quaviren.tpsadmin.Activity.LoginActivity;

/**
 * Splash follow-up that opens HomeActivity when LOGIN_STATUS is true and LoginActivity otherwise.
 * The splash activity finishes in both cases, so Back does not return to it.
 */
public class LoginRedirectTask implements Runnable
{
  public final LaunchScreen$SplashTask screen;

  public LoginRedirectTask(LaunchScreen$SplashTask screen)
  {
    this.screen = screen;
  }

  @Override
  public void run() {

    boolean isLoggedIn = (boolean) UtcDates.a(screen.this$0, "LOGIN_STATUS", false);

    if (isLoggedIn) {
      Intent homeintent = new Intent(screen.this$0, HomeActivity.class);
      screen.this$0.startActivity(homeintent);
      screen.this$0.finish();
    } else {

      Intent loginIntent = new Intent(screen.this$0, LoginActivity.class);
      screen.this$0.startActivity(loginIntent);
      screen.this$0.finish();

    }
  }
}
