/*
 * Defines how a marker position is computed between two points for an animation fraction; the
 * nested linear version blends latitude and longitude separately.
 */
package app.data;

import com.google.android.libraries.maps.model.LatLng;

/** Positions between two points for marker animation. */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearLatLngInterpolator implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // A fraction of 0 gives a, 1 gives b, and 0.5 gives the coordinate midpoint.
            return new LatLng((b.latitude - a.latitude) * fraction + a.latitude, (b.longitude - a.longitude) * fraction + a.longitude);
        }
    }
}
