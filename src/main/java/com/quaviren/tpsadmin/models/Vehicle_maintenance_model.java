/*
 * Holds the three display strings for one maintenance entry: a title, a sub-text and a time. All
 * three are set together in the constructor and can be replaced later through setters or the
 * public fields.
 */
package com.quaviren.tpsadmin.models;

public class Vehicle_maintenance_model {
    public String vehicle_title;
    public String sub_txt;
    public String time;


    /**
     * Stores the arguments as given, with no null or format checks. time stays plain text.
     */
    public Vehicle_maintenance_model(String vehicle_title, String sub_txt, String time) {
        this.vehicle_title = vehicle_title;
        this.sub_txt = sub_txt;
        this.time = time;
    }

    public String getSub_txt() {
        return sub_txt;
    }

    public String getTime() {
        return time;
    }

    public String getVehicle_title() {
        return vehicle_title;
    }

    public void setSub_txt(String sub_txt) {
        this.sub_txt = sub_txt;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVehicle_title(String vehicle_title) {
        this.vehicle_title = vehicle_title;
    }
}
