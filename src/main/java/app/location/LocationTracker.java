/*
 * Wraps the system LocationManager for the GPS provider. Construction seeds currentLocation with
 * the last known fix. A LocationUpdateListener holding this tracker then overwrites that fix and
 * sets locationReceived on each new one. Fix lookups return null instead of throwing when location
 * permission is missing.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

/** The device's position for the installation record, from the GPS provider. */
public class LocationTracker {
    public Location currentLocation;
    public LocationListener locationListener;
    public LocationManager locationManager;
    /**
     * Stays false until the first update arrives. The seeded last known fix does not set it, so
     * callers can tell a fresh fix from a cached one.
     */
    public boolean locationReceived;
    public long minUpdateTime = 10000;

    public LocationTracker(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        currentLocation = getLastKnownLocation();
    }

    /** The location to use: the given fix, else the last known one. */
    public Location resolveLocation(Location location) {
        // A null fix falls back to the last known GPS fix, which may itself be null.
        return location != null ? location : getLastKnownLocation();
    }

    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    public String getProvider() {
        return LocationManager.GPS_PROVIDER;
    }

    public void stopUpdates() {
        locationManager.removeUpdates(locationListener);
        locationListener = null;
    }

    public Location getLastKnownLocation() {
        try {
            return locationManager.getLastKnownLocation(getProvider());
        } catch (SecurityException e) {
            return null;
        }
    }

    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
