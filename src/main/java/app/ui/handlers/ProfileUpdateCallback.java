/*
 * Handles the reply to a profile update sent from ProfileSetting. A network error goes to
 * UtcDates.showErrorToast. A reply is parsed as APISuccessResponse and reported with a short
 * custom toast: the server's message on success, a fixed failure text otherwise.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.Activity.ProfileSetting;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;

import app.network.ResponseCallback;

import app.text.TextBuilderUtils;
import com.android.volley.VolleyError;

public class ProfileUpdateCallback implements ResponseCallback
{
  public final ProfileSetting owner;

  public ProfileUpdateCallback(ProfileSetting owner) {
    this.owner=owner;
  }

  @Override
  public void onError(VolleyError errorResponse)
  {
    UtcDates.showErrorToast(errorResponse, owner);
  }

  @Override
  public void onSuccess(Object response) {
    Gson gson = new Gson();
    APISuccessResponse successResponse = gson.fromJson(response.toString(), APISuccessResponse.class);
    // Only an exact, case-sensitive "success" counts; any other status, including null, takes the
    // error branch.
    if ("success".equals(successResponse.getStatus())) {
      View view = owner.getLayoutInflater().inflate(R.layout.custom_toast, owner.findViewById(R.id.custom_toast_container));
      TextView textView = view.findViewById(R.id.text);
      // The message shown is the server's own text, not a local string resource.
      textView.setText(successResponse.getMessage());
      TextBuilderUtils.showToastWithDuration(new Toast(owner), Toast.LENGTH_SHORT, view);
    }
    else {
      View view = owner.getLayoutInflater().inflate(R.layout.custom_toast_error, owner.findViewById(R.id.custom_toast_container_err));
      TextView textView = view.findViewById(R.id.text);
      // The failure text is a fixed resource; the server's message is not shown on this path.
      textView.setText(R.string.updation_failed);
      TextBuilderUtils.showToastWithDuration(new Toast(owner), Toast.LENGTH_SHORT, view);
    }
  }
}
