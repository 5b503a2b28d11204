/*
 * Handles the reply to the account-existence check that EmailCheckFocusListener starts, and
 * updates that listener's progress bar and status icon. The listener supplies both views and the
 * owning NewUser activity, so this callback keeps no state of its own beyond that reference.
 */
package com.quaviren.tpsadmin.Activity;

import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import app.network.ResponseCallback;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

public class AccountCheckCallback implements ResponseCallback {

           /**
            * Shared with the focus listener that created this callback, so the views updated here
            * are the ones it showed or hid when the check began.
            */
           public final EmailCheckFocusListener listener;

           public AccountCheckCallback(EmailCheckFocusListener listener) {
                      this.listener = listener;
           }

           @Override
           public void onError(VolleyError errorMsg) {
                      listener.progressBar.setVisibility(View.GONE);
                      // On failure only the spinner is hidden. The status icon keeps its earlier
                      // state, which is hidden, because gaining focus hid it and the check only
                      // starts when focus is lost.
                      UtcDates.showErrorToast(errorMsg, listener.owner);
           }

           @Override
           public void onSuccess(Object result) {
                      listener.progressBar.setVisibility(View.GONE);
                      listener.statusIcon.setVisibility(View.VISIBLE);
                      // The result must be a String, or this cast throws.
                      String status = (String) result;
                      Log.d("Status", status);
                      // Only the exact string "true" shows the red cancel icon. "false", "TRUE" or
                      // any other body shows the green check.
                      if ("true".equals(status)) {
                                 listener.statusIcon.setImageResource(R.drawable.cancel);
                                 listener.statusIcon.setColorFilter(listener.owner.getResources().getColor(R.color.redlight));
                      } else {
                                 listener.statusIcon.setImageResource(R.drawable.true_icon);
                                 listener.statusIcon.setColorFilter(listener.owner.getResources().getColor(R.color.greenlight));

                      }
           }
}
