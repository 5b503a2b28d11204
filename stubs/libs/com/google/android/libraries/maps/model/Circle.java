/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. The app only
 * declares a Circle field and removes it.
 */
package com.google.android.libraries.maps.model;

public final class Circle {
    /**
     * Does nothing; the SDK takes the circle off the map.
     */
    public void remove() {
    }
}
