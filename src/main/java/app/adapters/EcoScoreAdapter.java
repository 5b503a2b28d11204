/*
 * Builds one card per trip: its eco score as a two-slice pie out of 10, four progress bars for
 * harsh acceleration, harsh braking, harsh cornering and overspeeding counts, and the trip's start
 * and end times. Everything comes from the TripsBean at the bound position and its eco score
 * object, and each bind rebuilds the chart data from scratch.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.TextBuilderUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.TripsBean;

import java.util.ArrayList;
import java.util.List;

public class EcoScoreAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TripsBean> trips;

    public EcoScoreAdapter(Context context, List<TripsBean> trips) {
        this.context = context;
        this.trips=trips;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EcoScoreViewHolder viewHolder = (EcoScoreViewHolder) holder;
        TripsBean tripsBean= trips.get(position);

        //Code for pie chart
        List<PieEntry> entries = new ArrayList<>();

        // The score is treated as a value out of 10: the second slice is 10 minus it, so a score
        // of 7.5 draws slices of 7.5 and 2.5, filling three quarters of the ring.
        float score= (float) tripsBean.getEco_score().getEco_score();
        PieEntry scoreEntry= new PieEntry(score, "");
        PieEntry remainderEntry=new PieEntry(10-score, "");
        
        entries.add(scoreEntry);
        entries.add(remainderEntry);

        PieDataSet dataSet=null;
        ArrayList<Integer > colors = new ArrayList<>();
        // Each band includes its upper bound, so 4.0 is Poor, 6.0 Average, 8.0 Good and 8.1 Very
        // Good; the band sets both the data set label and the color of the score slice.
        if (score <= 4) {
            dataSet = new PieDataSet(entries, "Poor!");
            TextBuilderUtils.addParsedColor("#FF0000", colors);
        } else if (score > 4 && score <= 6) {
            dataSet = new PieDataSet(entries, "Average!");
            TextBuilderUtils.addParsedColor("#FFA500", colors);
        } else if (score > 6 && score <=8) {
            dataSet = new PieDataSet(entries, "Good!");
            TextBuilderUtils.addParsedColor("#2ecc71", colors);
        } else if (score > 8) {
            dataSet = new PieDataSet(entries, "Very Good!");
            TextBuilderUtils.addParsedColor("#00FF00", colors);
        }
        // Gray is added after the band color so the colors line up with the entries, score slice
        // first and remainder second.
        TextBuilderUtils.addParsedColor("#D3D3D3", colors);
       dataSet.setColors(colors);
       // Slice values are hidden, leaving the center text as the only place the number appears.
       dataSet.setDrawValues(false);
         PieData pieData=new PieData(dataSet);
         viewHolder.ecoChart.setData(pieData);
        // Legend and description are both turned off so only the ring and its center text are
        // drawn.
        viewHolder.ecoChart.getLegend().setEnabled(false);
        viewHolder.ecoChart.getDescription().setEnabled(false);
        // Concatenating a float always prints a decimal part, so a score of 7 appears as 7.0.
        viewHolder.ecoChart.setCenterText(""+score);
        viewHolder.ecoChart.setCenterTextSize(20);
        viewHolder.ecoChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);

        viewHolder.ecoChart.invalidate();
        // Every bar uses data_count as its maximum. For example, 10 events over 200 samples fills
        // 5% of the bar.
        viewHolder.harshAccBar.setMax((int) tripsBean.getEco_score().getData_count());
        // The int casts drop any fractional part of the counts, both for the bar and for the text
        // below.
        viewHolder.harshAccBar.setProgress((int) tripsBean.getEco_score().getHarsh_acc_count());
        viewHolder.harshBrakeBar.setMax((int) tripsBean.getEco_score().getData_count());
        viewHolder.harshBrakeBar.setProgress((int) tripsBean.getEco_score().getHarsh_brake_count());
        viewHolder.harshCorneringBar.setMax((int) tripsBean.getEco_score().getData_count());
        viewHolder.harshCorneringBar.setProgress((int) tripsBean.getEco_score().getHarsh_corner_count());
        viewHolder.overspeedingBar.setMax((int) tripsBean.getEco_score().getData_count());
        viewHolder.overspeedingBar.setProgress((int) tripsBean.getEco_score().getOverspeed_count());

        viewHolder.harshAccText.setText(""+(int)tripsBean.getEco_score().getHarsh_acc_count());
        viewHolder.harshBrakeText.setText(""+(int)tripsBean.getEco_score().getHarsh_brake_count());
        viewHolder.harshCorneringText.setText(""+(int)tripsBean.getEco_score().getHarsh_corner_count());
        viewHolder.overspeedingText.setText(""+tripsBean.getEco_score().getOverspeed_count());


        // Start and end times are shown as the strings the trip holds, with no formatting here.
        viewHolder.startDateText.setText(tripsBean.getStart_time());
        viewHolder.endDateText.setText(tripsBean.getEnd_time());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the fixed ecoscore_item layout with attachToRoot false, leaving RecyclerView to
        // attach the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.ecoscore_item,parent,false );
        return new EcoScoreViewHolder(itemView);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it finds the chart,
     * bars and texts once per inflated row.
     */
    public class EcoScoreViewHolder extends RecyclerView.ViewHolder
    {
        public PieChart ecoChart;
        public ProgressBar harshAccBar, harshBrakeBar,harshCorneringBar, overspeedingBar;
        public TextView harshAccText, harshBrakeText, harshCorneringText, overspeedingText, startDateText, endDateText;

        public EcoScoreViewHolder(View itemView) {
            super(itemView);
            ecoChart = itemView.findViewById(R.id.piechart);
            harshAccBar= itemView.findViewById(R.id.harsh_acc);
            harshBrakeBar= itemView.findViewById(R.id.harsh_brake);
            harshCorneringBar= itemView.findViewById(R.id.harsh_cornering);
            overspeedingBar= itemView.findViewById(R.id.overspeeding);
            harshAccText=itemView.findViewById(R.id.harsh_acc_text);
            harshBrakeText=itemView.findViewById(R.id.harsh_brake_text);
            harshCorneringText=itemView.findViewById(R.id.harsh_cornering_text);
            overspeedingText=itemView.findViewById(R.id.overspeeding_text);
            startDateText=itemView.findViewById(R.id.startdate);
            endDateText=itemView.findViewById(R.id.enddate);
        }

    }

}
