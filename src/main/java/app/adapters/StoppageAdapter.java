/*
 * Lists stoppage records for a report. onCreateViewHolder inflates stoppage_fragment, and
 * StoppageViewHolder finds its date, address, start and end views. onBindViewHolder fills those
 * views from the ParkingDataBean at each position. The row layout uses the same mov_date and
 * movement_address ids as the movement rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.ParkingDataBean;

import app.text.TextBuilderUtils;

import java.util.List;

public class StoppageAdapter extends RecyclerView.Adapter<StoppageAdapter.StoppageViewHolder> {
    public Context context;
    public List<ParkingDataBean> parkings;

    public StoppageAdapter(Context context, List<ParkingDataBean> parkings) {
        this.context = context;
        this.parkings = parkings;
    }

    @Override
    public int getItemCount() {
        // The list is read on every call, so it must stay non-null. Changes to it show only after
        // a notify call on this adapter.
        return parkings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StoppageAdapter.StoppageViewHolder holder, final int position) {

        ParkingDataBean bean = parkings.get(position);

        holder.address.setText(bean.getAddress());
        holder.date.setText(bean.getTime());
        // The start and end times each get a leading "-", so a start value T shows as "-T".
        holder.startTime.setText(TextBuilderUtils.newStringBuilder("-").append(bean.getParking_start_Time()).toString());
        holder.endTime.setText(TextBuilderUtils.newStringBuilder("-").append(bean.getParking_end_time()).toString());

    }

    @NonNull
    @Override
    public StoppageAdapter.StoppageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the constructor's context rather than the parent's. attachToRoot is false so that
        // RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.stoppage_fragment, parent, false);
        return new StoppageAdapter.StoppageViewHolder(view);
    }

    public static class StoppageViewHolder extends RecyclerView.ViewHolder {
        public TextView date, address, startTime, endTime;

        public StoppageViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.mov_date);
            address = itemView.findViewById(R.id.movement_address);
            startTime = itemView.findViewById(R.id.idle_start_time_txt);
            endTime = itemView.findViewById(R.id.idle_end_txt);
        }
    }
}
