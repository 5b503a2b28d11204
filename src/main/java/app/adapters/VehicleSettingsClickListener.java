/*
 * Opens VehicleSettingsActivity for the device at the captured position. It passes the name,
 * vehicle number and id under extra keys taken from the adapter's nameExtraKey, vehicleExtraKey
 * and idExtraKey fields.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.quaviren.tpsadmin.Activity.VehicleSettingsActivity;

public class VehicleSettingsClickListener implements View.OnClickListener {
    public final int position;
    public final DeviceAdapter adapter;

    public VehicleSettingsClickListener(DeviceAdapter deviceAdapter, int position) {
        this.adapter = deviceAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, VehicleSettingsActivity.class);
        // The device is read from adapter.devices when tapped, so the position must still be valid
        // in that list.
        intent.putExtra(this.adapter.nameExtraKey, this.adapter.devices.get(this.position).getName());
        intent.putExtra(this.adapter.vehicleExtraKey, this.adapter.devices.get(this.position).getVehicle_no());
        intent.putExtra(this.adapter.idExtraKey, this.adapter.devices.get(this.position).getId());
        this.adapter.context.startActivity(intent);
    }
}
