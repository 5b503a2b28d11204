/*
 * Shows a form for adding a logbook entry for one locally stored vehicle and uploads it with an
 * optional photo. onCreate fills the vehicle spinner from the AppDatabase device list and asks the
 * server for the log types that fill the type spinner. It also wires the photo view, both spinners
 * and the save button. The spinner listener and onActivityResult keep deviceId and imageUri
 * current, and the save click reads them to build a multipart POST. A successful upload shows a
 * custom toast and closes the activity, while a failure shows an error toast and leaves the form
 * open.
 */
package com.quaviren.tpsadmin.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.RequestQueueHolder;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.network.ResponseCallback;
import com.app.core.network.VolleyMultipartRequest;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Activity.ImagePickerActivity;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.SelectionBox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppCompatActivity, so it is started with an Intent and closes itself with finish() after
 * a successful save; its public view fields can also be assigned by AddLogFragment_ViewBinding.
 */
public class AddLogFragment extends AppCompatActivity {

    public Spinner logTypeSpinner;
    public ArrayList<String> categories = new ArrayList<>();
    public Button saveButton;
    public EditText titleTxt;
    public EditText amountTxt;
    public EditText contentTxt;
    /**
     * Created again on every save click, so the three validations never pile up across repeated
     * clicks.
     */
    public AwesomeValidation validator;
    /**
     * Null until the picker returns RESULT_OK; while it is null the upload carries no image part.
     */
    public Uri imageUri;
    public ImageView imgLog;
    /**
     * Recorded by the type spinner listener, but the save click reads
     * logTypeSpinner.getSelectedItem() directly instead.
     */
    public String selectedLogType;
    Gson gson = new Gson();

    public Spinner vehicleSpinner;
    /**
     * Holds 0 until the vehicle spinner reports a selection, and that value is what gets sent as
     * "deviceId".
     */
    public long deviceId;
    public String selectedVehicleName;
    public List<String> vehicleNames = new ArrayList<>();
    public DeviceBean selectedDevice = null;
    /**
     * Kept in the same order as vehicleNames, so a spinner position indexes both lists.
     */
    public List<DeviceBean> devices = null;
    public AppDatabase database;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed to the superclass unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // setTo copies every field of the base context's current configuration over the
            // override, and the next line restores only the uiMode saved above. For example, an
            // override asking for night mode keeps it, while locale and font scale come from the
            // base context.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context returned by UtcDates.withLanguage(base, "en") becomes the base context, so
        // later getBaseContext() reads, such as the one in applyOverrideConfiguration, see the
        // wrapped context.
        super.attachBaseContext(UtcDates.withLanguage(base,"en"));
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_log);
        setTitle(R.string.addlogbook);

        // Portrait lock is skipped on API 26 only
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        logTypeSpinner =findViewById(R.id.log_type_Txt);

        vehicleSpinner = findViewById(R.id.vehicalName);
        titleTxt = findViewById(R.id.titleTxt);
        amountTxt = findViewById(R.id.amount_Txt);
        contentTxt = findViewById(R.id.content);
        saveButton = findViewById(R.id.logSave);
        imgLog = findViewById(R.id.img_profile);
        // The photo view opens the picker; its "path" result becomes imageUri (onActivityResult).
        imgLog.setOnClickListener(v -> startActivityForResult(new Intent(this, ImagePickerActivity.class), 1));
        ImagePickerActivity.clearCameraCache(this);
        database = AppDatabase.getInstance(this);
        // The device list is read synchronously before the spinner is built. An empty list gives
        // an empty vehicle spinner, and deviceId then stays 0.
        devices = database.deviceDao().getAllDevices();
        String deviceIds="";
        int count=0;
        vehicleNames.clear();
        // Names are appended in list order, so vehicleNames.get(i) is always the name of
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
                // Relies on that shared order: position 2, for instance, selects the third
                // DeviceBean, and its id becomes deviceId.
                selectedDevice = devices.get(position);
                deviceId = selectedDevice.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Read once with "" as the default; the same token serves the category request here and,
        // through the click closure, the upload URL.
        final String accessToken = (String) UtcDates.readPreference(AddLogFragment.this,"ACCESS_TOKEN","");
        // MessageFormat puts the token in place of {0}. The reply arrives later through the
        // callback, so the type spinner stays empty until then.
        UtcDates.sendGet(AddLogFragment.this, MessageFormat.format("https://service.example/api/v1.0/logbooktype/category?access_token={0}",accessToken), new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error,AddLogFragment.this);

            }

            @Override
            public void onSuccess(Object object) {

                Gson gson = new Gson();
                Type listType = new TypeToken<LinkedList<SelectionBox>>(){}.getType();
                // The response text is parsed as a JSON array of SelectionBox, and only each box's
                // value is kept, so the spinner shows and submits those value strings.
                LinkedList<SelectionBox> selectionBoxes = gson.fromJson(object.toString(), listType);
                // Cleared first so the list holds only the values of this response.
                categories.clear();

                for (SelectionBox box : selectionBoxes) {
                    categories.add(box.getValue());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        AddLogFragment.this, R.layout.spinner_item, R.id.textview,categories);
                logTypeSpinner.setAdapter(adapter);
            }
        });

        logTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedLogType = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accepts any text that has a non-whitespace character after optional leading
                // whitespace, so "" and "   " fail while "  12" passes.
                String REGEX_SPACES = "(?m)^\\s*\\S+[\\s\\S]*$";
                validator = new AwesomeValidation(ValidationStyle.BASIC);
                validator.addValidation(titleTxt, REGEX_SPACES, "Enter title Name");
                validator.addValidation(amountTxt, REGEX_SPACES, "Enter amount");
                validator.addValidation(contentTxt, REGEX_SPACES, "Enter description");
                JSONObject jsonobject = new JSONObject();
                // Fields are put into the JSON only after all three checks pass and a log type is
                // selected; none is before the types have arrived, or after their request failed.
                if (validator.validate() && logTypeSpinner.getSelectedItem() != null) {

                    try {
                        // The number from the last vehicle selection is sent, or 0 if no selection
                        // was ever reported.
                        jsonobject.put("deviceId", deviceId);
                        jsonobject.put("log_title", titleTxt.getText().toString());
                        jsonobject.put("amount", amountTxt.getText().toString());
                        jsonobject.put("log_message", contentTxt.getText().toString());
                        // Sends the spinner's current item, which is one of the SelectionBox
                        // values loaded above.
                        jsonobject.put("log_type", logTypeSpinner.getSelectedItem().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Multipart POST to the create endpoint, using the token read in onCreate; the
                    // anonymous subclass below supplies the form field and the optional image
                    // part.
                    VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, MessageFormat.format("https://service.example/api/v1.0/logbook/created?access_token={0}",accessToken), new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            String result = new String(response.data);

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    findViewById(R.id.custom_toast_container));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.created_successfully);
                            Toast toast = new Toast(AddLogFragment.this);

                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                            // finish() runs only on success. On error the entered values stay in
                            // the form for another attempt.
                            finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            UtcDates.showErrorToast(error,AddLogFragment.this);
                        }
                    }) {

                        /*
                         * Form field sent with the image: the log entry as JSON
                         * */
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            // The JSON was filled at click time, so later edits to the form are
                            // not included in this request.
                            params.put("data",jsonobject.toString());
                            return params;
                        }

                        /*
                         * Optional image part, sent as a JPEG
                         * */
                        @Override
                        public Map<String, DataPart> getByteData() {
                            Map<String, DataPart> params = new HashMap<>();
                            ByteArrayOutputStream baos = null;
                            // With no picked image the map stays empty and no file part is sent.
                            if (imageUri != null) {
                                Bitmap bmp = null;
                                try {
                                    // The picked image is decoded to a Bitmap and then re-encoded
                                    // as JPEG at quality 80 in memory, whatever its original
                                    // format.
                                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                    baos = new ByteArrayOutputStream();
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The part's field name is "log_img_name", and its file name is
                                // always profile_image.jpg.
                                params.put("log_img_name", new DataPart("profile_image.jpg", baos.toByteArray(), "image/jpeg"));

                            }

                            return params;
                        }
                    };

                    //adding the request to volley
                    RequestQueueHolder.getInstance(AddLogFragment.this).getRequestQueue().add(multipartRequest);

                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A cancelled pick keeps the previous imageUri, and a new
        // pick replaces it.
        if (resultCode == RESULT_OK) imageUri = data.getParcelableExtra("path");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
