/*
 * Stand-in for Play Core 1.x in-app updates (com.google.android.play.core, the monolithic artifact
 * with play.core.tasks), which no registry here serves.
 * Either update type is allowed exactly when an update is available.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Holds only the availability; the library's class also reports installStatus and
 * availableVersionCode.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
