/*
 * Lists device health entries as title and value pairs, one row per DeviceHealthBean, using the
 * livetrack_health_item layout.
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
import com.quaviren.tpsadmin.models.DeviceHealthBean;

import java.util.List;

public class HealthAdapter extends RecyclerView.Adapter {



    public abstract interface HealthItemListener {
    }

    /**
     * Held as passed in, not copied; rows read title and data from it by position, and its size is
     * the row count.
     */
    public List<DeviceHealthBean> healthItems;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater inflater;
    public HealthItemListener listener;



    // data is passed into the constructor
    public HealthAdapter(Context context, List<DeviceHealthBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.healthItems = data;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        View view = inflater.inflate(R.layout.livetrack_health_item, parent, false);
        return new HealthViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HealthViewHolder viewHolder=(HealthViewHolder)holder;
        viewHolder.titleText.setText(healthItems.get(position).getTitle());
        viewHolder.valueText.setText(healthItems.get(position).getData());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return healthItems.size();
    }


    /**
     * Inner class, so each holder can reach the adapter's listener field; the whole item view of
     * each row is made clickable with the holder as handler.
     */
    public class HealthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView valueText;

        public HealthViewHolder(View itemView){
            super(itemView);
            titleText=itemView.findViewById(R.id.label_title);
            valueText=itemView.findViewById(R.id.label_value);
            itemView.setOnClickListener(this);
        }

        public  void onClick(View view){
            HealthItemListener itemListener = listener;
        }
    }


}
