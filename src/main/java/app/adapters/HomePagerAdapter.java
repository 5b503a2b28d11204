package app.adapters;

import androidx.fragment.app.Fragment;

import app.fragment.LivetrackDeviceFragment;
import app.fragment.LivetrackEcoScoreFragment;
import app.fragment.LivetrackVehicleFragment;
import app.fragment.VehicleHealthLivetrackFragment;

public class HomePagerAdapter extends b.m.d.e0 {

    public HomePagerAdapter(b.m.d.z fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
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
    public int a() {
        // Returns 5, so position 4 also reaches the fallback branch and gets a second
        // VehicleHealthLivetrackFragment.
        return 5;
    }
}
