/*
 * Shows one vehicle's stoppages for a time range. onCreate reads the vehicle id, start and end
 * times, type and name from the launching intent, and sets up a vertical list drawn in reverse
 * order. It then shows a progress dialog and sends one GET request for the history of that range.
 * The response callback always dismisses the dialog. On success it parses the JSON into
 * HistoryDataBean with Gson, then either fills parkingList and attaches a StoppageAdapter over
 * that same list, or shows the empty-state stoppage layout when there are no parking entries.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.HistoryDataBean;
import com.quaviren.tpsadmin.models.ParkingDataBean;

import app.adapters.StoppageAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdleReportFragment extends AppCompatActivity {
    public List<ParkingDataBean> parkingList = new ArrayList<>();
    public String vehicleType, vehicleName;
    public Gson gson = new Gson();
    public long vehicleId;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public HistoryDataBean historyData;
    public LinearLayout stoppageLayout;
    public DividerItemDecoration itemDecoration;
    public TextView vehicleNameText;
    public ImageView vehicleIcon;
    public String startTime, endTime;
    SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Keeps the requested uiMode but otherwise uses the base context's configuration.
     *
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // setTo copies every field of the base configuration over the override, so uiMode is saved
        // first and written back afterwards; the only override value that survives is the
        // night/day mode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    /**
     * Set new configuration for the current Context
     *
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // The incoming context is wrapped by UtcDates.withLanguage with the code "en" before
        // attaching, so this screen's resources are looked up through the wrapped context rather
        // than newBase.
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idle_report);
        setTitle(R.string.stopage_report);
        // Portrait is locked on every API level except exactly 26 (VERSION_CODES.O); on that level
        // the orientation declared for the activity is left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A missing id extra becomes 0, and a missing string extra is null; MessageFormat later
        // writes a null start or end time into the URL as the text null.
        vehicleId = getIntent().getLongExtra("idleId_receive",0);
        startTime = getIntent().getStringExtra("idle_Start_time_receive");
        endTime = getIntent().getStringExtra("idle_end_time_receive");
        vehicleType = getIntent().getStringExtra("idle_vehicle_type_receive");
        recyclerView= findViewById(R.id.recyclerViewNotifications);
        layoutManager
                = new LinearLayoutManager(
                IdleReportFragment.this,LinearLayoutManager.VERTICAL ,false);
        // Together with setReverseLayout(true) below, item 0 of parkingList is drawn last, so the
        // final entry of the list appears at the top.
        layoutManager.setStackFromEnd(true);
        stoppageLayout = findViewById(R.id.stoppage);
        vehicleName = getIntent().getStringExtra("vehicle_name");
        vehicleIcon = findViewById(R.id.over_image);
        vehicleIcon.setImageResource(UtcDates.vehicleIcon(vehicleType));
        vehicleNameText = findViewById(R.id.overspeed_txt);
        vehicleNameText.setText(vehicleName);
        // The icon is assigned from the vehicle type and then hidden until the response arrives;
        // onSuccess makes it visible again even when no stoppages are found.
        vehicleIcon.setVisibility(View.GONE);
        layoutManager.setReverseLayout(true);
        itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        // Set the layout manager on the recycler view
        recyclerView.setLayoutManager(layoutManager);

        // Item Animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(IdleReportFragment.this,R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        // The token is read from the "ACCESS_TOKEN" preference, and an empty string is used when
        // nothing is stored.
        String access_token = (String) UtcDates.readPreference(IdleReportFragment.this, "ACCESS_TOKEN", "");

        // {0,number,#} prints the id without grouping separators (1234567, not 1,234,567). Only
        // spaces are replaced with %20, so a time value containing a space still forms a valid
        // query; other characters are sent as they are.
        UtcDates.sendGet(this, MessageFormat.format("http://fleet-server.example/api/v1.0/history?deviceId={0,number,#}&start_time={1}&end_time={2}&access_token={3}", vehicleId, startTime, endTime, access_token).replace(" ", "%20"),
                new ResponseCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        // On failure the list stays empty and the empty-state layout keeps its
                        // visibility from the layout file.
                        progress.dismiss();
                        UtcDates.showErrorToast(error, IdleReportFragment.this);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The empty-state view is hidden first and shown again only in the else
                        // branch, so exactly one of list or message is visible afterwards.
                        stoppageLayout.setVisibility(View.GONE);
                        progress.dismiss();
                        historyData = gson.fromJson(response.toString(), HistoryDataBean.class);
                        vehicleNameText.setVisibility(View.VISIBLE);
                        vehicleIcon.setVisibility(View.VISIBLE);
                        // A null list and an empty list are treated the same and lead to the
                        // empty-state view.
                        if(historyData.getParkingDataList()!=null && historyData.getParkingDataList().size()>0){
                            for (ParkingDataBean parkingData : historyData.getParkingDataList()) {
                                parkingList.add(parkingData);
                                // The name text is overwritten on every pass, so it ends up
                                // showing the name of the last parking entry.
                                vehicleNameText.setText(parkingData.getName());
                            }
                            // parkingList is not cleared before this; the request is sent only
                            // once per onCreate, so it holds the entries of that single response.
                            adapter = new StoppageAdapter(getApplicationContext(), parkingList);
                            recyclerView.setAdapter(adapter);
                        }else{
                            stoppageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
