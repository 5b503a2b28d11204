/*
 * Password reset request. The trimmed user name is URL-encoded into the query of a POST with an
 * empty JSON body, and no access token is sent. The APISuccessResponse reply chooses between the
 * success and the error toast, and the screen closes only when the status is "success".
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;

import org.json.JSONObject;

import java.text.MessageFormat;

import app.network.ResponseCallback;
import app.text.TextBuilderUtils;

/** Asks the server to send a password reset to the account of the given user name. */
public class ForgetPasswardActivity extends AppCompatActivity {
    public EditText userNameField;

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
        setContentView(R.layout.activity_forget_password);
        setTitle(R.string.forget_password_title);
        userNameField = findViewById(R.id.forget_username);
        findViewById(R.id.forget_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before the empty check rejects a name of only spaces and drops stray
                // leading or trailing spaces from the name that is sent.
                String userName = userNameField.getText().toString().trim();
                if (userName.isEmpty()) {
                    userNameField.setError("Enter the user name");
                    return;
                }
                // Uri.encode escapes characters that would break the query, so the name arrives as
                // one uname value; for example, "a b&c" becomes "a%20b%26c".
                String url = MessageFormat.format("https://portal.example/anonymous/v1.0/forgotpassword?uname={0}", Uri.encode(userName));
                // All data travels in the query string; the body is just an empty JSON object.
                UtcDates.sendPost(ForgetPasswardActivity.this, url, new JSONObject(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        APISuccessResponse result = new Gson().fromJson(response.toString(), APISuccessResponse.class);
                        // A null or any other status counts as failure and keeps the screen open
                        // for another try.
                        boolean sent = "success".equals(result.getStatus());
                        View layout = getLayoutInflater().inflate(sent ? R.layout.custom_toast : R.layout.custom_toast_error, null);
                        ((TextView) layout.findViewById(R.id.text)).setText(result.getMessage());
                        TextBuilderUtils.showToastWithDuration(new Toast(ForgetPasswardActivity.this), Toast.LENGTH_SHORT, layout);
                        if (sent) finish();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The entered name stays in the field after a request error.
                        UtcDates.showErrorToast(error, ForgetPasswardActivity.this);
                    }
                });
            }
        });
    }
}
