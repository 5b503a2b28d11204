/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. An update is a new
 * camera position worked out from the current one.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        if (target != null) {
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        }
        // Bounds: centre on them, zoomed so their larger span fills the view (padding ignored).
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        float fit = span <= 0 ? 21f : (float) Math.max(2.0, Math.min(21.0, Math.log(360.0 / span) / Math.log(2)));
        return new CameraPosition(bounds.getCenter(), fit, 0f, 0f);
    }
}
