/*
 * Runs when SAVE is pressed in the chassis dialog. It puts the vehicle id and the EditText's text
 * into a JSON body, sets the same two values on a fresh bean for ChasisNoResponseCallback, and
 * copies the number into the activity's shared vehicle bean. It then sends the body by PUT with
 * the stored access token in the URL.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ChasisNoSaveListener implements DialogInterface.OnClickListener {

    public final VehicleSettingsActivity activity;

    public final EditText chasisEdit;

    public final DeviceBean device;

    public ChasisNoSaveListener(VehicleSettingsActivity activity, EditText chasisEdit, DeviceBean device) {

        this.activity = activity;
        this.chasisEdit = chasisEdit;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JSONObject jsonParams = new JSONObject();

        final DeviceBean vehicleUpdate = new DeviceBean();

        try {
            //assign device id
            jsonParams.put("id", activity.vehicleId);

            jsonParams.put("chasis_no", chasisEdit.getText().toString());
            vehicleUpdate.setId(activity.vehicleId);
            vehicleUpdate.setChasis_no(chasisEdit.getText().toString());

            // The shared bean changes before any reply arrives, so reopening the dialog shows this
            // text whatever the server answers.
            device.setChasis_no(chasisEdit.getText().toString());

            String accessToken = (String) UtcDates.readPreference(activity, "ACCESS_TOKEN", "");
            // MessageFormat fills {0} with the token read above.
            String URL = "https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}";

            UtcDates.sendPut(activity, MessageFormat.format(URL, accessToken), jsonParams, new ChasisNoResponseCallback(this, vehicleUpdate));

        } catch (JSONException ignored) {

        }
    }
}
