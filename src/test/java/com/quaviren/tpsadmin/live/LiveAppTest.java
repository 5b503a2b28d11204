/*
 * Adds clock control and navigation to AppTest for the live and history tests. tick() and await()
 * both advance the main looper in 20 ms frames, so posted and timed work runs as it would on a
 * device; reseed() restarts the test server on edited seed data; the tap and open helpers log in
 * as admin and reach a vehicle's live screen. Once openMovingVehicle has paused the choreographer,
 * tests must wait with tick() or await() rather than a plain idle.
 */
package com.quaviren.tpsadmin.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.tpsadmin.AppTest;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Activity.LiveTrackActivity;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.fragment.LiveTrackFragment;
import stub.server.StandInServer;

/** Steps shared by the live-tracking and history tests. */
abstract class LiveAppTest extends AppTest {

    /** Lets the seconds pass frame by frame (with the choreographer paused, animations run in step). */
    static void tick(int seconds) {
        // Fifty 20 ms frames make one second: tick(10) runs 500 frames, ten seconds of looper
        // time.
        for (int i = 0; i < seconds * 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** waitFor, letting frames pass: a paused choreographer holds the queue until the next frame. */
    static void await(BooleanSupplier condition) {
        waitFor(() -> {
            // Advancing before checking means every poll lets at least one frame pass, even when
            // the condition already holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Starts the test's server again on the seed data as edit changes it. */
    void reseed(Consumer<JsonObject> edit) throws IOException {
        // The base seed is read afresh on every call, so edits from earlier calls never stack.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The old server stops before the new one starts; the seed path is handed over only during
        // start and the temp file is deleted right after, so the server must have read it by the
        // time start returns.
        server.stop();
        System.setProperty("standin.seed", file.toString());
        server = StandInServer.start(0);
        System.clearProperty("standin.seed");
        Files.delete(file);
        // Port 0 leaves the port choice to the new server, so the app is pointed at its actual
        // base URL.
        System.setProperty("tpsadmin.server", server.baseUrl());
    }

    HomeActivity home(String user, String password) throws Exception {
        loginAs(user, password);
        return start(HomeActivity.class, new Intent());
    }

    /** Taps the first Moving row (Car 01) and runs the opened screen to its first poll. */
    LiveTrackActivity openFirstMovingVehicle() throws Exception {
        return openMovingVehicle(0);
    }

    /** Taps that Moving row (0: Car 01, 1: Car 22); returns the intent that opens its live screen. */
    Intent tapMovingVehicle(int row) throws Exception {
        HomeActivity home = home("admin", "admin123");
        LiveTrackFragment list = (LiveTrackFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Both Moving rows must be laid out before a row can be picked by index.
        waitFor(() -> list.movingFragment.recyclerView.getChildCount() == 2);
        list.movingFragment.recyclerView.getChildAt(row).performClick();
        // Only the intent is returned; the live screen is not started, so callers choose its
        // lifecycle steps.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps that Moving row and runs the opened screen to its first poll. */
    LiveTrackActivity openMovingVehicle(int row) throws Exception {
        LiveTrackActivity live = start(LiveTrackActivity.class, tapMovingVehicle(row));
        ShadowChoreographer.setPaused(true); // else an idle runs the marker's 11-s moves at once
        // One second of frames lets the screen send its first poll; await then runs until the
        // answer has set liveData.
        tick(1);
        await(() -> live.liveData != null);
        return live;
    }
}
