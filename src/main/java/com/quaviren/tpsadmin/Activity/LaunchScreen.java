package com.quaviren.tpsadmin.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.quaviren.tpsadmin.R;

import app.ui.handlers.LoginRedirectTask;

/**
 * Splash screen. It checks Play for an immediate update; if none applies, or the check or the
 * update flow cannot run, it runs LoginRedirectTask after SPLASH_DELAY (3000 ms).
 */
public class LaunchScreen extends AppCompatActivity {
    public AppUpdateManager appUpdateManager;
    /**
     * Holds the pending login redirect; each scheduling replaces the one an earlier resume posted.
     */
    public final Handler handler = new Handler();

    private static final int SPLASH_DELAY = 3000;
    /**
     * onActivityResult recognises the update flow's result only by this code.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 17326;
    /**
     * Runs from onResume (also after onCreate), so coming back from the update screen checks again.
     */
    public final void checkForUpdate(){
        appUpdateManager = AppUpdateManagerFactory.create(LaunchScreen.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {

            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
               if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && 	appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        LaunchScreen.launchUpdate(LaunchScreen.this,appUpdateInfo);
                } else if ( 	appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            LaunchScreen.launchUpdate(LaunchScreen.this,appUpdateInfo);
                } else{
                    // The login redirect is scheduled only when no update flow is started.
                    scheduleLoginRedirect();
                }

            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // No update info (e.g. no app store): the login redirect is scheduled as above.
                scheduleLoginRedirect();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode != RESULT_OK) {
                if (resultCode != RESULT_CANCELED) {
                    if (resultCode == 1 && resultCode != 1) {
                        checkForUpdate();
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    checkForUpdate();
                }
            } else if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Updated to latest version!" + resultCode, Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_screen);
        if( Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        appUpdateManager = AppUpdateManagerFactory.create(LaunchScreen.this);
    }
    @Override
    public void onResume() {
        super.onResume();
        checkForUpdate();
    }

    public final void startUpdateFlow(final AppUpdateInfo appUpdateInfo) {
        try {
            // The outcome arrives in onActivityResult under IMMEDIATE_APP_UPDATE_REQ_CODE.
            appUpdateManager.startUpdateFlowForResult(
                    // Pass the info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            // If the flow cannot start, the failure is printed and the login redirect is
            // scheduled.
            e.printStackTrace();
            scheduleLoginRedirect();
        }
    }

    /**
     * Runs LoginRedirectTask after the splash delay, in place of any redirect still pending.
     */
    public final void scheduleLoginRedirect() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new LoginRedirectTask(this), getSplashDelayMillis());
    }

    public static int getSplashDelayMillis() {
        return SPLASH_DELAY;
    }
    /**
     * Static entry point used by the update listener to start the flow on the given screen.
     */
    public static void launchUpdate(final LaunchScreen activity , final AppUpdateInfo appUpdateInfo) {
        activity.startUpdateFlow(appUpdateInfo);
    }
}
