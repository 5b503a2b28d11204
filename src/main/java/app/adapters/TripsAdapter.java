/*
 * Lists trips one per row, showing start and end time, start and end address, distance and running
 * hours as plain text from the TripsBean at each position.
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
import com.quaviren.tpsadmin.models.TripsBean;

import java.util.List;

public class TripsAdapter extends RecyclerView.Adapter
{
    /**
     * Held as passed in; its size is the row count and rows read from it by position.
     */
    public List<TripsBean> trips;
    public int layoutId;

    public TripsAdapter(List<TripsBean> trips, int layoutId, Context context)
    {
        this.trips = trips;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount()
    {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        TripViewHolder viewHolder = (TripViewHolder) holder;
        // Times and the start address go straight to setText; the other fields pass through
        // String.valueOf, which turns numbers into text and a null object into the text null.
        viewHolder.startDate.setText(trips.get(position).getStart_time());
        viewHolder.endDate.setText(trips.get(position).getEnd_time());
        viewHolder.startAddress.setText(trips.get(position).getStart_address());
        viewHolder.endAddress.setText(String.valueOf(trips.get(position).getEnd_address()));
        viewHolder.distance.setText(String.valueOf(trips.get(position).getDistance()));
        viewHolder.runningHours.setText(String.valueOf(trips.get(position).getRunning_hours()));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates the layout id given to the constructor without attaching it, since RecyclerView
        // adds rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);

        return new TripViewHolder(view);
    }

    /**
     * Static holder that finds the six text views once per inflated row; the layout must contain
     * all six ids.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder
    {
        public TextView startDate;
        public TextView endDate;
        public TextView startAddress;
        public TextView endAddress;
        public TextView distance;
        public TextView runningHours;

        public TripViewHolder(View view)
        {
            super(view);

            startDate = view.findViewById(R.id.date);
            endDate = view.findViewById(R.id.date1);
            startAddress = view.findViewById(R.id.address);
            endAddress = view.findViewById(R.id.address1);
            distance = view.findViewById(R.id.km);
            runningHours = view.findViewById(R.id.hr);

        }
    }
}
