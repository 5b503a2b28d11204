/*
 * Click handler for the normal map-type button. It selects the first of four type icons, stores
 * type code 0 under MAP_TYPE_CODE and sets the map to MAP_TYPE_NORMAL, then resets the style to
 * none and stores style code 0.
 */
package app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class NormalMapClickListener implements View.OnClickListener {
    
    public final HistoryFragment mapFragment;
    public final ImageView iconOne, iconTwo, iconThree, iconFour;
    
    public NormalMapClickListener(HistoryFragment mapFragment, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
        this.mapFragment = mapFragment;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override
    public void onClick(View v) {
        iconOne.setBackgroundResource(R.drawable.selected_layer);
        iconTwo.setBackgroundResource(R.drawable.regular_layer);
        iconThree.setBackgroundResource(R.drawable.regular_layer);
        iconFour.setBackgroundResource(R.drawable.regular_layer);

        // The type buttons use codes 0 normal, 1 satellite, 2 terrain and 3 hybrid, matching the
        // order of the icons they highlight.
        UtcDates.writePreference(mapFragment.getActivity(),"MAP_TYPE_CODE", 0);

        mapFragment.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        UtcDates.writePreference(mapFragment.getActivity(), "MAP_STYLE_CODE", 0);
        mapFragment.googleMap.setMapStyle(null);
    }
}
