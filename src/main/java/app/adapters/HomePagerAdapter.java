/*
 * Feeds a four-page fragment pager: positions 0 to 3 map to the live vehicle, live device, vehicle
 * health and eco score fragments, and getItem builds a new instance for whichever position the
 * pager requests.
 */
package app.adapters;

import androidx.fragment.app.Fragment;

import app.fragment.LivetrackDeviceFragment;
import app.fragment.LivetrackEcoScoreFragment;
import app.fragment.LivetrackVehicleFragment;
import app.fragment.VehicleHealthLivetrackFragment;

public class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public HomePagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new LivetrackVehicleFragment();
        } else if (position == 1) {
            fragment = new LivetrackDeviceFragment();
        } else if(position == 2) {
            fragment = new VehicleHealthLivetrackFragment();
        }else if(position == 3) {
            fragment = new LivetrackEcoScoreFragment();
        }else{
            fragment = new VehicleHealthLivetrackFragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // One page per tab: vehicle, device, health, eco score.
        return 4;
    }
}
