/*
 * Handles the live-vehicles response for All_Vehicle_live. It parses the JSON into idle and moving
 * vehicle lists, then for each vehicle either updates its existing markers or adds a new pair and
 * stores them by vehicle id. Each pair has a status icon rotated by course, kept in
 * vehicleMarkers, and a name label above it, kept in vehicleMarkerIndex. Afterwards it may fit the
 * camera to the markers and sets a click listener that opens the tapped vehicle's details. On
 * error it shows a toast and removes the activity's pending refreshTask.
 */
package app.ui.handlers;

import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.ui.IconGenerator;
import com.quaviren.tpsadmin.Activity.All_Vehicle_live;
import com.quaviren.tpsadmin.models.LiveDataBean;

import app.network.ResponseCallback;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveVehicleCallback implements ResponseCallback
{
    /**
     * The callback reads and writes this activity's fields directly, so marker maps and selection
     * state live on the activity and last across responses.
     */
    public final All_Vehicle_live activity;

    public LiveVehicleCallback(All_Vehicle_live activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError errorResponse) {
        UtcDates.showErrorToast(errorResponse, activity);
        // Removes any run of refreshTask still queued on the activity's handler.
        activity.handler.removeCallbacks(activity.refreshTask);
    }

    @Override
    public void onSuccess(Object response) {
        // vehicleIndex is the loop index below, so it must start at 0 here. After the loop it equals
        // vehicleList.size().
        activity.vehicleIndex=0;
        // A new list is assigned on every response, so vehicles from earlier responses do not
        // carry over.
        activity.vehicleList = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, List<LiveDataBean>>>() {
        }.getType();
        // Both "idleList" and "movingList" must be present: a missing key gives null, and
        // addAll(null) throws NullPointerException. Idle vehicles come first in vehicleList, then
        // moving ones.
        Map<String, List<LiveDataBean>> vehicleMap = gson.fromJson(response.toString(), type);
        List<LiveDataBean> idleVehicleList = vehicleMap.get("idleList");
        List<LiveDataBean> movingVehicleList = vehicleMap.get("movingList");
        activity.vehicleList.addAll(idleVehicleList);
        activity.vehicleList.addAll(movingVehicleList);

        for (; activity.vehicleIndex <activity.vehicleList.size(); activity.vehicleIndex++) {
            Marker marker = activity.vehicleMarkers.get(activity.vehicleList.get(activity.vehicleIndex).getId());
            Marker trackedMarker = activity.vehicleMarkerIndex.get(activity.vehicleList.get(activity.vehicleIndex).getId());
            // Updating in place needs both markers; if either map lacks the id, a new pair is
            // added and both map entries for that id are overwritten.
            if (marker != null & trackedMarker != null) {
                IconGenerator iconGenerator =
                        new IconGenerator(activity);

                // Status is compared as an exact string. For any other value the icons are left as
                // they are, but position, rotation and tag below are still updated.
                if ("IDLE".equals(activity.vehicleList.get(activity.vehicleIndex).getStatus().toString())) {
                    marker.setIcon(BitmapDescriptorFactory
                            .fromResource(UtcDates.idleMarkerIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getVehicle_type())));
                    // Anchor v = 1.4 lies 0.4 of the label's height below its bottom edge, so the
                    // label's bottom sits 0.4 heights above the vehicle position and clears the
                    // icon.
                    trackedMarker.setAnchor(0.5f, 1.4f);
                    trackedMarker.setIcon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName())));
                }
                else if("MOVING".equals(activity.vehicleList.get(activity.vehicleIndex).getStatus().toString())){
                    marker.setIcon(BitmapDescriptorFactory
                            .fromResource(UtcDates.movingMarkerIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getVehicle_type())));
                    trackedMarker.setAnchor(0.5f, 1.4f);
                    trackedMarker.setIcon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName())));
                }
                // Only the status icon is moved and rotated here; the new tag points at this
                // response's bean, so a later tap reads fresh data.
                marker.setPosition(new LatLng(activity.vehicleList.get(activity.vehicleIndex).getLatitude(), activity.vehicleList.get(activity.vehicleIndex).getLongitude()));
                marker.setRotation((float) activity.vehicleList.get(activity.vehicleIndex).getCourse());
                marker.setTag(activity.vehicleList.get(activity.vehicleIndex));
            }
            else {
                if ("IDLE".equals(activity.vehicleList.get(activity.vehicleIndex).getStatus().toString())) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(UtcDates.idleMarkerIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getVehicle_type()));
                    // Anchor (0.5, 0.5) centres the icon on the position, so rotating it by course
                    // turns it about the vehicle's point.
                    activity.selectedMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f).rotation((float) activity.vehicleList.get(activity.vehicleIndex).getCourse()).position
                            (new LatLng(activity.vehicleList.get(activity.vehicleIndex).getLatitude(), activity.vehicleList.get(activity.vehicleIndex).getLongitude()))
                            .title(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName()).icon(bitmapDescriptor);
                    IconGenerator iconGenerator =
                            new IconGenerator(activity);
                    activity.trackedMarkerOptions=new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName())))
                            .position(new LatLng(activity.vehicleList.get(activity.vehicleIndex).getLatitude(), activity.vehicleList.get(activity.vehicleIndex).getLongitude()))
                            .anchor(0.5f, 1.4f);
                }
                else if ("MOVING".equals(activity.vehicleList.get(activity.vehicleIndex).getStatus().toString())) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(UtcDates.movingMarkerIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getVehicle_type()));
                     activity.selectedMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f).rotation((float) activity.vehicleList.get(activity.vehicleIndex).getCourse())
                            .title(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName()).position
                                    (new LatLng(activity.vehicleList.get(activity.vehicleIndex).getLatitude(), activity.vehicleList.get(activity.vehicleIndex).getLongitude())).icon(bitmapDescriptor);
                    IconGenerator iconGenerator =
                            new IconGenerator(activity);
                  activity.trackedMarkerOptions=new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(activity.vehicleList.get(activity.vehicleIndex).getDetails().getName())))
                            .position(new LatLng(activity.vehicleList.get(activity.vehicleIndex).getLatitude(), activity.vehicleList.get(activity.vehicleIndex).getLongitude())).anchor(0.5f, 1.4f);
                }

                // selectedMarker and trackedMarker end up holding the last pair created in this
                // response; the maps keep every pair.
                activity.selectedMarker = activity.map.addMarker(activity.selectedMarkerOptions);
                activity.trackedMarker=activity.map.addMarker(activity.trackedMarkerOptions);
                activity.selectedMarker.setTag(activity.vehicleList.get(activity.vehicleIndex));
                activity.trackedMarker.setTag(activity.vehicleList.get(activity.vehicleIndex));

                // Both maps use the same vehicle id as key, which is how the update branch above
                // finds a vehicle's pair again.
                activity.vehicleMarkers.put(activity.vehicleList.get(activity.vehicleIndex).getId(), activity.selectedMarker);
                activity.vehicleMarkerIndex.put(activity.vehicleList.get(activity.vehicleIndex).getId(),activity.trackedMarker);
            }

            // clickedVehicleId is set in the click listener. An
            // open details dialog is refreshed only for that vehicle.
            if (activity.vehicleList.get(activity.vehicleIndex).getId() == activity.clickedVehicleId && activity.detailsDialog != null && activity.detailsDialog.isShowing()) {
                All_Vehicle_live.updateVehicleDetails(activity, activity.vehicleList.get(activity.vehicleIndex));
            }

        }
        // Bounds cover every marker ever stored, not just this response's vehicles. build() needs
        // at least one included position, so the camera stays put until a marker is stored. The
        // 100 is padding in pixels.
        if (activity.zoomToggle.isChecked() && !activity.vehicleMarkers.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Only status icons are included; labels from vehicleMarkerIndex do not widen the
            // bounds.
            for (Map.Entry<Long, Marker> entry : activity.vehicleMarkers.entrySet()) {
                builder.include(entry.getValue().getPosition());
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(),100);

            // moveCamera jumps straight to the new view without animating.
            activity.map.moveCamera(cameraUpdate);
        }

        // The listener is set again on each response; both markers of a pair carry the same bean,
        // so tapping either opens the same vehicle.
        activity.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The cast relies on each marker added to this map by this callback having a
                // LiveDataBean tag.
                activity.currentVehicle = (LiveDataBean) marker.getTag();
                activity.clickedVehicleId = activity.currentVehicle.getId();
                 All_Vehicle_live.updateVehicleDetails(activity, activity.currentVehicle);
                // Returning true consumes the tap, so the map's default behaviour of showing the
                // info window and centring on the marker does not run.
                return true;
            }
        });
    }
}
