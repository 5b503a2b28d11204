/*
 * Fetches a summary report for a chosen date range and shows it in two lists and four bar charts,
 * all inside one activity. onCreate binds the views, shows the progress dialog and starts
 * loadReport for the current week. The options menu opens a popup whose rows each compute a new
 * range, update the two date labels, show the progress dialog and call loadReport again.
 * loadReport sends a GET with the stored access token and device id, parses the JSON array into
 * DailyReportBean objects and refills the shared reports list. It then attaches two adapters over
 * that list and passes distance, overspeed, average and maximum speed values to the four
 * configureBarChart methods.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DailyReportBean;

import app.adapters.IdleMovementReportAdapter;
import app.adapters.MovementReportAdapter;
import app.data.DateRanges;
import app.data.DateRanges.DateRange;
import app.data.DurationFormatter;
import app.data.ThousandsValueFormatter;
import app.network.ResponseCallback;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs as an activity: it sets its own content view, title and options menu. Every field is public
 * and shared between onCreate, the menu handlers and the network callback.
 */
public class AnnualSummaryReportFragment  extends AppCompatActivity {
    /**
     * The first list shows IdleMovementReportAdapter rows and the second shows
     * MovementReportAdapter rows, both built over the same reports list.
     */
    public RecyclerView summaryRecyclerView;
    public RecyclerView summaryRecyclerView1;

    /**
     * Each RecyclerView gets its own vertical LayoutManager because a LayoutManager instance can
     * be attached to only one RecyclerView.
     */
    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;

    public DividerItemDecoration dividerDecoration;
    public DividerItemDecoration dividerDecoration1;
    /**
     * Shown in onCreate and by every menu range handler before loadReport, and dismissed in both
     * onError and onSuccess, so each request must pass through one of those callbacks.
     */
    public ProgressDialog progressDialog;
    /**
     * All four fields are read from barChart, so they all refer to barChart's Description object;
     * barChartDescription is the only one later installed on charts via setDescription.
     */
    public Description barChartDescription, barChart1Description, barChart2Description, barChart3Description;

    /**
     * Formats the custom picker dates for the labels; HH is 24-hour, so an end date set to
     * 23:59:59 shows as 23:59:59 rather than 11:59:59.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public Gson gson = new Gson();
    /**
     * Each legend is disabled in its configure method, which is why the data sets are built with
     * empty labels.
     */
    public Legend barChartLegend, barChart1Legend, barChart2Legend, barChart3Legend;


    /**
     * In order these show total distance, total overspeed, average speed and maximum speed; they
     * stay null until onCreate binds them.
     */
    public BarChart barChart = null ;
    public BarChart barChart1 = null ;
    public BarChart barChart2 = null;
    public BarChart barChart3 = null;

    public TextView startDateText,endDateText;
    /**
     * Cleared and refilled on each successful response; both adapters are given this same list
     * instance.
     */
    public List<DailyReportBean> reports = null ;



    /**
     * Requests the report between startDate and endDate, which callers pass as ready-made strings,
     * and redraws both lists and all four charts from the response.
     */
    public void loadReport(final String startDate, final String endDate){
        // MessageFormat receives all four arguments as Strings, so they are inserted unchanged;
        // passing a long instead would be formatted with grouping, e.g. 1700000000000 as
        // "1,700,000,000,000". The token and device id fall back to "" when the preference is
        // unset.
        UtcDates.sendGet(this, MessageFormat.format(
                "https://app.fleetportal.example/api/v1.0/getiReport?access_token={0}&sd={1}&ed={2}&id={3}",
                (String) UtcDates.readPreference(AnnualSummaryReportFragment.this, "ACCESS_TOKEN", ""), startDate, endDate, (String) UtcDates.readPreference(AnnualSummaryReportFragment.this,
                        "USER_ALL_DEVICE_ID", "")), new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                // The dialog is dismissed before the error toast so a failed request does not
                // leave the screen blocked.
                progressDialog.dismiss();
                UtcDates.showErrorToast(error, AnnualSummaryReportFragment.this);
            }

            @Override
            public void onSuccess(Object object) {
                // The anonymous TypeToken subclass keeps the generic type
                // ArrayList<DailyReportBean>, which a plain class literal would lose to erasure.
                Type listType = new TypeToken<ArrayList<DailyReportBean>>() {
                }.getType();

                // Gson returns null for an empty response body, and in that case nothing below
                // runs, so the charts keep whatever data they last showed.
                ArrayList<DailyReportBean> reportDays = gson.fromJson(object.toString(), listType);
                progressDialog.dismiss();

                // Clearing first keeps rows from a previous range from being mixed with the new
                // one.
                reports.clear();
                /**
                 * check for empty array returned
                 */

                if (reportDays != null) {

                    ArrayList<BarEntry> lineDistanceEntries = new ArrayList<>();
                    ArrayList<BarEntry> lineOverspeedEntries = new ArrayList<>();
                    ArrayList<BarEntry> lineAverageEntries = new ArrayList<>();
                    ArrayList<BarEntry> lineMaxEntries = new ArrayList<>();

                    ArrayList<String> axisLabels = new ArrayList<>();

                    // The x position of each bar. Bean i gets x = i and axisLabels.get(i) is its
                    // name, which IndexAxisValueFormatter relies on. For example, three beans give
                    // bars at x 0, 1 and 2, labelled with their three names.
                    int index = 0;

                    for (DailyReportBean report : reportDays) {


                        axisLabels.add(report.getName());
                        reports.add(report);

                        // The same index goes into all four entry lists, so the four charts share
                        // one x layout and one label list.
                        lineDistanceEntries.add(new BarEntry(index, (float) report.getTotal_distance()));
                        lineOverspeedEntries.add(new BarEntry(index, report.getTotal_overspeed()));
                        lineAverageEntries.add(new BarEntry(index, (float) report.getAverage_speed()));
                        lineMaxEntries.add(new BarEntry(index, (float) report.getMaximum_speed()));

                        index++;
                    }

                    // A new adapter is built on every load rather than notifying an existing one,
                    // so each response replaces the list content.
                    RecyclerView.Adapter adapter = new IdleMovementReportAdapter(reports, R.layout.summary_move_time_report, AnnualSummaryReportFragment.this);

                    summaryRecyclerView.setAdapter(adapter);

                    // An empty JSON array parses to a non-null empty list, so it is this size
                    // check, not the null check above, that reports no data.
                    if (reports.size() == 0) {

                        LayoutInflater inflater = getLayoutInflater();
                        // Inflates the custom toast layout and passes it to Toast.setView, so the
                        // message appears in that layout rather than the default toast style.
                        View layout = inflater.inflate(R.layout.custom_toast,
                                findViewById(R.id.custom_toast_container));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.nodata_found);

                        Toast toast = new Toast(AnnualSummaryReportFragment.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }

                    adapter = new MovementReportAdapter(reports, R.layout.summary_move_time_report, AnnualSummaryReportFragment.this);

                    summaryRecyclerView1.setAdapter(adapter);

                    if (reports.size() == 0) {

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                findViewById(R.id.custom_toast_container));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.nodata_found);

                        Toast toast = new Toast(AnnualSummaryReportFragment.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }

                    // The empty label is never seen because configureBarChart disables the legend.
                    final BarDataSet distanceDataSet = new BarDataSet(lineDistanceEntries, "");


                    distanceDataSet.setColor(Color.parseColor("#ADADEB"));
                    distanceDataSet.setValueTextColor(Color.rgb(164, 57, 57));


                    // configureBarChart must run before the other three because they install
                    // barChartDescription, which only configureBarChart assigns.
                    configureBarChart(axisLabels, distanceDataSet);

                    final BarDataSet overspeedDataSet = new BarDataSet(lineOverspeedEntries, "");


                    // Only the overspeed set gets ThousandsValueFormatter; the other three sets
                    // use the chart library's default value text.
                    ThousandsValueFormatter valueformatter = new ThousandsValueFormatter();

                    overspeedDataSet.setColor(Color.parseColor("#FFAAAA"));
                    overspeedDataSet.setValueFormatter(valueformatter);
                    overspeedDataSet.setValueTextColor(Color.rgb(164, 57, 57));


                    // The overspeed bars go to barChart1.
                    configureBarChart1(axisLabels, overspeedDataSet);


                    final BarDataSet averageDataSet = new BarDataSet(lineAverageEntries, "");

                    averageDataSet.setColor(Color.parseColor("#64FF91"));
                    averageDataSet.setValueTextColor(Color.rgb(164, 57, 57));


                    // The average speed bars go to barChart2.
                    configureBarChart2(axisLabels, averageDataSet);


                    final BarDataSet maxDataSet = new BarDataSet(lineMaxEntries, "");


                    maxDataSet.setColor(Color.parseColor("#AFE4FD"));
                    maxDataSet.setValueTextColor(Color.rgb(164, 57, 57));


                    // The maximum speed bars go to barChart3.
                    configureBarChart3(axisLabels, maxDataSet);


                }
            }

        });


    }


    /**
     * Replaces the incoming override configuration with the base context's configuration but keeps
     * the override's uiMode. As a result, night-mode settings come from the override while
     * everything else comes from the base resources. A null configuration is passed to super
     * unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uimode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uimode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity's base context is whatever UtcDates.withLanguage returns for "en", and
        // every resource lookup in this screen goes through it.
        super.attachBaseContext(UtcDates.withLanguage(newBase,"en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.layout_maintenance);
        setTitle(R.string.vehicle_maintenace);
        // The screen is locked to portrait on every API level except 26 (Android 8.0), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        barChart = findViewById(R.id.barchart);
        barChart1 = findViewById(R.id.barchart1);
        barChart2 = findViewById(R.id.barchart2);
        barChart3 = findViewById(R.id.barchart3);
        // Wraps the activity in a ContextThemeWrapper so the dialog picks up the CustomTextSize
        // style.
        progressDialog = new ProgressDialog(new ContextThemeWrapper(this, R.style.CustomTextSize));
        progressDialog.setMessage("Please Wait..");
        // The dialog is shown before the first request, and the request's callbacks dismiss it.
        progressDialog.show();
        startDateText = findViewById(R.id.mov_txt);
        endDateText = findViewById(R.id.mov_txt1);
        // The screen opens on the same CURRENT_WEEK range that the menu's current-week row uses.
        DateRange range = DateRanges.getRange("CURRENT_WEEK");
        // The range bounds are multiplied by 1000 before sending, so a startSeconds of 1700000000
        // is sent as "1700000000000". The custom range below sends DurationFormatter values
        // without this multiplication.
        String startDate = String.valueOf(range.startSeconds * 1000L);
        String endDate = String.valueOf(range.endSeconds * 1000L);

        /**
         * format dates in UI
         */

        startDateText.setText(range.startDate + " --");
        endDateText.setText(range.endDate);

        loadReport(startDate, endDate);

        summaryRecyclerView = findViewById(R.id.recyclerView);
        summaryRecyclerView1 = findViewById(R.id.recyclerView1);

        firstLayoutManager = new LinearLayoutManager(AnnualSummaryReportFragment.this, LinearLayoutManager.VERTICAL, false);
        secondLayoutManager = new LinearLayoutManager(AnnualSummaryReportFragment.this, LinearLayoutManager.VERTICAL, false);
        // Each list gets its own divider, oriented to match its own vertical LayoutManager.
        dividerDecoration = new DividerItemDecoration(summaryRecyclerView.getContext(), firstLayoutManager.getOrientation());
        dividerDecoration1 = new DividerItemDecoration(summaryRecyclerView1.getContext(), secondLayoutManager.getOrientation());
        summaryRecyclerView.addItemDecoration(dividerDecoration);
        summaryRecyclerView.setLayoutManager(firstLayoutManager);
        summaryRecyclerView1.addItemDecoration(dividerDecoration1);
        summaryRecyclerView1.setLayoutManager(secondLayoutManager);

        reports = new ArrayList<>();

        summaryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (summaryRecyclerView != null) {
            // setHasFixedSize(true) tells RecyclerView that adapter changes will not change its
            // own size, so it can skip a full relayout of itself.
            summaryRecyclerView.setHasFixedSize(true);
        }
        summaryRecyclerView1.setItemAnimator(new DefaultItemAnimator());
        if (summaryRecyclerView1 != null) {
            summaryRecyclerView1.setHasFixedSize(true);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_calender_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_calender) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AnnualSummaryReportFragment.this);
            View popupView = getLayoutInflater().inflate(R.layout.monthly_layout_popup, null);
            dialogBuilder.setView(popupView);
            // The created dialog is captured by every row listener below, and each listener
            // dismisses it first so the popup closes before any further UI appears.
            AlertDialog dialog = dialogBuilder.create();
            LinearLayout customDate = popupView.findViewById(R.id.custom_date);


            // The custom row opens a two-tab date picker with hours and minutes hidden, so only
            // whole days are chosen.
            customDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // date range picker for a custom period
                    DoubleDateAndTimePickerDialog.Builder picker = new DoubleDateAndTimePickerDialog.Builder(AnnualSummaryReportFragment.this);
                    picker.title(AnnualSummaryReportFragment.this.getString(R.string.date_time_range));


                    picker.mainColor(getResources().getColor(R.color.colorPrimary));
                    picker.tab0Text(AnnualSummaryReportFragment.this.getString(R.string.startdate));
                    picker.tab1Text(AnnualSummaryReportFragment.this.getString(R.string.enddate));

                    picker.setTab0DisplayHours(false);
                    picker.setTab0DisplayMinutes(false);
                    picker.setTab1DisplayHours(false);
                    picker.setTab1DisplayMinutes(false);

                    picker.minutesStep(1);
                    picker.listener(new DoubleDateAndTimePickerDialog.Listener() {
                        @Override
                        public void onDateSelected(List<Date> dates) {
                            // The request runs only when exactly two dates come back. With any
                            // other result the select_date toast is shown and no request is made,
                            // so the progress dialog is not shown.
                            if (dates != null && dates.size() == 2) {

                                // The Date objects are changed in place in local time: the start
                                // is set to 00:00:00 and the end to 23:59:59. For example,
                                // choosing two days yields 00:00:00 on the first day and 23:59:59
                                // on the last, covering both days in full.
                                dates.get(0).setHours(0);
                                dates.get(0).setMinutes(0);
                                dates.get(0).setSeconds(0);

                                dates.get(1).setHours(23);
                                dates.get(1).setMinutes(59);
                                dates.get(1).setSeconds(59);

                                dates.get(0).getTime();
                                dates.get(1).getTime();
                                // The progress dialog is shown only on the path that calls
                                // loadReport, because only that path leads to a callback that
                                // dismisses it.
                                progressDialog.show();


                                // These labels use dateFormat, so they include the time part; the
                                // preset rows instead use the strings prepared by DateRanges.
                                startDateText.setText(dateFormat.format(dates.get(0)) + " --");
                                endDateText.setText(dateFormat.format(dates.get(1)));
                                String startDate = String.valueOf(DurationFormatter.toStartMillis(dates.get(0)));
                                String endDate = String.valueOf(DurationFormatter.toEndMillis(dates.get(1)));
                                loadReport(startDate, endDate);

                            } else {

                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        findViewById(R.id.custom_toast_container));

                                TextView text = layout.findViewById(R.id.text);
                                text.setText(AnnualSummaryReportFragment.this.getString(R.string.select_date));
                                // This toast is built from the application context, whereas the
                                // no-data toasts use the activity.
                                Toast toast = new Toast(AnnualSummaryReportFragment.this.getApplicationContext());
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();

                            }
                        }
                    });
                    picker.display();

                }
            });

            LinearLayout currentWeek = popupView.findViewById(R.id.cuurent_week);
            // Every preset row follows the same order: dismiss the popup, show progress, get the
            // range, set both labels, then call loadReport. The DateRanges key is the only
            // difference between rows.
            currentWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();
                    DateRange range = DateRanges.getRange("CURRENT_WEEK");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);
                }
            });

            LinearLayout lastWeek = popupView.findViewById(R.id.last_week);
            // Same steps with the LAST_WEEK key.
            lastWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();
                    DateRange range = DateRanges.getRange("LAST_WEEK");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);
                }
            });

            LinearLayout currentMonth = popupView.findViewById(R.id.cuurent_month);
            // Same steps with the CURRENT_MONTH key.
            currentMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();
                    DateRange range = DateRanges.getRange("CURRENT_MONTH");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);

                      /*
                      Format dates to Readable format
                      */
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);

                }
            });

            LinearLayout lastMonth = popupView.findViewById(R.id.last_month);
            // Same steps with the LAST_MONTH key.
            lastMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();
                    DateRange range = DateRanges.getRange("LAST_MONTH");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);
                }
            });

            LinearLayout currentYear = popupView.findViewById(R.id.current_year);
            // Same steps with the CURRENT_YEAR key.
            currentYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();

                    DateRange range = DateRanges.getRange("CURRENT_YEAR");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);
                }
            });

            LinearLayout lastYear = popupView.findViewById(R.id.last_year);
            // Same steps with the LAST_YEAR key.
            lastYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressDialog.show();
                    DateRange range = DateRanges.getRange("LAST_YEAR");
                    String startDate = String.valueOf(range.startSeconds * 1000L);
                    String endDate = String.valueOf(range.endSeconds * 1000L);
                    startDateText.setText(range.startDate + " --");
                    endDateText.setText(range.endDate);
                    loadReport(startDate, endDate);
                }
            });
            // The popup is shown only after all seven rows have listeners; returning true marks
            // the menu event as handled.
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Configures the overspeed chart with the same layout as configureBarChart, except for the
     * left-axis text size and the shared description handling below.
     */
    public void configureBarChart1(ArrayList<String> labels, BarDataSet dataSet) {

        barChart1Legend = barChart1.getLegend();

        // This reads barChart's Description, not barChart1's, so clearing its text here clears the
        // text on barChart's description.
        barChart1Description = barChart.getDescription();
        //Adding an empty Description

        barChart1Description.setText("");
        barChart1Legend.setEnabled(false);

        // The left axis keeps its line but hides its labels, and the right axis is hidden
        // entirely, so values appear only as text above the bars.
        YAxis leftYAxis = barChart1.getAxisLeft();
        AxisBase rightYAxis = barChart1.getAxisRight();
        XAxis xAxis = barChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftYAxis.setTextSize(10f);
        leftYAxis.setDrawLabels(false);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        BarData data = new BarData(dataSet);
        // With x positions one apart, a bar width of 0.9 leaves a 0.1 gap between neighbouring
        // bars.
        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);
        // Set data to the chart
        barChart1.setData(data);

        // In MPAndroidChart the visible range limits take effect only once data is set, so this
        // must follow setData. At most five bars show at a time, and moveViewToX scrolls the
        // viewport toward x = 5, the sixth entry.
        barChart1.setVisibleXRangeMaximum(5);
        barChart1.moveViewToX(5f);


        barChart1.getDescription().setPosition(100f, 25f);
        barChart1.getDescription().setTextSize(8f);

        barChart1.getDescription().setText("");

        barChart1.setFitBars(true);
        barChart1.invalidate();
        barChart1.setScaleXEnabled(true);

        // A granularity of 1 keeps axis labels at whole x values, so IndexAxisValueFormatter
        // always maps a label to a real entry index even when zoomed in.
        xAxis.setGranularity(1f);
        barChart1.setDoubleTapToZoomEnabled(false);

        barChart1.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart1.animateXY(2000, 2000);

        barChart1.setDrawBorders(false);

        // This installs barChartDescription, which only configureBarChart assigns, so the call
        // order in onSuccess matters.
        barChart1.setDescription(barChartDescription);

        barChart1.setDrawValueAboveBar(true);


        // The extra bottom offset leaves room for the x labels rotated by -8 degrees below.
        barChart1.setExtraBottomOffset(15f);


        XAxis chartXAxis = barChart1.getXAxis();

        chartXAxis.setLabelRotationAngle(-8);

        // Labels are matched by index, so labels.get(i) names the bar at x = i.
        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

    }

    /**
     * Configures the average speed chart with exactly the same settings as configureBarChart1,
     * applied to barChart2.
     */
    public void configureBarChart2(ArrayList<String> labels, BarDataSet dataSet) {

        barChart2Legend = barChart2.getLegend();

        // As in configureBarChart1, the description read here belongs to barChart.
        barChart2Description = barChart.getDescription();
        //Adding an empty Description

        barChart2Description.setText("");
        barChart2Legend.setEnabled(false);

        YAxis leftYAxis = barChart2.getAxisLeft();
        AxisBase rightYAxis = barChart2.getAxisRight();
        XAxis xAxis = barChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftYAxis.setTextSize(10f);
        leftYAxis.setDrawLabels(false);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);
        // Set data to the chart
        barChart2.setData(data);

        // Shows at most five bars and scrolls toward x = 5, as in the other charts; this must
        // follow setData.
        barChart2.setVisibleXRangeMaximum(5);
        barChart2.moveViewToX(5f);


        barChart2.getDescription().setPosition(100f, 25f);
        barChart2.getDescription().setTextSize(8f);

        barChart2.getDescription().setText("");

        barChart2.setFitBars(true);
        barChart2.invalidate();
        barChart2.setScaleXEnabled(true);

        xAxis.setGranularity(1f);
        barChart2.setDoubleTapToZoomEnabled(false);

        barChart2.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart2.animateXY(2000, 2000);

        barChart2.setDrawBorders(false);

        // This installs the Description assigned in configureBarChart.
        barChart2.setDescription(barChartDescription);

        barChart2.setDrawValueAboveBar(true);


        barChart2.setExtraBottomOffset(15f);


        XAxis chartXAxis = barChart2.getXAxis();

        chartXAxis.setLabelRotationAngle(-8);

        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

    }

    /**
     * Configures the maximum speed chart with the same settings as configureBarChart2, except for
     * the scaling setup below.
     */
    public void configureBarChart3(ArrayList<String> labels, BarDataSet dataSet) {

        barChart3Legend = barChart3.getLegend();

        barChart3Description = barChart.getDescription();
        //Adding an empty Description

        barChart3Description.setText("");
        barChart3Legend.setEnabled(false);

        YAxis leftYAxis = barChart3.getAxisLeft();
        AxisBase rightYAxis = barChart3.getAxisRight();
        XAxis xAxis = barChart3.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftYAxis.setTextSize(10f);
        leftYAxis.setDrawLabels(false);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);
        // Set data to the chart
        barChart3.setData(data);

        barChart3.setVisibleXRangeMaximum(5);
        barChart3.moveViewToX(5f);


        barChart3.getDescription().setPosition(100f, 25f);
        barChart3.getDescription().setTextSize(8f);

        barChart3.getDescription().setText("");

        barChart3.setFitBars(true);
        barChart3.invalidate();
        // setScaleEnabled(false) turns off scaling on both axes, and the next line re-enables X
        // only. This leaves horizontal pinch zoom on and vertical zoom off, unlike the other three
        // charts, which change only the X setting.
        barChart3.setScaleEnabled(false);
        barChart3.setScaleXEnabled(true);

        xAxis.setGranularity(1f);
        barChart3.setDoubleTapToZoomEnabled(false);

        barChart3.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart3.animateXY(2000, 2000);

        barChart3.setDrawBorders(false);

        // This installs the Description assigned in configureBarChart.
        barChart3.setDescription(barChartDescription);

        barChart3.setDrawValueAboveBar(true);


        barChart3.setExtraBottomOffset(15f);


        XAxis chartXAxis = barChart3.getXAxis();

        chartXAxis.setLabelRotationAngle(-8);

        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

    }

    /**
     * Configures the distance chart and is the only method that assigns barChartDescription, which
     * the other three later install. It differs from them in its left-axis text size of 8 instead
     * of 10.
     */
    public void configureBarChart(ArrayList<String> labels, BarDataSet dataSet) {

        barChartLegend = barChart.getLegend();

        // barChartDescription is barChart's own Description, so setDescription below reinstalls
        // the same object on barChart.
        barChartDescription = barChart.getDescription();
        //Adding an empty Description

        barChartDescription.setText("");
        barChartLegend.setEnabled(false);

        YAxis leftYAxis = barChart.getAxisLeft();
        AxisBase rightYAxis = barChart.getAxisRight();
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftYAxis.setTextSize(8f);
        leftYAxis.setDrawLabels(false);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);
        // Set data to the chart
        barChart.setData(data);

        // Shows at most five bars and scrolls toward x = 5; this has to follow setData.
        barChart.setVisibleXRangeMaximum(5);
        barChart.moveViewToX(5f);


        barChart.getDescription().setPosition(100f, 25f);
        barChart.getDescription().setTextSize(8f);

        barChart.getDescription().setText("");

        barChart.setFitBars(true);
        barChart.invalidate();
        barChart.setScaleXEnabled(true);

        xAxis.setGranularity(1f);
        barChart.setDoubleTapToZoomEnabled(false);

        // Color.WHITE is the same value the other charts pass as rgb(255, 255, 255).
        barChart.setBackgroundColor(Color.WHITE);
        barChart.animateXY(2000, 2000);

        barChart.setDrawBorders(false);

        barChart.setDescription(barChartDescription);

        barChart.setDrawValueAboveBar(true);


        barChart.setExtraBottomOffset(15f);


        XAxis chartXAxis = barChart.getXAxis();

        chartXAxis.setLabelRotationAngle(-8);

        // Labels are matched by index, so labels.get(i) names the bar at x = i, as in the other
        // three charts.
        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

    }


}
