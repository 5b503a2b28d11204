/*
 * Receives GPS fixes and writes each one into the shared LocationTracker, whose public fields
 * readers then check.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/** Keeps each new fix in its tracker. */
public class LocationUpdateListener implements LocationListener {
    public final LocationTracker tracker;

    public LocationUpdateListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        tracker.currentLocation = location;
        tracker.locationReceived = true;
    }

    /**
     * The status and provider callbacks are empty, so only a new fix changes the tracker.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
