/*
 * Shows each DeviceBean from an array as a subscription row with the vehicle name and its service
 * end date, and styles the row differently when the service status is "EXPIRED". The context given
 * to the constructor is used to inflate the fixed subcription_design layout.
 * SubscriptionViewHolder caches the four views that onBindViewHolder sets for each position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DeviceBean;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    public Context context;
    public DeviceBean[] devices;


    public SubscriptionAdapter(Context context, DeviceBean[] devices){
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount(){ return devices.length; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder viewHolder=(SubscriptionViewHolder)holder;

        viewHolder.vehicleName.setText(devices[position].getName());

        // The end date string is displayed as received, with no parsing or formatting.
        String encoded_date = devices[position].getService_end_date();

        viewHolder.endDateValue.setText(encoded_date);

        // Comparing from the literal side means a null status does not throw and takes the
        // non-expired branch.
        if ("EXPIRED".equals(devices[position].getService_status())) {
            viewHolder.mainLayout.setBackgroundColor(Color.parseColor("#FFF2F2"));
            viewHolder.endDateValue.setText(encoded_date);
            viewHolder.endDateTitle.setText("Expired On");
        } else {
            viewHolder.endDateTitle.setText("Expires On");
            viewHolder.endDateValue.setText(encoded_date);
            viewHolder.mainLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.subcription_design, parent, false);
        return new SubscriptionViewHolder(v);
    }


    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {


        public TextView endDateValue;
        public TextView vehicleName;
        public ConstraintLayout mainLayout;
        public TextView endDateTitle;

        public SubscriptionViewHolder(View view){
            super(view);
            vehicleName = view.findViewById(R.id.subscription_vehicle_name);
            endDateTitle = view.findViewById(R.id.subscription_service_end_date_title);
            endDateValue = view.findViewById(R.id.subscription_service_end_date_value);
            mainLayout = view.findViewById(R.id.subscription_main_linear_layout);
        }
    }
}
