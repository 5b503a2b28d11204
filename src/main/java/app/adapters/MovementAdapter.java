/*
 * Lists movement events for a report. onCreateViewHolder inflates movement_report_list, and
 * MovementViewHolder caches its date, address and km views. onBindViewHolder copies the address,
 * device time and speed from the EventDataBean at each position.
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
import com.quaviren.tpsadmin.models.EventDataBean;

import java.util.List;

public class MovementAdapter extends RecyclerView.Adapter<MovementAdapter.MovementViewHolder> {

    public Context context;
    public List<EventDataBean> events;

    public MovementAdapter(Context context, List<EventDataBean> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MovementViewHolder holder, final int position) {
        EventDataBean bean = events.get(position);

        holder.address.setText(bean.getAddress());
        holder.date.setText(bean.getDeviceTime());
        // The movement_km view receives the event's speed, turned into text by String.valueOf; for
        // example, a speed of 42 shows as "42".
        holder.distance.setText(String.valueOf(bean.getSpeed()));
    }

    @NonNull
    @Override
    public MovementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context. attachToRoot is false so that RecyclerView
        // attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.movement_report_list, parent, false);
        return new MovementViewHolder(view);
    }

    public static class MovementViewHolder extends RecyclerView.ViewHolder {
        public TextView date, address, distance;

        public MovementViewHolder(@NonNull View view) {
            super(view);
            date = view.findViewById(R.id.mov_date);
            address = view.findViewById(R.id.movement_address);
            distance = view.findViewById(R.id.movement_km);

        }
    }
}
