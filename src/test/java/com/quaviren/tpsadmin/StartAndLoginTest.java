/*
 * Checks where the launch screen sends the user and what logging in leaves behind. splashRedirect
 * lets three seconds of main-looper time pass, takes the one intent the splash started, and checks
 * that the splash is finishing. The splash tests cover a fresh start, a start after loginAs, a
 * pause and resume, and a failing AppUpdateManagerFactory. The login tests type into LoginActivity
 * through typeAndLogin. They then read the ACCESS_TOKEN and LOGIN_STATUS preferences through
 * UtcDates and query the server's user record with the stored token.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LaunchScreen;
import com.quaviren.tpsadmin.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class StartAndLoginTest extends AppTest {

    private static Intent splashRedirect(LaunchScreen splash) {
        // Only work due within these three seconds of app time runs, so a redirect posted later
        // than that would leave next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity shadow = shadowOf(splash);
        Intent next = shadow.getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second null result shows the
        // splash started exactly one screen.
        assertNull("the splash opens the next screen once", shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void splashOpensLoginWhenNoOneIsLoggedIn() {
        Intent next = splashRedirect(start(LaunchScreen.class, new Intent()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeForALoggedInUser() throws Exception {
        // The login happens before the splash is created, so the splash finds a logged-in state on
        // its first run.
        loginAs("admin", "admin123");
        Intent next = splashRedirect(start(LaunchScreen.class, new Intent()));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensLoginOnceAfterAResumeAndWhenTheStoreCannotAnswer() {
        // setup runs create, start and resume. The extra pause().resume() runs resume a second
        // time, and splashRedirect still requires a single started screen.
        ActivityController<LaunchScreen> splash = Robolectric.buildActivity(LaunchScreen.class, new Intent()).setup();
        splash.pause().resume();
        assertEquals(LoginActivity.class.getName(), splashRedirect(splash.get()).getComponent().getClassName());

        // From here AppUpdateManagerFactory fails with this exception. The finally block restores
        // null so later tests see the normal factory even if the assertion fails.
        AppUpdateManagerFactory.setFailureForTest(new IllegalStateException("no app store"));
        try {
            Intent next = splashRedirect(start(LaunchScreen.class, new Intent()));
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            AppUpdateManagerFactory.setFailureForTest(null);
        }
    }

    /**
     * Each call starts a new LoginActivity. The returned activity is what the caller inspects for
     * errors and started intents.
     */
    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.user_name)).setText(user);
        ((EditText) login.findViewById(R.id.pass_word)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheTokenRegistersTheInstallationAndOpensHome() throws Exception {
        // Location permission and an enabled GPS provider are set before logging in, as the
        // conditions under which the login is expected to reach home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The final assertion looks for this FIREBASE_ID value in the user record on the server,
        // which proves the login sent it.
        UtcDates.writePreference(app, "FIREBASE_ID", "fcm-test");
        LoginActivity login = typeAndLogin("admin", "admin123");
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The default "" is returned when no token was stored. The token is then put straight into
        // the query of the user lookup.
        String token = (String) UtcDates.readPreference(app, "ACCESS_TOKEN", "");
        assertTrue((Boolean) UtcDates.readPreference(app, "LOGIN_STATUS", false));
        assertTrue(call("GET", "/api/v1.0/user/user?access_token=" + token).contains("fcm-test"));
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity login = typeAndLogin("", "x");
        // The error sits on the TextInputLayout with id username, not on the user_name EditText
        // itself.
        assertEquals("Enter the user name", String.valueOf(((TextInputLayout) login.findViewById(R.id.username)).getError()));

        login = typeAndLogin("admin", "wrong");
        // The toast is the sign that the wrong password was answered. After it, no screen was
        // opened and ACCESS_TOKEN still reads as the default "".
        waitFor(() -> "Bad credentials".equals(toastText()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", UtcDates.readPreference(app, "ACCESS_TOKEN", ""));
    }
}
