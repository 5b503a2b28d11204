/*
 * Overspeed variant of the movement report that only swaps its extras, title and report path.
 */
package com.quaviren.tpsadmin.Fragment;

import com.quaviren.tpsadmin.R;

/** Overspeed report: the vehicle's over-speed events between the chosen times, speed in the row. */
public class OverSpeedReportFragment extends MovementReportFragment {
    /**
     * Runs after the superclass field initializers and before onCreate, so these values win.
     */
    public OverSpeedReportFragment() {
        idExtra = "overspeedId_receive";
        startExtra = "overspeed_Start_time_receive";
        endExtra = "overspeed_end_time_receive";
        iconExtra = "overspeed_icon_type_receive";
        report = "overspeedreport";
        title = R.string.overspeed_report;
    }
}
