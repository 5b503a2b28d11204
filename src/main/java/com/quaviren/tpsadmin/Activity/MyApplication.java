/*
 * Sets up app-wide state when the process starts: it stores the application context in a static
 * field, starts Firebase, and on Android 8.0 (API 26) and later registers the notification
 * channels that pushed alerts are posted to. Each vehicle event gets its own channel, built from a
 * string-resource ID and name. All of them are created at IMPORTANCE_HIGH with lights on, and
 * every channel except movement and ads gets a bundled raw sound through an android.resource Uri.
 * MyMessagingService later posts to these channels by the ID carried in each message, so the IDs
 * here and the ones the server sends must agree.
 */
package com.quaviren.tpsadmin.Activity;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.quaviren.tpsadmin.R;

/**
 * Android runs onCreate only when this class is registered as the application class, and then it
 * runs once per process before any activity, service or receiver is created.
 */
public class MyApplication extends Application {


    /**
     * Set in onCreate and null until then. Being the application context, it lives as long as the
     * process, so holding it statically does not keep an activity alive.
     */
    public static Context appContext;

    public MyApplication() {
        Boolean.valueOf(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Normally done by Firebase's init provider; a host that runs no providers needs it here.
        FirebaseApp.initializeApp(this);

        Uri ignition = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ignitionon);
        Uri alarmbuzzer = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarmbuzzer);

        Uri acon = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_ac_on);
        Uri acoff = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_ac_off);
        Uri dooropen = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_door_open);
        Uri doorclosed = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_door_closed);
        Uri powercut = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_battery_disconnected);
        Uri accident = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_accident_warning);
        Uri lowbattery = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_low_battery);
        Uri towing = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_towing_alert);
        Uri seatbeltattached = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.seatbelt_attached);
        Uri seatbeltdetached = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.seatbelt_detached);

        Uri overspeed = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vehicle_overspeed);
        Uri sos = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sos);
        Uri commandmsg = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.command_msg);
        Uri generalmsg = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.general_notification);


        // If this lookup returns null, the guard below skips registering every channel.
        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Android O+ needs notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The default channel carries general messages and plays general_notification. A
            // message's android_channel_id must equal the value of R.string.default_channel_id
            // exactly to land here.
            NotificationChannel defaultChannel = new NotificationChannel(getResources().getString(R.string.default_channel_id),
                    getResources().getString(R.string.default_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            // Light colours follow the event: gray for default, ignition and ads; green for ac on,
            // door closed and seatbelt attached; red for all the rest. They only show on devices
            // that have a notification LED.
            defaultChannel.setLightColor(Color.GRAY);
            defaultChannel.enableLights(true);


            NotificationChannel ignitionChannel = new NotificationChannel(getResources().getString(R.string.ignition_channel_id),
                    getResources().getString(R.string.ignition_channel_name),NotificationManager.IMPORTANCE_HIGH);
            ignitionChannel.setLightColor(Color.GRAY);
            ignitionChannel.enableLights(true);

            NotificationChannel aconChannel = new NotificationChannel(getResources().getString(R.string.acon_channel_id),
                    getResources().getString(R.string.acon_channel_name),NotificationManager.IMPORTANCE_HIGH);
            aconChannel.setLightColor(Color.GREEN);
            aconChannel.enableLights(true);

            NotificationChannel acoffChannel = new NotificationChannel(getResources().getString(R.string.acoff_channel_id),
                    getResources().getString(R.string.acoff_channel_name),NotificationManager.IMPORTANCE_HIGH);
            acoffChannel.setLightColor(Color.RED);
            acoffChannel.enableLights(true);

            NotificationChannel dooropenChannel = new NotificationChannel(getResources().getString(R.string.door_open_channel_id),
                    getResources().getString(R.string.door_open_channel_name),NotificationManager.IMPORTANCE_HIGH);
            dooropenChannel.setLightColor(Color.RED);
            dooropenChannel.enableLights(true);

            NotificationChannel doorcloseChannel = new NotificationChannel(getResources().getString(R.string.door_close_channel_id),
                    getResources().getString(R.string.door_close_channel_name),NotificationManager.IMPORTANCE_HIGH);
            doorcloseChannel.setLightColor(Color.GREEN);
            doorcloseChannel.enableLights(true);

            NotificationChannel seatbeltattachedChannel = new NotificationChannel(getResources().getString(R.string.seatbelt_attached_channel_id),
                    getResources().getString(R.string.seatbelt_attached_channel_name),NotificationManager.IMPORTANCE_HIGH);
            seatbeltattachedChannel.setLightColor(Color.GREEN);
            seatbeltattachedChannel.enableLights(true);

            NotificationChannel seatbeltdetachedChannel = new NotificationChannel(getResources().getString(R.string.seatbelt_detached_channel_id),
                    getResources().getString(R.string.seatbelt_detached_channel_name),NotificationManager.IMPORTANCE_HIGH);
            seatbeltdetachedChannel.setLightColor(Color.RED);
            seatbeltdetachedChannel.enableLights(true);




           // Unlike the other channels, its display name comes from R.string.overspeedapp.
           NotificationChannel overspeedChannel = new NotificationChannel(getResources().getString(R.string.overspeed_channel_id),
                   getResources().getString(R.string.overspeedapp),NotificationManager.IMPORTANCE_HIGH);
            overspeedChannel.setLightColor(Color.RED);
            overspeedChannel.enableLights(true);


            NotificationChannel theftChannel = new NotificationChannel(getResources().getString(R.string.theft_channel_id),
                    getResources().getString(R.string.theft_channel_name),NotificationManager.IMPORTANCE_HIGH);
            theftChannel.setLightColor(Color.RED);
            theftChannel.enableLights(true);


            // No setSound call is made for this channel below, so it keeps the system's default
            // notification sound.
            NotificationChannel movementChannel = new NotificationChannel(getResources().getString(R.string.movement_channel_id),
                    getResources().getString(R.string.movement_channel_name),NotificationManager.IMPORTANCE_HIGH);
            movementChannel.setLightColor(Color.RED);
            movementChannel.enableLights(true);



            NotificationChannel towingChannel = new NotificationChannel(getResources().getString(R.string.towing_channel_id),
                    getResources().getString(R.string.towing_channel_name),NotificationManager.IMPORTANCE_HIGH);
            towingChannel.setLightColor(Color.RED);
            towingChannel.enableLights(true);


            NotificationChannel lowbatteryChannel = new NotificationChannel(getResources().getString(R.string.lowbattery_channel_id),
                    getResources().getString(R.string.lowbattery_channel_name),NotificationManager.IMPORTANCE_HIGH);
            lowbatteryChannel.setLightColor(Color.RED);
            lowbatteryChannel.enableLights(true);


            NotificationChannel powercutChannel = new NotificationChannel(getResources().getString(R.string.powercut_channel_id),
                    getResources().getString(R.string.powercut_channel_name),NotificationManager.IMPORTANCE_HIGH);
            powercutChannel.setLightColor(Color.RED);
            powercutChannel.enableLights(true);


            NotificationChannel accidentChannel = new NotificationChannel(getResources().getString(R.string.accident_channel_id),
                    getResources().getString(R.string.accident_channel_name),NotificationManager.IMPORTANCE_HIGH);
            accidentChannel.setLightColor(Color.RED);
            accidentChannel.enableLights(true);


            NotificationChannel sosChannel = new NotificationChannel(getResources().getString(R.string.sos_channel_id),
                    getResources().getString(R.string.sos_channel_name),NotificationManager.IMPORTANCE_HIGH);
            sosChannel.setLightColor(Color.RED);
            sosChannel.enableLights(true);


            NotificationChannel commandmessageChannel = new NotificationChannel(getResources().getString(R.string.command_channel_id),
                    getResources().getString(R.string.command_channel_name),NotificationManager.IMPORTANCE_HIGH);
            commandmessageChannel.setLightColor(Color.RED);
            commandmessageChannel.enableLights(true);




            // Like movement, this channel gets no custom sound and uses the system default.
            NotificationChannel adsChannel = new NotificationChannel(getResources().getString(R.string.ads_channel_id),
                    getResources().getString(R.string.ads_channel_name),NotificationManager.IMPORTANCE_HIGH);
            adsChannel.setLightColor(Color.GRAY);
            adsChannel.enableLights(true);


            // A single AudioAttributes instance is shared by every channel. USAGE_NOTIFICATION
            // plays the sounds on the notification volume stream, under the do-not-disturb rules
            // for notifications.
            AudioAttributes attributes = new AudioAttributes.Builder()

                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Sounds must be set before createNotificationChannel. Once a channel exists, Android
            // keeps its sound, importance, lights and vibration, so edits here reach only fresh
            // installs or channels that were deleted first.
            ignitionChannel.setSound(ignition, attributes);
            aconChannel.setSound(acon, attributes);
            acoffChannel.setSound(acoff, attributes);
            dooropenChannel.setSound(dooropen, attributes);
            doorcloseChannel.setSound(doorclosed, attributes);
            lowbatteryChannel.setSound(lowbattery, attributes);
            accidentChannel.setSound(accident, attributes);
            towingChannel.setSound(towing, attributes);
            seatbeltattachedChannel.setSound(seatbeltattached, attributes);
            seatbeltdetachedChannel.setSound(seatbeltdetached, attributes);
            overspeedChannel.setSound(overspeed, attributes);
            powercutChannel.setSound(powercut, attributes);
            sosChannel.setSound(sos, attributes);
            commandmessageChannel.setSound(commandmsg, attributes);
            defaultChannel.setSound(generalmsg, attributes);

            theftChannel.setSound(alarmbuzzer,attributes);
            // Creating a channel whose ID already exists only updates its name and description, so
            // repeating these calls on every launch changes nothing else.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(defaultChannel);
                mNotificationManager.createNotificationChannel(ignitionChannel);
                mNotificationManager.createNotificationChannel(aconChannel);
                mNotificationManager.createNotificationChannel(acoffChannel);
                mNotificationManager.createNotificationChannel(dooropenChannel);
                mNotificationManager.createNotificationChannel(doorcloseChannel);
                mNotificationManager.createNotificationChannel(seatbeltattachedChannel);
                mNotificationManager.createNotificationChannel(seatbeltdetachedChannel);
                mNotificationManager.createNotificationChannel(overspeedChannel);
                mNotificationManager.createNotificationChannel(theftChannel);
                mNotificationManager.createNotificationChannel(movementChannel);
                mNotificationManager.createNotificationChannel(towingChannel);
                mNotificationManager.createNotificationChannel(sosChannel);
                mNotificationManager.createNotificationChannel(lowbatteryChannel);
                mNotificationManager.createNotificationChannel(powercutChannel);
                mNotificationManager.createNotificationChannel(accidentChannel);
                mNotificationManager.createNotificationChannel(adsChannel);
                mNotificationManager.createNotificationChannel(commandmessageChannel);

            }
        }

    }


}
