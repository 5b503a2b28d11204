/*
 * Lists a vehicle's trips. onCreate reads the id, name and type from the "vehicleId_trip",
 * "vehicle_name" and "vehicle_icon_type" extras, shows the icon and name, and sends a GET for the
 * tripreport path with only the device id and stored token, with no time range. The reply is
 * parsed as a TripsBean array and handed to TripsAdapter with the trips_item row layout. When it
 * is null or empty, the no-data text shows instead. A progress dialog covers the wait and is
 * dismissed in either callback.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.TripsBean;

import app.adapters.TripsAdapter;
import app.network.ResponseCallback;

import java.text.MessageFormat;
import java.util.Arrays;

/** Trip report: the vehicle's trips. */
public class TripReport extends AppCompatActivity {
    public Gson gson = new Gson();
    public long vehicleId;
    public String vehicleName, vehicleType;
    public RecyclerView recyclerView;
    public TextView noDataText;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but restores the override's
        // uiMode, so only day or night mode can differ.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_report);
        setTitle(R.string.trip_report);
        // Portrait is forced everywhere except API 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A missing extra gives id 0, which is still sent as deviceId=0.
        vehicleId = getIntent().getLongExtra("vehicleId_trip", 0);
        vehicleName = getIntent().getStringExtra("vehicle_name");
        vehicleType = getIntent().getStringExtra("vehicle_icon_type");
        ((ImageView) findViewById(R.id.report_icon)).setImageResource(UtcDates.vehicleIcon(vehicleType));
        ((TextView) findViewById(R.id.report_vehicle_name)).setText(vehicleName);
        noDataText = findViewById(R.id.report_no_data);
        recyclerView = findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        String access_token = (String) UtcDates.readPreference(this, "ACCESS_TOKEN", "");
        // {0,number,#} prints the long id without grouping, e.g. 1234567 and not 1,234,567; the
        // token goes in as given.
        UtcDates.sendGet(this, MessageFormat.format("https://portal.example/api/v1.0/tripreport?deviceId={0,number,#}&access_token={1}", vehicleId, access_token),
                new ResponseCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        progress.dismiss();
                        UtcDates.showErrorToast(error, TripReport.this);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        progress.dismiss();
                        // A JSON null body parses to null and, like an empty array, leads to the
                        // no-data text.
                        TripsBean[] trips = gson.fromJson(response.toString(), TripsBean[].class);
                        if (trips != null && trips.length > 0) {
                            // Arrays.asList is a fixed-size view over the parsed array, handed to
                            // the adapter without a copy.
                            recyclerView.setAdapter(new TripsAdapter(Arrays.asList(trips), R.layout.trips_item, TripReport.this));
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
