/*
 * Receives Firebase Cloud Messaging messages and turns each into a notification that opens
 * HomeActivity. It reads title, body, messagetype and android_channel_id from the message's data
 * map. On API 26+ the notification goes to the channel named in the data, which MyApplication
 * registers; on older versions the builder's own sound and vibration apply. A TextToSpeech engine
 * is created in onCreate and shut down in onDestroy, and when the VOICE_NOTIFY preference is on,
 * the body is also read aloud.
 */
package com.quaviren.tpsadmin.Activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import com.google.android.material.datepicker.UtcDates;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quaviren.tpsadmin.R;

public  class MyMessagingService extends FirebaseMessagingService {
    public TextToSpeech textToSpeech;
    public MyMessagingService(){
        Uri.parse("android.resource://com.quaviren.tpsadmin/2131755008");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Speaks the alerts when the voice notification setting is on, as LiveTrackActivity speaks.
        textToSpeech = new TextToSpeech(getApplicationContext(), null);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // messagetype is used only to choose the sound passed to setSound. A missing key yields
        // null, which is handed to UtcDates.notificationSound as is.
        String messagetype = remoteMessage.getData().get("messagetype");

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);




        // SINGLE_TOP reuses a HomeActivity already on top and delivers the title and body extras
        // to it. NEW_TASK is required because a service has no task of its own to start an
        // activity in.
        Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("title",remoteMessage.getData().get("title"));
            intent.putExtra("body",remoteMessage.getData().get("body"));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            // The cast keeps only the low 32 bits, so ids can be negative: 1,700,000,000,000 ms
            // becomes -807,049,216. Two messages in the same millisecond get the same id, and the
            // later one replaces the earlier.
            int notificationId = (int) System.currentTimeMillis();
            // The id is also the request code, so each message keeps its own pending intent.
            // FLAG_ONE_SHOT lets it be sent only once; API 31+ also needs a mutability flag.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // On API 26+ the notification is posted to the channel named in the message data
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = remoteMessage.getData().get("android_channel_id");
                NotificationManager  mNotificationManager = getSystemService(NotificationManager.class);
                // On API 26+ the channel's sound, vibration and importance override setSound and
                // setVibrate on this builder. channelId must therefore match an ID registered in
                // MyApplication to get the intended alert.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);


                mBuilder.setContentTitle(remoteMessage.getData().get("title"));
                mBuilder.setSmallIcon(R.drawable.notify_icon);
                mBuilder.setSound(UtcDates.notificationSound(messagetype));
                mBuilder.setAutoCancel(true);
                mBuilder.setOnlyAlertOnce(true);
                mBuilder.setContentText(remoteMessage.getData().get("body"));
                mBuilder.setContentIntent(pendingIntent);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(remoteMessage.getData().get("body"));
                mBuilder.setStyle(style);
                // Values alternate off and on, starting with a delay: wait 1 s, vibrate 1 s, wait
                // 1 s, vibrate 1 s, wait 1 s.
                mBuilder.setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });
                mNotificationManager.notify(notificationId, mBuilder.build());


            }else{

                // Channels do not exist below API 26, so the channel id is null and the sound and
                // vibration set on this builder are what the user gets.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, null);
                mBuilder.setSmallIcon(R.drawable.notify_icon);
                mBuilder.setSound(UtcDates.notificationSound(messagetype));
                mBuilder.setOnlyAlertOnce(true);
                mBuilder.setContentTitle(remoteMessage.getData().get("title"));
                mBuilder.setContentText(remoteMessage.getData().get("body"));
                mBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(remoteMessage.getData().get("body"));
                mBuilder.setStyle(style);
                mBuilder.setContentIntent(pendingIntent);
                mBuilder.setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });
                notificationManager.notify(notificationId, mBuilder.build());

            }
            // The preference is read only after the notification has been posted, so a failure
            // from here on leaves the notification already shown.
            boolean voice_notify =  (Boolean) UtcDates.readPreference(getApplicationContext(), "VOICE_NOTIFY", false);
            if (voice_notify) {
                // QUEUE_ADD appends to any speech still playing, so a burst of messages is read in
                // arrival order instead of each cutting off the last.
                textToSpeech.speak(remoteMessage.getData().get("body"), TextToSpeech.QUEUE_ADD, null);
            }

    }
    }
