/*
 * Handles the reply to the vehicle-name PUT from VehicleNameSaveListener. When the parsed status
 * is "success", it stores the new name in the local device row by id, shows the dialog's text in
 * the activity's name label and pops the confirmation toast. A request error goes to
 * UtcDates.showErrorToast, and any other status changes nothing.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.DeviceBean;

import app.dao.DeviceDao;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;

public class VehicleNameResponseCallback implements ResponseCallback {

    public final VehicleNameSaveListener saveListener;

    /**
     * Built by the listener with only the id and the new name. The name stored locally comes from
     * here; the label text comes from the EditText.
     */
    public final DeviceBean device;

    public VehicleNameResponseCallback(VehicleNameSaveListener saveListener, DeviceBean device) {
        this.saveListener = saveListener;
        this.device = device;
    }

    @Override
    public void onError(VolleyError error) {
        UtcDates.showErrorToast(error, saveListener.activity);
    }


    @Override
    public void onSuccess(Object response) {

        Gson gson = new Gson();

        APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);

        // With the constant first, a reply without a status goes down the no-change path instead
        // of throwing.
        if ("success".equals(successResponse.getStatus())) {

            DeviceDao dao = saveListener.activity.database.deviceDao();
            dao.updateName(device.getName(), device.getId());

            saveListener.activity.nameText.setText(saveListener.nameEdit.getText());

            LayoutInflater toastInflater = (LayoutInflater) saveListener.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customToastAssigned = toastInflater.inflate(R.layout.custom_toast,
                    (ViewGroup) saveListener.activity.findViewById(R.id.custom_toast_container));

            TextView textView = (TextView) customToastAssigned.findViewById(R.id.text);
            textView.setText(saveListener.activity.getApplicationContext().getString(R.string.vehicle_name_update));
            Toast toast = new Toast(saveListener.activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(customToastAssigned);
            toast.show();
        }
    }
}
