/*
 * Stand-in for Play Core 1.x in-app updates (com.google.android.play.core, the monolithic artifact
 * with play.core.tasks), which no registry here serves.
 * There is no store here: the info always says AppUpdateManagerFactory's test availability
 * (UPDATE_NOT_AVAILABLE unless a test set it), delivered to listeners posted on the main looper;
 * a failure a test set goes to the failure listeners instead.
 * startUpdateFlowForResult only counts the request.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private int updateFlowRequests;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // The Play Store is never asked: both values come from the factory's test fields as they
        // are now, so a later setter call leaves this task unchanged.
        final AppUpdateInfo info = new AppUpdateInfo(AppUpdateManagerFactory.testAvailability);
        final Exception failure = AppUpdateManagerFactory.testFailure;
        return new Task<AppUpdateInfo>() {
            @Override
            public Task<AppUpdateInfo> addOnSuccessListener(OnSuccessListener<? super AppUpdateInfo> listener) {
                if (failure == null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(info));
                }
                return this;
            }

            @Override
            public Task<AppUpdateInfo> addOnFailureListener(OnFailureListener listener) {
                if (failure != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(failure));
                }
                return this;
            }
        };
    }

    /** Starts nothing; returns false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        updateFlowRequests++;
        return false;
    }

    /** How many times startUpdateFlowForResult was called on this manager. */
    public int getUpdateFlowRequestCount() {
        return updateFlowRequests;
    }
}
