/*
 * Tests a vehicle's settings screen and its alarm settings screen, reached from the alert_setting
 * icon of a row in the vehicle list. settingsOf logs in, opens the list and starts
 * VehicleSettingsActivity from the intent the tap started. alarmsOf goes one step further to
 * VehicleAlarmSettingsActivity. Every edit goes through a dialog saved by save and is checked
 * three times: in the screen's text, in the server's device details read by atServer, and in the
 * local DeviceDao. The h2000dp qualifier gives the test a 2000dp-tall screen.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.VehicleAlarmSettingsActivity;
import com.quaviren.tpsadmin.Activity.VehicleSettingsActivity;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dao.DeviceDao;

/** A vehicle's settings and alarm settings, opened from the vehicle list. */
@Config(qualifiers = "h2000dp")
public class VehicleSettingsTest extends AppTest {

    /**
     * Set by settingsOf and used by atServer, so a settings screen must be opened before the
     * server is read.
     */
    private String token;

    /** Opens the settings of the named vehicle from its row in the vehicle list. */
    private VehicleSettingsActivity settingsOf(String vehicle) throws Exception {
        token = loginAs("admin", "admin123");
        HomeActivity home = HomeScreenTest.openFromDrawer(1);
        HomeScreenTest.row(HomeScreenTest.rows(home, R.id.recyclerViewcommand, 4), vehicle).findViewById(R.id.alert_setting).performClick();
        // Only the intent the row tap started is used. If the tap started nothing, start receives
        // null.
        return start(VehicleSettingsActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private VehicleAlarmSettingsActivity alarmsOf(String vehicle) throws Exception {
        VehicleSettingsActivity settings = settingsOf(vehicle);
        settings.findViewById(R.id.list_veh_alarm).performClick();
        // The alarm settings are opened from the list_veh_alarm entry of the settings screen,
        // using the intent that entry started.
        return start(VehicleAlarmSettingsActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    private DeviceBean atServer(long id) throws Exception {
        return new Gson().fromJson(call("GET", "/api/v1.0/device/details/" + id + "?access_token=" + token), DeviceBean.class);
    }

    private DeviceDao stored() {
        return AppDatabase.getInstance(app).deviceDao();
    }

    /** Types the text into the latest dialog's field and presses SAVE; waits for the toast. */
    private static void save(int field, String text, String toast) {
        // Works on whichever dialog opened last, so the caller must click the entry that opens it
        // right before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for this exact toast is the sign that the save request has finished, and the
        // later checks rely on it.
        waitFor(() -> toast.equals(toastText()));
    }

    @Test
    public void aRenameAndAPollutionDateAreSavedToTheServerAndTheLocalDatabase() throws Exception {
        VehicleSettingsActivity settings = settingsOf("Car 01");
        settings.findViewById(R.id.list_veh_name).performClick();
        save(R.id.edit_veh_name, "Car 01 Blue", "Vehicle name updated");
        settings.findViewById(R.id.list_veh_pollution).performClick();
        save(R.id.veh_settings_insurance_Pollution_Details, "2027-03-31", "Pollution details updated");
        // The settings screen shows the new name and date without being reopened.
        assertEquals("Car 01 Blue", ((TextView) settings.findViewById(R.id.settings_veh_name)).getText().toString());
        assertEquals("2027-03-31", ((TextView) settings.findViewById(R.id.pollution_text)).getText().toString());
        DeviceBean server = atServer(101);
        assertEquals("Car 01 Blue", server.getName());
        assertEquals("2027-03-31", server.getPollution_exp_date());
        // The local row keeps the driver name and vehicle type, so the updates wrote only the name
        // and pollution columns.
        DeviceBean row = stored().getDevice(101);
        assertEquals("Car 01 Blue", row.getName());
        assertEquals("2027-03-31", row.getPollution_exp_date());
        assertEquals("Driver One", row.getDriver_name());
        assertEquals("CAR", row.getVehicle_type());
    }

    @Test
    public void theOverspeedAlarmIsSwitchedOnWithAMaximumSpeed() throws Exception {
        VehicleAlarmSettingsActivity alarms = alarmsOf("Car 22");
        // Turning the overspeed switch on opens a dialog that asks for the maximum speed. The
        // saved 90 is shown as "90 Km.".
        alarms.findViewById(R.id.overspeed_switch).performClick();
        save(R.id.edit_overspeed, "90", "Updated successfully");
        assertEquals("90 Km.", ((TextView) alarms.findViewById(R.id.overspeed_text)).getText().toString());
        DeviceBean server = atServer(105);
        assertEquals("ON", server.getOverspeed_alert());
        assertEquals(90, server.getMax_speed());
        DeviceBean row = stored().getDevice(105);
        assertEquals("ON", row.getOverspeed_alert());
        assertEquals(90, row.getMax_speed());
    }

    @Test
    public void anEmptyMaximumSpeedIsNotSaved() throws Exception {
        VehicleAlarmSettingsActivity alarms = alarmsOf("Car 22");
        alarms.findViewById(R.id.overspeed_switch).performClick();
        // An empty speed fails the save, and the switch change is dropped. The screen keeps "80
        // Km.", the server keeps OFF, and the local row keeps 80.
        save(R.id.edit_overspeed, "", "Update failed");
        assertEquals("80 Km.", ((TextView) alarms.findViewById(R.id.overspeed_text)).getText().toString());
        assertEquals("OFF", atServer(105).getOverspeed_alert());
        assertEquals(80, stored().getDevice(105).getMax_speed());
    }

    @Test
    public void theTypeOfAVehicleWithoutOneIsChosenFromTheFirstType() throws Exception {
        VehicleSettingsActivity first = settingsOf("Car 22");
        // The stored type of device 105 is blanked locally. A new settings screen built from the
        // same intent then reads the blank type and shows "Not available".
        stored().updateVehicleType("", 105);
        VehicleSettingsActivity settings = start(VehicleSettingsActivity.class, first.getIntent());
        assertEquals("Not available", settings.typeText.getText().toString());
        settings.findViewById(R.id.list_veh_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner types = dialog.findViewById(R.id.spinner_veh_type);
        // With no type set, the spinner starts at the first type, BIKE. Index 3 then selects
        // TRUCK, which the screen and the server both show after the save.
        assertEquals("BIKE", types.getSelectedItem());
        types.setSelection(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Vehicle type updated".equals(toastText()));
        assertEquals("TRUCK", settings.typeText.getText().toString());
        assertEquals("TRUCK", atServer(105).getVehicle_type());
    }
}
