/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. Nothing to set up.
 */
package com.google.android.libraries.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0 (success). */
    public static int initialize(Context context) {
        return 0;
    }
}
