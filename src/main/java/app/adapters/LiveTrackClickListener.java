/*
 * Handles a tap on a live data row by opening LiveTrackActivity with the row's device id, name,
 * fuel level, vehicle type, speed and coordinates as Intent extras.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.quaviren.tpsadmin.Activity.LiveTrackActivity;
import com.quaviren.tpsadmin.models.LiveDataBean;

public class LiveTrackClickListener implements View.OnClickListener {
    public final LiveDataAdapter adapter;
    /**
     * Fixed when the row was bound; onClick reads the item at this index from the adapter's
     * current list.
     */
    public final int position;

    public LiveTrackClickListener(LiveDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LiveDataBean liveData = adapter.liveData.get(position);
        // Uses the adapter's static context, the one from the last constructed LiveDataAdapter,
        // both to build the Intent and to start it.
        Intent intent = new Intent(LiveDataAdapter.context, LiveTrackActivity.class);
        intent.putExtra("deviceId_receive", liveData.getDetails().getId());
        intent.putExtra("device_name", liveData.getDetails().getName());
        intent.putExtra("fuel_level", liveData.getFuelLevel());
        intent.putExtra("device_type", liveData.getDetails().getVehicle_type());
        intent.putExtra("vehicle_speed", liveData.getSpeed());
        intent.putExtra("vehicle_lat", liveData.getLatitude());
        intent.putExtra("vehicle_lon", liveData.getLongitude());
        LiveDataAdapter.context.startActivity(intent);

    }
}
