/*
 * Polls the live-data endpoint for one device every 10 seconds. Each run builds the request URL,
 * hands it to UtcDates.sendGet with a new LiveDataCallback, and reposts itself on the activity's
 * handler. It also carries the views the callback fills in.
 */
package com.quaviren.tpsadmin.Activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;

import java.text.MessageFormat;

public class LiveDataPoller implements Runnable {
    public final LiveTrackActivity activity;
    public final String accessToken;
    public final TextView addressView;
    public final TextView driverNameView;
    public final TextView idleTimeView;
    public final RecyclerView healthRecycler;

    public LiveDataPoller(LiveTrackActivity activity, String token, TextView address, TextView driverName, TextView idleTime, RecyclerView healthRecycler) {
        this.activity = activity;
        accessToken = token;
        addressView = address;
        driverNameView = driverName;
        idleTimeView = idleTime;
        this.healthRecycler = healthRecycler;

    }

    @Override
    public void run() {
        // {0,number,#} prints the device id with no grouping separators, e.g. 1234567 rather than
        // 1,234,567.
        String url = MessageFormat.format(
                "https://portal.fleet-service.example/api/v1.0/device/live/{0,number,#}?access_token={1}",
                activity.deviceId, accessToken);
        UtcDates.sendGet(activity, url, new LiveDataCallback(this));
        // The repost happens before any reply, so the interval runs from send to send. Only
        // removing pollTask from the handler ends the loop.
        activity.handler.postDelayed(this, 10000);
    }
}
