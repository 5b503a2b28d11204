/*
 * Lets a signed-in user change the account password. The submit button calls the static
 * onSubmitClicked, which runs changePassword. That method rebuilds the validator, checks that all
 * three fields are filled and that the new and retyped values match, then sends a PUT whose query
 * carries the stored access token and the encoded new and old passwords. The JSON reply is read as
 * an APISuccessResponse and its message is shown in a custom toast, while network errors go to
 * UtcDates.showErrorToast.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.APISuccessResponse;

import com.android.volley.VolleyError;

import app.network.ResponseCallback;

import java.text.MessageFormat;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Static bridge from the click listener to changePassword.
     */
    public static void onSubmitClicked(ChangePasswordActivity activity) {
        activity.changePassword();
    }

    @Override
    public void attachBaseContext(Context base) {
        // Uses the same "en"-wrapped base context as All_Vehicle_live.
        super.attachBaseContext(UtcDates.withLanguage(base, "en"));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        // take the base configuration but keep the requested ui mode
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // uiMode is saved before setTo, which overwrites every field, and restored after the
            // copy.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText retypePasswordField;
    public AwesomeValidation validation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_change_password);
        setTitle(R.string.changeaccountpassword);

        // The ids do not follow the field names: the old password is read from edit_newpassword,
        // the new one from edit_confirmpassword and the retyped one from retype_confirmpassword.
        oldPasswordField = (EditText) findViewById(R.id.edit_newpassword);
        newPasswordField = (EditText) findViewById(R.id.edit_confirmpassword);
        retypePasswordField = (EditText) findViewById(R.id.retype_confirmpassword);

        Button submitButton = (Button) findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked(ChangePasswordActivity.this);
            }
        });
    }
    @Override
    public void onPause() {

        super.onPause();
    }
    public final void changePassword(){
        // A new validator is made on each click, so rules from earlier taps are not added again to
        // the same instance.
        validation = new AwesomeValidation(ValidationStyle.BASIC);
        String old_password = oldPasswordField.getText().toString().trim();
        String new_password = newPasswordField.getText().toString().trim();
        String retype_password = retypePasswordField.getText().toString().trim();
        // The pattern needs at least one non-whitespace character: "   " fails and " a" passes.
        validation.addValidation(oldPasswordField,"(?m)^\\s*\\S+[\\s\\S]*$","Enter old password");
        validation.addValidation(newPasswordField,"(?m)^\\s*\\S+[\\s\\S]*$","Enter new password");
        validation.addValidation(retypePasswordField,"(?m)^\\s*\\S+[\\s\\S]*$","Enter retype password");
        // When any rule fails, nothing is sent and this method shows no toast.
        if(validation.validate()){
            // The match check uses the untrimmed text while the request sends trimmed values. So
            // "abc " and "abc" are rejected as different, even though both would be sent as "abc".
            if(newPasswordField.getText().toString().equals(retypePasswordField.getText().toString())){
                String accessToken = (String) UtcDates.readPreference(getApplicationContext(), "ACCESS_TOKEN","");
                // Uri.encode escapes both passwords, so characters such as & or = inside them stay
                // part of their own parameter. The placeholders {0}, {1} and {2} are filled in
                // argument order.
                String url = MessageFormat.format("http://fleet-service.example/api/v1.0/changepass?access_token={0}&pass={1}&opass={2}", accessToken, Uri.encode(new_password), Uri.encode(old_password));
                UtcDates.sendPutWithQuery(this, url, new ResponseCallback(){
                    @Override
                    public void onSuccess(Object data) {
                        Gson gson = new Gson();
                        // The reply object is turned into a string and parsed with Gson. Its
                        // status must equal "success" exactly for the first branch to run.
                        String jsonresponse = data.toString();
                        APISuccessResponse changeResponse;
                        changeResponse = gson.fromJson(jsonresponse,APISuccessResponse.class);
                        // Both branches show the server's message in the same custom toast; only
                        // the status check tells them apart.
                        if ("success".equals(changeResponse.getStatus())) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_container));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(changeResponse.getMessage());
                            Toast toast = new Toast(ChangePasswordActivity.this);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_container));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(changeResponse.getMessage());

                            Toast toast = new Toast(ChangePasswordActivity.this);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                    @Override
                    public void onError(VolleyError errorResponse) {
                        UtcDates.showErrorToast(errorResponse, ChangePasswordActivity.this);
                    }
                });
            } else {
                // New and retyped passwords differ, so only a local toast is shown and no request
                // is made.
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_container));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.new_password_and_retype_password_are_not_same);
                Toast toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        }
    }
}
