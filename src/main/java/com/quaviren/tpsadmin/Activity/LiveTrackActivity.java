/*
 * Shows one tracked vehicle on a map, with its live status in tabs underneath. onCreate reads the
 * device from the intent and wires the tabs, buttons and search dialog. onMapReady applies the
 * saved map type and style, then initViews binds the status views and starts LiveDataPoller on a
 * Handler. Each poll's LiveDataCallback writes liveData, pathPoints and the views, and
 * animateMarker moves the marker from point to point while drawing the route. Polling stops on
 * pause, stop, destroy, opening history and errors.
 */
package com.quaviren.tpsadmin.Activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.MapsInitializer;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DailyEcoScoreBean;
import com.quaviren.tpsadmin.models.LiveDataBean;

import app.adapters.HealthAdapter;
import app.adapters.HomePagerAdapter;
import app.ui.handlers.PlaceTypeChangeListener;
import app.data.LatLngInterpolator;
import app.network.ResponseCallback;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LiveTrackActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener {

    /**
     * Holds the latest parsed fix, written by LiveDataCallback. It stays null until the first
     * successful poll, which is why the buttons that read it return early.
     */
    public LiveDataBean liveData;

    /**
     * The last URL built by the share or search button; each click overwrites it.
     */
    public String mapUrl;

    /**
     * Comes from the deviceId_receive extra and is 0 when that extra is absent. It goes into both
     * the live-data and the eco-score request URLs.
     */
    public long deviceId;
    /**
     * These coordinates come from the intent and centre the camera in onMapReady before any poll
     * has answered; without the extras they are 0.
     */
    public double vehicleLat;
    public double vehicleLon;
    public String deviceType;
    public TextView speedsText;
    public TextView distanceText;
    public TextView runningTimeText,harshAccText,  harshBrakeText,harshCorneringText,overspeedingText;
    public CardView healthCard;
    public CardView healthWaitingCard;
    public LinearLayout ecoScoreLayout;
    public CardView ecoScoreNoDataCard;
    public ProgressBar harshAccBar,harshBrakeBar,harshCorneringBar,overspeedingBar;
    public PieChart ecoPieChart;
    public TextView ecoScoreLabel;
    public LinearLayout speedCircleLayout;
    public TabLayout tabLayout;
    public HealthAdapter deviceHealthAdapter;
    public ViewPager viewPager;
    public RadioGroup radioGroup ;
    /**
     * Only the count and the first tab texts come from this array: onCreate adds one tab per
     * entry, sizes the pager from its length, then overwrites every title with a string resource.
     */
    public String[] tabTitles = new String[]{"VEHICLE", "DEVICE", "HEALTH","ECO SCORE"};
    public HomePagerAdapter pagerAdapter;

    public ImageView refreshIcon,gsmIcon;
    /**
     * Holds the course reported by the latest poll. animateMarker uses it when the computed
     * heading is exactly 0.
     */
    public float bearing;


    /**
     * Set on every poll from the driver's mobile number; DialClickListener reads it only at click
     * time.
     */
    public String driverMobile;

    /**
     * Stays null until onMapReady, which is why polling only starts from there.
     */
    public GoogleMap map;
    public TextView ignitionStatus,odometerText,din2Title,din2Status,ain1Value,ain1Title,statusText,batteryText,extPowerText;
    public ImageView ain1Icon,parkingIcon,din2Icon;
    public LinearLayout movingLayout,parkingLayout,ignitionLayout,ain1Layout,din2Layout,ignitionContainer;
    public LinearLayout acLayout;
    public LinearLayout odometerLayout,connectLayout,extPowerLayout;
    public View ignitionDivider,ain1Divider,din2Divider,movingDivider,parkingDivider,odometerDivider,powerDivider;
    public Button speechButton,directionButton;
    public ActionBar actionBar;
    public TextToSpeech tts;
    public ToggleButton trafficToggle,zoomToggle;

    /**
     * LiveDataCallback sets this to "ENABLE" when the device has driving behaviour enabled.
     * loadEcoScore does nothing while it holds any other value.
     */
    public String ecoScoreMode = "DISABLE";


    public Circle circle;

    /**
     * These keys name the extras passed to LiveHistoryActivity by the history button.
     */
    public String deviceIdKey = "deviceId_history";
    public String deviceNameKey = "device_name_history";
    public String deviceIconKey = "device_icon_type";
    public String deviceName;


    /**
     * Formats today's date for the eco-score request; Locale.ENGLISH keeps Western digits whatever
     * the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
    /**
     * Holds the most recently started marker animation; each step of the chain replaces it.
     */
    public ValueAnimator animator;
    public Marker marker;
    /**
     * Index into pathPoints of the point the marker is heading for. Each poll resets it to 0, and
     * animateMarker's end listener advances it.
     */
    public int pathIndex = 0;

    /**
     * A two-point window holding the previous fix and the newest one. Null means no fix yet, so
     * the next poll creates the marker and sets the camera.
     */
    public LinkedList<LatLng> pathPoints = null;

    public TextView parkingText, parkingTitle;
    public TextView speedText = null;
    public TextView gpsValueText;
    /**
     * Set from the saved ZOOM_LEVEL on the first fix, with values below 6 replaced by 15.
     */
    public float zoomLevel;
    /**
     * Stays null until initViews runs. onResume, onPause, onStop, onDestroy and the history button
     * all test it before touching pollTask.
     */
    public Handler handler;
    public Runnable pollTask;

    public Gson gson = new Gson();
    /**
     * The last speed shown, truncated to int. A value of 0 makes updateSpeed skip the counting
     * animation.
     */
    public int previousSpeed = 0;
    /**
     * Collects every route point in order. Each addPolyline call in animateMarker draws a new
     * polyline from the whole list so far.
     */
    public PolylineOptions routeOptions;


    public ImageView lockIcon;


    @Override
    public void applyOverrideConfiguration(

            Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;

            // take the base configuration but keep the requested ui mode

            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            // The uiMode saved above is put back after setTo, which would otherwise overwrite it
            // with the base configuration's value.
            overrideConfiguration.uiMode = uiMode;

        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by UtcDates.withLanguage with "en" before the activity uses
        // it.
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_track);

        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.vehicle);
        actionBar.setSubtitle("Time");
        AppDatabase db = AppDatabase.getInstance(this);

        // The portrait lock is skipped only on API 26 (Android O); every other version is pinned
        // to portrait.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O)
            ;
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ButterKnife.bind(this, this);

        // Missing extras default to 0 or null. With no coordinates, the first camera lands at 0,0
        // until a poll answers.
        deviceId = getIntent().getLongExtra("deviceId_receive", 0);
        deviceName= getIntent().getStringExtra("device_name");
        double fuel_level = getIntent().getDoubleExtra("fuel_level",0);
        deviceType = getIntent().getStringExtra("device_type");
        double vehicle_speed = getIntent().getDoubleExtra("vehicle_speed",0);
        vehicleLat = getIntent().getDoubleExtra("vehicle_lat", 0);
        vehicleLon = getIntent().getDoubleExtra("vehicle_lon", 0);

        speedsText = (TextView)findViewById(R.id.speeds);
        tabLayout =  findViewById(R.id.tab_layout);
        speedCircleLayout = (LinearLayout)findViewById(R.id.circlebackground);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        trafficToggle = (ToggleButton)findViewById(R.id.btntraffic);
        zoomToggle = (ToggleButton)findViewById(R.id.btn_zoom_level);
        speechButton = (Button)findViewById(R.id.btnSpeech);
        directionButton = (Button)findViewById(R.id.btnDirection);
        searchButton = (Button)findViewById(R.id.search_button);

        searchDialog = new Dialog(this);
        searchDialog.setContentView(R.layout.livetracksearch_alertbox);
        // Each opening clears the previous radio choice before showing the dialog, then attaches
        // PlaceTypeChangeListener to the group.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioGroup = (RadioGroup) searchDialog.findViewById(R.id.radioGroup);
                radioGroup.clearCheck();
                searchDialog.show();
                radioGroup.setOnCheckedChangeListener(new PlaceTypeChangeListener(LiveTrackActivity.this));
            }
        });

        // Each tab's position is passed straight to viewPager.setCurrentItem, so the order of tabs
        // is the order of pages.
        for (int i = 0; i < 4; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // A limit of 4 keeps every page created rather than only the neighbours of the current
        // one.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // This listener makes the tab indicator follow swipes; the tab listener below does the
        // reverse and turns the pager when a tab is picked.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());

                        // Position 3 is the eco-score tab. Each time it becomes selected
                        // (reselecting does not count), today's scores are requested again.
                        if(tab.getPosition() == 3){
                            final String todaysDate = dateFormat.format(new Date());
                            loadEcoScore(todaysDate,deviceId);
                        }


                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

        // These string resources replace the texts taken from tabTitles.
        tabLayout.getTabAt(0).setText(getText(R.string.vehicle));
        tabLayout.getTabAt(1).setText(getText(R.string.device));
        tabLayout.getTabAt(2).setText(getText(R.string.status));
        tabLayout.getTabAt(3).setText(getText(R.string.ecoscore));



        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView2);

        // getMapAsync leads to onMapReady, and that is where polling starts, so nothing polls
        // until the map exists.
        mapFragment.getMapAsync(this);
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language is set to English (India) only once the engine reports success.
                    // A missing or unsupported language is only logged, and the speech button
                    // still calls speak later.
                    int result = tts.setLanguage(new Locale("en", "IN"));
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        final ToggleButton btnClick = (ToggleButton)findViewById(R.id.btnclick);
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked makes the map as large as the full display in pixels and shrinks the tab
                // bar to 1x1 px. Unchecked restores half the display height and puts the tabs back
                // below the map, e.g. 1000 px on a 2000 px display.
                if(btnClick.isChecked()){
                    btnClick.setBackgroundResource(R.drawable.minsize);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int heightPx = displayMetrics.heightPixels;
                    int widthPx = displayMetrics.widthPixels;
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = heightPx;
                    params.width = widthPx;
                    mapFragment.getView().setLayoutParams(params);


                    RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)tabLayout.getLayoutParams();
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    tabLayout.setLayoutParams(layoutParams);
                }else{
                    btnClick.setBackgroundResource(R.drawable.resize);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int heightPx = displayMetrics.heightPixels;
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = heightPx / 2;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mapFragment.getView().setLayoutParams(params);

                    RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)tabLayout.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.mapView2);
                    tabLayout.setLayoutParams(layoutParams);
                }
            }
        });

        final Button mapButton = (Button) findViewById(R.id.btnMap);


        Button historyButton = (Button) findViewById(R.id.btn_history);
        // Opening history cancels polling. The device id, name and type go along under the three
        // key fields.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveTrackActivity.this,LiveHistoryActivity.class);
                intent.putExtra(deviceIdKey,deviceId);
                intent.putExtra(deviceNameKey,deviceName);
                intent.putExtra(deviceIconKey,deviceType);
                startActivity(intent);
                if(handler != null) {
                    handler.removeCallbacks(pollTask);
                }
            }
        });
        Button shareButton = (Button) findViewById(R.id.btnShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads liveData, so this does nothing until a poll has succeeded. The link text
                // is wrapped in angle brackets.
                if (liveData == null) return;
                StringBuilder stringBuilder = new StringBuilder();
                mapUrl = stringBuilder.append("<http://maps.google.com/maps?q=").append(liveData.getLatitude()).append(",").append(liveData.getLongitude()).append(">").toString();

                String vehicleName = liveData.getDetails().getName() ;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                sendIntent.putExtra(Intent.EXTRA_TEXT, vehicleName + " " + mapUrl);
                startActivity(Intent.createChooser(sendIntent,"Share location"));
            }
        });

        searchSubmitButton = (Button) searchDialog.findViewById(R.id.searchbtn);
        searchSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty searchOption shows a toast. With an option but no fix yet, the
                // click returns silently. Otherwise the maps search for that place type is centred
                // on the vehicle at zoom level 12.
                if(searchOption != null && !searchOption.isEmpty()) {
                    if (liveData == null) return;
                    StringBuilder stringBuilder = new StringBuilder();
                    mapUrl = stringBuilder.append("https://www.google.com/maps/search/").append(searchOption).append("/@").append(liveData.getLatitude()).append(",").append(liveData.getLongitude()).append(",12z").toString();
                    Intent searchMapIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(mapUrl));
                    startActivity(searchMapIntent);
                }else{
                    Toast.makeText(getApplication(),"Please select any search option!",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The map starts at half the display height in pixels; the full-screen toggle switches
        // between this size and the full display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPx = displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
        params.height = heightPx / 2;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mapFragment.getView().setLayoutParams(params);

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapLayerDialog();
            }
        });
        final TextView vehicleNameText = (TextView)findViewById(R.id.vehicle_name);
       // One green, 5-pixel route is set up here. animateMarker keeps adding points to it for the
       // life of the activity.
       routeOptions= new PolylineOptions();
        routeOptions.color(Color.GREEN);
        routeOptions.width(5);



    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers leaving before the map was ready, when initViews has not yet
        // created the handler.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        MapsInitializer.initialize(this);
        map = googleMap;
        // The camera first centres on the intent's coordinates at zoom 15; the first fix from a
        // poll moves it again.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(vehicleLat, vehicleLon), 15));

        // Type codes 0 to 3 choose normal, satellite, terrain and hybrid. Any other stored code
        // leaves the map's current type. showMapLayerDialog writes these same codes.
        int typeCode = (int) UtcDates.readPreference(this,"MAP_TYPE_CODE",0);
        switch (typeCode) {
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
        }
        // Style codes 1 to 4 load a raw style resource. 0, or any other value, keeps the default
        // style.
        int styleCode = (int) UtcDates.readPreference(this,"MAP_STYLE_CODE",0);
        switch (styleCode) {
            case 1:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.google_map_style_silver));
                break;
            case 2:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.google_map_style_retro));
                break;
            case 3:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.google_map_style_night));
                break;
            case 4:
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.google_map_style_aubergine));
                break;
        }

        trafficToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The traffic layer simply follows the toggle's checked state on every click.
                if(trafficToggle.isChecked()) {
                    googleMap.setTrafficEnabled(true);
                }else{
                    googleMap.setTrafficEnabled(false);
                }
                }
        });

        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveData == null) return;
                String speech = "";
                // Below 1 counts as idle, the same threshold the parking view uses. An idle
                // vehicle with no address says "No Data found". A moving one without an address
                // is spoken without the place.
                if (liveData.getSpeed() < 1) {
                    if (liveData.getAddress() != null && !liveData.getAddress().isEmpty()) {
                        speech = new StringBuilder("")
                                .append("Vehicle ")
                                .append(liveData.getDetails().getName())
                                .append(" is idle since ")
                                .append(liveData.getLast_movement_time())
                                .append(" at ")
                                .append(liveData.getAddress().replace("UP", "Uttar Pradesh").replace("IN", "INDIA"))
                                .toString();
                    } else {
                        speech = speech + "No Data found";
                    }

                } else {
                    // The speed is cast to int, so 42.9 is spoken as 42, and "UP" and "IN" in the
                    // address are expanded before speaking.
                    speech = new StringBuilder("")
                            .append("Vehicle ")
                            .append(liveData.getDetails().getName())
                            .append(" is running at a speed ")
                            .append((int) liveData.getSpeed())
                            .append(liveData.getAddress() == null ? "" : " on  " + liveData.getAddress().replace("UP", "Uttar Pradesh").replace("IN", "INDIA")).toString();
                }
                // QUEUE_FLUSH drops anything still being spoken, so a repeated tap restarts the
                // sentence rather than queueing it.
                tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        directionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveData == null) return;
                StringBuilder stringBuilder = new StringBuilder();
                // Opens a maps query for the current fix's latitude and longitude in whatever app
                // handles the view intent.
                String uri = stringBuilder.append("http://maps.google.com/maps?q=").append(liveData.getLatitude()).append(",").append(liveData.getLongitude()).toString();
                final Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                startActivity(myAppIntent);
            }
        });

        // The my-location layer and its two listeners are enabled only when fine location is
        // already granted; no permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this);
            googleMap.setOnMyLocationClickListener(this);
        }
        else if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this);
            googleMap.setOnMyLocationClickListener(this);
        }
        // initViews runs last, after map is set, because the first fix adds a marker to map and
        // moves its camera.
        initViews();

    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {

    }

    @Override
    public boolean onMyLocationButtonClick() {

        if (zoomToggle.isChecked()) {


        } else {

        }

        // Returning false lets the map apply its default behaviour of moving the camera to the
        // user's location.
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Polling stops whenever the screen is left.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
        }
        // Left before the map was ready: there is no zoom to keep.
        if (map == null) return;

        float zoom = map.getCameraPosition().zoom;
        // Any zoom below 6 is saved as 15, e.g. a zoom of 4.2 is stored as 15.0, matching the
        // clamp the first fix applies when reading it back.
        zoom = zoom < 6.0f ? 15.0f : zoom;

        UtcDates.writePreference(LiveTrackActivity.this, "ZOOM_LEVEL", zoom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While handler is still null, as before initViews has run, resume does nothing. Otherwise
        // polling is stopped, the path is reset, the marker and circle are removed when both
        // exist, and the screen is replaced by HomeActivity.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            pathPoints = null;
            if(marker !=null && circle !=null){
                marker.remove();
                circle.remove();
            }

            Intent intent = new Intent(LiveTrackActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(pollTask);
        }
    }

    public Dialog searchDialog;
    public Button searchButton;
    public String searchOption;
    public Button searchSubmitButton;
    public Button callButton;


    public final void showMapLayerDialog() {
        Integer defaultValue = 0;
        // The saved codes decide which thumbnails start highlighted in the two tabs.
        int typeCode = (int) UtcDates.readPreference(this,"MAP_TYPE_CODE",defaultValue);
        int styleCode = (int) UtcDates.readPreference(this,"MAP_STYLE_CODE",defaultValue);


        AlertDialog.Builder builder = new AlertDialog.Builder(LiveTrackActivity.this);
        final View customView = getLayoutInflater().inflate(R.layout.custom_title, null);
        builder.setCustomTitle(customView);
        TabHost tabsMenu=(TabHost)customView.findViewById(R.id.tabhost);
        // setup() has to run before addTab on a TabHost inflated from a layout.
        tabsMenu.setup();
        TabHost.TabSpec layerSpec = tabsMenu.newTabSpec("Layer");
        layerSpec.setContent(R.id.ScrollView01);
        layerSpec.setIndicator("Layer");
        TabHost.TabSpec styleSpec = tabsMenu.newTabSpec("Style");
        styleSpec.setContent(R.id.ScrollView02);
        styleSpec.setIndicator("Style");

        tabsMenu.addTab(layerSpec);
        tabsMenu.addTab(styleSpec);


        // Layer view
        final ImageView roadLayer = (ImageView)customView.findViewById(R.id.road_layer);
        final ImageView satelliteLayer = (ImageView)customView.findViewById(R.id.satellite_layer);
        final ImageView terrainLayer = (ImageView)customView.findViewById(R.id.terrain_layer);
        final ImageView hybridLayer = (ImageView)customView.findViewById(R.id.hybrid_layer);

        // Exactly one layer thumbnail is highlighted for each known type code; an unknown code
        // leaves all four with their layout backgrounds.
        if(typeCode == 0){
            roadLayer.setBackgroundResource(R.drawable.selected_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        }else if(typeCode == 1){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        }else if(typeCode == 2){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.selected_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        }else if(typeCode == 3){
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.selected_layer);
        }


        // Picking a layer writes its type code, and also resets the style code to 0 and clears the
        // style, so a newly chosen layer always shows unstyled. The style thumbnails in the open
        // dialog keep their highlight.
        View.OnClickListener defaultClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                roadLayer.setBackgroundResource(R.drawable.selected_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_TYPE_CODE", 0);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        };
        roadLayer.setOnClickListener(defaultClickListener);
        satelliteLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_TYPE_CODE", 1);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        });
        terrainLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.selected_layer);
                hybridLayer.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_TYPE_CODE", 2);
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 0);
                map.setMapStyle(null);
            }
        });

        hybridLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                roadLayer.setBackgroundResource(R.drawable.regular_layer);
                satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
                terrainLayer.setBackgroundResource(R.drawable.regular_layer);
                hybridLayer.setBackgroundResource(R.drawable.selected_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_TYPE_CODE", 3);
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                map.setMapStyle(null);
                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 0);
            }
        });

        // style view
        final ImageView silverStyle = (ImageView)customView.findViewById(R.id.silver_style);
        final ImageView retroStyle = (ImageView)customView.findViewById(R.id.retro_style);
        final ImageView nightStyle = (ImageView)customView.findViewById(R.id.night_style);
        final ImageView aubergineStyle = (ImageView)customView.findViewById(R.id.aubergine_style);
        // Only style codes 1 to 4 highlight a thumbnail; with code 0 none of the four is marked.
        if(styleCode ==1){
            silverStyle.setBackgroundResource(R.drawable.selected_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        }else if(styleCode ==2){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.selected_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        }else if(styleCode ==3){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.selected_layer);
            aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
        }else if(styleCode ==4){
            silverStyle.setBackgroundResource(R.drawable.regular_layer);
            retroStyle.setBackgroundResource(R.drawable.regular_layer);
            nightStyle.setBackgroundResource(R.drawable.regular_layer);
            aubergineStyle.setBackgroundResource(R.drawable.selected_layer);
        }


        // style
        silverStyle.setOnClickListener(new View.OnClickListener() {
            // Picking a style writes its code and loads the matching raw style; the stored map
            // type is left as it is.
            public void onClick(View v) {
                silverStyle.setBackgroundResource(R.drawable.selected_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 1);
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                LiveTrackActivity.this, R.raw.google_map_style_silver));
            }
        });
        retroStyle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.selected_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 2);
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                LiveTrackActivity.this, R.raw.google_map_style_retro));
            }
        });
        nightStyle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.selected_layer);
                aubergineStyle.setBackgroundResource(R.drawable.regular_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 3);
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                LiveTrackActivity.this, R.raw.google_map_style_night));
            }
        });
        aubergineStyle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                silverStyle.setBackgroundResource(R.drawable.regular_layer);
                retroStyle.setBackgroundResource(R.drawable.regular_layer);
                nightStyle.setBackgroundResource(R.drawable.regular_layer);
                aubergineStyle.setBackgroundResource(R.drawable.selected_layer);

                UtcDates.writePreference(LiveTrackActivity.this,"MAP_STYLE_CODE", 4);
                map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                LiveTrackActivity.this, R.raw.google_map_style_aubergine));
            }
        });

        // The dialog has only the custom title view and no buttons; every tap applies and saves
        // its change at once.
        builder.create().show();
    }

    public void initViews() {
        // The token saved under ACCESS_TOKEN is passed to the poller, which puts it in every
        // live-data URL.
        String accessToken = (String) UtcDates.readPreference(this,"ACCESS_TOKEN", "");
        final TextView addressView = (TextView) findViewById(R.id.current_address);
        final TextView idleTimeView = (TextView) findViewById(R.id.moving_tv);
        final TextView driverNameView = (TextView) findViewById(R.id.drivername);
        callButton = (Button) findViewById(R.id.call);
        lockIcon = (ImageView)findViewById(R.id.lockengine);

        movingLayout = (LinearLayout) findViewById(R.id.linear_moving);

        TextView ignition_title = (TextView)findViewById(R.id.ignition_title);
        ignitionLayout = (LinearLayout)findViewById(R.id.linear_igni);
        ignitionContainer = (LinearLayout)findViewById(R.id.linear_ignition);
        parkingLayout = (LinearLayout)findViewById(R.id.linear_parking);
        ignitionDivider = findViewById(R.id.view2);
        din2Divider = findViewById(R.id.view3);
        odometerDivider = findViewById(R.id.viewo);
        powerDivider = findViewById(R.id.viewp);
        ain1Divider = findViewById(R.id.view4);
        movingDivider = findViewById(R.id.view6);
        parkingText=(TextView)findViewById(R.id.parking_tv);
        parkingDivider = findViewById(R.id.view5);
        parkingTitle = (TextView)findViewById(R.id.parking_title);
        extPowerText = (TextView)findViewById(R.id.extpower);
        parkingIcon = (ImageView)findViewById(R.id.parking);
        ain1Layout = (LinearLayout)findViewById(R.id.linear_ain1);
        din2Layout = (LinearLayout)findViewById(R.id.linear_din2);
        acLayout = (LinearLayout)findViewById(R.id.ac_linear);
        odometerLayout = (LinearLayout)findViewById(R.id.odometerlinerlayout);
        extPowerLayout = (LinearLayout)findViewById(R.id.ext_power);
        ignitionStatus = (TextView)findViewById(R.id.textview1);
        odometerText = (TextView)findViewById(R.id.odometertext);
        din2Title = (TextView)findViewById(R.id.din2_title);
        din2Status = (TextView)findViewById(R.id.din2_status);
        din2Icon = (ImageView)findViewById(R.id.din2_img);
        ain1Value = (TextView)findViewById(R.id.ain1_val);
        ain1Title = (TextView)findViewById(R.id.ain1_title);
        ain1Icon = (ImageView)findViewById(R.id.ain1_img);
        statusText = (TextView)findViewById(R.id.textview2);
        refreshIcon = (ImageView)findViewById(R.id.refersh);
        batteryText = (TextView)findViewById(R.id.text3);
        gpsValueText = (TextView)findViewById(R.id.gps_value);
        gsmIcon = (ImageView)findViewById(R.id.gps_network_value);
        healthCard = findViewById(R.id.health);
        healthWaitingCard = findViewById(R.id.healthwating_msg);
        RecyclerView healthRecycler = findViewById(R.id.healthlinerlayout);
        // The health items are laid out four to a row.
        healthRecycler.setLayoutManager(new GridLayoutManager(this,4));
        ecoScoreLayout = (LinearLayout)findViewById(R.id.eco_score_main);
          ecoScoreNoDataCard = (CardView)findViewById(R.id.eco_score_no_data_found);


        // initViews is called from onMapReady on the main thread, so this Handler posts every
        // poll, and each poll's view updates, to the main thread.
        handler = new Handler();
        LiveDataPoller poller = new LiveDataPoller(this,
                accessToken,
                addressView,
                driverNameView,
                idleTimeView,
              healthRecycler

        );
        // pollTask keeps the poller so the lifecycle methods can cancel it. The first run comes
        // after 100 ms and later runs every 10 s.
        pollTask = poller;
        handler.postDelayed(poller, 100);

    }
    public void animateCounter(final int oldValue,
                        final int newValue,
                        final TextView textView) {
        // Counts the text from oldValue to newValue over 2 s. Each frame above 65 turns both speed
        // texts red with the red circle, and 65 or below uses colorPrimaryDark; counting from 40
        // to 72 turns red once the shown number passes 65. speedText must already be found by
        // updateSpeed.
        ValueAnimator counterAnimator = ValueAnimator.ofInt(oldValue, newValue);
        counterAnimator.setDuration(2000);
        counterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int newValue = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                textView.setText(valueAnimator.getAnimatedValue().toString());
                if(newValue > 65){
                    speedText.setTextColor(Color.parseColor("#FF0000"));
                    speedsText.setTextColor(Color.parseColor("#FF0000"));
                    speedCircleLayout.setBackgroundResource(R.drawable.circlebackgroundred);

                }else {
                    speedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    speedsText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    speedCircleLayout.setBackgroundResource(R.drawable.circlebackground);
                }

            }
        });
        counterAnimator.start();

    }


    public final void animateMarker(final LatLng target, final Marker marker) {
        // A null marker makes the call do nothing, which also ends any chain.
        if (marker != null) {

            // Each step starts from wherever the marker is now, not from the previous path point,
            // so a chain picks up where the last step stopped.
            final LatLng startPosition = marker.getPosition();
            final LatLngInterpolator interpolator = new LatLngInterpolator.LinearLatLngInterpolator();

            animator = ValueAnimator.ofFloat(0, 1);
            // 11 s is longer than the 10-second poll interval, so a newer point has usually
            // arrived before each step ends.
            long ANIMATION_TIME = 11000;
            animator.setDuration(ANIMATION_TIME);
            animator.setInterpolator(new LinearInterpolator());


            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The next step is taken only while pathIndex is below size - 1, which with
                    // two points means only from 0 to 1. The chain therefore continues only if a
                    // poll has reset pathIndex to 0 before this step ends, and the target is
                    // whatever pathPoints holds at that index at that moment.
                    if (pathPoints != null && pathIndex < pathPoints.size() - 1) {
                        pathIndex++;

                        animateMarker(pathPoints.get(pathIndex), marker);
                    }
                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();

                    LatLng newPosition = interpolator.interpolate(fraction, startPosition, target);
                    marker.setPosition(newPosition);

                    LatLngBounds latLngBounds = map.getProjection()
                            .getVisibleRegion().latLngBounds;
                    LatLng northeast = latLngBounds.northeast;
                    LatLng southwest = latLngBounds.southwest;

                    // 15% of the great-circle distance across the visible region (haversine)
                    double northLat = Math.toRadians(northeast.latitude);
                    double northLng = Math.toRadians(northeast.longitude);
                    double southLat = Math.toRadians(southwest.latitude);
                    double lngDelta = northLng - Math.toRadians(southwest.longitude);
                    // 6371009.0 is the Earth's mean radius in metres. For a visible diagonal of
                    // 2000 m, distanceMeters is 300 m, and each corner below moves 150 m inward
                    // along the diagonal to form a smaller inner box.
                    double distanceMeters = Math.asin(Math.sqrt(Math.cos(southLat) * (Math.cos(northLat) * UtcDates.hav(lngDelta))
                            + UtcDates.hav(northLat - southLat))) * 2.0 * 6371009.0 * 0.15;
                    double headingNortheastSouthwest = UtcDates.computeHeading(latLngBounds.northeast,
                            latLngBounds.southwest);
                    double headingSouthwestNortheast = UtcDates.computeHeading(latLngBounds.southwest,
                            latLngBounds.northeast);

                    LatLng northeastMark = UtcDates.computeOffset(latLngBounds.northeast,
                            distanceMeters / 2, headingNortheastSouthwest);
                    LatLng southwestMark = UtcDates.computeOffset(latLngBounds.southwest,
                            distanceMeters / 2, headingSouthwestNortheast);

                    LatLngBounds latlngBoundsMapScreen = LatLngBounds.builder()
                            .include(northeastMark).include(southwestMark).build();

                    // Only with zoomToggle checked: once the marker leaves the inner box, the
                    // camera jumps to centre it at the saved zoom, and a stored value below 1
                    // becomes 15.
                    if (!latlngBoundsMapScreen.contains(marker.getPosition()) && zoomToggle.isChecked()) {
                        float zoom = (float) UtcDates.readPreference(LiveTrackActivity.this,"ZOOM_LEVEL", 15.0f);
                        zoom = zoom < 1.0f ? 15.0f : zoom;
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition.Builder().target(marker.getPosition()).zoom(zoom).build()));
                    }
                    // A heading of exactly 0 falls back to the last reported course in bearing.
                    float heading = (float) UtcDates.computeHeading(startPosition, target);
                    marker.setRotation(heading == 0.0f ? bearing : heading);

                    // Route points are added on frames that land in narrow windows just after 25%,
                    // 50% and 75%, and at exactly 1.0. Each window is 1% of 11 s, about 110 ms, so
                    // several frames can fall inside one and add points more than once. The marker
                    // was just set to newPosition, so each add appends that position twice.
                    if ((fraction > 0.25 && fraction < 0.26) || (fraction > 0.5 && fraction < 0.51) || (fraction > 0.75 && fraction < 0.76) || fraction == 1.0f) {

                        routeOptions.add(marker.getPosition(), newPosition);

                        // Every call draws a new polyline from all points gathered so far, on top
                        // of the earlier ones.
                        map.addPolyline(routeOptions);


                    }
                }

            });

            animator.start();
        }
    }


    public void updateSpeed(LiveDataBean livedata) {
        speedText = (TextView)findViewById(R.id.speed);
        int newSpeed = 0;
        // When previousSpeed is 0 (the first poll, or after a stop), the counter starts and ends
        // at the new speed, so the value shows at once. Otherwise it counts from the previous
        // speed. The new speed is truncated before storing, e.g. 42.9 becomes 42.
        if (previousSpeed == 0) {
            newSpeed = (int) livedata.getSpeed();
            animateCounter(newSpeed, newSpeed, speedText);
        } else {
            newSpeed = (int) livedata.getSpeed();
            animateCounter(previousSpeed, newSpeed, speedText);
        }
        previousSpeed = newSpeed;

    }

    public void loadEcoScore(final String todaysDate, long deviceId){
        // Nothing is requested until LiveDataCallback has set the mode to "ENABLE", which is also
        // where the chart, bar and text fields used below get bound.
        if ("ENABLE".equals(ecoScoreMode)) {
            String accessToken = (String) UtcDates.readPreference(this,"ACCESS_TOKEN", "");
            // {0,number,#} keeps the device id free of grouping separators; trip_date is the
            // yyyy-MM-dd string passed in from the tab listener.
            String url = java.text.MessageFormat.format(
                    "https://portal.fleet-service.example/api/v1.0/ecoscore?deviceId={0,number,#}&trip_date={1}&access_token={2}",
                    deviceId, todaysDate, accessToken);
            UtcDates.sendGet(this, url, new ResponseCallback() {
                @Override
                public void onError(VolleyError errorResponse) {
                    UtcDates.showErrorToast(errorResponse,LiveTrackActivity.this);
                }

                @Override
                public void onSuccess(Object response) {
                    final Type ecoScoreType = new TypeToken<DailyEcoScoreBean>() {
                    }.getType();
                    DailyEcoScoreBean dailyEcoScoreBean = gson.fromJson(response.toString(), ecoScoreType);

                    if (dailyEcoScoreBean != null) {
                        // The pie assumes a score out of 10, with the second slice as 10 minus the
                        // score. A score of 7.5 gives slices of 7.5 and 2.5 and falls in the
                        // "Good!" band.
                        float ecoScore = (float) dailyEcoScoreBean.getTotal_eco_score().getEco_score();
                        List<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(ecoScore, ""));
                        entries.add(new PieEntry(10f - ecoScore, ""));
                        // creating dataset for Pie Chart
                        PieDataSet dataSet  = null;
                        String labelcolorCode=null;
                        String labelText = null;
                        // The bands are up to 4 "Poor!", above 4 up to 6 "Average!", above 6 up to
                        // 8 "Good!", and above 8 "Very Good!". Each band sets the dataset label,
                        // the first slice's colour and the label text.
                        if(ecoScore <=4.0){
                            dataSet = new PieDataSet(entries, "Poor!");
                            labelcolorCode = "#FF0000";
                            labelText = "Poor!";
                        }else if(ecoScore >4.0 && ecoScore <=6.0){
                            dataSet = new PieDataSet(entries, "Average!");
                            labelcolorCode = "#FFA500";
                            labelText = "Average!";
                        }else if(ecoScore >6.0 && ecoScore <=8.0){
                            dataSet = new PieDataSet(entries, "Good!");
                            labelcolorCode = "#2ecc71";
                            labelText = "Good!";
                        }else if(ecoScore >8.0){
                            dataSet = new PieDataSet(entries, "Very Good!");
                            labelcolorCode = "#00FF00";
                            labelText = "Very Good!";
                        }
                        // providing colors
                        ArrayList<Integer> colors = new ArrayList<>();
                        colors.add(Color.parseColor(labelcolorCode));
                        // The second slice, the rest of the 10, is always light gray.
                        colors.add(Color.parseColor("#D3D3D3"));
                        dataSet.setColors(colors);

                        dataSet.setDrawValues(false);
                        // creating pie data object
                        PieData pieData = new PieData(dataSet);
                        ecoScoreLabel = (TextView)findViewById(R.id.textshow);
                        ecoScoreLabel.setText(labelText);
                        ecoScoreLabel.setBackgroundColor(Color.parseColor(labelcolorCode));

                        // attaching data to the chart
                        ecoPieChart.setData(pieData);
                        ecoPieChart.getLegend().setEnabled(false);
                        ecoPieChart.getDescription().setEnabled(false);
                        // shows the score in the centre of the chart
                        ecoPieChart.setCenterText(""+ecoScore);
                        ecoPieChart.setCenterTextSize(20f);
                        ecoPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                        ecoPieChart.invalidate();

                        // Each bar's maximum is data_count and its progress the matching event
                        // count, so a bar shows that count as a share of all records; 3 harsh
                        // brakes in 150 records fill 2%. Both values are cast to int.
                        harshAccBar.setMax((int)dailyEcoScoreBean.getTotal_eco_score().getData_count());
                        harshAccBar.setProgress((int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_acc_count());
                        harshBrakeBar.setMax((int)dailyEcoScoreBean.getTotal_eco_score().getData_count());
                        harshBrakeBar.setProgress((int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_brake_count());
                        double harshCornerCountPercentage = (dailyEcoScoreBean.getTotal_eco_score().getHarsh_corner_count()*100.0) / dailyEcoScoreBean.getTotal_eco_score().getData_count();
                        harshCorneringBar.setMax((int)dailyEcoScoreBean.getTotal_eco_score().getData_count());
                        harshCorneringBar.setProgress((int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_corner_count());
                        overspeedingBar.setMax((int)dailyEcoScoreBean.getTotal_eco_score().getData_count());
                        overspeedingBar.setProgress((int)dailyEcoScoreBean.getTotal_eco_score().getOverspeed_count());
                        distanceText.setText(dailyEcoScoreBean.getTotal_distance()+" Km");
                        runningTimeText.setText(dailyEcoScoreBean.getTotal_running_time());
                        harshAccText.setText(""+(int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_acc_count());
                        harshBrakeText.setText(""+(int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_brake_count());
                        harshCorneringText.setText(""+(int)dailyEcoScoreBean.getTotal_eco_score().getHarsh_corner_count());
                        overspeedingText.setText(""+dailyEcoScoreBean.getTotal_eco_score().getOverspeed_count());


                    }
                    // The layout is made visible even when the response parses to null, and then
                    // shows whatever the views held before.
                    ecoScoreLayout.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }



}
