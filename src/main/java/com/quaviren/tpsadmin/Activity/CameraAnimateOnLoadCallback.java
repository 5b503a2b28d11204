/*
 * Once the map reports that it has loaded, animates the camera with the stored update, reaching
 * the map through the response callback's chain of references back to the activity.
 */
package com.quaviren.tpsadmin.Activity;

import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.GoogleMap;

public class CameraAnimateOnLoadCallback implements GoogleMap.OnMapLoadedCallback {
    public final HistoryResponseCallback callback;
    public final CameraUpdate update;

    public CameraAnimateOnLoadCallback(HistoryResponseCallback callback, CameraUpdate update) {
        this.callback = callback;
        this.update = update;
    }

    @Override
    public void onMapLoaded() {
        this.callback.runnable.launcher.activity.map.animateCamera(this.update);
    }
}
