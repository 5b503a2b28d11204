/*
 * Shows the signed-in user's profile and sends edits back. onCreate binds the views and then calls
 * loadProfile. loadProfile fetches the profile with the stored access token, fills the fields from
 * the parsed UserBean and attaches the save handler. Saving validates the editable fields, sends a
 * PUT with the new values in the query string and closes the screen without waiting for the reply,
 * which ProfileUpdateCallback handles. The context and configuration overrides apply
 * UtcDates.withLanguage with "en" and keep the incoming uiMode.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import app.network.ResponseCallback;
import app.ui.handlers.ProfileUpdateCallback;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.UserBean;

import java.lang.reflect.Type;
import java.text.MessageFormat;

public class ProfileSetting extends AppCompatActivity {
           public EditText firstName, lastName, email, address;
           /**
            * A TextView, not an EditText. The number is shown but never validated or sent on save.
            */
           public TextView mobileNumber;
           public Gson gson = new Gson();
           public AwesomeValidation validation;
           public Button saveButton;
           /**
            * Must run after the views are bound, because both the response callback and the save
            * handler use them. onCreate calls it last for that reason.
            */
           public void loadProfile() {
                      // Falls back to an empty string when no token is stored, and the request is
                      // sent either way. The value must be a String, or this cast throws.
                      String access_token = (String) UtcDates.readPreference(getApplicationContext(), "ACCESS_TOKEN", "");
                      // The token is inserted as stored, without Uri.encode, unlike the update
                      // values below.
                      String URL = MessageFormat.format("https://school.quaviren.com/api/v1.0/user/user?access_token={0}", access_token);
                      UtcDates.sendGet(ProfileSetting.this, URL, new ResponseCallback() {
                                 @Override
                                 public void onError(VolleyError errorMsg) {
                                            UtcDates.showErrorToast(errorMsg, ProfileSetting.this);
                                 }

                                 @Override
                                 public void onSuccess(Object result) {
                                            // The anonymous TypeToken subclass gives Gson the
                                            // UserBean type. For a non-generic class this is the
                                            // same as passing UserBean.class.
                                            Type userType = new TypeToken<UserBean>(){}.getType();
                                                       UserBean userBean = gson.fromJson(result.toString(), userType);
                                                       firstName.setText(userBean.getFirstname());
                                                       lastName.setText(userBean.getLastname());
                                                       email.setText(userBean.getEmail());
                                                       mobileNumber.setText(userBean.getMobileNo());
                                                       address.setText(userBean.getUser_address());
                                 }
                      });
                      // The handler is attached right away, not when the profile arrives. Saving
                      // before the reply sends whatever the fields hold at that moment.
                      saveButton.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                            // A new validator on each click keeps rules from an
                                            // earlier click from being registered twice.
                                            initializeAwesomeValidation();
                                            validation.addValidation(firstName, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter First Name");
                                            validation.addValidation(lastName, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Last Name");
                                            validation.addValidation(address, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Address");
                                            validation.addValidation(email, Patterns.EMAIL_ADDRESS, "Enter Email");
                                            if (validation.validate()) {
                                                       // Values are sent untrimmed, unlike in NewUser; only
                                                       // the encoding below is applied to them.
                                                       String fName = firstName.getText().toString();
                                                       String lName = lastName.getText().toString();
                                                       String eMail = email.getText().toString();
                                                       String userAddress = address.getText().toString();
                                                       String access_token1 = (String) UtcDates.readPreference(getApplicationContext(), "ACCESS_TOKEN", "");
                                                       // The access token is read again here rather than
                                                       // reused from loadProfile, so a token stored since
                                                       // the screen opened is used.
                                                       String updateUrl = MessageFormat.format("https://school.quaviren.com/api/v1.0/user/user?access_token={0}&firstname={1}&lastname={2}&email={3}&user_address={4}", access_token1, Uri.encode(fName), Uri.encode(lName), Uri.encode(eMail), Uri.encode(userAddress));
                                                       UtcDates.sendPutWithQuery(ProfileSetting.this, updateUrl, new ProfileUpdateCallback(ProfileSetting.this));
                                                       // finish runs right after the PUT is handed off. The
                                                       // outcome is therefore reported only through
                                                       // ProfileUpdateCallback, which receives this
                                                       // activity while it closes.
                                                       finish();
                                            }

                                 }
                      });

           }

           @Override
           public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                      if (overrideConfiguration != null) {
                                 int uiMode = overrideConfiguration.uiMode;
                                 // Copies the base context's configuration into the override and
                                 // restores only the incoming uiMode. The configuration prepared
                                 // in attachBaseContext is therefore not replaced, while
                                 // AppCompat's night-mode bits still apply.
                                 overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
                                 overrideConfiguration.uiMode = uiMode;
                      }
                      super.applyOverrideConfiguration(overrideConfiguration);
           }

           @Override
           public void attachBaseContext(Context newBase) {
                      // Always passes "en", whereas SettingActivity calls withSavedLanguage.
                      super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
           }

           @Override
           public void onCreate(Bundle savedInstanceState) {

                      super.onCreate(savedInstanceState);
                      setContentView(R.layout.profile_alterbox);
                      setTitle(R.string.profile_setting);
                      this.firstName = (EditText) findViewById(R.id.first_name);
                      this.lastName = (EditText) findViewById(R.id.last_name);
                      this.mobileNumber = (TextView) findViewById(R.id.mobile_number);
                      this.email = (EditText) findViewById(R.id.email_text);
                      this.address = (EditText) findViewById(R.id.address_text);
                      this.saveButton = (Button) findViewById(R.id.saveprofile);
                      loadProfile();
           }

           private void initializeAwesomeValidation() {
                      validation = new AwesomeValidation(ValidationStyle.BASIC);
           }

           @Override
           public void onPause() {

                      super.onPause();
           }


}
