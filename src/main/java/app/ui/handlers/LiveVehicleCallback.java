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

/**
 * Handles one live-vehicle response. It rebuilds vehicleList from the idle entries and then the
 * moving ones. For each vehicle id it keeps two markers: a body marker rotated by course and a
 * name-label marker. It reuses them when both exist and creates them otherwise, then can fit the
 * camera to all markers.
 */
public class LiveVehicleCallback implements ResponseCallback
{
    public final All_Vehicle_live vehicle;

    public LiveVehicleCallback(All_Vehicle_live vehicle)
    {
        this.vehicle = vehicle;
    }

    @Override
    public void onError(VolleyError errorResponse) {
        // Removing refreshTask from the handler drops any pending post of it, so no further
        // refresh runs from that post after a failed request.
        UtcDates.a(errorResponse, vehicle);
        vehicle.handler.removeCallbacks(vehicle.refreshTask);
    }

    @Override
    public void onSuccess(Object response) {
        // mapMode is the loop index below, so it must start at 0 here. After the loop it equals
        // vehicleList.size().
        vehicle.mapMode=0;
        // Only the list is replaced per response. vehicleMarkers and vehicleMarkerIndex persist,
        // so a vehicle missing from this response keeps its last marker on the map.
        vehicle.vehicleList = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, List<LiveDataBean>>>() {
        }.getType();
        Map<String, List<LiveDataBean>> vechileMap = gson.fromJson(response.toString(), type);
        List<LiveDataBean> idleVehicleList = vechileMap.get("idleList");
        List<LiveDataBean> movingVehicleList = vechileMap.get("movingList");
        // Idle entries are added before moving ones, and the loop visits them in that order.
        vehicle.vehicleList.addAll(idleVehicleList);
        vehicle.vehicleList.addAll(movingVehicleList);

        for (; vehicle.mapMode <vehicle.vehicleList.size(); vehicle.mapMode++) {
            Marker marker = vehicle.vehicleMarkers.get(vehicle.vehicleList.get(vehicle.mapMode).getId());
            Marker trackedMarker = vehicle.vehicleMarkerIndex.get(vehicle.vehicleList.get(vehicle.mapMode).getId());
            // Existing markers are reused only when both maps hold this id. Otherwise a new pair
            // is added and put into both maps under the id, replacing any single entry already
            // there.
            if (marker != null & trackedMarker != null) {
                IconGenerator iconGenerator =
                        new IconGenerator(vehicle);

                // A status other than IDLE or MOVING changes no icon, but position, rotation and
                // tag are still updated below.
                if ("IDLE".equals(vehicle.vehicleList.get(vehicle.mapMode).getStatus().toString())) {
                    marker.setIcon(BitmapDescriptorFactory
                            .fromResource(UtcDates.c(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getVehicle_type())));
                    // A vertical anchor of 1.4 puts the anchor point 0.4 label-heights below the
                    // label's bottom edge, so the label floats above the vehicle position.
                    trackedMarker.setAnchor(0.5f, 1.4f);
                    trackedMarker.setIcon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName())));
                }
                else if("MOVING".equals(vehicle.vehicleList.get(vehicle.mapMode).getStatus().toString())){
                    marker.setIcon(BitmapDescriptorFactory
                            .fromResource(UtcDates.d(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getVehicle_type())));
                    trackedMarker.setAnchor(0.5f, 1.4f);
                    trackedMarker.setIcon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName())));
                }
                marker.setPosition(new LatLng(vehicle.vehicleList.get(vehicle.mapMode).getLatitude(), vehicle.vehicleList.get(vehicle.mapMode).getLongitude()));
                marker.setRotation((float) vehicle.vehicleList.get(vehicle.mapMode).getCourse());
                marker.setTag(vehicle.vehicleList.get(vehicle.mapMode));
            }
            else {
                if ("IDLE".equals(vehicle.vehicleList.get(vehicle.mapMode).getStatus().toString())) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(UtcDates.c(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getVehicle_type()));
                    // Centre anchor (0.5, 0.5) makes the course rotation turn the icon about the
                    // vehicle's own position.
                    vehicle.selectedMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f).rotation((float) vehicle.vehicleList.get(vehicle.mapMode).getCourse()).position
                            (new LatLng(vehicle.vehicleList.get(vehicle.mapMode).getLatitude(), vehicle.vehicleList.get(vehicle.mapMode).getLongitude()))
                            .title(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName()).icon(bitmapDescriptor);
                    IconGenerator iconGenerator =
                            new IconGenerator(vehicle);
                    vehicle.trackedMarkerOptions=new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName())))
                            .position(new LatLng(vehicle.vehicleList.get(vehicle.mapMode).getLatitude(), vehicle.vehicleList.get(vehicle.mapMode).getLongitude()))
                            .anchor(0.5f, 1.4f);
                }
                else if ("MOVING".equals(vehicle.vehicleList.get(vehicle.mapMode).getStatus().toString())) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(UtcDates.d(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getVehicle_type()));
                     vehicle.selectedMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f).rotation((float) vehicle.vehicleList.get(vehicle.mapMode).getCourse())
                            .title(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName()).position
                                    (new LatLng(vehicle.vehicleList.get(vehicle.mapMode).getLatitude(), vehicle.vehicleList.get(vehicle.mapMode).getLongitude())).icon(bitmapDescriptor);
                    IconGenerator iconGenerator =
                            new IconGenerator(vehicle);
                  vehicle.trackedMarkerOptions=new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromBitmap(iconGenerator.makeIcon(vehicle.vehicleList.get(vehicle.mapMode).getDetails().getName())))
                            .position(new LatLng(vehicle.vehicleList.get(vehicle.mapMode).getLatitude(), vehicle.vehicleList.get(vehicle.mapMode).getLongitude())).anchor(0.5f, 1.4f);
                }

                // Both markers carry the same LiveDataBean as tag, so a click on either one
                // resolves to this vehicle.
                vehicle.selectedMarker = vehicle.map.addMarker(vehicle.selectedMarkerOptions);
                vehicle.trackedMarker=vehicle.map.addMarker(vehicle.trackedMarkerOptions);
                vehicle.selectedMarker.setTag(vehicle.vehicleList.get(vehicle.mapMode));
                vehicle.trackedMarker.setTag(vehicle.vehicleList.get(vehicle.mapMode));

                vehicle.vehicleMarkers.put(vehicle.vehicleList.get(vehicle.mapMode).getId(), vehicle.selectedMarker);
                vehicle.vehicleMarkerIndex.put(vehicle.vehicleList.get(vehicle.mapMode).getId(),vehicle.trackedMarker);
            }

            // lastUpdateTime holds the id of the clicked vehicle (set in the click listener). An
            // open details dialog is refreshed only for that vehicle.
            if (vehicle.vehicleList.get(vehicle.mapMode).getId() == vehicle.lastUpdateTime && vehicle.detailsDialog != null && vehicle.detailsDialog.isShowing()) {
                All_Vehicle_live.updateVehicleDetails(vehicle, vehicle.vehicleList.get(vehicle.mapMode));
            }

        }
        // Bounds cover every marker ever stored, not just this response's vehicles. build() needs
        // at least one included position, so the camera stays put until a marker is stored. The
        // 100 is padding in pixels.
        if (vehicle.zoomToggle.isChecked() && !vehicle.vehicleMarkers.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Map.Entry<Long, Marker> marker : vehicle.vehicleMarkers.entrySet()) {
                builder.include(marker.getValue().getPosition());
            }
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(),100);

            vehicle.map.moveCamera(cu);
        }

        // The listener is set again on each response, and the latest one replaces the earlier one.
        vehicle.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                vehicle.currentVehicle = (LiveDataBean) marker.getTag();
                vehicle.lastUpdateTime = vehicle.currentVehicle.getId();
                 All_Vehicle_live.updateVehicleDetails(vehicle, vehicle.currentVehicle);
                // Returning true consumes the click, so the map's default camera move and info
                // window do not happen.
                return true;
            }
        });
    }
}
