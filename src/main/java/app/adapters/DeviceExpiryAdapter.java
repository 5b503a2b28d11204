/*
 * Renders device subscription rows for a RecyclerView, each showing the device name and its
 * service end date. onCreateViewHolder inflates the login_subscription_alert row, and
 * DeviceExpiryViewHolder caches its text views and root layout. onBindViewHolder then fills those
 * views from the DeviceBean at that position, switching the wording and background on the service
 * status. The constructor stores the list as given, and it is read at each bind.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.util.ArrayList;

public class DeviceExpiryAdapter extends RecyclerView.Adapter<DeviceExpiryAdapter.DeviceExpiryViewHolder> {
    public Context context;
    public ArrayList<DeviceBean> devices;

    public DeviceExpiryAdapter(Context context, ArrayList<DeviceBean> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceExpiryViewHolder holder, int position) {
        DeviceBean deviceBean = devices.get(position);

        holder.vehicleTitle.setText(deviceBean.getName());

        // The literal comes first in equals, so a null status falls into the not-expired branch
        // instead of throwing.
        if ("EXPIRED".equals(deviceBean.getService_status())) {
            // Both branches set the background and the label, so a recycled row that showed an
            // expired device is reset when it is reused for an active one.
            holder.mainLayout.setBackgroundColor(Color.parseColor("#FFF2F2"));
            holder.expiresNumber.setText("Expired On");
            holder.expiresDate.setText(deviceBean.getService_end_date());
        } else {
            holder.mainLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.expiresNumber.setText("Expires On");
            // An end date D with 5 remaining days renders as "D (5 Days left)".
            holder.expiresDate.setText(deviceBean.getService_end_date() + " (" + deviceBean.getRemaining_service_days() + " Days left)");
        }
    }

    @NonNull
    @Override
    public DeviceExpiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.login_subscription_alert, parent, false);
        return new DeviceExpiryViewHolder(view);
    }

    public class DeviceExpiryViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleTitle, expiresNumber, expiresDate;
        public ConstraintLayout mainLayout;

        public DeviceExpiryViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imagePoint = itemView.findViewById(R.id.image_point);
            vehicleTitle = itemView.findViewById(R.id.vehicle_title);
            expiresNumber = itemView.findViewById(R.id.expires_number);
            expiresDate = itemView.findViewById(R.id.expires_date);
            mainLayout = itemView.findViewById(R.id.login_main_linear_layout);
            LinearLayout expiresLayout = itemView.findViewById(R.id.Login_expires_layout);
            Button subscriptionButton = itemView.findViewById(R.id.subscription_vehicle_button);
        }
    }
}
