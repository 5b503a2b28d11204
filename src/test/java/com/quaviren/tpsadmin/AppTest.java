/*
 * Base for the Robolectric tests: each test starts a new StandInServer, publishes its base URL in
 * a system property, and clears the app's static singletons so nothing built in an earlier test is
 * reused. Helpers let subclasses call the server directly, log in and store the token in the
 * preferences, start activities, pump the main looper until a condition holds, and read toasts and
 * visible text. startServer must run before any helper and stopServer after it, an order JUnit's
 * Before and After annotations give.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.network.RequestQueueHolder;
import stub.server.StandInServer;

/** Runs each test against a fresh stand-in server, with the app's requests pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.start(0);
        // Set before any activity starts, so whatever reads the property during this test sees
        // this test's server.
        System.setProperty("tpsadmin.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Dropping the instances left by the previous test, whose queue was stopped and database
        // closed in stopServer, so the app builds fresh ones.
        RequestQueueHolder.instance = null;
        AppDatabase.instance = null;
        // True keeps the one-time expiry alert from opening a dialog over other tests' screens;
        // HomeScreenTest sets it back to false to check the alert.
        HomeActivity.expiryAlertShown = true;
    }

    @After
    public void stopServer() {
        // Null checks because a test may never touch the queue or the database, leaving the
        // instance null as startServer set it.
        if (RequestQueueHolder.instance != null) RequestQueueHolder.instance.getRequestQueue().stop();
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // Deadline of 10000 ms; with 10 ms sleeps that is at most about a thousand polls, each
        // idling the main looper first so posted callbacks and delivered replies run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after the idle, so waitFor(() -> true) idles the looper exactly once and
            // returns.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Fails the test instead of returning, so callers need no timeout check of their own.
        fail("condition not met in time");
    }

    /** Calls the stand-in server directly; returns the body text. */
    protected String call(String method, String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // HttpURLConnection throws from getInputStream for codes of 400 and up, so error bodies
        // come from the error stream; a 404 thus returns its body text instead of an exception.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs in as the user at the server and stores the session as the app does. */
    protected String loginAs(String user, String password) throws IOException {
        // The reply must be a JSON object with an access_token string; if the key is missing, get
        // returns null and getAsString throws.
        JsonObject token = JsonParser.parseString(call("POST", "/oauth/token?grant_type=password&username=" + user + "&password=" + password)).getAsJsonObject();
        String accessToken = token.get("access_token").getAsString();
        // The token and a true login flag are written before any activity starts, so screens
        // opened afterwards find a logged-in session.
        UtcDates.writePreference(app, "ACCESS_TOKEN", accessToken);
        UtcDates.writePreference(app, "LOGIN_STATUS", true);
        return accessToken;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the latest toast, custom layouts included. */
    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        // A custom view's text is read from its R.id.text TextView; a toast without a view falls
        // back to the text ShadowToast recorded.
        return view == null ? ShadowToast.getTextOfLatestToast() : String.valueOf(((TextView) view.findViewById(R.id.text)).getText());
    }

    /** Whether a shown TextView under the view holds the text. */
    protected static boolean showsText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so neither it nor its children match
        // even when they hold the text.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Matches substrings: "72 km/h" finds a TextView holding "Car 01 is running at 72 km/h".
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
