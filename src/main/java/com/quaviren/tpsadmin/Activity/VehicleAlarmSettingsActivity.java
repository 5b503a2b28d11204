/*
 * Shows and edits the alarm settings of one vehicle row, read from the local Room database by an
 * id taken from the launching intent. onCreate loads that row once into a local snapshot, fills
 * six summary labels and six switches from it, and then attaches a change listener to each switch.
 * A listener builds a JSON body holding the id plus the changed fields and sends it through
 * UtcDates.sendPut with an access token read from preferences. Only when the reply's status is
 * exactly "success" does it write the same fields into the local row through deviceDao and show a
 * custom toast. The ignition and DIN2 switches send at once, while the overspeed, movement,
 * anti-theft and AIN1 switches open a dialog for values when turned on and send a bare OFF request
 * when turned off. All listeners share the snapshot for prefilling dialogs and for OFF writes, and
 * some saves write new values back into it.
 */
package com.quaviren.tpsadmin.Activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.room.Room;

import com.android.volley.VolleyError;
import app.text.TextBuilderUtils;
import app.network.ResponseCallback;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleAlarmSettingsActivity extends AppCompatActivity {

    /**
     * Intent extra name under which the caller passes the device id. onCreate reads it with a
     * default of 0, so a launch without the extra looks up id 0.
     */
    public String idExtraKey = "id_receive";

    /**
     * Room database handle obtained in onCreate. Every listener writes confirmed changes through
     * its deviceDao, always keyed by deviceId.
     */
    public AppDatabase database;
    /**
     * Time fields of the movement and anti-theft dialogs. They are reassigned each time the
     * matching dialog is built, so the time pickers and the SAVE handler always read the fields of
     * the dialog that is open at that moment.
     */
    public EditText movementStartEdit, movementEndEdit,
            antiTheftStartEdit, antiTheftEndEdit;

    /**
     * The two AIN1 sub-switches live inside the AIN1 dialog rather than the screen layout. They
     * are looked up again each time that dialog opens, and its SAVE handler reads their state.
     */
    public SwitchCompat ignitionSwitch, overspeedSwitch, movementSwitch,
            antiTheftSwitch, din2Switch, ain1Switch, ain1MinSwitch, ain1MaxSwitch;
    /**
     * Summary labels for the six alarm groups. They are filled from the snapshot in onCreate and
     * rewritten by the listeners as settings change.
     */
    public TextView ignitionText, din2Text, overspeedText, movementText, antiTheftText, ain1Text;

    /**
     * Row id of the vehicle being edited. It is sent as "id" in every request body and passed to
     * every deviceDao update.
     */
    public long deviceId;
    /**
     * Picker dialog and state shared by the movement and anti-theft start-time fields. The
     * end-time fields build their pickers from local variables instead.
     */
    public TimePickerDialog timePickerDialog;
    /**
     * Refreshed to the current moment on each start-field tap, so the picker opens at the current
     * time and not at the time already in the field.
     */
    public Calendar pickerCalendar;
    public int pickerHour, pickerMinute;

    /**
     * Builds the whole screen in one pass: reads the row, fills the labels, presets each switch,
     * and then attaches that switch's listener. Each anonymous listener captures the effectively
     * final snapshot device and the fields above. Everything after this runs on user action and
     * network replies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Lock to portrait on every API level except 26.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The layout must be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_vehicle_alarm_settings);

        setTitle(R.string.alarm);

        // The id is a long. Missing or mismatched extras give 0.
        deviceId = getIntent().getLongExtra(idExtraKey, 0);

        database = AppDatabase.getInstance(this);

        // Converting through String.valueOf and Long.parseLong returns the same long value, for
        // example 42 gives "42" and then 42. The lines below dereference the result without a
        // check, so a row must exist for deviceId.
        DeviceBean device = database.deviceDao().getDevice(Long.parseLong(String.valueOf(deviceId)));

        ignitionText = findViewById(R.id.ignition_text);
        // A null ignition alert is shown as "OFF". Any non-null value, including unexpected ones,
        // is shown as stored.
        ignitionText.setText((device.getIgnition_alert() == null) ? "OFF" : device.getIgnition_alert());

        overspeedText = findViewById(R.id.overspeed_text);
        // Max speed plus a unit suffix, for example 60 becomes "60 Km.".
        overspeedText.setText(device.getMax_speed() + " Km.");

        movementText = findViewById(R.id.movement_text);
        // Start and end times joined with a dash, for example "07:00" and "18:30" give
        // "07:00-18:30". By Java string concatenation a null time prints as "null".
        movementText.setText(device.getOdd_start_time()+"-"+device.getOdd_end_time());

        antiTheftText = findViewById(R.id.antiteft_text);
        // Same dash-joined format as the movement label, taken from the anti-theft times.
        antiTheftText.setText(device.getAnti_theft_start_time()+"-"+device.getAnti_theft_end_time());

        din2Text = findViewById(R.id.din2_text);
        // Same null-to-"OFF" rule as the ignition label.
        din2Text.setText((device.getDin2_alert() != null) ? device.getDin2_alert() : "OFF");

        ain1Text = findViewById(R.id.ain1_text);
        // Four AIN1 values joined by single spaces: flag, threshold, low flag and high flag, for
        // example "ON 12 OFF ON". The AIN1 listener rewrites the label in the same order.
        ain1Text.setText(device.getAin1_alert() + " " + device.getAin1_alert_threshold() + " " + device.getAin1_alert_min()+" "+device.getAin1_alert_max());

        ignitionSwitch = findViewById(R.id.ignition_switch);
        // The switch is set before its listener is attached. Reversing that order would
        // fire a network update on every screen open. Only the exact string "ON" checks it; null
        // or any other value leaves it off.
        if("ON".equals(device.getIgnition_alert())){
            ignitionSwitch.setChecked(true);
        }
        else{
            ignitionSwitch.setChecked(false);
        }
        // Sends the new ignition state straight away with no dialog. The label changes as soon as
        // the switch does, while the local row waits for the server's reply.
        ignitionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // A fresh bean carries only the id and the changed flag. The success callback
                // captures it, so the database write uses exactly the value that was sent.
                DeviceBean d = new DeviceBean();
                d.setId(deviceId);

                // Reading isChecked here gives the same value as the callback's b argument.
                if (ignitionSwitch.isChecked()) {
                    ignitionText.setText("ON");
                    d.setIgnition_alert("ON");
                }
                else{
                    ignitionText.setText("OFF");
                    d.setIgnition_alert("OFF");
                }

                JSONObject params = new JSONObject();
                // The body carries only id and ignition_alert, so just that field is sent for this
                // change.
                try {                    params.put("id", deviceId);
                    params.put("ignition_alert", d.getIgnition_alert());
                    // The token is read from preferences on every toggle and placed in the query
                    // string through MessageFormat's {0} slot.
                    String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                    UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            // The reply's string form is parsed into APISuccessResponse. Only an
                            // exact, case-sensitive "success" status counts as confirmed, and any
                            // other or missing status takes the failure branch.
                            APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                            if ("success".equals(responsePojo.getStatus())) {

                                // The local row is written only after the server confirms, so on
                                // failure or error the database keeps the previous ignition value.
                                database.deviceDao().updateIgnitionAlert(d.getIgnition_alert(), d.getId());

                                // The custom toast layout is inflated with the view that
                                // compoundButton.findViewById returns for the container id as its
                                // root argument.
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                TextView tv = (TextView) view.findViewById(R.id.text);
                                tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                Toast toast = new Toast(getApplicationContext());
                                // TextBuilderUtils.showToastWithDuration receives the toast, the
                                // short duration and the inflated view to display.
                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                            }
                            else{

                                // The failure branch builds the same toast with the update-failed
                                // text and leaves the database untouched.
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                TextView tv = (TextView) view.findViewById(R.id.text);
                                tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                Toast toast = new Toast(getApplicationContext());
                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                            }
                        }

                        @Override
                        public void onError(VolleyError errorResponse) {
                            // For a transport or HTTP error, UtcDates.showErrorToast reports the
                            // error and nothing is written locally.
                            UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                        }
                    });
                } catch (JSONException e1) {
                }
            }
        });

        // Unlike ignition there is no else branch: only "ON" checks the switch, and any other
        // value leaves the layout's initial state.
        overspeedSwitch = findViewById(R.id.overspeed_switch);
        if("ON".equals(device.getOverspeed_alert())){
            overspeedSwitch.setChecked(true);
        }
        // Turning on opens a dialog to enter the max speed before sending, while turning off sends
        // OFF at once.
        overspeedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    AlertDialog.Builder build = new AlertDialog.Builder(VehicleAlarmSettingsActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflated with a null root because the AlertDialog supplies the parent when
                    // it shows the view.
                    final View dialogView = inflater.inflate(R.layout.vehicle_alarm_overspeed_dialog, null);
                    build.setView(dialogView);

                    EditText et = (EditText) dialogView.findViewById(R.id.edit_overspeed);
                    // The field is prefilled from the row read in onCreate, which each save updates.
                    et.setText(String.valueOf(device.getMax_speed()));

                    build.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Looks up the same field as the et created when the dialog was built,
                            // so it reads what the user typed.
                            EditText et =dialogView.findViewById(R.id.edit_overspeed);

                            JSONObject params = new JSONObject();
                            DeviceBean d = new DeviceBean();
                            d.setId(deviceId);
                            // Saving from this dialog always sends the alert as "ON" together with
                            // the entered speed.
                            d.setOverspeed_alert("ON");
                            // Integer.parseInt throws NumberFormatException for an empty or
                            // non-numeric entry; nothing is sent then and "Update failed" is shown.
                            try {
                                d.setMax_speed(Integer.parseInt(et.getText().toString()));
                                params.put("id", deviceId);
                                // The text is parsed a second time and yields the same value
                                // stored in d above.
                                params.put("max_speed", Integer.parseInt(et.getText().toString()));
                                // The body for ON carries id, max_speed and overspeed_alert.
                                params.put("overspeed_alert", d.getOverspeed_alert());
                                String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                                UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object responseObject) {
                                        APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                        if ("success".equals(responsePojo.getStatus())) {

                                            // Flag and max speed are written together. A later OFF
                                            // toggle writes max speed again from the onCreate
                                            // snapshot, which is updated here.
                                            database.deviceDao().updateOverspeedAndMaxSpeed(d.getOverspeed_alert(), d.getMax_speed(), d.getId());
                                            // Keeps the snapshot's max speed equal to the saved
                                            // value, so a reopened dialog is prefilled with it.
                                            device.setMax_speed(d.getMax_speed());

                                            // The label shows the raw field text, not the parsed
                                            // number. For example "080" is stored as 80 but shown
                                            // as "080 Km.".
                                            overspeedText.setText(et.getText()+" Km.");

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                        else{

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError errorResponse) {
                                        UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                                    }
                                });
                            } catch (JSONException e1) {
                            } catch (NumberFormatException e1) {
                                // A plain toast is used here instead of the custom layout, and no
                                // request is sent.
                                Toast.makeText(VehicleAlarmSettingsActivity.this, R.string.updation_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Cancel only closes the dialog and sends no request.
                    build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    build.show();
                }
                else{

                    JSONObject params = new JSONObject();
                    DeviceBean d = new DeviceBean();
                    d.setId(deviceId);
                    d.setOverspeed_alert("OFF");
                    // The max speed comes from the row read in onCreate, as updated by a save in
                    // this session, so the local row keeps the last saved value.
                    d.setMax_speed(device.getMax_speed());
                    try {
                        params.put("id", deviceId);
                        // The OFF body carries only id and overspeed_alert. The server receives no
                        // max_speed in this case.
                        params.put("overspeed_alert", "OFF");
                        String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                        UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {
                                APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                if ("success".equals(responsePojo.getStatus())) {

                                    // The local row gets OFF plus the snapshot's max speed,
                                    // because this DAO call always writes both columns.
                                    database.deviceDao().updateOverspeedAndMaxSpeed(d.getOverspeed_alert(), d.getMax_speed(), d.getId());

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                                else{

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                            }

                            @Override
                            public void onError(VolleyError errorResponse) {
                                UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                            }
                        });
                    } catch (JSONException e1) {
                    }
                }
            }
        });

        movementSwitch = findViewById(R.id.movement_switch);
        // Same one-sided preset as overspeed, where only exactly "ON" checks the switch.
        if("ON".equals(device.getMovement_alert())){
            movementSwitch.setChecked(true);
        }
        // Turning on opens a dialog for a start and end time, and turning off sends OFF at once.
        movementSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    AlertDialog.Builder build = new AlertDialog.Builder(VehicleAlarmSettingsActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.vehicle_alarm_movement_dialog, null);
                    build.setView(dialogView);

                    // The start field is stored in the shared field movementStartEdit so the
                    // picker callback and SAVE can reach it.
                    movementStartEdit = dialogView.findViewById(R.id.veh_alarm_movement_stime_text);
                    // Prefilled with the start time from the onCreate snapshot, which each save
                    // updates.
                    movementStartEdit.setText(device.getOdd_start_time());

                    // Tapping the field opens a time picker preset to the current time. The chosen
                    // time replaces the field's text.
                    movementStartEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerCalendar = Calendar.getInstance();
                            pickerHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                            pickerMinute = pickerCalendar.get(Calendar.MINUTE);
                            // The false argument sets is24HourView off, which changes only how the
                            // picker displays hours. The callback still receives 0 to 23.
                            timePickerDialog = new TimePickerDialog(VehicleAlarmSettingsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                                    // hourOfDay runs from 0 to 23. Values below 10 get a
                                    // leading zero, so 9:05 PM gives "21:05" and 7:03 AM gives
                                    // "07:03".
                                    movementStartEdit.setText(new StringBuilder().append((hourOfDay < 10)?TextBuilderUtils.concatStringInt("0",hourOfDay) : hourOfDay).append(":").append((minuteOfHour < 10)?TextBuilderUtils.concatStringInt("0",minuteOfHour) : minuteOfHour));
                                }
                            }, pickerHour, pickerMinute, false);
                            timePickerDialog.show();
                        }
                    });

                    // The end field is prefilled from the snapshot's end time in the same way as
                    // the start field.
                    movementEndEdit = dialogView.findViewById(R.id.veh_alarm_movement_etime_text);
                    movementEndEdit.setText(device.getOdd_end_time());

                    movementEndEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The end-time picker uses local variables rather than the shared
                            // picker fields, but it opens at the current time in the same way.
                            Calendar mcurrentTime = Calendar.getInstance();
                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(VehicleAlarmSettingsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                    // Formats the end time with the same zero padding as the start
                                    // field, for example 6:45 AM gives "06:45".
                                    movementEndEdit.setText(new StringBuilder().append((hourOfDay < 10)?TextBuilderUtils.concatStringInt("0",hourOfDay) : hourOfDay).append(":").append((minuteOfHour < 10)?TextBuilderUtils.concatStringInt("0",minuteOfHour) : minuteOfHour));
                                }
                            }, hour, minute, false);
                            mTimePicker.show();
                        }
                    });

                    // SAVE sends the alert as ON with both times.
                    build.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            EditText et =dialogView.findViewById(R.id.edit_veh_name);

                            JSONObject params = new JSONObject();
                            DeviceBean d = new DeviceBean();
                            d.setId(deviceId);
                            d.setMovement_alert("ON");
                            // The times are taken from the fields' text as they stand, either
                            // picked or still the prefilled snapshot values.
                            d.setOdd_start_time(movementStartEdit.getText().toString());
                            d.setOdd_end_time(movementEndEdit.getText().toString());                            try {
                                params.put("id", deviceId);
                                // The body carries id, movement_alert, odd_start_time and
                                // odd_end_time.
                                params.put("movement_alert", d.getMovement_alert());
                                params.put("odd_start_time", d.getOdd_start_time());
                                params.put("odd_end_time", d.getOdd_end_time());
                                String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                                UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object responseObject) {
                                        APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                        if ("success".equals(responsePojo.getStatus())) {

                                            // The label, the local row and the snapshot are all
                                            // updated only after a confirmed save, so the next
                                            // dialog opens with these times.
                                            movementText.setText(d.getOdd_start_time()+"-"+d.getOdd_end_time());
                                            database.deviceDao().updateMovementAlert(d.getMovement_alert(), d.getOdd_start_time(), d.getOdd_end_time(), d.getId());
                                            device.setOdd_start_time(d.getOdd_start_time());
                                            device.setOdd_end_time(d.getOdd_end_time());

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                        else{

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError errorResponse) {
                                        UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                                    }
                                });
                            } catch (JSONException e1) {
                            }
                        }
                    });
                    build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    build.show();
                }
                else{

                    JSONObject params = new JSONObject();
                    DeviceBean d = new DeviceBean();
                    d.setId(deviceId);
                    d.setMovement_alert("OFF");
                    // The times are copied from the onCreate snapshot, which a save earlier in this
                    // session updates, so a success keeps the last saved times locally.
                    d.setOdd_start_time(device.getOdd_start_time());
                    d.setOdd_end_time(device.getOdd_end_time());
                    try {
                        params.put("id", deviceId);
                        // Only id and movement_alert are sent when turning off, so the times stay
                        // unchanged on the server side of this request.
                        params.put("movement_alert", d.getMovement_alert());
                        String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                        UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {
                                APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                if ("success".equals(responsePojo.getStatus())) {

                                    // This DAO call writes flag and both times together, so the
                                    // snapshot's times are written back alongside OFF.
                                    database.deviceDao().updateMovementAlert(d.getMovement_alert(), d.getOdd_start_time(), d.getOdd_end_time(), d.getId());

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                                else{

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    // getString on the activity resolves the same resource as the
                                    // other branches' getApplicationContext().getString.
                                    tv.setText(getString(R.string.updation_failed));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                            }

                            @Override
                            public void onError(VolleyError errorResponse) {
                                UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                            }
                        });
                    } catch (JSONException e1) {
                    }
                }
            }
        });

        antiTheftSwitch = findViewById(R.id.antitheft_switch);
        // Preset from the snapshot in the same way as movement, where only exactly "ON" checks the
        // switch.
        if("ON".equals(device.getAnti_theft_alert())){
            antiTheftSwitch.setChecked(true);
        }
        // Mirrors the movement listener with the anti-theft fields: turning on opens a dialog for
        // a time window, and turning off sends only the flag.
        antiTheftSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    AlertDialog.Builder build = new AlertDialog.Builder(VehicleAlarmSettingsActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.vehicle_alarm_antitheft_dialog, null);
                    build.setView(dialogView);

                    // Stored in the shared field so the picker and SAVE handlers below read this
                    // dialog's start field.
                    antiTheftStartEdit = dialogView.findViewById(R.id.veh_alarm_antitheft_stime_text);
                    antiTheftStartEdit.setText(device.getAnti_theft_start_time());
                    // The picker opens at the current time and writes a zero-padded HH:mm value,
                    // for example 9:05 AM gives "09:05".
                    antiTheftStartEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerCalendar = Calendar.getInstance();
                            pickerHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                            pickerMinute = pickerCalendar.get(Calendar.MINUTE);
                            timePickerDialog = new TimePickerDialog(VehicleAlarmSettingsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                                    antiTheftStartEdit.setText(new StringBuilder().append((hourOfDay < 10)?TextBuilderUtils.concatStringInt("0",hourOfDay) : hourOfDay).append(":").append((minuteOfHour < 10)?TextBuilderUtils.concatStringInt("0",minuteOfHour) : minuteOfHour));
                                }
                            }, pickerHour, pickerMinute, false);
                            timePickerDialog.show();
                        }
                    });

                    // The end field is prefilled from the snapshot's anti-theft end time.
                    antiTheftEndEdit = dialogView.findViewById(R.id.veh_alarm_antitheft_etime_text);
                    antiTheftEndEdit.setText(device.getAnti_theft_end_time());
                    // This end picker uses local variables for its initial time, like the movement
                    // end picker.
                    antiTheftEndEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar mcurrentTime = Calendar.getInstance();
                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(VehicleAlarmSettingsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                    antiTheftEndEdit.setText(new StringBuilder().append((hourOfDay < 10)?TextBuilderUtils.concatStringInt("0",hourOfDay) : hourOfDay).append(":").append((minuteOfHour < 10)?TextBuilderUtils.concatStringInt("0",minuteOfHour) : minuteOfHour));
                                }
                            }, hour, minute, false);
                            mTimePicker.show();
                        }
                    });

                    // SAVE sends anti_theft_alert "ON" with the two times as they appear in the
                    // fields.
                    build.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            EditText et =dialogView.findViewById(R.id.edit_veh_name);

                            JSONObject params = new JSONObject();
                            DeviceBean d = new DeviceBean();
                            d.setId(deviceId);
                            d.setAnti_theft_alert("ON");
                            d.setAnti_theft_start_time(antiTheftStartEdit.getText().toString());
                            d.setAnti_theft_end_time(antiTheftEndEdit.getText().toString());                            try {
                                params.put("id", deviceId);
                                // The body carries id, anti_theft_alert and both anti-theft times.
                                params.put("anti_theft_alert", d.getAnti_theft_alert());
                                params.put("anti_theft_start_time", d.getAnti_theft_start_time());
                                params.put("anti_theft_end_time", d.getAnti_theft_end_time());
                                String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                                UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object responseObject) {
                                        APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                        if ("success".equals(responsePojo.getStatus())) {

                                            // After confirmation the label, the local row and the
                                            // snapshot times are all updated, so a reopened dialog
                                            // shows these times.
                                            antiTheftText.setText(d.getAnti_theft_start_time()+"-"+d.getAnti_theft_end_time());
                                            database.deviceDao().updateAntiTheftAlert(d.getAnti_theft_alert(), d.getAnti_theft_start_time(), d.getAnti_theft_end_time(), d.getId());
                                            device.setAnti_theft_start_time(d.getAnti_theft_start_time());
                                            device.setAnti_theft_end_time(d.getAnti_theft_end_time());

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                        else{

                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                            TextView tv = (TextView) view.findViewById(R.id.text);
                                            tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                            Toast toast = new Toast(getApplicationContext());
                                            TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError errorResponse) {
                                        UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                                    }
                                });
                            } catch (JSONException e1) {
                            }
                        }
                    });
                    build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    build.show();
                }
                else{

                    // Turning off sends only id and anti_theft_alert. The local row gets the
                    // snapshot's times (the last saved ones) back along with the OFF flag.
                    JSONObject params = new JSONObject();
                    DeviceBean d = new DeviceBean();
                    d.setId(deviceId);
                    d.setAnti_theft_alert("OFF");
                    d.setAnti_theft_start_time(device.getAnti_theft_start_time());
                    d.setAnti_theft_end_time(device.getAnti_theft_end_time());
                    try {
                        params.put("id", deviceId);
                        params.put("anti_theft_alert", d.getAnti_theft_alert());
                        String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                        UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {
                                APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                if ("success".equals(responsePojo.getStatus())) {

                                    // The DAO call writes flag and both times, so the snapshot's
                                    // times are written back together with OFF.
                                    database.deviceDao().updateAntiTheftAlert(d.getAnti_theft_alert(), d.getAnti_theft_start_time(), d.getAnti_theft_end_time(), d.getId());

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                                else{

                                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                    TextView tv = (TextView) view.findViewById(R.id.text);
                                    tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                    Toast toast = new Toast(getApplicationContext());
                                    TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                }
                            }

                            @Override
                            public void onError(VolleyError errorResponse) {
                                UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                            }
                        });
                    } catch (JSONException e1) {
                    }
                }
            }
        });

        din2Switch = findViewById(R.id.din2_switch);
        // Unlike overspeed, movement and anti-theft, this switch is explicitly set in both cases
        // before its listener is attached.
        if("ON".equals(device.getDin2_alert())){
            din2Switch.setChecked(true);
        }
        else{
            din2Switch.setChecked(false);
        }
        // Behaves like the ignition listener, but for the din2_alert field and its DAO update.
        din2Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                DeviceBean d = new DeviceBean();
                d.setId(deviceId);

                // The label flips immediately, and the local row is written only on a confirmed
                // reply.
                if (din2Switch.isChecked()) {
                    din2Text.setText("ON");
                    d.setDin2_alert("ON");
                }
                else{
                    din2Text.setText("OFF");
                    d.setDin2_alert("OFF");
                }

                JSONObject params = new JSONObject();
                try {                    params.put("id", deviceId);
                    // The body carries only id and din2_alert.
                    params.put("din2_alert", d.getDin2_alert());
                    String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                    UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                            if ("success".equals(responsePojo.getStatus())) {

                                // Only the DIN2 column is written, and only after a "success"
                                // status.
                                database.deviceDao().updateDin2Alert(d.getDin2_alert(), d.getId());

                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                TextView tv = (TextView) view.findViewById(R.id.text);
                                tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                Toast toast = new Toast(getApplicationContext());
                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                            }
                            else{

                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                TextView tv = (TextView) view.findViewById(R.id.text);
                                tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                Toast toast = new Toast(getApplicationContext());
                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                            }
                        }

                        @Override
                        public void onError(VolleyError errorResponse) {
                            UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                        }
                    });
                } catch (JSONException e1) {
                }
            }
        });

        ain1Switch = findViewById(R.id.ain1_switch);
        // Only exactly "ON" checks this switch, and everything else clears it.
        if("ON".equals(device.getAin1_alert())){
            ain1Switch.setChecked(true);
        }
        else{
            ain1Switch.setChecked(false);
        }
        ain1Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // One bean and one JSON body are created per toggle and captured by whichever
                // branch runs. The ON branch fills them only when SAVE is pressed.
                DeviceBean d = new DeviceBean();
                JSONObject params = new JSONObject();

                if (isChecked) {

                    AlertDialog.Builder build = new AlertDialog.Builder(VehicleAlarmSettingsActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    // The dialog holds a threshold field and two sub-switches, all prefilled from
                    // the snapshot before the dialog is shown.
                    final View dialogView = inflater.inflate(R.layout.vehicle_alarm_ain1_dialog, null);

                    EditText thresholdEdit = dialogView.findViewById(R.id.veh_ain1_threshold);
                    // The threshold is shown as text, and String.valueOf turns whatever the
                    // snapshot holds into that text.
                    thresholdEdit.setText(String.valueOf(device.getAin1_alert_threshold()));

                    ain1MinSwitch = dialogView.findViewById(R.id.low_ain1_alarm_min);
                    // Each sub-switch is checked only when the snapshot holds exactly "ON".
                    ain1MinSwitch.setChecked("ON".equals(device.getAin1_alert_min()));


                    ain1MaxSwitch = dialogView.findViewById(R.id.low_ain1_alarm_max);
                    ain1MaxSwitch.setChecked("ON".equals(device.getAin1_alert_max()));

                    build.setView(dialogView);

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                EditText et = dialogView.findViewById(R.id.veh_ain1_threshold);
                                d.setId(deviceId);
                                // This listener is reached only from the checked branch, so
                                // isChecked is true here and the flag is always "ON".
                                d.setAin1_alert((isChecked) ? "ON" : "OFF");
                                // The threshold is stored and sent as the field's text without
                                // parsing, for example "12" stays the string "12".
                                d.setAin1_alert_threshold(et.getText().toString());
                                // The sub-switch states are mapped to the strings "ON" and "OFF",
                                // the same values the presets above compare against.
                                d.setAin1_alert_min((ain1MinSwitch.isChecked()) ? "ON" : "OFF");
                                d.setAin1_alert_max((ain1MaxSwitch.isChecked()) ? "ON" : "OFF");

                                try {
                                    // The body carries id, the threshold text, both sub-flags and
                                    // the main flag.
                                    params.put("id", deviceId);
                                    params.put("ain1_alert_threshold", d.getAin1_alert_threshold());
                                    params.put("ain1_alert_min", d.getAin1_alert_min());
                                    params.put("ain1_alert_max", d.getAin1_alert_max());
                                    params.put("ain1_alert", d.getAin1_alert());
                                    String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                                    UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                                        @Override
                                        public void onSuccess(Object responseObject) {
                                            APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                            if ("success".equals(responsePojo.getStatus())) {

                                                // The DAO call writes all four AIN1 columns
                                                // together. The snapshot is not changed here, so the
                                                // next dialog still prefills from the values read in
                                                // onCreate.
                                                database.deviceDao().updateAin1Alert(d.getAin1_alert(), d.getAin1_alert_threshold(), d.getAin1_alert_min(), d.getAin1_alert_max(), d.getId());

                                                // The label is rebuilt in the same four-part order
                                                // as in onCreate, for example "ON 12 OFF ON".
                                                ain1Text.setText(d.getAin1_alert() + " " + d.getAin1_alert_threshold() + " " + d.getAin1_alert_min() + " " + d.getAin1_alert_max());

                                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                                TextView tv = (TextView) view.findViewById(R.id.text);
                                                tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                                Toast toast = new Toast(getApplicationContext());
                                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                            }
                                            else{

                                                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                                TextView tv = (TextView) view.findViewById(R.id.text);
                                                tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                                Toast toast = new Toast(getApplicationContext());
                                                TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);
                                            }
                                        }

                                        @Override
                                        public void onError(VolleyError errorResponse) {
                                            UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                                        }
                                    });
                                } catch (JSONException e1) {
                                }

                        }
                    };

                    // SAVE runs the listener above, which builds and sends the request. Cancel
                    // below does nothing beyond closing the dialog.
                    build.setPositiveButton("SAVE", dialogClickListener);

                    DialogInterface.OnClickListener dialogCancelClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };

                    build.setNegativeButton("Cancel", dialogCancelClickListener);

                    build.show();
                }
                else{
                    try {
                            // Turning off sends id and the three flags as "OFF". No threshold is
                            // included in the body.
                            params.put("id", deviceId);
                            params.put("ain1_alert_min", "OFF");
                            params.put("ain1_alert_max", "OFF");
                            params.put("ain1_alert", "OFF");

                            d.setId(deviceId);
                            d.setAin1_alert("OFF");
                            // Locally the threshold is reset to "0", so after a confirmed reply
                            // the label reads "OFF 0 OFF OFF".
                            d.setAin1_alert_threshold("0");
                            d.setAin1_alert_min("OFF");
                        d.setAin1_alert_max("OFF");
                            String access_token = (String) UtcDates.readPreference(VehicleAlarmSettingsActivity.this, "ACCESS_TOKEN", "");
                            UtcDates.sendPut(VehicleAlarmSettingsActivity.this, MessageFormat.format("https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}", access_token), params, new ResponseCallback() {
                                @Override
                                public void onSuccess(Object responseObject) {
                                    APISuccessResponse responsePojo = new Gson().fromJson(responseObject.toString(), APISuccessResponse.class);
                                    if ("success".equals(responsePojo.getStatus())) {

                                        // The local row receives the three OFF flags and the "0"
                                        // threshold together in one DAO call.
                                        database.deviceDao().updateAin1Alert(d.getAin1_alert(), d.getAin1_alert_threshold(), d.getAin1_alert_min(), d.getAin1_alert_max(), d.getId());

                                        ain1Text.setText(d.getAin1_alert() + " " + d.getAin1_alert_threshold() + " " + d.getAin1_alert_min() + " " + d.getAin1_alert_max());

                                        // The same custom toast as the other branches, with the
                                        // inflate call chained onto the service lookup.
                                        View view = ((LayoutInflater) getApplicationContext()
                                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                                .inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                        TextView tv = (TextView) view.findViewById(R.id.text);
                                        tv.setText(getApplicationContext().getString(R.string.update_successfully));

                                        Toast toast = new Toast(getApplicationContext());
                                        TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view);

                                    } else {
                                        // The failure toast uses the update-failed text and leaves
                                        // the local row and label unchanged.
                                        View view1 = ((LayoutInflater) getApplicationContext()
                                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                                .inflate(R.layout.custom_toast, (ViewGroup) compoundButton.findViewById(R.id.custom_toast_container));

                                        TextView tv = (TextView) view1.findViewById(R.id.text);
                                        tv.setText(getApplicationContext().getString(R.string.updation_failed));

                                        Toast toast = new Toast(getApplicationContext());
                                        TextBuilderUtils.showToastWithDuration(toast, Toast.LENGTH_SHORT, view1);

                                    }

                                }

                                @Override
                                public void onError(VolleyError errorResponse) {
                                    // On a network error the label and database keep their
                                    // previous AIN1 values.
                                    UtcDates.showErrorToast(errorResponse, VehicleAlarmSettingsActivity.this);
                                }
                            });
                    } catch (JSONException e1) {
                    }
                }
            }
        });
    }
}
