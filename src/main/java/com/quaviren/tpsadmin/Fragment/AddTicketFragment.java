/*
 * Shows a form for opening a support ticket about one locally stored vehicle. onCreate fills the
 * vehicle spinner from the AppDatabase device list and requests the ticket categories that fill
 * the second spinner. Those categories are also stored under the "TITLE_NAME" preference. A save
 * click validates three text fields and posts the ticket as JSON while a progress dialog is shown.
 * On success it shows a custom toast and closes the activity, and on failure it shows an error
 * toast and keeps the form. As in AddLogFragment, the vehicle spinner's position maps to devices
 * by shared order, and deviceId holds the last selection.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import app.network.ResponseCallback;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.CustomerTicketBean;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.SelectionBox;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AppCompatActivity, so it ends itself with finish() once the ticket is created.
 */
public class AddTicketFragment extends AppCompatActivity {

    public Button saveButton;
    public Spinner relatedSpinner;
    /**
     * Filled from the server response; each entry is sent as the ticket's "title".
     */
    public ArrayList<String> categories = new ArrayList<>();

    public EditText descriptionTxt;
    public EditText contactPersonTxt;
    public EditText contactNumberTxt;
    public Spinner vehicleSpinner;
    public DeviceBean selectedDevice = null;
    public List<DeviceBean> devices = null;
    public ArrayList<String> vehicleNames = new ArrayList<>();
    public String selectedVehicleName;

    /**
     * Holds 0 until the vehicle spinner reports a selection; that value is sent as "deviceId".
     */
    public long deviceId;

    /**
     * Recorded by the category listener, but the save click reads relatedSpinner.getSelectedItem()
     * directly.
     */
    public String selectedTitle;
    public AwesomeValidation validator;
    public AppDatabase database;

    /**
     * Used in the POST success callback; the category callback makes its own local Gson.
     */
    public Gson gson = new Gson();
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode, copying every other field from the base context's
        // current configuration. A null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Installs the context from UtcDates.withLanguage(base, "en") as the base context for this
        // activity.
        super.attachBaseContext(UtcDates.withLanguage(base,"en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_ticket);
        setTitle(R.string.new_ticket);

        // Portrait lock is skipped on API 26 only
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        vehicleSpinner = findViewById(R.id.vehicalName);
        relatedSpinner = findViewById(R.id.relatedTxt);
        saveButton = findViewById(R.id.logSave);
        descriptionTxt=findViewById(R.id.content_txt);
        contactPersonTxt=findViewById(R.id.content_person);
        contactNumberTxt=findViewById(R.id.content_number);
        database = AppDatabase.getInstance(AddTicketFragment.this);
        // Read synchronously before building the spinner; with no devices the spinner is empty and
        // deviceId stays 0.
        devices = database.deviceDao().getAllDevices();

        String deviceIds="";
        int count=0;
        vehicleNames.clear();
        // Names are appended in list order, keeping vehicleNames.get(i) the name of
        // devices.get(i).
        for(DeviceBean deviceBean : devices)
        {
            if(count==0)
            {
                deviceIds=deviceIds + deviceBean.getId();
                vehicleNames.add(deviceBean.getName());
            }
            else
            {
                deviceIds=deviceIds + "," + deviceBean.getId();
                vehicleNames.add(deviceBean.getName());
            }
            count++;
        }
        ArrayAdapter<String> deviceAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.textview,vehicleNames);

        vehicleSpinner.setAdapter(deviceAdapter);
        vehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedVehicleName = (String) parent.getItemAtPosition(position);
                // Position 1, for example, selects the second DeviceBean, which works only because
                // both lists share the same order.
                selectedDevice = devices.get(position);
                deviceId = selectedDevice.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This token serves only the category request; the save click reads the preference again.
        final String accessToken = (String) UtcDates.readPreference(AddTicketFragment.this,"ACCESS_TOKEN","");
        String categoryUrl = MessageFormat.format("https://service.example/api/v1.0/ticket/category?access_token={0}", accessToken);
        UtcDates.sendGet(AddTicketFragment.this, categoryUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error,AddTicketFragment.this);

            }

            @Override
            public void onSuccess(Object object) {

                Gson gson = new Gson();
                Type listType = new TypeToken<LinkedList<SelectionBox>>(){}.getType();
                // The response text is parsed as a JSON array of SelectionBox, and each box's
                // value becomes one spinner entry.
                LinkedList<SelectionBox> selectionBoxes = gson.fromJson(object.toString(), listType);
                categories.clear();

                for (SelectionBox box : selectionBoxes) {
                    categories.add(box.getValue());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        AddTicketFragment.this, R.layout.spinner_item, R.id.textview,categories);
                relatedSpinner.setAdapter(adapter);

                // Runs on every successful load, so "TITLE_NAME" holds the latest category list.
                UtcDates.writePreference(AddTicketFragment.this,"TITLE_NAME",categories);
            }
        });

        relatedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedTitle = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rejects empty and whitespace-only input: "   " fails, and " a" passes.
                String REGEX_SPACES = "(?m)^\\s*\\S+[\\s\\S]*$";
                // Recreated on every click so the three validations are not added twice.
                validator = new AwesomeValidation(ValidationStyle.BASIC);
                validator.addValidation(descriptionTxt, REGEX_SPACES, "Enter description");
                validator.addValidation(contactPersonTxt, REGEX_SPACES, "Enter Contact Person");
                validator.addValidation(contactNumberTxt, REGEX_SPACES, "Enter Contact Number");


                // No category is selected while the categories have not arrived, or after their
                // request failed; nothing is sent then.
                if(validator.validate() && relatedSpinner.getSelectedItem() != null){
                    // Re-read at click time, so a token changed in preferences since onCreate is
                    // the one used.
                    final String access_token = (String) UtcDates.readPreference(AddTicketFragment.this,"ACCESS_TOKEN","");
                    String createUrl = MessageFormat.format("https://service.example/api/v1.0/ticket/created?access_token={0}", access_token);
                    JSONObject params = new JSONObject();
                    try {
                        // Sends the last selected vehicle's id, or 0 if none was reported.
                        params.put("deviceId",deviceId);
                        params.put("title",relatedSpinner.getSelectedItem().toString());
                        params.put("descriptions", descriptionTxt.getText().toString());
                        params.put("contact_person", contactPersonTxt.getText().toString());
                        params.put("contact_number", contactNumberTxt.getText().toString());


                        // Shown only after every put succeeded, so a failed put never leaves a
                        // dialog open.
                        final ProgressDialog loading = ProgressDialog.show(new ContextThemeWrapper(AddTicketFragment.this, R.style.CustomTextSize),"Loading", "Wait please");

                        // The JSON body is posted through UtcDates.sendPost, and exactly one of
                        // the two callbacks below ends the wait.
                        UtcDates.sendPost(AddTicketFragment.this, createUrl, params, new ResponseCallback() {
                            @Override
                            public void onError(VolleyError error) {

                                // Dismissed before the error toast so the form becomes usable
                                // again.
                                loading.dismiss();
                                UtcDates.showErrorToast(error,AddTicketFragment.this);

                            }

                            @Override
                            public void onSuccess(Object object) {

                                // Dismissed first, before the success toast is built and the
                                // activity closes.
                                loading.dismiss();

                                Type ticketType = new TypeToken<CustomerTicketBean>(){}.getType();
                                CustomerTicketBean data = gson.fromJson(String.valueOf(params), ticketType);


                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        findViewById(R.id.custom_toast_container));

                                TextView text = layout.findViewById(R.id.text);
                                text.setText(R.string.created_successfully);


                                Toast toast = new Toast(AddTicketFragment.this);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                                // Closes the form only after the server accepted the ticket.
                                finish();

                            }
                        });

                    } catch (JSONException e) {
                        // A failed put skips both the dialog and the request, so nothing is sent
                        // and the form stays as it is.
                        e.printStackTrace();
                    }

                }
            }
        });



    }
}
