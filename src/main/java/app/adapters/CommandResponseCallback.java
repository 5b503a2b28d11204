/*
 * Handles the reply to the command PUT sent by CommandConfirmClickListener. Gson parses the reply
 * text into an APISuccessResponse. A status of success swaps the navigation host to a new
 * DeviceListFragment, shows the server message in a toast and asks that fragment to load the
 * device's details. Any other status only shows the message. Network errors go to
 * UtcDates.showErrorToast, and context, device id and pending command are all reached through the
 * confirm listener's chain of references.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.CommandLogBean;

import java.util.Date;

import app.fragment.DeviceListFragment;
import app.network.ResponseCallback;

public class CommandResponseCallback implements ResponseCallback {
    public final CommandConfirmClickListener confirmListener;

    public CommandResponseCallback(CommandConfirmClickListener commandConfirmClickListener) {
        this.confirmListener = commandConfirmClickListener;
    }

    @Override
    public void onSuccess(Object response) {
        Gson gson = new Gson();
        APISuccessResponse apiSuccessResponse = gson.fromJson(response.toString(), APISuccessResponse.class);
        // Only the exact lowercase status success counts. equals is called on the literal, so a
        // null status falls to the else branch.
        if ("success".equals(apiSuccessResponse.getStatus())) {
            CommandLogBean commandLogBean = new CommandLogBean();
            // The send time is the phone's current time, formatted with the adapter's dateFormat.
            // The command is read from pending when the reply arrives, not when it was sent.
            commandLogBean.setSendTime(confirmListener.optionListener.checkListener.prompt.adapter.dateFormat.format(new Date()));
            commandLogBean.setDeviceId(confirmListener.optionListener.deviceId);
            commandLogBean.setCommand(confirmListener.optionListener.checkListener.prompt.adapter.pending);

            DeviceListFragment deviceListFragment = new DeviceListFragment();
            // The adapter's context must be a FragmentActivity. Any other Context throws
            // ClassCastException here.
            FragmentTransaction fragmentTransaction = ((androidx.fragment.app.FragmentActivity) confirmListener.optionListener.checkListener.prompt.adapter.context).getSupportFragmentManager().beginTransaction();
            // R.id.nav_host_fragment must exist in the activity's layout for the replacement to
            // find its container when the transaction runs.
            fragmentTransaction.replace(R.id.nav_host_fragment, deviceListFragment, null);
            // addToBackStack lets the back key undo the replacement and return to the fragment
            // shown before.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            LayoutInflater inflater = (LayoutInflater) confirmListener.optionListener.checkListener.prompt.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View successView = inflater.inflate(R.layout.custom_toast, confirmListener.dialogView.findViewById(R.id.custom_toast_container));
            TextView successText = successView.findViewById(R.id.text);
            successText.setText(apiSuccessResponse.getMessage());

            Toast toast = new Toast(confirmListener.optionListener.checkListener.prompt.adapter.context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(successView);
            toast.show();

            // The call goes to the same instance that was just committed, passing the adapter
            // context and the device id the command was sent for.
            deviceListFragment.loadDeviceDetails(confirmListener.optionListener.checkListener.prompt.adapter.context, confirmListener.optionListener.deviceId);
        } else {
            LayoutInflater inflater = (LayoutInflater) confirmListener.optionListener.checkListener.prompt.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A rejected command uses the same custom_toast layout as a successful one; only the
            // server message differs.
            View errorView = inflater.inflate(R.layout.custom_toast, confirmListener.dialogView.findViewById(R.id.custom_toast_container));
            TextView errText = errorView.findViewById(R.id.text);
            errText.setText(apiSuccessResponse.getMessage());

            Toast toast = new Toast(confirmListener.optionListener.checkListener.prompt.adapter.context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(errorView);
            toast.show();
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError errorResponse) {
        // The Volley error is not parsed here. UtcDates.showErrorToast receives the raw error and
        // the adapter context.
        UtcDates.showErrorToast(errorResponse, confirmListener.optionListener.checkListener.prompt.adapter.context);
    }
}
