/*
 * Stand-in for the Google Maps SDK v3 beta (com.google.android.libraries.maps), which no registry
 * here serves and which renders no map under Robolectric. The fragment shows
 * an empty view and hands its one GoogleMap to each getMapAsync callback once its view is attached.
 */
package com.google.android.libraries.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Like the real map, ready only once its view is on screen: run after the layout that attaches it. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // No main-thread check, unlike the SDK, which throws IllegalStateException when
        // getMapAsync is called off the main thread.
        Runnable ready = () -> callback.onMapReady(map);
        if (getView() != null) {
            getView().post(ready);
        } else {
            new Handler(Looper.getMainLooper()).post(ready);
        }
    }
}
