/*
 * Applies each live-data response to the tracking screen. It parses the JSON into APILiveDataBean,
 * stores the result on the activity, then updates the map marker, header, sensor rows, status
 * badges, health grid and eco-score section. All state lives on LiveTrackActivity, reached through
 * the poller that created this callback, so the callback keeps nothing of its own between polls.
 * The first response creates the marker and sets the camera; later ones only shift the two-point
 * path and swap the icon, leaving movement to the activity's marker animation chain. An error ends
 * polling.
 */
package com.quaviren.tpsadmin.Activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APILiveDataBean;

import com.android.volley.VolleyError;
import app.adapters.DividerItemDecoration;
import app.adapters.HealthAdapter;
import app.network.ResponseCallback;

import java.util.LinkedList;

/**
 * LiveDataPoller.run creates a new instance for every request. It reads and writes only through
 * poller.activity and the views the poller carries.
 */
public class LiveDataCallback implements ResponseCallback {
    /**
     * Gives access both to the activity's shared fields and to the four views the poller holds:
     * address, driver name, idle time and the health grid.
     */
    public final LiveDataPoller poller;

    public LiveDataCallback(LiveDataPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onError(VolleyError error) {
        // The toast comes first. Removing pollTask next cancels the run LiveDataPoller already
        // queued before sending, because run reposts itself before any response arrives, so this
        // ends the 10-second loop.
        UtcDates.showErrorToast(error, poller.activity);
        poller.activity.handler.removeCallbacks(poller.activity.pollTask);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(Object response) {
        // Resetting pathIndex to 0 on every response is what keeps the marker moving.
        // animateMarker's end listener only steps to the next point while pathIndex <
        // pathPoints.size() - 1, which for the two-point list means only while it is 0. Polls come
        // every 10 s and each animation lasts 11 s, so a reset normally lands before the running
        // animation ends and lets it chain on to the newest point.
        poller.activity.pathIndex = 0;

        APILiveDataBean livedata = poller.activity.gson.fromJson(response.toString(), APILiveDataBean.class);

        // A null parse result returns before any view or path is touched, so the screen keeps
        // showing the previous fix; pathIndex has already been reset by then.
        if (livedata == null) return;
        // Everything below reads the activity's liveData field. The share, direction and speech
        // buttons read the same field, so from here on they see this newest fix.
        poller.activity.liveData = livedata.getLivedata();
        // pathPoints is null on the first fix after initViews, and again after onResume clears it.
        // That branch creates the marker and sets the camera; the else branch only updates an
        // existing path.
        if (poller.activity.pathPoints == null) {
            poller.activity.pathPoints = new LinkedList();
            // The same position is added twice so the list holds exactly two points from the
            // start. The else branch's rotate-and-append step depends on the list size being two.
            poller.activity.pathPoints.add(new LatLng(poller.activity.liveData.getLatitude(),
                    poller.activity.liveData.getLongitude()));
            poller.activity.pathPoints.add(new LatLng(poller.activity.liveData.getLatitude(),
                    poller.activity.liveData.getLongitude()));
            BitmapDescriptor icon = null;
            // An "online" status with speed above 0 gets the moving icon, and "online" at speed 0
            // or below gets the idle icon. Any other status, null included, gets the offline icon.
            // Each icon is chosen for the vehicle type.
            if ("online".equals(poller.activity.liveData.getDetails().getStatus())) {
                if (poller.activity.liveData.getSpeed() > 0) {
                    icon = BitmapDescriptorFactory.fromResource(UtcDates.movingMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
                } else {
                    icon = BitmapDescriptorFactory.fromResource(UtcDates.idleMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
                }
            } else {
                icon = BitmapDescriptorFactory.fromResource(UtcDates.offlineMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
            }
            // The marker is anchored at its centre (0.5, 0.5), so the rotation set in
            // animateMarker turns the icon about the vehicle position rather than about a corner.
            poller.activity.marker = poller.activity.map.addMarker(new MarkerOptions()
                    .position(poller.activity.pathPoints.getFirst())
                    .anchor(0.5f, 0.5f)
                    .icon(icon));

            // onPause saves the zoom, and it is reused here, but anything below 6 becomes 15. A
            // saved 4.0 becomes 15.0 and a saved 12.0 stays 12.0; 15 is also the default when
            // nothing is saved.
            poller.activity.zoomLevel = (float) UtcDates.readPreference(poller.activity,"ZOOM_LEVEL",15.0f);
            poller.activity.zoomLevel = poller.activity.zoomLevel < 6.0f ? 15.0f : poller.activity.zoomLevel;
            // moveCamera jumps without animation and centres the first fix at that zoom.
            poller.activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder().target(poller.activity.pathPoints.getFirst()).zoom(poller.activity.zoomLevel).build())
            );


            // The title is set only on the first fix; later polls keep the vehicle name set here.
            poller.activity.actionBar.setTitle(poller.activity.liveData.getDetails().getName());
            // This starts the animation chain. The marker already sits on the first point, so the
            // first 11-second step stays in place. Its end listener then moves on to
            // pathPoints.get(1), which by then has usually been replaced by the next poll's
            // position.
            poller.activity.animateMarker(poller.activity.pathPoints.getFirst(), poller.activity.marker);
        } else {
            // Rolls the window forward. With [A, B] and a new fix C, removeFirst leaves [B],
            // addFirst(getLast()) gives [B, B], removeLast leaves [B], and addLast gives [B, C].
            // The list stays at two points: the previous fix, then the newest.
            poller.activity.pathPoints.removeFirst();
            poller.activity.pathPoints.addFirst(poller.activity.pathPoints.getLast());
            poller.activity.pathPoints.removeLast();
            poller.activity.pathPoints.addLast(new LatLng(poller.activity.liveData.getLatitude(),
                    poller.activity.liveData.getLongitude()));

            // The icon is chosen with the same status and speed rules as on the first fix, so it
            // follows the vehicle switching between moving, idle and offline.
            BitmapDescriptor icon = null;
            if ("online".equals(poller.activity.liveData.getDetails().getStatus())) {
                if (poller.activity.liveData.getSpeed() > 0) {
                    icon = BitmapDescriptorFactory.fromResource(UtcDates.movingMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
                } else {
                    icon = BitmapDescriptorFactory.fromResource(UtcDates.idleMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
                }
            } else {
                icon = BitmapDescriptorFactory.fromResource(UtcDates.offlineMarkerIcon(poller.activity.liveData.getDetails().getVehicle_type()));
            }
            // The marker already exists here, so only its icon changes; its position is left to
            // the running animation chain.
            poller.activity.marker.setIcon(icon);
        }
        // bearing holds the reported course. animateMarker falls back to it when the heading it
        // computes between two points is exactly 0.
        poller.activity.bearing = (float) poller.activity.liveData.getCourse();
        poller.activity.actionBar.setSubtitle(poller.activity.liveData.getDeviceTime());
        // updateSpeed animates the speed counter from the previously stored speed to this fix's
        // speed.
        poller.activity.updateSpeed(poller.activity.liveData);


        // The lock icon is shown on every response. It is red only when the last-command text
        // contains ENGINE_STOP anywhere; a null or any other last command shows green.
        poller.activity.lockIcon.setVisibility(View.VISIBLE);
        if (poller.activity.liveData.getDetails().getLast_command() != null) {
            if (poller.activity.liveData.getDetails().getLast_command().contains("ENGINE_STOP")) {
                poller.activity.lockIcon.setImageResource(R.drawable.red_lockimg);
            } else {
                poller.activity.lockIcon.setImageResource(R.drawable.green_lockimg);
            }
        } else {
            poller.activity.lockIcon.setImageResource(R.drawable.green_lockimg);
        }


        // Each device has its own ain1 setting. "DISABLE" hides both the row and its divider. Any
        // other value shows the divider, but only the three listed sensor types show the row, each
        // with its own icon, title and unit. For an unlisted value the row keeps whatever
        // visibility it had before.
        if ("DISABLE".equals(poller.activity.liveData.getDetails().getAin1())) {
            poller.activity.ain1Layout.setVisibility(View.GONE);
            poller.activity.ain1Divider.setVisibility(View.GONE);
        } else {
            poller.activity.ain1Divider.setVisibility(View.VISIBLE);
            if ("EXTERNAL_FUEL_SENSOR".equals(poller.activity.liveData.getDetails().getAin1())) {
                poller.activity.ain1Layout.setVisibility(View.VISIBLE);
                poller.activity.ain1Icon.setImageResource(R.drawable.fuel_icon);
                poller.activity.ain1Title.setText(R.string.fuel);
                // The reading is written as it prints with a litre suffix, so a value printing as
                // 42.5 shows as "42.5 L".
                poller.activity.ain1Value.setText(String.valueOf(poller.activity.liveData.getAin1_val()) + " L");
            } else if ("VEHICLE_FUEL_SENSOR".equals(poller.activity.liveData.getDetails().getAin1())) {
                poller.activity.ain1Layout.setVisibility(View.VISIBLE);
                poller.activity.ain1Icon.setImageResource(R.drawable.fuel_icon);
                poller.activity.ain1Title.setText("Fuel");
                poller.activity.ain1Value.setText(String.valueOf(poller.activity.liveData.getAin1_val()) + " L");
            } else if ("TEMPERATURE_SENSOR".equals(poller.activity.liveData.getDetails().getAin1())) {
                poller.activity.ain1Layout.setVisibility(View.VISIBLE);
                poller.activity.ain1Icon.setImageResource(R.drawable.thermometer);
                poller.activity.ain1Title.setText("Temperature");
                // Temperature uses the same row with a degree-Celsius suffix instead of litres.
                poller.activity.ain1Value.setText(String.valueOf(poller.activity.liveData.getAin1_val()) + "℃");

            }
        }
        // din2 follows the same scheme. "DISABLE" hides the row and its divider. Each listed input
        // type sets its icon, title and a two-state label from isDin2_val, and acLayout's
        // background marks the true state. WORKING_HOUR uses the gray background when on, where
        // the other types use edittextbg.
        if ("DISABLE".equals(poller.activity.liveData.getDetails().getDin2())) {
            poller.activity.din2Layout.setVisibility(View.GONE);
            poller.activity.din2Divider.setVisibility(View.GONE);
        } else {
            poller.activity.din2Divider.setVisibility(View.VISIBLE);
            if ("AC".equals(poller.activity.liveData.getDetails().getDin2())) {
                poller.activity.din2Layout.setVisibility(View.VISIBLE);
                poller.activity.din2Icon.setImageResource(R.drawable.air_condition);
                poller.activity.din2Title.setText(R.string.ac);
                if (poller.activity.liveData.isDin2_val()) {
                    poller.activity.din2Status.setText("ON");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg);
                } else {
                    poller.activity.din2Status.setText("OFF");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg1);
                }

            } else if ("DOOR".equals(poller.activity.liveData.getDetails().getDin2())) {
                poller.activity.din2Layout.setVisibility(View.VISIBLE);
                poller.activity.din2Icon.setImageResource(R.drawable.car_door);
                poller.activity.din2Title.setText(R.string.door);
                if (poller.activity.liveData.isDin2_val()) {
                    poller.activity.din2Status.setText("OPN");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg);
                } else {
                    poller.activity.din2Status.setText("CLS");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg1);
                }

            } else if ("SEATBELT".equals(poller.activity.liveData.getDetails().getDin2())) {
                poller.activity.din2Layout.setVisibility(View.VISIBLE);
                poller.activity.din2Icon.setImageResource(R.drawable.seat_belt);
                poller.activity.din2Title.setText(R.string.seat_belt);
                if (poller.activity.liveData.isDin2_val()) {
                    poller.activity.din2Status.setText("CON");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg);
                } else {
                    poller.activity.din2Status.setText("DIS");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg1);
                }

            } else if ("WORKING_HOUR".equals(poller.activity.liveData.getDetails().getDin2())) {
                poller.activity.din2Layout.setVisibility(View.VISIBLE);
                poller.activity.din2Icon.setImageResource(R.drawable.timetable);
                poller.activity.din2Title.setText("Working Hour");
                if (poller.activity.liveData.isDin2_val()) {
                    poller.activity.din2Status.setText("ON");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg_gray);
                } else {
                    poller.activity.din2Status.setText("OFF");
                    poller.activity.acLayout.setBackgroundResource(R.drawable.edittextbg1);
                }
            }
        }
        // The odometer row only appears for a value above 0. Zero or a negative value hides the
        // row and its divider.
        if (poller.activity.liveData.getOdometer() > 0) {
            poller.activity.odometerLayout.setVisibility(View.VISIBLE);
            poller.activity.odometerDivider.setVisibility(View.VISIBLE);
            poller.activity.odometerText.setText(String.valueOf(poller.activity.liveData.getOdometer()));
        } else {
            poller.activity.odometerLayout.setVisibility(View.GONE);
            poller.activity.odometerDivider.setVisibility(View.GONE);

        }
        // External power follows the same rule: above 0 shows the value with a " V" suffix, and
        // anything else hides the row and its divider.
        if (poller.activity.liveData.getExt_power() > 0) {
            poller.activity.extPowerLayout.setVisibility(View.VISIBLE);
            poller.activity.powerDivider.setVisibility(View.VISIBLE);
            poller.activity.extPowerText.setText(String.valueOf(poller.activity.liveData.getExt_power()) + " V");
        } else {
            poller.activity.extPowerLayout.setVisibility(View.GONE);
            poller.activity.powerDivider.setVisibility(View.GONE);
        }
        // These views come from the poller because initViews only holds them in local variables.
        poller.addressView.setText(poller.activity.liveData.getAddress());
        // A null or empty driver name shows as "NA".
        poller.driverNameView.setText((poller.activity.liveData.getDetails().getDriver_name() == null ||
                poller.activity.liveData.getDetails().getDriver_name().isEmpty()) ? "NA" :
                poller.activity.liveData.getDetails().getDriver_name());
        // The number is stored on the activity and a new DialClickListener is attached on each
        // response. The listener reads driverMobile only when tapped, so it dials the latest
        // number.
        poller.activity.driverMobile = poller.activity.liveData.getDetails().getDriver_mob_no();
        poller.activity.callButton.setOnClickListener(new DialClickListener(this));
        // A null ignition hides the whole ignition container. Otherwise, an ignition whose
        // toString is "ON" shows ON on the edittextbg background, and any other value shows OFF on
        // edittextbg1.
        if (poller.activity.liveData.getIgnition() == null) {
            poller.activity.ignitionContainer.setVisibility(View.GONE);
        } else if ("ON".equals(poller.activity.liveData.getIgnition().toString())) {
            poller.activity.ignitionContainer.setVisibility(View.VISIBLE);
            poller.activity.ignitionDivider.setVisibility(View.VISIBLE);
            poller.activity.ignitionStatus.setText("ON");
            poller.activity.ignitionLayout.setBackgroundResource(R.drawable.edittextbg);

        } else {
            poller.activity.ignitionContainer.setVisibility(View.VISIBLE);
            poller.activity.ignitionDivider.setVisibility(View.VISIBLE);
            poller.activity.ignitionStatus.setText("OFF");
            poller.activity.ignitionLayout.setBackgroundResource(R.drawable.edittextbg1);

        }
        // A speed below 1.0 counts as parked, the same threshold the speech button uses. The
        // parking row then shows last_movement_time and the moving row is hidden. At 1.0 or above,
        // the parking views are hidden, the moving row shows, and idleTimeView gets
        // last_idle_time.
        if (poller.activity.liveData.getSpeed() < 1.0) {
            poller.activity.parkingLayout.setVisibility(View.VISIBLE);
            poller.activity.parkingText.setVisibility(View.VISIBLE);
            poller.activity.parkingIcon.setVisibility(View.VISIBLE);
            poller.activity.parkingTitle.setVisibility(View.VISIBLE);
            poller.activity.parkingDivider.setVisibility(View.VISIBLE);
            poller.activity.parkingText.setText(poller.activity.liveData.getLast_movement_time());
            poller.activity.movingLayout.setVisibility(View.GONE);
            poller.activity.movingDivider.setVisibility(View.GONE);

        } else {
            poller.activity.parkingText.setText(poller.activity.liveData.getLast_movement_time());
            poller.activity.parkingText.setVisibility(View.GONE);
            poller.activity.parkingDivider.setVisibility(View.GONE);

            poller.activity.parkingLayout.setVisibility(View.GONE);
            poller.activity.parkingIcon.setVisibility(View.GONE);
            poller.activity.parkingTitle.setVisibility(View.GONE);

            poller.activity.movingLayout.setVisibility(View.VISIBLE);
            poller.activity.movingDivider.setVisibility(View.VISIBLE);
            poller.idleTimeView.setText(poller.activity.liveData.getLast_idle_time());


        }
        poller.activity.gpsValueText.setText(String.valueOf(poller.activity.liveData.getGps_satellite()));
        // GSM codes 0 to 3 each pick their own drawable. Any other value, negative or above 3,
        // falls through to signal4.
        if (poller.activity.liveData.getGsm() == 0)
            poller.activity.gsmIcon.setImageResource(R.drawable.antenna);
        else if (poller.activity.liveData.getGsm() == 1)
            poller.activity.gsmIcon.setImageResource(R.drawable.signal3);
        else if (poller.activity.liveData.getGsm() == 2)
            poller.activity.gsmIcon.setImageResource(R.drawable.signal2);
        else if (poller.activity.liveData.getGsm() == 3)
            poller.activity.gsmIcon.setImageResource(R.drawable.signal1);
        else
            poller.activity.gsmIcon.setImageResource(R.drawable.signal4);

        // connectLayout is looked up on every response rather than in initViews; the status branch
        // below writes its background.
        poller.activity.connectLayout = (LinearLayout) poller.activity.findViewById(R.id.linear_connect);

        // Only the three status strings "online", "offline" and "unknown" update the badge. Any
        // other status leaves the previous text and background in place.
        if ("online".equals(poller.activity.liveData.getDetails().getStatus())) {
            poller.activity.statusText.setText("Online");
            poller.activity.connectLayout.setBackgroundResource(R.drawable.edittextbg);
            poller.activity.refreshIcon.setColorFilter(poller.activity.getApplicationContext().getResources().getColor(R.color.clay));
        } else if ("offline".equals(poller.activity.liveData.getDetails().getStatus())) {
            poller.activity.statusText.setText("Offline");
            poller.activity.connectLayout.setBackgroundResource(R.drawable.edittextbg1);
            poller.activity.refreshIcon.setColorFilter(poller.activity.getApplicationContext().getResources().getColor(R.color.clay));
        } else if ("unknown".equals(poller.activity.liveData.getDetails().getStatus())) {
            poller.activity.statusText.setText("Unknown");
            poller.activity.connectLayout.setBackgroundResource(R.drawable.edittextbg2);
            poller.activity.refreshIcon.setColorFilter(poller.activity.getApplicationContext().getResources().getColor(R.color.clay));
        }
        poller.activity.batteryText.setText(String.valueOf(poller.activity.liveData.getBattery()));
        poller.activity.gpsValueText.setText(String.valueOf(poller.activity.liveData.getGps_satellite()));

        // The health grid applies only to devices whose model contains "OBD". With a non-empty
        // health list, healthCard is hidden and the RecyclerView gets a new HealthAdapter on each
        // poll. A null or empty list shows the waiting card instead. Non-OBD devices show
        // healthCard and hide the grid.
        if(poller.activity.liveData.getDetails().getDevice_model() != null && poller.activity.liveData.getDetails().getDevice_model().contains("OBD")) {
            if (poller.activity.liveData.getDeviceHealthBean() != null && poller.activity.liveData.getDeviceHealthBean().size() > 0) {
                poller.activity.healthCard.setVisibility(View.GONE);
                poller.healthRecycler.setVisibility(View.VISIBLE);
                poller.activity.deviceHealthAdapter = new HealthAdapter(poller.activity, poller.activity.liveData.getDeviceHealthBean());
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                        ContextCompat.getDrawable(poller.activity, R.drawable.divider));
                // Without the getItemDecorationCount() check, each 10-second poll would stack one
                // more divider decoration on the same RecyclerView.
                if (poller.healthRecycler.getItemDecorationCount() == 0) poller.healthRecycler.addItemDecoration(mDividerItemDecoration);
                poller.healthRecycler.setAdapter(poller.activity.deviceHealthAdapter);

            } else {
                // Only the waiting card's visibility changes here; healthCard and the grid keep
                // whatever state an earlier response left them in.
                poller.activity.healthWaitingCard.setVisibility(View.VISIBLE);
            }
        } else {
            poller.activity.healthCard.setVisibility(View.VISIBLE);
            poller.healthRecycler.setVisibility(View.GONE);
        }

        // Eco Score
        if("ENABLE".equals(poller.activity.liveData.getDetails().getDriving_behaviour())){
            // When driving behaviour is "ENABLE", the chart, bars and texts are bound here and
            // ecoScoreMode is set. loadEcoScore checks that mode before it sends a request, so
            // these fields are bound before its response writes to them. Any other value hides the
            // eco layout and shows the no-data card.
            poller.activity.ecoScoreNoDataCard.setVisibility(View.GONE);
            poller.activity.ecoPieChart = (PieChart)poller.activity.findViewById(R.id.piechart);
            poller.activity.harshAccBar = (ProgressBar)poller.activity.findViewById(R.id.harsh_acc);
            poller.activity.harshBrakeBar = (ProgressBar)poller.activity.findViewById(R.id.harsh_brake);
            poller.activity.harshCorneringBar = (ProgressBar)poller.activity.findViewById(R.id.harsh_cornering);
            poller.activity.overspeedingBar = (ProgressBar)poller.activity.findViewById(R.id.overspeeding);

            poller.activity.harshAccText = (TextView)poller.activity.findViewById(R.id.harsh_acc_text);
            poller.activity.harshBrakeText = (TextView)poller.activity.findViewById(R.id.harsh_brake_text);
            poller.activity.harshCorneringText = (TextView)poller.activity.findViewById(R.id.harsh_cornering_text);
            poller.activity.overspeedingText = (TextView)poller.activity.findViewById(R.id.overspeeding_text);
            poller.activity.runningTimeText = (TextView)poller.activity.findViewById(R.id.time);
            poller.activity.distanceText = (TextView)poller.activity.findViewById(R.id.distance);
            poller.activity.ecoScoreMode = "ENABLE";

        }else{
            poller.activity.ecoScoreLayout.setVisibility(View.GONE);
            poller.activity.ecoScoreNoDataCard.setVisibility(View.VISIBLE);
        }

    }


}
