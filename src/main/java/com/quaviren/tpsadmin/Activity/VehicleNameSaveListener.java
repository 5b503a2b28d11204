/*
 * On SAVE in the name dialog, it puts the vehicle id and the EditText's name into a JSON body and
 * sends it by PUT with the stored access token. It gives VehicleNameResponseCallback a new bean
 * carrying the id and the name as a string. It does not touch the activity's shared vehicle bean.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleNameSaveListener implements DialogInterface.OnClickListener {

    public final VehicleSettingsActivity activity;

    public final EditText nameEdit;

    public VehicleNameSaveListener(VehicleSettingsActivity activity, EditText nameEdit) {
        this.activity = activity;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        JSONObject jsonObject = new JSONObject();

        // Only the id and the name are set on this bean.
        final DeviceBean vehicle = new DeviceBean();

        try {
            jsonObject.put("id", activity.vehicleId);
            jsonObject.put("name", nameEdit.getText());
            vehicle.setId(activity.vehicleId);
            vehicle.setName(nameEdit.getText().toString());

            String accessToken = (String) UtcDates.readPreference(activity, "ACCESS_TOKEN", "");
            // MessageFormat substitutes the token for {0}.
            String URL = "https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}";

            UtcDates.sendPut(activity, MessageFormat.format(URL, accessToken), jsonObject, new VehicleNameResponseCallback(this, vehicle));

        } catch (JSONException ignored) {

        }

    }
}
