/*
 * Shows a per-device daily summary for one chosen day. Picking a date on the horizontal calendar
 * fetches that day's report list, which then fills two lists and four bar charts. onCreate must
 * run first, because it finds the charts and recycler views, creates the progress dialog, and
 * creates the reports list that loadReport's callback clears and refills. In onSuccess each report
 * becomes one bar at x equal to its index in every chart, and its name goes into a shared label
 * list, so bar i in each chart is labelled with report i's name. setupChart must run before
 * setupChart2 to 4, because they reuse the chartDescription it assigns.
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
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DinReportAdapter;
import app.adapters.IdleMovementReportAdapter;
import app.data.DurationFormatter;
import app.data.ThousandsValueFormatter;
import app.network.ResponseCallback;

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
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DailyReportBean;
import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailySummaryReportFragment extends AppCompatActivity {

    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    List<Object> pointsData = new ArrayList<>();
    public Gson gson = new Gson();
    /**
     * The four charts stay null until onCreate looks them up, and the setup methods dereference
     * them directly.
     */
    public BarChart barChart=null,barChart2=null,barChart3=null,barChart4=null;
    List<Object> chartEntries = new ArrayList<>();
    public Legend legend,legend2,legend3,legend4;
    public Description chartDescription,chartDescription2,chartDescription3,chartDescription4;
    /**
     * Null until onCreate runs. After that, the same list instance is cleared and refilled on
     * every successful load and is handed to both adapters.
     */
    public List<DailyReportBean> reports =null;
    public LinearLayoutManager layoutManager,layoutManager2,layoutManager3;
    public RecyclerView moveTimeRecyclerView,summaryRecyclerView2,din2RecyclerView;
    public DividerItemDecoration decoration,decoration2,decoration3;
    /**
     * Shown in onCreate and dismissed by either callback of loadReport.
     */
    public ProgressDialog progressDialog;

    /**
     * Requests the report for the range startDateTime to endDateTime. It passes the stored access
     * token, and the USER_ALL_DEVICE_ID preference as id; both preferences fall back to an empty
     * string when unset. MessageFormat inserts the two times exactly as given, with no space
     * replacement.
     */
    public void loadReport(String startDateTime,String endDateTime) {
        UtcDates.sendGet(this, MessageFormat.format("http://portal.example/api/v1.0/getiReport?access_token={0}&sd={1}&ed={2}&id={3}",(String) UtcDates.readPreference(this, "ACCESS_TOKEN", ""),startDateTime,endDateTime,(String) UtcDates.readPreference(this, "USER_ALL_DEVICE_ID", "")), new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                // On error the dialog closes and the lists and charts keep whatever they last
                // showed.
                progressDialog.dismiss();
                UtcDates.showErrorToast(error, DailySummaryReportFragment.this);
            }

            @Override
            public void onSuccess(Object response) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // DailyReportBean objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<DailyReportBean>>(){}.getType();
                ArrayList<DailyReportBean> reportBeanArrayList= gson.fromJson(response.toString(), listType);
                progressDialog.dismiss();
                // Clearing happens before the null check. A null parse, which Gson returns for an
                // empty body, therefore leaves reports empty and skips every view update below.
                reports.clear();
                if (reportBeanArrayList !=null) {

                    ArrayList<BarEntry> values = new ArrayList<>();
                    ArrayList<BarEntry> valueOverspeed = new ArrayList<>();
                    ArrayList<BarEntry> valueAverage = new ArrayList<>();
                    ArrayList<BarEntry> valueMax = new ArrayList<>();
                    ArrayList<String> labels=new ArrayList<>();
                    // count is the bar's x position. For the third report it is 2, and
                    // labels.get(2) holds that report's name, which IndexAxisValueFormatter later
                    // prints under x = 2.
                    int count=0;
                    for(DailyReportBean report:reportBeanArrayList){
                        labels.add(report.getName());
                        reports.add(report);
                        // Distance, average speed and maximum speed are cast to float for
                        // BarEntry, while the overspeed value is passed without a cast.
                        values.add(new BarEntry(count,(float)report.getTotal_distance()));
                        valueOverspeed.add(new BarEntry(count, report.getTotal_overspeed()));
                        valueAverage.add(new BarEntry(count,(float)report.getAverage_speed()));
                        valueMax.add(new BarEntry(count,(float)report.getMaximum_speed()));
                        count++;
                    }
                    // A new adapter is built on every load, always over the same reports list
                    // instance.
                    moveTimeRecyclerView.setAdapter(new IdleMovementReportAdapter(reports, R.layout.summary_move_time_report, DailySummaryReportFragment.this));
                    // An empty response array reaches this point: the adapters have no rows, and a
                    // custom toast built from the custom_toast layout reports that no data was
                    // found.
                    if(reports.size() == 0) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.nodata_found);
                        Toast toast = new Toast(DailySummaryReportFragment.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }

                    din2RecyclerView.setAdapter(new DinReportAdapter(reports, R.layout.summary_din2_report, DailySummaryReportFragment.this));
                    // This is the same condition as the check above, so an empty result shows the
                    // toast a second time.
                    if(reports.size() == 0) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.nodata_found);
                        Toast toast = new Toast(DailySummaryReportFragment.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }

                    // The dataset label is empty, and each setup method turns the legend off.
                    BarDataSet distanceSet = new BarDataSet(values, "");
                    distanceSet.setColor(Color.parseColor("#ADADEB"));
                    distanceSet.setValueTextColor(Color.rgb(164, 57, 57));
                    // Must come before setupChart2 to 4, which set their descriptions to the
                    // chartDescription assigned here.
                    setupChart(labels,distanceSet);


                    BarDataSet overspeedSet=new BarDataSet(valueOverspeed, "");
                    // Only the overspeed values are labelled through ThousandsValueFormatter; the
                    // other three sets keep the default value labels.
                    overspeedSet.setValueFormatter(new ThousandsValueFormatter());
                    overspeedSet.setColor(Color.parseColor("#FFAAAA"));
                    overspeedSet.setValueTextColor(Color.rgb(164, 57, 57));
                    setupChart2(labels,overspeedSet);


                    BarDataSet averageSet=new BarDataSet(valueAverage, "");
                    averageSet.setColor(Color.parseColor("#64FF91"));
                    averageSet.setValueTextColor(Color.rgb(164, 57, 57));
                    setupChart3(labels,averageSet);

                    BarDataSet maxSet=new BarDataSet(valueMax, "");
                    maxSet.setColor(Color.parseColor("#AFE4FD"));
                    maxSet.setValueTextColor(Color.rgb(164, 57, 57));
                    setupChart4(labels,maxSet);
                }

            }
        });
    }

    /**
     * Configures barChart2 with the same axes, sizing and scrolling as setupChart, except for a
     * larger left-axis text size. It dereferences barChart and uses chartDescription, so
     * setupChart must already have run.
     */
    public void setupChart2(ArrayList<String> xLabels,BarDataSet dataSet) {
        legend2 = barChart2.getLegend();
        chartDescription2 =barChart.getDescription();
        chartDescription2.setText("");
        legend2.setEnabled(false);
        YAxis leftAxis = barChart2.getAxisLeft();
        AxisBase rightAxis =  barChart2.getAxisRight();
        XAxis xAxis =  barChart2.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftAxis.setTextSize(10f);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);



        // Wraps the single set; its x values run from 0 to n-1 as built in onSuccess.
        BarData data = new BarData(dataSet);

        // Bars sit one unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);

        barChart2.setData(data);
        // At most five bars show at once. moveViewToX puts the viewport's left edge at x = 5, so
        // with ten reports the first view shows bars 5 to 9. With five or fewer reports everything
        // fits.
        barChart2.setVisibleXRangeMaximum(5);
        barChart2.moveViewToX(5f);
        barChart2.getDescription().setPosition(100f, 25f);
        barChart2.getDescription().setTextSize(8f);
        barChart2.getDescription().setText("");
        barChart2.setFitBars(true);
        barChart2.invalidate();
        barChart2.setScaleXEnabled(true);
        // Granularity 1 keeps axis labels on whole x values, so each label maps to exactly one
        // name and no fractional index is formatted.
        xAxis.setGranularity(1f);

        barChart2.setDoubleTapToZoomEnabled(false);
        barChart2.setBackgroundColor(Color.rgb(255, 255, 255));
        // Animates both axes over 2000 ms each.
        barChart2.animateXY(2000,2000);
        barChart2.setDrawBorders(false);
        barChart2.setDescription(chartDescription);
        barChart2.setDrawValueAboveBar(true);
        barChart2.setExtraBottomOffset(15);
        // Labels tilt by -8 degrees, and the 15-unit extra bottom offset set above adds space
        // beneath the axis.
        barChart2.getXAxis().setLabelRotationAngle(-8f);

        // xLabels must hold one name per bar in x order. The formatter looks up a name by the
        // rounded x value and prints an empty label for an index outside the list.
        barChart2.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));

    }

    /**
     * Configures barChart3 for average speed in the same way as setupChart2; it differs only in
     * the chart it targets.
     */
    public void setupChart3(ArrayList<String> xLabels,BarDataSet dataSet) {
        legend3 = barChart3.getLegend();
        chartDescription3 =barChart.getDescription();
        chartDescription3.setText("");
        legend3.setEnabled(false);
        YAxis leftAxis = barChart3.getAxisLeft();
        AxisBase rightAxis =  barChart3.getAxisRight();
        XAxis xAxis =  barChart3.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftAxis.setTextSize(10f);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        BarData data = new BarData(dataSet);

        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);

        barChart3.setData(data);
        barChart3.setVisibleXRangeMaximum(5);
        barChart3.moveViewToX(5f);
        barChart3.getDescription().setPosition(100f, 25f);
        barChart3.getDescription().setTextSize(8f);
        barChart3.getDescription().setText("");
        barChart3.setFitBars(true);
        barChart3.invalidate();
        barChart3.setScaleXEnabled(true);
        xAxis.setGranularity(1f);

        barChart3.setDoubleTapToZoomEnabled(false);
        barChart3.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart3.animateXY(2000,2000);
        barChart3.setDrawBorders(false);
        barChart3.setDescription(chartDescription);
        barChart3.setDrawValueAboveBar(true);
        barChart3.setExtraBottomOffset(15);
        barChart3.getXAxis().setLabelRotationAngle(-8f);

        barChart3.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));

    }

    /**
     * Configures barChart4 for maximum speed with the same layout as the other setup methods,
     * apart from how scaling is set.
     */
    public void setupChart4(ArrayList<String> xLabels,BarDataSet dataSet) {
        legend4 = barChart4.getLegend();
        chartDescription4 =barChart.getDescription();
        chartDescription4.setText("");
        legend4.setEnabled(false);
        YAxis leftAxis = barChart4.getAxisLeft();
        AxisBase rightAxis =  barChart4.getAxisRight();
        XAxis xAxis =  barChart4.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftAxis.setTextSize(10f);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);



        BarData data = new BarData(dataSet);

        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);

        barChart4.setData(data);
        barChart4.setVisibleXRangeMaximum(5);
        barChart4.moveViewToX(5f);
        barChart4.getDescription().setPosition(100f, 25f);
        barChart4.getDescription().setTextSize(8f);
        barChart4.getDescription().setText("");
        barChart4.setFitBars(true);
        barChart4.invalidate();
        // Turns off scaling on both axes. The next line re-enables X scaling, so this chart zooms
        // only horizontally, while the others keep their default Y scaling.
        barChart4.setScaleEnabled(false);
        barChart4.setScaleXEnabled(true);
        xAxis.setGranularity(1f);

        barChart4.setDoubleTapToZoomEnabled(false);
        barChart4.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart4.animateXY(2000,2000);
        barChart4.setDrawBorders(false);
        barChart4.setDescription(chartDescription);
        barChart4.setDrawValueAboveBar(true);
        barChart4.setExtraBottomOffset(15);
        barChart4.getXAxis().setLabelRotationAngle(-8f);

        barChart4.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));

    }

    /**
     * Configures barChart for total distance and stores its legend and description in fields that
     * the other setup methods read.
     */
    public void setupChart(ArrayList<String> xLabels,BarDataSet dataSet) {
       legend = barChart.getLegend();
        // chartDescription is emptied here and later installed as the description of all four
        // charts.
        chartDescription =barChart.getDescription();
        chartDescription.setText("");
        legend.setEnabled(false);
        YAxis leftAxis = barChart.getAxisLeft();
        AxisBase rightAxis =  barChart.getAxisRight();
        XAxis xAxis =  barChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        leftAxis.setTextSize(8f);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        BarData data = new BarData(dataSet);

        data.setBarWidth(0.9f);
        data.setValueTextSize(12f);

        barChart.setData(data);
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
        barChart.setBackgroundColor(Color.WHITE);
        barChart.animateXY(2000,2000);
        barChart.setDrawBorders(false);
        barChart.setDescription(chartDescription);
        barChart.setDrawValueAboveBar(true);
        barChart.setExtraBottomOffset(15);
        barChart.getXAxis().setLabelRotationAngle(-8f);

        // The x axis names each bar by index from xLabels, the same label list used by the other
        // three charts.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));

    }
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is first wrapped by UtcDates.withLanguage with "en", and only then
        // attached.
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_report_detail);
        setTitle(R.string.summary_report);
        // Orientation is locked to portrait on every API level except 26.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        barChart=findViewById(R.id.barchart);
        barChart2=findViewById(R.id.barchart1);
        barChart3=findViewById(R.id.barchart2);
        barChart4=findViewById(R.id.barchart3);
        // The dialog is created with a ContextThemeWrapper around the CustomTextSize style.
        progressDialog=new ProgressDialog(new ContextThemeWrapper(DailySummaryReportFragment.this, R.style.CustomTextSize));
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();

        // The selectable range runs from three months before today up to yesterday. Today cannot
        // be picked, and yesterday is preselected.
        Calendar threeMonthsBefore = Calendar.getInstance();
        threeMonthsBefore.add(Calendar.MONTH, -3);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        HorizontalCalendar.Builder calendarBuilder = new HorizontalCalendar.Builder(this, R.id.calendarView);
        calendarBuilder.defaultSelectedDate(yesterday.getTime());
        calendarBuilder.startDate(threeMonthsBefore.getTime());
        calendarBuilder.endDate(yesterday.getTime());
        // Five dates are visible on screen at once.
        calendarBuilder.datesNumberOnScreen(5);

        calendarBuilder.dayNameFormat("EEE");
        calendarBuilder.dayNumberFormat("dd");
        calendarBuilder.monthFormat("MMM");
        calendarBuilder.showDayName(true);
        calendarBuilder.showMonthName(true);
        calendarBuilder.build().setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Date date, int position) {

                String startTime = String.valueOf(DurationFormatter.startOfDay(date));
                String endTime=String.valueOf(DurationFormatter.endOfDay(date));
                loadReport(startTime,endTime);
            }
        });

        moveTimeRecyclerView= findViewById(R.id.recyclerView);
        summaryRecyclerView2= findViewById(R.id.recyclerView1);
        din2RecyclerView= findViewById(R.id.recyclerView2);
        // Each list gets its own LinearLayoutManager, because one manager cannot be attached to
        // two RecyclerViews.
        layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager2=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager3=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        // With reverseLayout, adapter position 0 sits at the bottom, so rows appear in reverse of
        // the response order.
        layoutManager.setReverseLayout(true);
        layoutManager2.setStackFromEnd(true);
        layoutManager2.setReverseLayout(true);
        layoutManager3.setStackFromEnd(true);
        layoutManager3.setReverseLayout(true);
        // Each divider follows its manager's vertical orientation.
        decoration = new DividerItemDecoration(moveTimeRecyclerView.getContext(), layoutManager.getOrientation());
        decoration2 = new DividerItemDecoration(summaryRecyclerView2.getContext(), layoutManager2.getOrientation());
        decoration3= new DividerItemDecoration(din2RecyclerView.getContext(), layoutManager3.getOrientation());
        moveTimeRecyclerView.addItemDecoration(decoration);
        moveTimeRecyclerView.setLayoutManager(layoutManager);

        summaryRecyclerView2.addItemDecoration(decoration2);
        summaryRecyclerView2.setLayoutManager(layoutManager2);

        din2RecyclerView.addItemDecoration(decoration3);
        din2RecyclerView.setLayoutManager(layoutManager3);

        // Created here, before any date selection can call loadReport, whose callback clears and
        // refills this list.
        reports =new ArrayList<>();

        moveTimeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if(moveTimeRecyclerView!=null){
            // setHasFixedSize tells the RecyclerView that its own size does not change with
            // adapter content.
            moveTimeRecyclerView.setHasFixedSize(true);
        }


        summaryRecyclerView2.setItemAnimator(new DefaultItemAnimator());
        if(summaryRecyclerView2!=null){
            summaryRecyclerView2.setHasFixedSize(true);
        }

        din2RecyclerView.setItemAnimator(new DefaultItemAnimator());
        if(din2RecyclerView!=null){
            din2RecyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
