/*
 * Plain holder of one stop: a name, coordinates as doubles, an address and three time strings,
 * each with a getter. Nothing checks the values, and an unset lat or lon stays 0.0, the default
 * for a double, never null.
 */
package com.quaviren.tpsadmin.models;

/**
 * One stop of a vehicle in a history reply.
 */
public class ParkingDataBean {
    public String name;
    public double lat;
    public double lon;
    public String address;
    public String time;
    public String parking_start_Time;
    public String parking_end_time;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getParking_start_Time() {
        return parking_start_Time;
    }

    public String getParking_end_time() {
        return parking_end_time;
    }
}
