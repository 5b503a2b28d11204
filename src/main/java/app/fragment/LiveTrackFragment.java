/*
 * Shows live vehicles split across three tabbed pages (moving, idle, no data) and refreshes them
 * every 30 seconds. onCreateView builds the tabs and pager, then posts refreshTask. Each run of
 * refreshTask calls fetchLiveData, which first fills the pages from the local LiveDataDao cache
 * through showCachedData, then asks the server for fresh lists. On success it refills the pages
 * and brings the cache in line with the new data. The lifecycle callbacks cancel the pending run
 * on pause, stop and destroy, and onResume schedules it again.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Activity.All_Vehicle_live;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import app.adapters.ReportPagerAdapter;
import app.dao.LiveDataDao;
import app.data.DatabaseHelper;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

public class LiveTrackFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public View rootView;
    public ViewPager pager;
    public TabLayout tabLayout;
    public AppDatabase database;
    public Handler handler;
    public MovingVehiclesFragment  movingFragment=null;
    public IdleVehiclesFragment idleFragment=null;
    public NoDataFragment noDataFragment=null;
    /**
     * Each run fetches and then reschedules itself 30 seconds later, so the refresh is one
     * self-renewing chain on handler; removeCallbacks breaks that chain.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            fetchLiveData();
            handler.postDelayed(this, 30 * 1000); // Repeat every 30 seconds
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        getActivity().setTitle(R.string.livetrack);
        DatabaseHelper dbHelper=new DatabaseHelper(getActivity());
        pager = rootView.findViewById(R.id.pagers);
        // A no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so refreshTask and its view updates run there.
        handler = new Handler();
        setHasOptionsMenu(true);
        tabLayout = rootView.findViewById(R.id.tab_view);
        // With three pages, a limit of 3 keeps every page attached, so lists pushed to tabs that
        // are not on screen still reach a live view.
        pager.setOffscreenPageLimit(3);
        // Tab Titles
        tabLayout.addTab(tabLayout.newTab().setText("Moving(0)"));
        tabLayout.addTab(tabLayout.newTab().setText("Idle(0)"));
        tabLayout.addTab(tabLayout.newTab().setText("NoData(0)"));
        database = AppDatabase.getInstance(getContext());
        ReportPagerAdapter adapter = new ReportPagerAdapter(this.getChildFragmentManager());
        pager.setAdapter(adapter);
        // Swiping the pager moves the selected tab through this listener, and tapping a tab moves
        // the pager through onTabSelected, so the two stay in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        pager.setOffscreenPageLimit(3);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setOnTabSelectedListener(this);
        handler.post(refreshTask); // Start repeating task
        return rootView;
    }

    public void fetchLiveData() {
        // Cached rows are shown before the request, so the pages have content while the network
        // call is pending.
        showCachedData();
        // The stored token, or an empty string if none is saved, is sent as a query parameter.
        String accessToken = (String) UtcDates.readPreference(getContext(),"ACCESS_TOKEN","");
        String url = MessageFormat.format("https://school.example/api/v1.0/device/live?access_token={0}", accessToken);
        UtcDates.sendGetForString(getActivity(), url,new ResponseCallback(){

            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error,getActivity());
            }

            @Override
            public void onSuccess(Object response) {
                try{
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, List<LiveDataBean>>>() {}.getType();
                    // The response must be an object of lists keyed idleList, movingList and
                    // nodataList. A missing key yields null, and the size sum below then throws
                    // into the catch, after the pages have already received the lists.
                    Map<String, List<LiveDataBean>> map = gson.fromJson(response.toString(), type);
                    List<LiveDataBean> idleList = map.get("idleList");
                    List<LiveDataBean> movingList = map.get("movingList");
                    List<LiveDataBean> noDataList = map.get("nodataList");
                    movingFragment = (MovingVehiclesFragment)pager.getAdapter().instantiateItem(pager,0);
                    movingFragment.showMovingVehicles(movingList);
                    idleFragment = (IdleVehiclesFragment)pager.getAdapter().instantiateItem(pager,1);
                    idleFragment.showIdleVehicles(idleList);
                    noDataFragment = (NoDataFragment)pager.getAdapter().instantiateItem(pager,2);
                    noDataFragment.showVehicles(noDataList);
                    // The cache is reconciled by row count. An empty cache gets inserts. An equal
                    // count gets in-place updates. For example, 10 cached rows against 4 moving, 5
                    // idle and 1 no-data vehicle gives updateAll. Any other count, such as 11,
                    // clears the live-data and device tables and reinserts everything.
                    int totalCount = idleList.size()+movingList.size()+noDataList.size();
                    LiveDataDao liveDataDao = database.liveDataDao();
                    long count = liveDataDao.count();
                    if(count==0){
                         database.liveDataDao().insertAll(movingList);
                         database.liveDataDao().insertAll(idleList);
                         database.liveDataDao().insertAll(noDataList);
                    }else if(count==totalCount){
                         database.liveDataDao().updateAll(movingList);
                         database.liveDataDao().updateAll(idleList);
                         database.liveDataDao().updateAll(noDataList);

                    }else{
                         database.liveDataDao().deleteAll();
                         database.deviceDao().deleteAllDevices();
                         database.liveDataDao().insertAll(movingList);
                         database.liveDataDao().insertAll(idleList);
                         database.liveDataDao().insertAll(noDataList);
                    }
                }catch (Exception e){
                    // getMessage can be null; appending an empty string turns it into the text
                    // "null", so Log.e always gets a non-null message.
                    Log.e("Error",e.getMessage()+"");
                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the full-map action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.full_map, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_map){
            // The map action opens All_Vehicle_live; other items fall through to the default
            // handling.
            Intent intent=new Intent(getActivity(), All_Vehicle_live.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tapping a tab moves the pager to the page at the same index.
        pager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Cancels the pending run, so no refresh happens while the fragment is not in front.
            handler.removeCallbacks(refreshTask); // Stop when the fragment is paused
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Removing first means any run already queued (for example, the one posted in
        // onCreateView) is dropped before reposting, so only one 30-second chain exists.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        handler.post(refreshTask); // Resume repeating task
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(refreshTask); // Clean up
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Reads the cached rows for each status and hands each list to its page.
     */
    public void showCachedData() {
        LiveDataDao liveDataDao = database.liveDataDao();
        List<LiveDataBean> movingList =liveDataDao.getByStatus(VehicleStatus.MOVING);
        List<LiveDataBean> idleList =liveDataDao.getByStatus(VehicleStatus.IDLE);
        List<LiveDataBean> noDataList =liveDataDao.getByStatus(VehicleStatus.NODATA);
        // The first run comes before the pager's first layout: finishUpdate commits each page now,
        // so it is attached (and later reused by the pager) before it is filled.
        movingFragment = (MovingVehiclesFragment)pager.getAdapter().instantiateItem(pager,0);
        pager.getAdapter().finishUpdate(pager);
        movingFragment.showMovingVehicles(movingList);
        idleFragment = (IdleVehiclesFragment)pager.getAdapter().instantiateItem(pager,1);
        pager.getAdapter().finishUpdate(pager);
        idleFragment.showIdleVehicles(idleList);
        noDataFragment = (NoDataFragment)pager.getAdapter().instantiateItem(pager,2);
        pager.getAdapter().finishUpdate(pager);
        noDataFragment.showVehicles(noDataList);

    }

}
