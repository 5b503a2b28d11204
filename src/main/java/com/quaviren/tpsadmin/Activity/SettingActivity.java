/*
 * Settings hub. It opens the language, change-password and notification screens, and lets the user
 * change the command password kept in preferences. The command-password dialog requires all three
 * fields to be filled, the new value to match its retype and the old value to equal the stored
 * SEND_COMMAND_DEFAULT_PASSWORD before it overwrites that value. Locale handling happens in three
 * places. attachBaseContext wraps the context with UtcDates.withSavedLanguage.
 * applyOverrideConfiguration keeps that configuration apart from uiMode. applyLanguage pushes the
 * APP_LANGUAGE preference into the base resources during onCreate.
 */
package com.quaviren.tpsadmin.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.LanguageActivity;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity  {
      public Button commandPasswordButton;
      public androidx.appcompat.widget.SwitchCompat switchCompat;
      public LinearLayout changePasswordLayout;
      public LinearLayout languageLayout;
      public LinearLayout notificationLayout;
      /**
       * Replaced on each dialog submit, so rules from earlier attempts do not pile up on one
       * validator.
       */
      public AwesomeValidation commandValidation;
    @SuppressLint("WrongConstant")
      @Override
      public void onCreate(Bundle savedInstanceState) {
                 // Every API level except 26 (Android 8.0) is locked to portrait. The request is
                 // made before super.onCreate and before the layout is set.
                 if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

                 } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                 }

                 super.onCreate(savedInstanceState);
                 setContentView(R.layout.fragment_setting);
                 setTitle(R.string.setting);

//-----------------------Voice notification preference --------//

                 boolean voiceNotify = (boolean) UtcDates.readPreference(this, "VOICE_NOTIFY", false);


           // Runs after setContentView. Text already inflated from the layout keeps the strings
           // resolved before this call, while lookups made later, such as the dialog's validation
           // messages and the toasts, use the locale read here.
           applyLanguage();

                 //-------------------------------------------language setting--------------------------------------//
                 languageLayout = (LinearLayout) findViewById(R.id.linear_layout_language);
                 languageLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                       Intent intent = new Intent(SettingActivity.this, LanguageActivity.class);
                                       startActivity(intent);
                            }
                 });
                 //----------------------change password setting --------------------------------------//
                 changePasswordLayout = (LinearLayout) findViewById(R.id.linear_layout_pass);
                 changePasswordLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                       Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
                                       startActivity(intent);
                            }
                 });
                 //----------------------Notification setting --------------------------------------//
                 notificationLayout = (LinearLayout)findViewById(R.id.linear_notification);
                 notificationLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                       Intent intent=new Intent(SettingActivity.this,ActivityNotificationAlert.class);
                                       startActivity(intent);
                            }
                 });
                 //----------------------Send Command Password --------------------------------------//
                 commandPasswordButton = findViewById(R.id.btn_commandpas);
                 // Each tap builds a new Dialog, so all three fields start empty every time it
                 // opens.
                 commandPasswordButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                       final Dialog dialog = new Dialog(SettingActivity.this);

                                       dialog.setContentView(R.layout.setting_command_password);
                                       Button submitButton = (Button) dialog.findViewById(R.id.submitbutton);
                                       submitButton.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                             // The validator is built fresh on each submit, so
                                                             // repeated taps in one dialog do not register the
                                                             // same rules twice.
                                                             initializeAwesomeValidationCommand();
                                                             // The field with id edit_newpassword is read as
                                                             // oldPass and checked against the stored value. The
                                                             // other two hold the new password and its retype.
                                                             EditText oldPass = (EditText) dialog.findViewById(R.id.edit_newpassword);
                                                             EditText newPass = (EditText) dialog.findViewById(R.id.edit_confirmpassword);
                                                             EditText retypePassword = (EditText) dialog.findViewById(R.id.retype_confirmpassword);
                                                             // The messages come from resources at tap time, so
                                                             // they follow the locale set by applyLanguage.
                                                             commandValidation.addValidation(oldPass, "(?m)^\\s*\\S+[\\s\\S]*$", getResources().getString(R.string.enter_old_password));
                                                             commandValidation.addValidation(newPass, "(?m)^\\s*\\S+[\\s\\S]*$", getResources().getString(R.string.enter_new_password));
                                                             commandValidation.addValidation(retypePassword, "(?m)^\\s*\\S+[\\s\\S]*$",getResources().getString(R.string.enter_retype_password));
                                                             if (commandValidation.validate()){
                                                                        // The checks run in order, the new pair first and
                                                                        // the old value second. If the retype differs, that
                                                                        // mismatch is reported even when the old password is
                                                                        // also wrong.
                                                                        if (newPass.getText().toString().equals(retypePassword.getText().toString())) {

                                                                                   // The stored value must be a String, or this cast
                                                                                   // throws. The comparison below is exact and
                                                                                   // case-sensitive.
                                                                                   String savedPassword = (String) UtcDates.readPreference(getApplication(), "SEND_COMMAND_DEFAULT_PASSWORD", "");
                                                                                   if(oldPass.getText().toString().equals(savedPassword)){
                                                                                              // The value is overwritten only after both checks
                                                                                              // pass. Only this path closes the dialog, so any
                                                                                              // failure leaves it open for another try.
                                                                                              UtcDates.writePreference(SettingActivity.this, "SEND_COMMAND_DEFAULT_PASSWORD",newPass.getText().toString());
                                                                                              Toast.makeText(SettingActivity.this,R.string.cmd_pwd_upd_success,Toast.LENGTH_SHORT).show();
                                                                                       dialog.dismiss();
                                                                                   } else {
                                                                                              Toast.makeText(SettingActivity.this, R.string.old_password_not_same, Toast.LENGTH_SHORT).show();
                                                                                   }
                                                                        }else{
                                                                                   Toast.makeText(SettingActivity.this, R.string.new_password_and_retype_password_are_not_same, Toast.LENGTH_SHORT).show();
                                                                        }
                                                             }
                                                  }

                                       });
                                       dialog.show();

                            }
                 });

                 // switchCompat is never assigned and this listener is attached to no view: the
                 // voice-notification switch is on the notification screen (ActivityNotificationAlert)
                 new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                       androidx.appcompat.widget.SwitchCompat currentSwitch = switchCompat;
                                       throw null;
                            }

                 };
      }
      @Override
      public void attachBaseContext(Context newBase) {
                 // The incoming context is wrapped before any resources are read.
                 // applyOverrideConfiguration below then keeps the resulting configuration.
                 super.attachBaseContext(UtcDates.withSavedLanguage(newBase));
      }


      @Override
      public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                 if (overrideConfiguration != null) {
                            int uiMode = overrideConfiguration.uiMode;
                            // Same override as in ProfileSetting: take the base context's
                            // configuration and keep only the incoming uiMode.
                            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
                            overrideConfiguration.uiMode = uiMode;
                 }
                 super.applyOverrideConfiguration(overrideConfiguration);
      }
      public void applyLanguage() {
                 // Falls back to "en" when nothing is saved. The value is used as a language tag
                 // only, so "fr" gives a French Locale with no country.
                 String selectedLocale = (String) UtcDates.readPreference(this, "APP_LANGUAGE", "en");
                 Locale myLocale = new Locale(selectedLocale);
                 // Locale.setDefault changes the JVM-wide default, so locale-sensitive formatting
                 // elsewhere in the process switches too.
                 Locale.setDefault(myLocale);
                 Configuration config = new Configuration();
                 config.locale = myLocale;
                 // Applies the new locale to the base context's resources in place, without
                 // recreating the activity.
                 getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

      }

    private void initializeAwesomeValidationCommand() {
        // Discards any rules from an earlier submit. The caller adds the three field rules right
        // after this call.
        commandValidation = new AwesomeValidation(ValidationStyle.BASIC);

    }


}
