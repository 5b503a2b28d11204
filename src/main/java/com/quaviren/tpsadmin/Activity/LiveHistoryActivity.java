/*
 * Shows one device's route since local midnight on a map, with a seek bar that replays positions,
 * summary figures, a collapsible bottom sheet and a map layer and style picker. onCreate reads the
 * device id, name and icon type from the intent, fixes the time range, shows a waiting dialog and
 * asks for the map. onMapReady applies the saved layer and style and then calls loadHistory, whose
 * fetch passes through HistoryFetchLauncher and HistoryRequestRunnable to HistoryResponseCallback.
 * That callback writes the public fields here (history, markers, totals, views), which are the
 * state shared between this activity and its helpers, and the seek bar listener reads history to
 * move a car marker along the route.
 */
package com.quaviren.tpsadmin.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.MapsInitializer;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.EventDataBean;
import com.quaviren.tpsadmin.models.HistoryDataBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LiveHistoryActivity extends AppCompatActivity implements OnMapReadyCallback {


	/**
	 * The height of its view is recalculated whenever the bottom sheet opens or closes.
	 */
	public SupportMapFragment mapFragment;
	public LinearLayout dateButtonLayout;
	public BottomSheetBehavior bottomSheetBehavior;
	public ImageView toggleArrowIcon;
	/**
	 * Created by each response that has events and removed before the next one draws.
	 */
	public Marker startMarker, endMarker;



	/**
	 * Taken from the intent extra named by deviceIdKey; 0 when the extra is missing.
	 */
	public long deviceId;

	public String deviceName;
	public String deviceIconType;
	/**
	 * Intent extra keys for the device id, name and icon type.
	 */
	public String deviceIdKey = "deviceId_history";
	public String deviceNameKey = "device_name_history";
	public String deviceIconKey = "device_icon_type";

	/**
	 * Shown in onCreate and dismissed by HistoryResponseCallback on success or error.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Null until the first successful response, then replaced by each later one.
	 */
	public HistoryDataBean history;


	public TextView deviceTitleView;

	/**
	 * Its max is set to the event count of each response with events; progress is used as an event
	 * index.
	 */
	public SeekBar seekBar;
	/**
	 * Highest event speed in the current response, seeded from the first event.
	 */
	public double maxSpeed = 0;
	/**
	 * Reset at the start of every response, then summed over consecutive event pairs by
	 * HistoryResponseCallback and shown in km with up to two decimals.
	 */
	public double totalDistance;
	/**
	 * At most two decimals and none for whole values.
	 */
	public DecimalFormat distanceFormat = new DecimalFormat("#.##");
	/**
	 * Formatted running time, or null when the response had no events, which the view shows as
	 * "--".
	 */
	public String duration;
	private ArrayList<LatLng> polylinePoints = new ArrayList<>();
	/**
	 * Both lists hold markers that are on the map so the next response can remove them; both are
	 * emptied after removal.
	 */
	public ArrayList<Marker> directionMarkers = new ArrayList<>();
	public ArrayList<Marker> parkingMarkers = new ArrayList<>();
	/**
	 * Parses each response body into HistoryDataBean.
	 */
	public Gson gson = new Gson();
	/**
	 * Stays null until a response with events; once set, it tells the next response to clear the
	 * old overlays.
	 */
	public Polyline routeLine = null;
	/**
	 * Counts the parkings in the current response and also serves as each parking marker's 1-based
	 * label.
	 */
	public int parkingCount = 0;

	public TextView vehicleDateView;
	public TextView vehicleSpeedView;
	public TextView addressView;
	public TextView totalParkingView;

	public TextView maxSpeedView;
	public TextView distanceView;
	public TextView durationView;

	/**
	 * Spacing between direction arrows, counted in events; each response with events replaces it
	 * with 10, 20 or 50.
	 */
	public int markerInterval = 20;
	public long playbackTime;
	/**
	 * Car marker for playback, created on the first seek and only moved after that.
	 */
	public Marker playbackMarker = null;

	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
	/**
	 * Null until onMapReady; every drawing step, including those in the response callback, depends
	 * on it, which is why the fetch starts there.
	 */
	public GoogleMap map;
	/**
	 * Bounds of the requested range as "yyyy-MM-dd HH:mm:ss" text, set once in onCreate.
	 */
	public String startTime, endTime;


	/**
	 * The base context is first passed through UtcDates.withLanguage with "en", and the activity
	 * is built on the context that call returns.
	 */
	@Override
	public void attachBaseContext(Context context) {
		super.attachBaseContext(UtcDates.withLanguage(context, "en"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_history);
		setTitle(R.string.todays_history);
		// On every version except Android 8.0 (API 26) the screen is held in portrait.
		if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		ImageView deviceIconView = findViewById(R.id.contitle);
		deviceIconType = getIntent().getStringExtra(deviceIconKey);
		// The icon resource is chosen by UtcDates.vehicleIcon from the icon type extra.
		deviceIconView.setImageResource(UtcDates.vehicleIcon(deviceIconType));


		Button btnMap3 = findViewById(R.id.btnMap);
		deviceTitleView = findViewById(R.id.title_device);


		seekBar = findViewById(R.id.seekBar);
		addressView = findViewById(R.id.address);

		maxSpeedView = findViewById(R.id.max_km);
		distanceView = findViewById(R.id.tv_km);
		totalParkingView = findViewById(R.id.total_parking);
		final ImageView dateIcon = findViewById(R.id.date_icon);

		final ImageView addressIcon = findViewById(R.id.address_icon);
		durationView = findViewById(R.id.tv_hr);
		vehicleDateView = findViewById(R.id.vehicle_date);
		vehicleSpeedView = findViewById(R.id.vehicle_speed);

		dateButtonLayout = findViewById(R.id.todaybtn_date);
		toggleArrowIcon = findViewById(R.id.todayarrowIcon);
		final ImageView arrowIcon = findViewById(R.id.arrowIcon);

		final Calendar myCalendar = Calendar.getInstance();
		final LinearLayout bottomSheetLayout = findViewById(R.id.todaybottom_sheet);
		bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
		final BottomSheetDialog dialog = new BottomSheetDialog(this.getApplication());
		dialog.setContentView(R.layout.today_history_buttonsheet);
		dialog.setCanceledOnTouchOutside(false);

		// Resizes the map to match the sheet only at the two ends of a slide; offsets in between
		// change nothing.
		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {

			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
				// Offset 0 means fully collapsed, so the map takes the whole display height.
				if(slideOffset == 0.0) {

					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					toggleArrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
					DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int height = displayMetrics.heightPixels;
					int width = displayMetrics.widthPixels;
					ViewGroup.LayoutParams mapViewLayoutParams = mapFragment.getView().getLayoutParams();
					mapViewLayoutParams.height = (height);
					mapViewLayoutParams.width = width;
					mapFragment.getView().setLayoutParams(mapViewLayoutParams);
				} else if (slideOffset == 1.0) {

					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
					toggleArrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
					// Example: a 2000 px display with a 600 px sheet leaves the map 1400 px tall.
					int bottomSheetHeight = bottomSheetLayout.getHeight();
					final DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int height = displayMetrics.heightPixels;
					int width = displayMetrics.widthPixels;
					ViewGroup.LayoutParams mapViewLayoutParams = mapFragment.getView().getLayoutParams();
					mapViewLayoutParams.height = (height - bottomSheetHeight);
					mapViewLayoutParams.width = width;
					mapFragment.getView().setLayoutParams(mapViewLayoutParams);
				}
			}
		});
		// The header toggles the sheet and applies the same map sizing as the slide callback, so
		// both paths leave the same layout.
		dateButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any state other than expanded, including dragging or settling, counts as closed
				// here, so a tap opens the sheet.
				if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {

					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
					toggleArrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
					int bottomSheetHeight = bottomSheetLayout.getHeight();
					final DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int height = displayMetrics.heightPixels;
					int width = displayMetrics.widthPixels;
					ViewGroup.LayoutParams mapViewLayoutParams = mapFragment.getView().getLayoutParams();
					mapViewLayoutParams.height = (height - bottomSheetHeight);
					mapViewLayoutParams.width = width;
					mapFragment.getView().setLayoutParams(mapViewLayoutParams);
				}
				else {

					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					toggleArrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
					final DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int height = displayMetrics.heightPixels;
					int width = displayMetrics.widthPixels;
					ViewGroup.LayoutParams mapViewLayoutParams = mapFragment.getView().getLayoutParams();
					mapViewLayoutParams.height = (height);
					mapViewLayoutParams.width = width;
					mapFragment.getView().setLayoutParams(mapViewLayoutParams);
				}
			}
		});



		// History covers today: from midnight until now
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		// Example: at 14:35:20 the range runs from 00:00:00 to 14:35:20 of the same day, both in
		// the default time zone; Locale.ENGLISH keeps the digits ASCII.
		Date currentDate = new Date();
		Date startDate = new Date();

		startDate.setHours(0);
		startDate.setMinutes(0);
		startDate.setSeconds(0);
		startTime = dateFormat.format(startDate);
		endTime = dateFormat.format(currentDate);


		// Defaults to 0 when the extra is missing, and the request is then sent with id 0.
		deviceId = getIntent().getLongExtra(deviceIdKey, 0);
		deviceName = getIntent().getStringExtra(deviceNameKey);

		// Stays up until HistoryResponseCallback dismisses it; touching outside does not close it.
		progressDialog = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
		progressDialog.setMessage("Please Wait..");
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);

		deviceTitleView.setText(deviceName);


		// Each progress value is an index into the history's events; example: with 300 events the
		// max is 300, so progress 300 matches no event and is ignored.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if(history != null && history.getEventDataList() != null) {
					if(history.getEventDataList().size() > 0 && progress < history.getEventDataList().size()) {
						EventDataBean event = history.getEventDataList().get(progress);
						// The car marker is added once and then moved, so dragging does not pile
						// up markers.
						if(playbackMarker == null) {
							playbackMarker = map.addMarker(new MarkerOptions()
									.anchor(0, 1.0f).anchor(0.5f, 0.9f)
									.position(new LatLng(event.getLatitude(), event.getLongitude()))
									.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map)));
						} else {
							playbackMarker.setPosition(new LatLng(event.getLatitude(), event.getLongitude()));
						}
						addressView.setText(event.getAddress());
						vehicleDateView.setText(event.getDeviceTime());
						// Speed is truncated, so 42.9 shows as "42".
						vehicleSpeedView.setText(String.valueOf((int) event.getSpeed()));
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		// The map arrives asynchronously; onMapReady starts the fetch, as the response draws on it.
		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView3);
		mapFragment.getMapAsync(this);
		// The map button opens the layer and style dialog.
		btnMap3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showMapOptions();
			}
		});
	}

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Initializes the maps library before style options and bitmap descriptors are used.
        MapsInitializer.initialize(this);
        map = googleMap;
        // Saved layer codes 0 to 3 map to normal, satellite, terrain and hybrid; any other value
        // leaves the map type unchanged.
        int mapTypeCode = (Integer) UtcDates.readPreference(this, "MAP_TYPE_CODE", 0);

		switch(mapTypeCode) {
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
		// The default of 0 matches no case, so no custom style is applied. Codes 1 to 4 pick a
		// raw style resource.
		int mapStyleCode = (Integer) UtcDates.readPreference(this, "MAP_STYLE_CODE", 0);

		switch(mapStyleCode) {
			case 1:
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_style_silver));
				break;
			case 2:
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_style_retro));
				break;
			case 3:
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_style_night));
				break;
			case 4:
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_style_aubergine));
				break;
		}


		// The camera starts at a fixed point, at zoom 13 and tilted 45 degrees, until a response
		// with events animates it to the route's bounds.
		LatLng currentLatLng = new LatLng(26.8467, 80.9462);

		CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(currentLatLng)
				.zoom( 13.0f )
				.bearing( 0.0f )
				.tilt( 45.0f )
				.build();
		googleMap.moveCamera( CameraUpdateFactory.newCameraPosition( cameraPosition ) );
		// The fetch starts only here, once map is set, because HistoryResponseCallback draws on
		// it.
		loadHistory(deviceId, startTime, endTime);

    }



	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Opens a dialog whose custom title holds two tabs, Layer and Style, each with the saved
	 * choice highlighted. A tap highlights the tapped option, saves its code and applies it to the
	 * map at once. Picking any layer also saves style code 0 and clears the map style, so a style
	 * holds only until the next layer choice.
	 */
	public final void showMapOptions() {
		Integer mapTypeCode = (Integer) UtcDates.readPreference(this, "MAP_TYPE_CODE", 0);

		Integer mapStyleCode = (Integer) UtcDates.readPreference(this, "MAP_STYLE_CODE", 0);
		String[] maptypeArray = {getString(R.string.roadmap), getString(R.string.satellite),
				getString(R.string.terrain), getString(R.string.hybrid)};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater linflater = getLayoutInflater();
		final View customTitle = linflater.inflate(R.layout.custom_title, null);
		builder.setCustomTitle(customTitle);

		TabHost tabs = customTitle.findViewById(R.id.tabhost);
		tabs.setup();
		TabHost.TabSpec tabSpec = tabs.newTabSpec("Layer");
		tabSpec.setContent(R.id.ScrollView01);
		tabSpec.setIndicator("Layer");

		TabHost.TabSpec tabSpec2 = tabs.newTabSpec("Style");
		tabSpec2.setContent(R.id.ScrollView02);
		tabSpec2.setIndicator("Style");

		tabs.addTab(tabSpec);
		tabs.addTab(tabSpec2);

		final ImageView roadLayer = customTitle.findViewById(R.id.road_layer);
		final ImageView satelliteLayer = customTitle.findViewById(R.id.satellite_layer);
		final ImageView terrainLayer = customTitle.findViewById(R.id.terrain_layer);
		final ImageView hybridLayer = customTitle.findViewById(R.id.hybrid_layer);


		// Exactly one of the four layer views gets the selected background; a saved code outside 0
		// to 3 leaves all four with their layout backgrounds.
		if(mapTypeCode == 0) {
			roadLayer.setBackgroundResource(R.drawable.selected_layer);
			satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
			terrainLayer.setBackgroundResource(R.drawable.regular_layer);
			hybridLayer.setBackgroundResource(R.drawable.regular_layer);
		} else if(mapTypeCode == 1) {
			roadLayer.setBackgroundResource(R.drawable.regular_layer);
			satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
			terrainLayer.setBackgroundResource(R.drawable.regular_layer);
			hybridLayer.setBackgroundResource(R.drawable.regular_layer);
		} else if(mapTypeCode == 2) {
			roadLayer.setBackgroundResource(R.drawable.regular_layer);
			satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
			terrainLayer.setBackgroundResource(R.drawable.selected_layer);
			hybridLayer.setBackgroundResource(R.drawable.regular_layer);
		}  else if(mapTypeCode == 3) {
			roadLayer.setBackgroundResource(R.drawable.regular_layer);
			satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
			terrainLayer.setBackgroundResource(R.drawable.regular_layer);
			hybridLayer.setBackgroundResource(R.drawable.selected_layer);
		}

		// Road layer maps to code 0 and the normal map type.
		roadLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				roadLayer.setBackgroundResource(R.drawable.selected_layer);
				satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
				terrainLayer.setBackgroundResource(R.drawable.regular_layer);
				hybridLayer.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_TYPE_CODE", 0);
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 0);
				map.setMapStyle(null);
			}
		});

		satelliteLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				roadLayer.setBackgroundResource(R.drawable.regular_layer);
				satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
				terrainLayer.setBackgroundResource(R.drawable.regular_layer);
				hybridLayer.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_TYPE_CODE", 1);
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 0);
				map.setMapStyle(null);
			}
		});
		terrainLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				roadLayer.setBackgroundResource(R.drawable.regular_layer);
				satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
				terrainLayer.setBackgroundResource(R.drawable.selected_layer);
				hybridLayer.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_TYPE_CODE", 2);
				map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 0);
				map.setMapStyle(null);

			}
		});
		hybridLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				roadLayer.setBackgroundResource(R.drawable.regular_layer);
				satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
				terrainLayer.setBackgroundResource(R.drawable.regular_layer);
				hybridLayer.setBackgroundResource(R.drawable.selected_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_TYPE_CODE", 3);
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				map.setMapStyle(null);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 0);
			}
		});

		final ImageView silverStyle = customTitle.findViewById(R.id.silver_style);
		final ImageView retroStyle = customTitle.findViewById(R.id.retro_style);
		final ImageView nightStyle = customTitle.findViewById(R.id.night_style);
		final ImageView aubergineStyle = customTitle.findViewById(R.id.aubergine_style);

		// Style code 0, the default, highlights no style.
		if(mapStyleCode == 1) {
			silverStyle.setBackgroundResource(R.drawable.selected_layer);
			retroStyle.setBackgroundResource(R.drawable.regular_layer);
			nightStyle.setBackgroundResource(R.drawable.regular_layer);
			aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
		} else if (mapStyleCode == 2) {
			silverStyle.setBackgroundResource(R.drawable.regular_layer);
			retroStyle.setBackgroundResource(R.drawable.selected_layer);
			nightStyle.setBackgroundResource(R.drawable.regular_layer);
			aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
		} else if (mapStyleCode == 3) {
			silverStyle.setBackgroundResource(R.drawable.regular_layer);
			retroStyle.setBackgroundResource(R.drawable.regular_layer);
			nightStyle.setBackgroundResource(R.drawable.selected_layer);
			aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
		} else if (mapStyleCode == 4) {
			silverStyle.setBackgroundResource(R.drawable.regular_layer);
			retroStyle.setBackgroundResource(R.drawable.regular_layer);
			nightStyle.setBackgroundResource(R.drawable.regular_layer);
			aubergineStyle.setBackgroundResource(R.drawable.selected_layer);
		}

		// Style taps save codes 1 to 4, matching the switch in onMapReady, and leave the layer
		// untouched.
		silverStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				silverStyle.setBackgroundResource(R.drawable.selected_layer);
				retroStyle.setBackgroundResource(R.drawable.regular_layer);
				nightStyle.setBackgroundResource(R.drawable.regular_layer);
				aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 1);
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(LiveHistoryActivity.this, R.raw.google_map_style_silver));
			}
		});
		retroStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				silverStyle.setBackgroundResource(R.drawable.regular_layer);
				retroStyle.setBackgroundResource(R.drawable.selected_layer);
				nightStyle.setBackgroundResource(R.drawable.regular_layer);
				aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 2);
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(LiveHistoryActivity.this, R.raw.google_map_style_retro));
			}
		});
		nightStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				silverStyle.setBackgroundResource(R.drawable.regular_layer);
				retroStyle.setBackgroundResource(R.drawable.regular_layer);
				nightStyle.setBackgroundResource(R.drawable.selected_layer);
				aubergineStyle.setBackgroundResource(R.drawable.regular_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 3);
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(LiveHistoryActivity.this, R.raw.google_map_style_night));
			}
		});
		aubergineStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				silverStyle.setBackgroundResource(R.drawable.regular_layer);
				retroStyle.setBackgroundResource(R.drawable.regular_layer);
				nightStyle.setBackgroundResource(R.drawable.regular_layer);
				aubergineStyle.setBackgroundResource(R.drawable.selected_layer);
				UtcDates.writePreference(LiveHistoryActivity.this, "MAP_STYLE_CODE", 4);
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(LiveHistoryActivity.this, R.raw.google_map_style_aubergine));
			}
		});


		// The dialog has no buttons; each choice takes effect on tap.
		builder.create().show();
	}






	/**
	 * The Handler is created on the calling thread, here the main thread from onMapReady, so it
	 * uses that thread's Looper and the posted request runs there; new Handler() throws on a
	 * thread without a Looper.
	 */
	public void loadHistory(long deviceId, String from, String to) {

		// The worker thread only posts the request back to the main thread
		final Handler handler = new Handler();
		Thread thread = new Thread(new HistoryFetchLauncher(this, handler, deviceId, from, to));
		thread.start();
	}



	/**
	 * Rounds dp times density to the nearest pixel by adding 0.5 before truncating; example: 11 dp
	 * at density 2.75 is 30.25, plus 0.5, giving 30 px.
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}





	/**
	 * Overwrites the override with the base context's current configuration but restores the
	 * incoming uiMode, so the night mode and UI type are the only values taken from the override;
	 * null is passed on unchanged.
	 */
	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (overrideConfiguration != null) {

			int uiMode = overrideConfiguration.uiMode;
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
			overrideConfiguration.uiMode = uiMode;
		}




		super.applyOverrideConfiguration(overrideConfiguration);
	}

}
