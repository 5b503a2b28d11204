/*
 * Shows every vehicle's live position on a Google map, lets the user pick a map layer and style,
 * and fills a bottom sheet with one vehicle's details. onCreate wires the layer button and the
 * reusable bottom sheet, then asks for the map asynchronously. onMapReady stores the map,
 * reapplies the saved layer and style codes, and only then starts a Handler loop that requests
 * live data every 20 seconds through a LiveVehicleCallback. The lifecycle methods cancel that loop
 * and start it again. Layer and style choices are kept as integer preference codes that both the
 * dialog and onMapReady read, so the two must use the same numbering.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.MapsInitializer;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LiveDataBean;

import app.ui.handlers.LiveVehicleCallback;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with the map fragment as its OnMapReadyCallback, so onMapReady below is where the
 * map-dependent work begins.
 */
public class All_Vehicle_live extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs. Every listener that touches it, including those in the layer
     * dialog, assumes the map has already been delivered.
     */
    public GoogleMap map;

    public List<LiveDataBean> vehicleList;
    public LiveDataBean currentVehicle;
    public HashMap<Long, Marker> vehicleMarkers = new HashMap<>();
    public HashMap<Long, Marker> vehicleMarkerIndex = new HashMap<>();
    public Marker selectedMarker;
    public Marker trackedMarker;
    public MarkerOptions selectedMarkerOptions;
    public MarkerOptions trackedMarkerOptions;
    /**
     * Created in startPolling and null until the map is ready, which is why every lifecycle method
     * checks it before use.
     */
    public Handler handler;
    /**
     * Runs one fetch and then reposts itself. Removing it from handler is the only way the loop
     * stops.
     */
    public Runnable refreshTask;

    /**
     * Static entry used by the map button listener; it only forwards to the instance method.
     */
    public static void openLayerDialog(All_Vehicle_live activity) {
        activity.showLayerDialog();
    }

    /**
     * Builds a new dialog with Layer and Style tabs on each call. The saved codes decide which
     * tile is highlighted: layer 0 road, 1 satellite, 2 terrain, 3 hybrid; style 1 silver, 2
     * retro, 3 night, 4 aubergine, with 0 meaning no custom style. Each tap updates the highlight,
     * stores the code and applies it to the map at once, so no confirm button is needed.
     */
    public final void showLayerDialog(){

        // Layer code read through UtcDates.readPreference with 0, the road map, passed as the
        // fallback.
        int selectedLayer = (Integer) UtcDates.readPreference(All_Vehicle_live.this,"MAP_TYPE_CODE",0);

        int selectedStyle = (Integer) UtcDates.readPreference(All_Vehicle_live.this,"MAP_STYLE_CODE",0);

        ImageView roadLayer, satelliteLayer, terrainLayer, hybridLayer, silverStyle, retroStyle, nightStyle, aubergineStyle;

        final String keys[] = { getString(R.string.roadmap),
                getString(R.string.satellite), getString(R.string.terrain),
                getString(R.string.hybrid) };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The whole picker lives in the custom title view, so both tabs and all eight tiles are
        // looked up inside v, not in the activity layout.
        View v = getLayoutInflater().inflate(R.layout.custom_title, null);
        builder.setCustomTitle(v);

        TabHost tabhost = (TabHost) v.findViewById(R.id.tabhost);
        // setup() must run before addTab when a TabHost is taken from an inflated layout rather
        // than hosted by a TabActivity; without it, adding the tabs fails.
        tabhost.setup();

        TabHost.TabSpec spec = tabhost.newTabSpec("Layer");
        // Each tab uses a scroll view from the same inflated layout as its content, found by id.
        spec.setContent(R.id.ScrollView01);
        spec.setIndicator("Layer");

        TabHost.TabSpec spec2 = tabhost.newTabSpec("Style");
        spec2.setContent(R.id.ScrollView02);
        spec2.setIndicator("Style");

        tabhost.addTab(spec);
        tabhost.addTab(spec2);

        roadLayer = (ImageView) v.findViewById(R.id.road_layer);
        satelliteLayer = (ImageView) v.findViewById(R.id.satellite_layer);
        terrainLayer = (ImageView) v.findViewById(R.id.terrain_layer);
        hybridLayer = (ImageView) v.findViewById(R.id.hybrid_layer);
        // Codes outside 0-3 leave every layer tile with its layout's default background.
        if(selectedLayer == 0){
            roadLayer.setBackgroundResource(R.drawable.selected_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedLayer == 1){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedLayer == 2){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.selected_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedLayer == 3){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.selected_layer);
        }

        // Picking any layer also resets the style code to 0 and clears the custom style, so a
        // layer change always ends on the plain look of that layer. For example, with night style
        // (3) active, tapping satellite stores type 1 and style 0.
        roadLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roadLayer.setBackgroundResource(R.drawable.selected_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this, "MAP_TYPE_CODE", 0);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                UtcDates.writePreference(All_Vehicle_live.this, "MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        });

        satelliteLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_TYPE_CODE",1);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                UtcDates.writePreference(All_Vehicle_live.this, "MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        });

        terrainLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.selected_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_TYPE_CODE",2);
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                UtcDates.writePreference(All_Vehicle_live.this, "MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        });

        hybridLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.selected_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_TYPE_CODE",3);
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                // Same reset as the other layers. Here the style is cleared before the code is
                // written, which leaves the same end state.
                map.setMapStyle(null);
                UtcDates.writePreference(All_Vehicle_live.this, "MAP_STYLE_CODE", 0);
            }
        });

        silverStyle = (ImageView) v.findViewById(R.id.silver_style);
        retroStyle = (ImageView) v.findViewById(R.id.retro_style);
        nightStyle = (ImageView) v.findViewById(R.id.night_style);
        aubergineStyle = (ImageView) v.findViewById(R.id.aubergine_style);
        // Style 0, the value every layer tap writes, matches none of these branches, so no style
        // tile is highlighted.
        if(selectedStyle == 1){
            silverStyle.setBackgroundResource(R.drawable.selected_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedStyle == 2){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.selected_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedStyle == 3){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.selected_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        } else if (selectedStyle == 4){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.selected_layer);
        }

        // Style taps keep the current layer code and replace only the style, which is loaded from
        // a raw JSON resource.
        silverStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                silverStyle.setBackgroundResource(R.drawable.selected_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_STYLE_CODE",1);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_silver));
            }
        });

        retroStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.selected_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_STYLE_CODE",2);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_retro));
            }
        });

        nightStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.selected_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_STYLE_CODE",3);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_night));
            }
        });

        aubergineStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.selected_layer);
                UtcDates.writePreference(All_Vehicle_live.this,"MAP_STYLE_CODE",4);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_aubergine));
            }
        });

        // The dialog has no buttons and closes through the normal cancel gestures. Every choice
        // has already been applied by then.
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is the one UtcDates.withLanguage returns for "en", so this activity's
        // resources resolve through that wrapped context.
        super.attachBaseContext(UtcDates.withLanguage(base, "en"));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        // take the base configuration but keep the requested ui mode
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // setTo overwrites every field, including uiMode, so the requested ui mode is saved
            // first and written back after the copy. Without that step it would be replaced by the
            // base value.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__vehicle_live);
        setTitle(R.string.allvehicles);

        // Portrait is forced on every API level except 26 (Android 8.0), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // This local Button is also named map and hides the GoogleMap field inside onCreate. The
        // listener below uses only openLayerDialog.
        Button map = (Button) findViewById(R.id.btnMap);
        zoomToggle = (ToggleButton) findViewById(R.id.btn_zoom_level);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLayerDialog(All_Vehicle_live.this);
            }
        });

        // The bottom sheet view and dialog are created once here and reused. updateVehicleDetails
        // only refills and shows them.
        detailsView = getLayoutInflater().inflate(R.layout.all_vehicle_details_bottom_sheet, null);
        detailsDialog = new BottomSheetDialog(this);
        detailsDialog.setContentView(detailsView);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView2);
        // The map arrives later in onMapReady. Nothing that needs map or handler runs before then.
        supportMapFragment.getMapAsync(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is still null if the map never became ready, so there is nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(this);
        map = googleMap;
        applyMapType();
        // Style codes 1-4 load a raw style resource. Code 0, or any other value, leaves the map's
        // default style.
        int mapstyle = (Integer) UtcDates.readPreference(All_Vehicle_live.this, "MAP_STYLE_CODE",0);
        switch (mapstyle) {
            case 1:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_silver));
                break;
            case 2:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_retro));
                break;
            case 3:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_night));
                break;
            case 4:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(All_Vehicle_live.this, R.raw.google_map_style_aubergine));
                break;
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        applyMapType();
        // Polling begins only here, after map is assigned. Until then handler is null and the
        // lifecycle methods skip their handler calls.
        startPolling();
    }
    /**
     * Maps the stored layer code 0-3 to a GoogleMap type. Any other code leaves the current type
     * as it is.
     */
    public final void applyMapType() {
        int maptype = (Integer) UtcDates.readPreference(All_Vehicle_live.this, "MAP_TYPE_CODE",0);
        switch (maptype) {
            case 0:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 3:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            default:
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending refresh, so no fetches are scheduled while the screen is paused.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onPause removed the refresh; a return to the screen starts it again.
        if (handler != null) {
            // post runs the task at the next turn of the looper, and the task reposts itself, so
            // the 20-second cycle resumes with an immediate fetch.
            handler.post(refreshTask);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // A second cancel. removeCallbacks does nothing when no refresh is pending, so repeating
        // it after onPause is harmless.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }
    public void startPolling() {

        // The token is read once and captured by the lambda. Every later refresh reuses this value
        // until startPolling runs again.
        String accessToken = (String) UtcDates.readPreference(All_Vehicle_live.this, "ACCESS_TOKEN","");
        // A no-argument Handler binds to the calling thread's looper. onMapReady is called on the
        // main thread, so the refresh task runs there too.
        handler = new Handler();
        // fetch live positions, then schedule the next refresh in 20 seconds
        refreshTask = () -> {
            // The URL is rebuilt on every run, with MessageFormat putting the captured token in
            // place of {0}.
            String url = MessageFormat.format("http://fleet-service.example/api/v1.0/device/live?access_token={0}", accessToken);
            UtcDates.sendGet(All_Vehicle_live.this, url, new LiveVehicleCallback(All_Vehicle_live.this));
            // Reposting at the end of each run keeps the loop alive: with 20000 ms, fetches follow
            // every 20 seconds after the first. The next run is scheduled as soon as sendGet
            // returns, whatever the response turns out to be.
            handler.postDelayed(refreshTask, 20000L);
        };
        // The first fetch is delayed by 100 ms rather than run inline.
        handler.postDelayed(refreshTask, 100);
    }

    /**
     * Inflated once in onCreate and shared by every updateVehicleDetails call.
     */
    public View detailsView;
    public BottomSheetDialog detailsDialog;
    /**
     * These TextViews are looked up again from detailsView on each updateVehicleDetails call, so
     * they hold the views of the last call.
     */
    public TextView vehicleNameView = null;
    public TextView statusView = null;
    public TextView addressView = null;
    public TextView deviceTimeView = null;
    public TextView ignitionView = null;
    public TextView parkingView = null;
    public TextView fuelView = null;
    public TextView speedView = null;
    public long clickedVehicleId;
    public ToggleButton zoomToggle;
    public int vehicleIndex = 0;

    /**
     * Fills the bottom sheet from one live record and shows it. A speed below 1 counts as idle:
     * 0.4 shows [ IDLE ] in red with the parking row, while 12.9 shows [ MOVING ] in green with
     * speed text 12, because the int cast truncates. In both states the fuel row and its divider
     * are hidden when the level is below 1.
     */
    public static void updateVehicleDetails(All_Vehicle_live activity, LiveDataBean data) {
        LinearLayout parkinglayout, fuellayout, speedlayout;
        parkinglayout = activity.detailsView.findViewById(R.id.linear_parking);
        fuellayout = activity.detailsView.findViewById(R.id.linear_fuel);
        speedlayout = activity.detailsView.findViewById(R.id.linear_speed);
        View vehicle_speed_layer;
        vehicle_speed_layer = activity.detailsView.findViewById(R.id.view_speed);
        View vehicle_fuel_layer;
        vehicle_fuel_layer = activity.detailsView.findViewById(R.id.view3);
        View vehicle_parking_layer;
        vehicle_parking_layer = activity.detailsView.findViewById(R.id.view5);
        activity.vehicleNameView = activity.detailsView.findViewById(R.id.vehicle_name);
        activity.statusView = activity.detailsView.findViewById(R.id.status);
        activity.addressView = activity.detailsView.findViewById(R.id.current_address);
        activity.deviceTimeView = activity.detailsView.findViewById(R.id.devicetime);
        activity.ignitionView = activity.detailsView.findViewById(R.id.textview1);
        activity.parkingView = activity.detailsView.findViewById(R.id.parking_tv);
        activity.fuelView = activity.detailsView.findViewById(R.id.text_fuel);
        activity.speedView = activity.detailsView.findViewById(R.id.speed_txt);
        ImageView image = activity.detailsView.findViewById(R.id.live_image);
        // data.getDetails() must be non-null, since both the icon and the name are read from it.
        image.setImageResource(UtcDates.vehicleIcon(data.getDetails().getVehicle_type()));
        activity.vehicleNameView.setText(data.getDetails().getName());
        if( data.getSpeed() < 1) {
            activity.statusView.setText("[ IDLE ]");
            activity.statusView.setTextColor(Color.RED);
            speedlayout.setVisibility(View.GONE);
            parkinglayout.setVisibility(View.VISIBLE);
            vehicle_speed_layer.setVisibility(View.GONE);
            vehicle_parking_layer.setVisibility(View.VISIBLE);
            if(data.getFuelLevel() < 1){
                fuellayout.setVisibility(View.GONE);
                vehicle_fuel_layer.setVisibility(View.GONE);
            } else {
                fuellayout.setVisibility(View.VISIBLE);
                vehicle_fuel_layer.setVisibility(View.VISIBLE);
            }
        } else {
            activity.statusView.setText("[ MOVING ]");
            activity.statusView.setTextColor(Color.GREEN);
            parkinglayout.setVisibility(View.GONE);
            speedlayout.setVisibility(View.VISIBLE);
            vehicle_speed_layer.setVisibility(View.VISIBLE);
            vehicle_parking_layer.setVisibility(View.GONE);
            if(data.getFuelLevel() < 1) {
                fuellayout.setVisibility(View.GONE);
                vehicle_fuel_layer.setVisibility(View.GONE);
            } else {
                fuellayout.setVisibility(View.VISIBLE);
                vehicle_fuel_layer.setVisibility(View.VISIBLE);
            }
        }
        activity.addressView.setText(data.getAddress());
        activity.deviceTimeView.setText(data.getDeviceTime());
        // Ignition shows ON only when its string form is exactly "ON". Null, "on" or any other
        // value shows OFF.
        if(data.getIgnition() == null) {
            activity.ignitionView.setText("OFF");
        } else if ("ON".equals(data.getIgnition().toString())){
            activity.ignitionView.setText("ON");
        } else {
            activity.ignitionView.setText("OFF");
        }
        // The fuel level is concatenated with " L" as getFuelLevel returns it, without rounding.
        activity.fuelView.setText(data.getFuelLevel()+" L");
        activity.speedView.setText(String.valueOf((int) data.getSpeed()));
        activity.parkingView.setText(data.getLast_movement_time());
        // Calling show() on a sheet that is already visible leaves it open with the new values.
        activity.detailsDialog.show();
    }
}
