/*
 * Robolectric tests for the two route-history screens: the history fragment reached from Home's
 * drawer, and the per-vehicle history activity opened from the live screen. Each test drives the
 * real controls (vehicle spinner, search popup, date dialogs, seek bar) against the test server's
 * seed data, then checks the drawn route, flag and parking markers, totals and cursor. The private
 * helpers share one pattern: click something, then read ShadowDialog.getLatestDialog(), so each
 * helper must run right after the click that opens its dialog. The inherited await() moves the
 * main looper forward 20 ms per check, which the map and list updates need once a test has paused
 * the choreographer.
 */
package com.quaviren.tpsadmin.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LiveHistoryActivity;
import com.quaviren.tpsadmin.Activity.LiveTrackActivity;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.HistoryDataBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.dao.DeviceDaoImpl;
import app.fragment.HistoryFragment;

public class HistoryTest extends LiveAppTest {

    /** Home (which stores the vehicles), then history. */
    private HistoryFragment openHistory() throws Exception {
        // Home is started first because it stores the vehicles, and the drawer is used only once
        // the device table holds all four of them.
        HomeActivity home = home("admin", "admin123");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        await(() -> ((DeviceDaoImpl) AppDatabase.getInstance(app).deviceDao()).getAllDevices().size() == 4);
        // Drawer item id 2 is the entry that, as the next wait checks, swaps the host fragment for
        // a HistoryFragment; performIdentifierAction runs its handler without a touch.
        drawer.getMenu().performIdentifierAction(2, 0);
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HistoryFragment);
        HistoryFragment history = (HistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Tests read googleMap straight away, so the helper returns only after the map callback
        // has set it.
        await(() -> history.googleMap != null);
        return history;
    }

    /**
     * Clicks the search button, then the option with the given id inside whichever dialog opened
     * last; this relies on the search button opening its dialog during the click.
     */
    private static View popup(HistoryFragment history, int option) {
        history.searchButton.performClick();
        View choice = ShadowDialog.getLatestDialog().findViewById(option);
        choice.performClick();
        return choice;
    }

    private static Marker markerWithIcon(GoogleMap map, int drawable) {
        // Matches on the icon's drawable resource id and returns null when no marker has it, so a
        // missing flag fails as a NullPointerException at the caller's getPosition().
        return map.getMarkers().stream().filter(m -> m.getIcon().getResourceId() == drawable).findFirst().orElse(null);
    }

    /**
     * Depth-first, pre-order search of the view tree; given a dialog's decor view it returns the
     * first date picker added to the layout, which the range test treats as the start date.
     */
    private static DatePicker firstDatePicker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        // A view that is not a ViewGroup fails the loop condition at once, so leaves return null
        // without iterating.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = firstDatePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The seed data must hold a four-point route with one parking for Car 01 on the day before the
     * test runs and none on the day before that, which is why days are picked relative to now.
     */
    @Test
    public void historyOfACalendarDayShowsRouteParkingsTotalsAndCursor() throws Exception {
        HistoryFragment history = openHistory();
        ((Spinner) history.getView().findViewById(R.id.spinner)).setSelection(1);
        // Position 1 is the entry that selects Car 01, as asserted next; the spinner reports a
        // selection on a later loop pass, hence the wait.
        await(() -> history.selectedDevice != null);
        assertEquals("Car 01", history.selectedDevice.getName());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(history, yesterday);
        await(() -> history.route != null);
        // Locale.ENGLISH keeps ASCII digits whatever the JVM's default locale; the header must
        // span the whole picked day, from midnight to one second before the next.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(yesterday.getTime());
        assertEquals(day + " 00:00:00 -- " + day + " 23:59:59", text(history.getView(), R.id.show_date));

        GoogleMap map = history.googleMap;
        // The green and red flag markers are looked up by drawable id, so their latitudes are
        // checked whatever order the markers were added in.
        assertEquals(4, history.route.getPoints().size());
        assertEquals(12.95, markerWithIcon(map, R.drawable.empty_flag_green).getPosition().latitude, 1e-9);
        assertEquals(12.935, markerWithIcon(map, R.drawable.empty_flag_red).getPosition().latitude, 1e-9);
        assertEquals(1, history.stopMarkers.size());
        Marker parking = history.parkingMarkers.get(0);
        // Asks the map's info window adapter directly for the parking marker's contents, the view
        // a tap on that marker would show.
        View window = map.getInfoWindowAdapter().getInfoContents(parking);
        assertEquals("1", text(window, R.id.title));
        assertEquals("Office Park, Sample City", text(window, R.id.parking_address));
        assertEquals("08:00:00", text(window, R.id.parking_time));
        assertEquals("50 Km", history.maxKmText.getText().toString());
        assertEquals("2.33 Km", history.distanceText.getText().toString());
        assertEquals("00:20:00", history.timeText.getText().toString());
        assertEquals("1", history.parkingTotalText.getText().toString());

        // setProgress calls the seek bar listener synchronously, so the cursor, address and speed
        // must already show route point index 2, the third event.
        history.seekBar.setProgress(2);
        assertEquals(77.6, history.cursorMarker.getPosition().longitude, 1e-9);
        assertEquals("Canal Bridge, Sample City", history.addressText.getText().toString());
        assertEquals("50", history.speedText.getText().toString());

        // Going one more day back picks a day without data; waiting on the parking total proves
        // the reload finished, and the parking marker list must be emptied too.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(history, yesterday);
        await(() -> "0".equals(history.parkingTotalText.getText().toString()));
        assertTrue(history.parkingMarkers.isEmpty());
    }

    /**
     * Calendar.MONTH is zero-based like DatePicker's month, so the fields pass straight through;
     * clicking the positive button runs the dialog's date-set callback.
     */
    private static void pickDay(HistoryFragment history, Calendar day) {
        popup(history, R.id.calender_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void historyRefusesAPeriodWithoutAVehicleOrEndingBeforeItStarts() throws Exception {
        HistoryFragment history = openHistory();
        // Today's option is tried before any vehicle is chosen, so the toast can only come from
        // the missing selection.
        popup(history, R.id.today_day);
        assertEquals("Please select vehicle", toastText());

        ((Spinner) history.getView().findViewById(R.id.spinner)).setSelection(1);
        await(() -> history.selectedDevice != null);
        popup(history, R.id.cus_date);
        android.app.AlertDialog range = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker start = firstDatePicker(range.getWindow().getDecorView());
        // Both pickers start at now, so moving the start to the first day of next year puts it
        // after the end without touching the end picker.
        start.updateDate(start.getYear() + 1, 0, 1);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toastText().equals("Start date must be before end date"));
        assertNull(history.route);
    }

    @Test
    public void todaysRouteOpensFromTheLiveScreen() throws Exception {
        // Car 22's events of today lie between midnight and now at any hour.
        LiveTrackActivity live = openMovingVehicle(1);
        live.findViewById(R.id.btn_history).performClick();
        // The history button only fires an intent; starting LiveHistoryActivity from it by hand is
        // how the test follows it.
        LiveHistoryActivity today = start(LiveHistoryActivity.class, shadowOf(live).getNextStartedActivity());
        await(() -> today.history != null);

        // Expected counts come from asking the server directly for the activity's own period,
        // spaces encoded as %20, with the stored access token, so the test holds whatever hour it
        // runs; device 105 is the one behind Car 22's screen.
        JsonObject expected = JsonParser.parseString(call("GET", "/api/v1.0/history?deviceId=105&start_time="
                + today.startTime.replace(" ", "%20") + "&end_time=" + today.endTime.replace(" ", "%20")
                + "&access_token=" + UtcDates.readPreference(app, "ACCESS_TOKEN", ""))).getAsJsonObject();
        int events = expected.getAsJsonArray("eventDataList").size();
        int parkings = expected.getAsJsonArray("parkingDataList").size();
        assertEquals("Car 22", today.deviceTitleView.getText().toString());
        assertEquals(events, today.routeLine.getPoints().size());
        // Parking markers are told apart by having a snippet; route, flag and arrow markers must
        // have none.
        assertEquals(parkings, today.map.getMarkers().stream().filter(m -> m.getSnippet() != null).count());
        assertEquals(String.valueOf(parkings), today.totalParkingView.getText().toString());
        assertTrue(today.maxSpeedView.getText().toString().endsWith(" Km"));
        today.seekBar.setProgress(events - 1);
        assertEquals(today.history.getEventDataList().get(events - 1).getAddress(), today.addressView.getText().toString());

        // Asked again, the screen shows the same route once; a period without data clears it.
        String distance = today.distanceView.getText().toString();
        // Arrow markers are counted before reloading so each pass of the loop can compare against
        // them.
        long arrows = today.map.getMarkers().stream().filter(m -> m.getIcon().getResourceId() == R.drawable.red_arrow).count();
        // The same period again must redraw rather than add a second copy of route, arrows and
        // parkings; the fixed past day must clear them. Which value each check expects follows
        // from the loaded data, not from the loop index.
        for (String[] period : new String[][] {{today.startTime, today.endTime}, {"2000-01-01 00:00:00", "2000-01-01 23:59:59"}}) {
            HistoryDataBean shown = today.history;
            today.loadHistory(today.deviceId, period[0], period[1]);
            // Waits for a new bean by identity, since reloading the same period can return equal
            // content.
            await(() -> today.history != shown);
            boolean empty = today.history.getEventDataList().isEmpty();
            assertEquals(empty ? "0 Km" : distance, today.distanceView.getText().toString());
            assertEquals(empty ? 0 : arrows, today.map.getMarkers().stream().filter(m -> m.getIcon().getResourceId() == R.drawable.red_arrow).count());
            assertEquals(empty ? 0 : parkings, today.map.getMarkers().stream().filter(m -> m.getSnippet() != null).count());
        }
    }

    /**
     * Loads the expected style from the same raw resource so the comparison is on the JSON text
     * itself.
     */
    private static MapStyleOptions style(int raw) {
        return MapStyleOptions.loadRawResourceStyle(org.robolectric.RuntimeEnvironment.getApplication(), raw);
    }

    /**
     * Clicks the given ids in order inside the latest dialog's window; callers pass a layer id,
     * then a style id.
     */
    private static void choose(int... options) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int option : options) {
            dialog.findViewById(option).performClick();
        }
    }

    /**
     * Choices made on the live screen must reach the history activity, a choice made there must
     * reach a fresh instance of it, and that last choice must also reach the drawer's history
     * fragment.
     */
    @Test
    public void mapLayerAndStyleChosenOnOneMapAreKeptOnTheOthers() throws Exception {
        LiveTrackActivity live = openFirstMovingVehicle();
        live.findViewById(R.id.btnMap).performClick();
        choose(R.id.satellite_layer, R.id.night_style);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, live.map.getMapType());
        assertEquals(style(R.raw.google_map_style_night).getJson(), live.map.getMapStyle().getJson());

        live.findViewById(R.id.btn_history).performClick();
        // The intent is kept so the same screen can be started a second time after finish().
        Intent todayIntent = shadowOf(live).getNextStartedActivity();
        LiveHistoryActivity today = start(LiveHistoryActivity.class, todayIntent);
        await(() -> today.map != null);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, today.map.getMapType());
        assertEquals(style(R.raw.google_map_style_night).getJson(), today.map.getMapStyle().getJson());
        today.findViewById(R.id.btnMap).performClick();
        choose(R.id.terrain_layer, R.id.retro_style);
        // Finishing this instance makes the next start build its map from scratch, so it has to
        // read back terrain and retro.
        today.finish();

        LiveHistoryActivity again = start(LiveHistoryActivity.class, todayIntent);
        await(() -> again.map != null);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, again.map.getMapType());
        assertEquals(style(R.raw.google_map_style_retro).getJson(), again.map.getMapStyle().getJson());

        // openHistory logs in again and starts a new Home, so the choice must outlive both.
        HistoryFragment history = openHistory();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, history.googleMap.getMapType());
        assertEquals(style(R.raw.google_map_style_retro).getJson(), history.googleMap.getMapStyle().getJson());
    }
}
