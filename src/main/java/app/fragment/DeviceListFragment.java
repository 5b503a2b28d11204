/*
 * Shows the account's devices as a vertical list and keeps the local device table in step with the
 * server. Each resume calls loadDevices, which fetches the device JSON, drops expired entries
 * through storeDevices, saves the rest and binds a new DeviceAdapter over the shared devices list.
 * loadDeviceDetails fetches one device by id and updates its stored row without touching the list
 * on screen. onCreateView has to run before any success callback, because the callbacks use the
 * database and recyclerView it assigns.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends Fragment {
    public View view;
    public RecyclerView recyclerView ;
    public AppDatabase database;
    /**
     * One list instance is reused across loads: storeDevices clears and refills it in place, and
     * each new adapter is built on this same object.
     */
    public List<DeviceBean> devices = new ArrayList<DeviceBean>();
    public Gson gson = new Gson();

    public DeviceListFragment(){   }

    public void loadDevices(){
        // The token is read under "ACCESS_TOKEN" with "" as the default, so with no stored token
        // the request goes out with an empty access_token parameter.
        final String accessToken = (String) UtcDates.readPreference(getContext(), "ACCESS_TOKEN", "");
        String url = "https://portal.example/api/v1.0/device?access_token={0}";
        String formattedUrl = MessageFormat.format(url, accessToken);
        UtcDates.sendGet(getContext(), formattedUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error, getActivity());
            }
            @Override
            public void onSuccess(Object content) {
                // The response text is parsed as a JSON array, so each array element becomes one
                // DeviceBean.
                DeviceBean[] deviceBeans = gson.fromJson(content.toString(), DeviceBean[].class);
                // Filtering and saving happen before the adapter is built, so the list only ever
                // shows devices whose status is not "EXPIRED".
                storeDevices(database, deviceBeans, devices);
                // The adapter also receives this fragment itself, not only the activity.
                DeviceAdapter adapter = new DeviceAdapter(devices, R.layout.device_list_layout, getActivity(),DeviceListFragment.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    /** Puts the devices that are not expired in the list and stores that list; HomeActivity shares it. */
    public static void storeDevices(AppDatabase database, DeviceBean[] deviceBeans, List<DeviceBean> devices) {
        // Clearing first makes each response replace the earlier list instead of adding to it.
        // Duplicate entries in the response are kept.
        devices.clear();
        for (DeviceBean device: deviceBeans) {
            // The constant is compared first, so a device with a null status counts as not expired
            // and is kept. For statuses ACTIVE, EXPIRED and null, two devices are kept.
            if(!"EXPIRED".equals(device.getService_status())){
                devices.add(device);
            }
        }
        // The whole filtered list is written in one call, even when it is empty.
        database.deviceDao().insertDevices(devices);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_command, container, false);
        getActivity().setTitle(R.string.vehicle_drawable);
        // Assigned here because both the success callback and storeDevices need it.
        database = AppDatabase.getInstance(getContext());
        recyclerView = view.findViewById(R.id.recyclerViewcommand);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        setHasOptionsMenu(true);
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The devices are fetched again each time the fragment comes back to the foreground, so
        // the list reflects the server after the user returns from another screen.
        loadDevices();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The given context is used for the token, the request and the database. Only the error toast
     * uses getActivity().
     */
    public void loadDeviceDetails(final Context context, final long deviceId){
        final String accessToken = (String) UtcDates.readPreference(context, "ACCESS_TOKEN", "");
        // The {0,number,#} pattern writes the id without grouping separators, so 1234567 appears
        // as 1234567 rather than 1,234,567.
        String url = "https://portal.example/api/v1.0/device/details/{0,number,#}?access_token={1}";
        String formattedUrl = MessageFormat.format(url, deviceId, accessToken);
        UtcDates.sendGet(context, formattedUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error, getActivity());
            }

            @Override
            public void onSuccess(Object content) {
                DeviceBean device = gson.fromJson(content.toString(), DeviceBean.class);
                // The parsed device is passed straight to updateDevice. The devices list and the
                // adapter are not refreshed here.
                AppDatabase.getInstance(context).deviceDao().updateDevice(device);
            }
        });

    }
}
