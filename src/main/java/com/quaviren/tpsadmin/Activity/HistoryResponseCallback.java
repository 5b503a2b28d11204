/*
 * Turns one history response into map overlays and summary figures on the LiveHistoryActivity
 * reached through runnable.launcher.activity. On success it resets the activity's totals, removes
 * the previous response's overlays and parses the JSON into HistoryDataBean. It then walks the
 * events to build the route polyline, direction arrows, start and end flags and camera bounds, and
 * walks the parking list to add numbered parking markers, whose snippets ParkingInfoWindowAdapter
 * reads back; the playback seek bar later reads the stored history by index. Both success and
 * error dismiss the waiting dialog shown in onCreate, and both update views and the map, so they
 * rely on being called on the main thread.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.android.material.datepicker.UtcDates;
import app.network.ResponseCallback;
import app.data.DurationFormatter;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.EventDataBean;
import com.quaviren.tpsadmin.models.HistoryDataBean;
import com.quaviren.tpsadmin.models.ParkingDataBean;

import com.android.volley.VolleyError;

public class HistoryResponseCallback implements ResponseCallback {
    public final HistoryRequestRunnable runnable;

    public HistoryResponseCallback(HistoryRequestRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Dismisses the waiting dialog and passes the error to UtcDates.showErrorToast, leaving the
     * previous overlays and figures in place.
     */
    @Override
    public void onError(VolleyError error) {
        this.runnable.launcher.activity.progressDialog.dismiss();
        UtcDates.showErrorToast(error, this.runnable.launcher.activity);
    }

    @Override
    public void onSuccess(Object response) {
        // maxSpeed is reset as well and then reseeded from the first event, so a response without
        // events reports 0.
        this.runnable.launcher.activity.maxSpeed = 0.0D;
        // Each response shows its own period only, so the totals start again.
        this.runnable.launcher.activity.totalDistance = 0.0D;
        this.runnable.launcher.activity.parkingCount = 0;
        this.runnable.launcher.activity.duration = null;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        this.runnable.launcher.activity.progressDialog.dismiss();
        // routeLine is set only by a response that had events, so a non-null value means a
        // previous route, its flags and its marker lists are still on the map and must go before
        // new ones are drawn.
        if (this.runnable.launcher.activity.routeLine != null) {
            this.runnable.launcher.activity.routeLine.remove();
            this.runnable.launcher.activity.startMarker.remove();
            this.runnable.launcher.activity.endMarker.remove();
            for (Marker marker : this.runnable.launcher.activity.directionMarkers) {
                marker.remove();
            }
            for (Marker marker : this.runnable.launcher.activity.parkingMarkers) {
                marker.remove();
            }
            this.runnable.launcher.activity.directionMarkers.clear();
            this.runnable.launcher.activity.parkingMarkers.clear();
        }
        // The parsed history is kept on the activity because the seek bar listener looks events up
        // in it by position.
        this.runnable.launcher.activity.history = this.runnable.launcher.activity.gson.fromJson(response.toString(), HistoryDataBean.class);
        // A null or empty event list skips all route drawing, leaving duration null and routeLine
        // as it was.
        if (this.runnable.launcher.activity.history.getEventDataList() != null && this.runnable.launcher.activity.history.getEventDataList().size() > 0) {
            EventDataBean previous = null;
            PolylineOptions options = new PolylineOptions();
            this.runnable.launcher.activity.playbackTime = 0L;
            int size = this.runnable.launcher.activity.history.getEventDataList().size();
            // Longer routes get fewer direction arrows
            this.runnable.launcher.activity.markerInterval = size <= 500 ? 10 : (size > 500 && size <= 1500 ? 20 : 50);
            // The seek bar max equals the event count, so progress can reach size, one past the
            // last index; the listener in onCreate ignores that value.
            this.runnable.launcher.activity.seekBar.setMax(size);

            int index = 0;
            for(EventDataBean event:this.runnable.launcher.activity.history.getEventDataList()){
                // The first event only seeds maxSpeed; each later one adds the UtcDates.distanceKm
                // result for the segment from the previous event.
                if (previous != null) {
                    this.runnable.launcher.activity.totalDistance = this.runnable.launcher.activity.totalDistance + UtcDates.distanceKm(previous.getLatitude(), previous.getLongitude(), event.getLatitude(), event.getLongitude());
                    double speed = event.getSpeed();
                    if (speed > this.runnable.launcher.activity.maxSpeed) {
                        this.runnable.launcher.activity.maxSpeed = event.getSpeed();
                    }
                } else {
                    this.runnable.launcher.activity.maxSpeed = event.getSpeed();
                }

                LatLng point = new LatLng(event.getLatitude(), event.getLongitude());
                // Example: 1200 events give an interval of 20, so arrows go at indexes 0, 20, …,
                // 1180, 60 in all; the last index, 1199, never gets one because of index < size -
                // 1.
                if (index < size - 1 && index % this.runnable.launcher.activity.markerInterval == 0) {
                    // Each arrow is turned to the event's course; of the two anchor calls, the
                    // later one takes effect.
                    this.runnable.launcher.activity.directionMarkers.add(this.runnable.launcher.activity.map.addMarker((new MarkerOptions()).anchor(0.0F, 1.0F).anchor(0.5F, 0.8F).rotation((float) event.getCourse()).position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_arrow))));
                }
                // Every point, arrowed or not, goes into both the bounds and the polyline.
                boundsBuilder.include(point);
                options.add(point);
                index++;
                previous = event;
            }
            // The history's total running time is multiplied by 1000 before formatting; duration
            // is set only when events exist.
            this.runnable.launcher.activity.duration = DurationFormatter.format(this.runnable.launcher.activity.history.getTotal_running_time() * 1000L);
            this.runnable.launcher.activity.routeLine = this.runnable.launcher.activity.map.addPolyline(options.width(5.0F).color(Color.BLACK));
            // Start and end flags sit on the first and last polyline points, anchored 20% across
            // the icon and at its bottom edge.
            this.runnable.launcher.activity.startMarker = this.runnable.launcher.activity.map.addMarker((new MarkerOptions()).anchor(0.2F, 1.0F).position(this.runnable.launcher.activity.routeLine.getPoints().get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_flag_green)));
            this.runnable.launcher.activity.endMarker = this.runnable.launcher.activity.map.addMarker((new MarkerOptions()).anchor(0.2F, 1.0F).position(this.runnable.launcher.activity.routeLine.getPoints().get(this.runnable.launcher.activity.routeLine.getPoints().size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_flag_red)));
            // The bounds update with 50 px padding needs the map's laid-out size, so it is applied
            // from the map-loaded callback rather than at once.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50);
            this.runnable.launcher.activity.map.setOnMapLoadedCallback(new CameraAnimateOnLoadCallback(this, cameraUpdate));
        }

        // Parking markers are numbered from 1 by parkingCount, which both the icon text and the
        // snippet use.
        if (this.runnable.launcher.activity.history.getParkingDataList() != null && this.runnable.launcher.activity.history.getParkingDataList().size() > 0) {
            for (ParkingDataBean parking:this.runnable.launcher.activity.history.getParkingDataList())
            {
                this.runnable.launcher.activity.parkingCount++;
                String parkingName = parking.getName();
                BitmapDescriptorFactory.fromResource(R.drawable.parking_icon);
                MarkerOptions options = (new MarkerOptions()).position(new LatLng(parking.getLat(), parking.getLon())).title(parkingName);
                AppCompatActivity context = this.runnable.launcher.activity;
                String numberText = new StringBuilder("").append(this.runnable.launcher.activity.parkingCount).toString();
                // Draw the parking number onto a copy of the parking icon
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.parking_icon).copy(Bitmap.Config.ARGB_8888, true);
                Typeface typeface = Typeface.create("Helvetica", Typeface.BOLD);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setTypeface(typeface);
                paint.setTextAlign(Paint.Align.CENTER);
                // Example: at density 2.75, 11 dp gives 30 px text; if the number's measured width
                // reaches the bitmap width minus 4 px, the size drops to 7 dp, which is 19 px.
                paint.setTextSize(LiveHistoryActivity.dpToPx(context, 11));
                Rect rect = new Rect();
                paint.getTextBounds(numberText, 0, numberText.length(), rect);
                Canvas canvas = new Canvas(bitmap);
                if (rect.width() >= canvas.getWidth() - 4) {
                    paint.setTextSize(LiveHistoryActivity.dpToPx(context, 7));
                }
                // With centre alignment, x is the horizontal centre of the text, shifted 2 px
                // left; y lowers the baseline by half of ascent plus descent (ascent is negative),
                // so the glyphs sit vertically centred.
                int x = canvas.getWidth() / 2 - 2;
                float y = (float) (canvas.getHeight() / 2) - (paint.descent() + paint.ascent()) / 2.0F;
                canvas.drawText(numberText, x, (int) y, paint);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                // Snippet fields are read back by ParkingInfoWindowAdapter
                options.snippet(this.runnable.launcher.activity.parkingCount + "@@" + parking.getAddress() + "@@" + parking.getTime() + "@@" + parking.getParking_start_Time() + "@@" + parking.getParking_end_time());
                // zIndex 1 draws parking markers above the arrows and flags, which keep the
                // default of 0.
                options.zIndex(1.0F);
                this.runnable.launcher.activity.parkingMarkers.add(this.runnable.launcher.activity.map.addMarker(options));
                // Installs the adapter that turns the "@@" snippets into info windows; it is set
                // again for each parking marker.
                this.runnable.launcher.activity.map.setInfoWindowAdapter(new ParkingInfoWindowAdapter(this));

            }
        } else {
            // The "No data found" toast depends only on the parking list, so it also appears when
            // a route was drawn but the response held no parkings.
            View toastView = ((LayoutInflater) this.runnable.launcher.activity.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, (ViewGroup) this.runnable.launcher.activity.findViewById(R.id.custom_toast_container));
            ((TextView) toastView.findViewById(R.id.text)).setText("No data found");
            Toast toast = new Toast(this.runnable.launcher.activity.getApplication());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        }

        this.runnable.launcher.activity.totalParkingView.setText(String.valueOf(this.runnable.launcher.activity.parkingCount));
        // %.0f rounds to a whole number, e.g. 42.6 shows as "43 Km".
        this.runnable.launcher.activity.maxSpeedView.setText(String.format("%.0f", this.runnable.launcher.activity.maxSpeed) + " Km");
        // distanceFormat keeps at most two decimals, e.g. 12.3456 shows as "12.35 Km" and 7.0 as
        // "7 Km".
        this.runnable.launcher.activity.distanceView.setText(this.runnable.launcher.activity.distanceFormat.format(this.runnable.launcher.activity.totalDistance) + " Km");
        // duration is null when this response has no events, which shows "--".
        this.runnable.launcher.activity.durationView.setText(this.runnable.launcher.activity.duration != null ? String.valueOf(this.runnable.launcher.activity.duration) : "--");

    }
}
