/*
 * Tests the notifications destination, drawer index 4, and the settings destination, index 8: the
 * day's list and its icons, switching days on the horizontal calendar, filtering by type and
 * vehicle, a day whose reply is held back, push messages turned into system notifications and
 * optionally spoken, and the voice switch preference. TODAY holds the four texts the list shows
 * when the screen opens, and listShowsOnly compares row count and presence, not order.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.google.firebase.messaging.RemoteMessage;
import com.quaviren.tpsadmin.Activity.ActivityNotificationAlert;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.MyMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class NotificationsTest extends DrawerScreenTest {
    private static final String[] TODAY = {"Car 01 ignition turned on", "Car 01 AC turned on", "Car 01 is running at 72 km/h", "Bus 07 engine stopped"};

    private RecyclerView list() {
        return home.findViewById(R.id.recyclerViewNotifications);
    }

    private boolean listShowsOnly(String... texts) {
        View[] rows = rows(list());
        // Null rows means no adapter yet; that and a different count both count as no match, so
        // waitFor keeps polling.
        if (rows == null || rows.length != texts.length) return false;
        for (String text : texts) {
            // Each text is searched over the whole list, so with an equal count of distinct texts
            // the list shows exactly these rows.
            if (!showsText(list(), text)) return false;
        }
        return true;
    }

    @Test
    public void todaysNotificationsShowWithTheirIconsAndAnEmptyDayShowsNoData() throws Exception {
        open(4);
        waitFor(() -> listShowsOnly(TODAY));
        ImageView icon = row(list(), "72 km/h").findViewById(R.id.notification_icon);
        // The overspeed row's icon must come from the overspeed drawable resource.
        assertEquals(R.drawable.overspeed_newimg, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, home.findViewById(R.id.notification_no_data).getVisibility());

        // The calendar's cells start five months back, so today's index is the day count between;
        // if that span is 151 days, today is cell 151 and the next day cell 152.
        int today = (int) ChronoUnit.DAYS.between(LocalDate.now().minusMonths(5), LocalDate.now());
        HorizontalCalendarView calendar = home.findViewById(R.id.calendarView);
        View todayCell = calendar.getCellRow().getChildAt(today);
        // Today's cell must lie fully inside the visible scroll window.
        assertTrue("the calendar opens on today", todayCell.getLeft() >= calendar.getScrollX() && todayCell.getRight() <= calendar.getScrollX() + calendar.getWidth());
        // The next day has no notifications, so the empty label shows and the adapter holds zero
        // items.
        calendar.getCellRow().getChildAt(today + 1).performClick();
        waitFor(() -> home.findViewById(R.id.notification_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /** Opens the filter dialog, toggles one type box (its states stay between openings), picks the vehicle, filters. */
    private void filter(int typeBox, String vehicle) {
        shadowOf(home).clickMenuItem(R.id.notification_filter_btn);
        View dialog = dialogView();
        dialog.findViewById(typeBox).performClick();
        ((AutoCompleteTextView) dialog.findViewById(R.id.vehicle_list)).setText(vehicle);
        dialog.findViewById(R.id.btnfilter).performClick();
    }

    @Test
    public void theFilterKeepsTheCheckedTypesOfTheChosenVehicleAndAllMeansEveryVehicle() throws Exception {
        open(4);
        waitFor(() -> listShowsOnly(TODAY));
        // Trace with every box starting unchecked: Overspeed on with ALL leaves the 72 km/h row;
        // Overspeed off with Bus 07 leaves Bus 07's one row, so no checked box means every type;
        // Command on with Car 01 leaves none; Command off with an empty vehicle brings back all
        // four, so an empty vehicle also means every vehicle.
        filter(R.id.Overspeed, "ALL");
        assertTrue(listShowsOnly("Car 01 is running at 72 km/h"));
        filter(R.id.Overspeed, "Bus 07");
        assertTrue(listShowsOnly("Bus 07 engine stopped"));
        filter(R.id.Command, "Car 01");
        assertTrue(listShowsOnly());
        filter(R.id.Command, "");
        assertTrue(listShowsOnly(TODAY));
    }

    @Test
    public void filteringBeforeTheDayHasArrivedAndLeavingBeforeItArrivesKeepTheApp() throws Exception {
        open(8);
        ProgressDialog loading;
        synchronized (server) { // the stand-in answers under this lock, so the day waits
            // Switching to notifications while replies are held leaves an empty list behind a
            // progress dialog; filtering must keep it empty, and switching away must leave the app
            // running.
            home.show(4);
            shadowOf(Looper.getMainLooper()).idle();
            loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            filter(R.id.Overspeed, "ALL");
            assertTrue(listShowsOnly());
            home.show(8);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the lock is released, the held reply arrives once the screen was left, and the
        // loading dialog must still close.
        waitFor(() -> !loading.isShowing());
    }

    private static RemoteMessage push(String channel, String title, String body, String type) {
        // Carries everything as data entries, the channel id among them, with no notification
        // payload.
        return new RemoteMessage.Builder("general").addData("title", title).addData("body", body)
                .addData("messagetype", type).addData("android_channel_id", channel).build();
    }

    @Test
    public void eachPushBecomesANotificationOnItsChannelOpeningHomeWithItsOwnAlertAndIsSpokenWhenVoiceIsOn() throws Exception {
        String channel = app.getString(R.string.overspeed_channel_id);
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        service.onMessageReceived(push(channel, "Overspeed", "Car 01 is running at 72 km/h", "OVERSPEED"));
        Thread.sleep(5); // ids come from the clock
        // Voice is turned on only before the second message, so only the ignition text must be
        // spoken.
        UtcDates.writePreference(app, "VOICE_NOTIFY", true);
        service.onMessageReceived(push(channel, "Ignition on", "Car 01 ignition turned on", "IGNITION_ON"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // Each notification's tap intent opens HomeActivity with title and body extras equal to
        // its title and big text.
        for (Notification n : shown) {
            assertEquals(channel, n.getChannelId());
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(n.extras.getString(Notification.EXTRA_TITLE), tap.getStringExtra("title"));
            assertEquals(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString(), tap.getStringExtra("body"));
        }
        // From Android O the channel plays the sound.
        assertEquals("android.resource://com.quaviren.tpsadmin/" + R.raw.vehicle_overspeed, String.valueOf(manager.getNotificationChannel(channel).getSound()));
        // textToSpeech is the service's field; its shadow records every spoken text.
        assertEquals(Collections.singletonList("Car 01 ignition turned on"), shadowOf(service.textToSpeech).getSpokenTextList());
    }

    @Test
    public void theSettingsOpenTheAlertSettingWhichKeepsTheVoiceChoice() throws Exception {
        open(8);
        // The settings row opens ActivityNotificationAlert by intent, and the test starts it
        // itself from the recorded intent.
        home.findViewById(R.id.linear_notification).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNotificationAlert.class.getName(), next.getComponent().getClassName());
        SwitchCompat voice = start(ActivityNotificationAlert.class, next).findViewById(R.id.voice_notify_switch);
        // Off at first, since no VOICE_NOTIFY preference has been written in this test and the
        // read defaults to false.
        assertFalse(voice.isChecked());
        voice.performClick();
        // The click writes VOICE_NOTIFY at once, and a second activity started from the same
        // intent reads it back as checked.
        assertTrue((Boolean) UtcDates.readPreference(app, "VOICE_NOTIFY", false));
        voice = start(ActivityNotificationAlert.class, next).findViewById(R.id.voice_notify_switch);
        assertTrue(voice.isChecked());
    }
}
