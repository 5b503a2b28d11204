/*
 * Holds one device reading: when it was recorded as text, plus integer values for din2, ignition
 * and movement. Nothing here interprets or checks those values. Instances are grouped in the list
 * that VehicleIgnitonDin2ReportBean carries.
 */
package com.quaviren.tpsadmin.models;

public class VehicleDin2IgnitionBean {
    /**
     * deviceTime is kept as an unparsed String, so ordering by it depends on its text format.
     */
    public String deviceTime;
    public int din2;
    public int ignition;
    public int movement;

    public String getDeviceTime() {
        return deviceTime;
    }

    public int getDin2() {
        return din2;
    }

    public int getIgnition() {
        return ignition;
    }

    public int getMovement() {
        return movement;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setDin2(int din2) {
        this.din2 = din2;
    }

    public void setIgnition(int ignition) {
        this.ignition = ignition;
    }

    public void setMovement(int movement) {
        this.movement = movement;
    }
}
