/*
 * Handles the No button of the command confirmation dialog. It dismisses that dialog and then the
 * command dialog that the option listener holds, and sends no command.
 */
package app.adapters;

import android.view.View;

public class CommandCancelClickListener implements View.OnClickListener {
    public final CommandOptionClickListener optionListener;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CommandCancelClickListener(CommandOptionClickListener commandOptionClickListener, androidx.appcompat.app.AlertDialog commandConfirmDialog) {
        this.optionListener = commandOptionClickListener;
        this.dialog = commandConfirmDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.optionListener.dialog.dismiss();
    }
}
