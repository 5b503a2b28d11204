/*
 * Builds the history GET request on the handler's thread and hands it, with a new
 * HistoryResponseCallback, to UtcDates.sendGet.
 */
package com.quaviren.tpsadmin.Activity;

import com.google.android.material.datepicker.UtcDates;

import java.text.MessageFormat;

public class HistoryRequestRunnable implements Runnable {
    public final HistoryFetchLauncher launcher;

    public HistoryRequestRunnable(HistoryFetchLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        String token = (String) UtcDates.readPreference(this.launcher.activity, "ACCESS_TOKEN", "");
        // The saved ACCESS_TOKEN preference (default empty) goes in the query; {0,number,#} prints
        // the id without grouping, e.g. 1234567 rather than 1,234,567, and the space inside each
        // time becomes %20.
        UtcDates.sendGet(this.launcher.activity, MessageFormat.format("https://tracking-server.example/api/v1.0/history?deviceId={0,number,#}&start_time={1}&end_time={2}&access_token={3}", this.launcher.deviceId, this.launcher.startTime, this.launcher.endTime, token).replace(" ", "%20"), new HistoryResponseCallback(this));
    }
}
