/*
 * Drives HomeActivity through its navigation drawer as admin and checks which fragment each menu
 * id shows, the lock icons and stored rows of the vehicle list, the subscription end dates and the
 * expiry alert dialog. The helpers pick a drawer item by id, wait for a list's adapter to reach an
 * expected count, then take the laid-out children as rows. The h2000dp qualifier gives a tall
 * screen, so every row of these short lists can be laid out as a child at once.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.fragment.DeviceListFragment;
import app.fragment.LiveTrackFragment;
import app.fragment.SubscriptionFragment;

/** The home screen's drawer, the vehicle list, the subscriptions and the expiry alert. */
@Config(qualifiers = "h2000dp")
public class HomeScreenTest extends AppTest {

    /** Opens the home screen logged in as admin and picks a destination from its drawer. */
    static HomeActivity openFromDrawer(int destination) {
        // Callers log in first, so the screen opens as admin.
        HomeActivity home = start(HomeActivity.class, new Intent());
        pick(home, destination);
        return home;
    }

    static void pick(HomeActivity home, int destination) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
        // An always-true condition idles the main looper once, running the fragment transaction
        // the menu action posted.
        waitFor(() -> true);
    }

    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The shown rows of the list, once it has the given number of them. */
    static List<View> rows(HomeActivity home, int id, int count) {
        // Looked up in the shown fragment's view, so the right destination must already be picked.
        RecyclerView list = shown(home).getView().findViewById(id);
        // Adapter count first, then one more idle so the layout pass attaches that many children
        // before getChildCount is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        waitFor(() -> true);
        // Requires every row on screen at once, which the tall screen of this class allows.
        assertEquals("shown rows", count, list.getChildCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static View row(List<View> rows, String text) {
        for (View row : rows) if (showsText(row, text)) return row;
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theDrawerOpensEachDestinationWithItsTitle() throws Exception {
        // Android starts the manifest's providers with the app; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        loginAs("admin", "admin123");
        // Destination 0 shows LiveTrackFragment; the loop then walks DESTINATIONS backward from
        // the last index to 0, and each title must equal the string resource at the same index.
        HomeActivity home = openFromDrawer(0);
        assertTrue(shown(home) instanceof LiveTrackFragment);
        for (int i = HomeActivity.DESTINATIONS.length - 1; i >= 0; i--) {
            pick(home, i);
            assertEquals(home.getString(HomeActivity.DESTINATIONS[i]), String.valueOf(home.getTitle()));
        }
    }

    @Test
    public void theVehicleListShowsTheActiveVehiclesWithTheirLockAndStoresThem() throws Exception {
        loginAs("admin", "admin123");
        HomeActivity home = openFromDrawer(1);
        assertTrue(shown(home) instanceof DeviceListFragment);
        // Four rows, although the subscriptions list five vehicles.
        List<View> rows = rows(home, R.id.recyclerViewcommand, 4);
        // The lock state shows as a drawable resource: red for Bus 07, green for Car 01.
        assertEquals(R.drawable.red_lockimg, lock(row(rows, "Bus 07")));
        assertEquals(R.drawable.green_lockimg, lock(row(rows, "Car 01")));
        // getRootView searches the whole window, so Bike 03 must appear nowhere, not only outside
        // the laid-out rows.
        assertFalse(showsText(rows.get(0).getRootView(), "Bike 03"));
        // Leaving and reopening the list stores the vehicles again; the table must then still hold
        // four devices, not eight, so repeated storing does not duplicate them.
        pick(home, 0);
        pick(home, 1);
        rows(home, R.id.recyclerViewcommand, 4);
        List<DeviceBean> stored = AppDatabase.getInstance(app).deviceDao().getAllDevices();
        assertEquals(4, stored.size());
        // Device 102's driver name shows the stored rows carry more than the names.
        assertEquals("Driver Two", AppDatabase.getInstance(app).deviceDao().getDevice(102).getDriver_name());
    }

    static int lock(View row) {
        // getCreatedFromResId gives the drawable resource the background came from, so the test
        // compares resource ids, not pixels.
        return shadowOf(row.findViewById(R.id.command_send).getBackground()).getCreatedFromResId();
    }

    @Test
    public void subscriptionsListEveryVehiclesEndDateMarkingTheExpired() throws Exception {
        loginAs("admin", "admin123");
        HomeActivity home = openFromDrawer(7);
        assertTrue(shown(home) instanceof SubscriptionFragment);
        // Five rows, Bike 03 among them, which the vehicle list leaves out.
        List<View> rows = rows(home, R.id.Recycler_subscription, 5);
        // Bike 03 carries the expired label; Car 01 carries only the expires label.
        assertTrue(showsText(row(rows, "Bike 03"), "Expired On"));
        assertTrue(showsText(row(rows, "Car 01"), "Expires On"));
        assertFalse(showsText(row(rows, "Car 01"), "Expired On"));
    }

    @Test
    public void theExpiryAlertShowsOnceAfterLogin() throws Exception {
        loginAs("admin", "admin123");
        // Cleared so this start counts as the first after login; startServer sets it true for
        // every other test.
        HomeActivity.expiryAlertShown = false;
        start(HomeActivity.class, new Intent());
        // Waits for a dialog that shows Car 22, which tells the alert apart from any other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Car 22"));
        Dialog alert = ShadowDialog.getLatestDialog();
        View view = alert.getWindow().getDecorView();
        assertTrue(showsText(view, "Expired On"));
        assertTrue(showsText(view, "Days left)"));
        // Bike 03's row bound again to Car 01, as scrolling reuses it, loses the expired tint.
        RecyclerView list = (RecyclerView) ((ViewGroup) alert.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.add(list.getChildAt(i));
        // Rebinding the Bike 03 holder to position 0, as scrolling would, must reset the
        // background to transparent; an adapter that set the background only for expired rows
        // would leave the old one on the reused view.
        RecyclerView.ViewHolder bike = list.getChildViewHolder(row(shown, "Bike 03"));
        list.getAdapter().bindViewHolder(bike, 0);
        assertTrue(showsText(bike.itemView, "Car 01"));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bike.itemView.getBackground()).getColor());
        // A second start must not alert again: after 500 ms of looper idling, the latest dialog
        // must still be this dismissed one.
        alert.dismiss();
        start(HomeActivity.class, new Intent());
        // waitFor with a time condition doubles as a fixed 500 ms of idling.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertSame(alert, ShadowDialog.getLatestDialog());
    }
}
