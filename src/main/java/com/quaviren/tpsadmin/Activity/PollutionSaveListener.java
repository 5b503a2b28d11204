/*
 * On SAVE in the pollution dialog, it reads the date text, which the activity's picker writes as
 * yyyy-MM-dd. It sends that date with the vehicle id as a JSON PUT body using the stored access
 * token, and gives PollutionResponseCallback a fresh bean holding just that id and date.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.models.DeviceBean;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PollutionSaveListener implements DialogInterface.OnClickListener {

    public final VehicleSettingsActivity activity;

    public final EditText pollutionEdit;

    public final DeviceBean device;

    public PollutionSaveListener(VehicleSettingsActivity activity, EditText pollutionEdit, DeviceBean device) {

        this.activity = activity;
        this.pollutionEdit = pollutionEdit;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        JSONObject jsonParams = new JSONObject();

        final DeviceBean vehicleUpdate = new DeviceBean();

        try {

            jsonParams.put("id", activity.vehicleId);

            jsonParams.put("pollution_exp_date", pollutionEdit.getText().toString());
            vehicleUpdate.setId(activity.vehicleId);
            vehicleUpdate.setPollution_exp_date(pollutionEdit.getText().toString());

            // The shared vehicle bean gets the date before any reply, so the next dialog open
            // pre-fills it regardless of the outcome.
            device.setPollution_exp_date(vehicleUpdate.getPollution_exp_date());

            String accessToken = (String) UtcDates.readPreference(activity, "ACCESS_TOKEN", "");
            // MessageFormat replaces {0} with the token read above.
            String URL = "https://school.fleet.example/api/v1.0/vehicledetails?access_token={0}";

            UtcDates.sendPut(activity, MessageFormat.format(URL, accessToken), jsonParams, new PollutionResponseCallback(this, vehicleUpdate));

        } catch (JSONException ignored) {

        }
    }
}
