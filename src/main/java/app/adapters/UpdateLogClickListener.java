/*
 * Handles a tap on a logbook entry by opening Update_Log_fragment in the main navigation
 * container, passing the entry's id as a string argument.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.quaviren.tpsadmin.Fragment.Update_Log_fragment;
import com.quaviren.tpsadmin.R;

/**
 * Opens Update_Log_fragment for one log entry. The adapter argument is not kept.
 */
public class UpdateLogClickListener implements View.OnClickListener {
    /**
     * Id of the log entry, passed on as its decimal text under the key vehicleId_log.
     */
    public final long logId;

    public UpdateLogClickListener(LogbookAdapter adapter, long logId) {
        this.logId = logId;
    }
    @Override
    public void onClick(View view) {
        final Fragment fragment = new Update_Log_fragment();

        Bundle bundle = new Bundle();
        bundle.putString("vehicleId_log", String.valueOf(logId));
        fragment.setArguments(bundle);
        // LogbookAdapter.context must be an instance of FragmentActivity, or this cast throws
        // ClassCastException.
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) LogbookAdapter.context;
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // replace swaps out the fragment now in nav_host_fragment, addToBackStack lets the back
        // button restore it, and commit schedules the transaction rather than running it at once.
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
