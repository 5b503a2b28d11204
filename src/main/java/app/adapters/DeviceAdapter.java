/*
 * Shows one row per DeviceBean in a RecyclerView, with the device name, an icon picked from its
 * vehicle type and a lock icon whose color follows the device's last command. Each bind attaches
 * VehicleSettingsClickListener to the alert button and PasswordPromptClickListener to the lock
 * icon. Both listeners are given this adapter and the row position, so the adapter's public fields
 * are reachable from them. Rows are inflated from the layout id passed to the constructor, which
 * must contain every view id DeviceViewHolder looks up.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.DeviceListFragment;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DeviceAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed in, not copied; rows read it by index on each bind and getItemCount uses its
     * size, so changes to it show only after a notify call on this adapter.
     */
    public List<DeviceBean> devices;
    public Dialog dialog;
    public int layoutId;
    public Context context;
    public Activity activity;
    public String nameExtraKey = "name_receive";
    public String idExtraKey = "id_receive";
    public String vehicleExtraKey = "vehicle_receive";
    public String pending;
    /**
     * Year-month-day then 24-hour time; Locale.ENGLISH keeps the output in ASCII digits whatever
     * the device locale is.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public DeviceAdapter(List<DeviceBean> devices, int layoutId, Context context, DeviceListFragment deviceList) {
        this.devices = devices;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        DeviceBean device = devices.get(position);
        String name = devices.get(position).getName();
        viewHolder.vehicleName.setText(name);
        String vehicleImage = ((String) UtcDates.readPreference(context, "ICON", "car_image"));
        viewHolder.vehicleImage.setImageResource(UtcDates.vehicleIcon(device.getVehicle_type()));
        viewHolder.alertButton.setOnClickListener(new VehicleSettingsClickListener(this,position));
        // Any command containing ENGINE_STOP shows the red lock, and any other command or none
        // shows the green one.
        if (devices.get(position).getLast_command() !=  null) {
            if (devices.get(position).getLast_command().contains("ENGINE_STOP")) {
                viewHolder.commandIcon.setBackgroundResource(R.drawable.red_lockimg);
            } else {
                viewHolder.commandIcon.setBackgroundResource(R.drawable.green_lockimg);
            }
        } else {
            viewHolder.commandIcon.setBackgroundResource(R.drawable.green_lockimg);
        }
        viewHolder.commandIcon.setOnClickListener(new PasswordPromptClickListener(this,device,position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId,parent,false);
        AppDatabase.getInstance(context);
        return new DeviceViewHolder(view);
    }

    /**
     * Static holder that finds the row's four views once per inflated row, so binding needs no
     * lookups.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder{
        public ImageView vehicleImage;
        public TextView vehicleName;
        public ImageView commandIcon;
        public Button alertButton;

        public DeviceViewHolder(View view){
            super(view);
            vehicleImage = view.findViewById(R.id.image_vehicle);
            vehicleName = view.findViewById(R.id.vehicles_name);
            commandIcon =view.findViewById(R.id.command_send);
            alertButton = view.findViewById(R.id.alert_setting);
        }
    }
}
