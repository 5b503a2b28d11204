/*
 * Click handler for the night style button in a HistoryFragment. It marks the third of four style
 * icons as selected, saves style code 3 under MAP_STYLE_CODE and loads the night style from a raw
 * resource onto the map.
 */
package app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class NightStyleClickListener implements View.OnClickListener {

    public final HistoryFragment mapFragment;
    public final ImageView iconOne, iconTwo, iconThree, iconFour;

    public NightStyleClickListener(HistoryFragment mapFragment, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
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

        UtcDates.writePreference(mapFragment.getActivity(), "MAP_STYLE_CODE", 3);

        // Only the style changes; the current map type and MAP_TYPE_CODE are left as they are, and
        // googleMap must be non-null.
        mapFragment.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.mapFragment.getActivity(),R.raw.google_map_style_night));
    }
}
