/*
 * Shows one vehicle's eco score for the current day. The id and type come from the
 * "vehicleId_fuel" and "vehicle_icon_fuel" extras, and a GET for the ecoscore path is sent with
 * today's date and the stored token while a progress dialog covers the screen. The reply's trip
 * list fills the RecyclerView through EcoScoreAdapter. Either callback dismisses the dialog first,
 * and a missing or empty score turns on the no-data text instead.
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
import com.quaviren.tpsadmin.models.DailyEcoScoreBean;

import app.adapters.EcoScoreAdapter;
import app.network.ResponseCallback;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Driving behaviour: today's eco score of the vehicle, one card per trip. */
public class DrivingBehaviourFragment extends AppCompatActivity {
    public Gson gson = new Gson();
    public long vehicleId;
    public String vehicleType;
    public RecyclerView recyclerView;
    public TextView noDataText;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only uiMode from the requested override and takes everything else from the base
        // context's configuration. The override can therefore switch day or night mode without
        // replacing the configuration the attached base context carries.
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
        setContentView(R.layout.driving_behaviour_report);
        setTitle(R.string.driving_behaviour);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // These extra names are the same ones FuelReportFragment reads, so one intent shape serves
        // both screens. A missing id gives 0.
        vehicleId = getIntent().getLongExtra("vehicleId_fuel", 0);
        vehicleType = getIntent().getStringExtra("vehicle_icon_fuel");
        ((ImageView) findViewById(R.id.report_icon)).setImageResource(UtcDates.vehicleIcon(vehicleType));
        noDataText = findViewById(R.id.report_no_data);
        recyclerView = findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shown before the request and dismissed in both callbacks, so it closes whether the
        // request succeeds or fails.
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        String access_token = (String) UtcDates.readPreference(this, "ACCESS_TOKEN", "");
        // The device's default time zone decides the day. Locale.ENGLISH keeps the digits ASCII,
        // giving a four-digit year, two-digit month and two-digit day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // {0,number,#} prints the long without grouping. For example, 1234567 stays "1234567",
        // where a plain {0} would give "1,234,567" in an English locale.
        UtcDates.sendGet(this, MessageFormat.format("https://portal.example/api/v1.0/ecoscore?deviceId={0,number,#}&trip_date={1}&access_token={2}", vehicleId, today, access_token),
                new ResponseCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        progress.dismiss();
                        UtcDates.showErrorToast(error, DrivingBehaviourFragment.this);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        progress.dismiss();
                        // A day without a score comes back as JSON null.
                        DailyEcoScoreBean score = gson.fromJson(response.toString(), DailyEcoScoreBean.class);
                        // Covers a JSON null body as well as a score whose trip list is absent or
                        // empty.
                        if (score != null && score.getTrip_eco_score() != null && score.getTrip_eco_score().size() > 0) {
                            recyclerView.setAdapter(new EcoScoreAdapter(DrivingBehaviourFragment.this, score.getTrip_eco_score()));
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
