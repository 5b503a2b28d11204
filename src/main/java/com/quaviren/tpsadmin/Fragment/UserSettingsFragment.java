/*
 * Shows the settings screen: rows that open the profile, language, password and notification
 * activities, a button for a single-choice language dialog, and a button for changing the command
 * password kept in preferences. The language is stored under "APP_LANGUAGE" and is applied on
 * every view creation and configuration change through setAppLanguage. That method changes the
 * default locale and the activity's base resources, then writes the value back. The command
 * password dialog checks its three fields and compares the old password with the stored one. It
 * overwrites the stored password only when the new entries match and the old one is right.
 */
package com.quaviren.tpsadmin.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Activity.ActivityNotificationAlert;
import com.quaviren.tpsadmin.Activity.ChangePasswordActivity;
import com.quaviren.tpsadmin.Activity.ProfileSetting;
import com.quaviren.tpsadmin.R;

import app.fragment.LanguageChoiceListener;
import app.ui.handlers.LanguageActivity;

import java.util.Locale;

public class UserSettingsFragment extends Fragment {

    public LinearLayout profileLayout;
    public LinearLayout notificationLayout;
    public LinearLayout passwordLayout;
    public LinearLayout languageLayout;
    public AwesomeValidation validation;
    public Button commandPasswordButton;

    public View rootView;

    public UserSettingsFragment() {

    }


    /**
     * A configuration change can carry a different locale, so the stored language (default "en")
     * is applied again here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String language = (String) UtcDates.readPreference(getActivity(), "APP_LANGUAGE", "en");
        setAppLanguage(language);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        getActivity().setTitle(R.string.setting);
        Button languageButton = rootView.findViewById(R.id.btn_lang_setting);
        // Applies the stored language each time the view is created; setAppLanguage also writes it
        // back to preferences.
        applySavedLanguage();
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built by a static method that is given this fragment, which is
                // also passed on to the choice listener.
                showLanguageDialog(UserSettingsFragment.this);
            }

        });

        profileLayout= rootView.findViewById(R.id.profilelinearyout);

        profileLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileSetting.class);
                startActivity(intent);
            }
        });

        languageLayout = rootView.findViewById(R.id.linear_layout_language);
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second way to change the language, in a separate activity, alongside the
                // in-place dialog opened by the button.
                Intent intent = new Intent(getActivity(), LanguageActivity.class);
                startActivity(intent);
            }
        });

        passwordLayout= rootView.findViewById(R.id.linear_layout_pass);
        passwordLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        notificationLayout = rootView.findViewById(R.id.linear_notification);
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityNotificationAlert.class);
                startActivity(intent);
            }
        });


        commandPasswordButton = rootView.findViewById(R.id.btn_commandpas);
        commandPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every click, so its fields start empty each time.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.setting_command_password);
                Button submitButton = dialog.findViewById(R.id.submitbutton);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        validation = new AwesomeValidation(ValidationStyle.BASIC);
                        // The three fields are looked up in the dialog on each submit, by these
                        // ids.
                        EditText oldPassword = dialog.findViewById(R.id.edit_newpassword);
                        EditText newPassword = dialog.findViewById(R.id.edit_confirmpassword);
                        EditText reTypePassword = dialog.findViewById(R.id.retype_confirmpassword);


                        // Each field must hold a non-blank character; fields that fail show these
                        // messages.
                        validation.addValidation(oldPassword, "(?m)^\\s*\\S+[\\s\\S]*$", getResources().getString(R.string.enter_old_password));
                        validation.addValidation(newPassword, "(?m)^\\s*\\S+[\\s\\S]*$", getResources().getString(R.string.enter_new_password));
                        validation.addValidation(reTypePassword, "(?m)^\\s*\\S+[\\s\\S]*$", getResources().getString(R.string.enter_retype_password));

                        // The checks run in order: all fields filled, then the new password equals
                        // the retyped one, then the old password equals the stored one. The new
                        // password is written only when all three hold.
                        if(validation.validate()) {

                            if(newPassword.getText().toString().equals(reTypePassword.getText().toString())) {

                                // The stored password is read fresh on each submit, so a change
                                // made in an earlier dialog is seen.
                                String savedPassword = (String) UtcDates.readPreference(getContext(), "SEND_COMMAND_DEFAULT_PASSWORD", "");
                                if(oldPassword.getText().toString().equals(savedPassword)) {
                                    UtcDates.writePreference(getActivity(), "SEND_COMMAND_DEFAULT_PASSWORD", newPassword.getText().toString());
                                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view = inflater.inflate(R.layout.custom_toast, v.findViewById(R.id.custom_toast_container));
                                    TextView text = view.findViewById(R.id.text);
                                    text.setText(getContext().getString(R.string.cmd_pwd_upd_success));

                                    Toast toast = new Toast(getContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(view);
                                    toast.show();
                                    // The dialog closes only after a successful change; every
                                    // other outcome leaves it open with the entries kept.
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(getContext(), R.string.old_password_not_same, Toast.LENGTH_SHORT).show();
                                }
                            }

                            else {
                                // The new and retyped passwords differ, so an error toast is shown
                                // and nothing is stored.
                                LayoutInflater inflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast_error, v.findViewById(R.id.custom_toast_container_err));
                                TextView text = view.findViewById(R.id.text);
                                text.setText(getContext().getString(R.string.new_password_and_retype_password_are_not_same));

                                Toast toast = new Toast(getContext());
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(view);
                                toast.show();
                            }
                        }
                        else{
                            // Reached when a field is blank. If the typed old password still
                            // equals the stored one, a toast with the change_commandpassword text
                            // is added to the validation messages.
                            if(oldPassword.getText().toString().equals((String) UtcDates.readPreference(getContext(), "SEND_COMMAND_DEFAULT_PASSWORD", ""))){
                                LayoutInflater inflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.custom_toast_error, v.findViewById(R.id.custom_toast_container_err));
                                TextView text = view.findViewById(R.id.text);
                                text.setText(getContext().getString(R.string.change_commandpassword));

                                Toast toast = new Toast(getContext());
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(view);
                                toast.show();
                            }

                        }



                    }
                });



                dialog.show();
            }
        });


        return rootView;

    }






    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a Locale from the code, for example "en", makes it the default and pushes it into the
     * base context's resources, then stores the code. It dereferences getActivity(), so it must
     * run while the fragment is attached.
     */
    public final void setAppLanguage(final String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext()
                        .getResources()
                        .getDisplayMetrics());
        UtcDates.writePreference(getContext(), "APP_LANGUAGE", language);
    }

    public static void showLanguageDialog(final UserSettingsFragment userSettingsFragment) {

        // The stored index chooses the checked row: 0 is English and 1 the second entry. The
        // stored value must be an Integer for this cast.
        final int languageCode = (Integer) UtcDates.readPreference(userSettingsFragment.getActivity(), "APP_LANGUAGE_CODE", 0);

        final String[] listItems = {"English", "हिंदी"};
        AlertDialog.Builder builder = new AlertDialog.Builder(userSettingsFragment.getContext());

        View dialogView = userSettingsFragment.getLayoutInflater().inflate(R.layout.custom_title_lang, null);
        builder.setCustomTitle(dialogView);
        // Taps on a row go to LanguageChoiceListener, which is given this fragment.
        builder.setSingleChoiceItems(listItems, languageCode, new LanguageChoiceListener(userSettingsFragment));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Falls back to "en" when nothing has been stored.
     */
    public void applySavedLanguage(){
        String language = (String) UtcDates.readPreference(getContext(), "APP_LANGUAGE", "en");
        setAppLanguage(language);
    }
}
