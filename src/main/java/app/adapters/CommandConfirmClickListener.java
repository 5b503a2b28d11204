/*
 * Handles the Yes button of the command confirmation dialog. It first closes the dialog, then
 * checks the device fields copied into the option listener. An EXPIRED service status shows an
 * error toast, and a status other than online shows a not-connected toast. Only an online device
 * gets a PUT request built from those fields. The reply goes to a CommandResponseCallback that
 * keeps a reference to this listener, so it can reach the same dialog view, device id and adapter.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandConfirmClickListener implements View.OnClickListener {
    /**
     * Root view of the confirmation layout. The error toasts look up their container in it, and
     * CommandResponseCallback uses it for its toasts too.
     */
    public final View dialogView;
    public final CommandOptionClickListener optionListener;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CommandConfirmClickListener(CommandOptionClickListener commandOptionClickListener, androidx.appcompat.app.AlertDialog commandConfirmDialog, View commandConfirm) {
        this.optionListener = commandOptionClickListener;
        this.dialog = commandConfirmDialog;
        this.dialogView = commandConfirm;
    }

    @Override
    public void onClick(View View) {
        this.dialog.dismiss();
        LayoutInflater inflater;
        View errorView;
        // The service check comes first, so an expired device shows the expired message even when
        // it is online.
        if (!"EXPIRED".equals(this.optionListener.serviceStatus)) {
            if ("online".equals(this.optionListener.status)) {
                // Request body holds deviceId, model and command_name. command_name is the
                // adapter's pending value at the moment of sending.
                JSONObject commandObj = new JSONObject();
                // Any exception from building the body or starting the request is only logged
                // under the tag Error, so the user sees no toast for it.
                try {
                    commandObj.put("deviceId", this.optionListener.deviceId);
                    commandObj.put("model", this.optionListener.deviceModel);
                    commandObj.put("command_name", this.optionListener.checkListener.prompt.adapter.pending);
                    String accessToken = (String) UtcDates.readPreference(this.optionListener.checkListener.prompt.adapter.context, "ACCESS_TOKEN", "");
                    // The token fills the single {0} argument, and as a String it is inserted by
                    // MessageFormat without number formatting.
                    String requestUrl = new MessageFormat("https://api.service.example/api/v1.0/device/command?access_token={0}").format(new Object[]{accessToken});
                    UtcDates.sendPut(this.optionListener.checkListener.prompt.adapter.context, requestUrl, commandObj, new CommandResponseCallback(this));
                } catch (JSONException e) {
                    Log.e("Error", e.getMessage());
                } catch (Exception e2) {
                    Log.e("Error", e2.getMessage());
                }
            } else {
                inflater = (LayoutInflater) this.optionListener.checkListener.prompt.adapter.context.getSystemService("layout_inflater");
                errorView = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) this.dialogView.findViewById(R.id.custom_toast_container_err));
                TextView errText = (TextView) errorView.findViewById(R.id.text);
                errText.setText("Device is not connected to the server. Try again later");
                Toast toast = new Toast(this.optionListener.checkListener.prompt.adapter.context);
                // Duration 1 is Toast.LENGTH_LONG.
                toast.setDuration(1);
                toast.setView(errorView);
                toast.show();
            }
            return;
        }

        inflater = (LayoutInflater) this.optionListener.checkListener.prompt.adapter.context.getSystemService("layout_inflater");
        errorView = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) this.dialogView.findViewById(R.id.custom_toast_container_err));
        TextView errText = (TextView) errorView.findViewById(R.id.text);
        errText.setText("Your service has been expired! Please contact to customer care.");
        Toast toast = new Toast(this.optionListener.checkListener.prompt.adapter.context);
        toast.setDuration(1);
        toast.setView(errorView);
        toast.show();
    }
}
