/*
 * Runs on the worker thread that loadHistory starts and only posts a HistoryRequestRunnable to the
 * handler it was given, so the request is issued on the handler's thread with the stored device id
 * and time range.
 */
package com.quaviren.tpsadmin.Activity;

import android.os.Handler;

public class HistoryFetchLauncher implements Runnable {
    public final LiveHistoryActivity activity;
    public final Handler handler;
    public final long deviceId;
    public final String startTime;
    public final String endTime;

    public HistoryFetchLauncher(LiveHistoryActivity activity, Handler handler, long deviceId, String startTime, String endTime) {
        this.activity = activity;
        this.handler = handler;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        this.handler.post(new HistoryRequestRunnable(this));
    }
}
