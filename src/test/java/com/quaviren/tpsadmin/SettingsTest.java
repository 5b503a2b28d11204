/*
 * Tests the home screen's settings destination and the screens it opens: language choice, profile
 * editing, the account password changed at the server, and the command password kept in local
 * preferences. openSettings logs in as admin, builds HomeActivity through an ActivityController
 * kept in home, and shows destination 8. openFromSettings then clicks a row, checks which Activity
 * the click asked for and starts it. A language change destroys the shown activity, so tests read
 * home.get() again afterwards instead of keeping the old instance.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.navigation.NavigationView;
import com.quaviren.tpsadmin.Activity.ChangePasswordActivity;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.ProfileSetting;
import com.quaviren.tpsadmin.Activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.handlers.LanguageActivity;

public class SettingsTest extends AppTest {
    /**
     * Kept as a controller so the tests can ask it for the current instance after the activity has
     * been recreated.
     */
    private ActivityController<HomeActivity> home;

    /** Logs in as admin and opens the drawer's settings destination. */
    private HomeActivity openSettings() throws Exception {
        loginAs("admin", "admin123");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().show(8);
        // btn_commandpas belongs to the settings view, so finding it shows destination 8 has been
        // inflated.
        waitFor(() -> home.get().findViewById(R.id.btn_commandpas) != null);
        return home.get();
    }

    /** Clicks the settings row and starts the screen it opens. */
    private <T extends Activity> T openFromSettings(int row, Class<T> type) throws Exception {
        HomeActivity h = openSettings();
        h.findViewById(row).performClick();
        Intent next = shadowOf(h).getNextStartedActivity();
        // The row's target class is checked before the screen is started.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Accepts a Dialog or an Activity; any other object fails the cast to Activity.
     */
    private static void type(Object screen, int id, String text) {
        ((EditText) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id))).setText(text);
    }

    /**
     * The field ids do not match their roles. As the argument order shows, edit_newpassword takes
     * the old password, edit_confirmpassword the new one and retype_confirmpassword the retype.
     */
    private static void fill(Object screen, String old, String fresh, String retype) {
        type(screen, R.id.edit_newpassword, old);
        type(screen, R.id.edit_confirmpassword, fresh);
        type(screen, R.id.retype_confirmpassword, retype);
    }

    /**
     * btn_lang_setting opens an AlertDialog with a single-choice list whose checked row is the
     * stored language.
     */
    private static ListView languageList(HomeActivity h) {
        h.findViewById(R.id.btn_lang_setting).performClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** Taps a row of the language screen and waits for the screen to be recreated. */
    private static void tapLanguage(ActivityController<LanguageActivity> languages, int row) {
        LanguageActivity screen = languages.get();
        ((RecyclerView) screen.findViewById(R.id.recyclerview_language)).getChildAt(row).findViewById(R.id.Language_linearLayout).performClick();
        // The row click recreates the language screen. Waiting for the old instance to be
        // destroyed ensures languages.get() then returns the new one.
        waitFor(screen::isDestroyed);
    }

    @Test
    public void hindiIsKeptAndShownAndTheLanguageRowBringsEnglishBack() throws Exception {
        HomeActivity first = openSettings();
        ListView list = languageList(first);
        // With no language stored, row 0 (English) is checked.
        assertEquals(0, list.getCheckedItemPosition());
        // Row 1 selects "hi", which recreates the home activity.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(first::isDestroyed);
        // The new instance must show the settings destination again before its views are read.
        waitFor(() -> home.get().findViewById(R.id.btn_lang_setting) != null);
        assertEquals("hi", UtcDates.readPreference(app, "APP_LANGUAGE", ""));
        // The stored code and the new activity's configuration locale must agree.
        assertEquals("hi", home.get().getResources().getConfiguration().locale.getLanguage());
        // Reopening the list shows row 1 checked, so the choice was read back from preferences.
        assertEquals(1, languageList(home.get()).getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();
        // The activity title and the first drawer item now come from the Hindi resources.
        assertEquals("सेटिंग्स", home.get().getTitle().toString());
        assertEquals("लाइव ट्रैक", ((NavigationView) home.get().findViewById(R.id.nav_view)).getMenu().getItem(0).getTitle().toString());

        // linear_layout_language is a second route to the language choice, opening
        // LanguageActivity.
        home.get().findViewById(R.id.linear_layout_language).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LanguageActivity> languages = Robolectric.buildActivity(LanguageActivity.class, next).setup();
        assertEquals("भाषा बदलें", languages.get().getTitle().toString());
        // In LanguageActivity, row 0 stores "en" and row 1 stores "hi". The title after each tap
        // shows which resources the recreated screen used.
        tapLanguage(languages, 0);
        assertEquals("en", UtcDates.readPreference(app, "APP_LANGUAGE", ""));
        assertEquals("Change Language", languages.get().getTitle().toString());
        tapLanguage(languages, 1);
        assertEquals("भाषा बदलें", languages.get().getTitle().toString());
        assertEquals("Profile Settings", Robolectric.buildActivity(ProfileSetting.class).setup().get().getTitle().toString());
        tapLanguage(languages, 0);
        assertEquals("Change Language", languages.get().getTitle().toString());
    }

    @Test
    public void profileShowsTheServerProfileAndSavesEdits() throws Exception {
        ProfileSetting profile = openFromSettings(R.id.profilelinearyout, ProfileSetting.class);
        // The form fills from the server profile after start, so the first name is awaited before
        // anything is edited.
        waitFor(() -> "Fleet".equals(profile.firstName.getText().toString()));
        assertEquals("9000000001", profile.mobileNumber.getText().toString());
        profile.firstName.setText("Fiona");
        profile.findViewById(R.id.saveprofile).performClick();
        // Saving finishes the screen at once, while the toast follows only after the server
        // answers, hence the wait.
        assertTrue(profile.isFinishing());
        waitFor(() -> "Profile updated".equals(toastText()));
        // Reading the profile back from the server proves the new first name was stored there.
        assertTrue(call("GET", "/api/v1.0/user/user?access_token=" + UtcDates.readPreference(app, "ACCESS_TOKEN", "")).contains("\"Fiona\""));
    }

    @Test
    public void accountPasswordChangesAtTheServer() throws Exception {
        ChangePasswordActivity screen = openFromSettings(R.id.linear_layout_pass, ChangePasswordActivity.class);
        fill(screen, "admin123", "secret9", "secret9");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Password changed".equals(toastText()));
        // A password grant with the new password returns an access token, so the server accepted
        // the change.
        assertTrue(call("POST", "/oauth/token?grant_type=password&username=admin&password=secret9").contains("access_token"));
    }

    @Test
    public void accountPasswordRefusesAWrongOldPasswordAndADifferingRetype() throws Exception {
        ChangePasswordActivity screen = openFromSettings(R.id.linear_layout_pass, ChangePasswordActivity.class);
        fill(screen, "wrong", "secret9", "secret8");
        screen.findViewById(R.id.btn_submit).performClick();
        // A differing retype is refused locally with a toast, before any server request.
        assertEquals(app.getString(R.string.new_password_and_retype_password_are_not_same), toastText());
        fill(screen, "wrong", "secret9", "secret9");
        screen.findViewById(R.id.btn_submit).performClick();
        // With a matching retype, the wrong old password reaches the server, which refuses it.
        waitFor(() -> "Old password is wrong".equals(toastText()));
        // The old password still yields a token, so the refused change left the account untouched.
        assertTrue(call("POST", "/oauth/token?grant_type=password&username=admin&password=admin123").contains("access_token"));
    }

    @Test
    public void theSettingsScreenOpensAndItsPasswordRowOpensThePasswordScreen() {
        // SettingActivity can also be started on its own, without going through the home screen.
        SettingActivity settings = start(SettingActivity.class, new Intent());
        assertEquals(app.getString(R.string.setting), settings.getTitle().toString());
        settings.findViewById(R.id.linear_layout_pass).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commandPasswordChecksTheOldOneAndStoresTheNew() throws Exception {
        // The command password is seeded in preferences, and the dialog checks the old value
        // against it.
        UtcDates.writePreference(app, "SEND_COMMAND_DEFAULT_PASSWORD", "5555");
        openSettings().findViewById(R.id.btn_commandpas).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong old password is refused first, even though the new password and retype match.
        fill(dialog, "1111", "7777", "7777");
        dialog.findViewById(R.id.submitbutton).performClick();
        assertEquals(app.getString(R.string.old_password_not_same), toastText());
        // With the right old password, a differing retype is refused, and the stored value stays
        // unchanged.
        fill(dialog, "5555", "7777", "7778");
        dialog.findViewById(R.id.submitbutton).performClick();
        assertEquals(app.getString(R.string.new_password_and_retype_password_are_not_same), toastText());
        assertEquals("5555", UtcDates.readPreference(app, "SEND_COMMAND_DEFAULT_PASSWORD", ""));
        fill(dialog, "5555", "7777", "7777");
        // Only when both checks pass is the new value stored and the dialog closed.
        dialog.findViewById(R.id.submitbutton).performClick();
        assertEquals(app.getString(R.string.cmd_pwd_upd_success), toastText());
        assertEquals("7777", UtcDates.readPreference(app, "SEND_COMMAND_DEFAULT_PASSWORD", ""));
        assertFalse(dialog.isShowing());
    }
}
