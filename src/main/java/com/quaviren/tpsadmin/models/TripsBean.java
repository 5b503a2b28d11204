/*
 * Describes one trip of a device: its name, start and end times and addresses with coordinates,
 * date, distance, running hours and an eco_score object. Fields are public, and every accessor
 * reads or writes its field directly with no checks. distance and running_hours are strings, so
 * sums or sorting need parsing first, and unset coordinates read 0.0.
 */
package com.quaviren.tpsadmin.models;

public class TripsBean {
    public long id;
    public long deviceId;
    public String deviceName;
    /**
     * Capitalised unlike the other fields, so field-based access sees DeviceTime while the getter
     * and setter expose the JavaBean property deviceTime.
     */
    public String DeviceTime;
    public String running_hours;
    public String start_time;
    public String end_time;
    public String start_address;
    public String end_address;
    public String trip_date;
    /**
     * Stored as text, so string comparison puts "10" before "9".
     */
    public String distance;
    /**
     * All four coordinates default to 0.0, which is a valid point. A trip whose ends were never
     * set therefore cannot be told apart, by value alone, from one at latitude 0, longitude 0.
     */
    public double start_address_lat;
    public double start_address_lon;
    public double end_address_lat;
    public double end_address_lon;

    /**
     * Null until setEco_score runs; the getter returns it as stored.
     */
    public EcoDrivingBean eco_score;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTime() {
        return DeviceTime;
    }

    public String getDistance() {
        return distance;
    }

    public EcoDrivingBean getEco_score() {
        return eco_score;
    }

    public String getEnd_address() {
        return end_address;
    }

    public double getEnd_address_lat() {
        return end_address_lat;
    }

    public double getEnd_address_lon() {
        return end_address_lon;
    }

    public String getEnd_time() {
        return end_time;
    }

    public long getId() {
        return id;
    }

    public String getRunning_hours() {
        return running_hours;
    }

    public String getStart_address() {
        return start_address;
    }

    public double getStart_address_lat() {
        return start_address_lat;
    }

    public double getStart_address_lon() {
        return start_address_lon;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTrip_date() {
        return trip_date;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Assigns without this. because the parameter deviceTime differs in case from the field
     * DeviceTime, so the plain name refers to the field.
     */
    public void setDeviceTime(String deviceTime) {
        DeviceTime = deviceTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEco_score(EcoDrivingBean eco_score) {
        this.eco_score = eco_score;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_address_lat(double end_address_lat) {
        this.end_address_lat = end_address_lat;
    }

    public void setEnd_address_lon(double end_address_lon) {
        this.end_address_lon = end_address_lon;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRunning_hours(String running_hours) {
        this.running_hours = running_hours;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_address_lat(double start_address_lat) {
        this.start_address_lat = start_address_lat;
    }

    public void setStart_address_lon(double start_address_lon) {
        this.start_address_lon = start_address_lon;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTrip_date(String trip_date) {
        this.trip_date = trip_date;
    }
}
