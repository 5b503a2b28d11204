/*
 * Shows a chosen vehicle's recorded track for a chosen time window on a map, along with totals for
 * distance, top speed, running time and parking stops. onCreateView only looks up the views.
 * onViewCreated wires the bottom sheet, the vehicle spinner, the seek bar and the date popup. The
 * map arrives later through onMapReady, which sets the googleMap field that every drawing call
 * uses. Each date choice calls loadHistory, which empties the map with clearMap, requests the
 * history, then draws the route, arrow markers, start and end flags and numbered parking markers.
 * The parsed result stays in the history field so the seek bar can move a cursor marker along the
 * same points afterwards.
 */
package app.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.MapsInitializer;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.EventDataBean;
import com.quaviren.tpsadmin.models.HistoryDataBean;
import com.quaviren.tpsadmin.models.ParkingDataBean;

import app.data.DurationFormatter;
import app.network.ResponseCallback;
import app.text.TextBuilderUtils;

import com.android.volley.VolleyError;
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A fragment with device history map. / show the history of vehicle at time base
 */

public class HistoryFragment extends Fragment implements OnMapReadyCallback {


    /**
     * Formats both ends of the custom date-time range in the same "yyyy-MM-dd HH:mm:ss" shape the
     * preset buttons build by hand, so every request sends its times in one layout.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Prints the summed distance with at most two decimals and no trailing zeros, so 3.456 shows
     * as "3.46" and 3.0 shows as "3".
     */
    public DecimalFormat distanceFormat = new DecimalFormat("#.##");

    /**
     * Highest speed in the last loaded history. Each response resets it to 0 and then seeds it
     * from the first point, so it never keeps a value from an earlier request.
     */
    public double maxSpeed = 0;

    /**
     * Only the single-day calendar picker writes these, each as the picked day plus a fixed time
     * of day; the other date choices pass local strings straight to loadHistory.
     */
    public String startDate,endDate;

    /**
     * Reassigned on every parking iteration in loadHistory, while the parking markers themselves
     * use the numbered bitmap drawn there.
     */
    public BitmapDescriptor parkingIcon;

    /**
     * Spinner labels. Index 0 is the "Select Vehicle" placeholder and index i holds the name of
     * devices.get(i - 1); the spinner listener relies on that offset.
     */
    public ArrayList<String> vehicleNames = new ArrayList<>();

    /*historyStartTime start location history time */
    public long historyStartTime;

    /**
     * list stop marker
     **/
    public ArrayList<Marker> stopMarkers = new ArrayList<>();

    /*parkingMarkers for parking on map*/
    public ArrayList<Marker> parkingMarkers = new ArrayList<>();

    /**
     * The green flag sits on the first route point and the red flag on the last; clearMap takes
     * both off the map before the next request draws new ones.
     */
    public Marker startMarker, endMarker;

    /**
     * Read from the local database in onViewCreated. Its order must match vehicleNames after the
     * placeholder, because the selected spinner position minus one indexes this list.
     */
    public List<DeviceBean> devices = null;

    /*seekbar -- point drawn on google map*/
    public SeekBar seekBar = null;

    /*search icon*/
    public Button searchButton;

    /**
     * Set to the hosting activity in onCreateView. It inflates the toast layouts and converts dp
     * to pixels for the parking numbers after the view exists.
     */
    public Context context;

    /**
     * Gap, counted in points, between direction-arrow markers along the route. loadHistory
     * replaces the initial 20 with 10, 20 or 50 depending on how many points arrived.
     */
    public int markerStep = 20;

    /*parking counter for marker id*/
    public int parkingCount = 0;

    /**
     * Number of points in the last loaded event list; loadHistory also uses it as the seek bar
     * maximum and as the bound for placing arrows.
     */
    public int pointCount = 0;

    /*vehicle icon*/
    public ImageView vehicleIcon;

    /**
     * Formatted running time from the last response. It stays null when the response has no
     * events, so the time label then shows "--".
     */
    public String totalRunningTime = null;

    /*history-EventDataBean,Parking_List,total time*/
    public HistoryDataBean history = null;

    /*selected device from view*/
    public DeviceBean selectedDevice = null;

    /*google map*/
    public GoogleMap googleMap;

    /*map button for maptype at option*/
    public Button mapButton;
    /**
     * Tapping this row toggles the bottom sheet between expanded and collapsed and resizes the map
     * view to match.
     */
    public LinearLayout dateButton;

    /**
     * Shows an up arrow while the sheet is collapsed and a down arrow while it is expanded; both
     * the slide callback and the date row keep it in step.
     */
    public ImageView arrowIcon;

    /**
     * Shows the requested range as "start -- end" once a date choice passes its checks and starts
     * a load.
     */
    public TextView showDateText;
    /**
     * Shows the device time of the point under the seek bar; clearMap resets it to "00:00:00"
     * before each load.
     */
    public TextView vehicleDateText=null;

    /*show history*/
    public TextView distanceText, timeText, maxKmText, parkingTotalText, speedText, addressText = null;

    /**
     * Obtained in onViewCreated just before its device DAO fills the spinner list.
     */
    public AppDatabase database;

    /**
     * bottomSheetbehavior
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /*gson*/
    public Gson gson = new Gson();

    /**
     * All markers for history day wise
     */
    public MarkerOptions parkingMarkerOptions;

    /*road map*/
    public Polyline route = null;


    /**
     * Kept after onCreateView returns so the no-data toast in loadHistory can still find its
     * container view.
     */
    public View rootView;


    /**
     * Map fragment
     */
    public SupportMapFragment mapFragment;

    /*Marker for cursor point drawn*/
    public Marker cursorMarker = null;

    /*bottom sheet layout/botton table & calender*/
    public LinearLayout bottomSheet;

    /*calender date picker*/
    public int pickerYear, pickerMonth, pickerDay;


    /*onCreateView*/
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        getActivity().setTitle(R.string.history);

        /*textview mapping*/
        showDateText = rootView.findViewById(R.id.show_date);
        /*seekbar for route drawing*/
        seekBar = rootView.findViewById(R.id.seekBar);
        // address show routing checkpoint
        addressText=rootView.findViewById(R.id.address);
        /*max speed*/
        maxKmText = rootView.findViewById(R.id.max_km);
        /*distance*/
        distanceText = rootView.findViewById(R.id.tv_km);
        /*parking*/
        parkingTotalText = rootView.findViewById(R.id.total_parking);
        /*vehicle icon*/
        vehicleIcon = rootView.findViewById(R.id.contitle);
        /*search date*/
        searchButton = rootView.findViewById(R.id.searchButton);

        //default car icon
        vehicleIcon.setImageResource(UtcDates.vehicleIcon("CAR"));
        /*map button One*/
        mapButton = rootView.findViewById(R.id.btnMap);
        /*bottom botton date*/
        dateButton = rootView.findViewById(R.id.btn_date);
        /*arrow icon*/
        arrowIcon = rootView.findViewById(R.id.arrowIcon);
        /*show date*/
        showDateText = rootView.findViewById(R.id.show_date);
        /*time*/
        timeText = rootView.findViewById(R.id.tv_hr);
        /*date*/
        vehicleDateText = rootView.findViewById(R.id.vehicle_date);
        /*vehicle speed*/
        speedText = rootView.findViewById(R.id.vehicle_speed);
        /*context*/
        context = getActivity();
        /*buttom table*/
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        // Only looks up views. Listeners that need the bottom sheet behaviour, the database and
        // the map fragment are attached in onViewCreated, once this view exists.
        return rootView;
    }

    /*google map Header*/
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Initialises the maps library before styles and camera updates are built. The map handed
        // in is kept in googleMap, which loadHistory, clearMap's overlays and the seek bar cursor
        // all depend on.
        MapsInitializer.initialize(getContext());
        this.googleMap = googleMap;

        /*map type*/
        int mapType = (Integer) UtcDates.readPreference(getActivity(), "MAP_TYPE_CODE", 0);
        // Stored codes 0 to 3 select normal, satellite, terrain and hybrid, the same order as the
        // layer tiles in showMapTypeDialog. Any other value leaves the map's default type.
        switch (mapType) {
            case 0:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 3:
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
        }

        // Codes 1 to 4 load one of four raw JSON style resources. 0, the default passed in,
        // matches no case, so the map keeps its standard look.
        int mapStyle = (Integer) UtcDates.readPreference(getActivity(), "MAP_STYLE_CODE", 0);
        switch (mapStyle) {
            case 1:
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.google_map_style_silver));
                break;
            case 2:
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.google_map_style_retro));
                break;
            case 3:
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.google_map_style_night));
                break;
            case 4:
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.google_map_style_aubergine));
                break;
        }

        /*default camera position*/
        CameraPosition defaultPosition = CameraPosition.builder()
                .target(new LatLng(26.8467, 80.9462))
                .zoom(13)
                .bearing(0.0f)
                .tilt(45)
                .build();

        // moveCamera jumps without animation to a fixed view at zoom 13 with a 45 degree tilt. The
        // view stays there until a history load fits the camera to the route.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(defaultPosition));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Everything below needs the inflated views from onCreateView, so it runs here rather than
        // in onCreate.
        super.onViewCreated(view, savedInstanceState);

        // set botton sheet view
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        //set the buttons view
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.history_buttonsheet);
        dialog.setCanceledOnTouchOutside(false);

        /** make buttom sheet slide*/
        /*bottomsheet callback*/
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // State changes are not handled here; the map is resized only from onSlide offsets and
            // from the date row's click listener.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            // Reacts only at the two end positions. In-between offsets during a drag leave the map
            // size unchanged until the sheet settles fully open or fully closed.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                /*slide 0->open table*/
                //slide drop & arrow animation
                if (slideOffset == 0) {
                    // An offset of 0 means the sheet has reached its collapsed position, so the
                    // state is pinned to collapsed and the map view is stretched to the full
                    // screen size.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    // Screen size in pixels from the default display. The map's height is set
                    // absolutely rather than by layout weight, so it has to be recomputed on every
                    // open and close.
                    int mapHeight = displayMetrics.heightPixels;
                    int mapWidth = displayMetrics.widthPixels;
                    // mapFragment is assigned near the end of onViewCreated. This callback only
                    // fires on a later user drag, so the field is already set by then.
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = mapHeight;
                    params.width = mapWidth;
                    mapFragment.getView().setLayoutParams(params);
                } else if (slideOffset == 1) {
                    /*slide 1->table back*/
                    /*slide view back of bottomsheet*/
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

                    // Sheet height read at the fully expanded position. Subtracting it from the
                    // screen height keeps the map above the sheet; for example, a 2000 px screen
                    // and a 600 px sheet leave a 1400 px map.
                    int height = HistoryFragment.this.bottomSheet.getHeight();

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int mapHeight = displayMetrics.heightPixels;
                    int mapWidth = displayMetrics.widthPixels;
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = mapHeight - height;
                    params.width = mapWidth;
                    mapFragment.getView().setLayoutParams(params);

                }
            }
        });

        /*buttom sheet click call botton table*/
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than expanded (collapsed, dragging or settling) counts as
                // closed, so one tap opens the sheet and the next tap closes it.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    // Uses the same height subtraction as the slide callback, so opening by tap
                    // and opening by drag give the map the same size.
                    int height = bottomSheet.getHeight();

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int mapHeight = displayMetrics.heightPixels;
                    int mapWidth = displayMetrics.widthPixels;
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = mapHeight - height;
                    params.width = mapWidth;
                    mapFragment.getView().setLayoutParams(params);
                } else {
                    // Collapsing gives the map the whole screen again, mirroring the offset-0
                    // branch of onSlide.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int mapHeight = displayMetrics.heightPixels;
                    int mapWidth = displayMetrics.widthPixels;

                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = mapHeight;
                    params.width = mapWidth;
                    mapFragment.getView().setLayoutParams(params);
                }

            }
        });
        //botton sheet -- end

        //assign db instance
        database = AppDatabase.getInstance(getContext());

        /*seek bar change handles event for change into track*/
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Treats progress as an index into the loaded event list. Nothing happens before the
            // first successful load, because history is still null.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                /*seekbar -- point drawn on google map*/
                if (null != history) {
                    if (null != history.getEventDataList() && history.getEventDataList().size() > 0) {

                        // The bar's maximum equals the point count, so the top position equals
                        // size() and falls outside the list. At that position the cursor and
                        // labels stay where they were.
                        if (progress < history.getEventDataList().size()) {
                            EventDataBean eventDataBean = history.getEventDataList().get(progress);
                            // The cursor marker is created on first use, anchored near the bottom
                            // centre of the car image, and afterwards only moved, so dragging
                            // never adds a marker per step. clearMap removes it and nulls it so
                            // the next load starts a fresh one.
                            if (cursorMarker == null) {
                                cursorMarker = googleMap.addMarker(new MarkerOptions()
                                        .anchor(0, 1)
                                        .anchor(0.5f, 0.9f)
                                        .position(new LatLng(eventDataBean.getLatitude(), eventDataBean.getLongitude()))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map)));
                                //add cursor marker on whole polyline route -- customised icon
                            } else {
                                cursorMarker.setPosition(new LatLng(eventDataBean.getLatitude(), eventDataBean.getLongitude()));
                                //change cursor marker position to next route
                            }
                            // Address, device time and speed come straight from the event under
                            // the cursor, replacing the placeholders clearMap wrote.
                            addressText.setText(eventDataBean.getAddress());
                            vehicleDateText.setText(eventDataBean.getDeviceTime());
                            // The int cast drops the fraction rather than rounding, so 42.9 shows
                            // as "42".
                            speedText.setText(String.valueOf((int) eventDataBean.getSpeed()));
                        }

                    }
                }

            }

            // Touch start and stop need no handling; the cursor follows progress changes alone.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //seekbar progress lisiner--end

        /*mapping show date text & vehicle select*/
        Spinner dropdown = view.findViewById(R.id.spinner);
        //create a list of items for the spinner.

        devices = database.deviceDao().getAllDevices();

        // Clears first so a recreated view does not append the placeholder and names a second time
        // to the list kept in this field.
        vehicleNames.clear();
        // The placeholder always comes first so spinner position 0 means no vehicle. A new adapter
        // over the same list is set on each pass, and the last one set shows every name.
        if (null != devices && devices.size() > 0) {
            vehicleNames.add("Select Vehicle");
            for (DeviceBean dev : devices) {
                vehicleNames.add(dev.getName());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                        R.layout.spinner_item, R.id.textview, vehicleNames);
                if (null != vehicleNames && vehicleNames.size() > 0) {
                    dropdown.setAdapter(adapter);
                }
            }
        } else {
            // With no stored devices the spinner holds only the placeholder, so no selection can
            // set selectedDevice and every date choice ends in the select-vehicle toast.
            vehicleNames.add("Select Vehicle");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    R.layout.spinner_item, R.id.textview, vehicleNames);
            if (null != vehicleNames && vehicleNames.size() > 0) {
                dropdown.setAdapter(adapter);
            }
        }
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder; position p maps to devices.get(p - 1), so the
                // third row (p = 2) is the second device. Choosing the placeholder clears
                // selectedDevice, which every date option checks before loading.
                if (position > 0) {
                    selectedDevice = devices.get(position - 1);
                    // The icon follows the vehicle type of the chosen device. Choosing the
                    // placeholder keeps whatever icon was last shown.
                    vehicleIcon.setImageResource(UtcDates.vehicleIcon(selectedDevice.getVehicle_type()));
                } else {
                    selectedDevice = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /*mapping--end*/



        /*date button for calender layout*/
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a new popup on every tap, offering today, yesterday, the day before
                // yesterday, one calendar day or a custom range. Each option needs a selected
                // vehicle and otherwise closes the popup and shows an error toast.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                final View calenderPopupView = getLayoutInflater().inflate(R.layout.history_calender_popup, null);

                dialogBuilder.setView(calenderPopupView);
                final AlertDialog dialog = dialogBuilder.create();


                /*today option for deafult date*/
                LinearLayout today = calenderPopupView.findViewById(R.id.today_day);
                today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedDevice != null) {
                            dialog.dismiss();
                            /*format start date - end date*/
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            // Both dates start as the current moment, and only the start moves
                            // back to midnight, so the range runs from 00:00:00 today up to the
                            // time of the tap.
                            Date startDate = new Date();
                            Date endDate = new Date();
                            startDate.setHours(0);
                            startDate.setMinutes(00);
                            startDate.setSeconds(00);
                            String formattedStartDate = simpleDateFormat.format(startDate);
                            String formattedEndDate = simpleDateFormat.format(endDate);

                            /*set date on view*/
                            showDateText.setText(formattedStartDate + " -- " + formattedEndDate);
                            /*call load history*/
                            loadHistory(selectedDevice.getId(), formattedStartDate, formattedEndDate);
                        } else {
                            dialog.dismiss();
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));

                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            text.setText("Please select vehicle");
                            selectedDevice = null;
                            // The toast uses a custom error layout; reassigning selectedDevice to
                            // null here changes nothing, because this branch runs only when it is
                            // already null.
                            TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);
                        }

                    }
                });

                /*yesterday*/
                LinearLayout yesterdayLinearLayout = calenderPopupView.findViewById(R.id.yesterday);
                yesterdayLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedDevice != null) {
                            dialog.dismiss();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            // 3600 * 1000 * 24 is 86,400,000 ms, one day, which fits in an int.
                            // The times are then set to 00:00:00 and 23:59:59 to cover the whole
                            // previous calendar day.
                            Date startDate = new Date(System.currentTimeMillis() - 3600 * 1000 * 24);
                            startDate.setHours(0);
                            startDate.setMinutes(00);
                            startDate.setSeconds(00);
                            Date endDate = new Date(System.currentTimeMillis() - 3600 * 1000 * 24);
                            endDate.setHours(23);
                            endDate.setMinutes(59);
                            endDate.setSeconds(59);
                            String formattedStartDate = simpleDateFormat.format(startDate);
                            String formattedEndDate = simpleDateFormat.format(endDate);
                            showDateText.setText(formattedStartDate + " -- " + formattedEndDate);
                            loadHistory(selectedDevice.getId(), formattedStartDate, formattedEndDate);
                        } else {
                            dialog.dismiss();
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));
                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            text.setText("Please select vehicle");
                            selectedDevice = null;
                            TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);

                        }
                    }
                });
                //yesgterday -- end


                /*day before yesterday*/
                LinearLayout dayBeforeYesterday = calenderPopupView.findViewById(R.id.day_yesterday);
                dayBeforeYesterday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the popup before checking the vehicle, so it closes whichever
                        // branch runs.
                        dialog.dismiss();

                        if (selectedDevice != null) {
                            SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            final Calendar startCalendar = Calendar.getInstance();
                            // Calendar subtracts two calendar days and carries across month and
                            // year boundaries. Each copy is then set to the first or last second
                            // of that day.
                            startCalendar.add(Calendar.DAY_OF_MONTH, -2);
                            startCalendar.set(Calendar.HOUR_OF_DAY, 00);
                            startCalendar.set(Calendar.MINUTE, 00);
                            startCalendar.set(Calendar.SECOND, 00);
                            String formattedStartDate = startDateFormat.format(startCalendar.getTime());

                            SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            final Calendar endCalendar = Calendar.getInstance();
                            endCalendar.add(Calendar.DAY_OF_MONTH, -2);
                            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                            endCalendar.set(Calendar.MINUTE, 59);
                            endCalendar.set(Calendar.SECOND, 59);
                            String formattedEndDate = endDateFormat.format(endCalendar.getTime());

                            showDateText.setText(formattedStartDate + " -- " + formattedEndDate);
                            loadHistory(selectedDevice.getId(), formattedStartDate, formattedEndDate);
                        } else {
                            dialog.dismiss();
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));
                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            text.setText("Please select vehicle");
                            selectedDevice = null;
                            TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);

                        }
                    }
                });
                //day before yesterday -- end


                /*clasic calender picker*/
                LinearLayout calendarDate = calenderPopupView.findViewById(R.id.calender_date);
                calendarDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picker on today's date. The popup stays open underneath until
                        // a day is set, and is dismissed in that callback.
                        if (selectedDevice != null) {
                            /*getting current date*/
                            final Calendar now = Calendar.getInstance();
                            pickerYear = now.get(Calendar.YEAR);
                            pickerMonth = now.get(Calendar.MONTH);
                            pickerDay = now.get(Calendar.DAY_OF_MONTH);
                            /*create datePicker Dialog*/
                            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year,
                                                              int monthOfYear, int dayOfMonth) {
                                            // The picker's monthOfYear counts from 0, hence the +
                                            // 1; month 0 and day 5 format as "-01-05" thanks to
                                            // zero padding.
                                            String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                                            startDate = TextBuilderUtils.concatTwoStrings(date, " 00:00:00");
                                            endDate = TextBuilderUtils.concatTwoStrings(date, " 23:59:59");

                                            showDateText.setText(startDate + " -- " + endDate);
                                            // The device is read when the day is set, not when the
                                            // picker opened, so changing the spinner in between
                                            // changes which vehicle loads.
                                            long deviceId = selectedDevice.getId();
                                            loadHistory(deviceId, startDate, endDate);

                                            dialog.dismiss();
                                        }
                                    }, pickerYear, pickerMonth, pickerDay);
                            /*show the dates on view*/
                            datePickerDialog.show();
                        } else {
                            dialog.dismiss();
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText("Please select vehicle");
                            selectedDevice = null;
                            TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);

                        }
                    }
                });
                //calendar picker -- end


                /*date time range picker*/
                LinearLayout customDate = calenderPopupView.findViewById(R.id.cus_date);
                customDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedDevice != null) {
                            // The popup is only hidden while the range picker is open. It stays
                            // hidden after a rejected range and is dismissed only once a valid
                            // range starts loading.
                            dialog.hide();
                            DoubleDateAndTimePickerDialog.Builder dateRangePicker = new DoubleDateAndTimePickerDialog.Builder(getActivity());
                    /*dialogColor*/
                            dateRangePicker.mainColor(getResources().getColor(R.color.colorPrimary));
                    /*setting dialog title like dateRangeStart/dateRangeEnd*/
                            dateRangePicker.title(getString(R.string.date_time_range));
                            dateRangePicker.tab0Text(getString(R.string.startdate));
                            dateRangePicker.tab1Text(getString(R.string.enddate));
                            // A minute step of 1 allows any minute for both the start and the end
                            // of the range.
                            dateRangePicker.minutesStep(1);
                     /*set sucess event*/
                            dateRangePicker.listener(new DoubleDateAndTimePickerDialog.Listener() {
                                @Override
                                public void onDateSelected(final List<Date> dateRange) {
                                    // Expects exactly two dates, start then end. Any other list is
                                    // ignored and only the select-date toast appears.
                                    if (null != dateRange && dateRange.size() == 2) {
                                        long startMillis = dateRange.get(0).getTime();
                                        long endMillis = dateRange.get(1).getTime();
                                        long differenceInMilli = endMillis - startMillis;
                                        // A start after the end is rejected first, then any span
                                        // longer than 86400 * 1000 ms (24 hours). The check is
                                        // strictly greater, so exactly 24 hours passes, for
                                        // example 08:00 to 08:00 the next day.
                                        if (startMillis > endMillis) {
                                            dialog.hide();
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toastRoot = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));
                                            TextView toastText = toastRoot.findViewById(R.id.text);
                                            toastText.setText(getString(R.string.start_date_less));
                                            Toast toast = new Toast(getActivity());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, toastRoot);
                                        } else if (differenceInMilli > 86400 * 1000) {
                                            dialog.hide();
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toastRoot = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));
                                            TextView toastText = toastRoot.findViewById(R.id.text);
                                            toastText.setText(getString(R.string.date_range_more));
                                            Toast toast = new Toast(getActivity());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, toastRoot);

                                        } else {
                                            // The label and the request both use dateTimeFormat
                                            // output for the same two dates, so what is shown
                                            // always matches what is fetched.
                                            showDateText.setText(dateTimeFormat.format(dateRange.get(0)) + " -- " + dateTimeFormat.format(dateRange.get(1)));
                                            loadHistory(selectedDevice.getId(), dateTimeFormat.format(dateRange.get(0)), dateTimeFormat.format(dateRange.get(1)));
                                            dialog.dismiss();
                                        }
                                    } else {
                                        LayoutInflater inflater = getLayoutInflater();
                                        View toastRoot = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));
                                        TextView toastText = toastRoot.findViewById(R.id.text);
                                        toastText.setText(getString(R.string.select_date));
                                        Toast toast = new Toast(getActivity());
                                        TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, toastRoot);
                                    }
                                }
                            });
                            // Shows the range picker; its listener above does all the work once
                            // both ends are chosen.
                            dateRangePicker.display();
                        } else {
                            dialog.dismiss();
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.custom_toast_error, view.findViewById(R.id.custom_toast_container_err));

                            TextView text = layout.findViewById(R.id.text);
                            // This branch takes the message from a string resource, while the
                            // other options use a literal with the same wording.
                            text.setText(R.string.please_select_vehicle);
                            selectedDevice = null;
                            TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);

                        }
                    }
                });
                //date rage picker end -- end


                ///show dialog box of date interval
                dialog.show();

            }
        });
        //mapview


        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView2);
        // The map arrives asynchronously in onMapReady, and googleMap stays null until then, so
        // drawing calls in loadHistory and the seek bar rely on that callback having run.
        mapFragment.getMapAsync(this);

        /*map button One*/
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment to the static dialog builder, which reads the stored map
                // type and style codes and highlights the current ones.
                showMapTypeDialog(HistoryFragment.this);
            }
        });
    }

    /*loadHistory*/
    public void loadHistory(final long deviceId, final String formattedStartDate, final String formattedEndDate) {
        // A Handler created without a looper argument binds to the calling thread's looper. Every
        // caller here is a click or picker callback, so the handler posts to the main thread.
        final Handler handler = new Handler();

        // The worker thread only posts one Runnable back to that handler, so the progress dialog,
        // clearMap and the start of the request all run on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The progress dialog is themed through a wrapper context and can be
                        // cancelled by an outside touch, which only hides it; the request
                        // continues.
                        final ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(getActivity(), R.style.CustomTextSize));
                        progressDialog.setMessage("Please Wait..");
                        progressDialog.show();
                        // Clears the previous route, markers and statistics before requesting, so
                        // a failed request leaves an empty map rather than stale data.
                        clearMap();
                        progressDialog.setCanceledOnTouchOutside(true);
                        // The stored access token is read on every call, with an empty string as
                        // the fallback, and goes into the query string.
                        String accessToken = (String) UtcDates.readPreference(getContext(), "ACCESS_TOKEN", "");

                        // {0,number,#} writes the device id without grouping separators, so 12345
                        // stays "12345" instead of "12,345". Replacing spaces with %20 encodes the
                        // gap between date and time; no other character is escaped.
                        String url = MessageFormat.format("http://server.example/api/v1.0/history?" +
                                        "deviceId={0,number,#}" +
                                        "&start_time={1}" +
                                        "&end_time={2}" +
                                        "&access_token={3}",
                                deviceId,formattedStartDate,formattedEndDate,accessToken).replace(" ", "%20");
                        UtcDates.sendGet(getContext(), url, new ResponseCallback() {
                            @Override
                            public void onError(VolleyError error) {
                                // On error only the dialog closes and an error toast appears; the
                                // map stays as clearMap left it.
                                progressDialog.dismiss();
                                UtcDates.showErrorToast(error, getActivity());
                            }

                            @Override
                            public void onSuccess(Object response) {
                                // Totals are local variables or reset fields, so each response
                                // builds fresh numbers; previousEvent being null marks the first
                                // point.
                                double distance = 0;
                                maxSpeed = 0;
                                EventDataBean previousEvent = null;
                                totalRunningTime = null;
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                progressDialog.dismiss();
                                // Replaces the shared history field that the seek bar reads from
                                // then on. The dismiss calls that follow repeat the one made just
                                // before parsing.
                                history = gson.fromJson(response.toString(), HistoryDataBean.class);
                                progressDialog.dismiss();
                                // Route, arrows, flags and camera move are drawn only when at
                                // least one event arrived; parking markers are handled separately
                                // below.
                                if (null != history.getEventDataList() && history.getEventDataList().size() > 0) {
                                    PolylineOptions polylineOptions = new PolylineOptions();
                                    int count = 0;
                                    pointCount = 0;
                                    historyStartTime = 0;
                                    pointCount = history.getEventDataList().size();
                                    // Longer tracks get wider arrow spacing. 300 points give step
                                    // 10 and 30 arrows, 1200 points give step 20 and 60 arrows,
                                    // and 3000 points give step 50 and 60 arrows.
                                    if (pointCount <= 500) {
                                        markerStep = 10;
                                    } else if (pointCount > 500 && pointCount <= 1500) {
                                        markerStep = 20;
                                    } else {
                                        markerStep = 50;
                                    }
                                    // The maximum equals the point count, so progress values 0 to
                                    // pointCount - 1 each map to a point.
                                    seekBar.setMax(pointCount);
                                    for (EventDataBean geoPoint : history.getEventDataList()) {
                                        // Adds the distance in kilometres from the previous point.
                                        // The first point has no segment, so it seeds maxSpeed
                                        // instead of being compared.
                                        if (null != previousEvent) {

                                            distance = distance + UtcDates.distanceKm(previousEvent.getLatitude(),
                                                    previousEvent.getLongitude(),geoPoint.getLatitude(),geoPoint.getLongitude());
                                            if (geoPoint.getSpeed() > maxSpeed) {
                                                maxSpeed = geoPoint.getSpeed();
                                            }
                                        } else {
                                            maxSpeed = geoPoint.getSpeed();
                                        }

                                        LatLng currentPoint = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
                                        // The last point never gets an arrow; the red end flag is
                                        // placed there. Other points get one when their index is a
                                        // multiple of markerStep, rotated to the point's course.
                                        if (count < pointCount - 1) {
                                            if (count % markerStep == 0) {
                                                Marker marker = googleMap.addMarker(new MarkerOptions()
                                                        .anchor(0, 1)
                                                        .anchor(0.5f, 0.8f)
                                                        .rotation((float) geoPoint.getCourse())
                                                        .position(currentPoint)
                                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.red_arrow)));
                                                stopMarkers.add(marker);
                                            }
                                        }
                                        count++;
                                        //extend polyline
                                        builder.include(currentPoint);
                                        // Every point is added to both the bounds and the polyline
                                        // in list order, whether or not it received an arrow.
                                        polylineOptions.add(currentPoint);
                                        previousEvent = geoPoint;
                                    }


                                    // Running time arrives in seconds and is multiplied by 1000L,
                                    // which makes the product a long, before it is formatted as a
                                    // duration.
                                    totalRunningTime = DurationFormatter.format(history.getTotal_running_time() * 1000L);

                                    // The polyline is added after the loop so it holds every
                                    // point. The flags below take its first and last points, which
                                    // exist because this block needs a non-empty list.
                                    route = googleMap.addPolyline(polylineOptions
                                            .width(5)
                                            .color(Color.BLACK));
                                    startMarker = googleMap.addMarker(new MarkerOptions()
                                            .anchor(0.2f, 1)
                                            .position(route.getPoints().get(0))
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_flag_green)));

                                    endMarker = googleMap.addMarker(new MarkerOptions()
                                            .anchor(0.2f, 1)
                                            .position(route.getPoints().get(route.getPoints().size() - 1))
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_flag_red)));

                                    // The bounds cover every point with 50 px of padding. The
                                    // animation waits for the map-loaded callback instead of
                                    // running at once.
                                    final CameraUpdate trackBounds = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
                                    googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                        @Override
                                        public void onMapLoaded() {
                                            // Map loaded. Do an animation...
                                            googleMap.animateCamera(trackBounds);

                                        }
                                    });

                                }

                                /*Marker for parking drawn*/
                                /*parking coounrer*/
                                parkingCount = 0;
                                // Parking numbers start at 1 and follow list order. Each marker
                                // gets a copy of the parking icon with its number drawn on it.
                                if (null != history.getParkingDataList() && history.getParkingDataList().size() > 0) {
                                    for (ParkingDataBean parkingBean : history.getParkingDataList()) {

                                        parkingCount++;
                                        progressDialog.dismiss();
                                        String parkingTitle = parkingBean.getName();
                                        parkingIcon = BitmapDescriptorFactory.fromResource(R.drawable.parking_icon);
                                        //parking marker iterate
                                        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(parkingBean.getLat(), parkingBean.getLon())).title(parkingTitle);

                                        /*Counter for parking marker id*/
                                        String parkingNumber = TextBuilderUtils.newStringBuilder("").append(parkingCount).toString();

                                        Resources resources = getResources();
                                        Bitmap bm = BitmapFactory.decodeResource(resources, R.drawable.parking_icon);
                                        // Bitmaps decoded from resources are immutable, so a
                                        // mutable ARGB_8888 copy is needed before the Canvas can
                                        // draw on it.
                                        Bitmap bmp = bm.copy(Bitmap.Config.ARGB_8888, true);

                                        Typeface tf = Typeface.create("Helvetica", Typeface.BOLD);
                                        Paint paint = new Paint();
                                        paint.setStyle(Paint.Style.FILL);
                                        paint.setColor(Color.WHITE);
                                        paint.setTypeface(tf);
                                        paint.setTextAlign(Paint.Align.CENTER);
                                        // Text size is converted from 11 dp to pixels, so the
                                        // number looks the same across screen densities.
                                        paint.setTextSize(convertToPixels(context, 11));

                                        Rect textRect = new Rect();
                                        paint.getTextBounds(parkingNumber, 0, parkingNumber.length(), textRect);

                                        // Text at least as wide as the icon minus 4 px of padding
                                        // drops to 7 dp, for example a three-digit number on a
                                        // narrow icon. There is only one step of shrinking.
                                        Canvas canvas = new Canvas(bmp);

                                        //If the text is bigger than the canvas , reduce the font size
                                        if (textRect.width() >= (canvas.getWidth() - 4))     //the padding on either sides is considered as 4, so as to appropriately fit in the text
                                            paint.setTextSize(convertToPixels(context, 7));        //Scaling needs to be used for different dpi's

                                        //Calculate the positions
                                        int xPos = (canvas.getWidth() / 2) - 2;     //-2 is for regulating the x position offset

                                        //"- ((paint.descent() + paint.ascent()) / 2)" is the distance from the baseline to the center.
                                        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));

                                        // y is the centre plus half the text's height measured
                                        // from the baseline. Ascent is negative, so with ascent
                                        // -22 and descent 6 the baseline lands 8 px below the
                                        // centre, centring the digits; x sits 2 px left of centre.
                                        canvas.drawText(parkingNumber, xPos, yPos, paint);

                                        // icon returns the same options object, so
                                        // parkingMarkerOptions and markerOptions are one instance,
                                        // replaced on every pass.
                                        parkingMarkerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));

                                        StringBuilder parkingMarkerContent = new StringBuilder();

                                        // The snippet packs number, address, time, start and end
                                        // separated by "@@". The info window splits on that
                                        // separator, so none of these values may contain "@@" or
                                        // the fields shift.
                                        parkingMarkerContent.append(parkingCount).append("@@");
                                        parkingMarkerContent.append(parkingBean.getAddress()).append("@@");
                                        parkingMarkerContent.append(parkingBean.getTime()).append("@@");

                                        String parkingStartTime = String.valueOf(parkingBean.getParking_start_Time());

                                        String parkingEndTime = String.valueOf(parkingBean.getParking_end_time());

                                        parkingMarkerContent.append(parkingStartTime).append("@@");
                                        parkingMarkerContent.append(parkingEndTime);


                                        parkingMarkerOptions.snippet(parkingMarkerContent.toString());
                                        // zIndex 1 draws parking markers above the arrows and
                                        // flags, which keep the default z-index of 0.
                                        parkingMarkerOptions.zIndex(1.0f);

                                        // Kept in parkingMarkers so clearMap can take them off the
                                        // map before the next load.
                                        Marker parkingMarker = googleMap.addMarker(parkingMarkerOptions);
                                        parkingMarkers.add(parkingMarker);

                                        // The adapter is set again on every parking pass, and each
                                        // call replaces the previous one. A single adapter serves
                                        // every marker on the map.
                                        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                                            @Override
                                            public View getInfoWindow(Marker marker) {
                                                // Returning null here keeps the map's default window
                                                // frame, with getInfoContents supplying what goes
                                                // inside it.
                                                return null;
                                            }

                                            @Override
                                            public View getInfoContents(Marker marker) {
                                                String markerData = marker.getSnippet();
                                                View infoView = null;
                                                // Markers whose snippet lacks "@@" (arrows, flags,
                                                // cursor) get a null view, so the map falls back to
                                                // its default info window for them.
                                                if (null != markerData && markerData.contains("@@")) {
                                                    infoView = getLayoutInflater().inflate(R.layout.marker_history, null);

                                                    String[] markerDataValue = markerData.split("@@");
                                                    TextView title = infoView.findViewById(R.id.title);
                                                    TextView parkingStartText = infoView.findViewById(R.id.parking_startTime);
                                                    TextView parkingEndText = infoView.findViewById(R.id.parking_endTime);

                                                    RelativeLayout popup = infoView.findViewById(R.id.relative_popup);
                                                    popup.setVisibility(View.VISIBLE);

                                                    TextView parkingAddressText = infoView.findViewById(R.id.parking_address);
                                                    TextView parkingTimeText = infoView.findViewById(R.id.parking_time);
                                                    // Indexes 0 to 4 follow the append order above:
                                                    // number, address, time, start, end.
                                                    title.setText(markerDataValue[0]);
                                                    parkingAddressText.setText(markerDataValue[1]);
                                                    parkingTimeText.setText(markerDataValue[2]);
                                                    parkingStartText.setText(markerDataValue[3]);
                                                    parkingEndText.setText(markerDataValue[4]);

                                                    popup.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            popup.setVisibility(View.GONE);
                                                        }
                                                    });
                                                }

                                                return infoView;
                                            }
                                        });
                                    }

                                } else {
                                    // This toast appears whenever the parking list is null or
                                    // empty, whether or not route points arrived.
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast, rootView.findViewById(R.id.custom_toast_container));

                                    // set a message
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText("No data found");
                                    TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);

                                }

                                // The labels are written on every successful response. With no
                                // events they show "0 Km" for speed and distance and "--" for
                                // time.
                                parkingTotalText.setText(String.valueOf(parkingCount));
                                /*set max.speed*/
                                maxKmText.setText(String.format("%.0f", maxSpeed) + " Km");
                                distanceText.setText(distanceFormat.format(distance) + " Km");

                                timeText.setText(totalRunningTime == null ? "--" : String.valueOf(totalRunningTime));

                            }

                        });

                    }
                });
            }
        });
        thread.start();

    }
    //load hustory -- end


    /*clear route, markers and statistics from the map*/
    public void clearMap() {

        // Removes every overlay the last load drew. Only cursorMarker is also nulled, so the seek
        // bar creates a fresh one; the two marker lists are emptied after their markers are
        // removed.
        if (null != route)
            route.remove();
        if (null != cursorMarker) {
            cursorMarker.remove();
            cursorMarker = null;

        }
        // Removes each marker from the map before the list is cleared, since clearing the list
        // alone would leave the markers drawn.
        for (Marker m : stopMarkers) m.remove();

        for (Marker m : parkingMarkers) m.remove();

        if (null != startMarker)
            startMarker.remove();
        if (null != endMarker)
            endMarker.remove();

        stopMarkers.clear();
        parkingMarkers.clear();
        // The labels go back to placeholders so a failed or empty request does not keep showing
        // the previous totals.
        maxKmText.setText("");
        parkingTotalText.setText("");
        distanceText.setText("");
        timeText.setText("");
        addressText.setText("no address");
        vehicleDateText.setText("00:00:00");
        speedText.setText("0");


    }

    /**
     * Converts dp to pixels, enables use of relative sizes across different phones
     */
    public static int convertToPixels(Context context, int dp) {
        // density is the dp-to-pixel scale for the screen, for example 2.75 or 1.5.
        final float conversionScale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest pixel. 11 dp at 2.75 gives 30.25 +
        // 0.5 = 30.75, which becomes 30; 7 dp at 1.5 gives 10.5 + 0.5 = 11.
        return (int) ((dp * conversionScale) + 0.5f);
    }


    /*show map type dialog*/
    public static void showMapTypeDialog(HistoryFragment fragment) {

        // Reads the same two stored codes that onMapReady applies, each with 0 as the default,
        // here only to highlight the current choice.
        int mapTypeCode = (Integer) UtcDates.readPreference(fragment.getActivity(), "MAP_TYPE_CODE",
                0);
        int mapStyleCode = (Integer) UtcDates.readPreference(fragment.getActivity(),
                "MAP_STYLE_CODE", 0);

        //array list of Maptype/Map_STyle
        final String[] items = new String[]{fragment.getString(R.string.roadmap),
                fragment.getString(R.string.satellite), fragment.getString(R.string.terrain),
                fragment.getString(R.string.hybrid)};

        // The tabbed custom title holds the whole picker, a Layer tab and a Style tab.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        final View view = fragment.getLayoutInflater().inflate(R.layout.custom_title,
                null);
        builder.setCustomTitle(view);

        TabHost tabs = view.findViewById(R.id.tabhost);
        // setup() must run before tabs are added when the TabHost is found by id rather than
        // hosted by a TabActivity.
        tabs.setup();
        TabHost.TabSpec layerTab = tabs.newTabSpec("Layer");

        layerTab.setContent(R.id.ScrollView01);
        layerTab.setIndicator("Layer");

        TabHost.TabSpec styleTab = tabs.newTabSpec("Style");
        styleTab.setContent(R.id.ScrollView02);
        styleTab.setIndicator("Style");

        tabs.addTab(layerTab);
        tabs.addTab(styleTab);

        final ImageView roadLayer = view
                .findViewById(R.id.road_layer);
        final ImageView satelliteLayer = view
                .findViewById(R.id.satellite_layer);
        final ImageView terrainLayer = view
                .findViewById(R.id.terrain_layer);
        final ImageView hybridLayer = view
                .findViewById(R.id.hybrid_layer);

        // Exactly one layer tile gets the selected background. A code outside 0 to 3 leaves all
        // four tiles with their layout backgrounds.
        if (mapTypeCode == 0) {
            roadLayer.setBackgroundResource(R.drawable.selected_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (mapTypeCode == 1) {
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.selected_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (mapTypeCode == 2) {
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.selected_layer);
            hybridLayer.setBackgroundResource(R.drawable.regular_layer);
        } else if (mapTypeCode == 3) {
            roadLayer.setBackgroundResource(R.drawable.regular_layer);
            satelliteLayer.setBackgroundResource(R.drawable.regular_layer);
            terrainLayer.setBackgroundResource(R.drawable.regular_layer);
            hybridLayer.setBackgroundResource(R.drawable.selected_layer);
        }


        /**show the setmaptypes */

        roadLayer.setOnClickListener(new NormalMapClickListener(fragment,roadLayer,satelliteLayer,terrainLayer,hybridLayer));

        // Every layer listener receives the fragment and the same four tiles in road, satellite,
        // terrain, hybrid order.
        satelliteLayer.setOnClickListener(new SatelliteMapClickListener(fragment,roadLayer,satelliteLayer,terrainLayer,hybridLayer));

        terrainLayer.setOnClickListener(new TerrainMapClickListener(fragment,roadLayer,satelliteLayer,terrainLayer,hybridLayer));

        hybridLayer.setOnClickListener(new HybridMapClickListener(fragment,roadLayer,satelliteLayer,terrainLayer,hybridLayer));

        final ImageView silverStyle = view
                .findViewById(R.id.silver_style);
        final ImageView retroStyle = view
                .findViewById(R.id.retro_style);
        final ImageView nightStyle = view
                .findViewById(R.id.night_style);
        final ImageView aubergineStyle = view
                .findViewById(R.id.aubergine_style);

        // Style codes run from 1 to 4. Code 0 means no style was applied in onMapReady, so no
        // style tile is highlighted.
        if (mapStyleCode == 1) {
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

        /*show style dialog*/
        silverStyle.setOnClickListener(new SilverStyleClickListener(fragment,silverStyle,retroStyle,nightStyle,aubergineStyle));

        // The style listeners receive the four style tiles in silver, retro, night, aubergine
        // order.
        retroStyle.setOnClickListener(new RetroStyleClickListener(fragment,silverStyle,retroStyle,nightStyle,aubergineStyle));

        nightStyle.setOnClickListener(new NightStyleClickListener(fragment,silverStyle,retroStyle,nightStyle,aubergineStyle));

        aubergineStyle.setOnClickListener(new AubergineStyleClickListener(fragment,silverStyle,retroStyle,nightStyle,aubergineStyle));

        // The dialog is built without positive or negative buttons; choices are made by tapping
        // the tiles.
        AlertDialog alert = builder.create();
        alert.show();

    }

}
