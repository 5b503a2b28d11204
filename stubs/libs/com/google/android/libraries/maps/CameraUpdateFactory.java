/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. 
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, 0f, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(null, target, zoom, null);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Drops padding; the Maps SDK keeps that many pixels clear around the bounds.
        return new CameraUpdate(null, null, 0f, bounds);
    }
}
