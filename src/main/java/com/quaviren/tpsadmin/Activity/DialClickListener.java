/*
 * Opens the phone dialer pre-filled with the driver's number when the call button is tapped. The
 * number is read from the activity only at click time, so each tap uses whatever the latest
 * successful poll stored.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialClickListener implements View.OnClickListener {
    public final LiveDataCallback callback;

    public DialClickListener(LiveDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(new StringBuilder("tel:").append(callback.poller.activity.driverMobile).toString()));
        callback.poller.activity.startActivity(intent);
    }
}
