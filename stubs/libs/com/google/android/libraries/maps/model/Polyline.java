/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. A polyline keeps
 * a copy of its options' points; GoogleMap.getPolylines() lists those not removed.
 */
package com.google.android.libraries.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    /**
     * Points, color and width are fixed here; the SDK's Polyline also has setPoints, setColor and
     * setWidth.
     */
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
