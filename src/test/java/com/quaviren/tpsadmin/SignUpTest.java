/*
 * Covers the screens reached from the login screen's links: creating an account with NewUser and
 * logging in with it, the form's refusals, and the forgotten-password request. fillForm opens the
 * form through the login link and sets every field, choosing country and time zone from the
 * pickers' adapters. checkName moves focus off the user-name field to start the server name check,
 * then reports which drawable the result icon came from. The test reads server state afterwards
 * through call, against the user and checkAccount endpoints.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Activity.ForgetPasswardActivity;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LoginActivity;
import com.quaviren.tpsadmin.Activity.NewUser;
import com.quaviren.tpsadmin.db.AppDatabase;

import org.junit.Test;

public class SignUpTest extends AppTest {

    /** Opens the screen the login screen's link starts. */
    private static <T extends Activity> T openFromLogin(int link, Class<T> type) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Scans the adapter for an item equal to the given string; items that are not equal strings
     * never match.
     */
    private static boolean offers(AutoCompleteTextView picker, String item) {
        ListAdapter adapter = picker.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i))) return true;
        }
        return false;
    }

    /** Leaves the user-name field, which checks the name at the server; returns the icon shown. */
    private static int checkName(NewUser form, String name) {
        // Focus is moved onto the field and then away from it, since the check runs when the
        // user-name field loses focus.
        form.username.setText(name);
        form.username.requestFocus();
        form.password.requestFocus();
        ImageView icon = form.findViewById(R.id.img);
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        // Once the icon is shown, the progress bar must already be hidden.
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());
        // getCreatedFromResId identifies which drawable resource the icon was given: taken or
        // free.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Fills the form with every field set, the country and time zone picked from the lists. */
    private static NewUser fillForm(String retype) {
        NewUser form = openFromLogin(R.id.sign_up, NewUser.class);
        type(form, R.id.first_name, "Nina");
        type(form, R.id.last_name, "Rao");
        type(form, R.id.username_text, "nina");
        type(form, R.id.password, "nina123");
        type(form, R.id.retype_pass, retype);
        type(form, R.id.email, "nina@example.com");
        type(form, R.id.mobile_no, "9000000042");
        assertTrue(offers(form.countryPicker, "India"));
        form.countryPicker.setText("India");
        // setText alone does not fire the item-click listener, so the listener is called directly
        // with position 0 after the country text is set.
        form.countryPicker.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertTrue(offers(form.timeZonePicker, "Asia/Kolkata"));
        form.timeZonePicker.setText("Asia/Kolkata");
        return form;
    }

    @Test
    public void signUpFromTheLoginScreenThenLogInAsTheNewUser() throws Exception {
        NewUser form = fillForm("nina123");
        // The local time-zone table holds 424 rows once the form has been opened.
        assertEquals(424, AppDatabase.getInstance(app).worldTimezoneDao().count());
        // admin already exists and gets the cancel icon; nina is free and gets true_icon.
        assertEquals(R.drawable.cancel, checkName(form, "admin"));
        assertEquals(R.drawable.true_icon, checkName(form, "nina"));

        form.findViewById(R.id.new_user).performClick();
        // Account creation is answered by the server, so the test waits for the form to start the
        // login screen.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(form.isFinishing());
        waitFor(() -> "Account created".equals(toastText()));

        // Fine-location permission and the GPS provider are set up before the login screen is
        // started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity login = start(LoginActivity.class, back);
        type(login, R.id.user_name, "nina");
        type(login, R.id.pass_word, "nina123");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String account = call("GET", "/api/v1.0/user/user?access_token=" + UtcDates.readPreference(app, "ACCESS_TOKEN", ""));
        // Each field typed into the form must appear in the server's account record for the new
        // user.
        for (String field : new String[] {"\"email\":\"nina@example.com\"", "\"firstname\":\"Nina\"", "\"lastname\":\"Rao\"", "\"country\":\"India\"", "\"timezone\":\"Asia/Kolkata\""}) {
            assertTrue(account, account.contains(field));
        }
    }

    @Test
    public void signUpRefusesAnEmptyFieldAndADifferingRetype() throws Exception {
        NewUser form = fillForm("nina123");
        type(form, R.id.first_name, "");
        form.findViewById(R.id.new_user).performClick();
        // An empty first name sets an error on that field instead of submitting the form.
        assertEquals("Enter First Name", String.valueOf(form.firstName.getError()));
        form.username.setText("");
        form.username.requestFocus();
        form.password.requestFocus();
        // An empty user name makes the server check fail with the generic toast, and the progress
        // bar is hidden again.
        waitFor(() -> "Oops! Something went wrong".equals(toastText()));
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());

        form = fillForm("nina124");
        form.findViewById(R.id.new_user).performClick();
        // A differing retype is refused with a toast, so the form starts no screen.
        assertEquals(app.getString(R.string.password_and_retype_password_are_not_same), toastText());
        assertNull(shadowOf(form).getNextStartedActivity());
        // checkAccount reports "false" for nina, so neither refused attempt created the account.
        assertEquals("false", call("GET", "/anonymous/v1.0/checkAccount/nina"));
    }

    @Test
    public void forgottenPasswordSendsTheResetForTheUserName() {
        ForgetPasswardActivity forgot = openFromLogin(R.id.forget_password, ForgetPasswardActivity.class);
        type(forgot, R.id.forget_username, "admin");
        forgot.findViewById(R.id.forget_submit).performClick();
        // The toast names the address the reset went to, and the screen finishes after the request
        // is sent.
        waitFor(() -> "Password reset link sent to admin@example.com".equals(toastText()));
        assertTrue(forgot.isFinishing());
    }
}
