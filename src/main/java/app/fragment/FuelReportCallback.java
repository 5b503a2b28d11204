package app.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Fragment.FuelReportFragment;
import com.quaviren.tpsadmin.models.FuelReportBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.interfaces.ResponseCallback;

/**
 * Fills the fragment's fuel chart from a JSON array of FuelReportBean. The progress dialog is
 * dismissed on both outcomes.
 */
public class FuelReportCallback implements ResponseCallback {
    public final FuelReportFragment fragment;

    public final ProgressDialog dialog;

    public FuelReportCallback(FuelReportFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(d.a.b.u error) {

        this.dialog.dismiss();
        UtcDates.a(error, fragment);
    }

    @Override
    public void onSuccess(Object response) {

        // Dismissed before parsing, so the dialog closes even if the JSON cannot be parsed.
        this.dialog.dismiss();
        Type stringStringMap = new TypeToken<ArrayList<FuelReportBean>>() {
        }.getType();
        ArrayList<FuelReportBean> fuelReportBeans = fragment.gson.fromJson(response.toString(), stringStringMap);
        // A null or empty result leaves the chart exactly as it was.
        if (fuelReportBeans != null && fuelReportBeans.size() > 0) {
            ArrayList<d.c.b.a.e.j_2> entries = new ArrayList<>();
            int i = 0;
            ArrayList<String> labels = new ArrayList<>();
            // Each entry's x is its list index, so entry i lines up with labels[i] on the x-axis.
            for (FuelReportBean fueldata : fuelReportBeans) {
                labels.add(fueldata.getDeviceTime());
                // Levels above 10 are cut to whole numbers, while lower ones keep their decimals:
                // 12.7 plots as 12, and 8.4 plots as 8.4.
                if (fueldata.getFuelLevel() > 10.0) {
                    entries.add(new d.c.b.a.e.j_2(i, (int) fueldata.getFuelLevel()));
                } else {
                    entries.add(new d.c.b.a.e.j_2(i, (float) fueldata.getFuelLevel()));
                }
                i++;
            }

            fragment.chart.e();
            // A new data set replaces the old one on each response, so all styling below is
            // reapplied every time.
            fragment.dataSet = new d.c.b.a.e.l_2(entries, "");

            fragment.chartData = new d.c.b.a.e.k_2(fragment.dataSet);
            fragment.chart.setData(fragment.chartData);
            fragment.chart.getLegend().a = false;
            fragment.chart.getDescription().a = false;

            fragment.chart.getXAxis().a(new d.c.b.a.f.f_2(labels));

            fragment.chart.getAxisLeft().b(0.0f);
            fragment.chart.getAxisRight().b(0.0f);

            fragment.chart.setBackgroundColor(Color.WHITE);
            fragment.chart.setGridBackgroundColor(Color.GRAY);
            fragment.dataSet.d(Color.BLACK);
            fragment.dataSet.a(18f);

            // data set styling written straight into its fields
            fragment.dataSet.O = false;
            fragment.dataSet.E = true;
            fragment.dataSet.A = Color.GREEN;
            fragment.dataSet.B = null;
            fragment.dataSet.N = false;
            // The list is created if absent and then cleared, so it ends up holding exactly one
            // color, green.
            if (fragment.dataSet.G == null) {
                fragment.dataSet.G = new ArrayList<>();
            }
            fragment.dataSet.G.clear();
            fragment.dataSet.G.add(Color.GREEN);

            fragment.dataSet.d(0f);
            fragment.dataSet.c(0f);
            fragment.dataSet.c(Color.GREEN);
        }


    }
}
