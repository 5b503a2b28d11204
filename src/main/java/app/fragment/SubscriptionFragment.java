/*
 * Lists the account's devices with a SubscriptionAdapter. onCreateView prepares a vertical layout
 * manager and a divider and then starts loadSubscriptions. On success, the response is parsed into
 * a device array and bound to a new adapter, and the layout manager and divider are attached at
 * that point. The callback relies on the fields that onCreateView set before it started the
 * request.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SubscriptionAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;

public class SubscriptionFragment extends Fragment {

    public RecyclerView recyclerView;
    public SubscriptionAdapter adapter;
    public DividerItemDecoration decoration;

    public LinearLayoutManager layoutManager;

    public SubscriptionFragment() {
        super();

    }


    /**
     * Called only from onCreateView, so devices are fetched once per view creation and not again
     * on resume.
     */
    public void loadSubscriptions() {

        final String accessToken = (String) UtcDates.readPreference(getActivity(), "ACCESS_TOKEN", "");

        // Same endpoint as the device list screen, but here every device is shown, expired ones
        // included, and nothing is written to the database.
        String url = "https://portal.example/api/v1.0/device?access_token={0}";
        String formattedUrl = MessageFormat.format(url, accessToken);

        UtcDates.sendGet(getContext(), formattedUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error, getActivity());
            }

            @SuppressLint("ResourceType")
            @Override
            public void onSuccess(Object response) {
                // The response text is parsed as a JSON array of devices and handed to the adapter
                // as an array.
                DeviceBean[] devices = new Gson().fromJson(response.toString(), DeviceBean[].class);
                adapter = new SubscriptionAdapter(getActivity(), devices);
                // The layout manager is attached only when data arrives, so before the first
                // success the list has none and draws nothing.
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(decoration);

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.subscription);
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);

        recyclerView = view.findViewById(R.id.Recycler_subscription);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setHasOptionsMenu(true);
        // The divider uses the layout manager's vertical orientation, so it draws lines between
        // rows.
        decoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        // recyclerView and layoutManager are already assigned at this point, so the callback can
        // use them even though the view has not been returned yet.
        loadSubscriptions();

        return view;
    }
}
