/*
 * Lists one vehicle's events between two times and is shared by the movement and overspeed
 * screens. onCreate reads the extra names, the report path and the title from fields, so a
 * subclass only assigns different values. The GET carries the id, both times and the stored token.
 * The reply is parsed as an EventDataBean array and shown through MovementAdapter, or the no-data
 * text appears when it is null or empty. A progress dialog covers the wait and is dismissed in
 * both callbacks.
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
import com.quaviren.tpsadmin.models.EventDataBean;

import app.adapters.MovementAdapter;
import app.network.ResponseCallback;

import java.text.MessageFormat;
import java.util.Arrays;

/** Movement report: the vehicle's events between the chosen start and end times. */
public class MovementReportFragment extends AppCompatActivity {
    /** The extras, title and path of this report; OverSpeedReportFragment sets its own. */
    public String idExtra = "vehicleId_receive", startExtra = "vehicle_Start_time_receive", endExtra = "vehicle_end_time_receive",
            iconExtra = "mov_icon_type_receive", report = "movementreport";
    /**
     * A string resource id, read in onCreate so that a subclass's value applies.
     */
    public int title = R.string.moving_report;
    public Gson gson = new Gson();
    public long vehicleId;
    public String vehicleName, vehicleType, startTime, endTime;
    public RecyclerView recyclerView;
    public TextView noDataText;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode is kept from the override; everything else is reset to the base context's
        // configuration.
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
        setTitle(title);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A missing id extra gives 0. The name extra is "vehicle_name" for both reports; only the
        // id, time and icon extras vary.
        vehicleId = getIntent().getLongExtra(idExtra, 0);
        vehicleName = getIntent().getStringExtra("vehicle_name");
        // The start and end times are passed on as the received strings. A missing extra is null,
        // which MessageFormat writes as "null" in the URL.
        startTime = getIntent().getStringExtra(startExtra);
        endTime = getIntent().getStringExtra(endExtra);
        vehicleType = getIntent().getStringExtra(iconExtra);
        ((ImageView) findViewById(R.id.report_icon)).setImageResource(UtcDates.vehicleIcon(vehicleType));
        ((TextView) findViewById(R.id.report_vehicle_name)).setText(vehicleName);
        noDataText = findViewById(R.id.report_no_data);
        recyclerView = findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        String access_token = (String) UtcDates.readPreference(this, "ACCESS_TOKEN", "");
        // report is joined into the pattern before formatting, so it must contain no braces or
        // single quotes. Spaces in the formatted URL, such as one inside a start or end time,
        // become %20 (for example, "a b" turns into "a%20b"); other characters are not escaped.
        UtcDates.sendGet(this, MessageFormat.format("https://portal.example/api/v1.0/" + report + "?deviceId={0,number,#}&start_time={1}&end_time={2}&access_token={3}", vehicleId, startTime, endTime, access_token).replace(" ", "%20"),
                new ResponseCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        progress.dismiss();
                        UtcDates.showErrorToast(error, MovementReportFragment.this);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        progress.dismiss();
                        // A JSON null body yields null and falls to the no-data branch.
                        // Arrays.asList then wraps a non-empty array without copying it.
                        EventDataBean[] events = gson.fromJson(response.toString(), EventDataBean[].class);
                        if (events != null && events.length > 0) {
                            recyclerView.setAdapter(new MovementAdapter(MovementReportFragment.this, Arrays.asList(events)));
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
