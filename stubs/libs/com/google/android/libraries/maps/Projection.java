/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. The visible region
 * is a box around the camera target whose width is 360 / 2^zoom degrees.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    /**
     * Ignores tilt, bearing and view size, unlike the SDK; zoom 2 at (0,0) gives (-45,-45) to
     * (45,45).
     */
    public VisibleRegion getVisibleRegion() {
        double half = 180.0 / Math.pow(2, camera.zoom);
        LatLng c = camera.target;
        return new VisibleRegion(new LatLngBounds(
                new LatLng(Math.max(-85.0, c.latitude - half), Math.max(-180.0, c.longitude - half)),
                new LatLng(Math.min(85.0, c.latitude + half), Math.min(179.999999, c.longitude + half))));
    }
}
