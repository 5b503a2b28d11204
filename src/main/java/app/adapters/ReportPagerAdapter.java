/*
 * Supplies the pages of a report pager: a moving-vehicles page, an idle-vehicles page and a
 * NoDataFragment page.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.IdleVehiclesFragment;
import app.fragment.MovingVehiclesFragment;
import app.fragment.NoDataFragment;

public class ReportPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each call. FragmentPagerAdapter calls getItem only when
            // it holds no fragment for that position yet, and reuses the existing one afterward.
            if (position == 0) {
                return new MovingVehiclesFragment();
            }
            else if (position == 1)
            {
                return new IdleVehiclesFragment();
            }
            else
            {
                return new NoDataFragment();
            }
        }

        @Override
        public int getCount() {
            // The count of 3 pairs with getItem(int): 0 is moving, 1 is idle, and every other position
            // gets NoDataFragment.
            return 3;
        }
    }
