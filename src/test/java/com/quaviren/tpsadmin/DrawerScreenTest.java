/*
 * Base for tests of single drawer destinations. open logs in as admin, builds the home screen
 * through an ActivityController kept in a field so backHome can pause and resume it, waits until
 * the vehicles are stored, then switches destination. The list helpers force their own layout
 * pass, so rows can be read without a real window, and the dialog helpers read only the latest
 * dialog while it shows.
 */
package com.quaviren.tpsadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.db.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens the home screen's drawer destinations as admin and reads their lists and dialogs. */
public abstract class DrawerScreenTest extends AppTest {
    protected ActivityController<HomeActivity> homeController;
    protected HomeActivity home;

    /** Logs in as admin, lets the home screen store the vehicles, then opens the destination. */
    protected HomeActivity open(int destination) throws Exception {
        loginAs("admin", "admin123");
        homeController = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        home = homeController.get();
        // Waits for the four device names the home screen stores for admin; a destination opened
        // earlier could find the device table still empty.
        waitFor(() -> AppDatabase.getInstance(app).deviceDao().getAllDeviceNames().size() == 4);
        home.show(destination);
        // Idling runs the fragment transaction and the first posted work of the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Back on the home screen from another screen: it pauses and resumes. */
    protected void backHome() {
        // Pause then resume mirrors returning from another activity, so the screen's resume-time
        // work runs, such as the logbook reloading its list.
        homeController.pause().resume();
    }

    protected Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The list's rows after a layout pass; null until the list has an adapter. */
    protected static View[] rows(RecyclerView list) {
        if (list == null || list.getAdapter() == null) return null;
        // Measures at exactly 1000 by 8000 pixels and lays out at that size, so the list attaches
        // rows for as many items as fit, instead of the none a never-laid-out list has.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getChildAt(i);
        return rows;
    }

    /** The first row showing the text. */
    protected static View row(RecyclerView list, String text) {
        // Expects the list to have an adapter; rows returns null otherwise and the loop would
        // throw.
        for (View row : rows(list)) {
            if (showsText(row, text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one was dismissed, so
        // assertNull(dialogView()) checks that a dialog closed.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    protected static boolean dialogShows(String text) {
        View view = dialogView();
        return view != null && showsText(view, text);
    }
}
