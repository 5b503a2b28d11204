/*
 * Shows a fixed menu of ten report types as a vertical list. Each entry pairs a title string
 * resource with an icon drawable, and ReportAdapter renders the entries with the reportlistitem
 * layout. Nothing is loaded from the network or the database; the list is rebuilt each time the
 * view is created.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReportAdapter;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.ReportModel;

import java.util.ArrayList;

public class ReportFragment extends Fragment {
    public View view;
    public RecyclerView recyclerView;

    /**
     * A new list is created on every onCreateView call, so entries never pile up when the view is
     * recreated.
     */
    public ArrayList<ReportModel> reports;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report, container, false);
        getActivity().setTitle(R.string.report);
        recyclerView = view.findViewById(R.id.card_recycler_viewreport);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        reports = new ArrayList<ReportModel>();

        // The order of these adds is the order in which the reports appear on screen.
        reports.add(new ReportModel(R.string.moving_report, R.drawable.mov_report));
        reports.add(new ReportModel(R.string.overspeed_report, R.drawable.max_speed));
        reports.add(new ReportModel(R.string.distance_report, R.drawable.total_distances));
        reports.add(new ReportModel(R.string.fuel_report, R.drawable.fuel_icons));
        reports.add(new ReportModel(R.string.trip_report, R.drawable.trip_vehicle));
        reports.add(new ReportModel(R.string.stopage_report, R.drawable.ic_car_brake_parking));
        reports.add(new ReportModel(R.string.driving_behaviour, R.drawable.driver_iconss));
        reports.add(new ReportModel(R.string.din2_rport, R.drawable.din2_report));
        reports.add(new ReportModel(R.string.summary_report, R.drawable.reports));
        reports.add(new ReportModel(R.string.vehicle_maintenace, R.drawable.annual_report));
        // The activity is passed so the adapter has a context to work with.
        ReportAdapter adapter = new ReportAdapter(reports, R.layout.reportlistitem, getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Both lifecycle overrides only call the Fragment versions. The menu is fixed, so nothing is
     * refreshed when the fragment resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
