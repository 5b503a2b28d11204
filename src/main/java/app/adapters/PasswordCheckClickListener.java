/*
 * Checks the password typed into the command password dialog and, on a match, opens the vehicle
 * command dialog for the tapped device. The expected password is read from the
 * SEND_COMMAND_DEFAULT_PASSWORD preference, with a fallback value given in the call. On success it
 * picks the command to offer, stores it in the adapter's pending field, and hands copies of the
 * device fields to a CommandOptionClickListener. On failure it shows an error toast and leaves the
 * password dialog open.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class PasswordCheckClickListener implements View.OnClickListener {
    /**
     * The view that opened the password dialog. The error toast looks up its container inside it.
     */
    public final View clickedView;
    public final PasswordPromptClickListener prompt;

    public PasswordCheckClickListener(PasswordPromptClickListener prompt, View clickedView) {
        this.prompt = prompt;
        this.clickedView = clickedView;
    }

    @Override
    public void onClick(View buttonView) {
        String commandPassword = (String) UtcDates.readPreference(this.prompt.adapter.context, "SEND_COMMAND_DEFAULT_PASSWORD", "5555");
        // The EditText is found in adapter.dialog, the Dialog set by PasswordPromptClickListener,
        // so that prompt must have run first.
        String enteredPassword = ((EditText) this.prompt.adapter.dialog.findViewById(R.id.textpass)).getText().toString();
        // The comparison is exact and case-sensitive with no trimming, so surrounding spaces make
        // the password fail.
        if (commandPassword.equals(enteredPassword)) {
            // The password dialog is closed only on success. After a wrong entry it stays open for
            // another try.
            this.prompt.adapter.dialog.dismiss();
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.prompt.adapter.context);
            LayoutInflater inflater = (LayoutInflater) this.prompt.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.vehicle_command_dialog, null);
            alertDialogBuilder.setView(dialogView);
            androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();

            TextView deviceTitle = dialogView.findViewById(R.id.device_title);
            ImageView deviceIcon = dialogView.findViewById(R.id.device_icon);
            TextView lastCommandText = dialogView.findViewById(R.id.last_command_title);
            ImageView commandOption = dialogView.findViewById(R.id.command_button);
            ImageView commandStatus = dialogView.findViewById(R.id.command_status);

            // Offer the opposite of the last command sent to the device
            if (this.prompt.device.getLast_command() != null && this.prompt.device.getLast_command().contains("ENGINE_STOP")) {
                // Reached when the last command contains ENGINE_STOP anywhere in its text. A null
                // last command goes to the else branch.
                commandOption.setImageResource(R.drawable.lock_command);
                commandStatus.setBackgroundResource(R.drawable.red_commandbutton);
                this.prompt.adapter.pending = "ENGINE_START";
            } else {
                commandOption.setImageResource(R.drawable.unlock_command);
                commandStatus.setBackgroundResource(R.drawable.green_commandbutton);
                this.prompt.adapter.pending = "ENGINE_START";
                this.prompt.adapter.pending = "ENGINE_STOP";
            }

            // Icon and command choice come from the device captured by the prompt, while the
            // title, id, model and statuses come from adapter.devices at the stored position. They
            // describe the same device only while that position still holds it.
            deviceIcon.setImageResource(UtcDates.vehicleIcon(this.prompt.device.getVehicle_type()));
            deviceTitle.setText(this.prompt.adapter.devices.get(this.prompt.position).getName());

            TextView commandTitle = dialogView.findViewById(R.id.cmd_title);
            String lastCommand = this.prompt.adapter.devices.get(this.prompt.position).getLast_command();
            // The last-command title is made visible only here and is never hidden. When there is
            // no last command, lastCommandText is left untouched.
            if (lastCommand != null) {
                commandTitle.setVisibility(View.VISIBLE);
                lastCommandText.setText(this.prompt.device.getLast_command());
            }

            long deviceId = this.prompt.adapter.devices.get(this.prompt.position).getId();
            String deviceModel = this.prompt.adapter.devices.get(this.prompt.position).getDevice_model();
            String deviceStatus = this.prompt.adapter.devices.get(this.prompt.position).getStatus();
            String serviceStatus = this.prompt.adapter.devices.get(this.prompt.position).getService_status();

            // Device fields are copied from devices at this moment. pending stays on the
            // adapter and is read later, when the command is sent and logged.
            commandOption.setOnClickListener(new CommandOptionClickListener(this, alertDialog, serviceStatus, deviceStatus, deviceId, deviceModel));
            alertDialog.show();
            return;
        }

        String error;
        // An empty entry gets the select_commandpassword message, and any other mismatch gets
        // select_correct, both from string resources.
        if (enteredPassword.isEmpty()) {
            error = this.prompt.adapter.context.getString(R.string.select_commandpassword);
        } else {
            error = this.prompt.adapter.context.getString(R.string.select_correct);
        }

        LayoutInflater inflater = (LayoutInflater) this.prompt.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.custom_toast_error, this.clickedView.findViewById(R.id.custom_toast_container_err));
        TextView toastText = toastView.findViewById(R.id.text);
        toastText.setText(error);

        Toast toast = new Toast(this.prompt.adapter.context);
        // LENGTH_SHORT here, unlike the long toasts of the command steps.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
