/*
 * Screen with one switch bound to the VOICE_NOTIFY preference. onCreate loads the stored value
 * into the switch, and every later toggle writes it back at once, so there is no separate save
 * step.
 */
package com.quaviren.tpsadmin.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;

/** The notification-alert setting: whether alerts are also spoken (VOICE_NOTIFY). */
public class ActivityNotificationAlert extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(UtcDates.withLanguage(base, "en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (Android 8.0), where the requested
        // orientation is left untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_notification_alert);
        setTitle(R.string.notification_alert_title);
        SwitchCompat voiceSwitch = findViewById(R.id.voice_notify_switch);
        // The default false sets the type to expect, and the cast to Boolean assumes that whatever
        // is stored under VOICE_NOTIFY is a Boolean.
        voiceSwitch.setChecked((Boolean) UtcDates.readPreference(this, "VOICE_NOTIFY", false));
        // The listener is added after setChecked, so loading the stored value does not trigger a
        // write.
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UtcDates.writePreference(ActivityNotificationAlert.this, "VOICE_NOTIFY", isChecked);
            }
        });
    }
}
