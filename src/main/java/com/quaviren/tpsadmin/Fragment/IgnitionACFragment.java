/*
 * Shows a daily DIN2 report for one vehicle. onCreate looks up the device row from the Room
 * database and builds a horizontal calendar spanning the last three months. Selecting a date
 * either shows a "disabled" message or calls fetchReport. fetchReport requests that day's report
 * and parses it. It fills din2Chart with one stacked bar per record, labelled with that record's
 * device time. It fills movementChart and idleChart with three single-bar data sets each, grouped
 * side by side, for total, ignition and DIN2 durations. createEntries and fetchReport both write
 * the shared entries field.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.VehicleDin2IgnitionBean;
import com.quaviren.tpsadmin.models.VehicleIgnitonDin2ReportBean;

import app.data.DurationFormatter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class IgnitionACFragment extends AppCompatActivity {
    public LinearLayoutManager layoutManager;
    /**
     * Replaced by the list from each successful response; the x-axis label formatters index into
     * labels built from it.
     */
    List<VehicleDin2IgnitionBean> vehicleReportList = new ArrayList<>();
    public BarChart din2Chart;
    public LinearLayout din2MsgLayout,barChartLayout,movementLayout,idleLayout;
    public TextView idleText,movementText;
    public BarDataSet din2DataSet, movementDataSet,ignitionMovementDataSet,acMovementDataSet,idleDataSet,ignitionIdleDataSet,acIdleDataSet;
    /**
     * Scratch list that createEntries replaces on every call; each BarDataSet keeps the list it
     * was built with.
     */
    public ArrayList<BarEntry> entries;
    public Gson gson = new Gson();
    public long vehicleId;
    public AppDatabase db;

    /**
     * Both charts stay null until onCreate looks them up, and fetchReport assumes that has
     * happened.
     */
    public BarChart movementChart = null,idleChart=null;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // As in other screens, only the requested uiMode is kept; every other field is reset to
        // the base context's configuration.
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
        // The base context is passed through UtcDates.withLanguage with "en" before being
        // attached.
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ignition_ac);
        setTitle(R.string.din2_rports);
        din2Chart = findViewById(R.id.total_din2_report);
        movementChart = findViewById(R.id.barchart);
        din2MsgLayout = findViewById(R.id.din2_msg_show);
        barChartLayout = findViewById(R.id.barchartlayout1);
        idleText = findViewById(R.id.Idletext);
        movementLayout = findViewById(R.id.moventlinearlayout);
        idleLayout = findViewById(R.id.idlelinearLayout);
        movementText = findViewById(R.id.Movementtext);
        idleChart = findViewById(R.id.barchart1);

        // Database handle used for the single device lookup below.
        db = AppDatabase.getInstance(IgnitionACFragment.this);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        layoutManager = new LinearLayoutManager(IgnitionACFragment.this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        vehicleId = getIntent().getLongExtra("vehicleId_fuel", 0);
        // The device row is read once, and the calendar listener captures it. It must be non-null
        // by the time a date is selected, because its getDin2() value decides every branch there.
        DeviceBean deviceBean = db.deviceDao().getDevice(vehicleId);
        getIntent().getStringExtra("vehicle_icon_fuel");
        /*Find three months before date from current date start*/
        Calendar threeMonthsBefore = Calendar.getInstance();
        // Start of the selectable range. If today is the 31st and three months back has only 30
        // days, Calendar clamps the start to the 30th of that month.
        threeMonthsBefore.add(Calendar.MONTH, -3);
        /*Find three months before date from current date end*/
        /*Find current date start*/
        Calendar today = Calendar.getInstance();
        today.add(Calendar.MONTH, 0);
        /*Find current date end*/
        HorizontalCalendar.Builder calendarBuilder = new HorizontalCalendar.Builder(this, R.id.calendarView);
        calendarBuilder.startDate(threeMonthsBefore.getTime());
        calendarBuilder.endDate(today.getTime());
        calendarBuilder.datesNumberOnScreen(5);
        calendarBuilder.dayNameFormat("EEE");
        calendarBuilder.dayNumberFormat("dd");
        calendarBuilder.monthFormat("MMM");
        calendarBuilder.showDayName(true);
        calendarBuilder.showMonthName(true);
        final HorizontalCalendar calendarView = calendarBuilder.build();
        today.getTime();

        calendarView.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Date date, int position) {
                // The device's DIN2 setting picks the display. "DISABLE" shows the message and
                // hides all three chart areas. Any other value fetches the report and shows the
                // charts. Only AC, DOOR and SEATBELT change the two captions; any other value
                // keeps the captions already on screen.
                if("DISABLE".equals(deviceBean.getDin2())){
                    din2MsgLayout.setVisibility(View.VISIBLE);
                    barChartLayout.setVisibility(View.GONE);
                    idleLayout.setVisibility(View.GONE);
                    movementLayout.setVisibility(View.GONE);
                }else{
                    // The date is sent as yyyy-MM-dd, and the DIN2 name is passed along to label
                    // the stacks and legends.
                    fetchReport(simpleDateFormat.format(date), vehicleId, deviceBean.getDin2());
                    barChartLayout.setVisibility(View.VISIBLE);
                    idleLayout.setVisibility(View.VISIBLE);
                    movementLayout.setVisibility(View.VISIBLE);
                    if("AC".equals(deviceBean.getDin2())){
                        movementText.setText("AC ON");
                        idleText.setText("AC ON");
                    }else if("DOOR".equals(deviceBean.getDin2())){
                        movementText.setText("DOOR OPEN");
                        idleText.setText("DOOR OPEN");
                    }else if ("SEATBELT".equals(deviceBean.getDin2())){
                        movementText.setText("SEATBELT ATTACHED");
                        idleText.setText("SEATBELT ATTACHED");
                    }
                }
            }
        });
    }

    public void fetchReport(String date, long vehicleId, final String din2){
        // Every call opens its own dialog, so each date selection shows one dialog that only that
        // request's callback dismisses.
        ProgressDialog progress = new ProgressDialog(new ContextThemeWrapper(IgnitionACFragment.this,R.style.CustomTextSize));
        progress.setMessage("Please Wait..");
        progress.show();
        String access_token = (String) UtcDates.readPreference(IgnitionACFragment.this, "ACCESS_TOKEN", "");
        // The id is formatted without grouping separators; unlike the stoppage request, no
        // characters in this URL are escaped.
        UtcDates.sendGet(this,MessageFormat.format("http://fleet-server.example/api/v1.0/getignitionAcReport?id={0,number,#}&date={1}&access_token={2}", vehicleId, date, access_token),
                new ResponseCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        progress.dismiss();
                        UtcDates.showErrorToast(error, IgnitionACFragment.this);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        progress.dismiss();
                        // The TypeToken resolves to the plain VehicleIgnitonDin2ReportBean type,
                        // so the parsed result is the same as passing the class itself.
                        Type reportType = new TypeToken<VehicleIgnitonDin2ReportBean>() {
                        }.getType();
                        final VehicleIgnitonDin2ReportBean vehicleIgnitonDin2ReportBean = gson.fromJson(response.toString(), reportType);

                        // When parsing yields null (for example an empty body), no chart is
                        // touched and the previous day's charts stay on screen.
                        if (vehicleIgnitonDin2ReportBean != null) {
                            ArrayList<String> timeLabels;
                            vehicleReportList = vehicleIgnitonDin2ReportBean.getVehicleIgnAcList();

                            ArrayList<BarEntry> values = new ArrayList<>();
                            timeLabels = new ArrayList<>();
                            // Each record's codes map to fixed stack segments. din2=1, ign=2,
                            // mov=3 gives segments 1,2,3. din2=0, ign=2, mov=3 gives 0,3,3.
                            // din2=0, ign=2, mov=0 gives 0,3,0. Any other combination adds no bar,
                            // but its label is still added. Because of this, bar x and label index
                            // both equal the record position i: if record 2 has no bar, record 3
                            // still sits at x=3 under its own time.
                            for (int i = 0; i < vehicleReportList.size(); i++) {
                                VehicleDin2IgnitionBean report = vehicleReportList.get(i);
                                if (report.getDin2() == 1 && report.getIgnition() == 2 && report.getMovement() == 3) {
                                    values.add(new BarEntry(i, new float[]{1, 2, 3}));
                                }else if (report.getDin2() == 0 && report.getIgnition() == 2 && report.getMovement() == 3) {
                                    values.add(new BarEntry(i, new float[]{0, 3, 3}));
                                }else if (report.getDin2() == 0 && report.getIgnition() == 2 && report.getMovement() == 0) {
                                    values.add(new BarEntry(i, new float[]{0, 3, 0}));
                                }
                                /*Add the time to timeLabels */
                                timeLabels.add(report.getDeviceTime());
                            }

                            // Drops the previous date's data before the new bars are applied.
                            if (din2Chart != null) {
                                din2Chart.invalidate();
                                din2Chart.clear();
                            }

                            // Two paths: reuse the chart's first data set and swap in the new
                            // values, or build a new data set with colours, stack labels and axis
                            // settings.
                            if (din2Chart.getData() != null && din2Chart.getData().getDataSetCount() > 0) {
                                din2DataSet = (BarDataSet) din2Chart.getData().getDataSetByIndex(0);
                                din2DataSet.setValues(values);

                                din2Chart.getData().notifyDataChanged();
                                din2Chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value, AxisBase axis) {
                                        // The float x position is truncated to a record index. A
                                        // position outside 0..size-1 gets an empty label instead
                                        // of throwing.
                                        int index = (int) value;
                                        // Check if the index is within bounds
                                        if (index >= 0 && index < timeLabels.size()) {
                                            return timeLabels.get(index);
                                        } else {
                                            return ""; // Return an empty string if the index is out of bounds
                                        }
                                    }
                                });
                                din2Chart.notifyDataSetChanged();
                            } else {
                                din2DataSet = new BarDataSet(values, "DIN2 Reports");
                                din2DataSet.setDrawIcons(false);
                                // The colours apply in stack order and match the stack labels: the
                                // DIN2 name first, then Ignition, then Movement.
                                din2DataSet.setColors(getChartColors());
                                din2DataSet.setStackLabels(new String[]{din2,"Ignition","Movement"});

                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(din2DataSet);

                                BarData din2BarData = new BarData(dataSets);
                                // A width of 0.999 leaves almost no gap between bars at
                                // neighbouring x positions, so records read as a continuous strip.
                                din2BarData.setBarWidth(1f - 0.001f);
                                din2BarData.setValueTextColor(Color.BLACK);
                                din2Chart.setData(din2BarData);
                                din2DataSet.setDrawValues(false);
                                // Both axes start at zero so each stack grows from the baseline.
                                // Axis labels are hidden because segment heights are the fixed
                                // codes above, not measured amounts.
                                din2Chart.getAxisLeft().setAxisMinimum(0f);
                                din2Chart.getAxisRight().setAxisMinimum(0f);
                                din2Chart.getDescription().setEnabled(false);
                                din2Chart.getAxisLeft().setDrawLabels(false);
                                din2Chart.getAxisRight().setDrawLabels(false);
                                din2Chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value, AxisBase axis) {
                                        int index = (int) value;
                                        // Check if the index is within bounds
                                        if (index >= 0 && index < timeLabels.size()) {
                                            return timeLabels.get(index);
                                        } else {
                                            return ""; // Return an empty string if the index is out of bounds
                                        }
                                    }
                                });
                            }
                            din2Chart.invalidate();


                            /*Start code of Movement Report*/
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getTotal_movement_time());
                            movementDataSet = new BarDataSet(entries, "Movement [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getTotal_movement_time() * 1000L) + "]");
                            movementDataSet.setColor(Color.parseColor("#006400"));
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getMov_ign_time());
                            ignitionMovementDataSet = new BarDataSet(entries, "Ignition [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getMov_ign_time() * 1000L) + "]");
                            ignitionMovementDataSet.setColor(Color.parseColor("#FFA500"));
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getMov_ac_on_time());
                            acMovementDataSet = new BarDataSet(entries, din2 + " [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getMov_ac_on_time() * 1000L) + "]");
                            acMovementDataSet.setColor(Color.parseColor("#A1E4E9"));

                            // The three data sets must be in one BarData for groupBars below to
                            // place them side by side.
                            BarData movementData = new BarData(movementDataSet, ignitionMovementDataSet, acMovementDataSet);
                            movementChart.setData(movementData);
                            movementChart.getLegend().setWordWrapEnabled(true);
                            movementChart.getDescription().setEnabled(false);
                            XAxis movementXAxis = movementChart.getXAxis();
                            movementXAxis.setCenterAxisLabels(false);
                            movementXAxis.setGranularityEnabled(false);
                            movementChart.setDragEnabled(false);
                            movementChart.getAxisRight().setEnabled(false);
                            movementChart.getAxisLeft().setDrawLabels(false);
                            // Only one x unit is visible, and dragging is off, so the single group
                            // fills the view.
                            movementChart.setVisibleXRangeMaximum(1f);
                            movementData.setBarWidth(0.15f);
                            // The axis starts at 0 because groupBars below moves the group to
                            // begin at x=0, overriding the x=1 set by createEntries.
                            movementChart.getXAxis().setAxisMinimum(0f);
                            movementChart.animate();
                            movementChart.getXAxis().setEnabled(false);
                            movementData.setDrawValues(false);
                            // groupBars needs the bar width set first. Group width is 3 × (0.15 +
                            // 0) + 0.5 = 0.95, so the three bars sit at 0 to 0.45 and the rest is
                            // group space.
                            movementChart.groupBars(0f, 0.5f, 0f);
                            movementChart.invalidate();
                            /*End code of Movement Report*/


                            /*Start code of Idle Report*/
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getTotal_idle_time());
                            idleDataSet = new BarDataSet(entries, "Idle [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getTotal_idle_time() * 1000L) + "]");
                            idleDataSet.setColor(Color.parseColor("#dc0000"));
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getIdle_ign_time());
                            ignitionIdleDataSet = new BarDataSet(entries, "Ignition [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getIdle_ign_time() * 1000L) + "]");
                            ignitionIdleDataSet.setColor(Color.parseColor("#FFA500"));
                            entries = createEntries(vehicleIgnitonDin2ReportBean.getIdle_ac_on_time());
                            acIdleDataSet = new BarDataSet(entries,  din2 + " [ " +
                                    DurationFormatter.format(vehicleIgnitonDin2ReportBean.getIdle_ac_on_time() * 1000L) + "]");
                            acIdleDataSet.setColor(Color.parseColor("#A1E4E9"));

                            BarData idleData = new BarData(idleDataSet,ignitionIdleDataSet,acIdleDataSet);
                            idleChart.setData(idleData);
                            idleChart.getLegend().setWordWrapEnabled(true);
                            idleChart.getDescription().setEnabled(false);
                            XAxis idleXAxis = idleChart.getXAxis();
                            idleXAxis.setCenterAxisLabels(false);
                            idleXAxis.setGranularityEnabled(false);
                            idleChart.setDragEnabled(false);
                            idleChart.getXAxis().setEnabled(false);
                            idleChart.setVisibleXRangeMaximum(1f);
                            idleData.setBarWidth(0.15f);
                            idleChart.getXAxis().setAxisMinimum(0f);
                            idleChart.animate();
                            idleData.setDrawValues(false);
                            idleChart.getAxisRight().setDrawLabels(false);
                            idleChart.getAxisLeft().setDrawLabels(false);
                            // Uses the same 0.15 bar width and 0.5 group space as the movement
                            // chart, so both charts line up.
                            idleChart.groupBars(0f, 0.5f, 0f);
                            idleChart.invalidate();
                            /*End code of Idle Report*/
                        }
                    }
                });
    }

    /**
     * Returns a new single-entry list with x=1 and the value as a float, replacing the entries
     * field. Values above 16,777,216 lose precision when converted to float.
     */
    public final ArrayList<BarEntry> createEntries(long value) {
        entries = new ArrayList<>();
        entries.add(new BarEntry(1, value));
        return entries;
    }

    /**
     * Order matches the stack labels set in fetchReport: the DIN2 name, Ignition, Movement.
     */
    public final int[] getChartColors() {
        return new int[]{ Color.parseColor("#A1E4E9"),Color.parseColor("#FFA500"), Color.parseColor("#006400")};
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
