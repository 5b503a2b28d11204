/*
 * Third page of the live-track pager, listing vehicles with no data and keeping that tab's title
 * count current. The parent pushes lists through showVehicles, which returns at once while the
 * fragment has no activity. onViewCreated stores the view and calls showVehicles with the vehicles
 * field, which starts null. A freshly created view therefore shows an empty list and a count of 0
 * until the parent supplies data.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LiveDataBean;

import app.adapters.LiveDataAdapter;

import java.util.List;

public class NoDataFragment extends Fragment{
    public View rootView;
    public RecyclerView recyclerView;
    public List<LiveDataBean> vehicles =null;
    public void showVehicles(List<LiveDataBean> vehicles) {
        if(getActivity()==null){
            return;
        }
        // A non-empty list sets tab 2 of the activity's tab_view to the no-data label plus the
        // count; three vehicles give "(3)".
        if(vehicles!=null && vehicles.size()>0) {
            ((TabLayout)getActivity().findViewById(R.id.tab_view)).getTabAt(2).setText(getText(R.string.nodata)+"("+vehicles.size()+")");
            // Uses rootView, which onViewCreated assigns before its own call here.
            recyclerView = rootView.findViewById(R.id.card_recycler_viewdg);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(llm);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The old adapter is detached before the new one is set.
            recyclerView.setAdapter(null);
            LiveDataAdapter adapter = new LiveDataAdapter(vehicles, R.layout.listitem_home_fragment,
                    getActivity());
            recyclerView.setAdapter(adapter);
        }else{
            ((TabLayout)getActivity().findViewById(R.id.tab_view)).getTabAt(2).setText(getText(R.string.nodata)+"(0)");
            this.getView().findViewById(R.id.movemptyElement);
            recyclerView = this.getView().findViewById(R.id.card_recycler_viewdg);
            recyclerView.setAdapter(null);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inner_home, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before showVehicles runs, so the non-empty path can find the
        // RecyclerView.
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
        showVehicles(vehicles);
    }
}
