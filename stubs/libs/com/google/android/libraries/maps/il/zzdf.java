/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. An SDK-internal
 * class with no public name, kept only so that app.text.TextBuilderUtils compiles.
 */
package com.google.android.libraries.maps.il;

import com.google.android.libraries.maps.du.zzc;

public class zzdf {
    public zzdf zza(String name, zzc value) {
        return this;
    }
}
