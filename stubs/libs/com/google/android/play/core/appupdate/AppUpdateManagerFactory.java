/*
 * Stand-in for Play Core 1.x in-app updates (com.google.android.play.core, the monolithic artifact
 * with play.core.tasks), which no registry here serves.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManagerFactory {
    static int testAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    static Exception testFailure;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    /**
     * For tests only; the app never calls it. Sets the UpdateAvailability every later
     * getAppUpdateInfo reports (reset it to UPDATE_NOT_AVAILABLE after the test).
     */
    public static void setUpdateAvailabilityForTest(int availability) {
        testAvailability = availability;
    }

    /**
     * For tests only; the app never calls it. With a non-null failure every later getAppUpdateInfo
     * fails with it, as on a device without the store (reset it to null after the test).
     */
    public static void setFailureForTest(Exception failure) {
        testFailure = failure;
    }
}
