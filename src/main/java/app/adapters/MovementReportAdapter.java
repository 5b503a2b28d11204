/*
 * Lists DailyReportBean entries as two-field RecyclerView rows: a time figure read from
 * getTotal_idle_time and the vehicle name. The row layout id comes from the constructor.
 * MovementViewHolder looks up its two TextViews once per inflated view, and onBindViewHolder
 * rewrites them for each position as rows are recycled.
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

public class MovementReportAdapter extends RecyclerView.Adapter {

        public List<DailyReportBean> dailyReports;
        public int layoutId;

        public MovementReportAdapter(List<DailyReportBean> dailyReports, int layoutId, Context context) {
            this.dailyReports = dailyReports;
            this.layoutId = layoutId;

        }

        @Override
        public int getItemCount() {
            return dailyReports.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MovementReportAdapter.MovementViewHolder viewHolder = (MovementReportAdapter.MovementViewHolder) holder;
            viewHolder.moveTimes.setText(String.valueOf(dailyReports.get(position).getTotal_idle_time()));
            viewHolder.moveNames.setText(String.valueOf(dailyReports.get(position).getName()));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // gives the row its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new MovementReportAdapter.MovementViewHolder(view);
        }

        public static class MovementViewHolder extends RecyclerView.ViewHolder {
            public TextView moveTimes, moveNames;

            /**
             * The layout must contain tv_move_times and tv_mov_names, otherwise these fields stay
             * null and binding throws.
             */
            public MovementViewHolder(View itemView) {
                super(itemView);

                moveTimes = itemView.findViewById(R.id.tv_move_times);
                moveNames = itemView.findViewById(R.id.tv_mov_names);

            }
        }

    }
