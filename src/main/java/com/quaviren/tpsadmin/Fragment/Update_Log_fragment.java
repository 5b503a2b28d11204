/*
 * Edits one existing logbook entry. When the view is created it lists the vehicles from the local
 * device table, then requests the log type categories and the entry itself, and fills the form as
 * the answers come back, in whichever order they arrive; selectedLogType carries the entry's type
 * over to the type list if that list comes later. The photo view opens the image picker, and its
 * result is kept in imageUri. Saving checks the text fields, then posts the form as JSON with an
 * optional JPEG in one multipart request, and on success returns to LogbookFragment.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;
import app.network.RequestQueueHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Activity.ImagePickerActivity;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.LogbookBean;
import com.quaviren.tpsadmin.models.SelectionBox;

import app.dao.DeviceDao;
import app.fragment.LogbookFragment;
import com.app.core.network.VolleyMultipartRequest;
import app.network.ResponseCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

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

public class Update_Log_fragment extends Fragment {

    /**
     * ButterKnife.bind sets these fields, and onCreateView also sets them with findViewById; both
     * use the same ids.
     */
    @BindView(R.id.log_type_Txt) public Spinner logTypeSpinner;
    @BindView(R.id.vehicalName) public Spinner vehicleSpinner;
    @BindView(R.id.titleTxt) public EditText titleTxt;
    @BindView(R.id.amount_Txt) public EditText amountTxt;
    @BindView(R.id.content) public EditText contentTxt;

    public ProgressDialog progressDialog;
    public AppDatabase database;

    public Update_Log_fragment() {
    }

    public Button saveButton;
    /**
     * Log type of the entry. It is set when the entry loads and whenever the user picks a type,
     * and it is read when the type list arrives so that list can select it.
     */
    public String selectedLogType; 
    public Uri imageUri;
    @BindView(R.id.img_profile)
    public ImageView imgLog;
    public String selectedVehicle; 
    public AwesomeValidation validation;
    /**
     * Id of the entry being edited, parsed from the arguments. It goes into the load URL and is
     * sent as "id" in the update; it stays 0 when no arguments are given.
     */
    public long logbookId;
    Gson gson = new Gson();
    public String accessToken;

    /**
     * Id of the device chosen in the vehicle spinner, sent as "deviceId"; it is 0 until the
     * spinner reports a selection.
     */
    public long deviceId;
    public ArrayList<String> vehicleNames = new ArrayList<String>();
    public ArrayList<String> logTypes = new ArrayList<String>();

    /**
     * Both adapters stay null until they are built. logTypeAdapter is built only when the type
     * request succeeds, which is why loadLogbook tests it.
     */
    public ArrayAdapter vehicleAdapter = null;
    public ArrayAdapter logTypeAdapter = null;
    /**
     * Kept in the same order as vehicleNames, so a spinner position indexes straight into this
     * list.
     */
    public List<DeviceBean> devices = null;

    public DeviceBean selectedDevice = null;



    /**
     * Requests the entry with the progress dialog showing. On success it selects the entry's
     * vehicle and type in the spinners and writes its title, amount and message into the fields.
     * It reads vehicleAdapter without a null check, so it must run after the vehicle list is
     * built.
     */
    public void loadLogbook(){
        progressDialog.show();
        // The {0,number,#} pattern prints the long id without grouping, so 12345 becomes "12345"
        // rather than "12,345", which would break the path.
        String logbookUrl = MessageFormat.format("http://portal.example/api/v1.0/logbook/{0,number,#}?access_token={1}", logbookId, accessToken);

        UtcDates.sendGetForString(getContext(), logbookUrl, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressDialog.dismiss();
                LogbookBean logbook = gson.fromJson(result.toString(), LogbookBean.class);
                // The vehicles are listed before this request; the log types may arrive after this
                // answer, and then select selectedLogType themselves.
                selectedLogType = logbook.getLog_type();
                // The vehicle is found by its name, and ArrayAdapter.getPosition returns the first
                // equal entry, so with two vehicles of the same name the first is chosen.
                // Selecting it lets the spinner listener update selectedDevice and deviceId.
                int vehiclePosition = vehicleAdapter.getPosition(logbook.getName());
                vehicleSpinner.setSelection(vehiclePosition);
                if(logTypeAdapter != null){
                    int logTypePosition = logTypeAdapter.getPosition(logbook.getLog_type());
                    logTypeSpinner.setSelection(logTypePosition);
                }

                titleTxt.setText(logbook.getLog_title());
                amountTxt.setText(String.valueOf(logbook.getAmount()));
                contentTxt.setText(logbook.getLog_message());

            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                UtcDates.showErrorToast(error, getActivity());
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview =  inflater.inflate(R.layout.update_log, container, false);


        database = AppDatabase.getInstance(this.getActivity());
        accessToken = (String) UtcDates.readPreference(getActivity(), "ACCESS_TOKEN", "");

        Bundle bundle = getArguments();
        if(bundle!=null){
            // The argument arrives as a string and is parsed as a long; a value that is not a
            // whole number throws NumberFormatException.
            logbookId = Long.parseLong(bundle.getString("vehicleId_log"));

        }


        logTypeSpinner = rootview.findViewById(R.id.log_type_Txt);
        vehicleSpinner = rootview.findViewById(R.id.vehicalName);
        titleTxt = rootview.findViewById(R.id.titleTxt);
        amountTxt = rootview.findViewById(R.id.amount_Txt);
        contentTxt = rootview.findViewById(R.id.content);
        saveButton= rootview.findViewById(R.id.logSave);
        // Binding assigns imgLog, which no findViewById call here sets, so the click listener on
        // it must come after this line.
        ButterKnife.bind(this,rootview);
        // The photo view opens the picker; its "path" result becomes imageUri (onActivityResult).
        imgLog.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), ImagePickerActivity.class), 1));

        // The dialog must exist before loadLogbook runs below, because that method shows it at
        // once.
        progressDialog = new ProgressDialog(
                new ContextThemeWrapper(getActivity(), R.style.CustomTextSize)
        );
        progressDialog.setMessage("Please Wait..");

        ImagePickerActivity.clearCameraCache(getContext());

        String deviceIds = "";
        DeviceDao deviceDao = database.deviceDao();
        devices = deviceDao.getAllDevices();
        // One name is added per device, in the order the database returned them, which keeps
        // vehicleNames and devices aligned by index.
        vehicleNames.clear();
        boolean isFirst = true;
        for (DeviceBean device: devices){
            if(isFirst) {
                deviceIds += device.getId();
                vehicleNames.add(device.getName());
            }else {
                deviceIds += "," + device.getId();
                vehicleNames.add(device.getName());
            }
            isFirst = false;
        }


        vehicleAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, R.id.textview, vehicleNames);
        vehicleSpinner.setAdapter(vehicleAdapter);
        vehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedVehicle = (String) adapterView.getItemAtPosition(position);
                // Relies on the index alignment above: position 2 picks the third name and the
                // third device.
                selectedDevice = devices.get(position);
                deviceId = selectedDevice.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        String logUrl = MessageFormat.format("http://portal.example/api/v1.0/logbooktype/category?access_token={0}", accessToken);
        UtcDates.sendGet(
                getActivity(),
                logUrl,
                new ResponseCallback(){
                    @Override
                    public void onSuccess(Object result){
                        Gson gson = new Gson();
                        // The list type is captured with TypeToken because generic type arguments
                        // are erased at run time; Gson needs the full type to build SelectionBox
                        // elements rather than maps.
                        Type type = new TypeToken<LinkedList<SelectionBox>>(){}.getType();
                        LinkedList<SelectionBox> selectionBoxes = gson.fromJson(result.toString(), type);
                        logTypes.clear();
                        for(SelectionBox box: selectionBoxes) {
                            logTypes.add(box.getValue());
                        }
                        // Each successful answer replaces any earlier adapter with a fresh one,
                        // after logTypes is cleared and refilled just above.
                        logTypeAdapter= new ArrayAdapter(getActivity(),R.layout.spinner_item,R.id.textview , logTypes);
                        logTypeSpinner.setAdapter(logTypeAdapter);
                        // Covers the case where the entry loaded first: its type is selected here.
                        // Otherwise loadLogbook selects it when the entry arrives.
                        if (selectedLogType != null) logTypeSpinner.setSelection(logTypeAdapter.getPosition(selectedLogType));
                        logTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                selectedLogType =(String) adapterView.getItemAtPosition(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                    @Override
                    public void onError(VolleyError error) {
                        UtcDates.showErrorToast(error, getActivity());
                    }
                }

        );

        // Called after the vehicle adapter is set, because loadLogbook needs it; the type request
        // above may still be pending at this point.
        loadLogbook();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh validator on each click keeps rules added on earlier clicks from piling
                // up on the same fields.
                validation = new AwesomeValidation(ValidationStyle.BASIC);

                // The pattern needs at least one non-blank character: "   " fails and " 25"
                // passes, so blank or space-only fields are rejected.
                validation.addValidation(titleTxt, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter title Name");
                validation.addValidation(amountTxt, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter amount");
                validation.addValidation(contentTxt, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter description");
                // No log type is selected before the types have arrived, or after their request failed.
                if (validation.validate() && logTypeSpinner.getSelectedItem() != null){
                    JSONObject jsonobject = new JSONObject();
                    try {
                        jsonobject.put("id", logbookId);
                        jsonobject.put("deviceId", deviceId);
                        jsonobject.put("log_title", titleTxt.getText().toString());
                        // The amount is sent as the text typed, not as a number.
                        jsonobject.put("amount", amountTxt.getText().toString());
                        jsonobject.put("log_message", contentTxt.getText().toString());
                        // Read from the spinner rather than from selectedLogType; the null check
                        // above guarantees there is an item.
                        jsonobject.put("log_type", logTypeSpinner.getSelectedItem().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String updateUrl = MessageFormat.format("http://portal.example/api/v1.0/logbook/update?access_token={0}", accessToken);
                    // Sends the JSON as the "data" form part and the image as a file part in one
                    // POST. Volley runs these callbacks on the main thread, so they may touch
                    // views.
                    VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, updateUrl, new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {


                            String result = new String(response.data);
                            LayoutInflater inflater = getLayoutInflater();
                            View toastView = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.custom_toast_container));
                            TextView text = toastView.findViewById(R.id.text);
                            text.setText(R.string.update_successfully);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(toastView);
                            toast.show();
                            // Only a successful update leaves this screen, with LogbookFragment
                            // replacing it in the nav_host_fragment container. On error the form
                            // stays for another try.
                            Fragment fragment = new LogbookFragment();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.nav_host_fragment, fragment, null);
                            transaction.commit();

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            UtcDates.showErrorToast(error, getActivity());

                        }

                    }) {
                        @Override
                        public Map <String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            // The whole form travels as one JSON string under "data", built before
                            // the request was created.
                            params.put("data", jsonobject.toString());
                            return params;
                        }

                        @Override
                        public Map<String, DataPart> getByteData() {
                            Map<String, DataPart> params = new HashMap<>();
                            // attach the chosen image as a JPEG part when one is set
                            ByteArrayOutputStream bos = null;

                            // When no image was picked the map stays empty and no file part is
                            // sent.
                            if (imageUri != null) {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                                    bos = new ByteArrayOutputStream();
                                    // Re-encodes the picked picture as JPEG at quality 80 out of
                                    // 100, whatever its original format.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The file part is named "log_img_name", with a fixed file name
                                // and the image/jpeg type.
                                params.put("log_img_name", new DataPart("profile_image.jpg", bos.toByteArray(), "image/jpeg"));
                            }
                            return params;
                        }
                    };

                    // Queued on the shared queue from RequestQueueHolder; no progress dialog is
                    // shown while it runs.
                    RequestQueueHolder.getInstance(getContext()).getRequestQueue().add(multipartRequest);
                }
            }
        });

        return rootview;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result delivered to this fragment sets
        // imageUri; the value is read only when saving.
        if (resultCode == Activity.RESULT_OK) imageUri = data.getParcelableExtra("path");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
