/*
 * Handles the network reply for a fuel report and draws it on the FuelReportFragment's line chart.
 * In both cases the progress dialog is dismissed first, and on error a toast is shown. On success
 * the JSON is parsed with the fragment's Gson into FuelReportBean objects and turned into chart
 * entries indexed by position. The results are written back into the fragment's chart, dataSet and
 * chartData fields.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Fragment.FuelReportFragment;
import com.quaviren.tpsadmin.models.FuelReportBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.network.ResponseCallback;

public class FuelReportCallback implements ResponseCallback {
    public final FuelReportFragment fragment;

    public final ProgressDialog dialog;

    public FuelReportCallback(FuelReportFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {

        this.dialog.dismiss();
        UtcDates.showErrorToast(error, fragment);
    }

    @Override
    public void onSuccess(Object response) {

        this.dialog.dismiss();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FuelReportBean objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<FuelReportBean>>() {
        }.getType();
        ArrayList<FuelReportBean> fuelReportBeans = fragment.gson.fromJson(response.toString(), listType);
        // A null or empty result leaves the chart exactly as it was.
        if (fuelReportBeans != null && fuelReportBeans.size() > 0) {
            ArrayList<Entry> entries = new ArrayList<>();
            int i = 0;
            ArrayList<String> labels = new ArrayList<>();
            for (FuelReportBean fuelData : fuelReportBeans) {
                // Labels share the entry index i, so label k names the point at x = k.
                labels.add(fuelData.getDeviceTime());
                // Levels above 10 are truncated to whole numbers: 42.8 is stored as 42, while 7.6
                // stays 7.6.
                if (fuelData.getFuelLevel() > 10.0) {
                    entries.add(new Entry(i, (int) fuelData.getFuelLevel()));
                } else {
                    entries.add(new Entry(i, (float) fuelData.getFuelLevel()));
                }
                i++;
            }

            fragment.chart.clear();
            fragment.dataSet = new LineDataSet(entries, "");

            fragment.chartData = new LineData(fragment.dataSet);
            fragment.chart.setData(fragment.chartData);
            fragment.chart.getLegend().setEnabled(false);
            fragment.chart.getDescription().setEnabled(false);

            // IndexAxisValueFormatter maps each x index back to the matching device time label.
            fragment.chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

            // Both y axes are pinned to start at zero regardless of the lowest fuel level in the
            // data.
            fragment.chart.getAxisLeft().setAxisMinimum(0.0f);
            fragment.chart.getAxisRight().setAxisMinimum(0.0f);

            fragment.chart.setBackgroundColor(Color.WHITE);
            fragment.chart.setGridBackgroundColor(Color.GRAY);
            fragment.dataSet.setValueTextColor(Color.BLACK);
            fragment.dataSet.setValueTextSize(18f);

            // data set styling
            fragment.dataSet.setDrawCircleHole(false);
            fragment.dataSet.setDrawFilled(true);
            fragment.dataSet.setFillColor(Color.GREEN);
            fragment.dataSet.setDrawCircles(false);
            // The circle colour list ends up holding exactly one color, green.
            fragment.dataSet.setCircleColor(Color.GREEN);

            fragment.dataSet.setLineWidth(0f);
            fragment.dataSet.setCircleRadius(0f);
            fragment.dataSet.setColor(Color.GREEN);
        }


    }
}
