/*
 * Handles the reply to the pollution-date PUT that PollutionSaveListener sends. On a "success"
 * status it loads the stored device row, swaps in the new pollution date and writes the row back,
 * then copies the dialog's text into the activity's pollution label and shows the confirmation
 * toast. Any other status shows the error toast with R.string.samething, and a request error goes
 * to UtcDates.showErrorToast. The save listener gives it access to the activity, the database and
 * the EditText.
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

public class PollutionResponseCallback implements ResponseCallback {

    public final PollutionSaveListener saveListener;

    /**
     * Holds only the vehicle id and the new date; every other column comes from the stored row
     * when it is written back.
     */
    public final DeviceBean device;

        public PollutionResponseCallback(PollutionSaveListener saveListener, DeviceBean device) {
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

            // Only the status field of the parsed reply is read.
            APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);

            if ("success".equals(successResponse.getStatus())) {

                DeviceDao dao = saveListener.activity.database.deviceDao();
                // updateDevice rewrites the whole row, so it gets the stored row with only the
                // pollution date changed.
                DeviceBean stored = dao.getDevice(device.getId());
                // A stored row must exist for this id; onCreate in the activity already loaded the
                // same id.
                stored.setPollution_exp_date(device.getPollution_exp_date());
                dao.updateDevice(stored);

                // The EditText still holds the date that was sent, so the label and the stored row
                // agree.
                saveListener.activity.pollutionText.setText(saveListener.pollutionEdit.getText());

                LayoutInflater toastInflater = (LayoutInflater) saveListener.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View customToastAssigned = toastInflater.inflate(R.layout.custom_toast,
                        (ViewGroup) saveListener.activity.findViewById(R.id.custom_toast_container));

                TextView textView = (TextView)customToastAssigned.findViewById(R.id.text);
                textView.setText(saveListener.activity.getApplicationContext().getString(R.string.pollution_update));

                Toast toast = new Toast(saveListener.activity.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(customToastAssigned);
                toast.show();
            } else {

                // On this path the stored row and the label keep the old date.
                View customToastWrong = ((LayoutInflater) saveListener.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_error,
                        (ViewGroup) saveListener.activity.findViewById(R.id.custom_toast_container_err));

                TextView textView = (TextView)customToastWrong.findViewById(R.id.text);
                textView.setText(saveListener.activity.getApplicationContext().getString(R.string.samething));

                Toast toast = new Toast(saveListener.activity.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(customToastWrong);
                toast.show();
            }
        }
    }
