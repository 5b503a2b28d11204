/*
 * Robolectric tests of live tracking: Home's Moving, Idle and NoData tabs with their database
 * cache, a single vehicle's live screen with its marker animation, detail tabs and action buttons,
 * the place search, and the all-vehicles map. Tests click through the real screens, advance time
 * with tick() and await(), and read results from views, map markers, the DAO and the intents the
 * shadows record. Some cases point tpsadmin.server at a loopback port where no answer comes, or
 * reseed the server, to reach the offline and missing-field paths.
 */
package com.quaviren.tpsadmin.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.tabs.TabLayout;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.Activity.All_Vehicle_live;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LiveTrackActivity;
import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.dao.LiveDataDaoImpl;
import app.fragment.LiveTrackFragment;

public class LiveTrackingTest extends LiveAppTest {

    /**
     * Joins the three tab titles with spaces, giving strings such as "Moving(2) Idle(1) NoData(2)"
     * that tests compare whole.
     */
    private static String tabs(HomeActivity home) {
        TabLayout t = home.findViewById(R.id.tab_view);
        return t.getTabAt(0).getText() + " " + t.getTabAt(1).getText() + " " + t.getTabAt(2).getText();
    }

    private List<LiveDataBean> stored(VehicleStatus status) {
        // The DAO is cast to its implementation to reach getByStatus; rows come straight from the
        // database the list screen fills.
        return ((LiveDataDaoImpl) com.quaviren.tpsadmin.db.AppDatabase.getInstance(app).liveDataDao()).getByStatus(status);
    }

    @Test
    public void liveListShowsTabsWithCountsFromTheDatabaseFirstThenTheServer() throws Exception {
        HomeActivity home = home("admin", "admin123");
        waitFor(() -> tabs(home).equals("Moving(2) Idle(1) NoData(2)"));
        RecyclerView moving = ((LiveTrackFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).movingFragment.recyclerView;
        waitFor(() -> moving.getChildCount() == 2);
        // The Moving list must hold Car 01 then Car 22, in that order.
        assertTrue(showsText(moving.getChildAt(0), "Car 01") && showsText(moving.getChildAt(1), "Car 22"));
        TextView speed = moving.getChildAt(1).findViewById(R.id.four);
        assertEquals("55", speed.getText().toString());
        assertNotEquals(Color.WHITE, speed.getCurrentTextColor());
        assertEquals(77.6, stored(VehicleStatus.MOVING).get(0).getLongitude(), 1e-9);
        assertEquals(2, stored(VehicleStatus.NODATA).size());

        tick(30); // the next refresh updates the stored rows: Car 01 has moved on
        // Exact comparison with the next seeded position: the wait ends only once the refreshed
        // row has been written back to the database.
        waitFor(() -> stored(VehicleStatus.MOVING).get(0).getLongitude() == 77.604);

        // Next visit without a connection: the stored list is shown.
        home.finish();
        // With no answer from this address every request fails; the toast shows the failure was
        // handled, and the tabs must still show the stored counts.
        System.setProperty("tpsadmin.server", "http://127.0.0.1:1");
        HomeActivity offline = start(HomeActivity.class, new Intent());
        waitFor(() -> toastText() != null);
        assertEquals("Moving(2) Idle(1) NoData(2)", tabs(offline));
    }

    @Test
    public void oneVehicleLiveMovesItsMarkerAndFillsTheDetailTabs() throws Exception {
        // The zoom is written before the screen opens, so the camera must start at 17 rather than
        // its default.
        UtcDates.writePreference(app, "ZOOM_LEVEL", 17f); // kept from an earlier visit
        LiveTrackActivity live = openFirstMovingVehicle();
        GoogleMap map = live.map;
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
        Marker marker = map.getMarkers().get(0);
        assertEquals(UtcDates.movingMarkerIcon("CAR"), marker.getIcon().getResourceId());
        LiveDataBean first = live.liveData;
        assertEquals(first.getLongitude(), marker.getPosition().longitude, 1e-9);
        assertEquals("Car 01", String.valueOf(live.getSupportActionBar().getTitle()));
        assertEquals(first.getAddress(), ((TextView) live.findViewById(R.id.current_address)).getText().toString());
        assertEquals("Driver One", ((TextView) live.findViewById(R.id.drivername)).getText().toString());
        assertEquals("Online", ((TextView) live.findViewById(R.id.textview2)).getText().toString());
        RecyclerView health = live.findViewById(R.id.healthlinerlayout);
        assertEquals(4, health.getAdapter().getItemCount());

        live.findViewById(R.id.btn_zoom_level).performClick(); // follow the vehicle
        tick(10); // the next poll moves the marker there over 11 s and draws the route
        await(() -> live.liveData != first);
        LiveDataBean second = live.liveData;
        assertNotEquals(first.getLongitude(), second.getLongitude(), 1e-9);
        // Twelve seconds cover the 11-second move, so the marker must sit at the new fix within
        // 5e-4 degrees; the followed camera is checked with a looser 2e-3.
        tick(12);
        assertEquals(second.getLatitude(), marker.getPosition().latitude, 5e-4);
        assertEquals(second.getLongitude(), marker.getPosition().longitude, 5e-4);
        assertTrue(map.getPolylines().size() > 0);
        assertEquals(second.getLongitude(), map.getCameraPosition().target.longitude, 2e-3);
        assertEquals(second.getLatitude(), map.getCameraPosition().target.latitude, 2e-3);
        assertEquals(1, health.getItemDecorationCount());

        ((TabLayout) live.findViewById(R.id.tab_layout)).getTabAt(3).select();
        await(() -> live.findViewById(R.id.eco_score_main).getVisibility() == View.VISIBLE);
        assertEquals("7.5", String.valueOf(live.ecoPieChart.getCenterText()));
        ProgressBar cornering = live.findViewById(R.id.harsh_cornering);
        assertEquals(120, cornering.getMax());
        assertEquals(1, cornering.getProgress());

        live.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000101", dial.getDataString());
        live.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser, so the shared text sits on the inner intent carried as
        // EXTRA_INTENT.
        Intent share = shadowOf(live).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Car 01 <http://maps.google.com/maps?q=" + live.liveData.getLatitude() + "," + live.liveData.getLongitude() + ">",
                share.getStringExtra(Intent.EXTRA_TEXT));
        live.findViewById(R.id.btnDirection).performClick();
        assertEquals("http://maps.google.com/maps?q=" + live.liveData.getLatitude() + "," + live.liveData.getLongitude(),
                shadowOf(live).getNextStartedActivity().getDataString());
        live.findViewById(R.id.btnSpeech).performClick();
        // The TextToSpeech shadow records the last spoken text; only its opening is fixed because
        // the rest follows the live fix.
        assertTrue(shadowOf(live.tts).getLastSpokenText().startsWith("Vehicle Car 01 is running at a speed"));

        live.findViewById(R.id.btntraffic).performClick();
        assertTrue(map.isTrafficEnabled());
        live.findViewById(R.id.btnclick).performClick();
        // After btnclick the map view's layout height must equal the full display height.
        assertEquals(live.getResources().getDisplayMetrics().heightPixels, live.findViewById(R.id.mapView2).getLayoutParams().height);
    }

    @Test
    public void placeSearchOpensTheMapsSearchNearTheVehicle() throws Exception {
        LiveTrackActivity live = openFirstMovingVehicle();
        live.findViewById(R.id.search_button).performClick();
        // Searching with no option chosen must be refused with a toast.
        live.searchDialog.findViewById(R.id.searchbtn).performClick();
        assertEquals("Please select any search option!", toastText());
        live.searchDialog.findViewById(R.id.radioButton_Atm).performClick();
        live.searchDialog.findViewById(R.id.searchbtn).performClick();
        Intent search = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The query is the chosen place type placed at the vehicle's current coordinates, with 12z
        // as the map zoom.
        assertEquals("https://www.google.com/maps/search/ATM/@" + live.liveData.getLatitude() + "," + live.liveData.getLongitude() + ",12z",
                search.getDataString());
    }

    @Test
    public void allVehiclesMapFollowsANewAccountWithNoVehiclesYet() throws Exception {
        // A new account created through the server's anonymous endpoint has no vehicles.
        call("PUT", "/anonymous/v1.0/user/user?uname=newuser&pass=new123");
        loginAs("newuser", "new123");
        All_Vehicle_live all = start(All_Vehicle_live.class, new Intent());
        all.zoomToggle.performClick(); // Follow, before the first answer
        tick(1);
        waitFor(() -> all.vehicleList != null);
        // One more second lets Follow act on the empty list; the test passes only if that neither
        // throws nor adds markers.
        tick(1);
        assertTrue(all.vehicleMarkers.isEmpty());
    }

    /** Opens the all-vehicles map from admin's Home and runs it to its first answer. */
    private ActivityController<All_Vehicle_live> openAllVehiclesMap() throws Exception {
        HomeActivity home = home("admin", "admin123");
        // Home's counts are awaited first so the map menu item is used on a loaded screen.
        waitFor(() -> tabs(home).startsWith("Moving(2)"));
        shadowOf(home).clickMenuItem(R.id.action_map);
        // An ActivityController is returned so tests can pause and resume the screen; setup() runs
        // it through create, start, resume and visible.
        ActivityController<All_Vehicle_live> screen = Robolectric.buildActivity(All_Vehicle_live.class, shadowOf(home).getNextStartedActivity()).setup();
        tick(1);
        waitFor(() -> screen.get().vehicleList != null);
        return screen;
    }

    @Test
    public void allVehiclesMapShowsAMarkerAndLabelPerVehicleAndDetailsOnTap() throws Exception {
        ActivityController<All_Vehicle_live> screen = openAllVehiclesMap();
        All_Vehicle_live all = screen.get();
        assertEquals(3, all.vehicleMarkers.size()); // idle and moving vehicles only
        assertEquals(6, all.map.getMarkers().size()); // each with its name label
        Marker bus = all.vehicleMarkers.get(102L);
        assertEquals("Bus 07", bus.getTitle());
        assertEquals(UtcDates.idleMarkerIcon("BUS"), bus.getIcon().getResourceId());
        // vehicleMarkerIndex holds a second marker per vehicle whose icon is a bitmap.
        assertTrue(all.vehicleMarkerIndex.get(102L).getIcon().getBitmap() != null);
        Marker car = all.vehicleMarkers.get(101L);
        double before = car.getPosition().longitude;

        tick(20);
        // The car's marker must move between answers while the count stays at 6, so a refresh
        // moves markers rather than adding new ones.
        waitFor(() -> car.getPosition().longitude != before);
        assertEquals(6, all.map.getMarkers().size());
        screen.pause().resume(); // back on the screen, the refresh goes on
        LatLng position = car.getPosition();
        tick(20);
        // After pause and resume the car must move again, proving the refresh restarted.
        waitFor(() -> !car.getPosition().equals(position));

        // The marker click listener is called directly, as a tap on the marker would.
        all.map.getOnMarkerClickListener().onMarkerClick(bus);
        assertTrue(all.detailsDialog.isShowing());
        assertEquals("Bus 07", all.vehicleNameView.getText().toString());
        assertEquals("[ IDLE ]", all.statusView.getText().toString());
        assertEquals("Bus Depot, Sample City", all.addressView.getText().toString());
    }

    @Test
    public void theLiveScreenCanBeLeftBeforeItsMapAndItsButtonsWaitForTheFirstAnswer() throws Exception {
        // The intent is taken while the server still answers, so Home's list loads before the
        // connection is cut.
        Intent open = tapMovingVehicle(0);
        System.setProperty("tpsadmin.server", "http://127.0.0.1:1"); // no answer comes
        // Stopping at resume without visible() keeps the activity off screen.
        ActivityController<LiveTrackActivity> screen = Robolectric.buildActivity(LiveTrackActivity.class, open).create().start().resume();
        LiveTrackActivity live = screen.get();
        assertNull(live.map); // the map is ready only once on screen
        screen.pause().resume().visible();
        await(() -> "No Internet Connection found !".equals(toastText()));
        // Every action that needs the first answer must do nothing: no activity may be started and
        // nothing spoken.
        live.findViewById(R.id.btnShare).performClick();
        live.findViewById(R.id.btnDirection).performClick();
        live.findViewById(R.id.btnSpeech).performClick();
        live.findViewById(R.id.search_button).performClick();
        live.searchDialog.findViewById(R.id.radioButton_Atm).performClick();
        live.searchDialog.findViewById(R.id.searchbtn).performClick();
        assertNull(shadowOf(live).getNextStartedActivity());
        assertNull(shadowOf(live.tts).getLastSpokenText());
    }

    @Test
    public void aVehicleReportingNeitherAddressNorFuelIsShownAndSpoken() throws Exception {
        // Only device 105's live entry loses its address and fuel level; the other vehicles keep
        // theirs.
        reseed(seed -> {
            seed.getAsJsonObject("live").getAsJsonObject("105").remove("address");
            seed.getAsJsonObject("live").getAsJsonObject("105").remove("fuelLevel");
        });
        All_Vehicle_live all = openAllVehiclesMap().get();
        // The fuel row is looked up once, before the taps: the details view is reused, and its
        // visibility must change with each marker.
        View fuel = all.detailsView.findViewById(R.id.linear_fuel);
        all.map.getOnMarkerClickListener().onMarkerClick(all.vehicleMarkers.get(105L));
        assertEquals(View.GONE, fuel.getVisibility());
        all.map.getOnMarkerClickListener().onMarkerClick(all.vehicleMarkers.get(102L)); // idle, 120 L
        assertEquals(View.VISIBLE, fuel.getVisibility());

        LiveTrackActivity live = openMovingVehicle(1);
        live.findViewById(R.id.btnSpeech).performClick();
        // Without an address the spoken sentence ends after the speed, unlike the prefix checked
        // when an address is present.
        assertEquals("Vehicle Car 22 is running at a speed 55", shadowOf(live.tts).getLastSpokenText());
    }
}
