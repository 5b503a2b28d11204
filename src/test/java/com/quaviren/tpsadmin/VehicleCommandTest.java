/*
 * Tests the engine command sent from the vehicle list, opened through drawer item 1 by
 * HomeScreenTest.openFromDrawer after logging in as admin. Tapping a row's command_send opens a
 * password prompt, and password 5555 replaces it with a dialog offering a command. command_button
 * then opens a confirmation answered with btn_yes. Each outcome is checked in four places: the
 * toast, the device's last_command on the server, the row's lock drawable, and the stored device
 * in AppDatabase. The h2000dp qualifier gives the test a 2000dp-tall screen.
 */
package com.quaviren.tpsadmin;

import static com.quaviren.tpsadmin.HomeScreenTest.lock;
import static com.quaviren.tpsadmin.HomeScreenTest.row;
import static com.quaviren.tpsadmin.HomeScreenTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.fragment.DeviceListFragment;

/** The engine command from the vehicle list, and its refusals. */
@Config(qualifiers = "h2000dp")
public class VehicleCommandTest extends AppTest {

    /**
     * Set by vehicleList and used by lastCommand, so vehicleList must run first in each test.
     */
    private String token;

    private HomeActivity vehicleList() throws Exception {
        token = loginAs("admin", "admin123");
        return HomeScreenTest.openFromDrawer(1);
    }

    private String lastCommand(long id) throws Exception {
        // Fetches the device's details from the server, parses them into DeviceBean and keeps only
        // last_command.
        return new Gson().fromJson(call("GET", "/api/v1.0/device/details/" + id + "?access_token=" + token), DeviceBean.class).getLast_command();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row's lock and enters the password; returns the dialog it opened. */
    private static Dialog enterPassword(View row, String password) {
        row.findViewById(R.id.command_send).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.textpass)).setText(password);
        prompt.findViewById(R.id.authButton).performClick();
        waitFor(() -> true);
        return prompt;
    }

    /** Passes the password, takes the offered command and confirms it. */
    private static void sendCommand(View row) {
        Dialog prompt = enterPassword(row, "5555");
        // A different latest dialog means the password was accepted and the command dialog
        // replaced the prompt.
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        confirm();
    }

    private static void confirm() {
        // The first click takes the offered command. The dialog it opens is then confirmed with
        // btn_yes.
        dialogView().findViewById(R.id.command_button).performClick();
        waitFor(() -> true);
        dialogView().findViewById(R.id.btn_yes).performClick();
    }

    @Test
    public void anEngineStopIsRecordedAndTheListShowsTheRedLock() throws Exception {
        HomeActivity home = vehicleList();
        View car = row(rows(home, R.id.recyclerViewcommand, 4), "Car 01");
        // Car 01 starts with the green lock. The dialog after the password contains ENGINE_START,
        // while the command recorded after confirming is ENGINE_STOP.
        assertEquals(R.drawable.green_lockimg, lock(car));
        enterPassword(car, "5555");
        assertTrue(showsText(dialogView(), "ENGINE_START"));
        confirm();
        waitFor(() -> "Command sent".equals(toastText()));
        assertEquals("ENGINE_STOP", lastCommand(101));
        assertEquals(R.drawable.red_lockimg, lock(row(rows(home, R.id.recyclerViewcommand, 4), "Car 01")));
        // The local row is written after the server call, so it is awaited. The unchanged driver
        // name shows the write touched only the command.
        waitFor(() -> "ENGINE_STOP".equals(AppDatabase.getInstance(app).deviceDao().getDevice(101).getLast_command()));
        assertEquals("Driver One", AppDatabase.getInstance(app).deviceDao().getDevice(101).getDriver_name());
    }

    @Test
    public void anEmptyOrWrongPasswordIsRefused() throws Exception {
        View car = row(rows(vehicleList(), R.id.recyclerViewcommand, 4), "Car 01");
        Dialog prompt = enterPassword(car, "");
        // An empty password is refused with its own message. The same prompt then takes the wrong
        // password 1234.
        assertEquals("Enter the command password", toastText());
        ((EditText) prompt.findViewById(R.id.textpass)).setText("1234");
        prompt.findViewById(R.id.authButton).performClick();
        assertEquals("Wrong command password", toastText());
        // After the wrong password the prompt stays open and is still the latest dialog, so no
        // command dialog was opened.
        assertTrue(prompt.isShowing());
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOfflineDeviceIsRefused() throws Exception {
        View truck = row(rows(vehicleList(), R.id.recyclerViewcommand, 4), "Truck 12");
        // The correct password and confirmation still go through for the offline truck. The
        // refusal comes only after the command is sent, and the server keeps ENGINE_START.
        sendCommand(truck);
        waitFor(() -> true);
        assertEquals("Device is not connected to the server. Try again later", toastText());
        assertEquals("ENGINE_START", lastCommand(103));
    }

    @Test
    public void anExpiredServiceIsRefused() throws Exception {
        HomeActivity home = vehicleList();
        List<View> rows = rows(home, R.id.recyclerViewcommand, 4);
        // The first row's root view covers the whole window, so Bike 03 is shown nowhere on the
        // screen.
        assertFalse(showsText(rows.get(0).getRootView(), "Bike 03"));
        // The list leaves expired vehicles out, so the check is reached by adding the server's
        // expired row to it.
        DeviceListFragment list = (DeviceListFragment) HomeScreenTest.shown(home);
        list.devices.add(new Gson().fromJson(call("GET", "/api/v1.0/device/details/104?access_token=" + token), DeviceBean.class));
        // Position 4 is the end of the four-row list, so the adapter shows the added device as a
        // fifth row.
        list.recyclerView.getAdapter().notifyItemInserted(4);
        sendCommand(row(rows(home, R.id.recyclerViewcommand, 5), "Bike 03"));
        waitFor(() -> true);
        assertEquals("Your service has been expired! Please contact to customer care.", toastText());
        assertEquals("ENGINE_START", lastCommand(104));
    }
}
