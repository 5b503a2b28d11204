/*
 * Shows one RecyclerView row per DailyReportBean with its total idle time, total movement time and
 * name. The constructor stores the list and a row layout id. onCreateViewHolder inflates that
 * layout, IdleMovementViewHolder caches the three TextViews, and onBindViewHolder fills them by
 * position. getItemCount follows the list size, so a null list fails as soon as RecyclerView asks
 * for a count.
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

    public class IdleMovementReportAdapter extends RecyclerView.Adapter {

            public List<DailyReportBean> dailyReports;
            public int layoutId;

            public IdleMovementReportAdapter(List<DailyReportBean> dailyReports, int layoutId, Context context) {
                this.dailyReports = dailyReports;
                this.layoutId = layoutId;

            }

            @Override
            public int getItemCount() {
                return dailyReports.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                IdleMovementReportAdapter.IdleMovementViewHolder viewHolder = (IdleMovementViewHolder) holder;
                // Each value goes through String.valueOf with no null check, so a null getter
                // result is shown as "null".
                viewHolder.idleTimes.setText(String.valueOf(dailyReports.get(position).getTotal_idle_time()));
                viewHolder.moveTimes.setText(String.valueOf(dailyReports.get(position).getTotal_movement_time()));
                viewHolder.moveNames.setText(String.valueOf(dailyReports.get(position).getName()));

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                return new IdleMovementReportAdapter.IdleMovementViewHolder(view);
            }

            public static class IdleMovementViewHolder extends RecyclerView.ViewHolder {
                public TextView moveTimes, idleTimes, moveNames;

                /**
                 * The row layout must provide tv_move_times, tv_idle_times and tv_mov_names; the
                 * first and last are the same ids MovementViewHolder reads.
                 */
                public IdleMovementViewHolder(View itemView) {
                    super(itemView);

                    moveTimes = itemView.findViewById(R.id.tv_move_times);
                    idleTimes = itemView.findViewById(R.id.tv_idle_times);
                    moveNames = itemView.findViewById(R.id.tv_mov_names);

                }
            }

    }
