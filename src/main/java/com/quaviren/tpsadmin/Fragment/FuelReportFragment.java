/*
 * Fuel level chart screen. It reads the vehicle id and type from the same "vehicleId_fuel" and
 * "vehicle_icon_fuel" extras as the driving behaviour screen, shows a progress dialog, and sends a
 * GET for the fuelreport path with the stored token. The reply is handled entirely by
 * FuelReportCallback, which receives this activity and the dialog.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;

import app.fragment.FuelReportCallback;

import java.text.MessageFormat;

/** Fuel report: the vehicle's fuel level as a line chart, drawn by FuelReportCallback. */
public class FuelReportFragment extends AppCompatActivity {
    public Gson gson = new Gson();
    public LineChart chart;
    public LineDataSet dataSet;
    public LineData chartData;
    public long vehicleId;
    public String vehicleType;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode survives from the override; the rest of the configuration is reset to the
        // base context's.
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
        setContentView(R.layout.fuel_report);
        setTitle(R.string.fuel_report);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        vehicleId = getIntent().getLongExtra("vehicleId_fuel", 0);
        vehicleType = getIntent().getStringExtra("vehicle_icon_fuel");
        ((ImageView) findViewById(R.id.report_icon)).setImageResource(UtcDates.vehicleIcon(vehicleType));
        // Bound before the request goes out, so the chart view is already set when the callback
        // handles the reply.
        chart = findViewById(R.id.fuel_chart);
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        String access_token = (String) UtcDates.readPreference(this, "ACCESS_TOKEN", "");
        // {0,number,#} writes the id without grouping separators, e.g. 1234567 rather than
        // 1,234,567; the token is inserted as given.
        UtcDates.sendGet(this, MessageFormat.format("https://portal.example/api/v1.0/fuelreport?deviceId={0,number,#}&access_token={1}", vehicleId, access_token),
                new FuelReportCallback(this, progress));
    }
}
