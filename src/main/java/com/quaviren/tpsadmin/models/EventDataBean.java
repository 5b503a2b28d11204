/*
 * Holds one reported position record in plain public fields, with getters and setters that read
 * and write the same storage. No method validates, converts or derives anything: each setter
 * overwrites its field and each getter returns it unchanged. Fields that were never set keep Java
 * defaults, which are 0 for numbers, false for ignition and null for the strings and details. The
 * three timestamps stay as strings, so any ordering or arithmetic on them needs parsing outside
 * this class.
 */
package com.quaviren.tpsadmin.models;

public class EventDataBean {
    public long id;
    public long deviceId;
    public String protocol;
    /**
     * Kept as text exactly as supplied. String comparison puts these times in chronological order
     * only when every value shares one fixed-width, most-significant-first layout.
     */
    public String deviceTime;
    public String fixTime;
    public String serverTime;
    /**
     * A String rather than a boolean, so code must compare text instead of testing a flag, and
     * null here is distinct from every stored value.
     */
    public String valid;
    public double latitude;
    public double longitude;
    public double altitude;
    public double speed;
    public double course;
    public String address;
    public String attributes;
    public int gsm;
    public int gps_satellite;
    public double battery;
    public double fuelLevel;
    /**
     * A plain boolean, unlike the enum LiveDataBean uses for the same name, so a record that never
     * had it set reads as false.
     */
    public boolean ignition;
    public DeviceBean details;

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getAttributes() {
        return attributes;
    }

    public double getBattery() {
        return battery;
    }

    public double getCourse() {
        return course;
    }

    public DeviceBean getDetails() {
        return details;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getFixTime() {
        return fixTime;
    }

    public double getFuelLevel() {
        return fuelLevel;
    }

    /**
     * The underscore carries into the JavaBean property name, which is derived as gps_satellite.
     */
    public int getGps_satellite() {
        return gps_satellite;
    }

    public int getGsm() {
        return gsm;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getServerTime() {
        return serverTime;
    }

    public double getSpeed() {
        return speed;
    }

    public String getValid() {
        return valid;
    }

    public boolean isIgnition() {
        return ignition;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setBattery(double battery) {
        this.battery = battery;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public void setDetails(DeviceBean details) {
        this.details = details;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setFixTime(String fixTime) {
        this.fixTime = fixTime;
    }

    public void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setGps_satellite(int gps_satellite) {
        this.gps_satellite = gps_satellite;
    }

    public void setGsm(int gsm) {
        this.gsm = gsm;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
