/*
 * Click handler for the hybrid map-type button. It highlights the fourth of four type icons,
 * stores type code 3 under MAP_TYPE_CODE, switches the fragment's map to hybrid and clears any
 * custom style, recording style code 0.
 */
package app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class HybridMapClickListener implements View.OnClickListener {
    
    public final HistoryFragment mapFragment;
    public final ImageView iconOne, iconTwo, iconThree, iconFour;
    
    public HybridMapClickListener(HistoryFragment mapFragment, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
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
        iconThree.setBackgroundResource(R.drawable.regular_layer);
        iconFour.setBackgroundResource(R.drawable.selected_layer);

        UtcDates.writePreference(mapFragment.getActivity(),"MAP_TYPE_CODE", 3);

        mapFragment.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Clearing the style with null and storing 0 keeps the saved style preference in step with
        // the map, since the type buttons drop any style chosen earlier.
        mapFragment.googleMap.setMapStyle(null);
        UtcDates.writePreference(mapFragment.getActivity(), "MAP_STYLE_CODE", 0);
    }
}
