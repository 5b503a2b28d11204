/*
 * Holds the latest state reported for one device: the position and motion fields found in
 * EventDataBean plus odometer, power readings, status, activity times and a list of health
 * entries. Every field is public, and each getter or setter reads or overwrites it directly with
 * no validation or conversion. Two nested enums give ignition and ac fixed states instead of
 * booleans, so a missing value shows up as a null reference. Time fields remain strings, which
 * leaves parsing and comparison to callers.
 */
package com.quaviren.tpsadmin.models;

import java.util.List;

public class LiveDataBean {
    /**
     * This field can be null and can also be Ac.NULL, so a check for an absent value has to handle
     * both the reference and the constant.
     */
    public Ac ac;
    /**
     * A long, so fractional values cannot be stored here; it reads 0 until set.
     */
    public long odometer;
    /**
     * An enum, not the boolean EventDataBean uses, so its getter is getIgnition. An unset value is
     * null, and a switch on it would throw a NullPointerException.
     */
    public Ignition ignition;
    public double ain1_val;
    public VehicleStatus status;
    public double ext_power;
    public boolean din2_val;
    public long id;
    public long deviceId;
    public String protocol;
    public String deviceTime;
    public String fixTime;
    public String serverTime;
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
     * Stored as text like the other times. Nothing here updates it when speed or position changes.
     */
    public String last_movement_time;
    public String last_idle_time;
    public DeviceBean details;
    /**
     * Stays null until setDeviceHealthBean runs, and the getter returns that same list object.
     */
    public List<DeviceHealthBean> deviceHealthBean;


    public List<DeviceHealthBean> getDeviceHealthBean() {
        return deviceHealthBean;
    }

    public void setDeviceHealthBean(List<DeviceHealthBean> deviceHealthBean) {
        this.deviceHealthBean = deviceHealthBean;
    }

    public Ac getAc() {
        return ac;
    }

    public String getAddress() {
        return address;
    }

    public double getAin1_val() {
        return ain1_val;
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

    public double getExt_power() {
        return ext_power;
    }

    public String getFixTime() {
        return fixTime;
    }

    public double getFuelLevel() {
        return fuelLevel;
    }

    public int getGps_satellite() {
        return gps_satellite;
    }

    public int getGsm() {
        return gsm;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null rather than OFF when no ignition value was set.
     */
    public Ignition getIgnition() {
        return ignition;
    }

    public String getLast_idle_time() {
        return last_idle_time;
    }

    public String getLast_movement_time() {
        return last_movement_time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getOdometer() {
        return odometer;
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

    public VehicleStatus getStatus() {
        return status;
    }

    public String getValid() {
        return valid;
    }

    /**
     * Uses the is prefix because din2_val is a primitive boolean, so the JavaBean property name is
     * din2_val.
     */
    public boolean isDin2_val() {
        return din2_val;
    }

    public void setAc(Ac ac) {
        this.ac = ac;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAin1_val(double ain1_val) {
        this.ain1_val = ain1_val;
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

    public void setDin2_val(boolean din2_val) {
        this.din2_val = din2_val;
    }

    public void setExt_power(double ext_power) {
        this.ext_power = ext_power;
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

    public void setIgnition(Ignition ignition) {
        this.ignition = ignition;
    }

    public void setLast_idle_time(String last_idle_time) {
        this.last_idle_time = last_idle_time;
    }

    public void setLast_movement_time(String last_movement_time) {
        this.last_movement_time = last_movement_time;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOdometer(long odometer) {
        this.odometer = odometer;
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

    public void setStatus(VehicleStatus status) {
        this.status = status;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * Has only two states, so a value that is neither ON nor OFF can only be represented by
     * leaving the field null.
     */
    public enum Ignition{
        ON, OFF
    }

    /**
     * NULL is an ordinary enum constant with its own name and ordinal, not Java null;
     * Ac.valueOf("NULL") returns it.
     */
    public enum Ac{
        ON, OFF, NULL
    }
}
