/*
 * Builds info-window contents for parking markers from the "@@"-joined snippet that
 * HistoryResponseCallback writes. getInfoWindow returns null, so the map keeps its default frame
 * and calls getInfoContents for the inside. A marker whose snippet lacks "@@" also gets null from
 * getInfoContents, and the map then shows its default contents.
 */
package com.quaviren.tpsadmin.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.quaviren.tpsadmin.R;

public class ParkingInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final HistoryResponseCallback callback;

    public ParkingInfoWindowAdapter(HistoryResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = null;
        String snippet = marker.getSnippet();
        // Arrows and flags carry no snippet, so only parking markers get the custom layout.
        if (snippet != null && snippet.contains("@@")) {
            view = this.callback.runnable.launcher.activity.getLayoutInflater().inflate(R.layout.marker_history, null);
            String[] parts = snippet.split("@@");
            TextView numberView =  view.findViewById(R.id.title);
            TextView startTimeView = view.findViewById(R.id.parking_startTime);
            TextView endTimeView = view.findViewById(R.id.parking_endTime);
            final RelativeLayout popupLayout = view.findViewById(R.id.relative_popup);
            popupLayout.setVisibility(View.VISIBLE);

            TextView addressView = view.findViewById(R.id.parking_address);
            TextView parkingTimeView = view.findViewById(R.id.parking_time);
            // The fields come in the order they were written: number, address, parking time, start
            // time and end time; the snippet must split into at least five parts.
            numberView.setText(parts[0]);
            addressView.setText(parts[1]);
            parkingTimeView.setText(parts[2]);
            startTimeView.setText(parts[3]);
            endTimeView.setText(parts[4]);
            popupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupLayout.setVisibility(View.GONE);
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
