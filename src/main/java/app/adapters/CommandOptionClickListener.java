/*
 * Handles a tap on the command button of the vehicle command dialog. It closes that dialog and
 * opens a confirmation dialog whose Yes and No buttons get a CommandConfirmClickListener and a
 * CommandCancelClickListener. The fields hold the device data copied when the password was
 * accepted, and both listeners read them through their reference to this object.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.quaviren.tpsadmin.R;

public class CommandOptionClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * serviceStatus and status are compared later with EXPIRED and online to decide whether a
     * command is sent.
     */
    public final String serviceStatus;
    public final String status;
    public final PasswordCheckClickListener checkListener;
    public final long deviceId;
    public final String deviceModel;

    public CommandOptionClickListener(PasswordCheckClickListener passwordCheckClickListener, androidx.appcompat.app.AlertDialog alertDialog, String serviceStatus2, String status2, long deviceId2, String deviceModel2) {
        this.checkListener = passwordCheckClickListener;
        this.dialog = alertDialog;
        this.serviceStatus = serviceStatus2;
        this.status = status2;
        this.deviceId = deviceId2;
        this.deviceModel = deviceModel2;
    }

    @Override
    public void onClick(View commandButton) {
        this.dialog.dismiss();
        androidx.appcompat.app.AlertDialog.Builder commandConfirmBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.checkListener.prompt.adapter.context);
        LayoutInflater commandConfirmInflater = (LayoutInflater) this.checkListener.prompt.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View commandConfirm = commandConfirmInflater.inflate(R.layout.command_confirmation, null);
        commandConfirmBuilder.setView(commandConfirm);
        androidx.appcompat.app.AlertDialog commandConfirmDialog = commandConfirmBuilder.create();
        // Touching outside does not close the confirmation, but the back key still can, since
        // cancelable is left at its default.
        commandConfirmDialog.setCanceledOnTouchOutside(false);

        Button btnYes = commandConfirm.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new CommandConfirmClickListener(this, commandConfirmDialog, commandConfirm));
        commandConfirm.findViewById(R.id.btn_no).setOnClickListener(new CommandCancelClickListener(this, commandConfirmDialog));
        commandConfirmDialog.show();
    }
}
