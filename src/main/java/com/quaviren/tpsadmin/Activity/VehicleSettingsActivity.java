/*
 * Edits the settings of one vehicle, chosen by the id in the intent. onCreate loads that vehicle's
 * row from the local database once, fills the labels for name, type, chassis, driver, insurance
 * and pollution date, and makes each row open its own AlertDialog or, for alarms, another
 * activity. Every dialog pre-fills from that one DeviceBean. SAVE sends a JSON PUT with the
 * vehicle id and the changed fields, and a "success" reply updates the local row and the label and
 * shows a toast. Name, chassis and pollution saves use separate listener and callback classes that
 * reach into this activity's public fields; driver and insurance saves are handled inline.
 */
package com.quaviren.tpsadmin.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.Room;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.DeviceBean;

import app.dao.DeviceDao;
import app.ui.handlers.NoOpClickListener;
import app.ui.handlers.VehicleTypeSaveListener;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleSettingsActivity extends AppCompatActivity {

    /**
     * Public so that the save callbacks in this package can refresh the labels after a successful
     * reply.
     */
    public TextView nameText,typeText,insuranceText,pollutionText,chasisText,driverText;
    public LinearLayout nameLayout,typeLayout,insuranceLayout,pollutionLayout,chasisLayout,alarmLayout,driverLayout;
    /**
     * Set in onCreate before any row can be tapped; the callbacks reach the device table through
     * it.
     */
    public AppDatabase database;
    /**
     * Read from the intent, and 0 when the extra is absent. It is the "id" in every PUT body and
     * the key for every local row update.
     */
    public long vehicleId;
    /**
     * Seed for the date pickers only; both date dialogs overwrite all three before opening a
     * picker.
     */
    public int pickedYear, pickedMonth, pickedDay;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Resources are resolved through the context that UtcDates.withLanguage returns for "en".
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }

    /**
     * Intent extra keys. idExtraKey is also used to pass the vehicle id on to the alarm settings
     * screen.
     */
    public String nameExtraKey = "name_receive";
    public String idExtraKey = "id_receive";
    public String vehicleExtraKey = "vehicle_receive";

    @Override
    public void onBackPressed() {
        Bundle b = new Bundle();
        b.putBoolean("IS_BACK_KEY_PRESSED",true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_settings);
        setTitle(R.string.vehicle_setting);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Portrait is requested on every release except API 26 (Android O), where orientation is
        // left to the system.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //Checking intent extra
        vehicleId = getIntent().getLongExtra(idExtraKey, 0);
        String name = getIntent().getStringExtra(nameExtraKey);
        String vutId = getIntent().getStringExtra(vehicleExtraKey);
        // The shared instance allows main-thread queries, and getDevice below runs on it.
        database = AppDatabase.getInstance(this);
        final DeviceDao dao = database.deviceDao();
        // Loaded once and captured by every row listener below, so all dialogs read and update
        // this same bean. A row must exist for vehicleId, because the label setup below
        // dereferences it.
        final DeviceBean vehicle = dao.getDevice(vehicleId);
        nameLayout = (LinearLayout)findViewById(R.id.list_veh_name);
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNameDialog(vehicle);
            }
        });

        // The type row needs no bean, because its dialog reads the current type from typeText.
        typeLayout = (LinearLayout)findViewById(R.id.list_veh_type);
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });

        chasisLayout = (LinearLayout)findViewById(R.id.list_chasis_no);
        chasisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static helper, which only forwards to showChasisDialog on this
                // activity.
                openChasisDialog(VehicleSettingsActivity.this, vehicle);
            }
        });

        insuranceLayout = (LinearLayout)findViewById(R.id.list_veh_insurance);
        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInsuranceDialog(vehicle);
            }
        });

        pollutionLayout = (LinearLayout)findViewById(R.id.list_veh_pollution);
        pollutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPollutionDialog(vehicle);
            }
        });

        alarmLayout = (LinearLayout)findViewById(R.id.list_veh_alarm);
        alarmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alarm screen receives the same id under the same extra key.
                Intent intent = new Intent(VehicleSettingsActivity.this, VehicleAlarmSettingsActivity.class);
                intent.putExtra(idExtraKey,vehicleId);
                startActivity(intent);
            }
        });

        driverLayout = (LinearLayout) findViewById(R.id.list_driverdetails);
        driverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDriverDialog(vehicle);
            }
        });

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        nameText = (TextView)findViewById(R.id.settings_veh_name);
        nameText.setText(vehicle.getName());

        typeText = (TextView)findViewById(R.id.settings_veh_type);
        // An empty or missing type shows "Not available", a text that showTypeDialog does not find
        // in the type array.
        typeText.setText((vehicle.getVehicle_type() != null && !vehicle.getVehicle_type().isEmpty()) ? vehicle.getVehicle_type() : "Not available");

        chasisText = (TextView)findViewById(R.id.settings_chasis_no);
        chasisText.setText(vehicle.getChasis_no());

        driverText = (TextView)findViewById(R.id.driverdetails_text);
        // Label format is "name,mobile" when both are set and the name alone when only the name is
        // set. With no name, the label is left as inflated.
        if (vehicle.getDriver_name() != null && !vehicle.getDriver_name().isEmpty()) {
            if (vehicle.getDriver_mob_no() != null && !vehicle.getDriver_mob_no().isEmpty()) {
                driverText.setText(vehicle.getDriver_name() + "," + vehicle.getDriver_mob_no());
            } else {
                driverText.setText(vehicle.getDriver_name());
            }
        }


        insuranceText = (TextView)findViewById(R.id.insurance_text);
        // Filled only when the provider and the expiry date are both non-empty; provider P and
        // date D give "P expires on D".
        if(vehicle.getIns_provider() != null && !vehicle.getIns_provider().isEmpty() && vehicle.getIns_exp_date() != null && !vehicle.getIns_exp_date().isEmpty()){
            insuranceText.setText(vehicle.getIns_provider() + " expires on "+vehicle.getIns_exp_date());
        }

        pollutionText = (TextView)findViewById(R.id.pollution_text);
        // The chassis and pollution labels take the stored strings as they are; their dialogs
        // update them after a successful save.
        pollutionText.setText(vehicle.getPollution_exp_date());

        ArrayAdapter<String> vehTypesArray = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.textview, getResources().getStringArray(R.array.vehicle_type));
    }

    /**
     * Static entry point; the passed activity supplies both the dialog context and the fields the
     * save path writes.
     */
    public static void openChasisDialog(VehicleSettingsActivity vehicleSettingsActivity, DeviceBean vehicle) {
        vehicleSettingsActivity.showChasisDialog(vehicle);
    }

    /**
     * Pre-fills the chassis number from the shared bean. SAVE passes the EditText and that bean to
     * ChasisNoSaveListener, which sends the request and updates the bean.
     */
    public final void showChasisDialog(final DeviceBean vehicle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View chasisView = getLayoutInflater().inflate(R.layout.vehicle_chasis_dialog, null);
        //Set custom view
        alertDialogBuilder.setView(chasisView);

        final EditText chasisEdit = (EditText) chasisView.findViewById(R.id.edit_chasis_no);
        chasisEdit.setText(vehicle.getChasis_no());

        // The listener keeps the bean and the EditText; its callback reads the EditText again
        // later for the label.
        ChasisNoSaveListener saveListener = new ChasisNoSaveListener(this, chasisEdit, vehicle);
        alertDialogBuilder.setPositiveButton("SAVE", saveListener);

        // The body is empty; an AlertDialog button dismisses the dialog by itself after its
        // listener runs.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        };

        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

        AlertDialog alertDialog = alertDialogBuilder.create();

        //Display the dialog
        alertDialog.show();
    }

    /**
     * Lets the user pick a type from the vehicle_type array in a spinner. Saving is left to
     * VehicleTypeSaveListener, which is given this activity and the spinner.
     */
    public void  showTypeDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View typeView = getLayoutInflater().inflate(R.layout.vehicle_type_dialog, null);
        //Set custom view
        alertDialogBuilder.setView(typeView);

        Spinner typeSpinner = (Spinner)typeView.findViewById(R.id.spinner_veh_type);

        String[] vehType = getResources().getStringArray(R.array.vehicle_type);
        // The label's type is selected; the fallback text, not in the list, leaves the first type.
        int pos = Arrays.asList(vehType).indexOf(typeText.getText().toString());
        // For example, "Not available" gives indexOf -1, and Math.max(-1, 0) selects index 0.
        typeSpinner.setSelection(Math.max(pos, 0));

        VehicleTypeSaveListener saveListener = new VehicleTypeSaveListener(this, typeSpinner);
        alertDialogBuilder.setPositiveButton("SAVE", saveListener);

        NoOpClickListener cancelListener = new NoOpClickListener(this);
        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

        AlertDialog alertDialog = alertDialogBuilder.create();

        //Display the dialog
        alertDialog.show();

    }


    /**
     * Edits the driver name and mobile number together. SAVE refuses only the case where both
     * fields are empty. Otherwise it PUTs both, and on a "success" reply it refreshes the label
     * and the local row.
     */
    public void showDriverDialog(final DeviceBean vehicle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Final because the error toast below inflates against a container looked up inside this
        // dialog view.
        final View driverView = getLayoutInflater().inflate(R.layout.vehicle_driver_drtails, null);
        alertDialogBuilder.setView(driverView);

        final EditText driverNameEdit = (EditText) driverView.findViewById(R.id.driver_name);
        final EditText driverContactEdit = (EditText) driverView.findViewById(R.id.drivecontecttext);

        driverNameEdit.setText(vehicle.getDriver_name());
        // Both fields pre-fill from the shared bean, which an earlier SAVE on this screen may
        // already have changed.
        driverContactEdit.setText(vehicle.getDriver_mob_no());

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // A new bean holding just the id and the two texts; the reply handler reads its
                // values rather than the EditTexts.
                final DeviceBean driverDetails = new DeviceBean();

                driverDetails.setDriver_name(driverNameEdit.getText().toString() == null ? "" : driverNameEdit.getText().toString());
                driverDetails.setDriver_mob_no(driverContactEdit.getText().toString() == null ? "" : driverContactEdit.getText().toString());
                driverDetails.setId(vehicleId);

                // One empty field is allowed and is sent as an empty string; only both empty stops
                // the save with an error toast.
                if (driverDetails.getDriver_name().isEmpty() && driverDetails.getDriver_mob_no().isEmpty()) {
                    LayoutInflater toastInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View customToastError = toastInflater.inflate(R.layout.custom_toast_error,
                            (ViewGroup) driverView.findViewById(R.id.custom_toast_container_err));

                    TextView textView = (TextView) customToastError.findViewById(R.id.text);
                    textView.setText(getApplicationContext().getString(R.string.select_detail));

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(customToastError);
                    toast.show();

                } else {

                    JSONObject  jsonParams = new JSONObject();

                    try{

                        jsonParams.put("id",vehicleId);
                        jsonParams.put("driver_name",driverDetails.getDriver_name());
                        jsonParams.put("driver_mob_no",driverDetails.getDriver_mob_no());

                        // The shared bean is updated before the request goes out, so reopening the
                        // dialog shows these values whatever the reply.
                        vehicle.setDriver_name(driverDetails.getDriver_name());
                        vehicle.setDriver_mob_no(driverDetails.getDriver_mob_no());

                        // The token is read fresh on every SAVE and put into {0} by MessageFormat.
                        String accessToken = (String)UtcDates.readPreference(VehicleSettingsActivity.this, "ACCESS_TOKEN", "");
                        String URL = "https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}";

                        // An anonymous callback that captures driverDetails and this activity's
                        // fields; it updates the label before the local row.
                        UtcDates.sendPut(VehicleSettingsActivity.this, MessageFormat.format(URL, accessToken), jsonParams, new ResponseCallback() {
                            @Override
                            public void onError(VolleyError error) {

                                UtcDates.showErrorToast(error, VehicleSettingsActivity.this);
                            }

                            @Override
                            public void onSuccess(Object response) {
                                Gson gson = new Gson();

                                APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);

                                // Only the parsed status decides the branch. With the constant
                                // first, a missing status stays on the error path.
                                if ("success".equals(successResponse.getStatus())) {

                                    // Same label format as in onCreate.
                                    if (driverDetails.getDriver_name() != null && !driverDetails.getDriver_name().isEmpty()) {

                                        if (driverDetails.getDriver_mob_no() != null && !driverDetails.getDriver_mob_no().isEmpty()) {

                                            driverText.setText(driverDetails.getDriver_name() + "," + driverDetails.getDriver_mob_no());
                                        } else {

                                            driverText.setText(driverDetails.getDriver_name());
                                        }
                                    }

                                    DeviceDao dao = database.deviceDao();
                                    // The local row changes only after the server accepted the
                                    // values, keyed by the vehicle id.
                                    dao.updateDriver(driverDetails.getDriver_name(),driverDetails.getDriver_mob_no(),driverDetails.getId());


                                    LayoutInflater toastInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                    // The confirmation toast is inflated from custom_toast with
                                    // this activity's container as root, as on the other save
                                    // paths.
                                    View customToastAssigned = toastInflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) findViewById(R.id.custom_toast_container));

                                    TextView textView = (TextView) customToastAssigned.findViewById(R.id.text);
                                    textView.setText(getApplicationContext().getString(R.string.driver_details_updated));

                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(customToastAssigned);
                                    toast.show();

                                } else {

                                    // Any other status leaves the label and the local row as they
                                    // were.
                                    View customToastWrong = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_error,
                                            (ViewGroup) findViewById(R.id.custom_toast_container_err));

                                    TextView textView = (TextView) customToastWrong.findViewById(R.id.text);
                                    textView.setText(getApplicationContext().getString(R.string.samething));

                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(customToastWrong);
                                    toast.show();

                                }
                            }
                        });
                    }catch (JSONException ignored){

                    }
                }
            }
        };

        // SAVE runs positiveListener; the dialog closes after it returns, even when the
        // empty-fields toast is shown.
        alertDialogBuilder.setPositiveButton("SAVE",positiveListener);

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        };
        alertDialogBuilder.setNegativeButton("Cancel",negativeListener);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Pre-fills the name from the shared bean. SAVE is handled by VehicleNameSaveListener, which
     * receives only this activity and the EditText.
     */
    public void showNameDialog(final DeviceBean vehicle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View nameView = getLayoutInflater().inflate(R.layout.vehicle_name_dialog, null);
        //Set custom view
        alertDialogBuilder.setView(nameView);

        final EditText nameEdit = (EditText) nameView.findViewById(R.id.edit_veh_name);
        nameEdit.setText(vehicle.getName());

        VehicleNameSaveListener saveListener = new VehicleNameSaveListener(this, nameEdit);
        alertDialogBuilder.setPositiveButton("SAVE", saveListener);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        };

        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

        AlertDialog alertDialog = alertDialogBuilder.create();

        //Display the dialog
        alertDialog.show();
    }

    /**
     * Pre-fills the pollution date from the shared bean and opens a date picker when the field is
     * tapped. SAVE goes to PollutionSaveListener with the same field and bean.
     */
    public void showPollutionDialog(final DeviceBean vehicle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View pollutionView = getLayoutInflater().inflate(R.layout.vehicle_settings_pollution_dialog, null);
        //Set custom view
        alertDialogBuilder.setView(pollutionView);
        final EditText pollutionEdit = (EditText) pollutionView.findViewById(R.id.veh_settings_insurance_Pollution_Details);
        pollutionEdit.setText(vehicle.getPollution_exp_date());

        // Created once when the dialog is built, so every picker opened from this dialog starts on
        // that day.
        final Calendar calendar = Calendar.getInstance();
        // Same view id as pollutionEdit, so both names refer to the one field that the save
        // listener reads.
        final EditText dateEdit = (EditText) pollutionView.findViewById(R.id.veh_settings_insurance_Pollution_Details);

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the Calendar's date, not from the date already in the
                // field.
                pickedYear = calendar.get(Calendar.YEAR);
                pickedMonth = calendar.get(Calendar.MONTH);
                pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(VehicleSettingsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // the picker reports months from 0
                        int month = monthOfYear + 1;
                        // Zero-pads month and day. Picker month 2 and day 5 become "03" and "05",
                        // giving year-03-05; picker month 10 and day 12 stay "11" and "12".
                        dateEdit.setText(new StringBuilder().append(year).append("-")
                                .append(month < 10 ? "0" + month : month).append("-")
                                .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).toString());
                    }
                }, pickedYear, pickedMonth, pickedDay);
                datePickerDialog.show();
            }
        });

        // The listener gets the same EditText the picker writes to, plus the shared bean it will
        // update.
        PollutionSaveListener saveListener = new PollutionSaveListener(this, pollutionEdit, vehicle);
        alertDialogBuilder.setPositiveButton("SAVE", saveListener);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        };

        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

        AlertDialog alertDialog = alertDialogBuilder.create();

        //Display the dialog
        alertDialog.show();
    }

    /**
     * Edits the insurance provider and expiry date; the date field opens a picker that writes
     * yyyy-MM-dd. SAVE sends both fields with no empty check, and a "success" reply rebuilds the
     * label and updates the local row.
     */
    public void showInsuranceDialog(final DeviceBean vehicle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        final View insuranceView = getLayoutInflater().inflate(R.layout.vehicle_settings_insurance_dialog, null);

        alertDialogBuilder.setView(insuranceView);
        final EditText companyEdit = (EditText) insuranceView.findViewById(R.id.veh_settings_insurance_company_name);
        // Pre-filled from the shared bean, which the SAVE below updates.
        companyEdit.setText(vehicle.getIns_provider());

        final EditText expDateEdit = (EditText) insuranceView.findViewById(R.id.veh_settings_insurance_exp_date);
        expDateEdit.setText(vehicle.getIns_exp_date());
        final Calendar calendar = Calendar.getInstance();
        // Same view id as expDateEdit, so a picked date lands in the field that SAVE reads.
        final EditText dateEdit = (EditText) insuranceView.findViewById(R.id.veh_settings_insurance_exp_date);

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the pollution dialog, the picker opens on the day the dialog was built.
                pickedYear = calendar.get(Calendar.YEAR);
                pickedMonth = calendar.get(Calendar.MONTH);
                pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(VehicleSettingsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // the picker reports months from 0
                        int month = monthOfYear + 1;
                        // Picker month 0 and day 31 give month 1, so the text becomes year-01-31.
                        dateEdit.setText(new StringBuilder().append(year).append("-")
                                .append(month < 10 ? "0" + month : month).append("-")
                                .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).toString());
                    }
                }, pickedYear, pickedMonth, pickedDay);
                datePickerDialog.show();
            }
        });

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                JSONObject jsonParams = new JSONObject();
                // Holds only the id, provider and date; the reply handler stores these values
                // locally.
                final DeviceBean insuranceDetails = new DeviceBean();

                insuranceDetails.setIns_provider(companyEdit.getText().toString());
                insuranceDetails.setIns_exp_date(expDateEdit.getText().toString());
                insuranceDetails.setId(vehicleId);

                // The shared bean takes the new values before the request is sent, whatever the
                // reply turns out to be.
                vehicle.setIns_provider(insuranceDetails.getIns_provider());
                vehicle.setIns_exp_date(insuranceDetails.getIns_exp_date());

                try {

                    jsonParams.put("id",vehicleId);
                    jsonParams.put("ins_provider",insuranceDetails.getIns_provider());
                    jsonParams.put("ins_exp_date",insuranceDetails.getIns_exp_date());

                    String accessToken = (String)UtcDates.readPreference(VehicleSettingsActivity.this, "ACCESS_TOKEN", "");
                    String URL = "https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}";

                    // On success this callback reads companyEdit and expDateEdit again, after the
                    // dialog has closed.
                    UtcDates.sendPut(VehicleSettingsActivity.this, MessageFormat.format(URL, accessToken), jsonParams, new ResponseCallback() {
                        @Override
                        public void onError(VolleyError error) {

                            UtcDates.showErrorToast(error, VehicleSettingsActivity.this);

                        }

                        @Override
                        public void onSuccess(Object response) {

                            Gson gson = new Gson();
                            APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);

                            // Same status check as in the other save callbacks.
                            if ("success".equals(successResponse.getStatus())) {

                                // Rebuilt from the two EditTexts, which still hold the values that
                                // were sent.
                                insuranceText.setText(companyEdit.getText().toString() + " expires on " + expDateEdit.getText().toString());

                                DeviceDao dao = database.deviceDao();
                                // The provider and expiry date are written to the local row
                                // together, keyed by the vehicle id.
                                dao.updateInsProvider(insuranceDetails.getIns_provider(), insuranceDetails.getIns_exp_date(), insuranceDetails.getId());

                                LayoutInflater toastInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                View customToastAssigned = toastInflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_container));

                                TextView textView = (TextView) customToastAssigned.findViewById(R.id.text);
                                textView.setText(getApplicationContext().getString(R.string.insurance_update));

                                Toast toast = new Toast(getApplicationContext());
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(customToastAssigned);
                                toast.show();

                            } else {

                                // Any other status leaves the label and the local row unchanged.
                                View customToastWrong = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_error,
                                        (ViewGroup) findViewById(R.id.custom_toast_container_err));

                                TextView textView = (TextView) customToastWrong.findViewById(R.id.text);
                                textView.setText(getApplicationContext().getString(R.string.samething));

                                Toast toast = new Toast(getApplicationContext());
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(customToastWrong);
                                toast.show();
                            }
                        }
                    });
                } catch (JSONException ignored){

                }
            }
        };

        alertDialogBuilder.setPositiveButton("SAVE", positiveListener);

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        };

        alertDialogBuilder.setNegativeButton("Cancel", negativeListener);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
