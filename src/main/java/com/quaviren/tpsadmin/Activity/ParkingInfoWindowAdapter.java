package com.quaviren.tpsadmin.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.quaviren.tpsadmin.R;

/**
 * Returning null from getInfoWindow keeps the default frame and fills it with getInfoContents.
 */
public class ParkingInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final HistoryResponseCallback callback;

    public ParkingInfoWindowAdapter(HistoryResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = null;
        String snippet = marker.getSnippet();
        // Only parking markers carry a snippet with "@@". For any other marker, null makes the map
        // fall back to its default contents.
        if (snippet != null && snippet.contains("@@")) {
            view = this.callback.runnable.launcher.activity.getLayoutInflater().inflate(R.layout.marker_history, null);
            // Expects five fields in the order HistoryResponseCallback writes them. split drops
            // trailing empty strings, so the last field must be non-empty.
            String[] parts = snippet.split("@@");
            TextView t1 =  view.findViewById(R.id.title);
            TextView t2 = view.findViewById(R.id.parking_startTime);
            TextView t3 = view.findViewById(R.id.parking_endTime);
            final RelativeLayout r1 = view.findViewById(R.id.relative_popup);
            r1.setVisibility(View.VISIBLE);

            TextView t4 = view.findViewById(R.id.parking_address);
            TextView t5 = view.findViewById(R.id.parking_time);
            t1.setText(parts[0]);
            t4.setText(parts[1]);
            t5.setText(parts[2]);
            t2.setText(parts[3]);
            t3.setText(parts[4]);
            r1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    r1.setVisibility(View.GONE);
                }
            });
        }
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
