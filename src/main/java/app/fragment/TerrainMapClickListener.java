/*
 * Click handler for the terrain map-type button. It selects the third of four type icons, stores
 * type code 2 under MAP_TYPE_CODE and sets MAP_TYPE_TERRAIN, then resets the map style to none
 * with style code 0.
 */
package app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class TerrainMapClickListener implements View.OnClickListener {
    
    public final HistoryFragment mapFragment;
    public final ImageView iconOne, iconTwo, iconThree, iconFour;
    
    public TerrainMapClickListener(HistoryFragment mapFragment, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
        this.mapFragment = mapFragment;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override
    public void onClick(View v) {
        iconOne.setBackgroundResource(R.drawable.regular_layer);
        iconTwo.setBackgroundResource(R.drawable.regular_layer);
        iconThree.setBackgroundResource(R.drawable.selected_layer);
        iconFour.setBackgroundResource(R.drawable.regular_layer);

        // The type preference is written before the map changes, so it is saved even if googleMap
        // is null and the next line throws.
        UtcDates.writePreference(mapFragment.getActivity(),"MAP_TYPE_CODE", 2);

        mapFragment.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        UtcDates.writePreference(mapFragment.getActivity(),"MAP_STYLE_CODE",0);
        mapFragment.googleMap.setMapStyle(null);
    }
}
