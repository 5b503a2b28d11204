/*
 * Carries one fuel reading tied to a device id and a name, with public fields plus getters and
 * setters that pass values through unchecked. deviceTime stays as text, and fuelLevel reads 0.0 if
 * it was never set.
 */
package com.quaviren.tpsadmin.models;

public class FuelReportBean {
    public String name;
    public long deviceId;
    public double fuelLevel;
    public String deviceTime;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public double getFuelLevel() {
        return fuelLevel;
    }

    public String getName() {
        return name;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
