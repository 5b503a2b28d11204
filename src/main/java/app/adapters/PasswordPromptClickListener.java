/*
 * Opens the command password dialog for one device row. Each tap creates a new Dialog, stores it
 * in the adapter's dialog field for PasswordCheckClickListener to read, and wires its authButton
 * to that listener.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DeviceBean;

public class PasswordPromptClickListener implements View.OnClickListener {
    public final int position;
    public final DeviceBean device;
    public final DeviceAdapter adapter;

    public PasswordPromptClickListener(DeviceAdapter deviceAdapter, DeviceBean device, int position) {
        this.adapter = deviceAdapter;
        this.device = device;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the tapped view's context.
        this.adapter.dialog = new Dialog(v.getContext());
        this.adapter.dialog.setContentView(R.layout.vehicles_passwordlook);
        this.adapter.dialog.findViewById(R.id.authButton).setOnClickListener(new PasswordCheckClickListener(this, v));
        this.adapter.dialog.show();
    }
}
