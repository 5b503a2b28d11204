/*
 * Hosts the main navigation. onCreate fills the drawer menu from DESTINATIONS, using each index as
 * the item id, and show() turns an id into a fragment placed in nav_host_fragment. Every creation
 * also calls loadDevices, which fetches the vehicle list with the stored token and saves it
 * through DeviceListFragment.storeDevices. The static expiryAlertShown flag makes later creations
 * in the same process skip the service end date dialog.
 */
package com.quaviren.tpsadmin.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.Fragment.UserSettingsFragment;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.DeviceExpiryAdapter;
import app.fragment.DeviceListFragment;
import app.fragment.HistoryFragment;
import app.fragment.LiveTrackFragment;
import app.fragment.LogbookFragment;
import app.fragment.NotificationFragment;
import app.fragment.ReportFragment;
import app.fragment.SubscriptionFragment;
import app.fragment.TicketFragment;
import app.network.ResponseCallback;

/**
 * The main screen: a navigation drawer whose destinations are shown in nav_host_fragment. It opens
 * on the live-tracking list and stores the vehicles; after login it shows their service end dates once.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Order matters here. An entry's index becomes its menu item id and order, and show() maps the
     * same index to a fragment, so inserting or moving a title needs the same change in the
     * switch.
     */
    public static final int[] DESTINATIONS = {R.string.livetrack, R.string.vehicle_drawable, R.string.history,
            R.string.report, R.string.notification, R.string.logbook, R.string.ticket, R.string.subscription, R.string.setting};
    /**
     * Because the field is static, it outlives recreation of this activity and is false again only
     * in a new process, unless other code resets it.
     */
    public static boolean expiryAlertShown;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle toggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        for (int i = 0; i < DESTINATIONS.length; i++) {
            // Group 0, item id i, order i: the id handed back in onNavigationItemSelected is the
            // DESTINATIONS index.
            navigationView.getMenu().add(0, i, i, DESTINATIONS[i]);
        }
        navigationView.setNavigationItemSelectedListener(this);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the listener and home-as-up are set, so the home icon matches the drawer's
        // current open or closed state.
        toggle.syncState();
        // On recreation the fragment manager restores the fragment that was showing, so the
        // live-tracking list is placed only on a fresh start.
        if (savedInstanceState == null) {
            show(0);
        }
        // Vehicles are fetched on every creation and only the dialog depends on the flag. The flag
        // is set right after this call, so later creations pass false.
        loadDevices(!expiryAlertShown);
        expiryAlertShown = true;
    }

    public void show(int destination) {
        Fragment fragment;
        switch (destination) {
            case 1: fragment = new DeviceListFragment(); break;
            case 2: fragment = new HistoryFragment(); break;
            case 3: fragment = new ReportFragment(); break;
            case 4: fragment = new NotificationFragment(); break;
            case 5: fragment = new LogbookFragment(); break;
            case 6: fragment = new TicketFragment(); break;
            case 7: fragment = new SubscriptionFragment(); break;
            case 8: fragment = new UserSettingsFragment(); break;
            // Index 0 and any id outside 1 to 8 fall through to the live-tracking list.
            default: fragment = new LiveTrackFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, null).commit();
        drawer.closeDrawers();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        show(item.getItemId());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items go to
        // the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Stores the vehicles as the vehicle list does, so every vehicle picker has them; with showExpiryAlert
     * also shows their service end dates in login_subscription_alert rows.
     */
    public void loadDevices(final boolean showExpiryAlert) {
        String url = MessageFormat.format("https://portal.example/api/v1.0/device?access_token={0}", (String) UtcDates.readPreference(this, "ACCESS_TOKEN", ""));
        UtcDates.sendGet(this, url, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                DeviceBean[] devices = new Gson().fromJson(response.toString(), DeviceBean[].class);
                // isFinishing drops a reply that arrives after the activity started closing. A
                // JSON null body parses to null here and is also ignored.
                if (isFinishing() || devices == null) return;
                // The devices are stored before the alert check, so the store is refreshed even
                // when no dialog will show. An empty array is stored, but no dialog appears.
                DeviceListFragment.storeDevices(AppDatabase.getInstance(HomeActivity.this), devices, new ArrayList<DeviceBean>());
                if (!showExpiryAlert || devices.length == 0) return;
                RecyclerView list = new RecyclerView(HomeActivity.this);
                list.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                // Copying into an ArrayList gives the adapter a resizable list rather than the
                // fixed-size Arrays.asList view.
                list.setAdapter(new DeviceExpiryAdapter(HomeActivity.this, new ArrayList<>(Arrays.asList(devices))));
                new AlertDialog.Builder(HomeActivity.this).setTitle(R.string.subscription).setView(list)
                        .setPositiveButton(android.R.string.ok, null).show();
            }

            @Override
            public void onError(VolleyError error) {
                UtcDates.showErrorToast(error, HomeActivity.this);
            }
        });
    }
}
