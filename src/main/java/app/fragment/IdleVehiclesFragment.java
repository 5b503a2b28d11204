/*
 * Shows idle vehicles from a list of LiveDataBean items in a vertical RecyclerView and writes
 * their count into the second tab of the host activity's TabLayout. Data can arrive in two ways. A
 * caller can set the liveData field before the view exists, and onViewCreated then passes it to
 * showIdleVehicles. Or a caller can invoke showIdleVehicles directly once the view is up.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LiveDataAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LiveDataBean;

import java.util.List;

public class IdleVehiclesFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;

    /**
     * This field is read only in onViewCreated; later updates must go through showIdleVehicles.
     */
    public List<LiveDataBean> liveData = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_inner_home, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rootView is stored before showIdleVehicles runs, because the non-empty branch looks up
        // the list through it.
        rootView = view;

        super.onViewCreated(view, savedInstanceState);

        showIdleVehicles(liveData);

    }

    public void showIdleVehicles(List<LiveDataBean> idleData) {

        Activity activity = getActivity();

        // With no activity attached, nothing is updated, including the tab label.
        if(activity != null) {

            if (idleData != null && idleData.size() > 0) {

                TabLayout tabLayout = activity.findViewById(R.id.tab_view);
                // Tab index 1 holds the idle count; for example, five items give the idle label
                // followed by "(5)".
                tabLayout.getTabAt(1).setText(getText(R.string.idle) + "(" + idleData.size() + ")");

                recyclerView = rootView.findViewById(R.id.card_recycler_viewdg);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(null);
                LiveDataAdapter liveDataAdapter = new LiveDataAdapter(idleData, R.layout.listitem_home_fragment, getActivity());
                recyclerView.setAdapter(liveDataAdapter);

            } else {

                TabLayout tabLayout = activity.findViewById(R.id.tab_view);
                tabLayout.getTabAt(1).setText(getText(R.string.idle) + "(0)");

                getView().findViewById(R.id.movemptyElement);
                recyclerView = getView().findViewById(R.id.card_recycler_viewdg);
                // A null or empty list clears the list by removing its adapter, and the tab is
                // labelled with "(0)".
                recyclerView.setAdapter(null);

            }
        }
    }

}
