/*
 * Save button handler for the vehicle-type dialog of VehicleSettingsActivity. On click it sends
 * the activity's vehicleId and the spinner's selected type as a JSON PUT to the vehicledetails
 * endpoint, with the stored access token in the query. The request runs asynchronously and its
 * callback finishes the work. When the server answers with status "success", the new type is
 * written to the local device table through DeviceDao, shown in typeText and confirmed with a
 * toast. Any other status or a network error shows an error toast and leaves local data unchanged.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.Activity.VehicleSettingsActivity;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.DeviceBean;

import app.dao.DeviceDao;
import app.network.ResponseCallback;

import app.text.TextBuilderUtils;
import com.android.volley.VolleyError;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleTypeSaveListener implements DialogInterface.OnClickListener
{
  public final VehicleSettingsActivity settingsActivity;
  public final Spinner spinner;

  public VehicleTypeSaveListener(VehicleSettingsActivity activity, Spinner spinner)
  {
    this.settingsActivity = activity;
    this.spinner = spinner;
  }

  @Override public void onClick(DialogInterface dialog, int which)
  {
    // The JSON object is the request body; the DeviceBean keeps the same id and type for the local
    // database write after the server accepts it.
    JSONObject jsonObject = new JSONObject();
    DeviceBean device = new DeviceBean();
    try {
      jsonObject.put("id", settingsActivity.vehicleId);
      jsonObject.put("vehicle_type", (String) spinner.getSelectedItem());
      device.setId(settingsActivity.vehicleId);
      device.setVehicle_type(spinner.getSelectedItem().toString());
      // With no stored token the default "" is used, and the request still goes out with an empty
      // access_token value.
      String accessToken = (String) UtcDates.readPreference(settingsActivity, "ACCESS_TOKEN", "");
      // MessageFormat puts the token in place of {0} as a literal argument; the pattern itself has
      // no quotes or other braces for it to interpret.
      String deviceURL = MessageFormat.format("https://api.example/api/v1.0/vehicledetails?access_token={0}", accessToken);
      UtcDates.sendPut(settingsActivity, deviceURL, jsonObject, new ResponseCallback()
      {
        @Override public void onError(VolleyError errorResponse)
        {
          UtcDates.showErrorToast(errorResponse, settingsActivity);
        }

        @Override public void onSuccess(Object response)
        {
          Gson gson = new Gson();
          APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);
          if ("success".equals(successResponse.getStatus())) {
            // The local row is changed only after the server reports success, so the device table
            // follows the server's state.
            DeviceDao deviceDao = settingsActivity.database.deviceDao();
            deviceDao.updateVehicleType(device.getVehicle_type(), device.getId());
            settingsActivity.typeText.setText((String) spinner.getSelectedItem());
            LayoutInflater inflater = (LayoutInflater) settingsActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.custom_toast, settingsActivity.findViewById(R.id.custom_toast_container));
            TextView textView = layout.findViewById(R.id.text);
            textView.setText(settingsActivity.getApplicationContext().getString(R.string.vehicle_type_updated));
            TextBuilderUtils.showToastWithDuration(new Toast(settingsActivity.getApplicationContext()), Toast.LENGTH_SHORT, layout);
          }
          else {
            LayoutInflater inflater = (LayoutInflater) settingsActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.custom_toast_error, settingsActivity.findViewById(R.id.custom_toast_container_err));
            TextView textView = layout.findViewById(R.id.text);
            // Any status other than "success" shows this generic error text rather than the
            // server's message.
            textView.setText(settingsActivity.getApplicationContext().getString(R.string.samething));
            TextBuilderUtils.showToastWithDuration(new Toast(settingsActivity.getApplicationContext()), Toast.LENGTH_SHORT, layout);
          }
        }
      });
    }
    catch (JSONException e) {
      // ignore
    }
  }
}
