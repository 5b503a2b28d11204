/*
 * Shows the notifications for one day picked on a horizontal calendar, and lets the user narrow
 * them by vehicle and message type. Picking a date calls loadNotifications, which fetches that
 * day, refills the shared notifications list and binds a new adapter, showing an empty-state
 * layout when nothing comes back. The filter menu item opens a dialog whose vehicle suggestions
 * come from the local device names. Its button gathers the checked types and calls
 * filterNotifications, which only swaps the list inside the adapter and never changes
 * notifications. onCreateView must run first, because it creates the list, the adapter, the dialog
 * and the checkboxes that the other methods read.
 */
package app.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.NotificationBean;
import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationFragment extends Fragment {

    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public AppDatabase database;
    public View view;
    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale is. The formatted date is
     * sent as the deviceTime query value.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public String selectedVehicle = null;
    /**
     * Refilled from the checkboxes on each filter press, and cleared before every refill.
     */
    public ArrayList<String> selectedTypes = new ArrayList<String>();
    public ArrayList<String> vehicleNames = new ArrayList<String>();
    public Button filterBtn;
    /**
     * Holds the full list for the loaded day. Filters read it but never modify it, so it is always
     * the base for the next filter.
     */
    public List<NotificationBean> notifications;
    public Dialog alertDialog;
    public AutoCompleteTextView vehicleEditText;
    public Gson gson = new Gson();
    public LinearLayoutManager layoutManager;
    public DividerItemDecoration dividerItemDecoration;
    //CheckBoxes
    public CheckBox ignitionOn, ignitionOff, overSpeed, movement, antiTheft, din2On, din2Off, ain1, command, powerCut, lowBattery;

    //Empty View
    public LinearLayout noDataLayout;

    //Handling Data Loading Request
    public final void loadNotifications(final String deviceTime) {
        // The progress dialog is dismissed first in both callbacks, so it closes on success and on
        // failure alike.
        final ProgressDialog dialog = new ProgressDialog(new ContextThemeWrapper(getActivity(), R.style.CustomTextSize));
        dialog.setMessage("Please Wait..");
        dialog.show();
        final String accessToken = (String) UtcDates.readPreference(getActivity(), "ACCESS_TOKEN", "");
        String url = "https://portal.example/api/v1.0/notification/user?deviceTime={0}&access_token={1}";
        String formattedUrl = MessageFormat.format(url, deviceTime, accessToken);
        UtcDates.sendGetForString(getActivity(), formattedUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                dialog.dismiss();
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    // The toast view is inflated with the custom_toast container from this
                    // fragment's view as its root, and then the error message is shown in it.
                    View layout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.custom_toast_container));
                    TextView text =  layout.findViewById(R.id.text);
                    text.setText(error.getMessage());
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }catch (IllegalStateException ie){
                    Log.e("Error", ""+ie.getMessage() );
                }
            }

            @Override
            public void onSuccess(Object content) {
                dialog.dismiss();
                // Hidden before parsing and shown again below only when the day turns out to be
                // empty.
                noDataLayout.setVisibility(View.GONE);
                // Gson returns null for empty JSON text, which is why data is checked for null
                // before it is copied.
                NotificationBean[] data = gson.fromJson(content.toString(), NotificationBean[].class);
                // Cleared in place rather than replaced, so the list object that
                // filterNotifications reads stays the same one.
                notifications.clear();
                if(data != null && data.length > 0){
                    for (NotificationBean notificationBean : data) {
                        notifications.add(notificationBean);
                    }
                }

                // A fresh adapter per response drops any filter applied to the previously shown
                // day. The list's context stays when the screen was left before the answer, where
                // getActivity() is null.
                adapter = new NotificationAdapter(recyclerView.getContext().getApplicationContext(), notifications);
                recyclerView.setAdapter(adapter);
                // When the response is an empty array or null, nothing is added, the size is 0 and
                // the empty-state layout appears over the blank list.
                if (notifications.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This menu only appears because onCreateView calls setHasOptionsMenu(true).
        menuInflater.inflate(R.menu.notification_filter_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notificaiton, container, false);
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.notification);
        recyclerView = view.findViewById(R.id.recyclerViewNotifications);
        database = AppDatabase.getInstance(getContext());
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The divider follows the layout manager's vertical orientation, so a line is drawn
        // between rows.
        dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        notifications = new ArrayList<NotificationBean>();
        // Empty until a day has loaded, so a filter pressed before then finds nothing.
        adapter = new NotificationAdapter(getActivity().getApplicationContext(), notifications);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        //Calendar
        Calendar minDate = Calendar.getInstance();
        // The calendar spans from five months before today to five months after it.
        minDate.add(Calendar.MONTH, -5);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 5);

        // Five dates fit on screen, each showing a short day name, a two-digit day and a short
        // month name.
        HorizontalCalendar calendarView = new HorizontalCalendar.Builder(view,R.id.calendarView)
                .startDate(minDate.getTime())
                .endDate(maxDate.getTime())
                .datesNumberOnScreen(5)
                .dayNameFormat("EEE")
                .dayNumberFormat("dd")
                .monthFormat("MMM")
                .showDayName(true)
                .showMonthName(true)
                .build();
        calendarView.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Date date, int position) {
               // Each selected date is formatted with dateFormat and loaded as a whole day, which
               // replaces the previous day's list.
               loadNotifications(dateFormat.format(date));
            }
        });

        //Dialog filter alert Box
        alertDialog = new Dialog(getActivity());
        // The dialog is built once per view and reused on every filter press, so the checkboxes
        // keep their state between openings.
        alertDialog.setContentView(R.layout.notifications_alertbox);
        // Touching outside does not close it. It closes through the filter button's handler.
        alertDialog.setCanceledOnTouchOutside(false);

        noDataLayout = view.findViewById(R.id.notification_no_data);
        //Initialization CheckBoxes
        ignitionOn = alertDialog.findViewById(R.id.Ignition_on);
        ignitionOff = alertDialog.findViewById(R.id.Ignition_off);
        overSpeed = alertDialog.findViewById(R.id.Overspeed);
        movement = alertDialog.findViewById(R.id.Movement);
        antiTheft = alertDialog.findViewById(R.id.AntiThef);
        din2On = alertDialog.findViewById(R.id.DIN2_on);
        din2Off = alertDialog.findViewById(R.id.DIN2_off);
        ain1 = alertDialog.findViewById(R.id.AIN1);
        powerCut = alertDialog.findViewById(R.id.power_cut);
        lowBattery = alertDialog.findViewById(R.id.low_battery);
        command = alertDialog.findViewById(R.id.Command);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification_filter_btn) {
            filterBtn = alertDialog.findViewById(R.id.btnfilter);
            vehicleEditText = alertDialog.findViewById(R.id.vehicle_list);
            vehicleNames.clear();
            vehicleNames.add("ALL");
            // The first suggestion is "ALL", followed by every device name from the local device
            // DAO. The list is rebuilt on each press so that it picks up newly stored devices.
            vehicleNames.addAll(database.deviceDao().getAllDeviceNames());
            ArrayAdapter vehicleAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, R.id.textview, vehicleNames);
            vehicleEditText.setAdapter(vehicleAdapter);
            alertDialog.show();

            // Setting the listener again replaces the earlier one, so one click runs exactly one
            // filter.
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View aView) {
                    selectedTypes.clear();
                    // The typed text is taken exactly as entered. Matching later uses equals, so a
                    // partial or differently cased name matches nothing.
                    selectedVehicle = vehicleEditText.getText().toString();
                    // Each checked box adds one message-type code, and every code is distinct.
                    // Because of this, the matching loops below add each notification at most
                    // once.
                    if (ignitionOn.isChecked()) {
                        selectedTypes.add("IGNITION_ON");
                    }
                    if (ignitionOff.isChecked()) {
                        selectedTypes.add("IGNITION_OFF");
                    }
                    if (overSpeed.isChecked()) {
                        selectedTypes.add("OVERSPEED");
                    }
                    if (movement.isChecked()) {
                        selectedTypes.add("MOVING_OUTSIDE_TIME");
                    }
                    if (antiTheft.isChecked()) {
                        selectedTypes.add("THEFT_ALERT");
                    }
                    if (din2On.isChecked()) {
                        selectedTypes.add("DIN2_ON");
                    }
                    if (din2Off.isChecked()) {
                        selectedTypes.add("DIN2_OFF");
                    }
                    if (ain1.isChecked()) {
                        selectedTypes.add("AIN1");
                    }
                    if (command.isChecked()) {
                        selectedTypes.add("COMMAND_RESPONSE");
                    }
                    if (powerCut.isChecked()) {
                        selectedTypes.add("POWERCUT_ALERT");
                    }
                    if (lowBattery.isChecked()) {
                        selectedTypes.add("LOWBATTERY_ALERT");
                    }
                    filterNotifications(selectedTypes, selectedVehicle);
                    alertDialog.dismiss();
                }
            });
        }
        // The superclass result is returned even after the filter item is handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always filters the full list of the loaded day, so successive filters don't narrow each
     * other. Before a day has loaded, the adapter is the empty one made in onCreateView. Empty
     * vehicle text means any vehicle, and no checked type means any type; with neither, the full
     * list is restored.
     */
    public void filterNotifications(ArrayList<String> types, String selectedVehicle) {
        // Typing or picking "ALL" therefore behaves the same as leaving the vehicle field empty.
        if ("ALL".equals(selectedVehicle)) selectedVehicle = ""; // "ALL" means any vehicle
        ArrayList<NotificationBean> filteredNotification = new ArrayList<NotificationBean>();
        // The four branches cover types given or not, crossed with vehicle given or not. For
        // example, types {OVERSPEED} with vehicle "" takes the second branch and keeps every
        // overspeed notification from any vehicle.
        if (types.size() > 0 &&  !"".equals(selectedVehicle)) {
            for (NotificationBean notification : notifications) {
                for (String type : types) {
                    // The outer loop runs over notifications, so the filtered list keeps the day's
                    // original order.
                    if (notification.getMsg_type().equals(type) && notification.getDeviceName().equals(selectedVehicle)) {
                        filteredNotification.add(notification);
                    }
                }
            }
            // Only the adapter's list is replaced. notifications itself is untouched, so the next
            // filter starts again from the full day.
            adapter.notifications = filteredNotification;
            adapter.notifyDataSetChanged();
        } else if (types.size() > 0 &&  "".equals(selectedVehicle)) {
            for (NotificationBean notification : notifications) {
                for (String type : types) {
                    if (notification.getMsg_type().equals(type) ) {
                        filteredNotification.add(notification);
                    }
                }
            }
            adapter.notifications = filteredNotification;
            adapter.notifyDataSetChanged();
        } else if (types.size() == 0 && !"".equals(selectedVehicle)) {
            for (NotificationBean notification : notifications) {
                if (notification.getDeviceName().equals(selectedVehicle)) {
                    filteredNotification.add(notification);
                }
            }
            adapter.notifications = filteredNotification;
            adapter.notifyDataSetChanged();
        } else {
            // With no types checked and no vehicle, the adapter gets the full day's list back.
            adapter.setNotifications(notifications);
        }
    }
}
