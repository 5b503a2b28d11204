/*
 * Edits one ticket. The id comes from the launching intent, the user types a description and picks
 * OPEN or CLOSE, and a click sends these as a JSON body in a PUT request authorised by the stored
 * access token. The reply is parsed into APISuccessResponse and its message is shown in a custom
 * toast. Only a "success" status closes the screen, so after a rejection the user can change the
 * fields and send again.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.MessageFormat;

import app.network.ResponseCallback;
import app.text.TextBuilderUtils;

/** Updates the description and status of the ticket whose id the "ticket_id" extra names. */
public class ActivityUpdateTicket extends AppCompatActivity {
    /**
     * Read once in onCreate; it is 0 when the intent carries no "ticket_id" extra.
     */
    public long ticketId;
    public EditText descriptionField;
    public Spinner statusSpinner;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(UtcDates.withLanguage(base, "en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_update_ticket);
        setTitle(R.string.update_ticket_title);
        ticketId = getIntent().getLongExtra("ticket_id", 0);
        descriptionField = findViewById(R.id.update_description);
        statusSpinner = findViewById(R.id.update_status);
        // The chosen entry's text is sent verbatim as the status, so these two strings are exactly
        // what the server receives.
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"OPEN", "CLOSE"}));
        findViewById(R.id.update_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes a description of only spaces count as empty, so it gets an
                // inline error instead of being sent.
                String description = descriptionField.getText().toString().trim();
                if (description.isEmpty()) {
                    descriptionField.setError("Enter the description");
                    return;
                }
                // The keys are "id", "descriptions" and "status". put throws JSONException only
                // for a null key or a non-finite number, so the catch does not fire for this long
                // and these strings.
                JSONObject ticket = new JSONObject();
                try {
                    ticket.put("id", ticketId);
                    ticket.put("descriptions", description);
                    ticket.put("status", statusSpinner.getSelectedItem().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The token is read at click time. With none stored it is empty, and the request
                // goes out with an empty access_token.
                String url = MessageFormat.format("https://service.example/api/v1.0/ticket/update?access_token={0}", (String) UtcDates.readPreference(ActivityUpdateTicket.this, "ACCESS_TOKEN", ""));
                UtcDates.sendPut(ActivityUpdateTicket.this, url, ticket, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        APISuccessResponse result = new Gson().fromJson(response.toString(), APISuccessResponse.class);
                        // Comparing from the constant side keeps a missing (null) status from
                        // throwing; it simply counts as a failure.
                        boolean updated = "success".equals(result.getStatus());
                        // Success and failure use different toast layouts, and both show the
                        // server's message in their text view.
                        View layout = getLayoutInflater().inflate(updated ? R.layout.custom_toast : R.layout.custom_toast_error, null);
                        ((TextView) layout.findViewById(R.id.text)).setText(result.getMessage());
                        TextBuilderUtils.showToastWithDuration(new Toast(ActivityUpdateTicket.this), Toast.LENGTH_SHORT, layout);
                        if (updated) finish();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a request error the screen stays open and the fields keep their
                        // values.
                        UtcDates.showErrorToast(error, ActivityUpdateTicket.this);
                    }
                });
            }
        });
    }
}
