/*
 * Turns a list of DailyReportBean reports into RecyclerView rows that show a vehicle name beside
 * its din2 idle and din2 moving values. onCreateViewHolder inflates the layout id passed to the
 * constructor and wraps it in a DinViewHolder, which finds the three TextViews once per row view.
 * onBindViewHolder then refills those views for each position. The list is kept by reference, so
 * later changes only appear after the caller notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DailyReportBean;

import java.util.List;

public class DinReportAdapter extends RecyclerView.Adapter{
    public List<DailyReportBean> dailyReports;
    public int layoutId;

    public DinReportAdapter(List<DailyReportBean> dailyReports, int layoutId, Context context) {
        this.dailyReports = dailyReports;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return dailyReports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DinViewHolder viewHolder = (DinViewHolder) holder;
        // A null din2 value is shown as "--", because String.valueOf on a null object would print
        // the word "null".
        viewHolder.idleTimeView.setText(String.valueOf(dailyReports.get(position).getDin2_on_during_idle() == null ? "--":dailyReports.get(position).getDin2_on_during_idle()));
        viewHolder.movingTimeView.setText(String.valueOf(dailyReports.get(position).getDin2_on_during_moving() == null ? "--":dailyReports.get(position).getDin2_on_during_moving()));
        viewHolder.vehicleName.setText(String.valueOf(dailyReports.get(position).getName()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DinViewHolder(view);
    }

    public static class DinViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleName, idleTimeView, movingTimeView;

        /**
         * The inflated layout must hold these three ids; if one is missing, its field stays null
         * and binding then throws.
         */
        public DinViewHolder(View itemView) {
            super(itemView);
            vehicleName = itemView.findViewById(R.id.din2_vehicle_name);
            idleTimeView = itemView.findViewById(R.id.din2_on_during_idle);
            movingTimeView = itemView.findViewById(R.id.din2_on_during_moving);


        }
    }

}
